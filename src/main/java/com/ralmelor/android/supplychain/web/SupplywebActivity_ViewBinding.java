/*
 * Binds SupplywebActivity's seven view fields from its layout and sends clicks on the back row to
 * the activity's no-argument onViewClicked. It implements Unbinder directly rather than extending
 * a base binding, so unbind clears only what this constructor set. A second unbind throws.
 */
package com.ralmelor.android.supplychain.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;

public class SupplywebActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what makes a repeated unbind throw.
   */
  private SupplywebActivity target;

  /**
   * The back row, kept so unbind can remove its listener after llBack is cleared.
   */
  private View view7f08027c;

  public SupplywebActivity_ViewBinding(SupplywebActivity target) {
    // Looks views up from the decor view, so setContentView must already have run; the activity
    // binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  public SupplywebActivity_ViewBinding(final SupplywebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_supply_rules, "field 'tvSupplyRules'");
    target.tvSupplyRules = Utils.castView(view, R.id.tv_supply_rules, "field 'tvSupplyRules'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_supply_rules2, "field 'tvSupplyRules2'");
    target.tvSupplyRules2 = Utils.castView(view, R.id.tv_supply_rules2, "field 'tvSupplyRules2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = Utils.castView(view, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view7f08027c = view;
    // This debounced listener calls the no-argument handler, so the clicked view is not passed; a
    // click here just finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_supply_title, "field 'tvSupplyTitle'");
    target.tvSupplyTitle = Utils.castView(view, R.id.tv_supply_title, "field 'tvSupplyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SupplywebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSupplyRules = null;
    target.tvSupplyRules2 = null;
    target.scrollView = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvSupplyTitle = null;
    target.toolbar = null;

    // Removing the listener drops the reference it holds to the activity.
    view7f08027c.setOnClickListener(null);
    view7f08027c = null;
  }
}
