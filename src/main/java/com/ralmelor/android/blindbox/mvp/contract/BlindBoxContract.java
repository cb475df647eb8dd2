/*
 * Defines the MVP contract for the blind-box feature in three nested interfaces. The View takes
 * one callback per result bean, the model returns an RxJava Observable per request, and the
 * presenter has void methods with the same parameters as the model. Method names line up across
 * all three. For example, presenter getBoxInfo(id) matches model getBoxInfo(id), whose
 * BlindBoxInfoBean result fits the view's getBoxInfo callback.
 */
package com.ralmelor.android.blindbox.mvp.contract;

import com.ralmelor.android.blindbox.bean.BlindBoxCategoryBean;
import com.ralmelor.android.blindbox.bean.BlindBoxInfoBean;
import com.ralmelor.android.blindbox.bean.BlindBoxListBean;
import com.ralmelor.android.blindbox.bean.BlindBoxOGSDBean;
import com.ralmelor.android.blindbox.bean.BlindBoxSubmitOrderBean;
import com.ralmelor.android.blindbox.bean.BoxBarrageBean;
import com.ralmelor.android.blindbox.bean.BoxGoodaInfoBean;
import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.index.home.bean.BannerBean;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.user.bean.ExitLoginBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface BlindBoxContract {
    /**
     * Each success callback takes the bean of one request. Failures and empty results arrive
     * through separate callbacks instead of through these.
     */
    interface View extends BaseView {
        void getBoxList(BlindBoxListBean  makeBean);
        void getIsHotBoxList(BlindBoxListBean  makeBean);
        /**
         * Both getTypeMethon and getPayType deliver a PayTypeBean; callers tell them apart only by
         * which callback fires.
         */
        void getTypeMethon(PayTypeBean  makeBean);
        /**
         * The recovery result uses ExitLoginBean from the user package, a bean shared across
         * features.
         */
        void getBlindonLineRecovery(ExitLoginBean makeBean);
        void getBlindBoxOGSD(BlindBoxOGSDBean  makeBean);
        void getPayOrder(PayOrderBean  makeBean);
        void getPayType(PayTypeBean  makeBean);
        void getBoxSubmitOder(BlindBoxSubmitOrderBean  makeBean);
        void getboxGoodsInfo(BoxGoodaInfoBean  makeBean);
        void getSelectUserPage(BoxBarrageBean  makeBean);
        void getBoxInfo(BlindBoxInfoBean  makeBean);
        void getBoxCateoryList(BlindBoxCategoryBean  makeBean);
        void getBanner(BannerBean  makeBean);
        /**
         * Receives only a message string, so the view cannot tell which request failed.
         */
        void onError(String errorMsg);

        /**
         * The parameter is a plain Object, so any payload can be passed and the receiver must
         * check its type.
         */
        void onEmpty(Object object);

        /**
         * Redeclared from BaseView so that the contract lists every method an implementing view
         * has to provide.
         */
        @Override
        void showLoading();

        @Override
        void dismissLoading();
    }

    /**
     * The model only builds requests as Observables. It has no link to the View.
     */
    interface BlindBoxModel {
        Observable<BlindBoxListBean> getBoxList( Map<String, String> mMap);
        /**
         * Paging is by page number and page size, and the hot flag is passed as a String rather
         * than a boolean.
         */
        Observable<BlindBoxListBean>  getIsHotBoxList(int pageNum, int pageSize, String isHot);
        Observable<PayTypeBean> getTypeMethon();
        /**
         * Write requests take an id string plus an okhttp3 RequestBody that the caller has already
         * encoded.
         */
        Observable<ExitLoginBean> getBlindonLineRecovery(String boxgoodsId, RequestBody mMap);
        Observable<BlindBoxOGSDBean> getBlindBoxOGSD(String boxgoodsId, RequestBody mMap);
        Observable<PayOrderBean> getPayOrder(String orderNo, RequestBody mMap);
        /**
         * Only this request is made per blind box without a body; it returns the same bean type as
         * getTypeMethon.
         */
        Observable<PayTypeBean> getPayType( String blindBoxId);
        Observable<BlindBoxSubmitOrderBean> getBoxSubmitOder(String boxgoodsId, RequestBody mMap);
        Observable<BoxGoodaInfoBean> getboxGoodsInfo(String id);
        Observable<BoxBarrageBean> getSelectUserPage(String id);
        Observable<BlindBoxInfoBean> getBoxInfo(String id);
        Observable<BlindBoxCategoryBean> getBoxCateoryList();
        Observable<BannerBean> getBanner(int bannerType);
    }

    /**
     * Every method returns void, so results can reach the view only through the View callbacks.
     */
    interface BlindBoxPresenter {
        void getBoxList( Map<String, String> mMap);
        void getIsHotBoxList(int pageNum, int pageSize, String isHot);
        void getTypeMethon();
        void getBlindonLineRecovery(String boxgoodsId, RequestBody mMap);
        void getBlindBoxOGSD(String boxgoodsId, RequestBody mMap);
        void getPayOrder(String orderNo, RequestBody mMap);
        void getPayType( String blindBoxId);
        void getBoxSubmitOder(String boxgoodsId, RequestBody mMap);
        void getboxGoodsInfo(String id);
        void getSelectUserPage(String id);
        void getBoxInfo(String id);
        void getBoxCateoryList();
        void getBanner(int bannerType);
    }
}
