/*
 * Declares the three-layer contract for order confirmation: a model that returns an RxJava
 * Observable per request, a presenter with void methods of the same names and parameters, and a
 * view with loading, empty and error hooks. The view has a callback that takes each model result
 * type. Each callback is named like its model method, except the cart update, which arrives
 * through onUpdateSuccess.
 */
package com.ralmelor.android.order.mvp.contract;

import com.ralmelor.android.cart.bean.CartUpdateBean;
import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.order.bean.ComfirmOrderBean;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.order.bean.SubmitPayBean;
import com.ralmelor.android.order.bean.SupplyWarehouseBean;
import com.ralmelor.android.pay.bean.UserMoneyDataBean;
import com.ralmelor.android.supplychain.bean.SupplyPageBean;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface ComfirmOrderContract {

    /**
     * Callbacks receive finished results and return nothing; the four overrides restate BaseView's
     * loading, empty and error hooks.
     */
    interface View extends BaseView {
        @Override
        void showLoading();

        @Override
        void dismissLoading();

        @Override
        void onEmpty(Object object);

        @Override
        void onError(String message);

        void getBankList(BankCardListBean bean);

        void getSupplyWarehouseConfig(SupplyWarehouseBean supplyWarehouseBean);

        void getSupplyPage(SupplyPageBean supplyPageBean);

        /**
         * Both getTypeMethon and getPayType receive a PayTypeBean; they match two distinct model
         * calls, the first taking no token.
         */
        void getTypeMethon(PayTypeBean bean);

        void getClPayment(RedBaoBean bean);

        void getUserInfo(UserInfoBean infoBean);

        void getClUserInfo(ClUserInfo infoBean);

        void getUserMoneyData(UserMoneyDataBean dataBean);

        void getOrderComfirm(ComfirmOrderBean confirmOrderBean);

        void getOrderSubmit(SubmitPayBean submitPayBean);

        void getPayOrder(PayOrderBean orderBean);

        void getpayConfirm2Step(ExitLoginBean bean);

        void getPayType(PayTypeBean payTypeBean);

        /**
         * Two more error callbacks beside onError, each taking only a message string; an
         * implementing view must provide all three.
         */
        void getOrderComfirmError(String message);
        void onOrderError(String message);

        void onUpdateSuccess(CartUpdateBean cartUpdateBean);
    }

    /**
     * Every method returns void, so no result comes back to the caller directly. A token comes
     * first on all methods except getSupplyWarehouseConfig and getTypeMethon, which take no token.
     */
    interface ComfirmOrderPresenter {
        void getUserInfo(String token);

        void getBankList(String token, int pageNum, int pageSize);

        void getSupplyWarehouseConfig();

        void getSupplyPage(String token, Map<String, String> map);

        void getTypeMethon();

        void getClPayment(String token);

        void getUserMoneyData(String token, String userId);

        void getClUserInfo(String token);

        void getOrderComfirm(String token, RequestBody body);

        /**
         * The name getCartUpadet must match the model's method exactly; its result type,
         * CartUpdateBean, is the one View.onUpdateSuccess takes.
         */
        void getCartUpadet(String token, RequestBody body);

        void getOrderSubmit(String token, RequestBody body);

        void getPayOrder(String token, RequestBody body);

        void getpayConfirm2Step(String token, RequestBody body);

        void getPayType(String token);
    }


    /**
     * Each method returns an Observable, which leaves subscription, threading and error handling
     * to the caller.
     */
    interface ComfirmOrderModel {
        Observable<UserInfoBean> getUserInfo(String token);

        Observable<BankCardListBean> getBankList(String token, int pageNum, int pageSize);

        Observable<SupplyWarehouseBean> getSupplyWarehouseConfig();

        Observable<SupplyPageBean> getSupplyPage(String token, Map<String, String> map);

        Observable<PayTypeBean> getTypeMethon();

        Observable<RedBaoBean> getClPayment(String token);

        Observable<UserMoneyDataBean> getUserMoneyData(String token, String userId);

        Observable<ClUserInfo> getClUserInfo(String token);

        Observable<ComfirmOrderBean> getOrderComfirm(String token, RequestBody body);

        Observable<CartUpdateBean> getCartUpadet(String token, RequestBody body);

        Observable<SubmitPayBean> getOrderSubmit(String token, RequestBody body);

        Observable<PayOrderBean> getPayOrder(String token, RequestBody body);

        Observable<ExitLoginBean> getpayConfirm2Step(String token, RequestBody body);

        Observable<PayTypeBean> getPayType(String token);
    }
}
