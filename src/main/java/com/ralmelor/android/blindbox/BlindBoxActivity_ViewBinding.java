/*
 * Binds BlindBoxActivity's fields to views found under a root view and sends clicks on three of
 * those views to the activity's single onViewClicked handler. unbind reverses this. Every lookup
 * is required, so the constructor fails if an id is missing from the layout or the view has the
 * wrong type. The three private View fields are the only state the constructor and unbind share,
 * and unbind may run once.
 */
package com.ralmelor.android.blindbox;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;
import com.ralmelor.android.index.storehomepage.widget.JudgeNestedScrollView;
import com.youth.banner.Banner;

public class BlindBoxActivity_ViewBinding implements Unbinder {
  private BlindBoxActivity target;

  /**
   * These clickable views are kept so that unbind can still detach their listeners after it has
   * cleared the activity's fields.
   */
  private View tvBlindAllView;

  private View llBackView;

  private View llBlindBgsearchView;

  @UiThread
  public BlindBoxActivity_ViewBinding(BlindBoxActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found. Calling this before the content view is set makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlindBoxActivity_ViewBinding(final BlindBoxActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.collapse = Utils.findRequiredViewAsType(source, R.id.collapse, "field 'collapse'", CollapsingToolbarLayout.class);
    // Looked up as a plain View first so that the same reference can be cast into the typed field
    // and also kept for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.tv_blind_all, "field 'tvBlindAll' and method 'onViewClicked'");
    target.tvBlindAll = Utils.castView(view, R.id.tv_blind_all, "field 'tvBlindAll'", TextView.class);
    tvBlindAllView = view;
    // The debounced listener forwards to the shared onViewClicked, which must tell tv_blind_all,
    // ll_back and ll_blind_bgsearch apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBlindBox = Utils.findRequiredViewAsType(source, R.id.rl_blind_box, "field 'rlBlindBox'", RelativeLayout.class);
    target.rvHotBox = Utils.findRequiredViewAsType(source, R.id.rv_hot_box, "field 'rvHotBox'", RecyclerView.class);
    target.blindboxTablayout = Utils.findRequiredViewAsType(source, R.id.blindbox_tablayout, "field 'blindboxTablayout'", TabLayout.class);
    target.rvBoxall = Utils.findRequiredViewAsType(source, R.id.rv_box_all, "field 'rvBoxall'", RecyclerView.class);
    target.rlStore = Utils.findRequiredViewAsType(source, R.id.rl_store, "field 'rlStore'", RelativeLayout.class);
    target.llBlindBox1 = Utils.findRequiredViewAsType(source, R.id.ll_blind_box1, "field 'llBlindBox1'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", JudgeNestedScrollView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarUsername = Utils.findRequiredViewAsType(source, R.id.toolbar_username, "field 'toolbarUsername'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.flActivity = Utils.findRequiredViewAsType(source, R.id.fl_activity, "field 'flActivity'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_blind_bgsearch, "field 'llBlindBgsearch' and method 'onViewClicked'");
    target.llBlindBgsearch = Utils.castView(view, R.id.ll_blind_bgsearch, "field 'llBlindBgsearch'", LinearLayout.class);
    llBlindBgsearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlindBoxActivity target = this.target;
    // A second call throws rather than passing silently, because target is set to null below on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to views from the old layout.
    target.ivHeader = null;
    target.collapse = null;
    target.tvBlindAll = null;
    target.rlBlindBox = null;
    target.rvHotBox = null;
    target.blindboxTablayout = null;
    target.rvBoxall = null;
    target.rlStore = null;
    target.llBlindBox1 = null;
    target.scrollView = null;
    target.smartrefreshlayout = null;
    target.ivBack = null;
    target.llBack = null;
    target.toolbarUsername = null;
    target.toolbar = null;
    target.flActivity = null;
    target.llBlindBgsearch = null;
    target.banner = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the activity reachable after unbind.
    tvBlindAllView.setOnClickListener(null);
    tvBlindAllView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llBlindBgsearchView.setOnClickListener(null);
    llBlindBgsearchView = null;
  }
}
