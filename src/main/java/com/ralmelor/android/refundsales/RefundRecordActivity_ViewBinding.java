/*
 * Binds the record screen's RecyclerView and its loading and empty-state panels to
 * RefundRecordActivity fields, looking each up by id under a root view and casting it to the
 * field's type. No listeners are attached, so unbind only has to null the four fields before the
 * base binding clears its own. Calling unbind a second time fails.
 */
package com.ralmelor.android.refundsales;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

public class RefundRecordActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private RefundRecordActivity target;

  public RefundRecordActivity_ViewBinding(RefundRecordActivity target) {
    // Without an explicit root, the window's decor view is searched, so the layout must already be
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public RefundRecordActivity_ViewBinding(RefundRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.RVRefundRecord = Utils.findRequiredViewAsType(source, R.id.RV_refund_record, "field 'RVRefundRecord'", RecyclerView.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefundRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RVRefundRecord = null;
    target.llLoadingData = null;
    target.tvNoData = null;
    target.llLoadingNoData = null;

    super.unbind();
  }
}
