/*
 * Declares the comment flow: the model returns the request for a token and body as an Observable,
 * the presenter sends it with the same arguments, and the view receives the reply.
 */
package com.ralmelor.android.user.ordercomment.mvp.contract;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.user.bean.ExitLoginBean;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;

/**
 * 评价
 */
public interface OrderCommentContract {

    interface OrderCommentModel {

        Observable<ExitLoginBean> getOrderComment(String token, RequestBody body);
    }

    interface OrderCommentPresenter {

        void getOrderComment(String token, RequestBody body);
    }

    interface View extends BaseView {

        void getOrderComment(ExitLoginBean bean);
    }
}
