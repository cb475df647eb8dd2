/*
 * Turns each contract request into one subscription on the Observable from OrderPayModel and
 * routes its outcome to the view through mView, which BasePresenter provides. Every method runs
 * the same sequence: showLoading in onSubscribe, the reply in onNext, then dismissLoading in
 * onError or onComplete. Because onComplete follows onNext, view callbacks run while loading is
 * still showing. Most methods forward only code 200 and toast the msg otherwise; the order list
 * also sends 401 to onError, and the SMS step also forwards 400. Throwables go to
 * NetErrorException.apiError, except in getPayOrder, which maps them itself.
 */
package com.ralmelor.android.pay.mvp.presenter;

import android.accounts.NetworkErrorException;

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
import com.ralmelor.android.pay.mvp.contract.OrderPayContract;
import com.ralmelor.android.pay.mvp.model.OrderPayModel;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import okhttp3.RequestBody;

/**
 * Presenter of the order lists (PayInfoActivity's tabs), the pay result screen OrderPayActivity
 * and the supply OrderPayInfoActivity. Every request returns at once when no view is attached, runs
 * through RxScheduler.Obs_io_main and bindAutoDispose, shows loading on subscribe and hides it on
 * the terminal event. Replies the screens check themselves reach them whatever their code; the
 * others reach them on 200 and show the server message otherwise.
 */
public class OrderPayPresenter extends BasePresenter<OrderPayContract.View> implements OrderPayContract.OrderPayPresenter {

    /**
     * One model per presenter, created with it. OrderPayModel has no fields, so sharing it across
     * every request carries no state between them.
     */
    private OrderPayContract.OrderPayModel model = new OrderPayModel();

    /**
     * type picks the list: 0 every order (status is not sent), 1 the orders of status, any other
     * value the recycle orders of status. All three answer through getOrderPayInfo; 401 is an
     * expired login and goes to onError.
     */
    @Override
    public void getOrderPayInfo(String token, String status, int current, int size, int type) {
        // Checked only when the call starts. The callbacks below use mView later without testing
        // attachment again.
        if (!isViewAttached()) return;
        // Logs status even for type 0, where it is not sent.
        LogUtils.e("orderstatus" + status);
        Observable<OrderInfoBean> observable;
        // Worked example: type 2 with status "3" fails both tests, so the else branch asks the
        // sell endpoint for status "3". Type 0 with status "3" ignores the status entirely.
        if (type == 0) {
            observable = model.getAllOrderPayInfo(token, current, size);
        } else if (type == 1) {
            observable = model.getOrderPayInfo(token, status, current, size);
        } else {
            observable = model.getOrderPayInfosell(token, status, current, size);
        }
        // The three branches share one Observer, so every list reply, whichever endpoint it came
        // from, is delivered through the view's getOrderPayInfo.
        observable
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<OrderInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown before the request runs and hidden only in onError or
                        // onComplete. A view callback made in onNext therefore runs with loading
                        // still visible.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(OrderInfoBean bean) {
                        // 401 is kept apart from other failure codes so the view reacts to an
                        // expired login through onError instead of a toast. Only this list request
                        // makes that split.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getOrderPayInfo(bean);
                                break;
                            case 401:
                                mView.onError(bean.getMsg());
                                break;
                            default:
                                // Any other code, such as 500, shows the server msg, and the view
                                // receives no getOrderPayInfo call for that page.
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is terminal, so onComplete will not follow. This is the only
                        // place loading ends on failure.
                        mView.dismissLoading();
                        // Transport and parse failures are mapped by NetErrorException.apiError,
                        // separately from the server codes handled in onNext.
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        // Ends loading after a reply, whatever code it carried.
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getCancelOrder(String token, RequestBody body) {
        if (!isViewAttached()) return;
        model.getCancelOrder(token, body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean bean) {
                        // Only 200 reaches the screen. A 400 reply, for example, shows its msg as
                        // a toast, and the view's getCancelOrder never runs.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getCancelOrder(bean);
                                break;
                            default:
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

    @Override
    public void getOrderReceived(String token, RequestBody body) {
        if (!isViewAttached()) return;
        // Same shape as getCancelOrder: the body is the caller's, and only a 200 reply reaches the
        // view.
        model.getOrderReceived(token, body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<OrderReceicedBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(OrderReceicedBean bean) {
                        // A failure code gives a toast but no view callback, so the screen is
                        // never told receipt was refused.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getOrderReceived(bean);
                                break;
                            default:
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

    @Override
    public void getOrderActivate(String token, RequestBody body) {
        if (!isViewAttached()) return;
        // Activation replies with OrderReceicedBean like confirm receipt, but the view hears of it
        // through its own getOrderActivate callback.
        model.getOrderActivate(token, body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<OrderReceicedBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(OrderReceicedBean bean) {
                        // As with confirm receipt, a non-200 reply is shown only as a toast.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getOrderActivate(bean);
                                break;
                            default:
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

    /**
     * Ships the goods of an order line; the screens pass type "1".
     */
    @Override
    public void getSendConsignment(String token, String orderDetailId, String goodsNum, String orderNo, String type) {
        if (!isViewAttached()) return;
        // type is forwarded untouched; the method name does not force shipping.
        model.getSendConsignment(token, orderDetailId, goodsNum, orderNo, type)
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
                                // Delivered to getSendConsignment rather than
                                // getRebackConsignment, so the screen can tell which action
                                // finished even though both use one endpoint.
                                mView.getSendConsignment(bean);
                                break;
                            default:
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

    /**
     * Recycles the goods of an order line; the screens pass type "2".
     */
    @Override
    public void getRebackConsignment(String token, String orderDetailId, String goodsNum, String orderNo, String type) {
        if (!isViewAttached()) return;
        // Same request as getSendConsignment; the difference lies in the type the caller passes
        // and in which view callback fires.
        model.getRebackConsignment(token, orderDetailId, goodsNum, orderNo, type)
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
                                // A 200 reply reaches the recycle callback only, keeping the ship
                                // and recycle outcomes apart on the screen.
                                mView.getRebackConsignment(bean);
                                break;
                            default:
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

    /**
     * The screens switch on the code themselves (409 asks for the pay password), so every reply is
     * passed on. A failed request goes to onOrderError.
     */
    @Override
    public void getPayOrder(String token, RequestBody body) {
        if (!isViewAttached()) return;
        model.getPayOrder(token, body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<PayOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(PayOrderBean bean) {
                        // There is no switch, so no toast is shown for a failure code. Every code,
                        // whether 200 or not, reaches the screen, and loading stays up until
                        // onComplete.
                        mView.getPayOrder(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // Network-level failures get a fixed toast and never reach onOrderError.
                        // For example, an UnknownHostException shows the network message.
                        if (e instanceof ConnectException
                                || e instanceof NetworkErrorException
                                || e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof TimeoutException
                                || e instanceof SocketTimeoutException) {
                            // Both timeout types share one toast and likewise skip onOrderError.
                            ToastUtils.show("请求超时！");
                        } else {
                            // Any other throwable passes its message to the screen instead of
                            // going through NetErrorException.apiError. getMessage may return null
                            // for exceptions built without a message.
                            mView.onOrderError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getPayType(String token) {
        if (!isViewAttached()) return;
        model.getPayType(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<PayTypeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(PayTypeBean bean) {
                        // Unlike getTypeMethon below, this request sends the token and filters on
                        // 200, so the view only ever sees successful pay-type lists.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getPayType(bean);
                                break;
                            default:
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

    @Override
    public void getUserInfo(String token) {
        if (!isViewAttached()) return;
        // The reply reaches the view only when its code is 200.
        model.getUserInfo(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(UserInfoBean bean) {
                        // A failure code shows its msg, and the view's getUserInfo is skipped, so
                        // any fields filled from it stay as they were before the call.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getUserInfo(bean);
                                break;
                            default:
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

    @Override
    public void getBankList(String token, int page, int pageSize) {
        if (!isViewAttached()) return;
        // page and pageSize go to the model as given. A 200 reply reaches getBankList however many
        // cards it lists, including none.
        model.getBankList(token, page, pageSize)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BankCardListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BankCardListBean bean) {
                        // Any non-200 code only toasts its msg; the bank-card callback is not
                        // called.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getBankList(bean);
                                break;
                            default:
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

    /**
     * The screens check the code themselves, so every reply is passed on.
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
                    public void onNext(PayTypeBean bean) {
                        // No switch: a failure code reaches the screen as well, and no toast comes
                        // from this class.
                        mView.getTypeMethon(bean);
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
     * key names the member-card payment label; the reply is passed on whatever its code.
     */
    @Override
    public void getClPayment(String key) {
        if (!isViewAttached()) return;
        // key selects the label to fetch. Unlike most requests here, no token is sent.
        model.getClPayment(key)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<RedBaoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(RedBaoBean bean) {
                        // Passed on unchecked, so the screen must read the code itself before
                        // using the label.
                        mView.getClPayment(bean);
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
     * The screens check the code themselves, so every reply is passed on.
     */
    @Override
    public void getUserMoneyData(String token, String ownerId) {
        if (!isViewAttached()) return;
        // ownerId travels with the token, and the reply is not filtered here.
        model.getUserMoneyData(token, ownerId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserMoneyDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(UserMoneyDataBean bean) {
                        // Delivered whatever its code, so a failure reply arrives in the same
                        // callback as a success.
                        mView.getUserMoneyData(bean);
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
     * The screens check the code themselves, so every reply is passed on.
     */
    @Override
    public void getClUserInfo(String token) {
        if (!isViewAttached()) return;
        // The only input is the token; the member-card reply is forwarded without a code check.
        model.getClUserInfo(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ClUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ClUserInfo bean) {
                        // A non-200 reply reaches getClUserInfo just like a 200 one.
                        mView.getClUserInfo(bean);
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
     * Both a confirmed (200) and a refused (400) SMS step reach the screen.
     */
    @Override
    public void getpayConfirm2Step(String token, RequestBody body) {
        if (!isViewAttached()) return;
        model.getpayConfirm2Step(token, body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean bean) {
                        // Worked example: 400 falls through to the same branch as 200, so a
                        // refused step reaches the screen. Any other code, such as 500, only
                        // toasts its msg.
                        switch (bean.getCode()) {
                            case 200:
                            case 400:
                                mView.getpayConfirm2Step(bean);
                                break;
                            default:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // Failures here go through apiError rather than getPayOrder's own mapping,
                        // so onOrderError is not called from this step.
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }
}
