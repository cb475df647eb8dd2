/*
 * Groups the three roles of one MVP screen for supply orders and payment. The model returns RxJava
 * Observables of response beans for each network request. The presenter takes the same inputs but
 * returns nothing. Each result comes back through the View callback of the same name, and errors
 * go to onOrderError. The order list is the one place where the roles differ: the model has three
 * list queries, while the presenter has a single getOrderPayInfo with an extra type argument and
 * the view has one matching callback.
 */
package com.ralmelor.android.supplychain.order.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.pay.bean.OrderInfoBean;
import com.ralmelor.android.pay.bean.OrderReceicedBean;
import com.ralmelor.android.pay.bean.UserMoneyDataBean;
import com.ralmelor.android.supplychain.bean.SupplyPageBean;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;

import java.util.Map;

import okhttp3.RequestBody;

public interface  OrderSupplyPayContract {

    /**
     * Every method takes its inputs as given and returns an Observable of one bean type, and the
     * token is passed straight through. Nothing here runs a request by itself; that depends on how
     * the caller uses the returned Observable.
     */
    interface  OrderSupplyPayModel{
        //获取优惠券接口
        io.reactivex.rxjava3.core.Observable<OrderReceicedBean> getOrderActivate(String token, RequestBody body);
        //获取叶子借口
        io.reactivex.rxjava3.core.Observable<PayOrderBean> getPayOrder(String token, RequestBody body);
        /**
         * 待受理
         */
        io.reactivex.rxjava3.core.Observable<OrderInfoBean> getOrderPayInfo(String token, String sta, int page, int current);
        /**
         * 待付款
         */
        io.reactivex.rxjava3.core.Observable<OrderInfoBean> getOrderPayInfosell(String token, String sta, int page, int current);
        //查询所有借口
        io.reactivex.rxjava3.core.Observable<OrderInfoBean> getAllOrderPayInfo(String token, int page, int current);
        //取消订单借口
        io.reactivex.rxjava3.core.Observable<ExitLoginBean> getCancelOrder(String token, RequestBody body);
        //获取支 付方式
        io.reactivex.rxjava3.core.Observable<PayTypeBean> getPayType(String token);
        //获取userinfo
        io.reactivex.rxjava3.core.Observable<UserInfoBean> getUserInfo(String token);
        //获取bankList
        io.reactivex.rxjava3.core.Observable<BankCardListBean> getBankList(String token, int page, int pageSize);
        //代发货
        io.reactivex.rxjava3.core.Observable<OrderInfoBean> getWarehouseOrderPage(String token, Map<String, String> map);
        /**
         * The map is passed through unchanged, so its keys and values decide the query. There is
         * no separate page or size argument.
         */
        io.reactivex.rxjava3.core.Observable<SupplyPageBean> getSupplyPage(String token, Map<String, String> map);
        //获取紫螺支付方式
        io.reactivex.rxjava3.core.Observable<PayTypeBean> getTypeMethon();
        //获取红宝
        io.reactivex.rxjava3.core.Observable<RedBaoBean> getClPayment(String token);
        //获取用户资金详情
        io.reactivex.rxjava3.core.Observable<UserMoneyDataBean> getUserMoneyData(String token, String ownerId);
        //获取用户详情
        io.reactivex.rxjava3.core.Observable<ClUserInfo> getClUserInfo(String token);
        //确认
        io.reactivex.rxjava3.core.Observable<ExitLoginBean> getpayConfirm2Step(String accessToken, RequestBody body);

    }

    /**
     * Each callback receives the parsed bean for one request. getOrderPayInfo is the single sink
     * for order-list results, no matter which list query produced them.
     */
    interface  View extends BaseView{

        //优惠券接口回调
        void getOrderActivate(OrderReceicedBean orderReceicedBean);
        //叶子借口回调
        void getPayOrder(PayOrderBean result);

        //订单信息借口回调
        void getOrderPayInfo(OrderInfoBean orderReceicedBean) ;
        //取消订单
        void getCancelOrder(ExitLoginBean result) ;
        //获取支付方式借口回调
        void getPayType(PayTypeBean result) ;
        //获取userinfo借口回调
        void getUserInfo(UserInfoBean result) ;
        //获取bankList借口回调
        void getBankList(BankCardListBean result) ;
        //代发货
        void getWarehouseOrderPage(OrderInfoBean result) ;
        //供应
        void getSupplyPage(SupplyPageBean result) ;
        //获取紫螺支付方式
        void getTypeMethon(PayTypeBean result);
        //获取红宝
        void getClPayment(RedBaoBean result);
        //获取用户资金详情
        void getUserMoneyData(UserMoneyDataBean result) ;
        //获取用户详情
        void getClUserInfo(ClUserInfo result) ;
        //确认
        void getpayConfirm2Step(ExitLoginBean result) ;
        /**
         * This takes a plain message string rather than an exception, so only text reaches the
         * view.
         */
        void onOrderError(String error);
    }

    /**
     * The methods return void, so callers get results only through the View callbacks and never
     * directly.
     */
    interface OrderSupplyPayPresenter{
        void getOrderActivate(String accessToken, RequestBody body);
        void getPayOrder(String accessToken, RequestBody body);

        /**
         * This is the only list entry point the presenter has. Compared with the model's list
         * methods, it takes a status string, a page, a size and an extra type int.
         */
        void getOrderPayInfo(String accessToken, String allConfirm, int current, int size, int type);
        //取消订单
        void getCancelOrder(String accessToken, RequestBody body) ;
        void getPayType(String accessToken);
        void getUserInfo(String accessToken);
        /**
         * Here the ints are named current and size, matching the model implementation's names and
         * not the contract's page and pageSize.
         */
        void getBankList(String accessToken, int current, int size);
        //代发货
        void getWarehouseOrderPage(String accessToken, Map<String, String> map) ;
        //供应
        void getSupplyPage(String accessToken, Map<String, String> map) ;
        //获取紫螺支付方式
        void getTypeMethon();
        //获取红宝
        void getClPayment(String accessToken);
        //获取用户资金详情
        void getUserMoneyData(String accessToken, String ownerId);
        //获取用户详情
        void getClUserInfo(String accessToken);
        //确认
        void getpayConfirm2Step(String accessToken, RequestBody body);

    }
}
