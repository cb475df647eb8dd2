/*
 * Implements the model side of the contract as a thin pass-through. Each method calls
 * RetrofitClient.getInstance().getApi() and returns that API method's Observable unchanged. No
 * method adds a scheduler, error handling or caching, so threading and error routing are left to
 * whoever subscribes. Some methods map to API methods with different names, so a change to the API
 * interface may need a rename here that is not obvious.
 */
package com.ralmelor.android.supplychain.order.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.pay.bean.OrderInfoBean;
import com.ralmelor.android.pay.bean.OrderReceicedBean;
import com.ralmelor.android.pay.bean.UserMoneyDataBean;
import com.ralmelor.android.supplychain.bean.SupplyPageBean;
import com.ralmelor.android.supplychain.order.mvp.contract.OrderSupplyPayContract;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class OrderSupplyPayModel implements OrderSupplyPayContract.OrderSupplyPayModel {
    @Override
    public io.reactivex.rxjava3.core.Observable<OrderReceicedBean> getOrderActivate(String accessToken, RequestBody body) {
        // The client is looked up again on every call rather than kept in a field, so every method
        // uses whatever instance getInstance returns at the time of the call.
        return RetrofitClient.getInstance().getApi().getOrderActivate(accessToken, body);
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<PayOrderBean> getPayOrder(String accessToken, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPayOrder(accessToken, body);
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<OrderInfoBean> getOrderPayInfo(String accessToken, String status, int current, int size) {
        // This forwards to the API method named getPayOrderInfo, with the name parts swapped. The
        // ints go on as current and size in the same order they arrive.
        return RetrofitClient.getInstance().getApi().getPayOrderInfo(accessToken, status, current, size);
    }
    @Override
    public io.reactivex.rxjava3.core.Observable<OrderInfoBean> getOrderPayInfosell(String accessToken, String status, int current, int size) {
        // This goes to getPayOrderInfosell, the API counterpart kept separate from getPayOrderInfo
        // above.
        return RetrofitClient.getInstance().getApi().getPayOrderInfosell(accessToken, status, current, size);
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<OrderInfoBean> getAllOrderPayInfo(String accessToken, int current, int size) {
        // This is the only list query with no status argument; only the page and size are
        // forwarded.
        return RetrofitClient.getInstance().getApi().getAllPayOrderInfo(accessToken, current, size);
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<ExitLoginBean> getCancelOrder(String accessToken, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getCancelOrder(accessToken, body);
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<PayTypeBean> getPayType(String accessToken) {
        return RetrofitClient.getInstance().getApi().getPayType(accessToken);
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<UserInfoBean> getUserInfo(String accessToken) {
        return RetrofitClient.getInstance().getApi().getUserInfo(accessToken);
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<BankCardListBean> getBankList(String accessToken, int current, int size) {
        return RetrofitClient.getInstance().getApi().getBankList(accessToken, current, size);
    }
        //代发货
    @Override
    public Observable<OrderInfoBean> getWarehouseOrderPage(String accessToken, Map<String, String> map) {
        // The map goes to the API unchanged, so the caller is responsible for the field names and
        // the paging keys.
        return RetrofitClient.getInstance().getApi().getWarehouseOrderPage(accessToken, map);
    }

    @Override
    public Observable<SupplyPageBean> getSupplyPage(String accessToken, Map<String, String> map) {
        // This is the same pass-through as the warehouse query, with the caller's map as the whole
        // query.
        return RetrofitClient.getInstance().getApi().getSupplyPage(accessToken, map);
    }

    @Override
    public Observable<PayTypeBean> getTypeMethon() {
        // This is the only method here that sends no token.
        return RetrofitClient.getInstance().getApi().getTypeMethon();
    }
    @Override
    public io.reactivex.rxjava3.core.Observable<RedBaoBean> getClPayment(String accessToken) {
        // The contract calls this getClPayment, but it forwards to the API's getRedBao with the
        // token only.
        return RetrofitClient.getInstance().getApi().getRedBao(accessToken);
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<UserMoneyDataBean> getUserMoneyData(String accessToken, String ownerId) {
        // ownerId is forwarded as-is next to the token. The model does not check it for null or
        // empty values.
        return RetrofitClient.getInstance().getApi().getUserMoneyData(accessToken, ownerId);
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<ClUserInfo> getClUserInfo(String accessToken) {
        return RetrofitClient.getInstance().getApi().getClUserInfo(accessToken);
    }

    @Override
    public io.reactivex.rxjava3.core.Observable<ExitLoginBean> getpayConfirm2Step(String accessToken, RequestBody body) {
        // The body is sent without changes, so the caller builds the whole confirm payload.
        return RetrofitClient.getInstance().getApi().getpayConfirm2Step(accessToken, body);
    }

}
