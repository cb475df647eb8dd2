/*
 * Declares the cloud-bean model, presenter and view: each model method returns an Observable of a
 * bean, each presenter method mirrors a model method's name and parameters, and each view method
 * of the same name takes that bean.
 */
package com.ralmelor.android.user.supplyhouse.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.bean.WlletListBean;
import com.ralmelor.android.user.bean.YdtojdRateBean;
import com.ralmelor.android.user.bean.YdwithdrawalBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * 云豆: records, exchange rules, fee quote and the exchange into gold beans. uid is the access
 * token.
 */
public interface SupplyHouseContract {

    interface SupplyHouseModel {

        /**
         * map carries the paging values as strings; YdValueActivity sends current and size.
         */
        Observable<WlletListBean> getSupplyExtendList(String uid, Map<String, String> map);

        Observable<UserInfoBean> getUserInfo(String uid);

        Observable<YdwithdrawalBean> getYdWithdrawal(String uid);

        Observable<ExitLoginBean> getYdWithdrawalToJd(String uid, String yd);

        Observable<YdtojdRateBean> getYdService(String uid, String type);

        /**
         * Unlike the other model methods this takes userId rather than uid, while its presenter
         * counterpart names the parameter uid.
         */
        Observable<ClUserInfo> getClUserInfo(String userId);
    }

    interface SupplyHousePresenter {

        void getSupplyExtendList(String uid, Map<String, String> map);

        void getUserInfo(String uid);

        void getYdWithdrawal(String uid);

        void getYdWithdrawalToJd(String uid, String yd);

        void getYdService(String uid, String type);

        void getClUserInfo(String uid);
    }

    interface View extends BaseView {

        void getSupplyExtendList(WlletListBean bean);

        void getUserInfo(UserInfoBean bean);

        void getYdWithdrawal(YdwithdrawalBean bean);

        void getYdWithdrawalToJd(ExitLoginBean bean);

        void getYdService(YdtojdRateBean bean);

        void getClUserInfo(ClUserInfo bean);
    }
}
