/*
 * Sends each confirm-order request through the one shared model and routes its single reply to the
 * view callback of the same name. A request starts only while a view is attached. The loading
 * indicator is shown on subscribe and hidden once, by whichever terminal event arrives. Replies
 * are routed in four ways: passed on whole; passed on only for 200, with other codes toasted;
 * split three ways for the order preview; or accepted for both 200 and 400 in the SMS pay step.
 * Failed requests go to NetErrorException.apiError, except the pay request, which sorts its own
 * errors.
 */
package com.ralmelor.android.order.mvp.presenter;

import android.accounts.NetworkErrorException;

import com.ralmelor.android.cart.bean.CartUpdateBean;
import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.order.bean.ComfirmOrderBean;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.order.bean.SubmitPayBean;
import com.ralmelor.android.order.bean.SupplyWarehouseBean;
import com.ralmelor.android.order.mvp.contract.ComfirmOrderContract;
import com.ralmelor.android.order.mvp.model.ComfirmOrderModel;
import com.ralmelor.android.pay.bean.UserMoneyDataBean;
import com.ralmelor.android.supplychain.bean.SupplyPageBean;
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

import org.json.JSONObject;

/**
 * Presenter of the confirm order screens (ComfirmOrderActivity and the supply PaymentOrderActivity).
 * Every request returns at once when no view is attached, runs through RxScheduler.Obs_io_main and
 * bindAutoDispose, shows loading on subscribe and hides it on the terminal event. Replies the
 * screens check themselves (pay types, balances, submit, pay) reach them whatever their code; the
 * others reach them on 200 and show the server message otherwise.
 */
public class ComfirmOrderPresenter extends BasePresenter<ComfirmOrderContract.View> implements ComfirmOrderContract.ComfirmOrderPresenter {

    /**
     * Created with the presenter and shared by all the request methods. Each method only builds a
     * chain on what the model returns, so replacing the model changes the data source without
     * touching the routing.
     */
    private ComfirmOrderContract.ComfirmOrderModel model = new ComfirmOrderModel();

    /**
     * Wraps a JSON body for the requests; the screens call it for the preview and the cart update.
     */
    public RequestBody getRequestBody(JSONObject jsonObject) {
        // Delegates unchanged to Utils.getRequestBody and reads no presenter state, so it works
        // whether or not a view is attached.
        return Utils.getRequestBody(jsonObject);
    }

    @Override
    public void getUserInfo(String token) {
        // The chain below reads mView at once (bindAutoDispose, showLoading), so no request is
        // built while no view is attached.
        if (!isViewAttached()) return;
        model.getUserInfo(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs before the reply can arrive, so the indicator stays up for the
                        // whole wait.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(UserInfoBean bean) {
                        // getCode() returns a boxed Integer that the switch unboxes. A 200 passes
                        // the bean on; any other code, such as 500, shows the server's msg as a
                        // toast, and the view gets no getUserInfo call.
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
                        // Hidden here as well because RxJava sends onError instead of onComplete;
                        // without this line the indicator would stay up after a failure.
                        mView.dismissLoading();
                        // apiError receives the view so it can report the failure there; none of
                        // the view's success callbacks run in this case.
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        // Reached after onNext on success; besides onError, this is the only place
                        // the indicator is hidden.
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getBankList(String token, int pageNum, int pageSize) {
        if (!isViewAttached()) return;
        // pageNum and pageSize pass through unchanged. The presenter keeps no paging state, so the
        // screen must track which page it asked for.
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
                                // Only a 200 reply reaches getBankList; on a refused page the
                                // screen's list gets no call and stays as it was.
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

    @Override
    public void getSupplyWarehouseConfig() {
        if (!isViewAttached()) return;
        // Sends no token, unlike most requests here.
        model.getSupplyWarehouseConfig()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<SupplyWarehouseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(SupplyWarehouseBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                // On any other code the view receives no config object at all,
                                // only the toast.
                                mView.getSupplyWarehouseConfig(bean);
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
    public void getSupplyPage(String token, Map<String, String> map) {
        if (!isViewAttached()) return;
        // The map goes to the model unchanged; the presenter adds no keys of its own.
        model.getSupplyPage(token, map)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<SupplyPageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(SupplyPageBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getSupplyPage(bean);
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
     * The screen checks the code itself, so every reply is passed on.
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
                        // getTypeMethon and getPayType both yield a PayTypeBean. This one forwards
                        // every code, while getPayType forwards only 200, so the choice between
                        // them decides who handles a refusal.
                        mView.getTypeMethon(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        // Reached once the single reply has been forwarded, whatever its code.
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * token here is the key of the member-card payment label, not the user's token.
     */
    @Override
    public void getClPayment(String token) {
        if (!isViewAttached()) return;
        model.getClPayment(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<RedBaoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(RedBaoBean bean) {
                        // Forwarded with any code, like getTypeMethon, so checking the RedBaoBean
                        // is left to the screen.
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
     * PaywayUtils.setUserMoney checks the code and hides the balances on anything but 200.
     */
    @Override
    public void getUserMoneyData(String token, String userId) {
        if (!isViewAttached()) return;
        model.getUserMoneyData(token, userId)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserMoneyDataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(UserMoneyDataBean bean) {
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

    @Override
    public void getClUserInfo(String token) {
        if (!isViewAttached()) return;
        // Uses the login token; the reply type is ClUserInfo, not the UserInfoBean of getUserInfo.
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
                        // Routed like getUserInfo: only 200 reaches the screen and other codes are
                        // toasted.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getClUserInfo(bean);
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
     * A refused preview goes to getOrderComfirmError, which closes the screen; 401 is an expired
     * login and goes to onError.
     */
    @Override
    public void getOrderComfirm(String token, RequestBody body) {
        if (!isViewAttached()) return;
        model.getOrderComfirm(token, body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ComfirmOrderBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ComfirmOrderBean bean) {
                        // Splits three ways. For example, code 200 shows the preview; 401 reaches
                        // onError with msg; 403 or 500 fall to default and reach
                        // getOrderComfirmError with their msg.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getOrderComfirm(bean);
                                break;
                            case 401:
                                mView.onError(bean.getMsg());
                                break;
                            default:
                                mView.getOrderComfirmError(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // Failed requests still go through apiError, so getOrderComfirmError is
                        // reached only by server replies, never by a request that did not
                        // complete.
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * The result goes to onUpdateSuccess, which asks for the preview again.
     */
    @Override
    public void getCartUpadet(String token, RequestBody body) {
        if (!isViewAttached()) return;
        model.getCartUpadet(token, body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<CartUpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(CartUpdateBean bean) {
                        // A refused update toasts msg and skips onUpdateSuccess, so the preview is
                        // not asked for again and keeps its old numbers.
                        switch (bean.getCode()) {
                            case 200:
                                mView.onUpdateSuccess(bean);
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
     * The screen reads the order number and then checks the code itself, so every reply is passed on.
     */
    @Override
    public void getOrderSubmit(String token, RequestBody body) {
        if (!isViewAttached()) return;
        model.getOrderSubmit(token, body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<SubmitPayBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(SubmitPayBean bean) {
                        // Handed over with no code check, so a refused submit arrives here in the
                        // same callback as an accepted one.
                        mView.getOrderSubmit(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // A failed submit still goes through apiError; only the pay request below
                        // sorts its own failures.
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * The screen switches on every code (200, 400, 401, 404, 409 for the pay password, 410, 500),
     * so every reply is passed on. A failed request goes to onOrderError.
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
                        mView.getPayOrder(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissed before the branches below, so none of them leaves the
                        // indicator up.
                        mView.dismissLoading();
                        // Connection refusal, a network error or an unresolved host are toasted as
                        // a network problem and not passed to the view, so onOrderError is not
                        // called for them.
                        if (e instanceof ConnectException
                                || e instanceof NetworkErrorException
                                || e instanceof UnknownHostException) {
                            ToastUtils.show("请检查您的网络状态！");
                        } else if (e instanceof TimeoutException
                                || e instanceof SocketTimeoutException) {
                            // Reached by either java.util.concurrent.TimeoutException or
                            // SocketTimeoutException. For example, a socket timeout while waiting
                            // for the pay reply shows this toast and stops here.
                            ToastUtils.show("请求超时！");
                        } else {
                            // Any other failure, such as a reply that cannot be parsed, reaches
                            // onOrderError with the exception's message, which is null when the
                            // exception carries none.
                            mView.onOrderError(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onNext has already run by now, so the indicator is hidden only after
                        // getPayOrder has returned.
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Both a confirmed (200) and a refused (400) SMS step reach the screen, which shows the result.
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
                        // Case 200 falls through to 400, so both reach the screen; any other code,
                        // for example 401, only shows msg as a toast.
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
                        NetErrorException.apiError(e, mView);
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
        // Sends the login token, whereas getTypeMethon sends none.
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
                        // Other codes show msg as a toast and leave the view without pay types.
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
}
