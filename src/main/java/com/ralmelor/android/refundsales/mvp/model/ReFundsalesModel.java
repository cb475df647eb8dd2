/*
 * Supplies the after-sales presenter with one request per contract method. Each call looks up the
 * RetrofitClient singleton, takes its API and passes the same arguments to the matching API
 * method. Nothing here picks threads, maps results or catches errors; the subscriber handles all
 * three. No state is kept between calls, and no request is sent until the returned Observable is
 * subscribed.
 */
package com.ralmelor.android.refundsales.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.refundsales.bean.LogisticsFirmBean;
import com.ralmelor.android.refundsales.bean.RefundInfoBean;
import com.ralmelor.android.refundsales.bean.RefundOrderNoBean;
import com.ralmelor.android.refundsales.bean.RefundReasonBean;
import com.ralmelor.android.refundsales.bean.RefundRecordBean;
import com.ralmelor.android.refundsales.bean.RefundbyIdsBean;
import com.ralmelor.android.refundsales.mvp.contract.ReFundsalesContract;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * Pass-through to the Retrofit API for the after-sales screens: every method fetches the shared
 * client and returns its Observable unchanged.
 */
public class ReFundsalesModel implements ReFundsalesContract.ReFundsalesModel {
    @Override
    public Observable<ExitLoginBean> getOrderRefundLogCount(String token, String shopOrderCode) {
        // The count reply reuses ExitLoginBean rather than a bean of its own.
        return RetrofitClient.getInstance().getApi().getOrderRefundLogCount(token, shopOrderCode);
    }

    /**
     * The reasons are a dictionary list, fetched like the other dictionaries by their type.
     */
    @Override
    public Observable<DictbizBean> getReason(String dictType) {
        // dictType chooses which dictionary list comes back.
        return RetrofitClient.getInstance().getApi().getDictbizList(dictType);
    }

    @Override
    public Observable<UserInfoBean> getUserInfo(String token) {
        return RetrofitClient.getInstance().getApi().getUserInfo(token);
    }

    @Override
    public Observable<LogisticsFirmBean> getLogisticsFirm(String accesstoken) {
        // This LogisticsFirmBean reply is the one RefundLogisticsActivity's getLogisticsFirm turns
        // into the firm picker.
        return RetrofitClient.getInstance().getApi().getLogisticsFirm(accesstoken);
    }

    @Override
    public Observable<RefundOrderNoBean> getOrderDetailByOrderNo(String accesstoken, String orderId) {
        return RetrofitClient.getInstance().getApi().getOrderDetailByOrderNo(accesstoken, orderId);
    }

    @Override
    public Observable<RefundReasonBean> getApplyOrderRefund(String accesstoken, RequestBody orderId) {
        // orderId is a whole RequestBody built by the caller, not an id string.
        return RetrofitClient.getInstance().getApi().getApplyOrderRefund(accesstoken, orderId);
    }

    @Override
    public Observable<RefundRecordBean> getRefundRecord(String accesstoken, String orderCode) {
        return RetrofitClient.getInstance().getApi().getRefundRecord(accesstoken, orderCode);
    }

    /**
     * orderCode is the comma-joined list of the chosen order line ids.
     */
    @Override
    public Observable<RefundbyIdsBean> getOrderDetailByIds(String accesstoken, String orderCode) {
        return RetrofitClient.getInstance().getApi().getOrderDetailByIds(accesstoken, orderCode);
    }

    @Override
    public Observable<RefundInfoBean> getRefundInfo(String accesstoken, String orderId) {
        // The id is sent as a plain string, and the reply is a RefundInfoBean.
        return RetrofitClient.getInstance().getApi().getRefundInfo(accesstoken, orderId);
    }

    @Override
    public Observable<ExitLoginBean> getRefundLogistics(String accesstoken, RequestBody orderId) {
        // RefundLogisticsActivity builds this body as JSON holding id, shippingName and
        // shippingNo, despite the parameter name orderId.
        return RetrofitClient.getInstance().getApi().getRefundLogistics(accesstoken, orderId);
    }

    @Override
    public Observable<ExitLoginBean> getCancelOrderRefund(String accesstoken, String orderId) {
        // Cancelling takes the id as a plain string, not a body.
        return RetrofitClient.getInstance().getApi().getCancelOrderRefund(accesstoken, orderId);
    }
}
