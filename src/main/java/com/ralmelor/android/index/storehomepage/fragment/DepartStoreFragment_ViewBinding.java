/*
 * Fills the fragment's annotated view fields from the inflated layout and sends clicks on the cart
 * frame to onViewClicked; unbind undoes both. Each lookup fails at once if its id is absent or the
 * view has another type. The binding can be cleared only once, and a second unbind throws.
 */
package com.ralmelor.android.index.storehomepage.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class DepartStoreFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private DepartStoreFragment target;

  /**
   * Kept apart from target.flStoreCart so unbind can still remove the listener after nulling that
   * field.
   */
  private View flStoreCartView;

  public DepartStoreFragment_ViewBinding(final DepartStoreFragment target, View source) {
    this.target = target;

    View view;
    // Each call throws if the id is missing from source or the view is not of the given class; the
    // quoted text names the field in that error.
    target.rvDepartStore = Utils.findRequiredViewAsType(source, R.id.rv_depart_store, "field 'rvDepartStore'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    target.tablayout1 = Utils.findRequiredViewAsType(source, R.id.tablayout1, "field 'tablayout1'", VerticalTabLayout.class);
    target.ivStoreCart = Utils.findRequiredViewAsType(source, R.id.iv_store_cart, "field 'ivStoreCart'", ImageView.class);
    target.tvStorePrice = Utils.findRequiredViewAsType(source, R.id.tv_store_price, "field 'tvStorePrice'", TextView.class);
    target.tvShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'tvShopNumber'", TextView.class);
    // Fetched as a plain View first so one object is cast into the field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.fl_store_cart, "field 'flStoreCart' and method 'onViewClicked'");
    target.flStoreCart = Utils.castView(view, R.id.fl_store_cart, "field 'flStoreCart'", FrameLayout.class);
    flStoreCartView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DepartStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call fails at the check above.
    this.target = null;

    target.rvDepartStore = null;
    target.smartrefreshlayout = null;
    target.llLoadingData = null;
    target.tvNoData = null;
    target.llLoadingNoData = null;
    target.tablayout1 = null;
    target.ivStoreCart = null;
    target.tvStorePrice = null;
    target.tvShopNumber = null;
    target.flStoreCart = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    flStoreCartView.setOnClickListener(null);
    flStoreCartView = null;
  }
}
