/*
 * Hands the three order-supply calls to the shared Retrofit API, passing the access token and the
 * order number or request body through unchanged. Nothing is cached or validated here;
 * PickupGoodsPresenter does the subscribing and the code check.
 */
package com.ralmelor.android.supplychain.pickupgoods.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.supplychain.bean.SupplyApplyMessage;
import com.ralmelor.android.supplychain.bean.SupplySellInfoBean;
import com.ralmelor.android.supplychain.pickupgoods.mvp.contract.PickupGoodsContract;
import com.ralmelor.android.user.bean.ExitLoginBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * Pass-through to the shared Retrofit API.
 */
public class PickupGoodsModel implements PickupGoodsContract.PickupGoodsModel {
    @Override
    public Observable<SupplyApplyMessage> getOrderSupplyInfo(String token, String orderNo) {
        return RetrofitClient.getInstance().getApi().getOrderSupplyInfo(token, orderNo);
    }

    @Override
    public Observable<ExitLoginBean> getOrderSupplyType(String token, RequestBody body) {
        // body is sent exactly as the caller built it; supplyType is not checked here, so the
        // caller must supply a valid value.
        return RetrofitClient.getInstance().getApi().getOrderSupplyType(token, body);
    }

    @Override
    public Observable<SupplySellInfoBean> getOrderSupplySellInfo(String token, String orderNo) {
        return RetrofitClient.getInstance().getApi().getOrderSupplySellInfo(token, orderNo);
    }
}
