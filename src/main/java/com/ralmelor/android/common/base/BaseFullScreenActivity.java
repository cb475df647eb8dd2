package com.ralmelor.android.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.index.homedetail.HomeDetailActivity;
import com.ralmelor.android.supplychain.info.HomeInfoActivity;
import com.ralmelor.android.user.login.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Base of every screen. It sets no content and binds nothing: a full-screen subclass calls
 * setContentView and ButterKnife.bind itself after super.onCreate (BaseMvpActivity and
 * BaseActionBarActivity do it for theirs). It implements BaseView for the presenters and offers
 * the shared loading dialog, empty view, refresh helpers and the login / real-name prompts.
 */
public class BaseFullScreenActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Created and attached by the subclass; detached in onDestroy.
     */
    protected P mPresenter;
    /**
     * This activity, set before the subclass's onCreate code runs.
     */
    protected Context context;
    /**
     * The stored "ISLOGIN" flag, read in onCreate and again at the start of every onResume.
     */
    protected boolean isLogin;

    private Dialog loadingDialog;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        isLogin = SPUtils.getBoolean("ISLOGIN", false);
        if (registerEventBus() && !EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // A screen that asks for EventBus but has no @Subscribe method receives nothing.
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isLogin = SPUtils.getBoolean("ISLOGIN", false);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dismissLoading();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Return true to receive EventBus events (@Subscribe methods) from onCreate until onDestroy.
     */
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public void showLoading() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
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

    public void showEmptyView() {
        showEmptyView("暂无数据");
    }

    /**
     * Covers the screen's content (below the title bar, if any) with the empty view showing text.
     * The next showLoading hides it again.
     */
    public void showEmptyView(String text) {
        if (emptyView == null) {
            ViewGroup parent = findViewById(R.id.common_base_content);
            if (parent == null) {
                parent = findViewById(android.R.id.content);
            }
            emptyView = LayoutInflater.from(this).inflate(R.layout.common_empty_view, parent, false);
            parent.addView(emptyView);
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

    /**
     * Ends whichever spinner, refresh or load-more, is running.
     */
    public void stopRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Status bar colour (a colour resource) with dark or light icons. Touches only the window, so
     * it may run before setContentView (e.g. from getLayoutId).
     */
    protected void setImmersionBarColor(int colorRes, boolean darkFont) {
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Opens a goods detail: goodsForm 7 or 8 (supply-chain goods) the supply-chain detail, any
     * other the regular detail, both with the goods id under "id".
     */
    protected void startInfoActivity(int goodsForm, String id) {
        Intent intent;
        if (goodsForm == 7 || goodsForm == 8) {
            intent = new Intent(this, HomeInfoActivity.class);
        } else {
            intent = new Intent(this, HomeDetailActivity.class);
        }
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * Shares a goods page through the system share sheet: the goods name and its link, with the
     * app name as subject and sheet title (the picture is not sent).
     */
    public void SharePopupView(Context context, String title, String img, String name, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, name + " " + url);
        context.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * The expired-login prompt: a confirm popup whose confirm button (confirmText) opens the login
     * screen; cancel just closes it.
     */
    public void showXPopupView(final Context context, String title, String content, String confirmText) {
        new XPopup.Builder(context)
                .asConfirm(title, content, "取消", confirmText, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }, null, false)
                .show();
    }

    /**
     * The real-name prompt shown when the account has no ID card on file: a confirm popup with
     * the given texts (left = cancel, right = confirm). The app has no verification screen to
     * open, so both buttons just close it and the payment or card step stays where it was.
     */
    public void showBankPopupView(String title, String content, String left, String right) {
        new XPopup.Builder(this)
                .asConfirm(title, content, left, right, null, null, false)
                .show();
    }
}
