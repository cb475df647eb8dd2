/*
 * Drives the bulletin screen: each request first checks that a view is attached, then asks the
 * model for an Observable, applies RxScheduler.Obs_io_main(), and binds the subscription to the
 * view through bindAutoDispose. The view shows its loading state on subscribe and hides it on
 * completion or error. A response code of 200 passes the bean to the view, four listed error codes
 * show the server message as a toast, and any other code is dropped. Both request methods follow
 * this same shape.
 */
package com.ralmelor.android.user.bulletin.mvp.presenter;

import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.user.bean.BulletinInfoBean;
import com.ralmelor.android.user.bean.BulletinPageBean;
import com.ralmelor.android.user.bulletin.mvp.contract.BulletinContract;
import com.ralmelor.android.user.bulletin.mvp.model.BulletinModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class BulletinPresenter extends BasePresenter<BulletinContract.View> implements BulletinContract.BulletinPresenter {

    /**
     * Created in the constructor, so each presenter owns its own model; the model keeps no state
     * between calls.
     */
    private BulletinContract.BulletinModel model;

    public BulletinPresenter() {
        model = new BulletinModel();
    }

    @Override
    public void getBulletinPage(String token, int page, int pageSize) {
        // With no view attached the request is never started, so nothing reaches mView.
        if (!isViewAttached()) return;
        model.getBulletinPage(token, page, pageSize)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BulletinPageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Runs before any result arrives, so the loading state comes before
                        // onNext, onError or onComplete.
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BulletinPageBean result) {
                        // Example: code 401 with a message shows that message as a toast and never
                        // reaches mView.getBulletinPage; code 302 falls to default and is ignored
                        // without any feedback.
                        switch (result.getCode()) {
                            case 200:
                               mView.getBulletinPage(result);
                                break;
                            case 400:
                                ToastUtils.show(result.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(result.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(result.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(result.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.v("browseRecord---", e.getMessage());
                        // Page and detail errors both go through NetErrorException.apiError.
                        NetErrorException.apiError(e, mView);
                        // Loading is dismissed after the error is reported; a stream that errors
                        // does not call onComplete, so on failure this is the only place loading
                        // ends.
                        mView.dismissLoading();

                    }

                    @Override
                    public void onComplete() {
                        // Dismisses loading after a successful stream, whatever code onNext saw.
                        mView.dismissLoading();

                    }
                });
    }

    @Override
    public void getBulletinInfo(String token, String id) {
        // Same guard and pipeline as getBulletinPage, but for the single bulletin selected by id.
        if (!isViewAttached()) return;
        model.getBulletinInfo(token, id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<BulletinInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(BulletinInfoBean result) {
                        // Same code table as the page request: 200 hands the detail bean to the
                        // view, the listed error codes toast the message, and other codes are
                        // ignored.
                        switch (result.getCode()) {
                            case 200:
                               mView.getBulletinInfo(result);
                                break;
                            case 400:
                                ToastUtils.show(result.getMsg());
                                break;
                            case 401:
                                ToastUtils.show(result.getMsg());
                                break;
                            case 404:
                                ToastUtils.show(result.getMsg());
                                break;
                            case 500:
                                ToastUtils.show(result.getMsg());
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.v("browseRecord---", e.getMessage());
                        NetErrorException.apiError(e, mView);
                        mView.dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();

                    }
                });
    }

}
