/*
 * Forwards each cart call to the shared Retrofit API with the token and body unchanged. The
 * returned Observables send nothing until CartPresenter subscribes to them.
 */
package com.ralmelor.android.cart.mvp.model;

import com.ralmelor.android.cart.bean.CartListBean;
import com.ralmelor.android.cart.bean.CartUpdateBean;
import com.ralmelor.android.cart.mvp.contract.CartContract;
import com.ralmelor.android.common.net.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * 购物车model
 */
public class CartModel implements CartContract.CartModel {

    @Override
    public Observable<CartListBean> getCartList(String token) {
        return RetrofitClient.getInstance().getApi().getCartList(token);
    }

    @Override
    public Observable<CartUpdateBean> getCartUpdate(String token, RequestBody body) {
        return RetrofitClient.getInstance().getApi().getCartUpdate(token, body);
    }
}
