package com.ralmelor.android.common.base;

import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * A screen without title bar whose layout is getLayoutId(): onCreate reads isLogin, sets the
 * layout, binds the views and then calls initView. getLayoutId may call setImmersionBarColor.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseFullScreenActivity<P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
