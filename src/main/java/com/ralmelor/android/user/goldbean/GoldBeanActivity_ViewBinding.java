/*
 * Connects the gold-bean screen's seven fields to its layout and forwards taps on three rows to
 * onViewClicked; these are the ids listed in the activity's @OnClick. The constructor finds each
 * view by id, casts it and assigns it to the activity. It keeps the clickable ones so their
 * listeners can be detached later. unbind clears those fields and listeners and can run only once.
 */
package com.ralmelor.android.user.goldbean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;

public class GoldBeanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private GoldBeanActivity target;

  /**
   * Clickable views kept separately, because the activity fields are cleared before the listeners
   * are removed.
   */
  private View rlGoldVlaueView;
  private View rlStartgoldVlaueView;
  private View llBackView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set when this
   * runs, as GoldBeanActivity does by calling setContentView before binding.
   */
  public GoldBeanActivity_ViewBinding(GoldBeanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoldBeanActivity_ViewBinding(final GoldBeanActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name when the id is missing or the view has another
    // type.
    target.tvGoldVlaue = Utils.findRequiredViewAsType(source, R.id.tv_gold_vlaue, "field 'tvGoldVlaue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gold_vlaue, "field 'rlGoldVlaue' and method 'onViewClicked'");
    target.rlGoldVlaue = Utils.castView(view, R.id.rl_gold_vlaue, "field 'rlGoldVlaue'", RelativeLayout.class);
    rlGoldVlaueView = view;
    // Debounced: a tap that arrives before the previous tap's re-enable has run is dropped. v
    // carries the row's id for the switch in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartupGoldVlaue = Utils.findRequiredViewAsType(source, R.id.tv_startup_gold_vlaue, "field 'tvStartupGoldVlaue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_startgold_vlaue, "field 'rlStartgoldVlaue' and method 'onViewClicked'");
    target.rlStartgoldVlaue = Utils.castView(view, R.id.rl_startgold_vlaue, "field 'rlStartgoldVlaue'", RelativeLayout.class);
    rlStartgoldVlaueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    GoldBeanActivity target = this.target;
    // A second unbind throws here rather than calling setOnClickListener on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoldVlaue = null;
    target.rlGoldVlaue = null;
    target.tvStartupGoldVlaue = null;
    target.rlStartgoldVlaue = null;
    target.ivBack = null;
    target.llBack = null;
    target.toolbar = null;

    // Detaching each listener drops its captured reference to the activity.
    rlGoldVlaueView.setOnClickListener(null);
    rlGoldVlaueView = null;
    rlStartgoldVlaueView.setOnClickListener(null);
    rlStartgoldVlaueView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
