package com.ralmelor.android.pay.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;

/**
 * Binds the four views the order tabs read by id. Each view is required, so a layout missing one
 * fails at bind time. The tabs have no binding of their own: ButterKnife falls back to this one of
 * their superclass.
 */
public class OrderTabFragment_ViewBinding implements Unbinder {
  private OrderTabFragment target;

  public OrderTabFragment_ViewBinding(OrderTabFragment target, View source) {
    this.target = target;

    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupon = null;
    target.smartrefreshlayout = null;
    target.llLoadingData = null;
    target.llLoadingNoData = null;
  }
}
