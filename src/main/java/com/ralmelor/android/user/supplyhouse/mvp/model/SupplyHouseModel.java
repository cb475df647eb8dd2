/*
 * Supplies the SupplyHouse contract's data calls by forwarding each one to the shared
 * RetrofitClient API and returning the resulting Observable untouched. No threading, response-code
 * checks or error handling happen here; the presenter adds scheduling, lifecycle binding and code
 * handling when it subscribes.
 */
package com.ralmelor.android.user.supplyhouse.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.bean.WlletListBean;
import com.ralmelor.android.user.bean.YdtojdRateBean;
import com.ralmelor.android.user.bean.YdwithdrawalBean;
import com.ralmelor.android.user.supplyhouse.mvp.contract.SupplyHouseContract;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * Holds no fields and looks up RetrofitClient.getInstance().getApi() on every call, so instances
 * carry no state between requests.
 */
public class SupplyHouseModel implements SupplyHouseContract.SupplyHouseModel {
    @Override
    public Observable<WlletListBean> getSupplyExtendList(String uid, Map<String, String> map) {
        return RetrofitClient.getInstance().getApi().getSupplyExtendList(uid, map);
    }

    @Override
    public Observable<UserInfoBean> getUserInfo(String uid) {
        return RetrofitClient.getInstance().getApi().getUserInfo(uid);
    }

    @Override
    public Observable<YdwithdrawalBean> getYdWithdrawal(String uid) {
        return RetrofitClient.getInstance().getApi().getYdWithdrawal(uid);
    }

    @Override
    public Observable<ExitLoginBean> getYdWithdrawalToJd(String uid, String yd) {
        return RetrofitClient.getInstance().getApi().getYdWithdrawalToJd(uid, yd);
    }

    /**
     * Arguments are passed on in the order they arrive, uid then type, with no checking of either.
     */
    @Override
    public Observable<YdtojdRateBean> getYdService(String uid, String type) {
        return RetrofitClient.getInstance().getApi().getYdService(uid,type);
    }

    @Override
    public Observable<ClUserInfo> getClUserInfo(String userId) {
        return RetrofitClient.getInstance().getApi().getClUserInfo(userId);
    }
}
