/*
 * Connects SettleRecordActivity's view fields to the views in its layout and sends taps on the
 * back row to the activity's onViewClicked. The one-argument constructor looks up views under the
 * window's decor view; the two-argument one accepts any root view. unbind clears every bound field
 * and detaches the click listener, so the activity must not use those fields afterwards.
 */
package com.ralmelor.android.supplychain.orderInfo.record;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;

public class SettleRecordActivity_ViewBinding implements Unbinder {
    private SettleRecordActivity target;

    /**
     * Kept only so unbind can remove the click listener from the back row.
     */
    private View llBackView;

    public SettleRecordActivity_ViewBinding(SettleRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettleRecordActivity_ViewBinding(final SettleRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type. The layout must therefore contain every id bound here.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so rapid repeated
        // taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvSupplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_supply_title, "field 'tvSupplyTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", FrameLayout.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SettleRecordActivity target = this.target;
        // A second unbind call throws instead of clearing a binding that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.llBack = null;
        target.tvSupplyTitle = null;
        target.toolbar = null;
        target.ivHeader = null;
        target.rvRecord = null;
        target.smartrefreshlayout = null;
        target.llLoadingData = null;
        target.tvNoData = null;
        target.llLoadingNoData = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
