/*
 * Binds the views of a HomeInfoActivity layout into the activity's fields and sends taps on
 * thirteen of those views to the activity's single onViewClicked method. The constructor looks up
 * each view by resource id under a root view, checks its class, and assigns it to the matching
 * activity field. For each clickable view it also keeps the found view in a private field here and
 * attaches a debouncing listener that forwards the tapped view. unbind reverses both steps: it
 * nulls the activity's fields, detaches every listener through the stored views, and may run only
 * once per binding.
 */
package com.ralmelor.android.supplychain.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

/**
 * Implements Unbinder so the caller can keep this object and release the bindings later through
 * unbind.
 */
public class HomeInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what marks the binding as already
   * cleared.
   */
  private HomeInfoActivity target;

  /**
   * Each of these thirteen fields keeps a view that got a click listener, so unbind can detach it
   * without reading the activity's fields, which it nulls first; ivShareView has no activity field
   * at all.
   */
  private View tvDetailReddouShopView;
  private View tvDetailReddouNumberView;
  private View tvDetailShopnameView;
  private View tvDetailAllnameView;
  private View tvAllOrderCenterView;
  private View llDetailKefuView;
  private View llDetailStoreView;
  private View llDetailIconCartView;
  private View tvDetailAddShopView;
  private View tvDetailBuyView;
  private View btnDetailBuyView;
  private View llBackView;
  private View ivShareView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window
   * content; the content view must already be set, or the required lookups fail for missing ids.
   */
  public HomeInfoActivity_ViewBinding(HomeInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls
   * target.onViewClicked with the tapped view, so the activity tells the thirteen sources apart by
   * the view passed in.
   */
  public HomeInfoActivity_ViewBinding(final HomeInfoActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view between its lookup, its cast, its storage
    // and its listener setup.
    View view;
    // findRequiredViewAsType finds and casts in one call; an id absent from the layout, or a view
    // of another class, fails here with the quoted field description in the message, so the layout
    // must contain every id bound below.
    target.bannerDetail = Utils.findRequiredViewAsType(source, R.id.banner_detail, "field 'bannerDetail'", Banner.class);
    target.tvLimitMoney = Utils.findRequiredViewAsType(source, R.id.tv_limit_money, "field 'tvLimitMoney'", TextView.class);
    target.tvLimitNomoney = Utils.findRequiredViewAsType(source, R.id.tv_limit_nomoney, "field 'tvLimitNomoney'", TextView.class);
    target.tvLimitUnit = Utils.findRequiredViewAsType(source, R.id.tv_limit_unit, "field 'tvLimitUnit'", TextView.class);
    target.tvLimitName = Utils.findRequiredViewAsType(source, R.id.tv_limit_name, "field 'tvLimitName'", TextView.class);
    target.tvCountdownDay = Utils.findRequiredViewAsType(source, R.id.tv_countdown_day, "field 'tvCountdownDay'", TextView.class);
    target.tvCountdownHour = Utils.findRequiredViewAsType(source, R.id.tv_countdown_hour, "field 'tvCountdownHour'", TextView.class);
    target.tvCountdownMins = Utils.findRequiredViewAsType(source, R.id.tv_countdown_mins, "field 'tvCountdownMins'", TextView.class);
    target.tvCountdownSs = Utils.findRequiredViewAsType(source, R.id.tv_countdown_ss, "field 'tvCountdownSs'", TextView.class);
    target.llCountdown = Utils.findRequiredViewAsType(source, R.id.ll_countdown, "field 'llCountdown'", LinearLayout.class);
    target.tvLimitEndtime = Utils.findRequiredViewAsType(source, R.id.tv_limit_endtime, "field 'tvLimitEndtime'", TextView.class);
    target.rlLimitCountdown = Utils.findRequiredViewAsType(source, R.id.rl_limit_countdown, "field 'rlLimitCountdown'", RelativeLayout.class);
    target.tvDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_money, "field 'tvDetailMoney'", TextView.class);
    target.tvDetailNomoney = Utils.findRequiredViewAsType(source, R.id.tv_detail_nomoney, "field 'tvDetailNomoney'", TextView.class);
    target.tvDetailGoldenbean = Utils.findRequiredViewAsType(source, R.id.tv_detail_goldenbean, "field 'tvDetailGoldenbean'", TextView.class);
    // Clickable views are bound in two steps: a plain lookup whose message names both the field
    // and onViewClicked, then castView for the typed field, and the uncast view is saved for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_detail_reddou_shop, "field 'tvDetailReddouShop' and method 'onViewClicked'");
    target.tvDetailReddouShop = Utils.castView(view, R.id.tv_detail_reddou_shop, "field 'tvDetailReddouShop'", TextView.class);
    tvDetailReddouShopView = view;
    // In ButterKnife, DebouncingOnClickListener drops a click that arrives before the reset posted
    // by the previous accepted click has run, so fast repeated taps reach onViewClicked once;
    // doClick is where the accepted click lands.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not clickable, so a single typed lookup is enough and nothing is stored for unbind.
    target.tvDetailStatrupShop = Utils.findRequiredViewAsType(source, R.id.tv_detail_statrup_shop, "field 'tvDetailStatrupShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_reddou_number, "field 'tvDetailReddouNumber' and method 'onViewClicked'");
    target.tvDetailReddouNumber = Utils.castView(view, R.id.tv_detail_reddou_number, "field 'tvDetailReddouNumber'", TextView.class);
    tvDetailReddouNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDetailHmbc = Utils.findRequiredViewAsType(source, R.id.tv_detail_hmbc, "field 'tvDetailHmbc'", TextView.class);
    target.tvDetailStarup = Utils.findRequiredViewAsType(source, R.id.tv_detail_starup, "field 'tvDetailStarup'", TextView.class);
    target.tvDetailSaleName = Utils.findRequiredViewAsType(source, R.id.tv_detail_sale_name, "field 'tvDetailSaleName'", TextView.class);
    target.tvDetailSaleAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_sale_address, "field 'tvDetailSaleAddress'", TextView.class);
    target.tvDetailSaveNumber = Utils.findRequiredViewAsType(source, R.id.tv_detail_save_number, "field 'tvDetailSaveNumber'", TextView.class);
    target.rlGifts = Utils.findRequiredViewAsType(source, R.id.rl_gifts, "field 'rlGifts'", RelativeLayout.class);
    target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
    target.llGifts = Utils.findRequiredViewAsType(source, R.id.ll_gifts, "field 'llGifts'", LinearLayout.class);
    // Bound as a plain View with no cast, since the field takes any view class the layout puts
    // under this id.
    target.viewShopRecommend = Utils.findRequiredView(source, R.id.view_shop_recommend, "field 'viewShopRecommend'");
    target.tvShopRecommend = Utils.findRequiredViewAsType(source, R.id.tv_shop_recommend, "field 'tvShopRecommend'", TextView.class);
    target.rvShopRecommend = Utils.findRequiredViewAsType(source, R.id.rv_shop_recommend, "field 'rvShopRecommend'", RecyclerView.class);
    target.rtShopRecommend = Utils.findRequiredViewAsType(source, R.id.rt_shop_recommend, "field 'rtShopRecommend'", RelativeLayout.class);
    target.ivDetailShop = Utils.findRequiredViewAsType(source, R.id.iv_detail_shop, "field 'ivDetailShop'", ImageView.class);
    target.cvUser = Utils.findRequiredViewAsType(source, R.id.cv_user, "field 'cvUser'", CardView.class);
    // tv_detaal_shopname and tv_detail_shopname on the next lines are separate ids and separate
    // fields; only the second gets a click listener.
    target.tvDetaalShopname = Utils.findRequiredViewAsType(source, R.id.tv_detaal_shopname, "field 'tvDetaalShopname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail_shopname, "field 'tvDetailShopname' and method 'onViewClicked'");
    target.tvDetailShopname = Utils.castView(view, R.id.tv_detail_shopname, "field 'tvDetailShopname'", TextView.class);
    tvDetailShopnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_allname, "field 'tvDetailAllname' and method 'onViewClicked'");
    target.tvDetailAllname = Utils.castView(view, R.id.tv_detail_allname, "field 'tvDetailAllname'", TextView.class);
    tvDetailAllnameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rtDetailShop = Utils.findRequiredViewAsType(source, R.id.rt_detail_shop, "field 'rtDetailShop'", RelativeLayout.class);
    target.tvDetailCommpent = Utils.findRequiredViewAsType(source, R.id.tv_detail_commpent, "field 'tvDetailCommpent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_order_center, "field 'tvAllOrderCenter' and method 'onViewClicked'");
    target.tvAllOrderCenter = Utils.castView(view, R.id.tv_all_order_center, "field 'tvAllOrderCenter'", TextView.class);
    tvAllOrderCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailSaleCommpent = Utils.findRequiredViewAsType(source, R.id.detail_sale_commpent, "field 'detailSaleCommpent'", RelativeLayout.class);
    target.rvDetailCommpent = Utils.findRequiredViewAsType(source, R.id.rv_detail_commpent, "field 'rvDetailCommpent'", RecyclerView.class);
    // The field name and the id differ; the lookup goes by id webview_detail, and the view must be
    // the com.tencent.smtt.sdk WebView class, not the platform WebView, or the cast fails.
    target.x5webview = Utils.findRequiredViewAsType(source, R.id.webview_detail, "field 'x5webview'", WebView.class);
    // A LinearLayout container is made clickable here, so taps anywhere inside it reach
    // onViewClicked with this container as the view.
    view = Utils.findRequiredView(source, R.id.ll_detail_kefu, "field 'llDetailKefu' and method 'onViewClicked'");
    target.llDetailKefu = Utils.castView(view, R.id.ll_detail_kefu, "field 'llDetailKefu'", LinearLayout.class);
    llDetailKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail_store, "field 'llDetailStore' and method 'onViewClicked'");
    target.llDetailStore = Utils.castView(view, R.id.ll_detail_store, "field 'llDetailStore'", LinearLayout.class);
    llDetailStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, unlike the cart container that follows it.
    target.tvShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'tvShopNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_detail_icon_cart, "field 'llDetailIconCart' and method 'onViewClicked'");
    target.llDetailIconCart = Utils.castView(view, R.id.ll_detail_icon_cart, "field 'llDetailIconCart'", LinearLayout.class);
    llDetailIconCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_add_shop, "field 'tvDetailAddShop' and method 'onViewClicked'");
    target.tvDetailAddShop = Utils.castView(view, R.id.tv_detail_add_shop, "field 'tvDetailAddShop'", TextView.class);
    tvDetailAddShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_buy, "field 'tvDetailBuy' and method 'onViewClicked'");
    target.tvDetailBuy = Utils.castView(view, R.id.tv_detail_buy, "field 'tvDetailBuy'", TextView.class);
    tvDetailBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view under rl_add_and_buy must be a LinearLayout for this cast to succeed.
    target.rlAddAndBuy = Utils.findRequiredViewAsType(source, R.id.rl_add_and_buy, "field 'rlAddAndBuy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_detail_buy, "field 'btnDetailBuy' and method 'onViewClicked'");
    // Cast to TextView, so the layout element under btn_detail_buy must be a TextView or a
    // subclass of it.
    target.btnDetailBuy = Utils.castView(view, R.id.btn_detail_buy, "field 'btnDetailBuy'", TextView.class);
    btnDetailBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBtnBuy = Utils.findRequiredViewAsType(source, R.id.ll_btn_buy, "field 'llBtnBuy'", LinearLayout.class);
    target.llAllDetailPage = Utils.findRequiredViewAsType(source, R.id.ll_all_detail_page, "field 'llAllDetailPage'", LinearLayout.class);
    // ivBack gets no listener of its own; taps reach onViewClicked through the llBack container
    // bound next.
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
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llMiaosha = Utils.findRequiredViewAsType(source, R.id.ll_miaosha, "field 'llMiaosha'", LinearLayout.class);
    target.tvDetaalShopnameDes = Utils.findRequiredViewAsType(source, R.id.tv_detaal_shopname_des, "field 'tvDetaalShopnameDes'", TextView.class);
    target.tvDetailZiti = Utils.findRequiredViewAsType(source, R.id.tv_detail_ziti, "field 'tvDetailZiti'", TextView.class);
    target.tvDetailPresale = Utils.findRequiredViewAsType(source, R.id.tv_detail_presale, "field 'tvDetailPresale'", TextView.class);
    target.tvYuncangVlaue = Utils.findRequiredViewAsType(source, R.id.tv_yuncang_vlaue, "field 'tvYuncangVlaue'", TextView.class);
    target.tvDesPre = Utils.findRequiredViewAsType(source, R.id.tv_des_pre, "field 'tvDesPre'", TextView.class);
    // iv_share has no field in the activity, so only a plain lookup is made, with a message naming
    // just the method, and the view is kept here solely so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's views and its click wiring; any later use of those fields in the
   * activity sees null.
   */
  @Override
  public void unbind() {
    // Reads target into a local before nulling the field, so the clearing below still has the
    // activity while a repeated call finds null.
    HomeInfoActivity target = this.target;
    // A second unbind fails here with IllegalStateException instead of clearing fields and
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, in the same order, so the activity no longer
    // holds the views; ivShare is absent because it was never assigned to a field.
    target.bannerDetail = null;
    target.tvLimitMoney = null;
    target.tvLimitNomoney = null;
    target.tvLimitUnit = null;
    target.tvLimitName = null;
    target.tvCountdownDay = null;
    target.tvCountdownHour = null;
    target.tvCountdownMins = null;
    target.tvCountdownSs = null;
    target.llCountdown = null;
    target.tvLimitEndtime = null;
    target.rlLimitCountdown = null;
    target.tvDetailMoney = null;
    target.tvDetailNomoney = null;
    target.tvDetailGoldenbean = null;
    target.tvDetailReddouShop = null;
    target.tvDetailStatrupShop = null;
    target.tvDetailReddouNumber = null;
    target.tvDetailHmbc = null;
    target.tvDetailStarup = null;
    target.tvDetailSaleName = null;
    target.tvDetailSaleAddress = null;
    target.tvDetailSaveNumber = null;
    target.rlGifts = null;
    target.rvGift = null;
    target.llGifts = null;
    target.viewShopRecommend = null;
    target.tvShopRecommend = null;
    target.rvShopRecommend = null;
    target.rtShopRecommend = null;
    target.ivDetailShop = null;
    target.cvUser = null;
    target.tvDetaalShopname = null;
    target.tvDetailShopname = null;
    target.tvDetailAllname = null;
    target.rtDetailShop = null;
    target.tvDetailCommpent = null;
    target.tvAllOrderCenter = null;
    target.detailSaleCommpent = null;
    target.rvDetailCommpent = null;
    target.x5webview = null;
    target.llDetailKefu = null;
    target.llDetailStore = null;
    target.tvShopNumber = null;
    target.llDetailIconCart = null;
    target.tvDetailAddShop = null;
    target.tvDetailBuy = null;
    target.rlAddAndBuy = null;
    target.btnDetailBuy = null;
    target.llBtnBuy = null;
    target.llAllDetailPage = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvSupplyTitle = null;
    target.toolbar = null;
    target.scrollView = null;
    target.llMiaosha = null;
    target.tvDetaalShopnameDes = null;
    target.tvDetailZiti = null;
    target.tvDetailPresale = null;
    target.tvYuncangVlaue = null;
    target.tvDesPre = null;

    // Each listener captures target, so detaching them removes the path from the views back to the
    // activity; this uses the stored views because the activity's fields are already null, then
    // drops those references too.
    tvDetailReddouShopView.setOnClickListener(null);
    tvDetailReddouShopView = null;
    tvDetailReddouNumberView.setOnClickListener(null);
    tvDetailReddouNumberView = null;
    tvDetailShopnameView.setOnClickListener(null);
    tvDetailShopnameView = null;
    tvDetailAllnameView.setOnClickListener(null);
    tvDetailAllnameView = null;
    tvAllOrderCenterView.setOnClickListener(null);
    tvAllOrderCenterView = null;
    llDetailKefuView.setOnClickListener(null);
    llDetailKefuView = null;
    llDetailStoreView.setOnClickListener(null);
    llDetailStoreView = null;
    llDetailIconCartView.setOnClickListener(null);
    llDetailIconCartView = null;
    tvDetailAddShopView.setOnClickListener(null);
    tvDetailAddShopView = null;
    tvDetailBuyView.setOnClickListener(null);
    tvDetailBuyView = null;
    btnDetailBuyView.setOnClickListener(null);
    btnDetailBuyView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    // Last of the thirteen stored views; after this step the binding holds neither the activity
    // nor any view.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
