/*
 * ButterKnife view binding for AllBoxOrderFragment: the constructor finds four views by id in
 * `source` and assigns them to the fragment's fields, and unbind() sets those fields back to null.
 * Calling unbind() a second time throws IllegalStateException, because the target reference is
 * cleared on the first call.
 */
package com.ralmelor.android.blindboxorder.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;

public class AllBoxOrderFragment_ViewBinding implements Unbinder {
  private AllBoxOrderFragment target;

  public AllBoxOrderFragment_ViewBinding(AllBoxOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, so the
    // layout must hold all four views.
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllBoxOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCoupon = null;
    target.smartrefreshlayout = null;
    target.llLoadingData = null;
    target.llLoadingNoData = null;
  }
}
