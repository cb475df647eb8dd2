/*
 * Connects the pay-result screen's views to OrderPayInfoActivity's fields once the base action-bar
 * bindings are in place. Each lookup runs in turn, and the first missing or mistyped view throws
 * before any later field is set. Three views get debounced listeners that all forward the clicked
 * view to target.onViewClicked(View): the order-info button, the back row and the pay-info text.
 * That method must therefore dispatch on the view's id. unbind nulls the fields, removes those
 * three listeners and then calls the base unbind, and it throws if the bindings are already
 * cleared.
 */
package com.ralmelor.android.supplychain.sueeuss;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

public class OrderPayInfoActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind treats a null here as a second call and
   * rejects it.
   */
  private OrderPayInfoActivity target;

  /**
   * Kept so unbind can remove this view's listener after the target's field for it has been
   * cleared.
   */
  private View view7f0800a8;

  private View view7f08027c;

  private View view7f080652;

  public OrderPayInfoActivity_ViewBinding(OrderPayInfoActivity target) {
    // Uses the decor view as the search root, so the activity must have set its content view
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayInfoActivity_ViewBinding(final OrderPayInfoActivity target, View source) {
    // Base bindings come first; unbind undoes them last, in reverse order.
    super(target, source);

    this.target = target;

    View view;
    // If this id is absent, the required lookup throws with the quoted field name in its message;
    // castView checks the ImageView type the same way.
    view = Utils.findRequiredView(source, R.id.iv_is_sueecss_fail, "field 'ivIsSueecssFail'");
    target.ivIsSueecssFail = Utils.castView(view, R.id.iv_is_sueecss_fail, "field 'ivIsSueecssFail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_pay_success_fail, "field 'tvOrderPaySuccessFail'");
    target.tvOrderPaySuccessFail = Utils.castView(view, R.id.tv_order_pay_success_fail, "field 'tvOrderPaySuccessFail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_pay_repay, "field 'tvOrderPayRepay'");
    target.tvOrderPayRepay = Utils.castView(view, R.id.tv_order_pay_repay, "field 'tvOrderPayRepay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = Utils.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_pay_number, "field 'tvOrderPayNumber'");
    target.tvOrderPayNumber = Utils.castView(view, R.id.tv_order_pay_number, "field 'tvOrderPayNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'");
    target.tvOrderPayTime = Utils.castView(view, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_pay_way, "field 'tvOrderPayWay'");
    target.tvOrderPayWay = Utils.castView(view, R.id.tv_order_pay_way, "field 'tvOrderPayWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_order_info, "field 'btnOrderInfo' and method 'onViewClicked'");
    target.btnOrderInfo = Utils.castView(view, R.id.btn_order_info, "field 'btnOrderInfo'", Button.class);
    view7f0800a8 = view;
    // Debounced: a tap arriving before the previous click has been dispatched is ignored, so one
    // double tap cannot fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f08027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_yuncang_vlaue, "field 'tvGiveYuncangVlaue'");
    target.tvGiveYuncangVlaue = Utils.castView(view, R.id.tv_give_yuncang_vlaue, "field 'tvGiveYuncangVlaue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_supply_success, "field 'ivSupplySuccess'");
    target.ivSupplySuccess = Utils.castView(view, R.id.iv_supply_success, "field 'ivSupplySuccess'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_text, "field 'tvPayText'");
    target.tvPayText = Utils.castView(view, R.id.tv_pay_text, "field 'tvPayText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
    target.tvPayPrice = Utils.castView(view, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_presale, "field 'tvDetailPresale'");
    target.tvDetailPresale = Utils.castView(view, R.id.tv_detail_presale, "field 'tvDetailPresale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ispresale, "field 'tvIspresale'");
    target.tvIspresale = Utils.castView(view, R.id.tv_ispresale, "field 'tvIspresale'", TextView.class);
    // A TextView is made clickable here and shares the onViewClicked(View) handler with the two
    // views above.
    view = Utils.findRequiredView(source, R.id.tv_pay_info, "field 'tvPayInfo' and method 'onViewClicked'");
    target.tvPayInfo = Utils.castView(view, R.id.tv_pay_info, "field 'tvPayInfo'", TextView.class);
    view7f080652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_presale, "field 'llPresale'");
    target.llPresale = Utils.castView(view, R.id.ll_presale, "field 'llPresale'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderPayInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so a repeated call fails at once instead of nulling fields
    // twice.
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer refers to any bound view
    // after unbind.
    target.ivIsSueecssFail = null;
    target.tvOrderPaySuccessFail = null;
    target.tvOrderPayRepay = null;
    target.tvPayMoney = null;
    target.tvOrderPayNumber = null;
    target.tvOrderPayTime = null;
    target.tvOrderPayWay = null;
    target.btnOrderInfo = null;
    target.llBack = null;
    target.tvGiveYuncangVlaue = null;
    target.ivSupplySuccess = null;
    target.tvPayText = null;
    target.tvPayPrice = null;
    target.tvDetailPresale = null;
    target.tvIspresale = null;
    target.tvPayInfo = null;
    target.llPresale = null;

    // Each listener captures target; removing it stops the views from keeping the activity
    // reachable.
    view7f0800a8.setOnClickListener(null);
    view7f0800a8 = null;
    view7f08027c.setOnClickListener(null);
    view7f08027c = null;
    view7f080652.setOnClickListener(null);
    view7f080652 = null;

    // The base class then clears the action-bar views it bound.
    super.unbind();
  }
}
