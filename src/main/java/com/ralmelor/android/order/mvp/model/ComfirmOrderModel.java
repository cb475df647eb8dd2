/*
 * Implements the confirmation model by forwarding each call to the API object from
 * RetrofitClient.getInstance().getApi() and returning its Observable untouched. No threading,
 * retry, caching or error mapping is added here, so subscribers decide where requests run and
 * handle failures themselves. Tokens, request bodies and maps pass through unchanged.
 */
package com.ralmelor.android.order.mvp.model;

import com.ralmelor.android.cart.bean.CartUpdateBean;
import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.order.bean.ComfirmOrderBean;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.order.bean.SubmitPayBean;
import com.ralmelor.android.order.bean.SupplyWarehouseBean;
import com.ralmelor.android.order.mvp.contract.ComfirmOrderContract;
import com.ralmelor.android.pay.bean.UserMoneyDataBean;
import com.ralmelor.android.supplychain.bean.SupplyPageBean;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class ComfirmOrderModel implements ComfirmOrderContract.ComfirmOrderModel {
    /**
     * The API object is looked up on every call rather than stored in a field, so each request
     * uses whatever instance the client returns at that moment.
     */
    @Override
    public Observable<UserInfoBean> getUserInfo(String token) {
        return RetrofitClient.getInstance().getApi().getUserInfo(token);
    }

    /**
     * pageNum and pageSize are not checked here; zero or negative values are forwarded as given.
     */
    @Override
    public Observable<BankCardListBean> getBankList(String token, int pageNum, int pageSize) {
        return RetrofitClient.getInstance().getApi().getBankList(token, pageNum, pageSize);
    }

    @Override
    public Observable<SupplyWarehouseBean> getSupplyWarehouseConfig() {
        return RetrofitClient.getInstance().getApi().getSupplyWarehouseConfig();
    }

    /**
     * The query map is forwarded as is, without copying or filtering in this method.
     */
    @Override
    public Observable<SupplyPageBean> getSupplyPage(String token, Map<String, String> map) {
        return RetrofitClient.getInstance().getApi().getSupplyPage(token, map);
    }

    /**
     * Takes no token and calls the API's getTypeMethon, while getPayType below sends a token to
     * the API's getPayType; both yield PayTypeBean.
     */
    @Override
    public Observable<PayTypeBean> getTypeMethon() {
        return RetrofitClient.getInstance().getApi().getTypeMethon();
    }

    /**
     * The contract name and the API name differ here: getClPayment is served by the API's
     * getRedBao and yields a RedBaoBean.
     */
    @Override
    public Observable<RedBaoBean> getClPayment(String token) {
        return RetrofitClient.getInstance().getApi().getRedBao(token);
    }

    @Override
    public Observable<UserMoneyDataBean> getUserMoneyData(String token, String userId) {
        return RetrofitClient.getInstance().getApi().getUserMoneyData(token, userId);
    }

    @Override
    public Observable<ClUserInfo> getClUserInfo(String token) {
        return RetrofitClient.getInstance().getApi().getClUserInfo(token);
    }

    @Override
    public Observable<ComfirmOrderBean> getOrderComfirm(String token, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getOrderComfirm(token, body);
    }

    /**
     * Maps the contract's getCartUpadet onto the API's getCartUpdate; renaming either side must
     * keep this link intact.
     */
    @Override
    public Observable<CartUpdateBean> getCartUpadet(String token, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getCartUpdate(token, body);
    }

    @Override
    public Observable<SubmitPayBean> getOrderSubmit(String token, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getOrderSubmit(token, body);
    }

    @Override
    public Observable<PayOrderBean> getPayOrder(String token, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getPayOrder(token, body);
    }

    /**
     * The result type is ExitLoginBean, the same type the View's getpayConfirm2Step callback
     * accepts.
     */
    @Override
    public Observable<ExitLoginBean> getpayConfirm2Step(String token, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getpayConfirm2Step(token, body);
    }

    @Override
    public Observable<PayTypeBean> getPayType(String token) {
        return RetrofitClient.getInstance().getApi().getPayType(token);
    }


}
