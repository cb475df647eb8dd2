/*
 * Holds the ButterKnife bindings for DynamicCenterFragment. The constructor looks up five views by
 * id in the inflated source view and assigns them to the fragment's fields. unbind nulls those
 * fields and clears the target, so a second unbind call throws instead of silently doing nothing.
 */
package com.ralmelor.android.index.storehomepage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;

public class DynamicCenterFragment_ViewBinding implements Unbinder {
  private DynamicCenterFragment target;

  public DynamicCenterFragment_ViewBinding(DynamicCenterFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes binding fail here.
    target.rvCenterDynamic = Utils.findRequiredViewAsType(source, R.id.rv_center_dynamic, "field 'rvCenterDynamic'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DynamicCenterFragment target = this.target;
    // Guards against a repeated unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCenterDynamic = null;
    target.smartrefreshlayout = null;
    target.llLoadingData = null;
    target.tvNoData = null;
    target.llLoadingNoData = null;
  }
}
