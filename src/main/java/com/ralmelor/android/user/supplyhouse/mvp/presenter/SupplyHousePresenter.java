/*
 * Runs the SupplyHouse screen's six requests, each along the same path: check that the view is
 * attached, get an Observable from the model, apply RxScheduler's thread switching, bind to the
 * view's auto-dispose converter, then route the result. A loading indicator shows on subscribe and
 * is hidden on either terminal event. A response with code 200 goes to the matching view method,
 * most other codes show the server message as a toast, and request failures go to
 * NetErrorException.apiError. The only state is the model and the view inherited from
 * BasePresenter.
 */
package com.ralmelor.android.user.supplyhouse.mvp.presenter;

import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.bean.WlletListBean;
import com.ralmelor.android.user.bean.YdtojdRateBean;
import com.ralmelor.android.user.bean.YdwithdrawalBean;
import com.ralmelor.android.user.supplyhouse.mvp.contract.SupplyHouseContract;
import com.ralmelor.android.user.supplyhouse.mvp.model.SupplyHouseModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class SupplyHousePresenter extends BasePresenter<SupplyHouseContract.View> implements SupplyHouseContract.SupplyHousePresenter {
    /**
     * Created in the constructor and never reassigned, so every request goes to a
     * SupplyHouseModel; the shown constructor offers no way to pass in another model.
     */
    private SupplyHouseContract.SupplyHouseModel model ;

    public SupplyHousePresenter() {
        this.model = new SupplyHouseModel();
    }

    @Override
    public void getSupplyExtendList(String uid, Map<String, String> map) {
        // Without an attached view the call returns before any request is made, so no loading is
        // shown and no callback or toast follows; the caller gets no signal that the call was
        // skipped.
        if (!isViewAttached()) {
            return;
        }
        // Thread switching from RxScheduler is applied before the view's auto-dispose converter,
        // so the callbacks below run with that threading and stop once the view's binding disposes
        // the subscription.
        model.getSupplyExtendList(uid,map)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<WlletListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading starts when the subscription begins; onError and onComplete both
                        // dismiss it, because only one of them ends a stream.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(WlletListBean bean) {
                        // Only four non-success codes produce a toast; any other code, for example
                        // 403, is ignored here, yet onComplete still hides the loading indicator,
                        // so the screen simply shows nothing new.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getSupplyExtendList(bean);
                                break;
                            case 404:
                            case 500:  //服务器错误
                            case 400:     //参数错误
                            case 401:      //用户未登录或登录信息已过期。
                                ToastUtils.show(bean.getMsg());
                                break;
                            default:
                                break;
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // Reached when the request itself fails, not for server codes in the body;
                        // the throwable and the view go to NetErrorException.apiError, and the
                        // message is also logged.
                        NetErrorException.apiError(e,mView);
                        LogUtils.e("qqqqqqq:onError:"+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // For a stream that emits once, onNext has already run by now, so the view
                        // gets its data before loading is dismissed.
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getUserInfo(String uid) {
        if (!isViewAttached()) {
            return;
        }
        model.getUserInfo(uid)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }
                    @Override
                    public void onNext(UserInfoBean bean) {
                        LogUtils.e("qqqqqqq:onNext");
                        // Unlike the extended list above, every non-200 code here is toasted with
                        // the server message, so codes other than 400, 401, 404 and 500 are not
                        // dropped silently.
                        if (bean.getCode() == 200) {
                            mView.getUserInfo(bean);
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e,mView);
                    }
                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                        LogUtils.e("qqqqqqq:onComplete");
                    }
                });
    }

    @Override
    public void getYdWithdrawal(String uid) {
        if (!isViewAttached()) {
            return;
        }
        model.getYdWithdrawal(uid)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<YdwithdrawalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }
                    @Override
                    public void onNext(YdwithdrawalBean bean) {
                        // Same rule as getUserInfo: a 200 goes to the view's getYdWithdrawal,
                        // anything else only shows its message.
                        if (bean.getCode()==200) {
                            mView.getYdWithdrawal(bean);
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e,mView);
                    }
                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getYdWithdrawalToJd(String uid, String yd) {
        if (!isViewAttached()) {
            return;
        }
        // Both uid and yd are passed to the model unchanged; the result arrives as an
        // ExitLoginBean and its code is checked like the others.
        model.getYdWithdrawalToJd(uid,yd)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }
                    @Override
                    public void onNext(ExitLoginBean bean) {
                        if (bean.getCode()==200) {
                            mView.getYdWithdrawalToJd(bean);
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e,mView);
                    }
                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getYdService(String uid, String type) {
        if (!isViewAttached()) {
            return;
        }
        // type is forwarded as given together with uid; a 200 response reaches the view's
        // getYdService as a YdtojdRateBean.
        model.getYdService(uid,type)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<YdtojdRateBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }
                    @Override
                    public void onNext(YdtojdRateBean bean) {
                        if (bean.getCode()==200) {
                            mView.getYdService(bean);
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        NetErrorException.apiError(e,mView);
                    }
                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getClUserInfo(String uid) {
        if (!isViewAttached()) {
            return;
        }
        // The uid argument fills the model's userId parameter; it is the same value under another
        // name.
        model.getClUserInfo(uid)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ClUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                        LogUtils.e("qqqqqqq:onSubscribe");
                    }
                    @Override
                    public void onNext(ClUserInfo bean) {
                        if (bean.getCode()==200) {
                            mView.getClUserInfo(bean);
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // As in every request here, an error dismisses loading itself, since
                        // onComplete does not follow an error.
                        NetErrorException.apiError(e,mView);
                    }
                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }
}
