/*
 * Passes each search straight to the API from the RetrofitClient singleton. Positional arguments
 * go to getSearch and a parameter map goes to getSearchMap, and the returned Observable is not
 * changed.
 */
package com.ralmelor.android.index.search.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.index.search.mvp.contract.SearchContract;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class SearchModel implements SearchContract.SearchModel {
    @Override
    public Observable<SearchBean> getSearch(String keyword, String sort, int pageCurrent, int pageSize) {
        return RetrofitClient.getInstance().getApi().getSearch(keyword, sort, pageCurrent, pageSize);
    }

    @Override
    public Observable<SearchBean> getSearch(Map<String, String> params) {
        return RetrofitClient.getInstance().getApi().getSearchMap(params);
    }
}
