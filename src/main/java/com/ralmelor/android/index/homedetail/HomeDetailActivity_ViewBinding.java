/*
 * Wires the goods detail screen's views into HomeDetailActivity's fields and sends clicks to its
 * single onViewClicked handler. The constructor looks up each id under the given root and stores
 * the typed view on the target. For each clickable id it also keeps the view in a private field
 * and attaches a debouncing listener that passes the tapped view to onViewClicked. unbind may run
 * once: it nulls every target field, detaches each stored listener and clears the private fields,
 * and a second call throws.
 */
package com.ralmelor.android.index.homedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

/**
 * Binds the goods detail screen's views and its click handler (HomeDetailActivity has no base binding,
 * so this one implements Unbinder itself). tv_detail_shopname and iv_share are click targets only.
 */
public class HomeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects a repeat call.
   */
  private HomeDetailActivity target;

  /**
   * Each private View field below holds one clicked view so unbind can remove its listener after
   * the target's fields are cleared; fifteen are kept.
   */
  private View tvDetailReddouShopView;

  private View btnDetailBuyView;

  /**
   * iv_share has no target field, so this private reference is the only handle unbind has on that
   * view.
   */
  private View ivShareView;

  private View llDetailKefuView;

  private View llSearchDetailView;

  private View llDetailIconCartView;

  private View llDetailStoreView;

  private View tvDetaalShopnameView;

  private View tvDetailAllnameView;

  /**
   * Same case as ivShareView: tv_detail_shopname is bound for its click alone.
   */
  private View tvDetailShopnameView;

  private View tvAllOrderCenterView;

  private View tvDetailBuyView;

  private View tvDetailAddShopView;

  private View llSearchBackView;

  private View llShareView;

  @UiThread
  public HomeDetailActivity_ViewBinding(HomeDetailActivity target) {
    // Uses the window's decor view as the root, so the lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Marked for the main thread, since view lookups and listener setup must happen there.
   */
  @UiThread
  public HomeDetailActivity_ViewBinding(final HomeDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup; it holds the raw view just long enough to cast it, store
    // it and attach its listener.
    View view;
    // findRequiredViewAsType fails when the id is missing from the tree or the view has another
    // type; the quoted text names the field in that error.
    target.llAllDetailPage = Utils.findRequiredViewAsType(source, R.id.ll_all_detail_page, "field 'llAllDetailPage'", LinearLayout.class);
    // Clickable views take two steps. findRequiredView runs first, with a description that names
    // both the field and the method, then castView converts the view to the field's type, so one
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_detail_reddou_shop, "field 'tvDetailReddouShop' and method 'onViewClicked'");
    target.tvDetailReddouShop = Utils.castView(view, R.id.tv_detail_reddou_shop, "field 'tvDetailReddouShop'", TextView.class);
    tvDetailReddouShopView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked can tell the many targets apart by its id.
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are found and typed in a single call, because no raw view needs to be
    // kept.
    target.tvDetailReddouNumber = Utils.findRequiredViewAsType(source, R.id.tv_detail_reddou_number, "field 'tvDetailReddouNumber'", TextView.class);
    target.tvDetailHmbc = Utils.findRequiredViewAsType(source, R.id.tv_detail_hmbc, "field 'tvDetailHmbc'", TextView.class);
    target.tvDetailStarup = Utils.findRequiredViewAsType(source, R.id.tv_detail_starup, "field 'tvDetailStarup'", TextView.class);
    // The cast is checked against the library Banner class, so the layout must use that widget for
    // banner_detail.
    target.bannerDetail = Utils.findRequiredViewAsType(source, R.id.banner_detail, "field 'bannerDetail'", Banner.class);
    target.tvDetailSaleName = Utils.findRequiredViewAsType(source, R.id.tv_detail_sale_name, "field 'tvDetailSaleName'", TextView.class);
    target.tvDetailSaleAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_sale_address, "field 'tvDetailSaleAddress'", TextView.class);
    target.tvDetailSaveNumber = Utils.findRequiredViewAsType(source, R.id.tv_detail_save_number, "field 'tvDetailSaveNumber'", TextView.class);
    target.tvDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_money, "field 'tvDetailMoney'", TextView.class);
    target.tvDetailNomoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_nomoney, "field 'tvDetailNomoney'", TextView.class);
    target.tvDetailGoldenbean = Utils.findRequiredViewAsType(source, R.id.tv_detail_goldenbean, "field 'tvDetailGoldenbean'", TextView.class);
    target.ivDetailShop = Utils.findRequiredViewAsType(source, R.id.iv_detail_shop, "field 'ivDetailShop'", ImageView.class);
    // The id is spelled tv_detaal_shopname in both the layout and the field; it is a different
    // view from tv_detail_shopname, which is bound near the end.
    view = Utils.findRequiredView(source, R.id.tv_detaal_shopname, "field 'tvDetaalShopname' and method 'onViewClicked'");
    target.tvDetaalShopname = Utils.castView(view, R.id.tv_detaal_shopname, "field 'tvDetaalShopname'", TextView.class);
    tvDetaalShopnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_detail_store and ll_detail_kefu are layouts, yet they take clicks like the text buttons
    // and go through castView to LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_detail_store, "field 'llDetailStore' and method 'onViewClicked'");
    target.llDetailStore = Utils.castView(view, R.id.ll_detail_store, "field 'llDetailStore'", LinearLayout.class);
    llDetailStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail_kefu, "field 'llDetailKefu' and method 'onViewClicked'");
    target.llDetailKefu = Utils.castView(view, R.id.ll_detail_kefu, "field 'llDetailKefu'", LinearLayout.class);
    llDetailKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_detail_buy and tv_detail_buy are separate views, and both are sent to the same handler.
    view = Utils.findRequiredView(source, R.id.btn_detail_buy, "field 'btnDetailBuy' and method 'onViewClicked'");
    target.btnDetailBuy = Utils.castView(view, R.id.btn_detail_buy, "field 'btnDetailBuy'", TextView.class);
    btnDetailBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtnBuy = Utils.findRequiredViewAsType(source, R.id.ll_btn_buy, "field 'llBtnBuy'", LinearLayout.class);
    // The field x5webview does not follow its id webview_detail, and its type is the SDK WebView
    // imported above, not android.webkit's.
    target.x5webview = Utils.findRequiredViewAsType(source, R.id.webview_detail, "field 'x5webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_allname, "field 'tvDetailAllname' and method 'onViewClicked'");
    target.tvDetailAllname = Utils.castView(view, R.id.tv_detail_allname, "field 'tvDetailAllname'", TextView.class);
    tvDetailAllnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailStatrupShop = Utils.findRequiredViewAsType(source, R.id.tv_detail_statrup_shop, "field 'tvDetailStatrupShop'", TextView.class);
    target.tvDetailCommpent = Utils.findRequiredViewAsType(source, R.id.tv_detail_commpent, "field 'tvDetailCommpent'", TextView.class);
    target.rvDetailCommpent = Utils.findRequiredViewAsType(source, R.id.rv_detail_commpent, "field 'rvDetailCommpent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_order_center, "field 'tvAllOrderCenter' and method 'onViewClicked'");
    target.tvAllOrderCenter = Utils.castView(view, R.id.tv_all_order_center, "field 'tvAllOrderCenter'", TextView.class);
    tvAllOrderCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopRecommend = Utils.findRequiredViewAsType(source, R.id.tv_shop_recommend, "field 'tvShopRecommend'", TextView.class);
    target.rvShopRecommend = Utils.findRequiredViewAsType(source, R.id.rv_shop_recommend, "field 'rvShopRecommend'", RecyclerView.class);
    target.rtDetailShop = Utils.findRequiredViewAsType(source, R.id.rt_detail_shop, "field 'rtDetailShop'", RelativeLayout.class);
    target.rtShopRecommend = Utils.findRequiredViewAsType(source, R.id.rt_shop_recommend, "field 'rtShopRecommend'", RelativeLayout.class);
    // viewShop and viewShopRecommend use plain findRequiredView with no cast, so they stay typed
    // as View and any view class fits.
    target.viewShop = Utils.findRequiredView(source, R.id.view_shop, "field 'viewShop'");
    target.viewShopRecommend = Utils.findRequiredView(source, R.id.view_shop_recommend, "field 'viewShopRecommend'");
    view = Utils.findRequiredView(source, R.id.tv_detail_buy, "field 'tvDetailBuy' and method 'onViewClicked'");
    target.tvDetailBuy = Utils.castView(view, R.id.tv_detail_buy, "field 'tvDetailBuy'", TextView.class);
    tvDetailBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_add_and_buy is cast to LinearLayout, so the layout must declare that class for this id.
    target.rlAddAndBuy = Utils.findRequiredViewAsType(source, R.id.rl_add_and_buy, "field 'rlAddAndBuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_add_shop, "field 'tvDetailAddShop' and method 'onViewClicked'");
    target.tvDetailAddShop = Utils.castView(view, R.id.tv_detail_add_shop, "field 'tvDetailAddShop'", TextView.class);
    tvDetailAddShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailSaleCommpent = Utils.findRequiredViewAsType(source, R.id.detail_sale_commpent, "field 'detailSaleCommpent'", RelativeLayout.class);
    // ll_search_detail and ll_search_back send their clicks to onViewClicked, like every other
    // target.
    view = Utils.findRequiredView(source, R.id.ll_search_detail, "field 'llSearchDetail' and method 'onViewClicked'");
    target.llSearchDetail = Utils.castView(view, R.id.ll_search_detail, "field 'llSearchDetail'", LinearLayout.class);
    llSearchDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail_icon_cart, "field 'llDetailIconCart' and method 'onViewClicked'");
    target.llDetailIconCart = Utils.castView(view, R.id.ll_detail_icon_cart, "field 'llDetailIconCart'", LinearLayout.class);
    llDetailIconCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'tvShopNumber'", TextView.class);
    target.llGifts = Utils.findRequiredViewAsType(source, R.id.ll_gifts, "field 'llGifts'", LinearLayout.class);
    target.rlGifts = Utils.findRequiredViewAsType(source, R.id.rl_gifts, "field 'rlGifts'", RelativeLayout.class);
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_back, "field 'llSearchBack' and method 'onViewClicked'");
    target.llSearchBack = Utils.castView(view, R.id.ll_search_back, "field 'llSearchBack'", LinearLayout.class);
    llSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_search_goods is bound as a TextView, so any TextView subclass in the layout, such as an
    // EditText, passes the check.
    target.etSearchGoods = Utils.findRequiredViewAsType(source, R.id.et_search_goods, "field 'etSearchGoods'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    // The day, hour, minute and second countdown texts are bound as separate TextViews with no
    // listener.
    target.llCountdown = Utils.findRequiredViewAsType(source, R.id.ll_countdown, "field 'llCountdown'", LinearLayout.class);
    target.tvCountdownDay = Utils.findRequiredViewAsType(source, R.id.tv_countdown_day, "field 'tvCountdownDay'", TextView.class);
    target.tvCountdownHour = Utils.findRequiredViewAsType(source, R.id.tv_countdown_hour, "field 'tvCountdownHour'", TextView.class);
    target.tvCountdownMins = Utils.findRequiredViewAsType(source, R.id.tv_countdown_mins, "field 'tvCountdownMins'", TextView.class);
    target.tvCountdownSs = Utils.findRequiredViewAsType(source, R.id.tv_countdown_ss, "field 'tvCountdownSs'", TextView.class);
    target.tvLimitNomoney = Utils.findRequiredViewAsType(source, R.id.tv_limit_nomoney, "field 'tvLimitNomoney'", TextView.class);
    target.tvLimitName = Utils.findRequiredViewAsType(source, R.id.tv_limit_name, "field 'tvLimitName'", TextView.class);
    target.tvLimitMoney = Utils.findRequiredViewAsType(source, R.id.tv_limit_money, "field 'tvLimitMoney'", TextView.class);
    target.tvLimitEndtime = Utils.findRequiredViewAsType(source, R.id.tv_limit_endtime, "field 'tvLimitEndtime'", TextView.class);
    target.tvLimitUnit = Utils.findRequiredViewAsType(source, R.id.tv_limit_unit, "field 'tvLimitUnit'", TextView.class);
    target.rlLimitCountdown = Utils.findRequiredViewAsType(source, R.id.rl_limit_countdown, "field 'rlLimitCountdown'", RelativeLayout.class);
    // ll_share and iv_share are two distinct click targets; both reach onViewClicked, which must
    // handle each id.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a method is named in the description: iv_share is looked up and given a listener, but
    // no target field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like iv_share, tv_detail_shopname gets only a listener. It is the last lookup, so a missing
    // id here fails after every earlier field is already set.
    view = Utils.findRequiredView(source, R.id.tv_detail_shopname, "method 'onViewClicked'");
    tvDetailShopnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeDetailActivity target = this.target;
    // A cleared target means unbind already ran; failing at once keeps a second call from reaching
    // the private views, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above trips on any later call even if a step
    // below throws.
    this.target = null;

    // Every bound field on the activity is set back to null, so code that touches them after
    // unbind sees null, not a stale view.
    target.llAllDetailPage = null;
    target.tvDetailReddouShop = null;
    target.tvDetailReddouNumber = null;
    target.tvDetailHmbc = null;
    target.tvDetailStarup = null;
    target.bannerDetail = null;
    target.tvDetailSaleName = null;
    target.tvDetailSaleAddress = null;
    target.tvDetailSaveNumber = null;
    target.tvDetailMoney = null;
    target.tvDetailNomoney = null;
    target.tvDetailGoldenbean = null;
    target.ivDetailShop = null;
    target.tvDetaalShopname = null;
    target.llDetailStore = null;
    target.llDetailKefu = null;
    target.btnDetailBuy = null;
    target.llBtnBuy = null;
    target.x5webview = null;
    target.tvDetailAllname = null;
    target.tvDetailStatrupShop = null;
    target.tvDetailCommpent = null;
    target.rvDetailCommpent = null;
    target.tvAllOrderCenter = null;
    target.tvShopRecommend = null;
    target.rvShopRecommend = null;
    target.rtDetailShop = null;
    target.rtShopRecommend = null;
    target.viewShop = null;
    target.viewShopRecommend = null;
    target.tvDetailBuy = null;
    target.rlAddAndBuy = null;
    target.tvDetailAddShop = null;
    target.detailSaleCommpent = null;
    target.llSearchDetail = null;
    target.llDetailIconCart = null;
    target.tvShopNumber = null;
    // llGifts, rlGifts and rvGift are nulled like the rest; they had no listener, so there is
    // nothing to detach.
    target.llGifts = null;
    target.rlGifts = null;
    target.rvGift = null;
    target.llSearchBack = null;
    target.etSearchGoods = null;
    target.ivClear = null;
    target.llCountdown = null;
    target.tvCountdownDay = null;
    target.tvCountdownHour = null;
    target.tvCountdownMins = null;
    target.tvCountdownSs = null;
    target.tvLimitNomoney = null;
    target.tvLimitName = null;
    target.tvLimitMoney = null;
    target.tvLimitEndtime = null;
    target.tvLimitUnit = null;
    target.rlLimitCountdown = null;
    target.llShare = null;

    // Each listener is removed before its reference is dropped. These pairs run in a different
    // order from binding, which does not matter because each touches a separate view.
    tvDetailReddouShopView.setOnClickListener(null);
    tvDetailReddouShopView = null;
    btnDetailBuyView.setOnClickListener(null);
    btnDetailBuyView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llDetailKefuView.setOnClickListener(null);
    llDetailKefuView = null;
    llSearchDetailView.setOnClickListener(null);
    llSearchDetailView = null;
    llDetailIconCartView.setOnClickListener(null);
    llDetailIconCartView = null;
    llDetailStoreView.setOnClickListener(null);
    llDetailStoreView = null;
    tvDetaalShopnameView.setOnClickListener(null);
    tvDetaalShopnameView = null;
    tvDetailAllnameView.setOnClickListener(null);
    tvDetailAllnameView = null;
    // tvDetailShopnameView and ivShareView are reachable only here, since they have no field on
    // the target.
    tvDetailShopnameView.setOnClickListener(null);
    tvDetailShopnameView = null;
    tvAllOrderCenterView.setOnClickListener(null);
    tvAllOrderCenterView = null;
    tvDetailBuyView.setOnClickListener(null);
    tvDetailBuyView = null;
    tvDetailAddShopView.setOnClickListener(null);
    tvDetailAddShopView = null;
    llSearchBackView.setOnClickListener(null);
    llSearchBackView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
