/*
 * Finds the search screen's views under a source view, casts them into SearchActivity's fields and
 * wires seven of them to target.onViewClicked through debouncing listeners; unbind reverses both.
 * Each clickable view is also kept in a private field, because unbind nulls the target's fields
 * before it detaches the listeners. A binding is used once: after unbind the target is gone and a
 * second call throws.
 */
package com.ralmelor.android.index.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;

/**
 * Binds the search screen's views and its click handler (SearchActivity has no base binding, so this
 * one implements Unbinder itself).
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as cleared.
   */
  private SearchActivity target;

  /**
   * This and the View fields below keep only the clickable views, so unbind can remove their
   * listeners.
   */
  private View llBackView;

  private View llSearchBackView;

  private View tvSearchSynthesizeView;

  private View tvSearchPriceView;

  private View tvSearchSellView;

  private View llDeleteView;

  private View rlSearchView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the search root, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found, cast into the target field, saved in its own field,
    // then given a listener.
    View view;
    // ButterKnife's findRequiredView throws IllegalStateException with this description when the
    // id is missing; castView does the same when the view has another type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores clicks that follow the first too quickly, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view reaches the same onViewClicked with itself as p0, so that method
        // has to tell them apart.
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are found and cast in one step and need no saved reference.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearchGoods = Utils.findRequiredViewAsType(source, R.id.et_search_goods, "field 'etSearchGoods'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
    target.llDelete = Utils.castView(view, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search_back, "field 'llSearchBack' and method 'onViewClicked'");
    target.llSearchBack = Utils.castView(view, R.id.ll_search_back, "field 'llSearchBack'", LinearLayout.class);
    llSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.llSearchCancel = Utils.findRequiredViewAsType(source, R.id.ll_search_cancel, "field 'llSearchCancel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_synthesize, "field 'tvSearchSynthesize' and method 'onViewClicked'");
    target.tvSearchSynthesize = Utils.castView(view, R.id.tv_search_synthesize, "field 'tvSearchSynthesize'", TextView.class);
    tvSearchSynthesizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_price, "field 'tvSearchPrice' and method 'onViewClicked'");
    target.tvSearchPrice = Utils.castView(view, R.id.tv_search_price, "field 'tvSearchPrice'", TextView.class);
    tvSearchPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_sell, "field 'tvSearchSell' and method 'onViewClicked'");
    target.tvSearchSell = Utils.castView(view, R.id.tv_search_sell, "field 'tvSearchSell'", TextView.class);
    tvSearchSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the ones above, these views are required: a layout without any of these ids makes the
    // constructor throw.
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llLoadingNoData = Utils.findRequiredViewAsType(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    target.llLoadingData = Utils.findRequiredViewAsType(source, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSearchGoods = Utils.findRequiredViewAsType(source, R.id.tv_search_goods, "field 'tvSearchGoods'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches any repeat.
    this.target = null;

    // Drops the activity's references to the views; the local copy of target is used because the
    // field is already null.
    target.llBack = null;
    target.ivSearch = null;
    target.etSearchGoods = null;
    target.llDelete = null;
    target.rlSearch = null;
    target.llSearchBack = null;
    target.ivClear = null;
    target.llSearchCancel = null;
    target.tvSearchSynthesize = null;
    target.tvSearchPrice = null;
    target.tvSearchSell = null;
    target.rvSearch = null;
    target.smartrefreshlayout = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.llLoadingNoData = null;
    target.llLoadingData = null;
    target.tvName = null;
    target.tvSearchGoods = null;

    // The saved views are used because the target's fields are now null; each listener captures
    // target, so removing it frees the activity from the views.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llSearchBackView.setOnClickListener(null);
    llSearchBackView = null;
    tvSearchSynthesizeView.setOnClickListener(null);
    tvSearchSynthesizeView = null;
    tvSearchPriceView.setOnClickListener(null);
    tvSearchPriceView = null;
    tvSearchSellView.setOnClickListener(null);
    tvSearchSellView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
