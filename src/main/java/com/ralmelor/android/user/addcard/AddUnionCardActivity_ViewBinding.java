/*
 * Connects AddUnionCardActivity to its layout. The constructor looks up each required view under a
 * root view and casts it into the activity's field. Five of these views also get a debouncing
 * click listener that passes the clicked view to target.onViewClicked(View), and those five are
 * kept here so their listeners can be removed later. unbind may run only once: it nulls the
 * activity's view fields, removes the listeners and then lets the base binding clear its own
 * views.
 */
package com.ralmelor.android.user.addcard;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

public class AddUnionCardActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets this to null, which is how a second unbind call is detected
   * and rejected.
   */
  private AddUnionCardActivity target;

  /**
   * Views that have click listeners are held here as well as in the activity. unbind nulls the
   * activity's fields first and still needs these references to remove the listeners.
   */
  private View tvBankView;

  private View btnJiejikaView;

  private View btnXinyongkaView;

  private View tvLoginPrivacyAgreementView;

  private View tvBankPayAgreementView;

  /**
   * Uses the window's decor view as the search root, so each id below only has to exist somewhere
   * in the activity's content.
   */
  public AddUnionCardActivity_ViewBinding(AddUnionCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddUnionCardActivity_ViewBinding(final AddUnionCardActivity target, View source) {
    // The base binding runs first, so views bound by BaseActionBarActivity_ViewBinding are set
    // before this screen's own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The description string only
    // feeds that error message, naming the field and the method that depend on the view.
    view = Utils.findRequiredView(source, R.id.tv_bank, "field 'tvBank' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so a widget-type change in the layout
    // fails at bind time instead of on later use.
    target.tvBank = Utils.castView(view, R.id.tv_bank, "field 'tvBank'", TextView.class);
    tvBankView = view;
    // All five listeners call the same onViewClicked(View) with the clicked view, so the activity
    // has to tell them apart by id. A debounced click blocks other debounced clicks until the next
    // frame, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click binding use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no extra reference here.
    target.ivClearIssuecard = Utils.findRequiredViewAsType(source, R.id.iv_clear_issuecard, "field 'ivClearIssuecard'", ImageView.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.ivClearCardNumber = Utils.findRequiredViewAsType(source, R.id.iv_clear_card_number, "field 'ivClearCardNumber'", ImageView.class);
    target.etCardPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_card_phone_number, "field 'etCardPhoneNumber'", EditText.class);
    target.ivClearPhoneNumber = Utils.findRequiredViewAsType(source, R.id.iv_clear_phone_number, "field 'ivClearPhoneNumber'", ImageView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.cbLoginMust = Utils.findRequiredViewAsType(source, R.id.cb_login_must, "field 'cbLoginMust'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_jiejika, "field 'btnJiejika' and method 'onViewClicked'");
    target.btnJiejika = Utils.castView(view, R.id.btn_jiejika, "field 'btnJiejika'", TextView.class);
    btnJiejikaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xinyongka, "field 'btnXinyongka' and method 'onViewClicked'");
    target.btnXinyongka = Utils.castView(view, R.id.btn_xinyongka, "field 'btnXinyongka'", TextView.class);
    btnXinyongkaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCardDate = Utils.findRequiredViewAsType(source, R.id.et_card_date, "field 'etCardDate'", EditText.class);
    target.ivClearCardDate = Utils.findRequiredViewAsType(source, R.id.iv_clear_card_date, "field 'ivClearCardDate'", ImageView.class);
    target.llCardDate = Utils.findRequiredViewAsType(source, R.id.ll_card_date, "field 'llCardDate'", LinearLayout.class);
    target.etCardCode = Utils.findRequiredViewAsType(source, R.id.et_card_code, "field 'etCardCode'", EditText.class);
    target.ivClearCardCode = Utils.findRequiredViewAsType(source, R.id.iv_clear_card_code, "field 'ivClearCardCode'", ImageView.class);
    target.llCardCode = Utils.findRequiredViewAsType(source, R.id.ll_card_code, "field 'llCardCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_privacy_agreement, "field 'tvLoginPrivacyAgreement' and method 'onViewClicked'");
    target.tvLoginPrivacyAgreement = Utils.castView(view, R.id.tv_login_privacy_agreement, "field 'tvLoginPrivacyAgreement'", TextView.class);
    tvLoginPrivacyAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivClearName = Utils.findRequiredViewAsType(source, R.id.iv_clear_name, "field 'ivClearName'", ImageView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_pay_agreement, "field 'tvBankPayAgreement' and method 'onViewClicked'");
    target.tvBankPayAgreement = Utils.castView(view, R.id.tv_bank_pay_agreement, "field 'tvBankPayAgreement'", TextView.class);
    tvBankPayAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else, so a repeated
    // call throws instead of touching views that are already cleared.
    AddUnionCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references into the view tree. Any code in the
    // activity that reads these fields after unbind gets null.
    target.tvBank = null;
    target.ivClearIssuecard = null;
    target.etCardNumber = null;
    target.ivClearCardNumber = null;
    target.etCardPhoneNumber = null;
    target.ivClearPhoneNumber = null;
    target.btnCommit = null;
    target.cbLoginMust = null;
    target.btnJiejika = null;
    target.btnXinyongka = null;
    target.etCardDate = null;
    target.ivClearCardDate = null;
    target.llCardDate = null;
    target.etCardCode = null;
    target.ivClearCardCode = null;
    target.llCardCode = null;
    target.tvLoginPrivacyAgreement = null;
    target.tvName = null;
    target.ivClearName = null;
    target.llName = null;
    target.llBank = null;
    target.tvBankPayAgreement = null;

    // Removing each listener breaks the chain from the view to the anonymous listener and, through
    // it, to the target activity.
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    btnJiejikaView.setOnClickListener(null);
    btnJiejikaView = null;
    btnXinyongkaView.setOnClickListener(null);
    btnXinyongkaView = null;
    tvLoginPrivacyAgreementView.setOnClickListener(null);
    tvLoginPrivacyAgreementView = null;
    tvBankPayAgreementView.setOnClickListener(null);
    tvBankPayAgreementView = null;

    // The base binding is cleared last, the reverse of the constructor, where super ran first.
    super.unbind();
  }
}
