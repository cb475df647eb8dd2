/*
 * Connects ChangeHmbcActivity's annotated fields to views in its layout and routes clicks on the
 * clear icon, the three amount chips and the save button to onViewClicked. The constructor looks
 * each view up by id and keeps the clickable ones, so unbind can remove their listeners and null
 * every field it set. The base class binds its own views first through super and releases them
 * last in unbind.
 */
package com.ralmelor.android.user.changeHmbc;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

public class ChangeHmbcActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private ChangeHmbcActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's own field has been nulled.
   */
  private View viewIvChangeDelete;

  private View viewTvPrice10;

  private View viewTvPrice100;

  private View viewTvPrice1000;

  private View viewBtnChangeSave;

  public ChangeHmbcActivity_ViewBinding(ChangeHmbcActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeHmbcActivity_ViewBinding(final ChangeHmbcActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout mismatch shows up at bind time rather than at first use.
    target.etChangePrice = Utils.findRequiredViewAsType(source, R.id.et_change_price, "field 'etChangePrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_change_delete, "field 'ivChangeDelete' and method 'onViewClicked'");
    target.ivChangeDelete = Utils.castView(view, R.id.iv_change_delete, "field 'ivChangeDelete'", ImageView.class);
    viewIvChangeDelete = view;
    // A debouncing listener, so rapid repeated taps do not call onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_10, "field 'tvPrice10' and method 'onViewClicked'");
    target.tvPrice10 = Utils.castView(view, R.id.tv_price_10, "field 'tvPrice10'", TextView.class);
    viewTvPrice10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_100, "field 'tvPrice100' and method 'onViewClicked'");
    target.tvPrice100 = Utils.castView(view, R.id.tv_price_100, "field 'tvPrice100'", TextView.class);
    viewTvPrice100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_1000, "field 'tvPrice1000' and method 'onViewClicked'");
    target.tvPrice1000 = Utils.castView(view, R.id.tv_price_1000, "field 'tvPrice1000'", TextView.class);
    viewTvPrice1000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_save, "field 'btnChangeSave' and method 'onViewClicked'");
    target.btnChangeSave = Utils.castView(view, R.id.btn_change_save, "field 'btnChangeSave'", Button.class);
    viewBtnChangeSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeHmbcActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etChangePrice = null;
    target.ivChangeDelete = null;
    target.tvPrice10 = null;
    target.tvPrice100 = null;
    target.tvPrice1000 = null;
    target.btnChangeSave = null;

    // Removing the listeners drops their captured reference to target, so the views no longer keep
    // the activity reachable.
    viewIvChangeDelete.setOnClickListener(null);
    viewIvChangeDelete = null;
    viewTvPrice10.setOnClickListener(null);
    viewTvPrice10 = null;
    viewTvPrice100.setOnClickListener(null);
    viewTvPrice100 = null;
    viewTvPrice1000.setOnClickListener(null);
    viewTvPrice1000 = null;
    viewBtnChangeSave.setOnClickListener(null);
    viewBtnChangeSave = null;

    // The base binding is released after this class's own fields and listeners.
    super.unbind();
  }
}
