/*
 * Looks up the tab strip and pager by id in a source view and assigns them to the activity's
 * fields, then nulls them on unbind before the base binding clears its own views.
 */
package com.ralmelor.android.pay;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

public class PayInfoActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
    private PayInfoActivity target;

    public PayInfoActivity_ViewBinding(PayInfoActivity target) {
        // With no source view given, the lookup runs over the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PayInfoActivity_ViewBinding(PayInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ctCoupon = Utils.findRequiredViewAsType(source, R.id.ct_coupon, "field 'ctCoupon'", SlidingTabLayout.class);
        target.vpCoupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vpCoupon'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PayInfoActivity target = this.target;

        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ctCoupon = null;
        target.vpCoupon = null;

        // The base binding is cleared only after this class's fields are nulled.
        super.unbind();
    }

}
