/*
 * Declares the model, presenter and view roles of the two version checks: the model returns
 * Observables of UpdateBean, and the presenter and view each declare methods of the same two
 * names, taking the type string and the resulting bean respectively.
 */
package com.ralmelor.android.user.setting.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UpdateBean;

import io.reactivex.rxjava3.core.Observable;

/**
 * 关于 / 版本更新
 */
public interface SettingContract {

    /**
     * type names the published package, "nativeAndroid" for this app.
     */
    interface SettingModel {

        Observable<UpdateBean> getUpdateVersion(String type);

        /**
         * A separate endpoint for the forced-update information, queried with the same type value
         * as the regular check.
         */
        Observable<UpdateBean> getUpdateForcedInfoVersion(String type);
    }

    interface SettingPresenter {

        void getUpdateVersion(String type);

        void getUpdateForcedInfoVersion(String type);
    }

    interface View extends BaseView {

        void getexitLogin(ExitLoginBean bean);

        void getUpdateVersion(UpdateBean updateBean);

        void getUpdateForcedInfoVersion(UpdateBean updateBean);
    }
}
