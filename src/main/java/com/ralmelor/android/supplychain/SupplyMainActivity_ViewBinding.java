/*
 * Connects SupplyMainActivity's @BindView fields to views in its layout and routes clicks on four
 * of them to onViewClicked, in ButterKnife's binding form. Every lookup is required: a missing id
 * or wrong view type throws, naming the field in the message. unbind clears the fields and
 * listeners and can succeed only once.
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
import com.zhpan.bannerview.BannerViewPager;

public class SupplyMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private SupplyMainActivity target;

  /**
   * The four click-bound views are kept so unbind can detach their listeners.
   */
  private View llBackView;

  private View llBlindBgsearchView;

  private View rlPreSupplyView;

  private View rlBeforeSupplyView;

  /**
   * Uses the window's decor view as the search root, so it only finds views after setContentView;
   * SupplyMainActivity.onCreate binds after setting the layout.
   */
  public SupplyMainActivity_ViewBinding(SupplyMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplyMainActivity_ViewBinding(final SupplyMainActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The untyped view is kept for the listener, while castView gives the field its declared type
    // or throws with the given description.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding the view to
    // onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarUsername = Utils.findRequiredViewAsType(source, R.id.toolbar_username, "field 'toolbarUsername'", TextView.class);
    target.toolbarSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_search, "field 'toolbarSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_blind_bgsearch, "field 'llBlindBgsearch' and method 'onViewClicked'");
    target.llBlindBgsearch = Utils.castView(view, R.id.ll_blind_bgsearch, "field 'llBlindBgsearch'", RelativeLayout.class);
    llBlindBgsearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mainVp'", BannerViewPager.class);
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'llBanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_pre_supply, "field 'rlPreSupply' and method 'onViewClicked'");
    target.rlPreSupply = Utils.castView(view, R.id.rl_pre_supply, "field 'rlPreSupply'", RelativeLayout.class);
    rlPreSupplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_before_supply, "field 'rlBeforeSupply' and method 'onViewClicked'");
    target.rlBeforeSupply = Utils.castView(view, R.id.rl_before_supply, "field 'rlBeforeSupply'", RelativeLayout.class);
    rlBeforeSupplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler need only the typed lookup.
    target.rvPerSupply = Utils.findRequiredViewAsType(source, R.id.rv_per_supply, "field 'rvPerSupply'", RecyclerView.class);
    target.rvBeforeSupply = Utils.findRequiredViewAsType(source, R.id.rv_before_supply, "field 'rvBeforeSupply'", RecyclerView.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.tvPreText = Utils.findRequiredViewAsType(source, R.id.tv_pre_text, "field 'tvPreText'", TextView.class);
    target.tvBeforeText = Utils.findRequiredViewAsType(source, R.id.tv_before_text, "field 'tvBeforeText'", TextView.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.llPreRvData = Utils.findRequiredViewAsType(source, R.id.ll_pre_rv_data, "field 'llPreRvData'", LinearLayout.class);
    target.llBeforeRvData = Utils.findRequiredViewAsType(source, R.id.ll_before_rv_data, "field 'llBeforeRvData'", LinearLayout.class);
    target.tvPreTitle = Utils.findRequiredViewAsType(source, R.id.tv_pre_title, "field 'tvPreTitle'", TextView.class);
    target.tvBeforeTitle = Utils.findRequiredViewAsType(source, R.id.tv_before_title, "field 'tvBeforeTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SupplyMainActivity target = this.target;
    // A second unbind finds target already null and fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity keeps no view references after unbinding.
    target.ivBack = null;
    target.llBack = null;
    target.toolbarUsername = null;
    target.toolbarSearch = null;
    target.llBlindBgsearch = null;
    target.toolbar = null;
    target.mainVp = null;
    target.llBanner = null;
    target.rlPreSupply = null;
    target.rlBeforeSupply = null;
    target.rvPerSupply = null;
    target.rvBeforeSupply = null;
    target.llLoadingNoData = null;
    target.smartrefreshlayout = null;
    target.tvPreText = null;
    target.tvBeforeText = null;
    target.llLoadingData = null;
    target.llPreRvData = null;
    target.llBeforeRvData = null;
    target.tvPreTitle = null;
    target.tvBeforeTitle = null;

    // Removing the listeners stops the views from holding callbacks that point back to the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llBlindBgsearchView.setOnClickListener(null);
    llBlindBgsearchView = null;
    rlPreSupplyView.setOnClickListener(null);
    rlPreSupplyView = null;
    rlBeforeSupplyView.setOnClickListener(null);
    rlBeforeSupplyView = null;
  }
}
