package com.ralmelor.android.pay.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.pay.bean.OrderInfoBean;
import com.ralmelor.android.pay.bean.OrderReceicedBean;
import com.ralmelor.android.pay.bean.UserMoneyDataBean;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * Links model, view and presenter of the user's orders: the order lists, the actions on an order
 * (cancel, confirm receipt, activate, ship, recycle) and paying an order again.
 */
public interface OrderPayContract {

    /**
     * Each method returns the Observable of the response bean; the presenter subscribes.
     */
    interface OrderPayModel {
        //全部订单
        Observable<OrderInfoBean> getAllOrderPayInfo(String token, int current, int size);
        //按状态查询订单
        Observable<OrderInfoBean> getOrderPayInfo(String token, String status, int current, int size);
        //回收订单
        Observable<OrderInfoBean> getOrderPayInfosell(String token, String status, int current, int size);
        //取消订单
        Observable<ExitLoginBean> getCancelOrder(String token, RequestBody body);
        //确认收货
        Observable<OrderReceicedBean> getOrderReceived(String token, RequestBody body);
        //激活
        Observable<OrderReceicedBean> getOrderActivate(String token, RequestBody body);
        //发货
        Observable<ExitLoginBean> getSendConsignment(String token, String orderDetailId, String goodsNum, String orderNo, String type);
        //回收
        Observable<ExitLoginBean> getRebackConsignment(String token, String orderDetailId, String goodsNum, String orderNo, String type);
        //支付订单
        Observable<PayOrderBean> getPayOrder(String token, RequestBody body);
        //获取支付方式
        Observable<PayTypeBean> getPayType(String token);
        //获取userinfo
        Observable<UserInfoBean> getUserInfo(String token);
        //获取bankList
        Observable<BankCardListBean> getBankList(String token, int page, int pageSize);
        //获取可用的支付方式
        Observable<PayTypeBean> getTypeMethon();
        //获取会员卡支付名称
        Observable<RedBaoBean> getClPayment(String key);
        //获取用户资金详情
        Observable<UserMoneyDataBean> getUserMoneyData(String token, String ownerId);
        //获取会员卡详情
        Observable<ClUserInfo> getClUserInfo(String token);
        //银行卡短信确认
        Observable<ExitLoginBean> getpayConfirm2Step(String token, RequestBody body);
    }

    /**
     * Each callback receives the bean of the request with the same name; onOrderError takes the
     * message of a failed pay request.
     */
    interface View extends BaseView {
        //订单列表
        void getOrderPayInfo(OrderInfoBean bean);
        //取消订单
        void getCancelOrder(ExitLoginBean bean);
        //确认收货
        void getOrderReceived(OrderReceicedBean bean);
        //激活
        void getOrderActivate(OrderReceicedBean bean);
        //发货
        void getSendConsignment(ExitLoginBean bean);
        //回收
        void getRebackConsignment(ExitLoginBean bean);
        //支付订单
        void getPayOrder(PayOrderBean bean);
        //获取支付方式
        void getPayType(PayTypeBean bean);
        //获取userinfo
        void getUserInfo(UserInfoBean bean);
        //获取bankList
        void getBankList(BankCardListBean bean);
        //获取可用的支付方式
        void getTypeMethon(PayTypeBean bean);
        //获取会员卡支付名称
        void getClPayment(RedBaoBean bean);
        //获取用户资金详情
        void getUserMoneyData(UserMoneyDataBean bean);
        //获取会员卡详情
        void getClUserInfo(ClUserInfo bean);
        //银行卡短信确认
        void getpayConfirm2Step(ExitLoginBean bean);

        void onOrderError(String message);
    }

    /**
     * Presenter entry points. getOrderPayInfo takes a type: 0 lists every order, 1 filters by
     * status, any other value lists the recycle (sell) orders of that status.
     */
    interface OrderPayPresenter {
        void getOrderPayInfo(String token, String status, int current, int size, int type);

        void getCancelOrder(String token, RequestBody body);

        void getOrderReceived(String token, RequestBody body);

        void getOrderActivate(String token, RequestBody body);

        void getSendConsignment(String token, String orderDetailId, String goodsNum, String orderNo, String type);

        void getRebackConsignment(String token, String orderDetailId, String goodsNum, String orderNo, String type);

        void getPayOrder(String token, RequestBody body);

        void getPayType(String token);

        void getUserInfo(String token);

        void getBankList(String token, int page, int pageSize);

        void getTypeMethon();

        void getClPayment(String key);

        void getUserMoneyData(String token, String ownerId);

        void getClUserInfo(String token);

        void getpayConfirm2Step(String token, RequestBody body);
    }
}
