/*
 * Fills ChangeHmbcRecordActivity's record list and refresh layout fields from a view tree after
 * the base class has bound its own views, and clears them in unbind, which may run only once per
 * binding.
 */
package com.ralmelor.android.user.changeHmbc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

/**
 * Binds the record list and its refresh layout. There are no click listeners, so unbind only nulls
 * fields.
 */
public class ChangeHmbcRecordActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private ChangeHmbcRecordActivity target;

  public ChangeHmbcRecordActivity_ViewBinding(ChangeHmbcRecordActivity target) {
    // Searches the window's decor view, so this must run after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeHmbcRecordActivity_ViewBinding(ChangeHmbcRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or its view has another type; the quoted name goes into that
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChangeHmbcRecordActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartrefreshlayout = null;

    // The base class clears its own fields after this class has cleared its fields.
    super.unbind();
  }
}
