/*
 * Runs the two version checks for the settings view and routes each reply by its code: 200 hands
 * the bean to the view callback of the same name, 400, 401, 404 and 500 show the bean's message as
 * a toast, and any other code is dropped silently. Both requests follow one pattern: the model's
 * Observable goes through RxScheduler.Obs_io_main, is converted with the view's bindAutoDispose,
 * and shows a loading indicator from subscription until completion or error.
 */
package com.ralmelor.android.user.setting.mvp.presenter;

import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.user.bean.UpdateBean;
import com.ralmelor.android.user.setting.mvp.contract.SettingContract;
import com.ralmelor.android.user.setting.mvp.model.SettingModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Version checks of the about screen. The forced-update reply comes first; the view then asks
 * for the regular version.
 */
public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.SettingPresenter {

    /**
     * Built once in the constructor, so each presenter talks to its own SettingModel.
     */
    private SettingContract.SettingModel model;

    public SettingPresenter() {
        model = new SettingModel();
    }

    @Override
    public void getUpdateVersion(String type) {
        // Without an attached view mView could not take the reply, so no request is sent at all.
        if (!isViewAttached()) {
            return;
        }
        model.getUpdateVersion(type)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown here and hidden in both onError and onComplete, so
                        // every terminal path dismisses it.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(UpdateBean bean) {
                        // The int code picks the branch; for example 401 falls through to the
                        // toast of getMsg, while 302 hits default and the view hears nothing.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getUpdateVersion(bean);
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
                        // Loading is dismissed first, then NetErrorException handles the throwable
                        // with the view.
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
    public void getUpdateForcedInfoVersion(String type) {
        if (!isViewAttached()) {
            return;
        }
        // Same flow as getUpdateVersion, but a 200 reply goes to the view's
        // getUpdateForcedInfoVersion.
        model.getUpdateForcedInfoVersion(type)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UpdateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(UpdateBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getUpdateForcedInfoVersion(bean);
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
}
