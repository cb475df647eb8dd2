/*
 * Runs the two cart requests through RxScheduler and the view's bindAutoDispose, then routes each
 * reply by code. 200 goes to the matching view method; 400, 401, 404 and 500 toast the server
 * message; any other code is dropped without feedback. A loading indicator is shown on subscribe
 * and dismissed on completion or error. Failed requests go to NetErrorException.apiError with the
 * view.
 */
package com.ralmelor.android.cart.mvp.presenter;

import com.ralmelor.android.cart.bean.CartListBean;
import com.ralmelor.android.cart.bean.CartUpdateBean;
import com.ralmelor.android.cart.mvp.contract.CartContract;
import com.ralmelor.android.cart.mvp.model.CartModel;
import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Builds its own CartModel. Code 200 reaches the view; the other known codes toast the server
 * message.
 */
public class CartPresenter extends BasePresenter<CartContract.View> implements CartContract.CartPresenter {

    /**
     * Set once in the constructor; there is no way to swap it from outside.
     */
    private CartContract.CartModel model;

    public CartPresenter() {
        model = new CartModel();
    }

    @Override
    public void getCartList(String token) {
        // Returns with no request when no view is attached, so the caller gets neither a result
        // nor a loading indicator.
        if (!isViewAttached()) {
            return;
        }
        model.getCartList(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<CartListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(CartListBean bean) {
                        // For example code 401 toasts msg and never calls the view, so
                        // CartFragment keeps the list it already had.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getCartList(bean);
                                break;
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After onError, onComplete is not called, so the indicator is dismissed
                        // here as well.
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        // A single reply arrives through onNext before this, so the indicator
                        // stays up while the view handles the result.
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getCartUpdate(String token, RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.getCartUpdate(token, body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<CartUpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(CartUpdateBean bean) {
                        // Only 200 reaches the view, and the view answers it with a list reload, a
                        // second request with its own loading cycle.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getCartUpdate(bean);
                                break;
                            case 400:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // Same error routing as the list request, so a failed update leaves the
                        // shown quantities unchanged.
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }
}
