/*
 * Declares the red-code coupon exchange and record feature. The model returns Observables for an
 * exchange by amount and for a page of records. The presenter starts those requests, and the view
 * receives each result bean or an error message.
 */
package com.ralmelor.android.user.changeHmbc.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.user.bean.BeansListBean;
import com.ralmelor.android.user.bean.WlletListBean;

import io.reactivex.rxjava3.core.Observable;

/**
 * 红码券兑换与记录
 */
public interface ChangeHmbcContract {

    interface ChangeHmbcModel {

        Observable<BeansListBean> getexchangeHmbc(String token, String amount);

        /**
         * type selects the kind of account record; the record screen passes "9".
         */
        Observable<WlletListBean> getRedCodeCouponList(String token, int current, int size, String type);
    }

    interface ChangeHmbcPresenter {

        void getexchangeHmbc(String token, String amount);

        /**
         * current and size page the record list and go to the model unchanged.
         */
        void getRedCodeCouponList(String token, int current, int size, String type);
    }

    interface View extends BaseView {

        void getexchangeHmbc(BeansListBean result);

        void getRedCodeCouponList(WlletListBean result);

        void getTelephoneChargesRecord(BeansListBean result);

        @Override
        void onError(String msg);
    }
}
