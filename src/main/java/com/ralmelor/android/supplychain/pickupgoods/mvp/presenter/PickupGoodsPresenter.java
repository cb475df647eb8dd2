/*
 * Runs the three PickupGoodsModel requests and delivers each accepted reply to the View method of
 * the same name. Every method follows one pattern: return if no view is attached, subscribe
 * through the shared scheduler and mView.bindAutoDispose(), show loading on subscribe, and hide it
 * on error or completion. No reply triggers another request. After a supply type change, fresh
 * order info therefore needs its own getOrderSupplyInfo call from the view.
 */
package com.ralmelor.android.supplychain.pickupgoods.mvp.presenter;

import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.supplychain.bean.SupplyApplyMessage;
import com.ralmelor.android.supplychain.bean.SupplySellInfoBean;
import com.ralmelor.android.supplychain.pickupgoods.mvp.contract.PickupGoodsContract;
import com.ralmelor.android.supplychain.pickupgoods.mvp.model.PickupGoodsModel;
import com.ralmelor.android.user.bean.ExitLoginBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Presenter of PickupGoodsActivity and SalegoodsActivity. Code 200 reaches the view; any other
 * code toasts the server message, so a refused supply type change never runs the view's success
 * path.
 */
public class PickupGoodsPresenter extends BasePresenter<PickupGoodsContract.View> implements PickupGoodsContract.PickupGoodsPresenter {

    /**
     * Set once in the constructor; every request goes through this model.
     */
    private PickupGoodsContract.PickupGoodsModel model;

    public PickupGoodsPresenter() {
        model = new PickupGoodsModel();
    }

    @Override
    public void getOrderSupplyInfo(String token, String orderNo) {
        // With no view attached nothing is sent, so an early call is simply dropped rather than
        // queued.
        if (!isViewAttached()) {
            return;
        }
        // token and orderNo pass through unchanged; the view must hold a valid token before
        // calling.
        model.getOrderSupplyInfo(token, orderNo)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<SupplyApplyMessage>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(SupplyApplyMessage bean) {
                        // For example, code 401 toasts its msg and getOrderSupplyInfo on the view
                        // is never called, though loading is still hidden on completion.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getOrderSupplyInfo(bean);
                                break;
                            default:
                                ToastUtils.show(bean.getMsg());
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
    public void getOrderSupplyType(String token, RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        // The view builds the body; a network failure goes to onError, not to the toast branch.
        model.getOrderSupplyType(token, body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                // Only an accepted change reaches the view, so the view's
                                // follow-up after a change runs only for code 200.
                                mView.getOrderSupplyType(bean);
                                break;
                            default:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.dismissLoading();
                        // Loading is hidden first, then the error is handed to
                        // NetErrorException.apiError together with the view.
                        NetErrorException.apiError(e, mView);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoading();
                    }
                });
    }

    @Override
    public void getOrderSupplySellInfo(String token, String orderNo) {
        if (!isViewAttached()) {
            return;
        }
        // Same flow as getOrderSupplyInfo, but the reply goes to getOrderSupplySellInfo.
        model.getOrderSupplySellInfo(token, orderNo)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<SupplySellInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(SupplySellInfoBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getOrderSupplySellInfo(bean);
                                break;
                            default:
                                ToastUtils.show(bean.getMsg());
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
                        // Reached after any reply, so loading closes even when the code was
                        // refused.
                        mView.dismissLoading();
                    }
                });
    }
}
