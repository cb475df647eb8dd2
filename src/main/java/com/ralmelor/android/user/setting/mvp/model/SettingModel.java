/*
 * Builds the two version-check requests on the shared RetrofitClient API and returns them
 * unsubscribed, so nothing is sent until the presenter subscribes.
 */
package com.ralmelor.android.user.setting.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.user.bean.UpdateBean;
import com.ralmelor.android.user.setting.mvp.contract.SettingContract;

import io.reactivex.rxjava3.core.Observable;

/**
 * Thin pass-through to the shared Retrofit API; the presenter applies the schedulers.
 */
public class SettingModel implements SettingContract.SettingModel {

    @Override
    public Observable<UpdateBean> getUpdateVersion(String type) {
        // The API is fetched from the singleton on each call rather than kept in a field.
        return RetrofitClient.getInstance().getApi().getUpdateVersion(type);
    }

    @Override
    public Observable<UpdateBean> getUpdateForcedInfoVersion(String type) {
        return RetrofitClient.getInstance().getApi().getUpdateForcedInfoVersion(type);
    }
}
