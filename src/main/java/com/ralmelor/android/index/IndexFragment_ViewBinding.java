/*
 * Looks up the fragment's list and refresh layout in its inflated view and stores them in its
 * fields, then clears both fields again on unbind.
 */
package com.ralmelor.android.index;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when this id is missing from the layout.
    target.rvIndex = Utils.findRequiredViewAsType(source, R.id.rv_index, "field 'rvIndex'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind throws here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIndex = null;
    target.smartrefreshlayout = null;
  }
}
