/*
 * Returns the shared Retrofit API's Observables for the nearby-centre query map and for binding a
 * token's user to a centre id, passing the arguments unchanged. Threading, lifecycle binding and
 * code handling are left to LineCenterPresenter.
 */
package com.ralmelor.android.index.offlinecenter.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.index.offlinecenter.mvp.contract.LineCenterContract;
import com.ralmelor.android.user.bean.ChangePwdBean;
import com.ralmelor.android.user.bean.NearbyShopBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

/**
 * Pass-through to the shared Retrofit API.
 */
public class LineCenterModel implements LineCenterContract.LineCenterModel {
    @Override
    public Observable<NearbyShopBean> getNearbyList(Map<String, String> map) {
        return RetrofitClient.getInstance().getApi().getNearbyList(map);
    }

    @Override
    public Observable<ChangePwdBean> getBindUserServiceCenter(String token, String id) {
        return RetrofitClient.getInstance().getApi().getBindUserServiceCenter(token, id);
    }
}
