/*
 * Looks up each view the search screen's layout provides and stores it in the matching field of
 * SearchSupplyActivity, after the super constructor has made the base action-bar bindings. Four of
 * those views get debounced click listeners: the toolbar search text and the synthesize, price and
 * sell rows. All four call the same target.onViewClicked(View), so that method tells them apart by
 * the view it receives. unbind reverses the work: it nulls every field it set, detaches the four
 * listeners, then lets the base class clear its own bindings, and a second call throws.
 */
package com.ralmelor.android.supplychain.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

public class SearchSupplyActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private SearchSupplyActivity target;

  /**
   * The view7f fields keep the views that received listeners, so unbind can still reach them after
   * the target's fields are cleared.
   */
  private View view7f080509;

  private View view7f0802e9;

  private View view7f0802d4;

  private View view7f0802e1;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the lookups below fail.
   */
  public SearchSupplyActivity_ViewBinding(SearchSupplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchSupplyActivity_ViewBinding(final SearchSupplyActivity target, View source) {
    // The base class binds its own action-bar views first, and unbind clears them last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and castView throws if the view is not of
    // the given class; the quoted description names the field in that exception's message.
    view = Utils.findRequiredView(source, R.id.search_name, "field 'etSearchName'");
    target.etSearchName = Utils.castView(view, R.id.search_name, "field 'etSearchName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbar_search, "field 'toolbarSearch' and method 'onViewClicked'");
    target.toolbarSearch = Utils.castView(view, R.id.toolbar_search, "field 'toolbarSearch'", TextView.class);
    view7f080509 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bgsearch, "field 'llBgsearch'");
    target.llBgsearch = Utils.castView(view, R.id.ll_bgsearch, "field 'llBgsearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_synthesize, "field 'tvSearchSynthesize'");
    target.tvSearchSynthesize = Utils.castView(view, R.id.tv_search_synthesize, "field 'tvSearchSynthesize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_synthesize, "field 'ivSearchSynthesize'");
    target.ivSearchSynthesize = Utils.castView(view, R.id.iv_search_synthesize, "field 'ivSearchSynthesize'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_price, "field 'tvSearchPrice'");
    target.tvSearchPrice = Utils.castView(view, R.id.tv_search_price, "field 'tvSearchPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_price, "field 'ivSearchPrice'");
    target.ivSearchPrice = Utils.castView(view, R.id.iv_search_price, "field 'ivSearchPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_sell, "field 'tvSearchSell'");
    target.tvSearchSell = Utils.castView(view, R.id.tv_search_sell, "field 'tvSearchSell'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_sell, "field 'ivSearchSell'");
    target.ivSearchSell = Utils.castView(view, R.id.iv_search_sell, "field 'ivSearchSell'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_search, "field 'rvSearch'");
    target.rvSearch = Utils.castView(view, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'");
    target.smartrefreshlayout = Utils.castView(view, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    // The synthesize, price and sell rows are bound the same way as the search text and share one
    // handler with it.
    view = Utils.findRequiredView(source, R.id.ll_synthesize, "field 'llSynthesize' and method 'onViewClicked'");
    target.llSynthesize = Utils.castView(view, R.id.ll_synthesize, "field 'llSynthesize'", LinearLayout.class);
    view7f0802e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    view7f0802d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell, "field 'llSell' and method 'onViewClicked'");
    target.llSell = Utils.castView(view, R.id.ll_sell, "field 'llSell'", LinearLayout.class);
    view7f0802e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The no-data and data containers are bound without listeners, so only the activity's own code
    // acts on them.
    view = Utils.findRequiredView(source, R.id.ll_loading_no_data, "field 'llLoadingNoData'");
    target.llLoadingNoData = Utils.castView(view, R.id.ll_loading_no_data, "field 'llLoadingNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_loading_data, "field 'llLoadingData'");
    target.llLoadingData = Utils.castView(view, R.id.ll_loading_data, "field 'llLoadingData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchSupplyActivity target = this.target;
    // The field is cleared before any other work, so a second call throws here instead of touching
    // a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchName = null;
    target.toolbarSearch = null;
    target.llBgsearch = null;
    target.tvSearchSynthesize = null;
    target.ivSearchSynthesize = null;
    target.tvSearchPrice = null;
    target.ivSearchPrice = null;
    target.tvSearchSell = null;
    target.ivSearchSell = null;
    target.rvSearch = null;
    target.smartrefreshlayout = null;
    target.llSynthesize = null;
    target.llPrice = null;
    target.llSell = null;
    target.llLoadingNoData = null;
    target.llLoadingData = null;

    // Each anonymous listener captures target, so detaching them stops the views from holding the
    // activity after unbind.
    view7f080509.setOnClickListener(null);
    view7f080509 = null;
    view7f0802e9.setOnClickListener(null);
    view7f0802e9 = null;
    view7f0802d4.setOnClickListener(null);
    view7f0802d4 = null;
    view7f0802e1.setOnClickListener(null);
    view7f0802e1 = null;

    super.unbind();
  }
}
