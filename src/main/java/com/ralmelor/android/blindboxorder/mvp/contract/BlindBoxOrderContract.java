/*
 * Declares three roles for blind-box orders. The View receives parsed replies, the model turns
 * each request into an RxJava Observable, and the presenter subscribes to the model and reports
 * back to the View. The detail request takes an order id, the list takes a map of query values,
 * and each row action takes a RequestBody the caller has already built.
 */
package com.ralmelor.android.blindboxorder.mvp.contract;

import com.ralmelor.android.blindbox.bean.BlindBoxOrderBean;
import com.ralmelor.android.blindbox.bean.BlindBoxOrderInfo;
import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.ShareCodeBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Blind-box orders: the order list tabs, the order detail and the row actions (online recovery,
 * shipping, confirming receipt). View, presenter and model use matching method names; every call
 * takes the access token first.
 */
public interface BlindBoxOrderContract {

    /**
     * Each callback receives the reply bean of the request with the same name. onError is declared
     * again from BaseView, and the presenter calls it on a 401 reply to the list or detail
     * request.
     */
    interface View extends BaseView {
        void getBlindBoxOrder(BlindBoxOrderBean bean);

        void getBlindBoxOrderInfo(BlindBoxOrderInfo bean);

        void getBlindBoxOrderReceipt(ExitLoginBean bean);

        void getBlindonLineRecovery(ExitLoginBean bean);

        void getBlindBoxOrderSend(ExitLoginBean bean);

        void getOnLineRecoveryInfo(ShareCodeBean bean);

        @Override
        void onError(String msg);
    }

    /**
     * These methods return Observables without subscribing to them; threading and reply codes are
     * left to the presenter.
     */
    interface BlindBoxOrderModel {
        Observable<BlindBoxOrderBean> getBlindBoxOrder(String token, Map<String, String> map);

        Observable<BlindBoxOrderInfo> getBlindBoxOrderInfo(String token, String id);

        Observable<ShareCodeBean> getOnLineRecoveryInfo(String token, RequestBody body);

        Observable<ExitLoginBean> getBlindonLineRecovery(String token, RequestBody body);

        Observable<ExitLoginBean> getBlindBoxOrderReceipt(String token, RequestBody body);

        Observable<ExitLoginBean> getBlindBoxOrderSend(String token, RequestBody body);
    }

    /**
     * These methods return nothing; results reach the View through its callbacks.
     */
    interface BlindBoxOrderPresenter {
        void getBlindBoxOrder(String token, Map<String, String> map);

        void getBlindBoxOrderInfo(String token, String id);

        void getOnLineRecoveryInfo(String token, RequestBody body);

        void getBlindonLineRecovery(String token, RequestBody body);

        void getBlindBoxOrderReceipt(String token, RequestBody body);

        void getBlindBoxOrderSend(String token, RequestBody body);
    }
}
