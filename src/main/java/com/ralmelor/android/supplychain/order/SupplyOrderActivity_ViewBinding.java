/*
 * ButterKnife-style view binding for SupplyOrderActivity. The constructor looks up each required
 * view in the source hierarchy, casts it and stores it in the activity's fields. It also attaches
 * a debounced click listener to the back container, and that listener calls onViewClicked. unbind
 * clears those fields and the listener and may run only once per binding; a second call throws.
 */
package com.ralmelor.android.supplychain.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;

public class SupplyOrderActivity_ViewBinding implements Unbinder {
  private SupplyOrderActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View llBackView;

  @UiThread
  public SupplyOrderActivity_ViewBinding(SupplyOrderActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyOrderActivity_ViewBinding(final SupplyOrderActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted description if the id is absent or the view has
    // another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Debounced so that rapid repeated taps do not call onViewClicked several times in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvSupplyTitle = Utils.findRequiredViewAsType(source, R.id.tv_supply_title, "field 'tvSupplyTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ctCoupon = Utils.findRequiredViewAsType(source, R.id.ct_coupon, "field 'ctCoupon'", SlidingTabLayout.class);
    target.vpCoupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vpCoupon'", ViewPager.class);
    target.rvSupplyTitle = Utils.findRequiredViewAsType(source, R.id.rv_supply_title, "field 'rvSupplyTitle'", RecyclerView.class);
    // rvCoupon is bound to the rv_supply_title_data id.
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_supply_title_data, "field 'rvCoupon'", RecyclerView.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyOrderActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llBack = null;
    target.tvSupplyTitle = null;
    target.toolbar = null;
    target.ctCoupon = null;
    target.vpCoupon = null;
    target.rvSupplyTitle = null;
    target.rvCoupon = null;
    target.llLoadingNoData = null;
    target.smartrefreshlayout = null;
    target.llLoadingData = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // class.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
