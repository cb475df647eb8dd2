/*
 * Runs search requests for a SearchContract.View and sends the replies back to it. The two request
 * methods differ only in which model call builds the request and in getSearchMap also logging
 * server messages. Each call first checks that the view is attached, then composes
 * RxScheduler.Obs_io_main, binds to the view's bindAutoDispose and subscribes. The observer shows
 * loading on subscribe and hides it on error or completion. Code 200 hands the bean to the view's
 * getSearchMap, and the listed error codes show the server message as a toast.
 */
package com.ralmelor.android.index.search.mvp.presenter;

import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.index.search.mvp.contract.SearchContract;
import com.ralmelor.android.index.search.mvp.model.SearchModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class SearchPresenter extends BasePresenter<SearchContract.View>
        implements SearchContract.SearchPresenter {

    /**
     * Created in the constructor and never replaced, so every request goes through the same
     * SearchModel.
     */
    private SearchContract.SearchModel model;

    public SearchPresenter() {
        model = new SearchModel();
    }

    @Override
    public void getSearch(String keyword, String sort, int pageCurrent, int pageSize) {
        // With no view attached, this returns before building the request, so nothing is sent and
        // no loading indicator appears.
        if (!isViewAttached()) {
            return;
        }

        model.getSearch(keyword, sort, pageCurrent, pageSize)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<SearchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading shows as soon as the subscription starts. It is paired with
                        // dismissLoading in onError and onComplete, and one of those two ends the
                        // stream.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(SearchBean baseBean) {
                        // Only code 200 reaches the view. Codes 400, 401, 404 and 500 show a
                        // toast, and any other code is dropped with no message, leaving only the
                        // dismissal in onComplete.
                        switch (baseBean.getCode()) {
                            case 200:
                                mView.getSearchMap(baseBean);
                                break;
                            case 400:
                                ToastUtils.show(baseBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(baseBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(baseBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(baseBean.getMsg());
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the error, then passes it, together with the view, to the shared
                        // network error handler, as getSearchMap does.
                        mView.dismissLoading();
                        LogUtils.v(e.getMessage());
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        // After onNext has run, this hides the loading indicator whatever code the
                        // reply carried.
                        mView.dismissLoading();
                    }
                });

    }

    @Override
    public void getSearchMap(Map<String, String> params) {
        if (!isViewAttached()) {
            return;
        }

        // Uses the map form of the model, which calls the getSearchMap endpoint, and delivers the
        // result through the same view callback as getSearch.
        model.getSearch(params)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<SearchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(SearchBean baseBean) {
                        // The same code table as getSearch, except that each listed error code
                        // also logs the server message next to the toast.
                        switch (baseBean.getCode()) {
                            case 200:
                                mView.getSearchMap(baseBean);
                                break;
                            case 400:
                                ToastUtils.show(baseBean.getMsg());
                                LogUtils.v(baseBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(baseBean.getMsg());
                                LogUtils.v(baseBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(baseBean.getMsg());
                                LogUtils.v(baseBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(baseBean.getMsg());
                                LogUtils.v(baseBean.getMsg());
                                break;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden before the error handler runs, so the indicator does
                        // not stay up on a failed request.
                        mView.dismissLoading();
                        LogUtils.v(e.getMessage());
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        // Hides the loading indicator after a reply has been handled, matching
                        // getSearch.
                        mView.dismissLoading();
                    }
                });

    }
}
