package com.ralmelor.android.orderinfo.mvp.presenter;

import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.orderinfo.bean.OrderDetailBean;
import com.ralmelor.android.orderinfo.mvp.contract.PayorderInfoContract;
import com.ralmelor.android.orderinfo.mvp.model.PayorderInfoModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Presenter of the order detail screens. Every request returns at once when no view is attached,
 * runs through RxScheduler.Obs_io_main and bindAutoDispose, shows loading on subscribe and hides it
 * on the terminal event.
 */
public class PayorderInfoPresenter extends BasePresenter<PayorderInfoContract.View> implements PayorderInfoContract.PayorderInfoPresenter {

    private PayorderInfoContract.PayorderInfoModel model = new PayorderInfoModel();

    /**
     * 200 fills the screen (which shows the message itself when data is null); 401 is an expired
     * login and goes to onError; any other code means there is no order to show and goes to onEmpty
     * with the server message.
     */
    @Override
    public void getOrderInfo(String token, String orderNo) {
        if (!isViewAttached()) return;
        model.getOrderInfo(token, orderNo)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<OrderDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(OrderDetailBean bean) {
                        switch (bean.getCode()) {
                            case 200:
                                mView.getOrderInfo(bean);
                                break;
                            case 401:
                                mView.onError(bean.getMsg());
                                break;
                            default:
                                mView.onEmpty(bean.getMsg());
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

    /**
     * key names the member-card payment label; the reply is passed on whatever its code.
     */
    @Override
    public void getClPayment(String key) {
        if (!isViewAttached()) return;
        model.getClPayment(key)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<RedBaoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(RedBaoBean bean) {
                        mView.getClPayment(bean);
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
