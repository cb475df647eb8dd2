/*
 * Passes bulletin detail and paged-list requests straight to the shared Retrofit API and returns
 * the resulting Observables without subscribing, leaving scheduling, lifetime and response-code
 * handling to the presenter.
 */
package com.ralmelor.android.user.bulletin.mvp.model;

import com.ralmelor.android.common.net.RetrofitClient;
import com.ralmelor.android.user.bean.BulletinInfoBean;
import com.ralmelor.android.user.bean.BulletinPageBean;
import com.ralmelor.android.user.bulletin.mvp.contract.BulletinContract;

import io.reactivex.rxjava3.core.Observable;

public class BulletinModel implements BulletinContract.BulletinModel {

    @Override
    public Observable<BulletinInfoBean> getBulletinInfo(String token, String id) {
        return RetrofitClient.getInstance().getApi().getBulletinInfo(token, id);
    }

    @Override
    public Observable<BulletinPageBean> getBulletinPage(String token, int page, int pageSize) {
        // Page and pageSize are forwarded as given; no range check happens here.
        return RetrofitClient.getInstance().getApi().getBulletinPage(token, page, pageSize);
    }
}
