/*
 * Binds the order-confirmation screen's views into fields of a ComfirmOrderActivity and sends taps
 * on sixteen of them to that activity's single onViewClicked method, using ButterKnife's runtime
 * helpers. The constructor looks up each view by resource id under a root view, casts it to the
 * field's type and stores it on the activity. For each clickable view it also keeps the raw View
 * in a private field and attaches a debouncing listener. unbind undoes this: it clears the
 * activity's fields, detaches every listener through the saved views, then lets the base binding
 * clean up. The expected order is one construction after the layout is inflated and one unbind; a
 * second unbind throws.
 */
package com.ralmelor.android.order;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

/**
 * Adds this screen's bindings on top of the base action-bar activity's bindings. The base
 * constructor and base unbind handle the inherited views, so each method here defers to super for
 * those.
 */
public class ComfirmOrderActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind uses it as its "still bound" flag and throws
   * when it is already null.
   */
  private ComfirmOrderActivity target;

  /**
   * Each of these sixteen fields holds a view that got a click listener. unbind nulls the
   * activity's fields first, so these private copies are the only way it can still reach the views
   * to remove their listeners.
   */
  private View rlOrderAddressView;
  private View tvOrderRemarksEditView;
  private View cbGoldMustView;
  private View rlGoldbeanPayView;
  private View cbWechatMustView;
  private View rlWechatPayView;
  private View cbOrderAlipayView;
  private View rlAlipayView;
  private View btnCartSettleaccountsView;
  private View rlPointPayView;
  private View rlServiceCenterView;
  private View rlCouponListView;
  private View cbOrderUnionPayView;
  private View rlUnionPayView;
  private View cbOrderClmemberPayView;
  private View rlClmemberPayView;

  /**
   * Binds against the window's decor view, so the lookups search the whole window. Call it only
   * after the activity's content layout is set; otherwise the ids are not found and the required
   * lookups throw.
   */
  public ComfirmOrderActivity_ViewBinding(ComfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is "required": a missing id makes ButterKnife throw IllegalStateException,
   * and a view of the wrong class makes castView throw. The quoted description strings only feed
   * those error messages. super runs first so the inherited fields are bound before this class's.
   */
  public ComfirmOrderActivity_ViewBinding(final ComfirmOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused scratch reference. Each clickable view passes through it so that one lookup serves
    // both the typed field and the listener.
    View view;
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    // Clickable views follow a fixed four-step pattern: find untyped, cast into the activity
    // field, save the raw View here, attach the listener. Keeping the save step matters, because
    // unbind relies on it to remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_order_address, "field 'rlOrderAddress' and method 'onViewClicked'");
    target.rlOrderAddress = Utils.castView(view, R.id.rl_order_address, "field 'rlOrderAddress'", RelativeLayout.class);
    rlOrderAddressView = view;
    // Every listener in this constructor forwards the tapped view to the same onViewClicked, so
    // the activity has to tell the sources apart, typically by view id. DebouncingOnClickListener
    // drops further clicks until it re-enables itself on a later main-thread pass, so two taps
    // landing together give one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCartSeller = Utils.findRequiredViewAsType(source, R.id.iv_cart_seller, "field 'ivCartSeller'", ImageView.class);
    target.tvCartSellername = Utils.findRequiredViewAsType(source, R.id.tv_cart_sellername, "field 'tvCartSellername'", TextView.class);
    target.rvCartItem = Utils.findRequiredViewAsType(source, R.id.rv_cart_item, "field 'rvCartItem'", RecyclerView.class);
    // Unlike most other clickable views here, this is a TextView rather than a layout row or check
    // box. The cast makes the same type check, and the listener behaves the same way.
    view = Utils.findRequiredView(source, R.id.tv_order_remarks_edit, "field 'tvOrderRemarksEdit' and method 'onViewClicked'");
    target.tvOrderRemarksEdit = Utils.castView(view, R.id.tv_order_remarks_edit, "field 'tvOrderRemarksEdit'", TextView.class);
    tvOrderRemarksEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'", TextView.class);
    target.ivOrderGoldbean = Utils.findRequiredViewAsType(source, R.id.iv_order_goldbean, "field 'ivOrderGoldbean'", ImageView.class);
    // The gold-bean check box and its row below are both wired to onViewClicked. A tap on either
    // reaches the activity, which then has to keep the box and the row consistent itself.
    view = Utils.findRequiredView(source, R.id.cb_gold_must, "field 'cbGoldMust' and method 'onViewClicked'");
    target.cbGoldMust = Utils.castView(view, R.id.cb_gold_must, "field 'cbGoldMust'", CheckBox.class);
    cbGoldMustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goldbean_pay, "field 'rlGoldbeanPay' and method 'onViewClicked'");
    target.rlGoldbeanPay = Utils.castView(view, R.id.rl_goldbean_pay, "field 'rlGoldbeanPay'", RelativeLayout.class);
    rlGoldbeanPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivOrderWechat = Utils.findRequiredViewAsType(source, R.id.iv_order_wechat, "field 'ivOrderWechat'", ImageView.class);
    // Same check-box-plus-row pairing as the gold-bean option. Each payment option from here
    // through the member-pay option repeats it with its own ids.
    view = Utils.findRequiredView(source, R.id.cb_wechat_must, "field 'cbWechatMust' and method 'onViewClicked'");
    target.cbWechatMust = Utils.castView(view, R.id.cb_wechat_must, "field 'cbWechatMust'", CheckBox.class);
    cbWechatMustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat_pay, "field 'rlWechatPay' and method 'onViewClicked'");
    target.rlWechatPay = Utils.castView(view, R.id.rl_wechat_pay, "field 'rlWechatPay'", RelativeLayout.class);
    rlWechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivOrderAlipay = Utils.findRequiredViewAsType(source, R.id.iv_order_alipay, "field 'ivOrderAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cb_order_alipay, "field 'cbOrderAlipay' and method 'onViewClicked'");
    target.cbOrderAlipay = Utils.castView(view, R.id.cb_order_alipay, "field 'cbOrderAlipay'", CheckBox.class);
    cbOrderAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCartSum = Utils.findRequiredViewAsType(source, R.id.tv_cart_sum, "field 'tvCartSum'", TextView.class);
    target.tvCartFreight = Utils.findRequiredViewAsType(source, R.id.tv_cart_freight, "field 'tvCartFreight'", TextView.class);
    // The settle-accounts button uses the same shared handler. Debouncing is how a rapid double
    // tap yields a single onViewClicked call instead of two in a row.
    view = Utils.findRequiredView(source, R.id.btn_cart_settleaccounts, "field 'btnCartSettleaccounts' and method 'onViewClicked'");
    target.btnCartSettleaccounts = Utils.castView(view, R.id.btn_cart_settleaccounts, "field 'btnCartSettleaccounts'", Button.class);
    btnCartSettleaccountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as RelativeLayout, whatever the ll prefix suggests. The layout element with this id
    // must really be a RelativeLayout, or the cast throws during construction.
    target.llOrderPay = Utils.findRequiredViewAsType(source, R.id.ll_order_pay, "field 'llOrderPay'", RelativeLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llJindouMoney = Utils.findRequiredViewAsType(source, R.id.ll_jindou_money, "field 'llJindouMoney'", LinearLayout.class);
    target.ivPointPay = Utils.findRequiredViewAsType(source, R.id.iv_point_pay, "field 'ivPointPay'", ImageView.class);
    // This check box is bound without a listener, unlike the other payment check boxes. Clicks on
    // it therefore do not reach onViewClicked through this binding; the rlPointPay row just below
    // is the clickable part.
    target.cbPointMust = Utils.findRequiredViewAsType(source, R.id.cb_point_must, "field 'cbPointMust'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_point_pay, "field 'rlPointPay' and method 'onViewClicked'");
    target.rlPointPay = Utils.castView(view, R.id.rl_point_pay, "field 'rlPointPay'", RelativeLayout.class);
    rlPointPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPayPoints = Utils.findRequiredViewAsType(source, R.id.ll_pay_points, "field 'llPayPoints'", LinearLayout.class);
    target.llComfirm = Utils.findRequiredViewAsType(source, R.id.ll_comfirm, "field 'llComfirm'", LinearLayout.class);
    target.tvCheckAddress = Utils.findRequiredViewAsType(source, R.id.tv_check_address, "field 'tvCheckAddress'", TextView.class);
    // Found with findRequiredView and no cast, so the field is a plain View. Any View subclass in
    // the layout satisfies it, but only View methods are available without a further cast.
    target.viewServiceCenter = Utils.findRequiredView(source, R.id.view_service_center, "field 'viewServiceCenter'");
    target.tvOrderServicecenter = Utils.findRequiredViewAsType(source, R.id.tv_order_servicecenter, "field 'tvOrderServicecenter'", TextView.class);
    // The service-center row is clickable, while its neighbouring title and divider views are only
    // bound for display and visibility changes.
    view = Utils.findRequiredView(source, R.id.rl_service_center, "field 'rlServiceCenter' and method 'onViewClicked'");
    target.rlServiceCenter = Utils.castView(view, R.id.rl_service_center, "field 'rlServiceCenter'", RelativeLayout.class);
    rlServiceCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
    target.viewStartup = Utils.findRequiredView(source, R.id.view_startup, "field 'viewStartup'");
    target.tvViewStartup = Utils.findRequiredViewAsType(source, R.id.tv_view_startup, "field 'tvViewStartup'", TextView.class);
    target.rlStartupValue = Utils.findRequiredViewAsType(source, R.id.rl_startup_value, "field 'rlStartupValue'", RelativeLayout.class);
    // The coupon-list row gets the shared handler. The tvOrderCoupon text bound earlier has no
    // listener, so taps are caught only on the row.
    view = Utils.findRequiredView(source, R.id.rl_coupon_list, "field 'rlCouponList' and method 'onViewClicked'");
    target.rlCouponList = Utils.castView(view, R.id.rl_coupon_list, "field 'rlCouponList'", RelativeLayout.class);
    rlCouponListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivOrderUnionPay = Utils.findRequiredViewAsType(source, R.id.iv_order_union_pay, "field 'ivOrderUnionPay'", ImageView.class);
    // The union-pay check box and the row that follows repeat the check-box-plus-row pattern.
    view = Utils.findRequiredView(source, R.id.cb_order_union_pay, "field 'cbOrderUnionPay' and method 'onViewClicked'");
    target.cbOrderUnionPay = Utils.castView(view, R.id.cb_order_union_pay, "field 'cbOrderUnionPay'", CheckBox.class);
    cbOrderUnionPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_union_pay, "field 'rlUnionPay' and method 'onViewClicked'");
    target.rlUnionPay = Utils.castView(view, R.id.rl_union_pay, "field 'rlUnionPay'", RelativeLayout.class);
    rlUnionPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSupplyHouse = Utils.findRequiredViewAsType(source, R.id.tv_supply_house, "field 'tvSupplyHouse'", TextView.class);
    target.tvPeisongMothed = Utils.findRequiredViewAsType(source, R.id.tv_peisong_mothed, "field 'tvPeisongMothed'", TextView.class);
    // Bound without a listener like cbPointMust, so any click handling for this box lives outside
    // this binding.
    target.cbSupply = Utils.findRequiredViewAsType(source, R.id.cb_supply, "field 'cbSupply'", CheckBox.class);
    target.tvSupplyWeblink = Utils.findRequiredViewAsType(source, R.id.tv_supply_weblink, "field 'tvSupplyWeblink'", TextView.class);
    target.llSupply = Utils.findRequiredViewAsType(source, R.id.ll_supply, "field 'llSupply'", LinearLayout.class);
    // Another untyped View lookup paired with a text view and a value row, the same shape as the
    // startup group above.
    target.viewMyredcode = Utils.findRequiredView(source, R.id.view_myredcode, "field 'viewMyredcode'");
    target.tvViewMyredcode = Utils.findRequiredViewAsType(source, R.id.tv_view_myredcode, "field 'tvViewMyredcode'", TextView.class);
    target.rlMyredcodeValue = Utils.findRequiredViewAsType(source, R.id.rl_myredcode_value, "field 'rlMyredcodeValue'", RelativeLayout.class);
    target.ivOrderClmemberPay = Utils.findRequiredViewAsType(source, R.id.iv_order_clmember_pay, "field 'ivOrderClmemberPay'", ImageView.class);
    // Last check-box-plus-row pair. Its saved views are among those unbind detaches at the end.
    view = Utils.findRequiredView(source, R.id.cb_order_clmember_pay, "field 'cbOrderClmemberPay' and method 'onViewClicked'");
    target.cbOrderClmemberPay = Utils.castView(view, R.id.cb_order_clmember_pay, "field 'cbOrderClmemberPay'", CheckBox.class);
    cbOrderClmemberPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clmember_pay, "field 'rlClmemberPay' and method 'onViewClicked'");
    target.rlClmemberPay = Utils.castView(view, R.id.rl_clmember_pay, "field 'rlClmemberPay'", RelativeLayout.class);
    rlClmemberPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining balance and title views are display-only. They take no listener and no private
    // copy, so unbind only has to null the activity fields for them.
    target.tvClmemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_clmember_title, "field 'tvClmemberTitle'", TextView.class);
    target.tvGoldMoney = Utils.findRequiredViewAsType(source, R.id.tv_gold_money, "field 'tvGoldMoney'", TextView.class);
    target.tvGoldedBalance = Utils.findRequiredViewAsType(source, R.id.tv_golded_balance, "field 'tvGoldedBalance'", TextView.class);
    target.tvClmemberBalance = Utils.findRequiredViewAsType(source, R.id.tv_clmember_balance, "field 'tvClmemberBalance'", TextView.class);
  }

  /**
   * Clears everything the constructor set, in reverse order of dependency. this.target is nulled
   * before anything else, so even if a later step throws, a retry fails fast with the "already
   * cleared" error and does not half-repeat the work.
   */
  @Override
  public void unbind() {
    ComfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the activity from holding views after unbinding. Code in the
    // activity that reads these fields afterwards will see null.
    target.ivOrder = null;
    target.tvOrderName = null;
    target.tvOrderPhone = null;
    target.tvOrderAddress = null;
    target.rlOrderAddress = null;
    target.ivCartSeller = null;
    target.tvCartSellername = null;
    target.rvCartItem = null;
    target.tvOrderRemarksEdit = null;
    target.tvOrderCoupon = null;
    target.ivOrderGoldbean = null;
    target.cbGoldMust = null;
    target.rlGoldbeanPay = null;
    target.ivOrderWechat = null;
    target.cbWechatMust = null;
    target.rlWechatPay = null;
    target.ivOrderAlipay = null;
    target.cbOrderAlipay = null;
    target.rlAlipay = null;
    target.tvCartSum = null;
    target.tvCartFreight = null;
    target.btnCartSettleaccounts = null;
    target.llOrderPay = null;
    target.ivRight = null;
    target.llJindouMoney = null;
    target.ivPointPay = null;
    target.cbPointMust = null;
    target.rlPointPay = null;
    target.llPayPoints = null;
    target.llComfirm = null;
    target.tvCheckAddress = null;
    target.viewServiceCenter = null;
    target.tvOrderServicecenter = null;
    target.rlServiceCenter = null;
    target.tvServiceTitle = null;
    target.viewStartup = null;
    target.tvViewStartup = null;
    target.rlStartupValue = null;
    target.rlCouponList = null;
    target.ivOrderUnionPay = null;
    target.cbOrderUnionPay = null;
    target.rlUnionPay = null;
    target.tvSupplyHouse = null;
    target.tvPeisongMothed = null;
    target.cbSupply = null;
    target.tvSupplyWeblink = null;
    target.llSupply = null;
    target.viewMyredcode = null;
    target.tvViewMyredcode = null;
    target.rlMyredcodeValue = null;
    target.ivOrderClmemberPay = null;
    target.cbOrderClmemberPay = null;
    target.rlClmemberPay = null;
    target.tvClmemberTitle = null;
    target.tvGoldMoney = null;
    target.tvGoldedBalance = null;
    target.tvClmemberBalance = null;

    // Each anonymous listener captured target, so detaching it drops the view-to-activity link.
    // The saved View copies are used here because the matching activity fields were nulled just
    // above; each copy is then cleared as well.
    rlOrderAddressView.setOnClickListener(null);
    rlOrderAddressView = null;
    tvOrderRemarksEditView.setOnClickListener(null);
    tvOrderRemarksEditView = null;
    cbGoldMustView.setOnClickListener(null);
    cbGoldMustView = null;
    rlGoldbeanPayView.setOnClickListener(null);
    rlGoldbeanPayView = null;
    cbWechatMustView.setOnClickListener(null);
    cbWechatMustView = null;
    rlWechatPayView.setOnClickListener(null);
    rlWechatPayView = null;
    cbOrderAlipayView.setOnClickListener(null);
    cbOrderAlipayView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
    btnCartSettleaccountsView.setOnClickListener(null);
    btnCartSettleaccountsView = null;
    rlPointPayView.setOnClickListener(null);
    rlPointPayView = null;
    rlServiceCenterView.setOnClickListener(null);
    rlServiceCenterView = null;
    rlCouponListView.setOnClickListener(null);
    rlCouponListView = null;
    cbOrderUnionPayView.setOnClickListener(null);
    cbOrderUnionPayView = null;
    rlUnionPayView.setOnClickListener(null);
    rlUnionPayView = null;
    cbOrderClmemberPayView.setOnClickListener(null);
    cbOrderClmemberPayView = null;
    rlClmemberPayView.setOnClickListener(null);
    rlClmemberPayView = null;

    // Runs last so the base binding releases the inherited views only after this class has
    // finished with its own. It also keeps the base binding's own already-cleared check in effect
    // for repeated calls.
    super.unbind();
  }
}
