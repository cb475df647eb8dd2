/*
 * Hands each of the four supply-home requests to the shared Retrofit API unchanged and returns its
 * Observable. Subscribing, threading and the code check are left to SupplyHomePresenter. The API
 * is fetched through RetrofitClient.getInstance() on every call rather than kept in a field, so
 * this class holds no state.
 */
package com.ralmelor.android.supplychain.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.index.home.bean.BannerBean;
import com.ralmelor.android.index.home.bean.HomePicBean;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.supplychain.mvp.contract.SupplyHomeContract;
import com.ralmelor.android.user.bean.DictbizBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * Pass-through to the shared Retrofit API.
 */
public class SupplyHomeModel implements SupplyHomeContract.SupplyHomeModel {
    @Override
    public Observable<SearchBean> getSearchMap(Map<String, String> params) {
        // The caller's map decides every query key, including paging and filters; nothing is added
        // or checked here.
        return RetrofitClient.getInstance().getApi().getSearchMap(params);
    }

    @Override
    public Observable<HomePicBean> getHomePic(String categoryId) {
        return RetrofitClient.getInstance().getApi().getHomePic(categoryId);
    }

    @Override
    public Observable<DictbizBean> getDictbizList(String dictType) {
        return RetrofitClient.getInstance().getApi().getDictbizList(dictType);
    }

    @Override
    public Observable<BannerBean> getBanner(int bannerType) {
        return RetrofitClient.getInstance().getApi().getBanner(bannerType);
    }
}
