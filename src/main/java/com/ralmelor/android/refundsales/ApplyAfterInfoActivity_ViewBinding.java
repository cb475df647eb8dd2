/*
 * Connects each field of ApplyAfterInfoActivity to its view in the layout and routes clicks on the
 * record link and both buttons to its onViewClicked. The constructor looks up every view as
 * required and casts it to the field's type. It keeps the three clickable views so unbind can
 * detach their listeners. unbind then nulls the activity's fields and hands over to the base
 * binding, and it may run only once.
 */
package com.ralmelor.android.refundsales;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

/**
 * Binds the after-sales detail views on top of the base action-bar bindings. The record link and
 * both buttons call onViewClicked(View).
 */
public class ApplyAfterInfoActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ApplyAfterInfoActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View tvRefundRecordView;
  private View btnCancelRefundView;
  private View btnRefundLogisticsView;

  public ApplyAfterInfoActivity_ViewBinding(ApplyAfterInfoActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyAfterInfoActivity_ViewBinding(final ApplyAfterInfoActivity target, View source) {
    // The base binds the shared action-bar views first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the view
    // has another type, so a layout change breaks here rather than later.
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvRefundRemark = Utils.findRequiredViewAsType(source, R.id.tv_refund_remark, "field 'tvRefundRemark'", TextView.class);
    target.tvRefundPhone = Utils.findRequiredViewAsType(source, R.id.tv_refund_phone, "field 'tvRefundPhone'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.tvRefundOrderno = Utils.findRequiredViewAsType(source, R.id.tv_refund_orderno, "field 'tvRefundOrderno'", TextView.class);
    target.rvRefundGoods = Utils.findRequiredViewAsType(source, R.id.rv_refund_goods, "field 'rvRefundGoods'", RecyclerView.class);
    target.rvRefundPic = Utils.findRequiredViewAsType(source, R.id.rv_refund_pic, "field 'rvRefundPic'", RecyclerView.class);
    // Clickable views are first found as a plain View and then cast, so the same reference can
    // carry the listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_refund_record, "field 'tvRefundRecord' and method 'onViewClicked'");
    target.tvRefundRecord = Utils.castView(view, R.id.tv_refund_record, "field 'tvRefundRecord'", TextView.class);
    tvRefundRecordView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap does not send two cancels or open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_refund, "field 'btnCancelRefund' and method 'onViewClicked'");
    target.btnCancelRefund = Utils.castView(view, R.id.btn_cancel_refund, "field 'btnCancelRefund'", Button.class);
    btnCancelRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refund_logistics, "field 'btnRefundLogistics' and method 'onViewClicked'");
    target.btnRefundLogistics = Utils.castView(view, R.id.btn_refund_logistics, "field 'btnRefundLogistics'", Button.class);
    btnRefundLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyAfterInfoActivity target = this.target;
    // A second unbind throws instead of clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives them.
    target.tvRefundStatus = null;
    target.tvRefundMoney = null;
    target.tvRefundType = null;
    target.tvRefundReason = null;
    target.tvRefundRemark = null;
    target.tvRefundPhone = null;
    target.tvRefundTime = null;
    target.tvRefundOrderno = null;
    target.rvRefundGoods = null;
    target.rvRefundPic = null;
    target.tvRefundRecord = null;
    target.btnCancelRefund = null;
    target.btnRefundLogistics = null;
    target.llLoadingData = null;

    // The listeners reach the activity through target, so they are removed as well.
    tvRefundRecordView.setOnClickListener(null);
    tvRefundRecordView = null;
    btnCancelRefundView.setOnClickListener(null);
    btnCancelRefundView = null;
    btnRefundLogisticsView.setOnClickListener(null);
    btnRefundLogisticsView = null;

    // The base clears its own action-bar bindings last.
    super.unbind();
  }
}
