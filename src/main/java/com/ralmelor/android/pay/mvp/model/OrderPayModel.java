/*
 * Supplies the Observables that OrderPayPresenter subscribes to. Each contract method maps to one
 * API call and passes its arguments in the same order. Nothing here subscribes, schedules, or
 * reads a reply code, so threading, loading and code checks are left to the presenter. The three
 * list methods split the order queries across three endpoints. The ship and recycle methods both
 * reach getOrderConsignment and differ only in the type the caller forwards.
 */
package com.ralmelor.android.pay.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.pay.bean.OrderInfoBean;
import com.ralmelor.android.pay.bean.OrderReceicedBean;
import com.ralmelor.android.pay.bean.UserMoneyDataBean;
import com.ralmelor.android.pay.mvp.contract.OrderPayContract;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * Pass-through to the Retrofit API: every method fetches the shared client and returns its
 * Observable unchanged.
 */
public class OrderPayModel implements OrderPayContract.OrderPayModel {
    @Override
    public Observable<OrderInfoBean> getAllOrderPayInfo(String token, int current, int size) {
        // No status is sent, so the presenter's type 0 drops whatever status it was given. current
        // and size are forwarded with no range check.
        return RetrofitClient.getInstance().getApi().getAllPayOrderInfo(token, current, size);
    }

    @Override
    public Observable<OrderInfoBean> getOrderPayInfo(String token, String status, int current, int size) {
        // Reached for presenter type 1. status is sent as the string the caller holds.
        return RetrofitClient.getInstance().getApi().getPayOrderInfo(token, status, current, size);
    }

    @Override
    public Observable<OrderInfoBean> getOrderPayInfosell(String token, String status, int current, int size) {
        // Reached for every presenter type other than 0 or 1, so 2 and -1 both land here.
        return RetrofitClient.getInstance().getApi().getPayOrderInfosell(token, status, current, size);
    }

    @Override
    public Observable<ExitLoginBean> getCancelOrder(String token, RequestBody body) {
        // The body is built by the caller, and its fields are not read here.
        return RetrofitClient.getInstance().getApi().getCancelOrder(token, body);
    }

    @Override
    public Observable<OrderReceicedBean> getOrderReceived(String token, RequestBody body) {
        // Confirm receipt and activate both reply with OrderReceicedBean but use separate
        // endpoints.
        return RetrofitClient.getInstance().getApi().getOrderReceived(token, body);
    }

    @Override
    public Observable<OrderReceicedBean> getOrderActivate(String token, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getOrderActivate(token, body);
    }

    /**
     * Shipping and recycling are one request; type "1" ships, "2" recycles.
     */
    @Override
    public Observable<ExitLoginBean> getSendConsignment(String token, String orderDetailId, String goodsNum, String orderNo, String type) {
        // type is forwarded untouched, so a caller passing "2" here recycles despite the method
        // name.
        return RetrofitClient.getInstance().getApi().getOrderConsignment(token, orderDetailId, goodsNum, orderNo, type);
    }

    @Override
    public Observable<ExitLoginBean> getRebackConsignment(String token, String orderDetailId, String goodsNum, String orderNo, String type) {
        // Same endpoint and argument order as getSendConsignment. Only the caller's type tells the
        // server to recycle.
        return RetrofitClient.getInstance().getApi().getOrderConsignment(token, orderDetailId, goodsNum, orderNo, type);
    }

    @Override
    public Observable<PayOrderBean> getPayOrder(String token, RequestBody body) {
        // Pays an existing order with the caller-built body. The reply goes back unfiltered,
        // because no code is read at this layer.
        return RetrofitClient.getInstance().getApi().getPayOrder(token, body);
    }

    @Override
    public Observable<PayTypeBean> getPayType(String token) {
        return RetrofitClient.getInstance().getApi().getPayType(token);
    }

    @Override
    public Observable<UserInfoBean> getUserInfo(String token) {
        return RetrofitClient.getInstance().getApi().getUserInfo(token);
    }

    @Override
    public Observable<BankCardListBean> getBankList(String token, int page, int pageSize) {
        // page and pageSize are forwarded as given, with no bounds check.
        return RetrofitClient.getInstance().getApi().getBankList(token, page, pageSize);
    }

    @Override
    public Observable<PayTypeBean> getTypeMethon() {
        // Together with getClPayment, this is one of the two calls in this class that send no
        // token.
        return RetrofitClient.getInstance().getApi().getTypeMethon();
    }

    /**
     * Goes to getRedBao on the API, not to a method of the same name.
     */
    @Override
    public Observable<RedBaoBean> getClPayment(String key) {
        // key is the only argument, and no token goes with it.
        return RetrofitClient.getInstance().getApi().getRedBao(key);
    }

    @Override
    public Observable<UserMoneyDataBean> getUserMoneyData(String token, String ownerId) {
        // ownerId is sent alongside the token, and neither is validated here.
        return RetrofitClient.getInstance().getApi().getUserMoneyData(token, ownerId);
    }

    @Override
    public Observable<ClUserInfo> getClUserInfo(String token) {
        return RetrofitClient.getInstance().getApi().getClUserInfo(token);
    }

    @Override
    public Observable<ExitLoginBean> getpayConfirm2Step(String token, RequestBody body) {
        // SMS confirmation step of a bank-card payment, sent as a caller-built body.
        return RetrofitClient.getInstance().getApi().getpayConfirm2Step(token, body);
    }
}
