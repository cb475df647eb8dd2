/*
 * Declares the gold-bean screen's three roles: the model returns the user-info request as an
 * Observable, the presenter starts it with a token, and the view receives the reply or an error
 * message.
 */
package com.ralmelor.android.user.goldbean.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.bean.WlletListBean;

import io.reactivex.rxjava3.core.Observable;

/**
 * 金豆
 */
public interface GoldBeanContract {

    interface GoldBeanModel {

        Observable<UserInfoBean> getUserInfo(String token);
    }

    interface GoldBeanPresenter {

        void getUserInfo(String token);
    }

    interface View extends BaseView {

        void getUserInfo(UserInfoBean bean);

        void getWlletList(WlletListBean bean);

        @Override
        void onError(String msg);
    }
}
