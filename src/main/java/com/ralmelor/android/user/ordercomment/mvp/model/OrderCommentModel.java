/*
 * Returns the comment request from the shared Retrofit API as an Observable, passing the token and
 * body unchanged; subscribing and scheduling are left to OrderCommentPresenter.
 */
package com.ralmelor.android.user.ordercomment.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.ordercomment.mvp.contract.OrderCommentContract;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;

/**
 * Forwards to the shared Retrofit API.
 */
public class OrderCommentModel implements OrderCommentContract.OrderCommentModel {

    @Override
    public Observable<ExitLoginBean> getOrderComment(String token, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getOrderComment(token, body);
    }
}
