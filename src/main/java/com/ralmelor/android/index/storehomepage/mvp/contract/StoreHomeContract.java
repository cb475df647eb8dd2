/*
 * Declares the three-way contract for the store home page: the presenter takes request parameters,
 * the model turns them into Observables of response beans, and the view receives those beans.
 * Method names line up across the three interfaces, so each request, such as getDynamicList,
 * appears once in each of them with its matching bean type.
 */
package com.ralmelor.android.index.storehomepage.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.index.home.bean.CouponSellerListBean;
import com.ralmelor.android.index.home.bean.DetailInfoBean;
import com.ralmelor.android.index.home.bean.DynamicInfoBean;
import com.ralmelor.android.index.home.bean.DynamicListBean;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.index.home.bean.StoreClassifyBean;
import com.ralmelor.android.index.home.bean.StoreLikeBean;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.bean.ExitLoginBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Groups the three roles so that implementations name them as StoreHomeContract.View,
 * StoreHomeContract.StoreHomeModel and StoreHomeContract.StoreHomePresenter.
 */
public interface StoreHomeContract {


    /**
     * The presenter in this package calls these methods only for responses whose code is 200;
     * BaseView supplies the rest of the view surface the presenter uses, such as the loading
     * calls.
     */
    interface View extends BaseView {
        void getDictbizListType(DictbizBean bean);
        void getDynamicInfo(DynamicInfoBean item);
        void getConponList(CouponSellerListBean bean);
        void getDynamicList(DynamicListBean bean);
        void getSearch(SearchBean bean);
        void getStoreClassify(StoreClassifyBean bean);
        void getStoreLike(StoreLikeBean bean);
        /**
         * The result of claiming a coupon is delivered as an ExitLoginBean.
         */
        void getReceiveCoupon(ExitLoginBean bean);
        void getDetailTokenInfo(DetailInfoBean bean);
    }


    /**
     * Each method only returns an Observable; subscribing, threading and error handling belong to
     * the presenter.
     */
    interface StoreHomeModel {
        Observable<DictbizBean> getDictbizListType(String dictType);
        Observable<DynamicInfoBean> getDynamicInfo(String dynamicId);
        Observable<CouponSellerListBean> getConponList(String storeId);
        Observable<DynamicListBean> getDynamicList(String storeId, int pageNum, int pageSize);
        Observable<SearchBean> getSearch(Map<String, String>map);
        Observable<StoreClassifyBean> getStoreClassify(String storeId);
        Observable<StoreLikeBean> getStoreLike(String storeId, RequestBody request);
        Observable<ExitLoginBean> getReceiveCoupon(String couponId, RequestBody request);
        Observable<DetailInfoBean> getDetailTokenInfo(String accessToken, String dynamicId);
    }

    interface StoreHomePresenter {
        void getDictbizListType(String dictType);
        void getDynamicInfo(String dynamicId);
        void getConponList(String storeId);
        void getDynamicList(String storeId, int pageNum, int pageSize);
        void getSearch(Map<String, String>map);
        void getStoreClassify(String storeId);
        void getStoreLike(String storeId, RequestBody request);
        void getReceiveCoupon(String couponId, RequestBody request);
        /**
         * The first argument is named authorization here and accessToken in the model, but the
         * presenter passes it through unchanged.
         */
        void getDetailTokenInfo(String authorization, String dynamicId);
    }

}
