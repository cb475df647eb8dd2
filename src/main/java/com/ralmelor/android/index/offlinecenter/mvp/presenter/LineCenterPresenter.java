/*
 * Turns the two LineCenterContract requests into view callbacks. Each call takes an Observable
 * from LineCenterModel, applies RxScheduler.Obs_io_main(), ties the subscription to the view
 * through AutoDispose and then routes the reply by its code. A loading indicator is shown on
 * subscribe and hidden on completion or error.
 */
package com.ralmelor.android.index.offlinecenter.mvp.presenter;

import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.index.offlinecenter.mvp.contract.LineCenterContract;
import com.ralmelor.android.index.offlinecenter.mvp.model.LineCenterModel;
import com.ralmelor.android.user.bean.ChangePwdBean;
import com.ralmelor.android.user.bean.NearbyShopBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

/**
 * Same shape as the other presenters: skipped without a view, bound to the view with
 * bindAutoDispose, code 200 reaches the view and 400, 401, 404 and 500 toast the server message.
 */
public class LineCenterPresenter extends BasePresenter<LineCenterContract.View> implements LineCenterContract.LineCenterPresenter {

    /**
     * LineCenterModel has no fields, so one instance per presenter holds no state between
     * requests.
     */
    private LineCenterContract.LineCenterModel model = new LineCenterModel();

    @Override
    public void getNearbyList(Map<String, String> map) {
        // Returning here keeps every later line from touching a missing mView.
        if (!isViewAttached()) {
            return;
        }
        model.getNearbyList(map)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<NearbyShopBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Paired with dismissLoading in both onError and onComplete, so each way
                        // the request ends hides the indicator.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(NearbyShopBean bean) {
                        // Any other code, say 403, neither reaches the view nor toasts; only the
                        // indicator is hidden on completion.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getNearbyList(bean);
                                break;
                            case 400:
                            case 401:
                            case 404:
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // Network and parsing failures come here instead of onNext;
                        // NetErrorException.apiError reports them through the view.
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext, so the result is already dispatched when the
                        // indicator hides.
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getBindUserServiceCenter(String token, String id) {
        if (!isViewAttached()) {
            return;
        }
        // Same pipeline as getNearbyList; the token and centre id go to the model as received.
        model.getBindUserServiceCenter(token, id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ChangePwdBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ChangePwdBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                // A code-200 reply is the view's only success signal for the bind;
                                // the bean is passed as is.
                                mView.getBindUserServiceCenter(bean);
                                break;
                            case 400:
                            case 401:
                            case 404:
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }
}
