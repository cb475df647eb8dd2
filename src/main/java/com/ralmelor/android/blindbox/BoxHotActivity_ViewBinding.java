/*
 * Binds BoxHotActivity's view fields to views found by id under a root view, and wires the back
 * row and the search row to the activity's onViewClicked through debouncing click listeners. Each
 * lookup needs its id to be present, so the constructor must run after the activity's layout is
 * inflated. unbind later nulls every field and detaches both listeners, and may be called only
 * once.
 */
package com.ralmelor.android.blindbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;

public class BoxHotActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BoxHotActivity target;

  private View llBackView;

  private View llBlindBgsearchView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's content can be
   * found.
   */
  public BoxHotActivity_ViewBinding(BoxHotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BoxHotActivity_ViewBinding(final BoxHotActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Looked up as a plain View first, so the same object can be kept for listener removal in
    // unbind before it is cast to LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Both click targets call the same onViewClicked, which gets the clicked view to tell them
    // apart; the debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarUsername = Utils.findRequiredViewAsType(source, R.id.toolbar_username, "field 'toolbarUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_blind_bgsearch, "field 'llBlindBgsearch' and method 'onViewClicked'");
    target.llBlindBgsearch = Utils.castView(view, R.id.ll_blind_bgsearch, "field 'llBlindBgsearch'", LinearLayout.class);
    llBlindBgsearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvBoxall = Utils.findRequiredViewAsType(source, R.id.rv_box_all, "field 'rvBoxall'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BoxHotActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.ivBack = null;
    target.llBack = null;
    target.toolbarUsername = null;
    target.llBlindBgsearch = null;
    target.toolbar = null;
    target.rvBoxall = null;
    target.smartrefreshlayout = null;
    target.llLoadingData = null;
    target.tvNoData = null;
    target.llLoadingNoData = null;

    // The listeners reach the activity through target, so detaching them lets these views drop
    // their reference to it.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llBlindBgsearchView.setOnClickListener(null);
    llBlindBgsearchView = null;
  }
}
