/*
 * Binds the refund logistics screen's views to the fields of a RefundLogisticsActivity and wires
 * three of them to its onViewClicked handler. The constructor looks each view up by id under a
 * root view, casts it to the field's type and stores it on the activity. The clickable views are
 * also kept here so unbind can detach their listeners. unbind may run only once: it clears the
 * activity's fields and the listeners, then lets the base binding clear its own.
 */
package com.ralmelor.android.refundsales;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

public class RefundLogisticsActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private RefundLogisticsActivity target;

  private View tvLogisticsFrimView;
  private View llFrimView;
  private View btnCommitView;

  public RefundLogisticsActivity_ViewBinding(RefundLogisticsActivity target) {
    // With no root given, the whole window's decor view is searched, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RefundLogisticsActivity_ViewBinding(final RefundLogisticsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This view is both assigned to a field and given a listener, so it is looked up untyped first
    // and cast afterwards; the text names both uses in the error reported if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_logistics_frim, "field 'tvLogisticsFrim' and method 'onViewClicked'");
    target.tvLogisticsFrim = Utils.castView(view, R.id.tv_logistics_frim, "field 'tvLogisticsFrim'", TextView.class);
    // Kept here so unbind can still remove the listener after the activity's field has been
    // nulled.
    tvLogisticsFrimView = view;
    // A debounced listener, so a burst of taps doesn't call onViewClicked repeatedly; all three
    // clickable views share that one handler, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivClearIssuecard = Utils.findRequiredViewAsType(source, R.id.iv_clear_issuecard, "field 'ivClearIssuecard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_frim, "field 'llFrim' and method 'onViewClicked'");
    target.llFrim = Utils.castView(view, R.id.ll_frim, "field 'llFrim'", LinearLayout.class);
    llFrimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.et_logistics_number, "field 'etLogisticsNumber'", EditText.class);
    target.ivClearCardNumber = Utils.findRequiredViewAsType(source, R.id.iv_clear_card_number, "field 'ivClearCardNumber'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefundLogisticsActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogisticsFrim = null;
    target.ivClearIssuecard = null;
    target.llFrim = null;
    target.etLogisticsNumber = null;
    target.ivClearCardNumber = null;
    target.btnCommit = null;
    target.llLoadingData = null;
    target.tvNoData = null;
    target.llLoadingNoData = null;

    // The anonymous listeners hold the activity, so removing them drops that reference from the
    // views.
    tvLogisticsFrimView.setOnClickListener(null);
    tvLogisticsFrimView = null;
    llFrimView.setOnClickListener(null);
    llFrimView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    // Base fields are cleared last, after this class has released its own.
    super.unbind();
  }
}
