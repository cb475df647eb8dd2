/*
 * Groups the three cart interfaces with matching method names: the model returns Observables of
 * the replies, the presenter takes the same arguments and returns nothing, and the view gets the
 * parsed bean.
 */
package com.ralmelor.android.cart.mvp.contract;

import com.ralmelor.android.cart.bean.CartListBean;
import com.ralmelor.android.cart.bean.CartUpdateBean;
import com.ralmelor.android.common.base.BaseView;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * Cart list and quantity change: view, presenter and model use matching method names.
 */
public interface CartContract {

    interface View extends BaseView {
        void getCartList(CartListBean bean);

        void getCartUpdate(CartUpdateBean bean);
    }

    interface CartModel {
        Observable<CartListBean> getCartList(String token);

        /**
         * body is the JSON with cartId and goodsNumber that CartFragment.cartUpdate builds.
         */
        Observable<CartUpdateBean> getCartUpdate(String token, RequestBody body);
    }

    interface CartPresenter {
        void getCartList(String token);

        void getCartUpdate(String token, RequestBody body);
    }
}
