/*
 * Binds BlindBoxInfoActivity's fields to views under a root view. It routes clicks from seven of
 * them (back, tv_box_prize, tv_box_rule, ll_detail_kefu, ll_detail_store, tv_five_open,
 * tv_one_open) to one onViewClicked method. unbind undoes the bindings. Every lookup is required,
 * so a missing id or a wrong view type makes construction fail. That means the activity's layout
 * must already be in place. The seven private View fields are the state the constructor leaves for
 * unbind, which may run only once.
 */
package com.ralmelor.android.blindbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;

public class BlindBoxInfoActivity_ViewBinding implements Unbinder {
  private BlindBoxInfoActivity target;

  /**
   * Each of these seven fields holds a view that got a click listener. They stay alive until
   * unbind so it can remove those listeners even after the activity's typed fields are nulled.
   */
  private View llBackView;

  private View tvBoxPrizeView;

  private View tvBoxRuleView;

  private View llDetailKefuView;

  private View llDetailStoreView;

  private View tvFiveOpenView;

  private View tvOneOpenView;

  @UiThread
  public BlindBoxInfoActivity_ViewBinding(BlindBoxInfoActivity target) {
    // Searches from the window's decor view, so the content view must already be set. Otherwise
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlindBoxInfoActivity_ViewBinding(final BlindBoxInfoActivity target, View source) {
    this.target = target;

    View view;
    // Views without click handling are looked up and cast in one step. Only the clickable ones go
    // through the separate find-then-cast path below.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SegmentTabLayout.class);
    target.rvBoxAll = Utils.findRequiredViewAsType(source, R.id.rv_box_all, "field 'rvBoxAll'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Finding the view untyped and then casting lets one reference serve both as the typed field
    // and as the handle kept for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // All seven listeners call the same onViewClicked with the clicked view, so the activity must
    // branch on view id to tell them apart. The debouncing base class filters rapid repeat clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarUsername = Utils.findRequiredViewAsType(source, R.id.toolbar_username, "field 'toolbarUsername'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapse = Utils.findRequiredViewAsType(source, R.id.collapse, "field 'collapse'", CollapsingToolbarLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_box_prize, "field 'tvBoxPrize' and method 'onViewClicked'");
    target.tvBoxPrize = Utils.castView(view, R.id.tv_box_prize, "field 'tvBoxPrize'", TextView.class);
    tvBoxPrizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_box_rule, "field 'tvBoxRule' and method 'onViewClicked'");
    target.tvBoxRule = Utils.castView(view, R.id.tv_box_rule, "field 'tvBoxRule'", TextView.class);
    tvBoxRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlStore, llBoxRules and tvBoxRuleTexts are bound without listeners. Any visibility or text
    // changes on them are left to the activity.
    target.rlStore = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rlStore'", RelativeLayout.class);
    target.llBoxRules = Utils.findRequiredViewAsType(source, R.id.ll_box_rules, "field 'llBoxRules'", LinearLayout.class);
    target.tvBoxRuleTexts = Utils.findRequiredViewAsType(source, R.id.tv_box_rule_texts, "field 'tvBoxRuleTexts'", TextView.class);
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
    // tv_five_open and tv_one_open also share the single handler. Any difference between them is
    // decided only by id inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_five_open, "field 'tvFiveOpen' and method 'onViewClicked'");
    target.tvFiveOpen = Utils.castView(view, R.id.tv_five_open, "field 'tvFiveOpen'", TextView.class);
    tvFiveOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_open, "field 'tvOneOpen' and method 'onViewClicked'");
    target.tvOneOpen = Utils.castView(view, R.id.tv_one_open, "field 'tvOneOpen'", TextView.class);
    tvOneOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BlindBoxInfoActivity target = this.target;
    // Guards against double unbinding. After the first call target is null, so a repeat throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nineteen bound fields so the activity holds no references to views from this
    // layout.
    target.ivHeader = null;
    target.tabLayout = null;
    target.rvBoxAll = null;
    target.scrollView = null;
    target.smartrefreshlayout = null;
    target.ivBack = null;
    target.llBack = null;
    target.toolbarUsername = null;
    target.toolbar = null;
    target.collapse = null;
    target.tvBoxPrize = null;
    target.tvBoxRule = null;
    target.rlStore = null;
    target.llBoxRules = null;
    target.tvBoxRuleTexts = null;
    target.llDetailKefu = null;
    target.llDetailStore = null;
    target.tvFiveOpen = null;
    target.tvOneOpen = null;

    // Detaching the listeners matters because each anonymous listener captures target. Without
    // this step the views would keep the activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvBoxPrizeView.setOnClickListener(null);
    tvBoxPrizeView = null;
    tvBoxRuleView.setOnClickListener(null);
    tvBoxRuleView = null;
    llDetailKefuView.setOnClickListener(null);
    llDetailKefuView = null;
    llDetailStoreView.setOnClickListener(null);
    llDetailStoreView = null;
    tvFiveOpenView.setOnClickListener(null);
    tvFiveOpenView = null;
    tvOneOpenView.setOnClickListener(null);
    tvOneOpenView = null;
  }
}
