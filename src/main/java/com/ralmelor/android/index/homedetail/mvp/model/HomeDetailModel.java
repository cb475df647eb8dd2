/*
 * Thin data layer for the detail screen: every method fetches the shared API from
 * RetrofitClient.getInstance().getApi() and returns that endpoint's Observable unchanged. No
 * threading, error handling or caching happens here, so a request runs only when a caller
 * subscribes, on whatever schedulers the caller applies.
 */
package com.ralmelor.android.index.homedetail.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.index.home.bean.AddCartShopBean;
import com.ralmelor.android.index.home.bean.CartNumberBean;
import com.ralmelor.android.index.home.bean.CommentBean;
import com.ralmelor.android.index.home.bean.DynamicInfoBean;
import com.ralmelor.android.index.homedetail.mvp.contract.HomeDetailContract;
import com.ralmelor.android.order.bean.SupplyWarehouseBean;
import com.ralmelor.android.user.bean.DictbizBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class HomeDetailModel implements HomeDetailContract.HomeDetailModel {

    @Override
    public Observable<CartNumberBean> getCartNumber(String token) {
        return RetrofitClient.getInstance().getApi().getCartNumber(token);
    }

    @Override
    public Observable<AddCartShopBean> getAddCartShop(String token, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getAddCartSave(token, body);
    }

    @Override
    public Observable<CommentBean> getComment(String goodsId, int index, int size) {
        return RetrofitClient.getInstance().getApi().getCommment(goodsId, index, size);
    }

    @Override
    public Observable<DictbizBean> getDictbizListType(String itemsName) {
        return RetrofitClient.getInstance().getApi().getDictbizList(itemsName);
    }

    @Override
    public Observable<DynamicInfoBean> getDynamicInfo(String code) {
        return RetrofitClient.getInstance().getApi().getDynamicInfo(code);
    }

    @Override
    public Observable<SupplyWarehouseBean> getSupplyWarehouseConfig() {
        return RetrofitClient.getInstance().getApi().getSupplyWarehouseConfig();
    }


}
