package com.ralmelor.android.user.fragment.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.user.bean.BrowseRecordBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.PutFileBean;
import com.ralmelor.android.user.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 我的 / 个人资料
 */
public interface UserContract {
    /**
     * Every call takes the access token and returns an Observable of the server's response bean.
     */
    interface UserModel {

        Observable<UserInfoBean> getUserInfo(String token);

        Observable<BrowseRecordBean> getBrowseRecord(String token, int current, int size);

        Observable<ExitLoginBean> getexitLogin(String token);

        Observable<PutFileBean> getPutFile(String token, MultipartBody.Part file);

        Observable<UserInfoBean> getUserUpdate(String token, RequestBody body);
    }

    /**
     * Results come back through the View callbacks.
     */
    interface UserPresenter {

        void getUserInfo(String token);

        void getBrowseRecord(String token, int current, int size);

        void getexitLogin(String token);

        void getPutFile(String token, MultipartBody.Part file);

        void getUserUpdate(String token, RequestBody body);
    }

    /**
     * getUserInfoSuccess receives every profile reply, so the screen itself can tell a refused one
     * (success false) from a good one.
     */
    interface View extends BaseView {

        void getUserInfoSuccess(UserInfoBean itembean);

        void getBrowseRecordSuccess(BrowseRecordBean itembean);

        void getONoff(RedBaoBean bean);

        void getPutFileSuccess(PutFileBean bean);

        void getexitLogin(ExitLoginBean bean);

        void getUserUpdateSuccess(UserInfoBean itembean);

        @Override
        void onError(String msg);
    }
}
