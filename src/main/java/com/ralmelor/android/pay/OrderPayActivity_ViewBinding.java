/*
 * Implements Unbinder directly with no base class, so it binds only this screen's views and unbind
 * has no parent to call. The constructor looks up the back row, the result icon, the text views
 * and the order-info button, and throws at once on a missing id or a wrong type. The two clickable
 * views are kept so unbind can detach their listeners.
 */
package com.ralmelor.android.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;

/**
 * Binds OrderPayActivity's views from the window's decor view. ll_back and btn_order_info both
 * call onViewClicked(View).
 */
public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null means the bindings are gone.
   */
  private OrderPayActivity target;

  private View llBackView;
  private View btnOrderInfoView;

  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners can capture it.
   */
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Repeat taps that arrive before the previous one has been handled are dropped. Both clickable
    // views reach the same onViewClicked, which tells them apart by the tapped view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIsSueecssFail = Utils.findRequiredViewAsType(source, R.id.iv_is_sueecss_fail, "field 'ivIsSueecssFail'", ImageView.class);
    target.tvOrderPaySuccessFail = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_success_fail, "field 'tvOrderPaySuccessFail'", TextView.class);
    target.tvOrderPayRepay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_repay, "field 'tvOrderPayRepay'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvOrderPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_number, "field 'tvOrderPayNumber'", TextView.class);
    target.tvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way, "field 'tvOrderPayWay'", TextView.class);
    target.tvOrderPayReason = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_reason, "field 'tvOrderPayReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_order_info, "field 'btnOrderInfo' and method 'onViewClicked'");
    target.btnOrderInfo = Utils.castView(view, R.id.btn_order_info, "field 'btnOrderInfo'", Button.class);
    btnOrderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    // A second call throws here, before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.ivIsSueecssFail = null;
    target.tvOrderPaySuccessFail = null;
    target.tvOrderPayRepay = null;
    target.tvPayMoney = null;
    target.tvOrderPayNumber = null;
    target.tvOrderPayWay = null;
    target.tvOrderPayReason = null;
    target.btnOrderInfo = null;

    // Listeners are removed through the stored copies, because the activity's fields were nulled
    // above. With no base binding, nothing else remains to release.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnOrderInfoView.setOnClickListener(null);
    btnOrderInfoView = null;
  }
}
