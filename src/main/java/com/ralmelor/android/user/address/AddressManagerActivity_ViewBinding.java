/*
 * Connects AddressManagerActivity's annotated fields to views in its layout and routes taps on the
 * add button to onViewClicked, then undoes all of it on unbind.
 */
package com.ralmelor.android.user.address;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

/**
 * 地址管理
 */
public class AddressManagerActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private AddressManagerActivity target;

  private View btnAddressView;

  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AddressManagerActivity_ViewBinding(AddressManagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with an error naming the field if the id is missing from the
    // layout or the view has the wrong type.
    target.rvAddressManager = Utils.findRequiredViewAsType(source, R.id.rv_address_manager, "field 'rvAddressManager'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", Button.class);
    // Kept so unbind can remove the listener.
    btnAddressView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a fast double tap does not open the
    // editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.rlLoadingData = Utils.findRequiredViewAsType(source, R.id.rl_loading_data, "field 'rlLoadingData'", RelativeLayout.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressManagerActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddressManager = null;
    target.btnAddress = null;
    target.rlLoadingData = null;
    target.llLoadingNoData = null;

    // The click listener is cleared before the parent binding unbinds.
    btnAddressView.setOnClickListener(null);
    btnAddressView = null;

    super.unbind();
  }
}
