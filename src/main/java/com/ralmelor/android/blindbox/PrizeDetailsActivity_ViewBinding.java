/*
 * Binds PrizeDetailsActivity's banner, price, name and detail web view by id under the given root,
 * after the base class binding has bound its own views. unbind clears these four fields, then
 * hands off to the base binding, and throws if called twice.
 */
package com.ralmelor.android.blindbox;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

public class PrizeDetailsActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private PrizeDetailsActivity target;

  /**
   * Searches from the window's decor view.
   */
  public PrizeDetailsActivity_ViewBinding(PrizeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrizeDetailsActivity_ViewBinding(PrizeDetailsActivity target, View source) {
    // Base class views are bound first, before this class's four lookups.
    super(target, source);

    this.target = target;

    target.bannerDetail = Utils.findRequiredViewAsType(source, R.id.banner_detail, "field 'bannerDetail'", Banner.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrizeName = Utils.findRequiredViewAsType(source, R.id.tv_prize_name, "field 'tvPrizeName'", TextView.class);
    target.webviewDetail = Utils.findRequiredViewAsType(source, R.id.webview_detail, "field 'webviewDetail'", WebView.class);
  }

  @Override
  public void unbind() {
    PrizeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerDetail = null;
    target.tvPrice = null;
    target.tvPrizeName = null;
    target.webviewDetail = null;

    // Called last, so the base binding clears its own fields after this class's fields are nulled.
    super.unbind();
  }
}
