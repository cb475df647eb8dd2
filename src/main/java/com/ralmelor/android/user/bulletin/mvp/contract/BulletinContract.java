/*
 * Declares the bulletin feature's three roles. The model returns Observables for one bulletin by
 * id and for a page of bulletins. The presenter starts the same two requests with the token. The
 * view receives each result bean.
 */
package com.ralmelor.android.user.bulletin.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.user.bean.BulletinInfoBean;
import com.ralmelor.android.user.bean.BulletinPageBean;

import io.reactivex.rxjava3.core.Observable;

/**
 * 公告
 */
public interface BulletinContract {

    interface BulletinModel {

        Observable<BulletinInfoBean> getBulletinInfo(String token, String id);

        Observable<BulletinPageBean> getBulletinPage(String token, int page, int pageSize);
    }

    interface BulletinPresenter {

        void getBulletinPage(String token, int page, int pageSize);

        void getBulletinInfo(String token, String id);
    }

    interface View extends BaseView {

        void getBulletinPage(BulletinPageBean bean);

        void getBulletinInfo(BulletinInfoBean bean);
    }
}
