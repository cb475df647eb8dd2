/*
 * Runs the refund screens' network requests and routes their results to a view. Each public method
 * first checks that a view is attached, then takes an Observable from ReFundsalesModel, runs it
 * through RxScheduler.Obs_io_main() and the view's bindAutoDispose() converter, and subscribes an
 * anonymous Observer. That Observer shows loading on subscribe, then reads the body's getCode():
 * most methods send only 200 to the matching view callback and show getMsg() as a toast for 500,
 * 404, 401 or 400. It dismisses loading on completion or on error. Transport failures become a
 * network-status toast, a timeout toast, or a call to the view's onError. The shared state is the
 * model field and the inherited mView, which the callbacks read without checking attachment again.
 */
package com.ralmelor.android.refundsales.mvp.presenter;

import android.accounts.NetworkErrorException;

import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.refundsales.bean.LogisticsFirmBean;
import com.ralmelor.android.refundsales.bean.RefundInfoBean;
import com.ralmelor.android.refundsales.bean.RefundOrderNoBean;
import com.ralmelor.android.refundsales.bean.RefundReasonBean;
import com.ralmelor.android.refundsales.bean.RefundRecordBean;
import com.ralmelor.android.refundsales.bean.RefundbyIdsBean;
import com.ralmelor.android.refundsales.mvp.contract.ReFundsalesContract;
import com.ralmelor.android.refundsales.mvp.model.ReFundsalesModel;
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
 * Builds on BasePresenter, whose isViewAttached() and mView gate each request and receive its
 * results. The eleven request methods follow one pattern and differ in the model call, the bean
 * type, which codes reach the view, and some logging.
 */
public class ReFundsalesPresenter extends BasePresenter<ReFundsalesContract.View> implements ReFundsalesContract.ReFundsalesPresenter {

    /**
     * Created once with the presenter and used by every request method. It is typed as the
     * contract's model interface, so the methods rely only on the calls that interface lists.
     */
    private ReFundsalesContract.ReFundsalesModel model=new ReFundsalesModel();

    /**
     * Requests the DictbizBean for the given type and hands it to the view's getReason when the
     * code is 200. It is the first example of the shared pattern, so its steps are explained in
     * the most detail here.
     */
    @Override
    public void getReason(String type) {
        // Returns before building any request when no view is attached, so no loading indicator
        // appears and nothing is subscribed. The check runs only here; the callbacks below use
        // mView later, when results arrive.
        if (!isViewAttached()) return;
        // Nothing is sent until subscribe(). compose applies the shared RxScheduler transformer,
        // and to() converts the chain with the converter the view returns from bindAutoDispose().
        // Both must come before subscribe for the Observer's events to pass through them.
        model.getReason(type)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<DictbizBean>() {
                    // Called once before any item or error, so the loading indicator covers the
                    // whole request, including a request that fails at once.
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(DictbizBean dictbizBean) {
                        // The server reports its own status inside the body, apart from the
                        // transport. Code 200 calls the view, while 500, 404, 401 and 400 each
                        // toast getMsg(). Any other value matches no case, so neither the view nor
                        // a toast sees it, but onComplete still dismisses loading. Example: a body
                        // with code 401 and a message shows that message, then loading is
                        // dismissed.
                        switch (dictbizBean.getCode()) {
                            case 200:
                                // This is the only path to the view's data callback, and the view
                                // receives the whole bean with its code.
                                mView.getReason(dictbizBean);
                                break;
                            case 500:
                                ToastUtils.show(dictbizBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(dictbizBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(dictbizBean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(dictbizBean.getMsg());
                                break;
                        }
                    }

                    // A terminal event, so onComplete does not also run after it. Loading is
                    // dismissed first so the toast or error display is not hidden behind the
                    // indicator.
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // The tests run top to bottom and the first match wins. ConnectException,
                        // Android's NetworkErrorException and UnknownHostException share the
                        // network-status toast, and TimeoutException or SocketTimeoutException
                        // gets the timeout toast. Example: a SocketTimeoutException fails the
                        // first three tests, matches the fourth, shows the timeout toast and never
                        // reaches mView.onError.
                        if (e instanceof ConnectException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof NetworkErrorException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            ToastUtils.show("请求超时！");
                        } else {
                            // Only failures that match none of the listed types reach the view,
                            // and only as text. getMessage() can be null for a throwable built
                            // without a message, and the view cannot see the exception type.
                            mView.onError(e.getMessage());
                        }
                        // Runs for every failure after whichever branch was taken, so the log
                        // records the message even when the user only saw a toast.
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                    }

                    // For a normal single-response call this follows onNext, so loading is
                    // dismissed whatever code the body carried.
                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Sends the token and the ids string to the model unchanged and receives a RefundbyIdsBean. It
     * is the one method here where a code other than 200 also reaches the view.
     */
    @Override
    public void getOrderDetailByIds(String token, String ids) {
        if (!isViewAttached()) return;
        model.getOrderDetailByIds( token,ids)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<RefundbyIdsBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(RefundbyIdsBean refundbyIdsBean) {
                        // Both 200 and 400 call mView.getOrderDetailByIds, so that view callback
                        // must check getCode() itself to tell success from a 400. Only 500, 404
                        // and 401 show a toast. Example: a body with code 400 shows no toast, and
                        // the view receives the bean carrying 400.
                        switch (refundbyIdsBean.getCode()) {
                            case 200:
                                mView.getOrderDetailByIds(refundbyIdsBean);
                                break;
                            case 500:
                                ToastUtils.show(refundbyIdsBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(refundbyIdsBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(refundbyIdsBean.getMsg());
                                break;
                            case 400:
                                mView.getOrderDetailByIds(refundbyIdsBean);
                                break;
                        }
                    }

                    // Same failure sorting as getReason. Since no toast is shown for a 400 body, a
                    // transport failure is the only way this request shows the network or timeout
                    // toast.
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        if (e instanceof ConnectException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof NetworkErrorException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            ToastUtils.show("请求超时！");
                        } else {
                            mView.onError(e.getMessage());
                        }
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Looks up by a single order number instead of ids. The result arrives as a RefundOrderNoBean,
     * and only code 200 reaches mView.getOrderDetailByOrderNo; here 400 only toasts.
     */
    @Override
    public void getOrderDetailByOrderNo(String token, String orderNo) {
        if (!isViewAttached()) return;
        model.getOrderDetailByOrderNo( token,orderNo)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<RefundOrderNoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(RefundOrderNoBean refundOrderNoBean) {
                        // Four codes toast getMsg() and any unlisted code is dropped. The view
                        // therefore hears nothing for those responses apart from the
                        // dismissLoading in onComplete.
                        switch (refundOrderNoBean.getCode()) {
                            case 200:
                                mView.getOrderDetailByOrderNo(refundOrderNoBean);
                                break;
                            case 500:
                                ToastUtils.show(refundOrderNoBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(refundOrderNoBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(refundOrderNoBean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(refundOrderNoBean.getMsg());
                                break;
                        }
                    }

                    // Same classification as the other handlers, so a view-side onError for this
                    // request means the failure matched none of the network or timeout types.
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        if (e instanceof ConnectException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof NetworkErrorException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            ToastUtils.show("请求超时！");
                        } else {
                            mView.onError(e.getMessage());
                        }
                        // Unlike the other handlers, this log line also appends the throwable
                        // itself, whose string form includes its class name. That still identifies
                        // the failure when getMessage() is null.
                        LogUtils.e("qqqqqqq:onError:" + e + "fff" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Submits a RequestBody built by the caller. The presenter hands it to the model with the
     * token without reading it, so whatever is in the body is what the model receives.
     */
    @Override
    public void getApplyOrderRefund(String token, RequestBody body) {
        if (!isViewAttached()) return;
        model.getApplyOrderRefund( token,body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<RefundReasonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(RefundReasonBean refundReasonBean) {
                        // Code 200 passes the RefundReasonBean to mView.getApplyOrderRefund. The
                        // other listed codes only toast, so the view learns of a rejected
                        // submission only through the toast and the later dismissLoading.
                        switch (refundReasonBean.getCode()) {
                            case 200:
                                mView.getApplyOrderRefund(refundReasonBean);
                                break;
                            case 500:
                                ToastUtils.show(refundReasonBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(refundReasonBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(refundReasonBean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(refundReasonBean.getMsg());
                                break;
                        }
                    }

                    // After a failure nothing is retried here. Sending the request again means
                    // calling getApplyOrderRefund again, which rebuilds and resubscribes the whole
                    // chain.
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        if (e instanceof ConnectException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof NetworkErrorException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            ToastUtils.show("请求超时！");
                        } else {
                            mView.onError(e.getMessage());
                        }
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Returns an ExitLoginBean, the same type as getRefundLogistics and getOrderRefundLogCount.
     * Each of them sends code 200 to its own view callback, so the callback, not the bean type,
     * shows which request answered.
     */
    @Override
    public void getCancelOrderRefund(String token, String ids) {
        if (!isViewAttached()) return;
        model.getCancelOrderRefund( token,ids)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();

                    }

                    @Override
                    public void onNext(ExitLoginBean exitLoginBean) {
                        // Only 200 reaches mView.getCancelOrderRefund. A 401 or any other listed
                        // failure code shows the server's message, and the view's state is left as
                        // it was before the call.
                        switch (exitLoginBean.getCode()) {
                            case 200:
                                mView.getCancelOrderRefund(exitLoginBean);
                                break;
                            case 500:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                        }
                    }

                    // Failure handling here matches the shared pattern: dismiss first, then toast
                    // or forward, then log.
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        if (e instanceof ConnectException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof NetworkErrorException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            ToastUtils.show("请求超时！");
                        } else {
                            mView.onError(e.getMessage());
                        }
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Takes a session value rather than a token. It is the one method here that tests codes with
     * an if-else chain and logs each Observer event, but its routing matches the switch form: 200
     * goes to the view, and 400, 401, 404 and 500 toast.
     */
    @Override
    public void getUserInfo(String session) {
        if (!isViewAttached()) return;
        model.getUserInfo(session)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                        // The lifecycle log lines in this Observer mark onSubscribe, onNext,
                        // onError and onComplete, so the order of events for this request can be
                        // read from the log.
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }


                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        LogUtils.e("qqqqqqq:onNext");
                        // getCode() is called again for each comparison, up to five calls for a
                        // 500 body. A code outside the five listed falls through every branch and
                        // does nothing.
                        if (userInfoBean.getCode() == 200) {
                            mView.getUserInfo(userInfoBean);
                        } else if (userInfoBean.getCode() == 400) {
                            ToastUtils.show(userInfoBean.getMsg());

                        } else if (userInfoBean.getCode() == 401) {
                            ToastUtils.show(userInfoBean.getMsg());
                        } else if (userInfoBean.getCode() == 404) {
                            ToastUtils.show(userInfoBean.getMsg());
                        } else if (userInfoBean.getCode() == 500) {
                            ToastUtils.show(userInfoBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same failure sorting as the switch-based methods. The extra onComplete
                        // log below is not written on this path, because onError ends the stream.
                        mView.dismissLoading();
                        if (e instanceof ConnectException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof NetworkErrorException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            ToastUtils.show("请求超时！");
                        } else {
                            mView.onError(e.getMessage());
                        }
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                    }

                    // Dismisses loading, then logs. A successful request therefore leaves three
                    // lifecycle lines in the log, and a failed one leaves the onSubscribe line
                    // plus the onError line.
                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                        LogUtils.e("qqqqqqq:onComplete");
                    }
                });

    }

    /**
     * Fetches one refund by the token and id. Code 200 hands the RefundInfoBean to
     * mView.getRefundInfo.
     */
    @Override
    public void getRefundInfo(String token, String id) {
        if (!isViewAttached()) return;
        model.getRefundInfo( token,id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<RefundInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(RefundInfoBean refundInfoBean) {
                        // The routing matches getReason's. The view gets data only for 200 and
                        // must not expect a callback for the toasted codes.
                        switch (refundInfoBean.getCode()) {
                            case 200:
                                mView.getRefundInfo(refundInfoBean);
                                break;
                            case 500:
                                ToastUtils.show(refundInfoBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(refundInfoBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(refundInfoBean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(refundInfoBean.getMsg());
                                break;
                        }
                    }

                    // A timeout or connectivity failure here shows only a toast, so a view that
                    // waits for getRefundInfo gets no callback in those cases.
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        if (e instanceof ConnectException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof NetworkErrorException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            ToastUtils.show("请求超时！");
                        } else {
                            mView.onError(e.getMessage());
                        }
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Also keyed by the token and id, but it delivers a RefundRecordBean to mView.getRefundRecord.
     * Each request shows and dismisses loading on its own, and nothing here counts overlapping
     * calls. What two requests in flight look like depends on the view's showLoading and
     * dismissLoading.
     */
    @Override
    public void getRefundRecord(String token, String id) {
        if (!isViewAttached()) return;
        model.getRefundRecord( token, id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<RefundRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(RefundRecordBean refundRecordBean) {
                        // Code 200 is the only path into mView.getRefundRecord. The other listed
                        // codes only toast, and unlisted codes are ignored.
                        switch (refundRecordBean.getCode()) {
                            case 200:
                                mView.getRefundRecord(refundRecordBean);
                                break;
                            case 500:
                                ToastUtils.show(refundRecordBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(refundRecordBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(refundRecordBean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(refundRecordBean.getMsg());
                                break;
                        }
                    }

                    // Same error classification. Whatever the view shows after loading is
                    // dismissed comes from the branch taken here.
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        if (e instanceof ConnectException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof NetworkErrorException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            ToastUtils.show("请求超时！");
                        } else {
                            mView.onError(e.getMessage());
                        }
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Posts a RequestBody built by the caller, together with the token. Code 200 passes the
     * ExitLoginBean to mView.getRefundLogistics.
     */
    @Override
    public void getRefundLogistics(String token, RequestBody body) {
        if (!isViewAttached()) return;
        model.getRefundLogistics( token,body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean exitLoginBean) {
                        // Only the code and message are read from the bean here. Any other content
                        // is left for the view to read in getRefundLogistics.
                        switch (exitLoginBean.getCode()) {
                            case 200:
                                mView.getRefundLogistics(exitLoginBean);
                                break;
                            case 500:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                        }
                    }

                    // Loading is dismissed before the toast, as in every handler in this class.
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        if (e instanceof ConnectException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof NetworkErrorException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            ToastUtils.show("请求超时！");
                        } else {
                            mView.onError(e.getMessage());
                        }
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Requests by the token and id. On success the ExitLoginBean goes to
     * mView.getOrderRefundLogCount, and the presenter reads nothing from it beyond getCode() and
     * getMsg().
     */
    @Override
    public void getOrderRefundLogCount(String token, String id) {
        if (!isViewAttached()) return;
        model.getOrderRefundLogCount( token,id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean exitLoginBean) {
                        // Routing is the same as in getCancelOrderRefund. Which of the three
                        // ExitLoginBean requests answered is known only from the view callback
                        // that receives it.
                        switch (exitLoginBean.getCode()) {
                            case 200:
                                mView.getOrderRefundLogCount(exitLoginBean);
                                break;
                            case 500:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(exitLoginBean.getMsg());
                                break;
                        }
                    }

                    // Same failure branches. An unclassified error passes its message text to the
                    // view's shared onError, which is the same callback every other request here
                    // uses.
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        if (e instanceof ConnectException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof NetworkErrorException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            ToastUtils.show("请求超时！");
                        } else {
                            mView.onError(e.getMessage());
                        }
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Needs only the token. Code 200 passes the LogisticsFirmBean to mView.getLogisticsFirm.
     */
    @Override
    public void getLogisticsFirm(String token) {
        if (!isViewAttached()) return;
        model.getLogisticsFirm( token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<LogisticsFirmBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(LogisticsFirmBean logisticsFirmBean) {
                        // Routing matches the shared pattern: data for 200, a toast for 500, 404,
                        // 401 and 400, and nothing for other codes.
                        switch (logisticsFirmBean.getCode()) {
                            case 200:
                                mView.getLogisticsFirm(logisticsFirmBean);
                                break;
                            case 500:
                                ToastUtils.show(logisticsFirmBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(logisticsFirmBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(logisticsFirmBean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(logisticsFirmBean.getMsg());
                                break;
                        }

                    }

                    // Same failure handling as the rest of the class, so a change to these
                    // branches would need the same edit in all eleven handlers.
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        if (e instanceof ConnectException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof NetworkErrorException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            ToastUtils.show("请求超时！");
                        } else {
                            mView.onError(e.getMessage());
                        }
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                    }

                    // Ends the loading cycle that started in onSubscribe, once the single response
                    // has been handled.
                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }
}
