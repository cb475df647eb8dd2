/*
 * Runs the profile requests for an attached UserContract.View. Each request takes the model's
 * Observable, moves it to IO and main threads with RxScheduler, passes it to the view's
 * bindAutoDispose and subscribes. Every request except the browse-record one shows a loading
 * indicator from subscribe until completion or error. Replies are routed by their code field,
 * except the profile read, which passes every reply on. Transport errors go to
 * NetErrorException.apiError.
 */
package com.ralmelor.android.user.fragment.mvp.presenter;

import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.user.bean.BrowseRecordBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.PutFileBean;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.fragment.mvp.contract.UserContract;
import com.ralmelor.android.user.fragment.mvp.model.UserModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Profile requests of the Mine tab and the personal screen. Calls made while no view is attached
 * are dropped.
 */
public class UserPresenter extends BasePresenter<UserContract.View> implements UserContract.UserPresenter {

    /**
     * Only the constructor assigns it; every request reads it.
     */
    private UserContract.UserModel model;

    public UserPresenter() {
        model = new UserModel();
    }

    @Override
    public void getUserInfo(String token) {
        // Every reply reaches the view, which treats one with success false as a logout.
        if (!isViewAttached()) {
            return;
        }
        // Rx ends the stream with either onComplete or onError, so exactly one of them dismisses
        // the loading shown on subscribe.
        model.getUserInfo(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(UserInfoBean bean) {
                        mView.getUserInfoSuccess(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getBrowseRecord(String token, int current, int size) {
        if (!isViewAttached()) {
            return;
        }
        // Unlike the others, this request never calls showLoading or dismissLoading. The list
        // screen ends its refresh layout in its own callbacks.
        model.getBrowseRecord(token, current, size)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BrowseRecordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BrowseRecordBean bean) {
                        // Error codes call mView.onError instead of a toast, so the browse screen
                        // can finish refreshing and step its page back. Example: code 500 calls
                        // onError(msg), while an unlisted code such as 300 reaches neither
                        // callback.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getBrowseRecordSuccess(bean);
                                break;
                            case 400:
                            case 401:
                            case 404:
                            case 500:
                                mView.onError(bean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures also go to apiError with the view, with no loading
                        // state to clear.
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getexitLogin(String token) {
        if (!isViewAttached()) {
            return;
        }
        model.getexitLogin(token)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean bean) {
                        // Only code 200 calls getexitLogin, so sign-in state is cleared only after
                        // the server accepts the logout. A code of 401 or 500 just toasts msg and
                        // leaves the user signed in.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getexitLogin(bean);
                                break;
                            case 400:
                            case 401:
                            case 404:
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // Loading is dismissed first because onComplete does not follow an error.
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getPutFile(String token, MultipartBody.Part file) {
        if (!isViewAttached()) {
            return;
        }
        // The part is sent as the caller built it; on the personal screen it carries the form name
        // file and the picked file's name.
        model.getPutFile(token, file)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<PutFileBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(PutFileBean bean) {
                        // On 200 the view gets the bean, and the personal screen saves its data
                        // link as the avatar.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getPutFileSuccess(bean);
                                break;
                            case 400:
                            case 401:
                            case 404:
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getUserUpdate(String token, RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        model.getUserUpdate(token, body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(UserInfoBean bean) {
                        // On 200 the personal screen re-reads the profile. Failure codes only
                        // toast msg, so the values shown stay as they were.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getUserUpdateSuccess(bean);
                                break;
                            case 400:
                            case 401:
                            case 404:
                            case 500:
                                ToastUtils.show(bean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    // dismissLoading has to run here because no onComplete follows onError.
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }
}
