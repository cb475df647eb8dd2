package com.ralmelor.android.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;

import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Base of the list fragments. onCreateView inflates getLayoutId(), binds it with
 * ButterKnife.bind(this, view) and calls initView, so the presenter exists before the first
 * onResume. isLogin is read from "ISLOGIN" before initView and again at the start of every
 * onResume. Implements BaseView with the shared loading dialog and empty view.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements BaseView {
    /**
     * Created and attached by the subclass in initView; detached in onDestroy.
     */
    protected P mPresenter;
    /**
     * The host activity, set before initView.
     */
    protected Context context;
    protected boolean isLogin;

    private FrameLayout rootView;
    private View emptyView;
    private Dialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getActivity();
        rootView = new FrameLayout(inflater.getContext());
        View view = inflater.inflate(getLayoutId(), rootView, false);
        rootView.addView(view);
        emptyView = null;
        ButterKnife.bind(this, view);
        isLogin = SPUtils.getBoolean("ISLOGIN", false);
        initView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        isLogin = SPUtils.getBoolean("ISLOGIN", false);
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public void showLoading() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(getActivity());
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.common_dialog_loading);
            loadingDialog.setCanceledOnTouchOutside(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Hides the loading dialog and toasts the message, if any.
     */
    @Override
    public void onError(String errorMsg) {
        dismissLoading();
        ToastUtils.show(errorMsg);
    }

    /**
     * Hides the loading dialog and toasts the server's message, if any.
     */
    @Override
    public void onEmpty(Object object) {
        dismissLoading();
        if (object != null) {
            ToastUtils.show(object.toString());
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Covers the fragment's content with the empty view showing text. The next showLoading hides
     * it again.
     */
    public void showEmptyView(String text) {
        if (rootView == null) {
            return;
        }
        if (emptyView == null) {
            emptyView = LayoutInflater.from(rootView.getContext()).inflate(R.layout.common_empty_view, rootView, false);
            rootView.addView(emptyView);
        }
        ((TextView) emptyView.findViewById(R.id.common_tv_empty)).setText(text);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Ends the refresh and load-more spinners after a page arrived, and stops loading more once
     * the pages so far (current × pageSize) cover total.
     */
    public void stopLoadMoreRefresh(SmartRefreshLayout refreshLayout, long total, int current, int pageSize) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData((long) current * pageSize >= total);
    }
}
