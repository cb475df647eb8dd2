/*
 * Wires the activity's view fields to views found by id, routes clicks on four of those views to
 * onViewClicked, and later undoes all of it. The one-argument constructor searches the activity
 * window's decor view. Each lookup throws if the id is absent or the view has the wrong type. The
 * four clickable views are kept so unbind can detach their listeners, and unbind nulls the target
 * so that a second call throws IllegalStateException.
 */
package com.ralmelor.android.supplychain.pickupgoods;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;

public class PickupGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null in unbind, and that null is how a repeated unbind is
     * detected.
     */
    private PickupGoodsActivity target;

    /**
     * These four views are the ones given click listeners below; they are held only so unbind can
     * remove those listeners.
     */
    private View salesGoodsView;

    private View applyGoodsView;

    private View backView;

    private View customView;

    /**
     * Uses the whole decor view as the search root, so the activity's content view must already be
     * set; onCreate calls setContentView before binding.
     */
    @UiThread
    public PickupGoodsActivity_ViewBinding(PickupGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PickupGoodsActivity_ViewBinding(final PickupGoodsActivity target, View source) {
        this.target = target;

        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", FrameLayout.class);
        target.tvWaitGoods = Utils.findRequiredViewAsType(source, R.id.tv_wait_goods, "field 'tvWaitGoods'", TextView.class);
        target.tvWaitGoodsDay = Utils.findRequiredViewAsType(source, R.id.tv_wait_goods_day, "field 'tvWaitGoodsDay'", TextView.class);
        target.tvHandlerTime = Utils.findRequiredViewAsType(source, R.id.tv_handler_time, "field 'tvHandlerTime'", TextView.class);
        // The description names both the field and the method, so an error for a missing view
        // points at either use.
        View view = Utils.findRequiredView(source, R.id.tv_sales_goods, "field 'tvSalesGoods' and method 'onViewClicked'");
        target.tvSalesGoods = Utils.castView(view, R.id.tv_sales_goods, "field 'tvSalesGoods'", TextView.class);
        salesGoodsView = view;
        // The debouncing listener filters rapid repeat clicks, then hands the view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_apply_goods, "field 'tvApplyGoods' and method 'onViewClicked'");
        target.tvApplyGoods = Utils.castView(view, R.id.tv_apply_goods, "field 'tvApplyGoods'", TextView.class);
        applyGoodsView = view;
        // Same forwarding for the apply button; onViewClicked then decides between the toast and
        // the confirm dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTakePreson = Utils.findRequiredViewAsType(source, R.id.tv_take_preson, "field 'tvTakePreson'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.rlStartupMoney = Utils.findRequiredViewAsType(source, R.id.rl_startup_money, "field 'rlStartupMoney'", RelativeLayout.class);
        target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
        target.tvApplyFor = Utils.findRequiredViewAsType(source, R.id.tv_apply_for, "field 'tvApplyFor'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        backView = view;
        // The back row forwards to onViewClicked as well, which finishes the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSupplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_supply_title, "field 'tvSupplyTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llShengyuTime = Utils.findRequiredViewAsType(source, R.id.ll_shengyu_time, "field 'llShengyuTime'", LinearLayout.class);
        target.rlSupplyAddress = Utils.findRequiredViewAsType(source, R.id.rl_supply_address, "field 'rlSupplyAddress'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_custom, "field 'tvCustom' and method 'onViewClicked'");
        target.tvCustom = Utils.castView(view, R.id.tv_custom, "field 'tvCustom'", TextView.class);
        customView = view;
        // Customer-service clicks take the same route, and onViewClicked builds the service intent
        // from the order.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and then clearing this.target makes the binding single-use, and the null check
        // throws on a second call.
        PickupGoodsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields releases the views held by the activity; any use of these fields
        // after unbind would hit null.
        target.ivHeader = null;
        target.tvWaitGoods = null;
        target.tvWaitGoodsDay = null;
        target.tvHandlerTime = null;
        target.tvSalesGoods = null;
        target.tvApplyGoods = null;
        target.tvTakePreson = null;
        target.tvPhone = null;
        target.rlStartupMoney = null;
        target.tvWarehouse = null;
        target.tvApplyFor = null;
        target.scrollView = null;
        target.llLoadingData = null;
        target.ivBack = null;
        target.llBack = null;
        target.tvSupplyTitle = null;
        target.toolbar = null;
        target.llShengyuTime = null;
        target.rlSupplyAddress = null;
        target.tvCustom = null;

        // The listeners capture the final target, so removing them keeps the views from still
        // reaching the activity through click callbacks.
        salesGoodsView.setOnClickListener(null);
        salesGoodsView = null;
        applyGoodsView.setOnClickListener(null);
        applyGoodsView = null;
        backView.setOnClickListener(null);
        backView = null;
        customView.setOnClickListener(null);
        customView = null;
    }
}
