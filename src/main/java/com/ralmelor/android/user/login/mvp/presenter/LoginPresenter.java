/*
 * Runs the sign-in and version-check requests for screens that implement LoginContract.View. Each
 * method returns early when no view is attached, takes an Observable from the LoginModel, composes
 * RxScheduler.Obs_io_main, converts it with the view's bindAutoDispose and subscribes an observer.
 * That observer passes code 200 to the matching view callback and toasts the server message for
 * 400, 401, 404 and 500. Only sign-in shows and hides the loading indicator; the version checks
 * also log their errors.
 */
package com.ralmelor.android.user.login.mvp.presenter;

import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.bean.LoginBean;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.user.bean.UpdateBean;
import com.ralmelor.android.user.login.mvp.contract.LoginContract;
import com.ralmelor.android.user.login.mvp.model.LoginModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds its own LoginModel. Sign-in replies go to onSuccess, version replies to the callbacks of
 * the same name.
 */
public class LoginPresenter extends BasePresenter<LoginContract.View>
        implements LoginContract.LoginPresenter {

    /**
     * Set once in the constructor and not reassigned, so all three requests go through one
     * LoginModel.
     */
    private LoginContract.LoginModel model;

    public LoginPresenter() {
        model = new LoginModel();
    }

    @Override
    public void getLogin(String username, String password) {
        // Returns before building the body when no view is attached; nothing is sent and no toast
        // appears.
        if (!isViewAttached()) {
            return;
        }
        // The body is a JSON object with the keys username and password, turned into a RequestBody
        // by Utils.getRequestBody; LoginActivity checks that both values are non-empty before
        // calling.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", username);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        model.getLogin(Utils.getRequestBody(jsonObject))
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<LoginBean>() {
                    // Loading appears as soon as the request is subscribed; onError or onComplete
                    // removes it.
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    // A code outside the switch, such as 403, neither calls onSuccess nor toasts,
                    // so the screen simply stays open.
                    @Override
                    public void onNext(LoginBean loginBean) {
                        // Only code 200 signs in; a refused sign-in (400) and the other known
                        // codes toast the server message.
                        switch (loginBean.getCode()) {
                            case 200:
                                mView.onSuccess(loginBean);
                                break;
                            case 400:
                                ToastUtils.show(loginBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(loginBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(loginBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(loginBean.getMsg());
                                break;
                        }
                    }

                    // Dismisses loading here as well, because an Observable that fails never
                    // reaches onComplete; apiError then reports the throwable through the view.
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

    /**
     * A background check at start: it shows no loading indicator. Code 200 reaches the view; the
     * other known codes toast the server message.
     */
    @Override
    public void getUpdateVersion(String type) {
        if (!isViewAttached()) {
            return;
        }
        // The type string goes to the model unchanged.
        model.getUpdateVersion(type)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UpdateBean updateBean) {
                        // Codes other than the five listed are dropped, with no toast and no view
                        // callback; 403 is one example.
                        switch (updateBean.getCode()) {
                            case 200:
                                mView.getUpdateVersion(updateBean);
                                break;
                            case 400:
                                ToastUtils.show(updateBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(updateBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(updateBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(updateBean.getMsg());
                                break;
                        }
                    }

                    // There is no loading to dismiss here; after apiError the message is also
                    // logged with the method name, so a failed check can be found in the log.
                    @Override
                    public void onError(Throwable e) {
                        NetErrorException.apiError(e, mView);
                        LogUtils.e("getUpdateVersion: " + e.getMessage());
                    }

                    // Empty, since onSubscribe showed nothing that needs hiding.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * A background check at start: it shows no loading indicator. Code 200 reaches the view; the
     * other known codes toast the server message.
     */
    @Override
    public void getUpdateForcedInfoVersion(String type) {
        // Nothing is requested while no view is attached.
        if (!isViewAttached()) {
            return;
        }
        // Same flow as getUpdateVersion, but through the forced-version request and the view's
        // getUpdateForcedInfoVersion callback.
        model.getUpdateForcedInfoVersion(type)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UpdateBean updateBean) {
                        // As in getUpdateVersion, an unlisted code such as 403 produces neither a
                        // toast nor a view callback.
                        switch (updateBean.getCode()) {
                            case 200:
                                mView.getUpdateForcedInfoVersion(updateBean);
                                break;
                            case 400:
                                ToastUtils.show(updateBean.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(updateBean.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(updateBean.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(updateBean.getMsg());
                                break;
                        }
                    }

                    // Reports through apiError like the other requests, then logs the message
                    // prefixed with this method's name; there is no loading indicator to dismiss.
                    @Override
                    public void onError(Throwable e) {
                        NetErrorException.apiError(e, mView);
                        LogUtils.e("getUpdateForcedInfoVersion: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
