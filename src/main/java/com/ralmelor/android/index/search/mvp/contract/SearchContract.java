/*
 * Ties the search screen's view, presenter and model together. A search can be built from
 * positional arguments or from a map of parameters. Either form yields an Observable of
 * SearchBean, and the view receives the result through getSearchMap.
 */
package com.ralmelor.android.index.search.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.index.home.bean.SearchBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public interface SearchContract {

    interface View extends BaseView {

        void getSearchMap(SearchBean bean);

        @Override
        void showLoading();

        @Override
        void dismissLoading();

        @Override
        void onError(String msg);

        @Override
        void onEmpty(Object msg);
    }

    interface SearchPresenter {

        void getSearch(String keyword, String sort, int pageCurrent, int pageSize);
        
        void getSearchMap(Map<String, String> params);
    }

    interface SearchModel {

        Observable<SearchBean> getSearch(String keyword, String sort, int pageCurrent, int pageSize);

        Observable<SearchBean> getSearch(Map<String, String> params);
    }

}
