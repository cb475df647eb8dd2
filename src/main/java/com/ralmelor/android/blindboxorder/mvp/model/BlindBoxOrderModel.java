/*
 * Adapts the contract's model to the app's Retrofit API. Each method passes its token and payload
 * unchanged to the API method of the same name on RetrofitClient's shared instance and returns
 * that Observable. The class holds no state, sets no threads and never reads reply codes; the
 * presenter that subscribes handles all of that.
 */
package com.ralmelor.android.blindboxorder.mvp.model;

import com.ralmelor.android.blindbox.bean.BlindBoxOrderBean;
import com.ralmelor.android.blindbox.bean.BlindBoxOrderInfo;
import com.ralmelor.android.blindboxorder.mvp.contract.BlindBoxOrderContract;
import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.ShareCodeBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 盲盒订单model
 */
public class BlindBoxOrderModel implements BlindBoxOrderContract.BlindBoxOrderModel {

    @Override
    public Observable<BlindBoxOrderBean> getBlindBoxOrder(String token, Map<String, String> map) {
        // The map is passed whole, so the caller decides which query values the list request
        // carries.
        return RetrofitClient.getInstance().getApi().getBlindBoxOrder(token, map);
    }

    @Override
    public Observable<BlindBoxOrderInfo> getBlindBoxOrderInfo(String token, String id) {
        return RetrofitClient.getInstance().getApi().getBlindBoxOrderInfo(token, id);
    }

    @Override
    public Observable<ShareCodeBean> getOnLineRecoveryInfo(String token, RequestBody body) {
        // This and the other three row actions take a finished RequestBody; building it is the
        // caller's job.
        return RetrofitClient.getInstance().getApi().getOnLineRecoveryInfo(token, body);
    }

    @Override
    public Observable<ExitLoginBean> getBlindonLineRecovery(String token, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getBlindonLineRecovery(token, body);
    }

    @Override
    public Observable<ExitLoginBean> getBlindBoxOrderReceipt(String token, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getBlindBoxOrderReceipt(token, body);
    }

    @Override
    public Observable<ExitLoginBean> getBlindBoxOrderSend(String token, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getBlindBoxOrderSend(token, body);
    }
}
