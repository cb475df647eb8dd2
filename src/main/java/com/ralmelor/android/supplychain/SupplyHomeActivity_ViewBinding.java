/*
 * Connects SupplyHomeActivity's fields and click handler to its layout. The constructor looks up
 * each view by id under the source view and assigns it to the matching field. It also routes
 * clicks on the back area and the search bar to onViewClicked through debouncing listeners. unbind
 * nulls those fields and detaches the listeners, and it may run only once.
 */
package com.ralmelor.android.supplychain;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;
import com.ralmelor.android.supplychain.mzbanner.MZBannerView;

public class SupplyHomeActivity_ViewBinding implements Unbinder {
  private SupplyHomeActivity target;

  private View llBackClickView;

  private View llBlindBgsearchClickView;

  public SupplyHomeActivity_ViewBinding(SupplyHomeActivity target) {
    // Uses the activity window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public SupplyHomeActivity_ViewBinding(final SupplyHomeActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept in a field so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackClickView = view;
    // The debouncing listener passes the clicked view to onViewClicked, which picks the action by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarUsername = Utils.findRequiredViewAsType(source, R.id.toolbar_username, "field 'toolbarUsername'", TextView.class);
    target.toolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbarSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_blind_bgsearch, "field 'llBlindBgsearch' and method 'onViewClicked'");
    target.llBlindBgsearch = Utils.castView(view, R.id.ll_blind_bgsearch, "field 'llBlindBgsearch'", RelativeLayout.class);
    // The view is kept in a field so unbind can remove its click listener later.
    llBlindBgsearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvSupplyTitle = Utils.findRequiredViewAsType(source, R.id.rv_supply_title, "field 'rvSupplyTitle'", RecyclerView.class);
    target.rvSupplyTitleData = Utils.findRequiredViewAsType(source, R.id.rv_supply_title_data, "field 'rvSupplyTitleData'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", MZBannerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupplyHomeActivity target = this.target;
    // A second call fails because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.llBack = null;
    target.toolbarUsername = null;
    target.toolbarSearch = null;
    target.llBlindBgsearch = null;
    target.toolbar = null;
    target.rvSupplyTitle = null;
    target.rvSupplyTitleData = null;
    target.banner = null;
    target.smartrefreshlayout = null;
    target.llLoadingNoData = null;
    target.llBanner = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    llBlindBgsearchClickView.setOnClickListener(null);
    llBlindBgsearchClickView = null;
  }
}
