/*
 * Fills CartFragment's view fields from the inflated layout. It also wires the select-all box and
 * the settle button to onViewClicked through debouncing listeners. unbind clears the fields and
 * removes those listeners again, and a second unbind fails.
 */
package com.ralmelor.android.cart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;

/**
 * Binds the CartFragment views from the inflated layout; the select-all box and the settle button
 * call onViewClicked.
 */
public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  /**
   * Kept apart from the target's field so unbind can still remove the listener after that field is
   * nulled.
   */
  private View cbCartAllView;

  private View btnCartSettleView;

  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at bind time, with the quoted field name in
    // the message.
    target.llCartTitle = Utils.findRequiredViewAsType(source, R.id.ll_cart_title, "field 'llCartTitle'", LinearLayout.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rv_cart, "field 'rvCart'", RecyclerView.class);
    target.llCartEmpty = Utils.findRequiredViewAsType(source, R.id.ll_cart_empty, "field 'llCartEmpty'", LinearLayout.class);
    target.tvCartEmpty = Utils.findRequiredViewAsType(source, R.id.tv_cart_empty, "field 'tvCartEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_cart_all, "field 'cbCartAll' and method 'onViewClicked'");
    target.cbCartAll = Utils.castView(view, R.id.cb_cart_all, "field 'cbCartAll'", CheckBox.class);
    cbCartAllView = view;
    // ButterKnife's debouncing listener drops clicks that come before it re-enables itself on the
    // main thread, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCartTotal = Utils.findRequiredViewAsType(source, R.id.tv_cart_total, "field 'tvCartTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cart_settle, "field 'btnCartSettle' and method 'onViewClicked'");
    target.btnCartSettle = Utils.castView(view, R.id.btn_cart_settle, "field 'btnCartSettle'", Button.class);
    btnCartSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // Calling unbind twice throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCartTitle = null;
    target.rvCart = null;
    target.llCartEmpty = null;
    target.tvCartEmpty = null;
    target.cbCartAll = null;
    target.tvCartTotal = null;
    target.btnCartSettle = null;

    // Removing the listeners stops a late click from calling onViewClicked on a fragment whose
    // fields are now null.
    cbCartAllView.setOnClickListener(null);
    cbCartAllView = null;
    btnCartSettleView.setOnClickListener(null);
    btnCartSettleView = null;
  }
}
