package com.ralmelor.android.user.goldbean.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.goldbean.mvp.contract.GoldBeanContract;

import io.reactivex.rxjava3.core.Observable;

/**
 * Thin pass-through to the shared Retrofit API; the presenter applies the schedulers.
 */
public class GoldBeanModel implements GoldBeanContract.GoldBeanModel {

    @Override
    public Observable<UserInfoBean> getUserInfo(String token) {
        return RetrofitClient.getInstance().getApi().getUserInfo(token);
    }
}
