/*
 * Wires the views of the order-detail screen into fields of BlindBoxOrderInfoActivity, using
 * ButterKnife's Utils helpers. It also sends clicks on four of those views to the activity's
 * onViewClicked. The constructor looks up each view by resource id inside the source view and
 * assigns it to the matching target field. unbind reverses this: it nulls every field and detaches
 * the four click listeners, then hands off to the base binding. unbind must follow construction
 * and may run only once per instance, because it clears the target reference that it checks.
 */
package com.ralmelor.android.blindboxorder;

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

public class BlindBoxOrderInfoActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
    /**
     * Kept only so unbind can reach the activity's fields. It becomes null during unbind, which is
     * how a second unbind call is detected.
     */
    private BlindBoxOrderInfoActivity target;

    /**
     * These four views are the ones given click listeners. They are held here as well, so unbind
     * can still remove the listeners after the activity's own fields have been nulled.
     */
    private View llOrderKefuView;
    private View llOrderShouhouView;
    private View tvCopyView;
    private View tvCopyExpressNumberView;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set.
     * Otherwise the required lookups below cannot find their ids.
     */
    public BlindBoxOrderInfoActivity_ViewBinding(BlindBoxOrderInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BlindBoxOrderInfoActivity_ViewBinding(final BlindBoxOrderInfoActivity target, View source) {
        // The base binding binds its own views on the same source first, and this class then adds
        // the order-screen fields.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing from source or
        // the view is not of the given class. The quoted field description appears in that
        // message, so every id below must exist in the layout with a compatible view type.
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
        target.rlYouhuiMoney = Utils.findRequiredViewAsType(source, R.id.rl_youhui_money, "field 'rlYouhuiMoney'", RelativeLayout.class);
        target.tvOrderInfoGiveReddou = Utils.findRequiredViewAsType(source, R.id.tv_order_info_give_reddou, "field 'tvOrderInfoGiveReddou'", TextView.class);
        target.tvStartupMoney = Utils.findRequiredViewAsType(source, R.id.tv_startup_money, "field 'tvStartupMoney'", TextView.class);
        target.rlStartupMoney = Utils.findRequiredViewAsType(source, R.id.rl_startup_money, "field 'rlStartupMoney'", RelativeLayout.class);
        target.tvOrderInfoGiveHmbc = Utils.findRequiredViewAsType(source, R.id.tv_order_info_give_hmbc, "field 'tvOrderInfoGiveHmbc'", TextView.class);
        target.rlSongHmbc = Utils.findRequiredViewAsType(source, R.id.rl_song_hmbc, "field 'rlSongHmbc'", RelativeLayout.class);
        target.tvOrderInfoLogisticsFee = Utils.findRequiredViewAsType(source, R.id.tv_order_info_logisticsFee, "field 'tvOrderInfoLogisticsFee'", TextView.class);
        target.tvOrderInfoWay = Utils.findRequiredViewAsType(source, R.id.tv_order_info_way, "field 'tvOrderInfoWay'", TextView.class);
        target.tvOrderInfoActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_info_actual_price, "field 'tvOrderInfoActualPrice'", TextView.class);

        // A click target is first found as a plain View and then cast for the typed field. The
        // same View is saved in llOrderKefuView so its listener can be removed in unbind.
        View view = Utils.findRequiredView(source, R.id.ll_order_kefu, "field 'llOrderKefu' and method 'onViewClicked'");
        target.llOrderKefu = Utils.castView(view, R.id.ll_order_kefu, "field 'llOrderKefu'", LinearLayout.class);
        llOrderKefuView = view;
        // DebouncingOnClickListener ignores a further click that arrives before the previous one
        // has been processed, so a rapid double tap reaches onViewClicked once. All four click
        // targets share this one handler, which has to tell them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) { target.onViewClicked(p0); }
        });

        view = Utils.findRequiredView(source, R.id.ll_order_shouhou, "field 'llOrderShouhou' and method 'onViewClicked'");
        target.llOrderShouhou = Utils.castView(view, R.id.ll_order_shouhou, "field 'llOrderShouhou'", LinearLayout.class);
        llOrderShouhouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) { target.onViewClicked(p0); }
        });

        target.tvOrderInfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_info_number, "field 'tvOrderInfoNumber'", TextView.class);

        // Same pattern as the two layouts above: the view is looked up, cast to TextView, saved
        // for unbind, and routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) { target.onViewClicked(p0); }
        });

        target.llOrderNumber = Utils.findRequiredViewAsType(source, R.id.ll_order_number, "field 'llOrderNumber'", LinearLayout.class);
        target.tvOrderInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_time, "field 'tvOrderInfoTime'", TextView.class);
        target.llXiadanTime = Utils.findRequiredViewAsType(source, R.id.ll_xiadan_time, "field 'llXiadanTime'", LinearLayout.class);
        target.tvOrderInfoPaytime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_paytime, "field 'tvOrderInfoPaytime'", TextView.class);
        target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
        target.tvOrderInfoConsignmentTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_consignment_time, "field 'tvOrderInfoConsignmentTime'", TextView.class);
        target.llConsignmentTime = Utils.findRequiredViewAsType(source, R.id.ll_consignment_time, "field 'llConsignmentTime'", LinearLayout.class);
        target.tvOrderInfoDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_delivery_time, "field 'tvOrderInfoDeliveryTime'", TextView.class);
        target.llDeliveryTime = Utils.findRequiredViewAsType(source, R.id.ll_delivery_time, "field 'llDeliveryTime'", LinearLayout.class);
        target.tvOrderInfoFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_finish_time, "field 'tvOrderInfoFinishTime'", TextView.class);
        target.llFinishTime = Utils.findRequiredViewAsType(source, R.id.ll_finish_time, "field 'llFinishTime'", LinearLayout.class);
        target.tvOrderInfoExpressFirm = Utils.findRequiredViewAsType(source, R.id.tv_order_info_express_firm, "field 'tvOrderInfoExpressFirm'", TextView.class);
        target.llExpressFirm = Utils.findRequiredViewAsType(source, R.id.ll_express_firm, "field 'llExpressFirm'", LinearLayout.class);
        target.tvOrderInfoExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_info_express_number, "field 'tvOrderInfoExpressNumber'", TextView.class);

        // The express-number copy view is the fourth and last click target, handled exactly like
        // tvCopy.
        view = Utils.findRequiredView(source, R.id.tv_copy_express_number, "field 'tvCopyExpressNumber' and method 'onViewClicked'");
        target.tvCopyExpressNumber = Utils.castView(view, R.id.tv_copy_express_number, "field 'tvCopyExpressNumber'", TextView.class);
        tvCopyExpressNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) { target.onViewClicked(p0); }
        });

        target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
        target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
        // Bound as a plain View, so this id gets a presence check but no type check.
        target.vwBlindLine = Utils.findRequiredView(source, R.id.vw_blind_line, "field 'vwBlindLine'");
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before anything is cleared, so a
        // repeated call hits the null check and throws rather than clearing twice.
        BlindBoxOrderInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any code in the activity that reads these fields sees null instead of
        // a view.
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
        target.rlYouhuiMoney = null;
        target.tvOrderInfoGiveReddou = null;
        target.tvStartupMoney = null;
        target.rlStartupMoney = null;
        target.tvOrderInfoGiveHmbc = null;
        target.rlSongHmbc = null;
        target.tvOrderInfoLogisticsFee = null;
        target.tvOrderInfoWay = null;
        target.tvOrderInfoActualPrice = null;
        target.llOrderKefu = null;
        target.llOrderShouhou = null;
        target.tvOrderInfoNumber = null;
        target.tvCopy = null;
        target.llOrderNumber = null;
        target.tvOrderInfoTime = null;
        target.llXiadanTime = null;
        target.tvOrderInfoPaytime = null;
        target.llPayTime = null;
        target.tvOrderInfoConsignmentTime = null;
        target.llConsignmentTime = null;
        target.tvOrderInfoDeliveryTime = null;
        target.llDeliveryTime = null;
        target.tvOrderInfoFinishTime = null;
        target.llFinishTime = null;
        target.tvOrderInfoExpressFirm = null;
        target.llExpressFirm = null;
        target.tvOrderInfoExpressNumber = null;
        target.tvCopyExpressNumber = null;
        target.llExpress = null;
        target.llLoadingData = null;
        target.vwBlindLine = null;

        // The listeners are detached through the saved views, because the activity fields that
        // pointed at the same views were nulled just above.
        llOrderKefuView.setOnClickListener(null);
        llOrderKefuView = null;
        llOrderShouhouView.setOnClickListener(null);
        llOrderShouhouView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        tvCopyExpressNumberView.setOnClickListener(null);
        tvCopyExpressNumberView = null;

        // The base binding is cleared last, after this class has released everything it bound.
        super.unbind();
    }
}
