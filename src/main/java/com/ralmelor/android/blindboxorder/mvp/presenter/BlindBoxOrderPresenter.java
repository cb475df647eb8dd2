/*
 * Runs each order request and routes its reply. Every public method checks that a view is
 * attached, then subscribes to the matching model Observable with RxScheduler's transformer.
 * Loading is shown on subscribe and hidden when the stream completes or fails. onNext sorts each
 * reply by its code; the list and detail requests send 401 to the view's onError, while recovery
 * info, recovery and receipt only toast it. Transport failures go to NetErrorException.apiError
 * together with the view.
 */
package com.ralmelor.android.blindboxorder.mvp.presenter;

import com.ralmelor.android.blindbox.bean.BlindBoxOrderBean;
import com.ralmelor.android.blindbox.bean.BlindBoxOrderInfo;
import com.ralmelor.android.blindboxorder.mvp.contract.BlindBoxOrderContract;
import com.ralmelor.android.blindboxorder.mvp.model.BlindBoxOrderModel;
import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.ShareCodeBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 盲盒订单presenter. Builds its own BlindBoxOrderModel. Code 200 reaches the view callback of the
 * same name; 400, 404 and 500 toast the server message.
 */
public class BlindBoxOrderPresenter extends BasePresenter<BlindBoxOrderContract.View>
        implements BlindBoxOrderContract.BlindBoxOrderPresenter {

    /**
     * Assigned only in the constructor, so it is set before any request method can run.
     */
    private BlindBoxOrderContract.BlindBoxOrderModel model;

    public BlindBoxOrderPresenter() {
        model = new BlindBoxOrderModel();
    }

    /**
     * The list replies 401 for an expired token; that goes to the view's onError, which asks to sign in again.
     */
    @Override
    public void getBlindBoxOrder(String token, Map<String, String> map) {
        // With no view attached the call returns without sending a request, and no callback
        // follows.
        if (!isViewAttached()) {
            return;
        }
        model.getBlindBoxOrder(token, map)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BlindBoxOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading appears before the request goes out. Exactly one of onError or
                        // onComplete ends the stream, and each of them dismisses the loading.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BlindBoxOrderBean blindBoxOrderBean) {
                        // A code outside the listed cases, such as 403, gets neither a toast nor a
                        // view callback; the view only sees the loading end.
                        switch (blindBoxOrderBean.getCode()) {
                            case 200:
                                mView.getBlindBoxOrder(blindBoxOrderBean);
                                break;
                            case 400:
                                ToastUtils.show(blindBoxOrderBean.getMsg());
                                break;
                            case 401:
                                mView.onError(blindBoxOrderBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(blindBoxOrderBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(blindBoxOrderBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // Loading is dismissed before the throwable is handed to
                        // NetErrorException.apiError along with the view.
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext has handled the single reply and hides the loading
                        // shown in onSubscribe.
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getBlindBoxOrderInfo(String token, String id) {
        // The detail screen attaches itself just before calling this, so the guard passes there.
        if (!isViewAttached()) {
            return;
        }
        model.getBlindBoxOrderInfo(token, id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BlindBoxOrderInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BlindBoxOrderInfo blindBoxOrderInfo) {
                        // Only a 200 reply reaches the detail screen, and that screen still checks
                        // for null data itself.
                        switch (blindBoxOrderInfo.getCode()) {
                            case 200:
                                mView.getBlindBoxOrderInfo(blindBoxOrderInfo);
                                break;
                            case 400:
                                ToastUtils.show(blindBoxOrderInfo.getMsg());
                                break;
                            case 401:
                                // On the detail request, as on the list, an expired token goes to
                                // the view's onError and not to a toast.
                                mView.onError(blindBoxOrderInfo.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(blindBoxOrderInfo.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(blindBoxOrderInfo.getMsg());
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

    /**
     * Asks the amount an online recovery would return; the view confirms with it.
     */
    @Override
    public void getOnLineRecoveryInfo(String token, RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.getOnLineRecoveryInfo(token, body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ShareCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ShareCodeBean shareCodeBean) {
                        // Here a 401 is toasted like 400, 404 and 500, so an expired token on this
                        // request never reaches the view's onError.
                        switch (shareCodeBean.getCode()) {
                            case 200:
                                // The bean is passed to the view unchanged; reading its fields is
                                // left to the view.
                                mView.getOnLineRecoveryInfo(shareCodeBean);
                                break;
                            case 400:
                                ToastUtils.show(shareCodeBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(shareCodeBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(shareCodeBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(shareCodeBean.getMsg());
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

    @Override
    public void getBlindonLineRecovery(String token, RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.getBlindonLineRecovery(token, body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean exitLoginBean) {
                        // Only a 200 reply calls the view; any other listed code shows just the
                        // server message, and the view is not called.
                        switch (exitLoginBean.getCode()) {
                            case 200:
                                mView.getBlindonLineRecovery(exitLoginBean);
                                break;
                            case 400:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 401:
                                // As in getOnLineRecoveryInfo, a 401 here is only a toast, not a
                                // prompt to sign in.
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(exitLoginBean.getMsg());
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

    @Override
    public void getBlindBoxOrderReceipt(String token, RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.getBlindBoxOrderReceipt(token, body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean exitLoginBean) {
                        // For example, a 404 reply toasts its message and getBlindBoxOrderReceipt
                        // is never called on the view.
                        switch (exitLoginBean.getCode()) {
                            case 200:
                                mView.getBlindBoxOrderReceipt(exitLoginBean);
                                break;
                            case 400:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(exitLoginBean.getMsg());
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

    /**
     * Every reply reaches the view, which clears the picked address whatever the code; a refusal also toasts the server message.
     */
    @Override
    public void getBlindBoxOrderSend(String token, RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.getBlindBoxOrderSend(token, body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean exitLoginBean) {
                        // This is the only request that toasts every code other than 200,
                        // including 401 and unlisted codes. For example, a 500 reply shows its
                        // message and then getBlindBoxOrderSend runs with that same bean, so the
                        // view must check the code itself.
                        if (!exitLoginBean.getCode().equals(200)) {
                            ToastUtils.show(exitLoginBean.getMsg());
                        }
                        mView.getBlindBoxOrderSend(exitLoginBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures never reach getBlindBoxOrderSend; only apiError
                        // receives them, after the loading is dismissed.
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
