/*
 * Fetches the user's info for the gold-bean screen and passes it to the attached view. getUserInfo
 * takes the request from its GoldBeanModel, composes RxScheduler.Obs_io_main, converts it with the
 * view's bindAutoDispose and subscribes an observer. That observer shows loading on subscribe and
 * hides it on completion or error.
 */
package com.ralmelor.android.user.goldbean.mvp.presenter;

import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.goldbean.mvp.contract.GoldBeanContract;
import com.ralmelor.android.user.goldbean.mvp.model.GoldBeanModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Loads the balances shown on the gold-bean screen.
 */
public class GoldBeanPresenter extends BasePresenter<GoldBeanContract.View> implements GoldBeanContract.GoldBeanPresenter {

    /**
     * Assigned once in the constructor; it is the only model this presenter calls.
     */
    private GoldBeanContract.GoldBeanModel model;

    public GoldBeanPresenter() {
        model = new GoldBeanModel();
    }

    @Override
    public void getUserInfo(String token) {
        // Returns before sending anything when no view is attached, since every callback below
        // uses mView.
        if (!isViewAttached()) {
            return;
        }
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
                        // Code 200 reaches the view; 400, 401, 404 and 500 toast the server's
                        // message; any other code, for example 403, does nothing.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getUserInfo(bean);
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

                    // Loading is dismissed here too, because an Observable that errors never calls
                    // onComplete.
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
