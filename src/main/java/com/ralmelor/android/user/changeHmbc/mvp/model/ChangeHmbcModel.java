/*
 * Maps each of the two coupon calls one-to-one onto the shared Retrofit API with the arguments
 * unchanged. Nothing is sent until the presenter subscribes to the returned Observable.
 */
package com.ralmelor.android.user.changeHmbc.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.user.bean.BeansListBean;
import com.ralmelor.android.user.bean.WlletListBean;
import com.ralmelor.android.user.changeHmbc.mvp.contract.ChangeHmbcContract;

import io.reactivex.rxjava3.core.Observable;

/**
 * Thin pass-through to the shared Retrofit API; the presenter applies the schedulers.
 */
public class ChangeHmbcModel implements ChangeHmbcContract.ChangeHmbcModel {

    @Override
    public Observable<BeansListBean> getexchangeHmbc(String token, String amount) {
        // The amount string is sent exactly as the caller gives it; no parsing or range check
        // happens here.
        return RetrofitClient.getInstance().getApi().getexchangeHmbc(token, amount);
    }

    @Override
    public Observable<WlletListBean> getRedCodeCouponList(String token, int current, int size, String type) {
        return RetrofitClient.getInstance().getApi().getRedCodeCouponList(token, current, size, type);
    }
}
