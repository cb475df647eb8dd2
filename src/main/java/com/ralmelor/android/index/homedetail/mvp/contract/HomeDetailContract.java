/*
 * Declares the three roles of the product detail screen's MVP split. View receives one typed bean
 * per request plus loading, error and empty callbacks; HomeDetailPresenter lists the requests the
 * screen can trigger; HomeDetailModel returns each request as an RxJava Observable without
 * subscribing to it. Each presenter method other than getSearch calls its model counterpart and
 * passes a successful result to the View method of the same name, while getSearch has no model
 * method and feeds both getDetailData and getDetailInfo.
 */
package com.ralmelor.android.index.homedetail.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.index.home.bean.AddCartShopBean;
import com.ralmelor.android.index.home.bean.CartNumberBean;
import com.ralmelor.android.index.home.bean.CommentBean;
import com.ralmelor.android.index.home.bean.DetailInfoBean;
import com.ralmelor.android.index.home.bean.DynamicInfoBean;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.order.bean.SupplyWarehouseBean;
import com.ralmelor.android.user.bean.DictbizBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface HomeDetailContract {
    interface View extends BaseView {
        void getDetailData(SearchBean data);

        void getDetailInfo(DetailInfoBean data);

        void getCartNumber(CartNumberBean data);

        void getAddCartShop(AddCartShopBean data);

        void getComment(CommentBean data);

        void getDictbizListType(DictbizBean data);

        void getDynamicInfo(DynamicInfoBean data);

        void getSupplyWarehouseConfig(SupplyWarehouseBean data);
        void showLoading();

        void dismissLoading();

        void onError(String msg);

        void onEmpty(Object tag);
    }

    interface HomeDetailPresenter {
        /**
         * isToken chooses between the anonymous detail endpoint and the one that carries the
         * stored token; code is sent to either.
         */
        void getSearch(String code, String msg, int index, int pageSize, boolean isToken);

        void getCartNumber();

        void getAddCartShop(RequestBody body);

        void getComment(String goodsId, int accumulate, int size);

        void getDictbizListType(String itemsName);

        void getDynamicInfo(String code);

        void getSupplyWarehouseConfig();

    }

    interface HomeDetailModel {
        /**
         * Token-dependent model calls take the token as an argument, so reading it from storage is
         * left to the caller.
         */
        Observable<CartNumberBean> getCartNumber(String token);

        Observable<AddCartShopBean> getAddCartShop(String token, RequestBody body);

        Observable<CommentBean> getComment(String goodsId, int index, int size);

        Observable<DictbizBean> getDictbizListType(String itemsName);

        Observable<DynamicInfoBean> getDynamicInfo(String code);

        Observable<SupplyWarehouseBean> getSupplyWarehouseConfig();

    }
}
