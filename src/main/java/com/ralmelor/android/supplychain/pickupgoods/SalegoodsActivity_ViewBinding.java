/*
 * Connects SalegoodsActivity's annotated fields to views found by id under a root view, and routes
 * clicks from the rules text, the sale button and the back area to its onViewClicked. The
 * constructor fills every field. unbind reverses this by nulling the fields and detaching the
 * three click listeners, and it can succeed only once. Every lookup is required, so a layout that
 * lacks any of these ids fails during construction rather than later on first use.
 */
package com.ralmelor.android.supplychain.pickupgoods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;

public class SalegoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * removed.
   */
  private SalegoodsActivity target;

  /**
   * Views that carry click listeners are kept so unbind can detach those listeners.
   */
  private View tvSalesRulesView;
  private View btnSaleGoodsView;
  private View llBackView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set; in
   * SalegoodsActivity, setContentView runs before ButterKnife.bind.
   */
  public SalegoodsActivity_ViewBinding(SalegoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalegoodsActivity_ViewBinding(final SalegoodsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted string names the field
    // in that error message.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", FrameLayout.class);
    target.tvCartSellername = Utils.findRequiredViewAsType(source, R.id.tv_cart_sellername, "field 'tvCartSellername'", TextView.class);
    target.rvPayInfo = Utils.findRequiredViewAsType(source, R.id.rv_pay_info, "field 'rvPayInfo'", RecyclerView.class);
    target.tvSalesNumber = Utils.findRequiredViewAsType(source, R.id.tv_sales_number, "field 'tvSalesNumber'", TextView.class);
    target.tvDanPrice = Utils.findRequiredViewAsType(source, R.id.tv_dan_price, "field 'tvDanPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.rlYouhuiMoney = Utils.findRequiredViewAsType(source, R.id.rl_youhui_money, "field 'rlYouhuiMoney'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.cbCloseaccount = Utils.findRequiredViewAsType(source, R.id.cb_closeaccount, "field 'cbCloseaccount'", CheckBox.class);
    // Clickable views are fetched untyped first and then cast, so the same View object can receive
    // the listener; the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_sales_rules, "field 'tvSalesRules' and method 'onViewClicked'");
    target.tvSalesRules = Utils.castView(view, R.id.tv_sales_rules, "field 'tvSalesRules'", TextView.class);
    tvSalesRulesView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after an accepted one, so a
    // rapid double tap sends a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llXieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sale_goods, "field 'btnSaleGoods' and method 'onViewClicked'");
    target.btnSaleGoods = Utils.castView(view, R.id.btn_sale_goods, "field 'btnSaleGoods'", TextView.class);
    btnSaleGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSupplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_supply_title, "field 'tvSupplyTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SalegoodsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees null and fails.
    this.target = null;

    target.ivHeader = null;
    target.tvCartSellername = null;
    target.rvPayInfo = null;
    target.tvSalesNumber = null;
    target.tvDanPrice = null;
    target.tvTotalPrice = null;
    target.rlYouhuiMoney = null;
    target.scrollView = null;
    target.cbCloseaccount = null;
    target.tvSalesRules = null;
    target.llXieyi = null;
    target.btnSaleGoods = null;
    target.llLoadingData = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvSupplyTitle = null;
    target.toolbar = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // captured target.
    tvSalesRulesView.setOnClickListener(null);
    tvSalesRulesView = null;
    btnSaleGoodsView.setOnClickListener(null);
    btnSaleGoodsView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
