package com.ralmelor.android.user.login.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.common.bean.LoginBean;
import com.ralmelor.android.index.home.bean.IndexAdBean;
import com.ralmelor.android.user.bean.UpdateBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * Sign-in and the version checks: the screens (LoginActivity, MainActivity, LaunchActivity), the
 * presenter and the model use matching method names.
 */
public interface LoginContract {
    /**
     * onSuccess receives the sign-in reply; the two version callbacks receive the replies of the
     * presenter requests of the same name.
     */
    interface View extends BaseView {
        void onSuccess(LoginBean loginBean);

        void onRefreshLogin(LoginBean loginBean);

        void getIndexAd(IndexAdBean indexAdBean);

        void getUpdateVersion(UpdateBean updateBean);

        void getUpdateForcedInfoVersion(UpdateBean updateBean);
    }

    interface LoginModel {
        Observable<LoginBean> getLogin(RequestBody body);

        Observable<UpdateBean> getUpdateVersion(String type);

        Observable<UpdateBean> getUpdateForcedInfoVersion(String type);
    }

    interface LoginPresenter {
        void getLogin(String username, String password);

        void getUpdateVersion(String type);

        void getUpdateForcedInfoVersion(String type);
    }
}
