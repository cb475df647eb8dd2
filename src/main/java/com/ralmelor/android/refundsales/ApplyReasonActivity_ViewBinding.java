/*
 * Connects ApplyReasonActivity's view fields to views found by id under a root view, and sends
 * clicks on btn_commit to onViewClicked through a debouncing listener. unbind undoes all of this
 * once, clearing the fields and the listener, and a second call throws. The one-argument
 * constructor uses the window's decor view as the root.
 */
package com.ralmelor.android.refundsales;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

public class ApplyReasonActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
    /**
     * Cleared in unbind; a null value here means the bindings are already gone.
     */
    private ApplyReasonActivity target;

    /**
     * The commit button is kept so its click listener can be removed in unbind.
     */
    private View view2131230871;

    public ApplyReasonActivity_ViewBinding(ApplyReasonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyReasonActivity_ViewBinding(final ApplyReasonActivity target, View source) {
        // The base class binds its own fields first.
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and names the
        // field in the message.
        target.rvAfter = Utils.findRequiredViewAsType(source, R.id.rv_after, "field 'rvAfter'", RecyclerView.class);
        target.rvReason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rvReason'", RecyclerView.class);
        target.etAfterReason = Utils.findRequiredViewAsType(source, R.id.et_after_reason, "field 'etAfterReason'", EditText.class);
        target.rvNinePhoto = Utils.findRequiredViewAsType(source, R.id.rv_nine_photo, "field 'rvNinePhoto'", RecyclerView.class);
        target.tvAfterMoney = Utils.findRequiredViewAsType(source, R.id.tv_after_money, "field 'tvAfterMoney'", TextView.class);
        target.tvAfterType = Utils.findRequiredViewAsType(source, R.id.tv_after_type, "field 'tvAfterType'", TextView.class);
        target.tvAfterMethon = Utils.findRequiredViewAsType(source, R.id.tv_after_methon, "field 'tvAfterMethon'", TextView.class);
        target.etAfterPhone = Utils.findRequiredViewAsType(source, R.id.et_after_phone, "field 'etAfterPhone'", EditText.class);
        target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
        target.ivClearAfter = Utils.findRequiredViewAsType(source, R.id.iv_clear_after, "field 'ivClearAfter'", ImageView.class);
        View view;
        // One lookup serves both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", TextView.class);
        view2131230871 = view;
        // Rapid repeat clicks are suppressed, which helps guard the submit path against double
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ApplyReasonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvAfter = null;
        target.rvReason = null;
        target.etAfterReason = null;
        target.rvNinePhoto = null;
        target.tvAfterMoney = null;
        target.tvAfterType = null;
        target.tvAfterMethon = null;
        target.etAfterPhone = null;
        target.llLoadingData = null;
        target.tvNoData = null;
        target.llLoadingNoData = null;
        target.ivClearAfter = null;
        target.btnCommit = null;

        // Removing the listener drops the view's reference to the activity.
        view2131230871.setOnClickListener(null);
        view2131230871 = null;

        super.unbind();
    }
}
