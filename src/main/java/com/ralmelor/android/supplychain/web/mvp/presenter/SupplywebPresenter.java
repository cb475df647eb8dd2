/*
 * Runs the three SupplywebModel requests and delivers each accepted reply to the View method of
 * the same name. Each method returns early if no view is attached. Otherwise it subscribes through
 * the shared scheduler and mView.bindAutoDispose(), shows loading on subscribe, and hides it on
 * error or completion. No request depends on another and no reply is stored here, so paging state
 * for the record list stays with the view.
 */
package com.ralmelor.android.supplychain.web.mvp.presenter;

import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.supplychain.bean.Chainrules;
import com.ralmelor.android.supplychain.bean.SettleRecordInfoBean;
import com.ralmelor.android.supplychain.bean.SettleRecordListBean;
import com.ralmelor.android.supplychain.web.mvp.contract.SupplywebContract;
import com.ralmelor.android.supplychain.web.mvp.model.SupplywebModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

/**
 * Presenter of SupplywebActivity, SettleRecordActivity and SettleRecordInfoActivity. Code 200
 * reaches the view; any other code toasts the server message.
 */
public class SupplywebPresenter extends BasePresenter<SupplywebContract.View> implements SupplywebContract.SupplywebPresenter {

    /**
     * Set once in the constructor and used by all three requests.
     */
    private SupplywebContract.SupplywebModel model;

    public SupplywebPresenter() {
        model = new SupplywebModel();
    }

    @Override
    public void getRuleInfoByKeyGoods(String key) {
        // With no view attached the call is dropped, not queued.
        if (!isViewAttached()) {
            return;
        }
        // The key is sent unchanged; no token is needed for the rule lookup.
        model.getRuleInfoByKeyGoods(key)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<Chainrules>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(Chainrules bean) {
                        // For example, code 500 toasts its msg and the rule page callback is
                        // skipped, yet loading is still hidden on completion.
                        switch (bean.getCode()) {
                            case 200:
                                mView.getRuleInfoByKeyGoods(bean);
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
    public void getOrderSupplyRecordPage(String token, Map<String, String> map) {
        if (!isViewAttached()) {
            return;
        }
        // token and map pass through unchanged; the view builds the paging keys.
        model.getOrderSupplyRecordPage(token, map)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<SettleRecordListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(SettleRecordListBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                // Each accepted page is handed over as-is; appending or replacing
                                // rows is the view's choice.
                                mView.getOrderSupplyRecordPage(bean);
                                break;
                            default:
                                ToastUtils.show(bean.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading is hidden before NetErrorException.apiError receives the error
                        // and the view.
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
    public void getOrderSupplyRecordInfo(String token, String id) {
        if (!isViewAttached()) {
            return;
        }
        // id selects one settlement record; it is sent with the token unchanged.
        model.getOrderSupplyRecordInfo(token, id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<SettleRecordInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(SettleRecordInfoBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                // Only code 200 reaches the detail screen; any other code leaves
                                // it showing what it had.
                                mView.getOrderSupplyRecordInfo(bean);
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
}
