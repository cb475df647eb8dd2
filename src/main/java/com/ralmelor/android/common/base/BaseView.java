package com.ralmelor.android.common.base;

import autodispose2.AutoDisposeConverter;

/**
 * What every MVP view offers its presenter. The base activities and BaseMvpFragment implement all
 * of it, so a contract's View only adds its own result callbacks.
 */
public interface BaseView {

    void showLoading();

    void dismissLoading();

    /**
     * A request failed with this message (may be null).
     */
    void onError(String errorMsg);

    /**
     * A request brought nothing to show; the argument is usually the server's message.
     */
    void onEmpty(Object object);

    /**
     * Ties a request to the view's lifecycle: used as .to(mView.bindAutoDispose()), the
     * subscription is disposed when the view is destroyed, so no reply reaches a dead screen.
     */
    <T> AutoDisposeConverter<T> bindAutoDispose();
}
