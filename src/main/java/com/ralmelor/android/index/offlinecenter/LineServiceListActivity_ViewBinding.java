/*
 * Connects LineServiceListActivity's fields and click handler to its layout through ButterKnife.
 * The constructor finds each required view by id, assigns it to the activity's field and attaches
 * debouncing click listeners that forward clicks to onViewClicked on the search, location and save
 * views. unbind reverses this by nulling the fields and detaching those listeners, and can run
 * only once.
 */
package com.ralmelor.android.index.offlinecenter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;
import com.ralmelor.android.common.widget.MyTextView;

public class LineServiceListActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; a null value means the bindings have already
   * been cleared.
   */
  private LineServiceListActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View indexLlSearchView;

  private View indexLlLocationView;

  private View btnAddressSaveView;

  @UiThread
  public LineServiceListActivity_ViewBinding(LineServiceListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineServiceListActivity_ViewBinding(final LineServiceListActivity target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.index_ll_search, "field 'indexLlSearch' and method 'onViewClicked'");
    target.indexLlSearch = Utils.castView(view, R.id.index_ll_search, "field 'indexLlSearch'", LinearLayout.class);
    indexLlSearchView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.my_tv_position, "field 'tvPosition'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.index_ll_location, "field 'indexLlLocation' and method 'onViewClicked'");
    target.indexLlLocation = Utils.castView(view, R.id.index_ll_location, "field 'indexLlLocation'", LinearLayout.class);
    indexLlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_address_save, "field 'btnAddressSave' and method 'onViewClicked'");
    target.btnAddressSave = Utils.castView(view, R.id.btn_address_save, "field 'btnAddressSave'", Button.class);
    btnAddressSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LineServiceListActivity target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.indexLlSearch = null;
    target.tvPosition = null;
    target.indexLlLocation = null;
    target.rvService = null;
    target.smartrefreshlayout = null;
    target.llLoadingData = null;
    target.tvNoData = null;
    target.llLoadingNoData = null;
    target.btnAddressSave = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from holding
    // it.
    indexLlSearchView.setOnClickListener(null);
    indexLlSearchView = null;
    indexLlLocationView.setOnClickListener(null);
    indexLlLocationView = null;
    btnAddressSaveView.setOnClickListener(null);
    btnAddressSaveView = null;

    // The base class unbinds last, after this class's own views.
    super.unbind();
  }
}
