/*
 * Connects the view fields of YdValueActivity to views found under a source view, and routes
 * clicks on the back row and the exchange text to the activity's onViewClicked(View). The
 * constructor does every lookup and sets every listener at once, so the activity's layout must
 * already be in place. unbind reverses that work by nulling each field and detaching both
 * listeners, and it may run only once per binding.
 */
package com.ralmelor.android.user.supplyhouse;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;

public class YdValueActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
     * is detected.
     */
    private YdValueActivity target;

    /**
     * The back row and exchange text views, kept so unbind can remove the click listeners set on
     * them.
     */
    private View view7f08027c;
    private View view7f0805bb;

    /**
     * Searches from the window's decor view, so it only works once the activity's content view
     * exists.
     */
    @UiThread
    public YdValueActivity_ViewBinding(YdValueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YdValueActivity_ViewBinding(final YdValueActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has the wrong type, and the
        // quoted description names the field in that error.
        target.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_collect, "field 'rvCollect'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        View view;
        // The raw view is kept in a local so it can be cast into the field and also remembered for
        // listener removal.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view7f08027c = view;
        // A debounced listener drops a second click that arrives before the first is handled, so
        // one tap calls onViewClicked at most once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSupplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_supply_title, "field 'tvSupplyTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvSupplyVlaue = Utils.findRequiredViewAsType(source, R.id.tv_supply_vlaue, "field 'tvSupplyVlaue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_exchange_yd, "field 'tvExchangeYd' and method 'onViewClicked'");
        target.tvExchangeYd = Utils.castView(view, R.id.tv_exchange_yd, "field 'tvExchangeYd'", TextView.class);
        view7f0805bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvYuncangTitle = Utils.findRequiredViewAsType(source, R.id.tv_yuncang_title, "field 'tvYuncangTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YdValueActivity target = this.target;
        // Clearing target first makes the binding single-use, so a repeat call fails here instead
        // of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCollect = null;
        target.smartrefreshlayout = null;
        target.llLoadingData = null;
        target.tvNoData = null;
        target.llLoadingNoData = null;
        target.ivBack = null;
        target.llBack = null;
        target.tvSupplyTitle = null;
        target.toolbar = null;
        target.tvSupplyVlaue = null;
        target.tvExchangeYd = null;
        target.tvYuncangTitle = null;

        // Detaching the listeners means the views no longer hold the anonymous classes that refer
        // back to the activity.
        view7f08027c.setOnClickListener(null);
        view7f08027c = null;
        view7f0805bb.setOnClickListener(null);
        view7f0805bb = null;
    }
}
