/*
 * Binds the store home screen's layout to StoreHomeActivity. The constructor looks up each view by
 * ID under a root view, casts it and stores it in the matching field on the activity. It also
 * wires five views (back, coupon, header address, cart and buy) to the activity's single
 * onViewClicked handler. Those five views are also kept here so that unbind can detach their
 * listeners. Binding must run on the UI thread after the layout exists, and unbind then clears
 * every field and listener; it may be called only once per binding.
 */
package com.ralmelor.android.index.storehomepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;
import com.ralmelor.android.index.storehomepage.widget.JudgeNestedScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class StoreHomeActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private StoreHomeActivity target;

    /**
     * The five clickable views are held apart from the activity fields so that unbind can still
     * remove their listeners after those fields are nulled.
     */
    private View boundLlBack;
    private View boundTvStoreCoupon;
    private View boundTvHeaderAddress;
    private View boundFlStoreCart;
    private View boundTvStoreBuy;

    @UiThread
    public StoreHomeActivity_ViewBinding(StoreHomeActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreHomeActivity_ViewBinding(final StoreHomeActivity target, View source) {
        this.target = target;

        // Views are bound in the order listed, so a missing required view stops binding at that
        // point and leaves every later field unset.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.collapse = Utils.findRequiredViewAsType(source, R.id.collapse, "field 'collapse'", CollapsingToolbarLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.toolbarUsername = Utils.findRequiredViewAsType(source, R.id.toolbar_username, "field 'toolbarUsername'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.magicIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.magic_indicator_title, "field 'magicIndicatorTitle'", MagicIndicator.class);
        target.flActivity = Utils.findRequiredViewAsType(source, R.id.fl_activity, "field 'flActivity'", FrameLayout.class);
        target.tvStoreNotice = Utils.findRequiredViewAsType(source, R.id.tv_store_notice, "field 'tvStoreNotice'", TextView.class);
        target.rvStoreYouhuijuan = Utils.findRequiredViewAsType(source, R.id.rv_store_youhuijuan, "field 'rvStoreYouhuijuan'", RecyclerView.class);
        // Reused for each clickable view: the view is found untyped, cast for the field,
        // remembered for unbind, then given its listener.
        View view;
        // The description names both the field and the method, so a failed lookup also reports
        // that the click handler could not be attached.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        boundLlBack = view;
        // The debouncing listener drops rapid repeat taps. Every clickable view forwards to the
        // same onViewClicked, so the activity must tell them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvStoreTitle'", TextView.class);
        target.tvStoreFlag1 = Utils.findRequiredViewAsType(source, R.id.tv_store_flag1, "field 'tvStoreFlag1'", TextView.class);
        target.tvStoreFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_store_flag2, "field 'tvStoreFlag2'", TextView.class);
        target.tvStoreFlag3 = Utils.findRequiredViewAsType(source, R.id.tv_store_flag3, "field 'tvStoreFlag3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_store_coupon, "field 'tvStoreCoupon' and method 'onViewClicked'");
        target.tvStoreCoupon = Utils.castView(view, R.id.tv_store_coupon, "field 'tvStoreCoupon'", TextView.class);
        boundTvStoreCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
        target.storeTablayout = Utils.findRequiredViewAsType(source, R.id.store_tablayout, "field 'storeTablayout'", TabLayout.class);
        target.ivHeaderStore = Utils.findRequiredViewAsType(source, R.id.iv_header_store, "field 'ivHeaderStore'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_header_address, "field 'tvHeaderAddress' and method 'onViewClicked'");
        target.tvHeaderAddress = Utils.castView(view, R.id.tv_header_address, "field 'tvHeaderAddress'", TextView.class);
        boundTvHeaderAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlHeaderAddress = Utils.findRequiredViewAsType(source, R.id.rl_header_address, "field 'rlHeaderAddress'", RelativeLayout.class);
        target.rvCenterDynamic = Utils.findRequiredViewAsType(source, R.id.rv_center_dynamic, "field 'rvCenterDynamic'", RecyclerView.class);
        target.rlStore = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rlStore'", RelativeLayout.class);
        target.llStore1 = Utils.findRequiredViewAsType(source, R.id.ll_store1, "field 'llStore1'", LinearLayout.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.rvGoodsStore = Utils.findRequiredViewAsType(source, R.id.rv_goods_store, "field 'rvGoodsStore'", RecyclerView.class);
        target.llStore2 = Utils.findRequiredViewAsType(source, R.id.ll_store2, "field 'llStore2'", LinearLayout.class);
        target.tablayout1 = Utils.findRequiredViewAsType(source, R.id.tablayout1, "field 'tablayout1'", VerticalTabLayout.class);
        target.rvDepartStore = Utils.findRequiredViewAsType(source, R.id.rv_depart_store, "field 'rvDepartStore'", RecyclerView.class);
        target.rlStore3 = Utils.findRequiredViewAsType(source, R.id.rl_store3, "field 'rlStore3'", RelativeLayout.class);
        target.ivStoreCart = Utils.findRequiredViewAsType(source, R.id.iv_store_cart, "field 'ivStoreCart'", ImageView.class);
        target.tvStorePrice = Utils.findRequiredViewAsType(source, R.id.tv_store_price, "field 'tvStorePrice'", TextView.class);
        target.tvShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'tvShopNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_store_cart, "field 'flStoreCart' and method 'onViewClicked'");
        // castView throws if the view with this ID in the layout is not a RelativeLayout.
        target.flStoreCart = Utils.castView(view, R.id.fl_store_cart, "field 'flStoreCart'", RelativeLayout.class);
        boundFlStoreCart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
        view = Utils.findRequiredView(source, R.id.tv_store_buy, "field 'tvStoreBuy' and method 'onViewClicked'");
        target.tvStoreBuy = Utils.castView(view, R.id.tv_store_buy, "field 'tvStoreBuy'", TextView.class);
        boundTvStoreBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Kept as a plain View, so no type check is applied to it.
        target.zeroView = Utils.findRequiredView(source, R.id.zero_view, "field 'zeroView'");
        target.llLoadingNoData1 = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data1, "field 'llLoadingNoData1'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StoreHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a repeated call is refused even if a later step
        // in this method throws.
        this.target = null;

        // Every field set in the constructor is nulled here. A field added to the binding must
        // also be added to this list, or the activity keeps that view after unbind.
        target.ivHeader = null;
        target.collapse = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.scrollView = null;
        target.ivBack = null;
        target.toolbarUsername = null;
        target.toolbar = null;
        target.magicIndicatorTitle = null;
        target.flActivity = null;
        target.tvStoreNotice = null;
        target.rvStoreYouhuijuan = null;
        target.llBack = null;
        target.tvStoreTitle = null;
        target.tvStoreFlag1 = null;
        target.tvStoreFlag2 = null;
        target.tvStoreFlag3 = null;
        target.tvStoreCoupon = null;
        target.tvCouponTitle = null;
        target.storeTablayout = null;
        target.ivHeaderStore = null;
        target.tvHeaderAddress = null;
        target.rlHeaderAddress = null;
        target.rvCenterDynamic = null;
        target.rlStore = null;
        target.llStore1 = null;
        target.smartrefreshlayout = null;
        target.rvGoodsStore = null;
        target.llStore2 = null;
        target.tablayout1 = null;
        target.rvDepartStore = null;
        target.rlStore3 = null;
        target.ivStoreCart = null;
        target.tvStorePrice = null;
        target.tvShopNumber = null;
        target.flStoreCart = null;
        target.jzVideo = null;
        target.tvStoreBuy = null;
        target.zeroView = null;
        target.llLoadingNoData1 = null;

        // Listeners are removed through the saved views because the activity fields that pointed
        // at them were nulled just above.
        boundLlBack.setOnClickListener(null);
        boundLlBack = null;
        boundTvStoreCoupon.setOnClickListener(null);
        boundTvStoreCoupon = null;
        boundTvHeaderAddress.setOnClickListener(null);
        boundTvHeaderAddress = null;
        boundFlStoreCart.setOnClickListener(null);
        boundFlStoreCart = null;
        boundTvStoreBuy.setOnClickListener(null);
        boundTvStoreBuy = null;
    }
}
