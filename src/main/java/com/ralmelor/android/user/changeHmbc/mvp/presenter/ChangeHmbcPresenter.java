/*
 * Runs the two coupon requests for an attached view. Each request is built by the model, switched
 * to IO and main threads by RxScheduler, handed to the view's bindAutoDispose and then subscribed.
 * A loading indicator shows from subscribe until completion or error. Replies are routed by their
 * code field, and transport failures go to NetErrorException.apiError together with the view.
 */
package com.ralmelor.android.user.changeHmbc.mvp.presenter;

import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.user.bean.BeansListBean;
import com.ralmelor.android.user.bean.WlletListBean;
import com.ralmelor.android.user.changeHmbc.mvp.contract.ChangeHmbcContract;
import com.ralmelor.android.user.changeHmbc.mvp.model.ChangeHmbcModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Red-code coupon exchange and its record list. Only code 200 reaches the view; the other known
 * codes toast the server message.
 */
public class ChangeHmbcPresenter extends BasePresenter<ChangeHmbcContract.View> implements ChangeHmbcContract.ChangeHmbcPresenter {

    /**
     * Assigned once in the constructor; both requests read it.
     */
    private ChangeHmbcContract.ChangeHmbcModel model;

    public ChangeHmbcPresenter() {
        model = new ChangeHmbcModel();
    }

    @Override
    public void getexchangeHmbc(String token, String amount) {
        // mView would have nothing to call back into, so the request is not started at all.
        if (!isViewAttached()) {
            return;
        }
        model.getexchangeHmbc(token, amount)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BeansListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BeansListBean bean) {
                        // Example: code 200 hands the bean to the view, and code 401 only toasts
                        // msg. An unlisted code such as 300 does neither, though onComplete still
                        // dismisses the loading indicator.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getexchangeHmbc(bean);
                                break;
                            case 400:
                            case 401:
                            case 404:
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is dismissed here because Rx calls no onComplete after onError.
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getRedCodeCouponList(String token, int current, int size, String type) {
        if (!isViewAttached()) {
            return;
        }
        model.getRedCodeCouponList(token, current, size, type)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<WlletListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(WlletListBean bean) {
                        // Same routing as the exchange: a page with any code other than 200 never
                        // reaches getRedCodeCouponList.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getRedCodeCouponList(bean);
                                break;
                            case 400:
                            case 401:
                            case 404:
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // The failure goes to apiError with the view as its target, after the
                        // indicator is gone.
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }
}
