/*
 * Looks up the views of an order-details screen by resource ID, stores each one in the matching
 * field of the activity, and sends taps on seven of them to the activity's single onViewClicked
 * method. The constructor does all lookups in one pass over a source view. It also keeps the seven
 * clickable views in its own fields so that unbind can later detach their listeners. unbind nulls
 * every view field on the activity and removes those listeners, and it can succeed only once per
 * binding.
 */
package com.ralmelor.android.supplychain.orderInfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;

public class SupplyOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private SupplyOrderInfoActivity target;

  /**
   * Each of these seven fields keeps the raw view that received a click listener, separate from
   * the typed field on the activity, so unbind can remove the listener even though it has already
   * nulled the activity's copy.
   */
  private View tvCopyClickView;

  private View tvCopyExpressNumberClickView;

  private View llOrderKefuClickView;

  private View llOrderShouhouClickView;

  private View tvSettleRecordsClickView;

  private View llBackClickView;

  private View tvTihuoClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs, or the required lookups find nothing and throw.
   */
  public SupplyOrderInfoActivity_ViewBinding(SupplyOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in declaration order and each one is required. The first ID that is absent or of
   * the wrong class throws, which stops binding and leaves only the earlier fields assigned.
   */
  public SupplyOrderInfoActivity_ViewBinding(final SupplyOrderInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so it holds the untyped view between the lookup, the cast
    // and the listener setup.
    View view;
    // The quoted description only feeds the library's error message, naming the field that could
    // not be bound.
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlOrderAddress = Utils.findRequiredViewAsType(source, R.id.rl_order_address, "field 'rlOrderAddress'", RelativeLayout.class);
    target.ivCartSeller = Utils.findRequiredViewAsType(source, R.id.iv_cart_seller, "field 'ivCartSeller'", ImageView.class);
    target.tvCartSellername = Utils.findRequiredViewAsType(source, R.id.tv_cart_sellername, "field 'tvCartSellername'", TextView.class);
    target.rvPayInfo = Utils.findRequiredViewAsType(source, R.id.rv_pay_info, "field 'rvPayInfo'", RecyclerView.class);
    target.tvOrderInfoMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_info_money, "field 'tvOrderInfoMoney'", TextView.class);
    target.tvOrderInfoYouhuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_info_youhui_money, "field 'tvOrderInfoYouhuiMoney'", TextView.class);
    target.tvOrderInfoGiveReddou = Utils.findRequiredViewAsType(source, R.id.tv_order_info_give_reddou, "field 'tvOrderInfoGiveReddou'", TextView.class);
    target.tvOrderInfoGiveHmbc = Utils.findRequiredViewAsType(source, R.id.tv_order_info_give_hmbc, "field 'tvOrderInfoGiveHmbc'", TextView.class);
    target.tvOrderInfoLogisticsFee = Utils.findRequiredViewAsType(source, R.id.tv_order_info_logisticsFee, "field 'tvOrderInfoLogisticsFee'", TextView.class);
    target.tvOrderInfoWay = Utils.findRequiredViewAsType(source, R.id.tv_order_info_way, "field 'tvOrderInfoWay'", TextView.class);
    target.tvOrderInfoActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_info_actual_price, "field 'tvOrderInfoActualPrice'", TextView.class);
    target.tvOrderInfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_info_number, "field 'tvOrderInfoNumber'", TextView.class);
    // Clickable views are found untyped first and then cast in a separate step, so the same object
    // can serve as the activity's typed field and as the listener holder stored in this class.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    // Stored here as well as on the activity, because unbind nulls the activity field before it
    // clears listeners.
    tvCopyClickView = view;
    // ButterKnife's debouncing listener passes a click on and then disables clicks until the main
    // thread runs its re-enable post. The flag is shared by all such listeners, so a second fast
    // tap on any of the seven views is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every bound click arrives at the same method with the tapped view as its only argument,
        // so the handler can tell the seven sources apart only from that view.
        target.onViewClicked(clicked);
      }
    });
    target.tvOrderInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_time, "field 'tvOrderInfoTime'", TextView.class);
    target.tvOrderInfoPaytime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_paytime, "field 'tvOrderInfoPaytime'", TextView.class);
    target.tvOrderInfoDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_delivery_time, "field 'tvOrderInfoDeliveryTime'", TextView.class);
    target.tvOrderInfoFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_finish_time, "field 'tvOrderInfoFinishTime'", TextView.class);
    target.tvOrderInfoExpressFirm = Utils.findRequiredViewAsType(source, R.id.tv_order_info_express_firm, "field 'tvOrderInfoExpressFirm'", TextView.class);
    target.tvOrderInfoExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_info_express_number, "field 'tvOrderInfoExpressNumber'", TextView.class);
    // Same find, cast, store and listen sequence as the first copy view; only the ID, field and
    // holder differ.
    view = Utils.findRequiredView(source, R.id.tv_copy_express_number, "field 'tvCopyExpressNumber' and method 'onViewClicked'");
    target.tvCopyExpressNumber = Utils.castView(view, R.id.tv_copy_express_number, "field 'tvCopyExpressNumber'", TextView.class);
    tvCopyExpressNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOrderInfoConsignmentTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_consignment_time, "field 'tvOrderInfoConsignmentTime'", TextView.class);
    // The class argument decides the cast, so the elements for ll_express and the ll_* IDs that
    // follow must be RelativeLayout in the layout, or binding throws here.
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", RelativeLayout.class);
    target.llOrderNumber = Utils.findRequiredViewAsType(source, R.id.ll_order_number, "field 'llOrderNumber'", RelativeLayout.class);
    target.llXiadanTime = Utils.findRequiredViewAsType(source, R.id.ll_xiadan_time, "field 'llXiadanTime'", RelativeLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", RelativeLayout.class);
    target.llConsignmentTime = Utils.findRequiredViewAsType(source, R.id.ll_consignment_time, "field 'llConsignmentTime'", RelativeLayout.class);
    target.llDeliveryTime = Utils.findRequiredViewAsType(source, R.id.ll_delivery_time, "field 'llDeliveryTime'", RelativeLayout.class);
    target.llFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'llFinishTime'", RelativeLayout.class);
    target.llExpressFirm = Utils.findRequiredViewAsType(source, R.id.ll_express_firm, "field 'llExpressFirm'", RelativeLayout.class);
    // This view and the next are bound as LinearLayout and both route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_order_kefu, "field 'llOrderKefu' and method 'onViewClicked'");
    target.llOrderKefu = Utils.castView(view, R.id.ll_order_kefu, "field 'llOrderKefu'", LinearLayout.class);
    llOrderKefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_shouhou, "field 'llOrderShouhou' and method 'onViewClicked'");
    target.llOrderShouhou = Utils.castView(view, R.id.ll_order_shouhou, "field 'llOrderShouhou'", LinearLayout.class);
    llOrderShouhouClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlYouhuiMoney = Utils.findRequiredViewAsType(source, R.id.rl_youhui_money, "field 'rlYouhuiMoney'", RelativeLayout.class);
    target.rlSongHmbc = Utils.findRequiredViewAsType(source, R.id.rl_song_hmbc, "field 'rlSongHmbc'", RelativeLayout.class);
    // Bound like every other field, so the loading container must exist in the layout even when it
    // is hidden.
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.tvStartupMoney = Utils.findRequiredViewAsType(source, R.id.tv_startup_money, "field 'tvStartupMoney'", TextView.class);
    target.rlStartupMoney = Utils.findRequiredViewAsType(source, R.id.rl_startup_money, "field 'rlStartupMoney'", RelativeLayout.class);
    // Cast to FrameLayout, not ImageView, so the layout element for iv_header must be a
    // FrameLayout or a subclass of it.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", FrameLayout.class);
    target.tvSupplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_supply_status, "field 'tvSupplyStatus'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.ivChangeSupplubg = Utils.findRequiredViewAsType(source, R.id.iv_change_supplubg, "field 'ivChangeSupplubg'", ImageView.class);
    target.tvProgreessFinish = Utils.findRequiredViewAsType(source, R.id.tv_progreess_finish, "field 'tvProgreessFinish'", TextView.class);
    target.tvShengyu = Utils.findRequiredViewAsType(source, R.id.tv_shengyu, "field 'tvShengyu'", TextView.class);
    // A fifth clickable view, wired to the same shared handler and debouncing flag as the others.
    view = Utils.findRequiredView(source, R.id.tv_settle_records, "field 'tvSettleRecords' and method 'onViewClicked'");
    target.tvSettleRecords = Utils.castView(view, R.id.tv_settle_records, "field 'tvSettleRecords'", TextView.class);
    tvSettleRecordsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Requires the androidx NestedScrollView class; a plain ScrollView in the layout would fail
    // the cast.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // ivBack is bound as a plain field, while taps are taken on the enclosing llBack container.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSupplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_supply_title, "field 'tvSupplyTitle'", TextView.class);
    // The cast target is the androidx Toolbar, so the layout must use
    // androidx.appcompat.widget.Toolbar and not the platform android.widget.Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSupplyCangku = Utils.findRequiredViewAsType(source, R.id.tv_supply_cangku, "field 'tvSupplyCangku'", TextView.class);
    target.tvOrderRemarksEdit = Utils.findRequiredViewAsType(source, R.id.tv_order_remarks_edit, "field 'tvOrderRemarksEdit'", TextView.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.llJiesuan = Utils.findRequiredViewAsType(source, R.id.ll_jiesuan, "field 'llJiesuan'", LinearLayout.class);
    target.tvPayText = Utils.findRequiredViewAsType(source, R.id.tv_pay_text, "field 'tvPayText'", TextView.class);
    target.tvPayGoodsStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_goods_status, "field 'tvPayGoodsStatus'", TextView.class);
    target.llWaitGoodsPay = Utils.findRequiredViewAsType(source, R.id.ll_wait_goods_pay, "field 'llWaitGoodsPay'", LinearLayout.class);
    target.tvDetailPresale = Utils.findRequiredViewAsType(source, R.id.tv_detail_presale, "field 'tvDetailPresale'", TextView.class);
    // The last of the seven clickable views; any new clickable view needs its own holder field
    // here and a matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.tv_tihuo, "field 'tvTihuo' and method 'onViewClicked'");
    target.tvTihuo = Utils.castView(view, R.id.tv_tihuo, "field 'tvTihuo'", TextView.class);
    tvTihuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHandleTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_time, "field 'tvHandleTime'", TextView.class);
    target.tvTihuoCangku = Utils.findRequiredViewAsType(source, R.id.tv_tihuo_cangku, "field 'tvTihuoCangku'", TextView.class);
    target.tvTihuoHandlerTime = Utils.findRequiredViewAsType(source, R.id.tv_tihuo_handler_time, "field 'tvTihuoHandlerTime'", TextView.class);
    target.llTihuoCard = Utils.findRequiredViewAsType(source, R.id.ll_tihuo_card, "field 'llTihuoCard'", LinearLayout.class);
    target.tvTihuoText = Utils.findRequiredViewAsType(source, R.id.tv_tihuo_text, "field 'tvTihuoText'", TextView.class);
    target.ivAddressStatus = Utils.findRequiredViewAsType(source, R.id.iv_address_status, "field 'ivAddressStatus'", ImageView.class);
    target.rlAddressStatus = Utils.findRequiredViewAsType(source, R.id.rl_address_status, "field 'rlAddressStatus'", RelativeLayout.class);
    target.tvCheckAddress = Utils.findRequiredViewAsType(source, R.id.tv_check_address, "field 'tvCheckAddress'", TextView.class);
    target.ivOrderPhone = Utils.findRequiredViewAsType(source, R.id.iv_order_phone, "field 'ivOrderPhone'", ImageView.class);
    target.llNamePhone = Utils.findRequiredViewAsType(source, R.id.ll_name_phone, "field 'llNamePhone'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvSupplyHouse = Utils.findRequiredViewAsType(source, R.id.tv_supply_house, "field 'tvSupplyHouse'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llAccountOrder = Utils.findRequiredViewAsType(source, R.id.ll_account_order, "field 'llAccountOrder'", LinearLayout.class);
    target.tvPeisongMothed = Utils.findRequiredViewAsType(source, R.id.tv_peisong_mothed, "field 'tvPeisongMothed'", TextView.class);
    target.tvAddressStatus = Utils.findRequiredViewAsType(source, R.id.tv_address_status, "field 'tvAddressStatus'", TextView.class);
    target.tvYuncangVlaue = Utils.findRequiredViewAsType(source, R.id.tv_yuncang_vlaue, "field 'tvYuncangVlaue'", TextView.class);
    // Final lookup; the constructor has no return value, and a binding that reaches this point has
    // assigned every field.
    target.rlYuncangVlaue = Utils.findRequiredViewAsType(source, R.id.rl_yuncang_vlaue, "field 'rlYuncangVlaue'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SupplyOrderInfoActivity target = this.target;
    // A second call, or any call after a failed clear, finds target null and throws
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop, so the binding no longer points at the activity once unbind
    // has started.
    this.target = null;

    // Nulling these fields drops the activity's references to the view hierarchy. Code in the
    // activity that reads any of them after unbind gets null.
    target.ivOrder = null;
    target.tvOrderName = null;
    target.tvOrderPhone = null;
    target.tvOrderAddress = null;
    target.ivRight = null;
    target.rlOrderAddress = null;
    target.ivCartSeller = null;
    target.tvCartSellername = null;
    target.rvPayInfo = null;
    target.tvOrderInfoMoney = null;
    target.tvOrderInfoYouhuiMoney = null;
    target.tvOrderInfoGiveReddou = null;
    target.tvOrderInfoGiveHmbc = null;
    target.tvOrderInfoLogisticsFee = null;
    target.tvOrderInfoWay = null;
    target.tvOrderInfoActualPrice = null;
    target.tvOrderInfoNumber = null;
    target.tvCopy = null;
    target.tvOrderInfoTime = null;
    target.tvOrderInfoPaytime = null;
    target.tvOrderInfoDeliveryTime = null;
    target.tvOrderInfoFinishTime = null;
    target.tvOrderInfoExpressFirm = null;
    target.tvOrderInfoExpressNumber = null;
    target.tvCopyExpressNumber = null;
    target.tvOrderInfoConsignmentTime = null;
    target.llExpress = null;
    target.llOrderNumber = null;
    target.llXiadanTime = null;
    target.llPayTime = null;
    target.llConsignmentTime = null;
    target.llDeliveryTime = null;
    target.llFinishTime = null;
    target.llExpressFirm = null;
    target.llOrderKefu = null;
    target.llOrderShouhou = null;
    target.rlYouhuiMoney = null;
    target.rlSongHmbc = null;
    target.llLoadingData = null;
    target.tvStartupMoney = null;
    target.rlStartupMoney = null;
    target.ivHeader = null;
    target.tvSupplyStatus = null;
    target.progressBar = null;
    target.ivChangeSupplubg = null;
    target.tvProgreessFinish = null;
    target.tvShengyu = null;
    target.tvSettleRecords = null;
    target.scrollView = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvSupplyTitle = null;
    target.toolbar = null;
    target.tvSupplyCangku = null;
    target.tvOrderRemarksEdit = null;
    target.llProgress = null;
    target.llJiesuan = null;
    target.tvPayText = null;
    target.tvPayGoodsStatus = null;
    target.llWaitGoodsPay = null;
    target.tvDetailPresale = null;
    target.tvTihuo = null;
    target.tvHandleTime = null;
    target.tvTihuoCangku = null;
    target.tvTihuoHandlerTime = null;
    target.llTihuoCard = null;
    target.tvTihuoText = null;
    target.ivAddressStatus = null;
    target.rlAddressStatus = null;
    target.tvCheckAddress = null;
    target.ivOrderPhone = null;
    target.llNamePhone = null;
    target.llPhone = null;
    target.tvSupplyHouse = null;
    target.llAddress = null;
    target.llAccountOrder = null;
    target.tvPeisongMothed = null;
    target.tvAddressStatus = null;
    target.tvYuncangVlaue = null;
    target.rlYuncangVlaue = null;

    // Each anonymous listener captured the final target parameter, so removing it stops the views
    // from keeping the activity reachable. The holder fields are nulled afterward for the same
    // reason.
    tvCopyClickView.setOnClickListener(null);
    tvCopyClickView = null;
    tvCopyExpressNumberClickView.setOnClickListener(null);
    tvCopyExpressNumberClickView = null;
    llOrderKefuClickView.setOnClickListener(null);
    llOrderKefuClickView = null;
    llOrderShouhouClickView.setOnClickListener(null);
    llOrderShouhouClickView = null;
    tvSettleRecordsClickView.setOnClickListener(null);
    tvSettleRecordsClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    // The cleanup order matches the binding order; each of the seven holders must be non-null
    // here, which holds for any binding whose constructor finished.
    tvTihuoClickView.setOnClickListener(null);
    tvTihuoClickView = null;
  }
}
