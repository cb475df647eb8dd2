/*
 * Implements the model side of the store home contract by delegating each request to the API
 * object from RetrofitClient.getInstance().getApi(). Every method forwards its arguments unchanged
 * and returns the API's Observable as is. It adds no state, caching, threading or error handling;
 * those are left to the presenter that subscribes.
 */
package com.ralmelor.android.index.storehomepage.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.index.home.bean.CouponSellerListBean;
import com.ralmelor.android.index.home.bean.DetailInfoBean;
import com.ralmelor.android.index.home.bean.DynamicInfoBean;
import com.ralmelor.android.index.home.bean.DynamicListBean;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.index.home.bean.StoreClassifyBean;
import com.ralmelor.android.index.home.bean.StoreLikeBean;
import com.ralmelor.android.index.storehomepage.mvp.contract.StoreHomeContract;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.bean.ExitLoginBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Has no fields, and the RetrofitClient instance and its API are looked up again on every call.
 */
public class StoreHomeModel implements StoreHomeContract.StoreHomeModel {
    @Override
    public Observable<DictbizBean> getDictbizListType(String dictType) {
        // The contract name getDictbizListType maps to the API's getDictbizList, and dictType goes
        // through unchanged.
        return RetrofitClient.getInstance().getApi().getDictbizList(dictType);
    }

    @Override
    public Observable<DynamicInfoBean> getDynamicInfo(String dynamicId) {
        return RetrofitClient.getInstance().getApi().getDynamicInfo(dynamicId);
    }

    @Override
    public Observable<CouponSellerListBean> getConponList(String storeId) {
        // The contract method getConponList is served by the API's getCouponList.
        return RetrofitClient.getInstance().getApi().getCouponList(storeId);
    }

    @Override
    public Observable<DynamicListBean> getDynamicList(String storeId, int pageNum, int pageSize) {
        // pageNum and pageSize reach the API exactly as given, with no range check here.
        return RetrofitClient.getInstance().getApi().getDynamicList(storeId, pageNum, pageSize);
    }

    @Override
    public Observable<SearchBean> getSearch(Map<String, String> map) {
        // The map is handed to getSearchMap as the same reference; nothing is added or removed
        // here.
        return RetrofitClient.getInstance().getApi().getSearchMap(map);
    }

    @Override
    public Observable<StoreClassifyBean> getStoreClassify(String storeId) {
        return RetrofitClient.getInstance().getApi().getStoreClassify(storeId);
    }

    @Override
    public Observable<StoreLikeBean> getStoreLike(String storeId, RequestBody request) {
        // The caller's RequestBody is passed through; it is neither built nor read here.
        return RetrofitClient.getInstance().getApi().getStoreLike(storeId, request);
    }

    @Override
    public Observable<ExitLoginBean> getReceiveCoupon(String couponId, RequestBody request) {
        return RetrofitClient.getInstance().getApi().getReceiveCoupon(couponId, request);
    }

    @Override
    public Observable<DetailInfoBean> getDetailTokenInfo(String accessToken, String dynamicId) {
        // accessToken comes first, which matches the order of the presenter's authorization and
        // dynamicId arguments.
        return RetrofitClient.getInstance().getApi().getDetailTokenInfo(accessToken, dynamicId);
    }


}
