/*
 * Sends an order's comment and reports the outcome to the attached view. getOrderComment composes
 * the model's request with RxScheduler.Obs_io_main, converts it with the view's bindAutoDispose,
 * shows loading on subscribe and hides it on completion or error.
 */
package com.ralmelor.android.user.ordercomment.mvp.presenter;

import com.ralmelor.android.common.base.BasePresenter;
import com.ralmelor.android.common.net.RxScheduler;
import com.ralmelor.android.common.net.exception.NetErrorException;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.ordercomment.mvp.contract.OrderCommentContract;
import com.ralmelor.android.user.ordercomment.mvp.model.OrderCommentModel;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import okhttp3.RequestBody;

/**
 * Sends an order's comment. 200 goes to the view; any other code to onError with the server
 * message.
 */
public class OrderCommentPresenter extends BasePresenter<OrderCommentContract.View> implements OrderCommentContract.OrderCommentPresenter {

    /**
     * Created with the presenter and never reassigned, so every comment goes through this one
     * model.
     */
    private OrderCommentContract.OrderCommentModel model = new OrderCommentModel();

    @Override
    public void getOrderComment(String token, RequestBody body) {
        // Nothing is sent while no view is attached, since every callback below uses mView.
        if (!isViewAttached()) return;
        model.getOrderComment(token, body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new Observer<ExitLoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.showLoading();
                    }

                    @Override
                    public void onNext(ExitLoginBean bean) {
                        // Only this branch reaches the activity's getOrderComment, so a failing
                        // code leaves the screen open.
                        if (bean.getCode() == 200) {
                            mView.getOrderComment(bean);
                        } else {
                            mView.onError(bean.getMsg());
                        }
                    }

                    // Loading is dismissed here too, because a failed Observable never calls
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
