/*
 * Forwards each of the five profile calls to the shared Retrofit API singleton with its arguments
 * unchanged. It returns the Observable for the presenter to schedule and subscribe to.
 */
package com.ralmelor.android.user.fragment.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.user.bean.BrowseRecordBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.PutFileBean;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.fragment.mvp.contract.UserContract;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Thin pass-through to the shared Retrofit API; the presenter applies the schedulers.
 */
public class UserModel implements UserContract.UserModel {

    @Override
    public Observable<UserInfoBean> getUserInfo(String token) {
        return RetrofitClient.getInstance().getApi().getUserInfo(token);
    }

    @Override
    public Observable<BrowseRecordBean> getBrowseRecord(String token, int current, int size) {
        return RetrofitClient.getInstance().getApi().getBrowseRecord(token, current, size);
    }

    @Override
    public Observable<ExitLoginBean> getexitLogin(String token) {
        // The contract's getexitLogin maps onto the API's getExitLogin.
        return RetrofitClient.getInstance().getApi().getExitLogin(token);
    }

    @Override
    public Observable<PutFileBean> getPutFile(String token, MultipartBody.Part file) {
        // The multipart part is built by the caller; the model adds only the token.
        return RetrofitClient.getInstance().getApi().getPutFile(token, file);
    }

    @Override
    public Observable<UserInfoBean> getUserUpdate(String token, RequestBody body) {
        // body is the JSON request body built by the caller, for example one key such as nickName
        // or avatar.
        return RetrofitClient.getInstance().getApi().getUserUpdate(token, body);
    }
}
