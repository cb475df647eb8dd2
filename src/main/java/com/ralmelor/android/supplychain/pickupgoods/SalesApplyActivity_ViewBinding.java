/*
 * Binds SalesApplyActivity's four fields to views under a root view and sends clicks on the
 * order-info button to its no-argument onViewClicked, on top of whatever the superclass binding
 * sets up. unbind clears this class's fields and listener before calling super.unbind, and it
 * throws if called a second time. Every lookup is required, so a missing id or a wrong view type
 * fails during construction.
 */
package com.ralmelor.android.supplychain.pickupgoods;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

public class SalesApplyActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Kept separately from the superclass's own reference so this class's unbind can detect a second
   * call.
   */
  private SalesApplyActivity target;

  private View btnOrderInfoView;

  public SalesApplyActivity_ViewBinding(SalesApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalesApplyActivity_ViewBinding(final SalesApplyActivity target, View source) {
    // The superclass binds first, so its fields are in place before this class's are.
    super(target, source);

    this.target = target;

    View view;
    target.tvSalesStatus = Utils.findRequiredViewAsType(source, R.id.tv_sales_status, "field 'tvSalesStatus'", TextView.class);
    target.tvSalesing = Utils.findRequiredViewAsType(source, R.id.tv_salesing, "field 'tvSalesing'", TextView.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_order_info, "field 'btnOrderInfo' and method 'onViewClicked'");
    target.btnOrderInfo = Utils.castView(view, R.id.btn_order_info, "field 'btnOrderInfo'", Button.class);
    btnOrderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not forwarded because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SalesApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSalesStatus = null;
    target.tvSalesing = null;
    target.llLoadingData = null;
    target.btnOrderInfo = null;

    btnOrderInfoView.setOnClickListener(null);
    btnOrderInfoView = null;

    // The parent's bindings are cleared last, which reverses the order in which they were made.
    super.unbind();
  }
}
