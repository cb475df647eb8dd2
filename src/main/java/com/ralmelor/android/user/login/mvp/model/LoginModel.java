/*
 * Hands sign-in and the two version checks to the shared Retrofit API from RetrofitClient,
 * returning each request as an Observable without subscribing or choosing threads; LoginPresenter
 * does both.
 */
package com.ralmelor.android.user.login.mvp.model;

import com.ralmelor.android.common.bean.LoginBean;
import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.user.bean.UpdateBean;
import com.ralmelor.android.user.login.mvp.contract.LoginContract;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * 登录与版本检查model
 */
public class LoginModel implements LoginContract.LoginModel {

    /**
     * The body is the JSON sign-in request that LoginPresenter builds from the username and
     * password.
     */
    @Override
    public Observable<LoginBean> getLogin(RequestBody body) {
        return RetrofitClient.getInstance().getApi().getLogin(body);
    }

    @Override
    public Observable<UpdateBean> getUpdateVersion(String type) {
        return RetrofitClient.getInstance().getApi().getUpdateVersion(type);
    }

    @Override
    public Observable<UpdateBean> getUpdateForcedInfoVersion(String type) {
        return RetrofitClient.getInstance().getApi().getUpdateForcedInfoVersion(type);
    }
}
