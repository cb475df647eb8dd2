/*
 * Wires the four @BindView fields of WaitSendgoodsFragment to views in an inflated layout and
 * clears them again. The constructor looks each view up by id and type and fails, naming the
 * quoted field, if a required view is missing or has another type. unbind may run only once: it
 * drops the target and nulls the fields, and a second call throws IllegalStateException.
 */
package com.ralmelor.android.pay.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;

public class WaitSendgoodsFragment_ViewBinding implements Unbinder {
  private WaitSendgoodsFragment target;

  public WaitSendgoodsFragment_ViewBinding(WaitSendgoodsFragment target, View source) {
    this.target = target;

    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaitSendgoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupon = null;
    target.smartrefreshlayout = null;
    target.llLoadingData = null;
    target.llLoadingNoData = null;
  }
}
