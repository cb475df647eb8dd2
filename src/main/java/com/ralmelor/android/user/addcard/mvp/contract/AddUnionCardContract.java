/*
 * Declares the three roles of the bank-card screen's MVP split. The model returns an RxJava
 * Observable for each request, the presenter subscribes to it, and the view receives the parsed
 * bean through the callback with the same name. Each presenter method takes the same arguments as
 * its model counterpart, and each model Observable carries the bean type that the matching View
 * callback accepts.
 */
package com.ralmelor.android.user.addcard.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.user.bean.BankCardInfoBean;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public interface AddUnionCardContract {
    /**
     * Besides the seven result callbacks, this re-declares BaseView's error, empty and loading
     * hooks. The presenter calls showLoading when a request is subscribed and dismissLoading when
     * it errors or completes.
     */
    interface View extends BaseView {
        void getUserInfo(UserInfoBean userInfoBean);
        void getBankList(BankCardListBean bankCardListBean);
        void getBankRemove(ExitLoginBean exitLoginBean);
        void getBankUpdate(ExitLoginBean exitLoginBean);
        void getBankSave(ExitLoginBean exitLoginBean);
        void getBankInfo(BankCardInfoBean bankCardInfoBean);
        void getBankType(DictbizBean dictbizBean);
        @Override
        void onError(String msg);

        @Override
        void onEmpty(Object msg);

        @Override
        void showLoading();

        @Override
        void dismissLoading();
    }

    interface AddUnionCardModel {
        Observable<UserInfoBean> getUserInfo(String token);
        Observable<BankCardInfoBean> getBankInfo(String token, String bankCode);
        Observable<BankCardListBean> getBankList(String token, int pageNum, int pageSize);
        Observable<DictbizBean> getBankType(String token);
        Observable<ExitLoginBean> getBankSave(String token, RequestBody body);
        Observable<ExitLoginBean> getBankUpdate(String token, RequestBody body);
        /**
         * Removal is addressed by the card's id string instead of a request body.
         */
        Observable<ExitLoginBean> getBankRemove(String token,String id);
    }

    /**
     * Every method returns nothing, and outcomes reach the screen only through the View callbacks.
     */
    interface AddUnionCardPresenter {
        void getUserInfo(String token);

        void getBankInfo(String token, String bankCode);

        void getBankList(String token, int pageNum, int pageSize);

        void getBankType(String token);

        void getBankSave(String token, RequestBody body);

        void getBankUpdate(String token, RequestBody body);

        void getBankRemove(String token,String id);

    }
}
