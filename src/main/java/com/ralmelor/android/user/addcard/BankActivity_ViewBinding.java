/*
 * Connects BankActivity to its layout. It binds the card list, the empty-state row and the count
 * label, and routes clicks on the empty-state row to target.onViewClicked(). unbind reverses this
 * once and rejects a second call.
 */
package com.ralmelor.android.user.addcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

public class BankActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private BankActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's field has been nulled.
   */
  private View llNoBankView;

  public BankActivity_ViewBinding(BankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankActivity_ViewBinding(final BankActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvBank = Utils.findRequiredViewAsType(source, R.id.rv_bank, "field 'rvBank'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.ll_no_bank, "field 'llNoBank' and method 'onViewClicked'");
    target.llNoBank = Utils.castView(view, R.id.ll_no_bank, "field 'llNoBank'", LinearLayout.class);
    llNoBankView = view;
    // A debounced listener that calls the no-argument onViewClicked, matching the one clickable
    // view on this screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    BankActivity target = this.target;
    // The first unbind clears the target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBank = null;
    target.llNoBank = null;
    target.tvCardNumber = null;

    llNoBankView.setOnClickListener(null);
    llNoBankView = null;

    super.unbind();
  }
}
