/*
 * Looks up every view OrderInfoActivity uses in the given root, stores each one in the activity's
 * own fields, and wires four of them to the activity's click handler; unbind reverses all of it.
 * The constructor runs the base action-bar binding first and then the lookups in a fixed order. A
 * missing id or a wrong view type throws during construction. The four clickable views are also
 * kept here, because unbind must reach them to remove their listeners after the activity's fields
 * have been cleared. unbind may run only once, and it clears this class's state before calling the
 * base unbind.
 */
package com.ralmelor.android.orderinfo;

import android.view.View;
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
 * Binds OrderInfoActivity's views on top of the base action-bar bindings. The four clickable
 * views all call the one onViewClicked(View), which switches on the view id.
 */
public class OrderInfoActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind, so null here means the bindings are already
   * gone.
   */
  private OrderInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the activity's field for the same
   * view is nulled first. The same holds for the three fields below.
   */
  private View llOrderKefuView;
  private View llOrderShouhouView;
  private View tvCopyView;
  private View tvCopyExpressNumberView;

  /**
   * Searches the whole window, so it must run after the activity has set its content view, or the
   * first required lookup throws.
   */
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    // The base class binds the action-bar views first, so a failure there stops before any field
    // of this screen is set.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it holds the uncast lookup so one object can be cast into
    // the activity field, stored for unbind and given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not in the layout or the
    // view is not of the given class; the quoted text serves only to name the field in that
    // message.
    target.ivCartSeller = Utils.findRequiredViewAsType(source, R.id.iv_cart_seller, "field 'ivCartSeller'", ImageView.class);
    target.tvCartSellername = Utils.findRequiredViewAsType(source, R.id.tv_cart_sellername, "field 'tvCartSellername'", TextView.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlOrderAddress = Utils.findRequiredViewAsType(source, R.id.rl_order_address, "field 'rlOrderAddress'", RelativeLayout.class);
    target.rvPayInfo = Utils.findRequiredViewAsType(source, R.id.rv_pay_info, "field 'rvPayInfo'", RecyclerView.class);
    target.tvOrderInfoPaytime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_paytime, "field 'tvOrderInfoPaytime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvOrderInfoWay = Utils.findRequiredViewAsType(source, R.id.tv_order_info_way, "field 'tvOrderInfoWay'", TextView.class);
    target.tvOrderInfoMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_info_money, "field 'tvOrderInfoMoney'", TextView.class);
    target.tvOrderInfoLogisticsFee = Utils.findRequiredViewAsType(source, R.id.tv_order_info_logisticsFee, "field 'tvOrderInfoLogisticsFee'", TextView.class);
    target.llOrderNumber = Utils.findRequiredViewAsType(source, R.id.ll_order_number, "field 'llOrderNumber'", LinearLayout.class);
    target.tvOrderInfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_info_number, "field 'tvOrderInfoNumber'", TextView.class);
    // The lookup is split from the cast so the plain View can be stored for unbind; the
    // description names both the field and onViewClicked because this one view serves both.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and its id is what onViewClicked switches on; a new clickable
        // view needs a case there as well as a listener here.
        target.onViewClicked(p0);
      }
    });
    target.llXiadanTime = Utils.findRequiredViewAsType(source, R.id.ll_xiadan_time, "field 'llXiadanTime'", LinearLayout.class);
    target.tvOrderInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_time, "field 'tvOrderInfoTime'", TextView.class);
    target.llFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'llFinishTime'", LinearLayout.class);
    target.tvOrderInfoFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_finish_time, "field 'tvOrderInfoFinishTime'", TextView.class);
    target.tvOrderInfoGiveReddou = Utils.findRequiredViewAsType(source, R.id.tv_order_info_give_reddou, "field 'tvOrderInfoGiveReddou'", TextView.class);
    target.llConsignmentTime = Utils.findRequiredViewAsType(source, R.id.ll_consignment_time, "field 'llConsignmentTime'", LinearLayout.class);
    target.tvOrderInfoConsignmentTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_consignment_time, "field 'tvOrderInfoConsignmentTime'", TextView.class);
    target.llDeliveryTime = Utils.findRequiredViewAsType(source, R.id.ll_delivery_time, "field 'llDeliveryTime'", LinearLayout.class);
    target.tvOrderInfoDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_delivery_time, "field 'tvOrderInfoDeliveryTime'", TextView.class);
    target.llExpressFirm = Utils.findRequiredViewAsType(source, R.id.ll_express_firm, "field 'llExpressFirm'", LinearLayout.class);
    target.tvOrderInfoExpressFirm = Utils.findRequiredViewAsType(source, R.id.tv_order_info_express_firm, "field 'tvOrderInfoExpressFirm'", TextView.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.tvOrderInfoExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_info_express_number, "field 'tvOrderInfoExpressNumber'", TextView.class);
    // Same pattern as tv_copy: the cast field, the copy kept for unbind and the listener are set
    // together.
    view = Utils.findRequiredView(source, R.id.tv_copy_express_number, "field 'tvCopyExpressNumber' and method 'onViewClicked'");
    target.tvCopyExpressNumber = Utils.castView(view, R.id.tv_copy_express_number, "field 'tvCopyExpressNumber'", TextView.class);
    tvCopyExpressNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.rlYouhuiMoney = Utils.findRequiredViewAsType(source, R.id.rl_youhui_money, "field 'rlYouhuiMoney'", RelativeLayout.class);
    target.tvOrderInfoYouhuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_info_youhui_money, "field 'tvOrderInfoYouhuiMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_shouhou, "field 'llOrderShouhou' and method 'onViewClicked'");
    target.llOrderShouhou = Utils.castView(view, R.id.ll_order_shouhou, "field 'llOrderShouhou'", LinearLayout.class);
    llOrderShouhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderInfoActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_info_actual_price, "field 'tvOrderInfoActualPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_kefu, "field 'llOrderKefu' and method 'onViewClicked'");
    target.llOrderKefu = Utils.castView(view, R.id.ll_order_kefu, "field 'llOrderKefu'", LinearLayout.class);
    llOrderKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartupMoney = Utils.findRequiredViewAsType(source, R.id.tv_startup_money, "field 'tvStartupMoney'", TextView.class);
    target.rlStartupMoney = Utils.findRequiredViewAsType(source, R.id.rl_startup_money, "field 'rlStartupMoney'", RelativeLayout.class);
    target.tvOrderInfoGiveHmbc = Utils.findRequiredViewAsType(source, R.id.tv_order_info_give_hmbc, "field 'tvOrderInfoGiveHmbc'", TextView.class);
    target.rlSongHmbc = Utils.findRequiredViewAsType(source, R.id.rl_song_hmbc, "field 'rlSongHmbc'", RelativeLayout.class);
  }

  /**
   * Nulls the activity's view fields and detaches the click listeners, so the activity no longer
   * holds views through its fields and its views no longer hold listeners that capture it.
   */
  @Override
  public void unbind() {
    // Copied into a local before the field is cleared, because every line below still writes
    // through it.
    OrderInfoActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in this class's constructor are nulled here; the base class clears its
    // own in super.unbind().
    target.ivCartSeller = null;
    target.tvCartSellername = null;
    target.ivOrder = null;
    target.tvOrderName = null;
    target.tvOrderPhone = null;
    target.tvOrderAddress = null;
    target.ivRight = null;
    target.rlOrderAddress = null;
    target.rvPayInfo = null;
    target.tvOrderInfoPaytime = null;
    target.llPayTime = null;
    target.tvOrderInfoWay = null;
    target.tvOrderInfoMoney = null;
    target.tvOrderInfoLogisticsFee = null;
    target.llOrderNumber = null;
    target.tvOrderInfoNumber = null;
    target.tvCopy = null;
    target.llXiadanTime = null;
    target.tvOrderInfoTime = null;
    target.llFinishTime = null;
    target.tvOrderInfoFinishTime = null;
    target.tvOrderInfoGiveReddou = null;
    target.llConsignmentTime = null;
    target.tvOrderInfoConsignmentTime = null;
    target.llDeliveryTime = null;
    target.tvOrderInfoDeliveryTime = null;
    target.llExpressFirm = null;
    target.tvOrderInfoExpressFirm = null;
    target.llExpress = null;
    target.tvOrderInfoExpressNumber = null;
    target.tvCopyExpressNumber = null;
    target.llLoadingData = null;
    target.rlYouhuiMoney = null;
    target.tvOrderInfoYouhuiMoney = null;
    target.llOrderShouhou = null;
    target.tvOrderInfoActualPrice = null;
    target.llOrderKefu = null;
    target.tvStartupMoney = null;
    target.rlStartupMoney = null;
    target.tvOrderInfoGiveHmbc = null;
    target.rlSongHmbc = null;

    // Removal goes through the stored View copies, since the activity's fields for these views
    // were nulled above.
    llOrderKefuView.setOnClickListener(null);
    llOrderKefuView = null;
    llOrderShouhouView.setOnClickListener(null);
    llOrderShouhouView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvCopyExpressNumberView.setOnClickListener(null);
    tvCopyExpressNumberView = null;

    // Base bindings are released last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
