package com.ralmelor.android.common.base;

/**
 * Holds the view a presenter reports to. Every request method first checks isViewAttached.
 */
public class BasePresenter<V extends BaseView> {
    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    protected boolean isViewAttached() {
        return mView != null;
    }

    protected void showLoading() {
        if (mView != null) {
            mView.showLoading();
        }
    }

    protected void dismissLoading() {
        if (mView != null) {
            mView.dismissLoading();
        }
    }
}
