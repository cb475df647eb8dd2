/*
 * Fills the four view fields of a SendBoxOrderFragment from a root view by id and type, and
 * empties them again in unbind, which may run once per binding.
 */
package com.ralmelor.android.blindboxorder.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;

public class SendBoxOrderFragment_ViewBinding implements Unbinder {
  private SendBoxOrderFragment target;

  public SendBoxOrderFragment_ViewBinding(SendBoxOrderFragment target, View source) {
    this.target = target;

    // Each required lookup stops with an error naming the field when the id is missing or the view
    // has another type.
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SendBoxOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this fragment's references to the views once it is unbound.
    target.rvCoupon = null;
    target.smartrefreshlayout = null;
    target.llLoadingData = null;
    target.llLoadingNoData = null;
  }
}
