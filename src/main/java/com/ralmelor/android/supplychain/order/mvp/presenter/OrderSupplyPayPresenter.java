/*
 * Runs the network requests behind an order-payment flow: user info, bank cards, payment
 * confirmation, supply pages, pay types, order lists, warehouse order pages, and paying,
 * activating and cancelling orders. Each public method checks that a view is attached and asks the
 * model for an observable. It applies RxScheduler.Obs_io_main(), converts the stream with the
 * view's bindAutoDispose, and subscribes an anonymous Observer. Each observer shows loading on
 * subscribe, hides it on error or completion, and routes the response by its code, where 200
 * reaches the matching view method. The only field is the model, used by every request; nothing
 * here enforces an order between calls.
 */
package com.ralmelor.android.supplychain.order.mvp.presenter;

import android.accounts.NetworkErrorException;

import com.google.gson.Gson;
import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.pay.bean.OrderInfoBean;
import com.ralmelor.android.pay.bean.OrderReceicedBean;
import com.ralmelor.android.pay.bean.UserMoneyDataBean;
import com.ralmelor.android.supplychain.bean.SupplyPageBean;
import com.ralmelor.android.supplychain.order.mvp.contract.OrderSupplyPayContract;
import com.ralmelor.android.supplychain.order.mvp.model.OrderSupplyPayModel;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import okhttp3.RequestBody;

/**
 * Implements the contract's presenter for OrderSupplyPayContract.View, using mView and
 * isViewAttached from BasePresenter. Every request method repeats the same template, so a change
 * to loading or error handling has to be made in each observer to keep them in step.
 */
public class OrderSupplyPayPresenter extends BasePresenter<OrderSupplyPayContract.View> implements OrderSupplyPayContract.OrderSupplyPayPresenter {
    /**
     * Created once with the presenter and used by every request method. Each call asks it for a
     * new observable, so two overlapping calls run as separate subscriptions with separate
     * observers.
     */
    private OrderSupplyPayContract.OrderSupplyPayModel model = new OrderSupplyPayModel();

    @Override
    public void getUserInfo(String userId) {
        // Returns before touching the model when no view is attached, so no request is made and no
        // loading indicator is shown; the caller gets no signal that the call was skipped. Every
        // method below starts with the same guard.
        if (!isViewAttached()) return;
        // The model's observable goes through RxScheduler.Obs_io_main(), then through the view's
        // bindAutoDispose converter, and is subscribed last. Subscribing is what starts the
        // request, and every method below has this same chain shape.
        model.getUserInfo(userId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // RxJava calls onSubscribe before any other callback, so loading is shown
                        // before the dismissLoading in onError or onComplete can run.
                        mView.showLoading();
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        LogUtils.e("qqqqqqq:onNext");
                        // Only code 200 reaches the view. Codes 400, 401 and 404 and any other
                        // code end without a toast or view callback, so the view is told nothing
                        // while the indicator is still hidden once the stream completes.
                        if (userInfoBean.getCode() == 200) {
                            mView.getUserInfo(userInfoBean);
                        } else if (userInfoBean.getCode() == 400) {
                        } else if (userInfoBean.getCode() == 401) {
                        } else if (userInfoBean.getCode() == 404) {
                        } else {
                            int state = userInfoBean.getCode();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden before the branches, so the indicator goes away
                        // whichever kind of error is reported.
                        mView.dismissLoading();
                        // java.net.SocketTimeoutException is an InterruptedIOException, not a
                        // java.util.concurrent.TimeoutException, so both are checked for the
                        // timeout toast. Every handler that has this chain checks in the same
                        // order: network, then timeout, then the view.
                        if (e instanceof ConnectException
                                || e instanceof NetworkErrorException
                                || e instanceof UnknownHostException) {
                            // ConnectException, NetworkErrorException and UnknownHostException all
                            // give the same network-status toast. In this branch and the timeout
                            // branch the view is not called, so an UnknownHostException, for
                            // example, shows the toast and skips mView.onError.
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            ToastUtils.show("请求超时！");
                        } else {
                            // A throwable outside the two groups above, for example an
                            // IllegalStateException, reaches the view as e.getMessage(), which is
                            // null when the exception was created without a message.
                            mView.onError(e.getMessage());
                        }
                        // The log call comes after the branches, so it is written for every kind
                        // of error.
                        LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // onError and onComplete are exclusive terminal events, so only one of the
                        // two dismissLoading calls runs for a request, and for a normal response
                        // it runs here after onNext has handled the code.
                        mView.dismissLoading();
                        LogUtils.e("qqqqqqq:onComplete");
                    }
                });
    }

    /**
     * Fetches one page of the user's bank cards. page and pageSize are passed to the model as
     * given, with no range check here, so a zero or negative page reaches the model unchanged.
     */
    @Override
    public void getBankList(String userId, int page, int pageSize) {
        if (!isViewAttached()) return;
        model.getBankList(userId, page, pageSize)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BankCardListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BankCardListBean bankCardListBean) {
                        // Only 200 delivers the list to the view; 400, 401, 404 and 500 show the
                        // server's msg as a toast. A code missing from the switch, such as 403,
                        // matches no case and produces neither a toast nor a callback.
                        switch (bankCardListBean.getCode()) {
                            case 200:
                                mView.getBankList(bankCardListBean);
                                break;
                            case 400:
                                ToastUtils.show(bankCardListBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(bankCardListBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(bankCardListBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(bankCardListBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same split as in getUserInfo applies: network toast, timeout toast,
                        // otherwise the message goes to mView.onError, with a log line after each
                        // case.
                        mView.dismissLoading();
                        if (e instanceof ConnectException
                                || e instanceof NetworkErrorException
                                || e instanceof UnknownHostException) {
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
     * Sends the second confirmation step for paying orderId. body is built by the caller and
     * forwarded as is, and the reply is read as an ExitLoginBean with a code and a msg.
     */
    @Override
    public void getpayConfirm2Step(String orderId, RequestBody body) {
        if (!isViewAttached()) return;
        model.getpayConfirm2Step(orderId, body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean exitLoginBean) {
                        // Both 200 and 400 reach mView.getpayConfirm2Step, so the view receives a
                        // rejected confirmation as well as a successful one and has to read the
                        // code to tell them apart; 401, 404 and 500 are only logged.
                        switch (exitLoginBean.getCode()) {
                            case 200:
                                mView.getpayConfirm2Step(exitLoginBean);
                                // Serialisation happens after the view callback, so the view has
                                // the response before the log text is built with a fresh Gson
                                // instance.
                                LogUtils.e(new Gson().toJson(exitLoginBean));
                                break;
                            case 401:
                                LogUtils.v(exitLoginBean.getMsg());
                                break;
                            case 500:
                                LogUtils.v(exitLoginBean.getMsg());
                                break;
                            case 404:
                                LogUtils.v(exitLoginBean.getMsg());
                                break;
                            case 400:
                                mView.getpayConfirm2Step(exitLoginBean);
                                LogUtils.v(exitLoginBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This handler logs the message before hiding loading and then uses the
                        // same network, timeout and other split; unlike getUserInfo, no log line
                        // follows the branches.
                        LogUtils.v("银行支付订单的服务器异常--" + e.getMessage());
                        mView.dismissLoading();
                        if (e instanceof ConnectException
                                || e instanceof NetworkErrorException
                                || e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            ToastUtils.show("请求超时！");
                        } else {
                            mView.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();

                    }
                });
    }

    /**
     * Requests a supply page using the query values in map. The map is handed to the model as is,
     * and this method neither adds to it nor reads any of its entries.
     */
    @Override
    public void getSupplyPage(String userId, Map<String, String> map) {
        if (!isViewAttached()) return;
        model.getSupplyPage(userId, map)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<SupplyPageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(SupplyPageBean supplyPageBean) {
                        // Routing matches getBankList: 200 goes to mView.getSupplyPage, the four
                        // listed error codes toast msg, and a code outside the switch does
                        // nothing.
                        switch (supplyPageBean.getCode()) {
                            case 200:
                                mView.getSupplyPage(supplyPageBean);
                                break;
                            case 400:
                                ToastUtils.show(supplyPageBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(supplyPageBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(supplyPageBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(supplyPageBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        if (e instanceof ConnectException
                                || e instanceof NetworkErrorException
                                || e instanceof UnknownHostException) {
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
     * Loads the pay-type list without a user argument; getPayType returns the same PayTypeBean
     * type but takes a userId and routes codes differently.
     */
    @Override
    public void getTypeMethon() {
        if (!isViewAttached()) return;
        model.getTypeMethon()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<PayTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(PayTypeBean payTypeBean) {
                        // The code is compared with equals, so getCode returns an object here and
                        // 200 is autoboxed for the comparison. Either branch gives the view the
                        // bean, so the view receives every reply and must check the code itself.
                        if (payTypeBean.getCode().equals(200)) {
                            mView.getTypeMethon(payTypeBean);
                        } else {
                            mView.getTypeMethon(payTypeBean);
                        }
                    }

                    // A failure here hides the loading indicator and is reported through
                    // NetErrorException.apiError, as in getUserMoneyData.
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
     * Loads a page of orders and picks the endpoint by ustatus. 0 calls getAllOrderPayInfo without
     * status, 1 calls getOrderPayInfo with status, and any other value, such as 2 or -1, calls
     * getOrderPayInfosell with status. A 200 reply from any of the three reaches the same
     * mView.getOrderPayInfo, so the callback does not show which endpoint answered.
     */
    @Override
    public void getOrderPayInfo(String userId, String status, int page, int pageSize, int ustatus) {
        if (!isViewAttached()) return;
        // status is logged before the branch, so it appears in the log even when ustatus is 0 and
        // the value is not sent.
        LogUtils.e("orderstatus"+status);
        if (ustatus==0){
            model.getAllOrderPayInfo(userId, page, pageSize)
                    .compose(RxScheduler.Obs_io_main())
                    .to(mView.bindAutoDispose())
                    .subscribe(new Observer<OrderInfoBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mView.showLoading();
                        }

                        @Override
                        public void onNext(OrderInfoBean orderInfoBean) {
                            // 200 passes the orders to the view. 401 sends msg to mView.onError
                            // and also logs it, while 500, 404 and 400 are only logged, so for
                            // those the view sees nothing beyond the loading indicator going away.
                            switch (orderInfoBean.getCode()) {
                                case 200:
                                    mView.getOrderPayInfo(orderInfoBean);
                                    break;
                                case 401:
                                    mView.onError(orderInfoBean.getMsg());
                                    LogUtils.v(orderInfoBean.getMsg());
                                    break;
                                case 500:
                                    LogUtils.v(orderInfoBean.getMsg());
                                    break;
                                case 404:
                                    LogUtils.v(orderInfoBean.getMsg());
                                    break;
                                case 400:
                                    LogUtils.v("oooooooo"+orderInfoBean.getMsg());
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.dismissLoading();
                            if (e instanceof ConnectException
                                    || e instanceof NetworkErrorException
                                    || e instanceof UnknownHostException) {
                                ToastUtils.show("请检查您的网络状态！");
                            } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                                ToastUtils.show("请求超时！");
                            } else {
                                mView.onError(e.getMessage());
                            }
                            // This log line follows the branches, so each error is logged whether
                            // it ended in a toast or in mView.onError.
                            LogUtils.e("qqqqqqq:onError:" + e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            mView.dismissLoading();
                        }
                    });
        }  else if (ustatus==1){
            // With ustatus 1 the status filter is forwarded. The observer below handles codes and
            // errors as the branch above does, apart from the text of the 400 log line.
            model.getOrderPayInfo(userId, status, page, pageSize)
                    .compose(RxScheduler.Obs_io_main())
                    .to(mView.bindAutoDispose())
                    .subscribe(new Observer<OrderInfoBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mView.showLoading();
                        }

                        @Override
                        public void onNext(OrderInfoBean orderInfoBean) {
                            switch (orderInfoBean.getCode()) {
                                case 200:
                                    mView.getOrderPayInfo(orderInfoBean);
                                    break;
                                case 401:
                                    mView.onError(orderInfoBean.getMsg());
                                    LogUtils.v(orderInfoBean.getMsg());
                                    break;
                                case 500:
                                    LogUtils.v(orderInfoBean.getMsg());
                                    break;
                                case 404:
                                    LogUtils.v(orderInfoBean.getMsg());
                                    break;
                                case 400:
                                    LogUtils.v("ddddddddddd1111"+orderInfoBean.getMsg());
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.dismissLoading();
                            if (e instanceof ConnectException
                                    || e instanceof NetworkErrorException
                                    || e instanceof UnknownHostException) {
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
        }else {
            // Any ustatus other than 0 or 1 ends here, so an unexpected value still sends a
            // request, to getOrderPayInfosell.
            model.getOrderPayInfosell(userId, status, page, pageSize)
                    .compose(RxScheduler.Obs_io_main())
                    .to(mView.bindAutoDispose())
                    .subscribe(new Observer<OrderInfoBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mView.showLoading();
                        }

                        @Override
                        public void onNext(OrderInfoBean orderInfoBean) {
                            switch (orderInfoBean.getCode()) {
                                case 200:
                                    mView.getOrderPayInfo(orderInfoBean);
                                    break;
                                case 401:
                                    mView.onError(orderInfoBean.getMsg());
                                    LogUtils.v(orderInfoBean.getMsg());
                                    break;
                                case 500:
                                    LogUtils.v(orderInfoBean.getMsg());
                                    break;
                                case 404:
                                    LogUtils.v(orderInfoBean.getMsg());
                                    break;
                                case 400:
                                    LogUtils.v("ddddddddddd1111"+orderInfoBean.getMsg());
                                    break;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Of the three branches, only this one logs the error before hiding
                            // loading; the classification after it is the same in all of them.
                            LogUtils.v("订单的服务器异常--" + e.getMessage());
                            mView.dismissLoading();
                            if (e instanceof ConnectException
                                    || e instanceof NetworkErrorException
                                    || e instanceof UnknownHostException) {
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

    }
    /**
     * Handles responses as the order-list branches do, but the query comes from map and a 200
     * reply goes to mView.getWarehouseOrderPage instead of getOrderPayInfo.
     */
    @Override
    public void getWarehouseOrderPage(String userId, Map<String, String> map) {
        if (!isViewAttached()) return;
        model.getWarehouseOrderPage(userId, map)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<OrderInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(OrderInfoBean orderInfoBean) {
                        // 401 is the only non-success code passed to the view, through
                        // mView.onError; 500, 404 and 400 are only logged, and unlisted codes do
                        // nothing.
                        switch (orderInfoBean.getCode()) {
                            case 200:
                                mView.getWarehouseOrderPage(orderInfoBean);
                                break;
                            case 401:
                                mView.onError(orderInfoBean.getMsg());
                                LogUtils.v(orderInfoBean.getMsg());
                                break;
                            case 500:
                                LogUtils.v(orderInfoBean.getMsg());
                                break;
                            case 404:
                                LogUtils.v(orderInfoBean.getMsg());
                                break;
                            case 400:
                                LogUtils.v("ddddddddddd1111"+orderInfoBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.v("订单的服务器异常--" + e.getMessage());
                        mView.dismissLoading();
                        if (e instanceof ConnectException
                                || e instanceof NetworkErrorException
                                || e instanceof UnknownHostException) {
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
     * Submits payment for orderId with the caller-built formBody and reads the reply as a
     * PayOrderBean. Unlike the other requests, errors outside the network and timeout groups go to
     * mView.onOrderError rather than mView.onError.
     */
    @Override
    public void getPayOrder(String orderId, RequestBody formBody) {
        if (!isViewAttached()) return;
        model.getPayOrder(orderId, formBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<PayOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(PayOrderBean orderBean) {
                        // Codes 200, 400, 401, 409 and 410 all reach mView.getPayOrder, so the view
                        // has to branch on the code itself. 404 and 500 are only logged, and the
                        // view gets no callback for them.
                        switch (orderBean.getCode()) {
                            case 200:
                                mView.getPayOrder(orderBean);
                                break;
                            case 401:
                                mView.getPayOrder(orderBean);
                                LogUtils.v(orderBean.getMsg());
                                break;
                            // Only this switch handles 409 and 410, and they are forwarded like
                            // 401, with msg logged after the view call.
                            case 410:
                                mView.getPayOrder(orderBean);
                                LogUtils.v(orderBean.getMsg());
                                break;
                            case 409:
                                mView.getPayOrder(orderBean);
                                LogUtils.v(orderBean.getMsg());
                                break;
                            case 500:
                                LogUtils.v(orderBean.getMsg());
                                break;
                            case 404:
                                LogUtils.v(orderBean.getMsg());
                                break;
                            case 400:
                                mView.getPayOrder(orderBean);
                                LogUtils.v("ddddddddddd1111"+orderBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.v("订单的服务器异常--" + e.getMessage());
                        mView.dismissLoading();
                        // After mView.dismissLoading, the presenter's own dismissLoading is also
                        // called; no other handler in this class calls it.
                        dismissLoading();
                        if (e instanceof ConnectException
                                || e instanceof NetworkErrorException
                                || e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
                            ToastUtils.show("请求超时！");
                        } else {
                            // Errors that are neither network nor timeout reach onOrderError, so
                            // the view receives a failed payment on a different callback from the
                            // one used for failures elsewhere.
                            mView.onOrderError(e.getMessage());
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
     * Posts formBody to activate orderId. A 200 reply goes to mView.getOrderActivate, while 401,
     * 500, 404 and 400 are only logged, with no toast and no view call.
     */
    @Override
    public void getOrderActivate(String orderId, RequestBody formBody) {
        if (!isViewAttached()) return;
        model.getOrderActivate(orderId, formBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<OrderReceicedBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(OrderReceicedBean orderReceicedBean) {
                        switch (orderReceicedBean.getCode()) {
                            case 200:
                                mView.getOrderActivate(orderReceicedBean);
                                break;
                            case 401:
                                LogUtils.v(orderReceicedBean.getMsg());
                                break;
                            case 500:
                                LogUtils.v(orderReceicedBean.getMsg());
                                break;
                            case 404:
                                LogUtils.v(orderReceicedBean.getMsg());
                                break;
                            case 400:
                                LogUtils.v("ddddddddddd1111"+orderReceicedBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.v("确认激活--" + e.getMessage());
                        mView.dismissLoading();
                        // The throwable is not classified here, so a timeout or a lost connection
                        // reaches the view through mView.onError as its raw message instead of a
                        // toast. getCancelOrder and getPayType handle errors the same way.
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Cancels orderId using formBody. 200 goes to mView.getCancelOrder, 400 shows the server
     * message as a toast and logs it, and 401, 500 and 404 are only logged.
     */
    @Override
    public void getCancelOrder(String orderId, RequestBody formBody) {
        if (!isViewAttached()) return;
        model.getCancelOrder(orderId, formBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean exitLoginBean) {
                        switch (exitLoginBean.getCode()) {
                            case 200:
                                mView.getCancelOrder(exitLoginBean);
                                break;
                            case 401:
                                LogUtils.v(exitLoginBean.getMsg());
                                break;
                            case 500:
                                LogUtils.v(exitLoginBean.getMsg());
                                break;
                            case 404:
                                LogUtils.v(exitLoginBean.getMsg());
                                break;
                            case 400:
                                // 400 is the only code here the user sees, as a toast of msg; the
                                // same text is then logged with a prefix.
                                ToastUtils.show(exitLoginBean.getMsg());
                                LogUtils.v("ddddddddddd1111"+exitLoginBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.v("取消订单--" + e.getMessage());
                        mView.dismissLoading();
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Loads pay types for userId. The log line is written before the request is built, so each
     * call is marked in the log even if the request later fails.
     */
    @Override
    public void getPayType(String userId) {
        if (!isViewAttached()) return;
        LogUtils.v("type--------------");
        model.getPayType(userId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<PayTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(PayTypeBean baseBean) {
                        // Only 200 calls the view. Each listed non-200 code, 409 included, toasts
                        // and logs msg, so a 409 reply shows its message once and calls no view
                        // method, while a code outside the switch does nothing.
                        switch (baseBean.getCode()) {
                            case 200:
                                mView.getPayType(baseBean);
                                break;
                            case 401:
                                ToastUtils.show(baseBean.getMsg());
                                LogUtils.v(baseBean.getMsg());
                                break;
                            case 409:
                                ToastUtils.show(baseBean.getMsg());
                                LogUtils.v(baseBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(baseBean.getMsg());
                                LogUtils.v(baseBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(baseBean.getMsg());
                                LogUtils.v(baseBean.getMsg());
                                break;
                            case 400:
                                ToastUtils.show(baseBean.getMsg());
                                LogUtils.v(baseBean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.v("支付类型订单的服务器异常--" + e.getMessage());
                        mView.dismissLoading();
                        mView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Requests the RedBaoBean for userId. Like getTypeMethon and getUserMoneyData, every reply
     * reaches the view whatever its code.
     */
    @Override
    public void getClPayment(String userId) {
        if (!isViewAttached()) return;
        model.getClPayment(userId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<RedBaoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(RedBaoBean payTypeBean) {
                        // The code is compared with == here rather than equals. Both branches make
                        // the same view call, so the outcome is the same for any code.
                        if (payTypeBean.getCode() == 200) {
                            mView.getClPayment(payTypeBean);
                        } else {
                            mView.getClPayment(payTypeBean);
                        }
                    }

                    // A failure here hides the loading indicator and is reported through
                    // NetErrorException.apiError, as in getUserMoneyData.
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
     * Fetches money data for userId and tickId. tickId is forwarded to the model without checks,
     * and the reply reaches mView.getUserMoneyData on either branch.
     */
    @Override
    public void getUserMoneyData(String userId, String tickId) {
        if (!isViewAttached()) return;
        model.getUserMoneyData(userId,tickId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserMoneyDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(UserMoneyDataBean moneyDataBean) {
                        if (moneyDataBean.getCode().equals(200)) {
                            mView.getUserMoneyData(moneyDataBean);
                        } else {
                            mView.getUserMoneyData(moneyDataBean);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // Failures go to NetErrorException.apiError together with the view, the
                        // same path used by getTypeMethon, getClPayment and getClUserInfo instead
                        // of the inline network and timeout split.
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getClUserInfo(String userId) {
        if (!this.isViewAttached()) return;
        this.model.getClUserInfo(userId).compose(RxScheduler.Obs_io_main()).to(this.mView.bindAutoDispose()).subscribe(new Observer<ClUserInfo>() {
            public void onSubscribe(Disposable disposable) {
                mView.showLoading();
            }

            public void onNext(ClUserInfo baseBean) {
                // 200 is the last case, so ending it without a break falls through to nothing.
                // Only 200 calls the view, and the four other listed codes are logged.
                switch (baseBean.getCode()) {
                    case 401:
                        LogUtils.v(baseBean.getMsg());
                        break;
                    case 500:
                        LogUtils.v(baseBean.getMsg());
                        break;
                    case 404:
                        LogUtils.v(baseBean.getMsg());
                        break;
                    case 400:
                        LogUtils.v(baseBean.getMsg());
                        break;
                    case 200:
                        mView.getClUserInfo(baseBean);
                }

            }

            public void onError(Throwable e) {
                // The message is logged before loading is hidden and before apiError reports the
                // throwable to the view.
                LogUtils.v("获取用户钱包数据--" + e.getMessage());
                mView.dismissLoading();
                NetErrorException.apiError(e, mView);
            }

            public void onComplete() {
                mView.dismissLoading();
            }
        });
    }

}
