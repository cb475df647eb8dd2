/*
 * ButterKnife binding for AllSupplyFragment. The constructor finds the four views in the inflated
 * source view and stores them in the fragment's fields. unbind undoes this by setting those fields
 * to null, and it may run only once per binding.
 */
package com.ralmelor.android.supplychain.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;

public class AllSupplyFragment_ViewBinding implements Unbinder {
  private AllSupplyFragment target;

  public AllSupplyFragment_ViewBinding(AllSupplyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field if the id is missing or
    // the view has the wrong type, so a bad layout fails here and not later.
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllSupplyFragment target = this.target;
    // A second unbind finds target already null and throws, which stops a double clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a binding that has been unbound can never be
    // used again.
    this.target = null;

    target.rvCoupon = null;
    target.smartrefreshlayout = null;
    target.llLoadingData = null;
    target.llLoadingNoData = null;
  }
}
