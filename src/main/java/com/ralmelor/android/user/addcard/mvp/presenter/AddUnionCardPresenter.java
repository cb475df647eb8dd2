/*
 * Runs the bank-card screen's requests. Each public method checks that a view is attached, takes
 * the matching Observable from its own AddUnionCardModel, applies RxScheduler's transformer and
 * the view's bindAutoDispose, then subscribes. The observer shows loading on subscribe and hides
 * it on error or completion. A response with code 200 goes to the view callback with the same
 * name. In the bank methods, the codes 400, 401, 404 and 500 toast the server message instead.
 * getUserInfo differs: it ignores codes other than 200, turns network and timeout exceptions into
 * fixed toasts, and passes other failures to the view's onError.
 */
package com.ralmelor.android.user.addcard.mvp.presenter;

import android.accounts.NetworkErrorException;

import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.user.addcard.mvp.contract.AddUnionCardContract;
import com.ralmelor.android.user.addcard.mvp.model.AddUnionCardModel;
import com.ralmelor.android.user.bean.BankCardInfoBean;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import okhttp3.RequestBody;

/**
 * Inherits mView and isViewAttached from BasePresenter. The model is its only state, so calls that
 * overlap each run their own subscription.
 */
public class AddUnionCardPresenter extends BasePresenter<AddUnionCardContract.View> implements AddUnionCardContract.AddUnionCardPresenter {
    /**
     * Created together with the presenter and assigned nowhere else, so every request goes through
     * AddUnionCardModel and the RetrofitClient API behind it.
     */
    private AddUnionCardContract.AddUnionCardModel model = new AddUnionCardModel();

    @Override
    public void getBankType(String token) {
        // With no attached view, no request is made and no callback fires, because every observer
        // method below dereferences mView.
        if (!isViewAttached()) {
            return;
        }
        // The model's Observable passes through RxScheduler's transformer and is then converted by
        // the view's bindAutoDispose. Subscribing at the end starts the request.
        model.getBankType(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<DictbizBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown once per request as soon as it is subscribed, before any response.
                        // onError and onComplete each hide it, and RxJava delivers only one of
                        // those terminal events.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(DictbizBean bean) {
                        // Only 200 reaches the view. The codes 400, 401, 404 and 500 toast the
                        // server's msg. Any other code, for example 403, falls through the switch
                        // with no callback and no toast.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getBankType(bean);
                                break;
                            case 401:
                            case 400:
                            case 404:
                            case 500:
                                // msg is taken straight from the response bean and shown as it is.
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides loading first, then toasts and logs the raw exception message. The
                        // view's onError is never called on this path.
                        mView.dismissLoading();
                        ToastUtils.show(e.getMessage());
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // The normal end of the stream after onNext, hiding the loading that
                        // onSubscribe showed.
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getBankSave(String token, RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        // The body is sent exactly as the caller built it, and this method never inspects it.
        model.getBankSave(token,body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                // A successful save hands the whole ExitLoginBean to the view's
                                // getBankSave.
                                mView.getBankSave(bean);
                                break;
                            case 401:
                            case 400:
                            case 404:
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same failure path as getBankType: loading is hidden, and the exception
                        // message is toasted and logged at debug level.
                        mView.dismissLoading();
                        ToastUtils.show(e.getMessage());
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getBankUpdate(String token, RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        // Update uses the same response type and code handling as save; only the endpoint and the
        // view callback differ.
        model.getBankUpdate(token,body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getBankUpdate(bean);
                                break;
                            case 401:
                            case 400:
                            case 404:
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        ToastUtils.show(e.getMessage());
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });

    }

    @Override
    public void getBankRemove(String token,String id) {
        if (!isViewAttached()) {
            return;
        }
        // Removal sends only the id. As with save and update, the result arrives as an
        // ExitLoginBean.
        model.getBankRemove(token,id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean bean) {
                        // As in the other bank requests, an error code outside the four listed is
                        // dropped without any feedback.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getBankRemove(bean);
                                break;
                            case 401:
                            case 400:
                            case 404:
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        ToastUtils.show(e.getMessage());
                        LogUtils.d(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });

    }

    @Override
    public void getUserInfo(String token) {
        if (!isViewAttached()) {
            return;
        }
        // Unlike the bank requests, this observer logs each lifecycle step at error level and
        // sorts failures by exception type.
        model.getUserInfo(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }

                    @Override
                    public void onNext(UserInfoBean bean) {
                        LogUtils.e("qqqqqqq:onNext");
                        // Only a successful response reaches the view; other codes are ignored
                        if (bean.getCode() == 200) {
                            mView.getUserInfo(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden before the failure is classified, so it goes away
                        // whichever branch runs.
                        mView.dismissLoading();
                        // Connection, unknown-host and NetworkErrorException failures share one
                        // network message, and both timeout classes get their own. Everything else
                        // goes to the view's onError, so only that case reaches the screen's own
                        // error handling.
                        if (e instanceof ConnectException
                                || e instanceof NetworkErrorException
                                || e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            ToastUtils.show("请求超时！");
                        } else {
                            mView.onError(e.getMessage());
                        }
                        // Logged after every branch, including those already shown as a toast.
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                        LogUtils.e("qqqqqqq:onComplete");
                    }
                });
    }


    @Override
    public void getBankInfo(String token, String bankCode) {
        if (!isViewAttached()) {
            return;
        }
        // Looks up one bank by the code passed in. Handling matches getBankType, except that
        // errors are logged at verbose level instead of debug.
        model.getBankInfo(token, bankCode)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BankCardInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BankCardInfoBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getBankInfo(bean);
                                break;
                            case 401:
                            case 400:
                            case 404:
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        ToastUtils.show(e.getMessage());
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getBankList(String token, int pageNum, int pageSize) {
        if (!isViewAttached()) {
            return;
        }
        // pageNum and pageSize go to the model as given, and the whole BankCardListBean reaches
        // the view. This presenter keeps no paging state between calls.
        model.getBankList(token, pageNum, pageSize)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BankCardListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BankCardListBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getBankList(bean);
                                break;
                            case 401:
                            case 400:
                            case 404:
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // A failure here is toasted and logged but never passed to the view's
                        // onError, so the view sees only the loading being hidden.
                        ToastUtils.show(e.getMessage());
                        LogUtils.v(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }
}
