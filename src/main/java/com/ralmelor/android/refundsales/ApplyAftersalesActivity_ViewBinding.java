/*
 * Connects ApplyAftersalesActivity's fields to its layout and sends clicks on the two type rows to
 * its onViewClicked. The rows are kept as plain views so unbind can detach their listeners after
 * nulling the fields. The base binding then clears its own views.
 */
package com.ralmelor.android.refundsales;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

/**
 * Binds the chosen goods and the two refund type rows on top of the base action-bar bindings.
 * Both rows call onViewClicked(View).
 */
public class ApplyAftersalesActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ApplyAftersalesActivity target;

  private View rlRefundMoneyView;
  private View rlRefundGoodsView;

  public ApplyAftersalesActivity_ViewBinding(ApplyAftersalesActivity target) {
    // Searches from the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAftersalesActivity_ViewBinding(final ApplyAftersalesActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails at once, naming the field, if the layout lacks the id or holds
    // another view type.
    target.rvAfterGoods = Utils.findRequiredViewAsType(source, R.id.rv_after_goods, "field 'rvAfterGoods'", RecyclerView.class);
    target.tvAfterMoney = Utils.findRequiredViewAsType(source, R.id.tv_after_money, "field 'tvAfterMoney'", TextView.class);
    // Found as a View, cast to RelativeLayout, and kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_refund_money, "field 'rlRefundMoney' and method 'onViewClicked'");
    target.rlRefundMoney = Utils.castView(view, R.id.rl_refund_money, "field 'rlRefundMoney'", RelativeLayout.class);
    rlRefundMoneyView = view;
    // Debounced, so a tap that lands before the previous click has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_refund_goods, "field 'rlRefundGoods' and method 'onViewClicked'");
    target.rlRefundGoods = Utils.castView(view, R.id.rl_refund_goods, "field 'rlRefundGoods'", RelativeLayout.class);
    rlRefundGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyAftersalesActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAfterGoods = null;
    target.tvAfterMoney = null;
    target.rlRefundMoney = null;
    target.rlRefundGoods = null;
    target.llLoadingData = null;

    // Removing the listeners drops their hold on the activity through target.
    rlRefundMoneyView.setOnClickListener(null);
    rlRefundMoneyView = null;
    rlRefundGoodsView.setOnClickListener(null);
    rlRefundGoodsView = null;

    super.unbind();
  }
}
