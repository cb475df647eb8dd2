/*
 * Connects SettleRecordInfoActivity's view fields to the views in its layout. Taps on the amount
 * row and the back row go to the activity's onViewClicked, which receives the tapped view so its
 * switch can tell them apart by id. The one-argument constructor searches the window's decor view;
 * the two-argument one accepts any root view. unbind nulls every bound field and removes both
 * click listeners, after which the activity's view fields are null.
 */
package com.ralmelor.android.supplychain.orderInfo.record;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;

public class SettleRecordInfoActivity_ViewBinding implements Unbinder {
  private SettleRecordInfoActivity target;

  /**
   * These two references are held only so unbind can detach the listeners. They are the only views
   * given click listeners here.
   */
  private View rlJindouMoneyView;
  private View llBackView;

  public SettleRecordInfoActivity_ViewBinding(SettleRecordInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettleRecordInfoActivity_ViewBinding(final SettleRecordInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws with the quoted field description when the id is
    // absent or the view has another type, so binding stops at the first mismatch in the layout.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", FrameLayout.class);
    target.tvSettleNumber = Utils.findRequiredViewAsType(source, R.id.tv_settle_number, "field 'tvSettleNumber'", TextView.class);
    target.tvSettleDanPrice = Utils.findRequiredViewAsType(source, R.id.tv_settle_dan_price, "field 'tvSettleDanPrice'", TextView.class);
    target.tvJindou = Utils.findRequiredViewAsType(source, R.id.tv_jindou, "field 'tvJindou'", TextView.class);
    // For clickable views the lookup and the type check are split into findRequiredView and
    // castView. This keeps the untyped view so it can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_jindou_money, "field 'rlJindouMoney' and method 'onViewClicked'");
    target.rlJindouMoney = Utils.castView(view, R.id.rl_jindou_money, "field 'rlJindouMoney'", RelativeLayout.class);
    rlJindouMoneyView = view;
    // The debouncing listener ignores taps that arrive in quick succession. p0 is the tapped view,
    // here the amount row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSettltTime = Utils.findRequiredViewAsType(source, R.id.tv_settlt_time, "field 'tvSettltTime'", TextView.class);
    target.rlYouhuiMoney = Utils.findRequiredViewAsType(source, R.id.rl_youhui_money, "field 'rlYouhuiMoney'", RelativeLayout.class);
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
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
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    SettleRecordInfoActivity target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvSettleNumber = null;
    target.tvSettleDanPrice = null;
    target.tvJindou = null;
    target.rlJindouMoney = null;
    target.tvSettltTime = null;
    target.rlYouhuiMoney = null;
    target.tvOrderno = null;
    target.llLoadingData = null;
    target.tvNoData = null;
    target.llLoadingNoData = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvSupplyTitle = null;
    target.toolbar = null;
    target.tvRemark = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    rlJindouMoneyView.setOnClickListener(null);
    rlJindouMoneyView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
