/*
 * Wires a screen's views into fields of a PaymentOrderActivity and routes taps on them to that
 * activity. The constructor looks up each view by resource id under a root view, checks its type,
 * stores it in the activity, and gives nineteen of them a debouncing click listener that forwards
 * to the single method target.onViewClicked. Those nineteen views are also kept in this object's
 * own fields so unbind can remove the listeners later. Binding must happen after the layout
 * exists, and unbind may run only once, after which the activity's view fields are null again.
 */
package com.ralmelor.android.supplychain.payment;

import android.view.View;
import android.widget.Button;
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

/**
 * Holds the binding between one activity and its views, and undoes it through the Unbinder
 * contract. It holds the target and every view that has a listener, because each listener it
 * installs keeps the target reachable until it is removed.
 */
public class PaymentOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and cleared by unbind. While it is non-null the bindings are
     * live. A null value is how unbind detects a second call.
     */
    private PaymentOrderActivity target;

    /**
     * These fields hold only the views that got a click listener, typed as plain View. They exist
     * so unbind can call setOnClickListener(null) on the same instances. Views bound without a
     * listener, such as cbPointMust or cbSupply, have no field here.
     */
    private View rlCangkuView;
    private View rlOrderAddressView;
    private View tvOrderRemarksEditView;
    private View rlServiceCenterView;
    private View rlCouponListView;
    private View cbGoldMustView;
    private View rlGoldbeanPayView;
    private View cbWechatMustView;
    private View rlWechatPayView;
    private View cbOrderAlipayView;
    private View rlAlipayView;
    private View cbOrderUnionPayView;
    private View rlUnionPayView;
    private View rlPointPayView;
    private View tvSupplyWeblinkView;
    private View btnCartSettleaccountsView;
    private View llBackView;
    private View cbOrderClmemberPayView;
    private View rlClmemberPayView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. It must be called after the activity's content view is set, or the first required
     * lookup fails.
     */
    public PaymentOrderActivity_ViewBinding(PaymentOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fills the activity fields in a fixed order, one id at a time. If any required view is absent
     * or of the wrong class, an exception is thrown partway through. The fields and listeners
     * assigned before that point stay in place, and no binding object is returned, so unbind
     * cannot be called to clear them.
     */
    public PaymentOrderActivity_ViewBinding(final PaymentOrderActivity target, View source) {
        this.target = target;
        View view;

        // findRequiredViewAsType fails with an exception whose message includes the quoted
        // description, here "field 'ivHeader'", when the id is missing under source or the view
        // cannot be cast to the given class. It never leaves the field null.
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", FrameLayout.class);
        target.tvSupplyCangku = Utils.findRequiredViewAsType(source, R.id.tv_supply_cangku, "field 'tvSupplyCangku'", TextView.class);
        // Clickable views take two steps. findRequiredView returns the untyped View, which is kept
        // for the listener and for unbind, and castView then checks and narrows it for the
        // activity field. The description names both the field and onViewClicked, so a failure
        // message points at both uses.
        view = Utils.findRequiredView(source, R.id.rl_cangku, "field 'rlCangku' and method 'onViewClicked'");
        target.rlCangku = Utils.castView(view, R.id.rl_cangku, "field 'rlCangku'", RelativeLayout.class);
        // The same View instance is saved here so unbind later clears the listener on exactly the
        // view that received it.
        rlCangkuView = view;
        // Clicks go through a debouncing listener. A click that arrives before the re-enable
        // posted by an earlier click has run is dropped, and that flag is shared by all such
        // listeners. So two quick taps, even on two different rows, reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every clickable view calls this same method with the view that was tapped. The
                // activity has to tell them apart by the view, for example by clicked.getId(), so
                // adding a new clickable id means handling it there too.
                target.onViewClicked(clicked);
            }
        });
        target.llSupplyCangku = Utils.findRequiredViewAsType(source, R.id.ll_supply_cangku, "field 'llSupplyCangku'", LinearLayout.class);
        target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
        target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
        target.tvCheckAddress = Utils.findRequiredViewAsType(source, R.id.tv_check_address, "field 'tvCheckAddress'", TextView.class);
        target.tvSupplyHouse = Utils.findRequiredViewAsType(source, R.id.tv_supply_house, "field 'tvSupplyHouse'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_order_address, "field 'rlOrderAddress' and method 'onViewClicked'");
        target.rlOrderAddress = Utils.castView(view, R.id.rl_order_address, "field 'rlOrderAddress'", RelativeLayout.class);
        rlOrderAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivCartSeller = Utils.findRequiredViewAsType(source, R.id.iv_cart_seller, "field 'ivCartSeller'", ImageView.class);
        target.tvCartSellername = Utils.findRequiredViewAsType(source, R.id.tv_cart_sellername, "field 'tvCartSellername'", TextView.class);
        target.rvCartItem = Utils.findRequiredViewAsType(source, R.id.rv_cart_item, "field 'rvCartItem'", RecyclerView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvOrderYunfei = Utils.findRequiredViewAsType(source, R.id.tv_order_yunfei, "field 'tvOrderYunfei'", TextView.class);
        target.tvViewStartup = Utils.findRequiredViewAsType(source, R.id.tv_view_startup, "field 'tvViewStartup'", TextView.class);
        target.rlStartupValue = Utils.findRequiredViewAsType(source, R.id.rl_startup_value, "field 'rlStartupValue'", RelativeLayout.class);
        target.tvOrderYouhui = Utils.findRequiredViewAsType(source, R.id.tv_order_youhui, "field 'tvOrderYouhui'", TextView.class);
        target.tvOrderCartSum = Utils.findRequiredViewAsType(source, R.id.tv_order_cart_sum, "field 'tvOrderCartSum'", TextView.class);
        target.tvPeisongMothed = Utils.findRequiredViewAsType(source, R.id.tv_peisong_mothed, "field 'tvPeisongMothed'", TextView.class);
        // A TextView is made clickable here instead of being edited in place. Any entry of remark
        // text has to be started from onViewClicked when this id arrives.
        view = Utils.findRequiredView(source, R.id.tv_order_remarks_edit, "field 'tvOrderRemarksEdit' and method 'onViewClicked'");
        target.tvOrderRemarksEdit = Utils.castView(view, R.id.tv_order_remarks_edit, "field 'tvOrderRemarksEdit'", TextView.class);
        tvOrderRemarksEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
        target.tvOrderServicecenter = Utils.findRequiredViewAsType(source, R.id.tv_order_servicecenter, "field 'tvOrderServicecenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_service_center, "field 'rlServiceCenter' and method 'onViewClicked'");
        target.rlServiceCenter = Utils.castView(view, R.id.rl_service_center, "field 'rlServiceCenter'", RelativeLayout.class);
        rlServiceCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvOrderCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_coupon_list, "field 'rlCouponList' and method 'onViewClicked'");
        target.rlCouponList = Utils.castView(view, R.id.rl_coupon_list, "field 'rlCouponList'", RelativeLayout.class);
        rlCouponListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvViewStartup1 = Utils.findRequiredViewAsType(source, R.id.tv_view_startup1, "field 'tvViewStartup1'", TextView.class);
        target.ivOrderGoldbean = Utils.findRequiredViewAsType(source, R.id.iv_order_goldbean, "field 'ivOrderGoldbean'", ImageView.class);
        // For a CheckBox, the platform toggles the checked state before the click listener runs.
        // So onViewClicked sees the new state, and the toggle still happens even when the
        // debouncer drops the call.
        view = Utils.findRequiredView(source, R.id.cb_gold_must, "field 'cbGoldMust' and method 'onViewClicked'");
        target.cbGoldMust = Utils.castView(view, R.id.cb_gold_must, "field 'cbGoldMust'", CheckBox.class);
        cbGoldMustView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The row and its checkbox both carry listeners with different ids. A tap on the checkbox
        // reports cb_gold_must, not rl_goldbean_pay, so the handler has to treat both ids as
        // selecting the same option.
        view = Utils.findRequiredView(source, R.id.rl_goldbean_pay, "field 'rlGoldbeanPay' and method 'onViewClicked'");
        target.rlGoldbeanPay = Utils.castView(view, R.id.rl_goldbean_pay, "field 'rlGoldbeanPay'", RelativeLayout.class);
        rlGoldbeanPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivOrderWechat = Utils.findRequiredViewAsType(source, R.id.iv_order_wechat, "field 'ivOrderWechat'", ImageView.class);
        // The same row-and-checkbox pair repeats for each payment option that follows. Each
        // checkbox still toggles itself before onViewClicked runs, so any rule that only one
        // option is checked must be enforced in the handler.
        view = Utils.findRequiredView(source, R.id.cb_wechat_must, "field 'cbWechatMust' and method 'onViewClicked'");
        target.cbWechatMust = Utils.castView(view, R.id.cb_wechat_must, "field 'cbWechatMust'", CheckBox.class);
        cbWechatMustView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat_pay, "field 'rlWechatPay' and method 'onViewClicked'");
        target.rlWechatPay = Utils.castView(view, R.id.rl_wechat_pay, "field 'rlWechatPay'", RelativeLayout.class);
        rlWechatPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivOrderAlipay = Utils.findRequiredViewAsType(source, R.id.iv_order_alipay, "field 'ivOrderAlipay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cb_order_alipay, "field 'cbOrderAlipay' and method 'onViewClicked'");
        target.cbOrderAlipay = Utils.castView(view, R.id.cb_order_alipay, "field 'cbOrderAlipay'", CheckBox.class);
        cbOrderAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onViewClicked'");
        target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
        rlAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivOrderUnionPay = Utils.findRequiredViewAsType(source, R.id.iv_order_union_pay, "field 'ivOrderUnionPay'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.cb_order_union_pay, "field 'cbOrderUnionPay' and method 'onViewClicked'");
        target.cbOrderUnionPay = Utils.castView(view, R.id.cb_order_union_pay, "field 'cbOrderUnionPay'", CheckBox.class);
        cbOrderUnionPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_union_pay, "field 'rlUnionPay' and method 'onViewClicked'");
        target.rlUnionPay = Utils.castView(view, R.id.rl_union_pay, "field 'rlUnionPay'", RelativeLayout.class);
        rlUnionPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llJindouMoney = Utils.findRequiredViewAsType(source, R.id.ll_jindou_money, "field 'llJindouMoney'", LinearLayout.class);
        target.ivPointPay = Utils.findRequiredViewAsType(source, R.id.iv_point_pay, "field 'ivPointPay'", ImageView.class);
        // Unlike the other payment checkboxes, cbPointMust gets no listener. Tapping it toggles it
        // without reaching onViewClicked, and only a tap on rlPointPay is reported.
        target.cbPointMust = Utils.findRequiredViewAsType(source, R.id.cb_point_must, "field 'cbPointMust'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.rl_point_pay, "field 'rlPointPay' and method 'onViewClicked'");
        target.rlPointPay = Utils.castView(view, R.id.rl_point_pay, "field 'rlPointPay'", RelativeLayout.class);
        rlPointPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llPayPoints = Utils.findRequiredViewAsType(source, R.id.ll_pay_points, "field 'llPayPoints'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        // cbSupply is bound without a listener, so its state can only be read by the activity.
        // Only the link text next to it reports taps.
        target.cbSupply = Utils.findRequiredViewAsType(source, R.id.cb_supply, "field 'cbSupply'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_supply_weblink, "field 'tvSupplyWeblink' and method 'onViewClicked'");
        target.tvSupplyWeblink = Utils.castView(view, R.id.tv_supply_weblink, "field 'tvSupplyWeblink'", TextView.class);
        tvSupplyWeblinkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llSupply = Utils.findRequiredViewAsType(source, R.id.ll_supply, "field 'llSupply'", LinearLayout.class);
        target.tvCartSum = Utils.findRequiredViewAsType(source, R.id.tv_cart_sum, "field 'tvCartSum'", TextView.class);
        target.tvCartFreight = Utils.findRequiredViewAsType(source, R.id.tv_cart_freight, "field 'tvCartFreight'", TextView.class);
        // The button is routed through the same debounced handler as the option rows. A quick
        // second tap is therefore dropped rather than delivered twice.
        view = Utils.findRequiredView(source, R.id.btn_cart_settleaccounts, "field 'btnCartSettleaccounts' and method 'onViewClicked'");
        target.btnCartSettleaccounts = Utils.castView(view, R.id.btn_cart_settleaccounts, "field 'btnCartSettleaccounts'", Button.class);
        btnCartSettleaccountsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The field name starts with ll, but the view is cast to RelativeLayout. The activity's
        // field must be declared with a type that accepts a RelativeLayout, or the cast check
        // fails at bind time.
        target.llOrderPay = Utils.findRequiredViewAsType(source, R.id.ll_order_pay, "field 'llOrderPay'", RelativeLayout.class);
        target.llComfirm = Utils.findRequiredViewAsType(source, R.id.ll_comfirm, "field 'llComfirm'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The whole container is made clickable, not the ImageView inside it. A tap on ivBack is
        // passed up to this layout and reported with the ll_back id.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvSupplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_supply_title, "field 'tvSupplyTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivOrderPhone = Utils.findRequiredViewAsType(source, R.id.iv_order_phone, "field 'ivOrderPhone'", ImageView.class);
        target.llNamePhone = Utils.findRequiredViewAsType(source, R.id.ll_name_phone, "field 'llNamePhone'", LinearLayout.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.tvYuncangVlaue = Utils.findRequiredViewAsType(source, R.id.tv_yuncang_vlaue, "field 'tvYuncangVlaue'", TextView.class);
        target.rlYuncangVlaue = Utils.findRequiredViewAsType(source, R.id.rl_yuncang_vlaue, "field 'rlYuncangVlaue'", RelativeLayout.class);
        target.tvCloudWarehouseFund = Utils.findRequiredViewAsType(source, R.id.tv_cloudWarehouseFund, "field 'tvCloudWarehouseFund'", TextView.class);
        target.llCartSum = Utils.findRequiredViewAsType(source, R.id.ll_cart_sum, "field 'llCartSum'", LinearLayout.class);
        target.ivOrderClmemberPay = Utils.findRequiredViewAsType(source, R.id.iv_order_clmember_pay, "field 'ivOrderClmemberPay'", ImageView.class);
        target.tvClmemberTitle = Utils.findRequiredViewAsType(source, R.id.tv_clmember_title, "field 'tvClmemberTitle'", TextView.class);
        // This option follows the same pairing as the earlier ones: a listener on both the
        // checkbox and its row, both sending their own id to onViewClicked.
        view = Utils.findRequiredView(source, R.id.cb_order_clmember_pay, "field 'cbOrderClmemberPay' and method 'onViewClicked'");
        target.cbOrderClmemberPay = Utils.castView(view, R.id.cb_order_clmember_pay, "field 'cbOrderClmemberPay'", CheckBox.class);
        cbOrderClmemberPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clmember_pay, "field 'rlClmemberPay' and method 'onViewClicked'");
        target.rlClmemberPay = Utils.castView(view, R.id.rl_clmember_pay, "field 'rlClmemberPay'", RelativeLayout.class);
        rlClmemberPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The last three lookups are display-only text views. They are bound after every listener
        // is attached, so a missing id here leaves all listeners installed with no way to unbind
        // them.
        target.tvGoldMoney = Utils.findRequiredViewAsType(source, R.id.tv_gold_money, "field 'tvGoldMoney'", TextView.class);
        target.tvGoldedBalance = Utils.findRequiredViewAsType(source, R.id.tv_golded_balance, "field 'tvGoldedBalance'", TextView.class);
        target.tvClmemberBalance = Utils.findRequiredViewAsType(source, R.id.tv_clmember_balance, "field 'tvClmemberBalance'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentOrderActivity target = this.target;
        // A second call finds target null and fails immediately rather than quietly clearing
        // again. Each binding supports exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the work below, so even if a later step throws, a repeated
        // call is still rejected.
        this.target = null;

        // The fields are nulled in the same order they were assigned, one line for each activity
        // field set in the constructor. A field added to the constructor needs a matching line
        // here, or the activity keeps that view after unbinding.
        target.ivHeader = null;
        target.tvSupplyCangku = null;
        target.rlCangku = null;
        target.llSupplyCangku = null;
        target.ivOrder = null;
        target.tvOrderName = null;
        target.tvOrderPhone = null;
        target.tvOrderAddress = null;
        target.tvCheckAddress = null;
        target.tvSupplyHouse = null;
        target.ivRight = null;
        target.rlOrderAddress = null;
        target.ivCartSeller = null;
        target.tvCartSellername = null;
        target.rvCartItem = null;
        target.tvOrderPrice = null;
        target.tvOrderYunfei = null;
        target.tvViewStartup = null;
        target.rlStartupValue = null;
        target.tvOrderYouhui = null;
        target.tvOrderCartSum = null;
        target.tvPeisongMothed = null;
        target.tvOrderRemarksEdit = null;
        target.tvServiceTitle = null;
        target.tvOrderServicecenter = null;
        target.rlServiceCenter = null;
        target.tvOrderCoupon = null;
        target.rlCouponList = null;
        target.tvViewStartup1 = null;
        target.ivOrderGoldbean = null;
        target.cbGoldMust = null;
        target.rlGoldbeanPay = null;
        target.ivOrderWechat = null;
        target.cbWechatMust = null;
        target.rlWechatPay = null;
        target.ivOrderAlipay = null;
        target.cbOrderAlipay = null;
        target.rlAlipay = null;
        target.ivOrderUnionPay = null;
        target.cbOrderUnionPay = null;
        target.rlUnionPay = null;
        target.llJindouMoney = null;
        target.ivPointPay = null;
        target.cbPointMust = null;
        target.rlPointPay = null;
        target.llPayPoints = null;
        target.scrollView = null;
        target.cbSupply = null;
        target.tvSupplyWeblink = null;
        target.llSupply = null;
        target.tvCartSum = null;
        target.tvCartFreight = null;
        target.btnCartSettleaccounts = null;
        target.llOrderPay = null;
        target.llComfirm = null;
        target.ivBack = null;
        target.llBack = null;
        target.tvSupplyTitle = null;
        target.toolbar = null;
        target.ivOrderPhone = null;
        target.llNamePhone = null;
        target.llPhone = null;
        target.llAddress = null;
        target.tvYuncangVlaue = null;
        target.rlYuncangVlaue = null;
        target.tvCloudWarehouseFund = null;
        target.llCartSum = null;
        target.ivOrderClmemberPay = null;
        target.tvClmemberTitle = null;
        target.cbOrderClmemberPay = null;
        target.rlClmemberPay = null;
        target.tvGoldMoney = null;
        target.tvGoldedBalance = null;
        target.tvClmemberBalance = null;

        // Removing each listener drops the anonymous listener objects, which hold the final target
        // and this binding. The stored view fields are then nulled. This assumes the constructor
        // finished, since any of these fields left null would throw here.
        rlCangkuView.setOnClickListener(null);
        rlCangkuView = null;
        rlOrderAddressView.setOnClickListener(null);
        rlOrderAddressView = null;
        tvOrderRemarksEditView.setOnClickListener(null);
        tvOrderRemarksEditView = null;
        rlServiceCenterView.setOnClickListener(null);
        rlServiceCenterView = null;
        rlCouponListView.setOnClickListener(null);
        rlCouponListView = null;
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
        cbOrderUnionPayView.setOnClickListener(null);
        cbOrderUnionPayView = null;
        rlUnionPayView.setOnClickListener(null);
        rlUnionPayView = null;
        rlPointPayView.setOnClickListener(null);
        rlPointPayView = null;
        tvSupplyWeblinkView.setOnClickListener(null);
        tvSupplyWeblinkView = null;
        btnCartSettleaccountsView.setOnClickListener(null);
        btnCartSettleaccountsView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        cbOrderClmemberPayView.setOnClickListener(null);
        cbOrderClmemberPayView = null;
        // The last listener removed pairs with the last clickable view bound, so all nineteen
        // views stored in this class are cleared by this point.
        rlClmemberPayView.setOnClickListener(null);
        rlClmemberPayView = null;
    }
}
