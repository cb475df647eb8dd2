/*
 * Connects ReFundsalesAcvtivity's fields to the views of its layout and later disconnects them.
 * The constructor binds the base action-bar views first. It then finds each view by id under the
 * given root, stores it in the activity's field, and adds the click handlers. unbind undoes this
 * in reverse, clearing the activity's fields and listeners before the base class releases its own
 * views.
 */
package com.ralmelor.android.refundsales;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

/**
 * Binds the after-sales goods list on top of the base action-bar bindings. The select-all box and
 * the apply button both call onViewClicked(View).
 */
public class ReFundsalesAcvtivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * The bound activity, which unbind sets to null; that null is how a repeated unbind is detected.
   */
  private ReFundsalesAcvtivity target;

  /**
   * The clickable views are held here so unbind can still detach their listeners after the
   * activity's fields are cleared.
   */
  private View cbAllSelectView;
  private View btnApplyRefundView;

  public ReFundsalesAcvtivity_ViewBinding(ReFundsalesAcvtivity target) {
    // The window's decor view is the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReFundsalesAcvtivity_ViewBinding(final ReFundsalesAcvtivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has another type;
    // the quoted text names the field in that error.
    target.rvRefundGoods = Utils.findRequiredViewAsType(source, R.id.rv_refund_goods, "field 'rvRefundGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect' and method 'onViewClicked'");
    target.cbAllSelect = Utils.castView(view, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    cbAllSelectView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_refund, "field 'btnApplyRefund' and method 'onViewClicked'");
    target.btnApplyRefund = Utils.castView(view, R.id.btn_apply_refund, "field 'btnApplyRefund'", Button.class);
    btnApplyRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReFundsalesAcvtivity target = this.target;
    // A second call finds target null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRefundGoods = null;
    target.cbAllSelect = null;
    target.btnApplyRefund = null;
    target.llLoadingData = null;
    target.llLoadingNoData = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener keeps
    // through target.
    cbAllSelectView.setOnClickListener(null);
    cbAllSelectView = null;
    btnApplyRefundView.setOnClickListener(null);
    btnApplyRefundView = null;

    // The base views are released last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
