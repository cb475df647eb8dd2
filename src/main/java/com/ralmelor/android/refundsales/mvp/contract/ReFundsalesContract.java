/*
 * Declares the model, presenter and view roles for the refund and after-sales screens. Each Model
 * method returns an RxJava Observable of one response bean; the Presenter has a void method of the
 * same name taking the same arguments, and the View has a callback of the same name taking that
 * bean. Beyond these callbacks, the View adds showLoading, dismissLoading, onEmpty and onError
 * from BaseView.
 */
package com.ralmelor.android.refundsales.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.refundsales.bean.LogisticsFirmBean;
import com.ralmelor.android.refundsales.bean.RefundInfoBean;
import com.ralmelor.android.refundsales.bean.RefundOrderNoBean;
import com.ralmelor.android.refundsales.bean.RefundReasonBean;
import com.ralmelor.android.refundsales.bean.RefundRecordBean;
import com.ralmelor.android.refundsales.bean.RefundbyIdsBean;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface ReFundsalesContract {

    /**
     * Data-source side: each method makes one request and emits a single bean type, and most of
     * them take an access token first.
     */
    interface ReFundsalesModel {
        /**
         * Takes a token and a shop order code and emits an ExitLoginBean, the same bean type used
         * by the logistics and cancel calls.
         */
        Observable<ExitLoginBean> getOrderRefundLogCount(String token,String  shopOrderCode);


        /**
         * The dict type picks which reason list comes back.
         */
        Observable<DictbizBean> getReason(String dictType);//获取原因

        Observable<UserInfoBean> getUserInfo(String token);  //获取用户信息

        Observable<LogisticsFirmBean> getLogisticsFirm(String accesstoken);  //获取快递公司

        Observable<RefundOrderNoBean> getOrderDetailByOrderNo(String accesstoken, String orderId);  //获取订单详情

        /**
         * Apply-for-refund sends its payload as an OkHttp RequestBody instead of separate fields.
         */
        Observable<RefundReasonBean> getApplyOrderRefund(String accesstoken, RequestBody orderId);  //申请退款

        Observable<RefundRecordBean> getRefundRecord(String accesstoken, String orderCode);  //退款记录

        Observable<RefundbyIdsBean> getOrderDetailByIds(String accesstoken, String orderCode);  //根据子订单详情获取订单信息

        Observable<RefundInfoBean> getRefundInfo(String accesstoken, String orderId);  //退款信息

        /**
         * Confirm-shipping also sends a RequestBody payload, and its result is the generic
         * ExitLoginBean.
         */
        Observable<ExitLoginBean> getRefundLogistics(String accesstoken, RequestBody orderId);  //确认邮寄

        Observable<ExitLoginBean> getCancelOrderRefund(String accesstoken, String orderId);  //取消退货退款
    }

    /**
     * Each method here returns nothing; results reach the screen only through the View callback of
     * the same name.
     */
    interface ReFundsalesPresenter {
        void getOrderRefundLogCount(String token,String  shopOrderCode);

        /**
         * The parameter is spelled dict_type here and dictType on the model, but both carry the
         * same value.
         */
        void getReason(String dict_type); //原因
        void getUserInfo(String token);  //用户信息

        void getLogisticsFirm(String accesstoken);  //获取快递公司

        /**
         * The second argument is called orderCode here and orderId on the model method of the same
         * name.
         */
        void getOrderDetailByOrderNo(String accesstoken, String orderCode);  //获取订单信息

        void getOrderDetailByIds(String accesstoken, String orderCode);  //获取订单信息

        /**
         * The RequestBody built by the screen is taken as is, matching the model's parameter type.
         */
        void getApplyOrderRefund(String accesstoken, RequestBody orderId);  //申请退款

        void getRefundRecord(String accesstoken, String orderCode);  //退款记录

        void getRefundInfo(String accesstoken, String orderId);      //退款信息

        void getRefundLogistics(String accesstoken, RequestBody orderId);  //确认邮寄

        void getCancelOrderRefund(String accesstoken, String orderId);  //取消退货退款
    }

    /**
     * Screen side: implementations receive one callback per request plus the BaseView loading,
     * empty and error hooks.
     */
    interface View extends BaseView {
        /**
         * Restated from BaseView, so every screen implementing this contract supplies loading show
         * and hide.
         */
        @Override
        void showLoading();

        @Override
        void dismissLoading();

        /**
         * Gets the ExitLoginBean that the refund log count request emits.
         */
        void getOrderRefundLogCount(ExitLoginBean reason);

        void getReason(DictbizBean reason); //原因
        void getUserInfo(UserInfoBean userInfo);  //用户信息

        void getLogisticsFirm(LogisticsFirmBean logisticsFirmbean);  //获取快递公司

        void getOrderDetailByOrderNo(RefundOrderNoBean refundOrderNoBean);  //获取详情信息

        void getApplyOrderRefund(RefundReasonBean refundReasonBean);  //申请退款

        void getRefundRecord(RefundRecordBean refundRecord);  //退款记录

        /**
         * Gets the bean that the adapters for the apply and reason screens read their rows from.
         */
        void getOrderDetailByIds(RefundbyIdsBean refundbyIdsBean);  //根据子订单详情获取订单信息

        /**
         * Gets the bean whose order-detail rows the refund message adapter binds.
         */
        void getRefundInfo(RefundInfoBean refundInfoBean);  //退款信息

        void getRefundLogistics(ExitLoginBean refundInfoBean);  //确认邮寄

        /**
         * Cancel and confirm-shipping both report through ExitLoginBean, so each screen must tell
         * the two apart by which callback fires.
         */
        void getCancelOrderRefund(ExitLoginBean aBoid);  //取消退货退款

        /**
         * Inherited empty-result hook; its Object argument leaves the payload type open.
         */
        @Override
        void onEmpty(Object o);

        /**
         * Failures reach the screen as a single string.
         */
        @Override
        void onError(String string);

    }
}
