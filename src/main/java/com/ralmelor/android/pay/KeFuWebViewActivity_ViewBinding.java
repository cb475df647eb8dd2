/*
 * Finds the service page's WebView in the given root after the base class has bound its views, and
 * clears it again on unbind, which may run only once.
 */
package com.ralmelor.android.pay;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;

/**
 * Binds the service page's WebView on top of the base action-bar bindings.
 */
public class KeFuWebViewActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private KeFuWebViewActivity target;

  public KeFuWebViewActivity_ViewBinding(KeFuWebViewActivity target) {
    // Searches the whole window, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public KeFuWebViewActivity_ViewBinding(KeFuWebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.wvKefu = Utils.findRequiredViewAsType(source, R.id.wv_kefu, "field 'wvKefu'", WebView.class);
  }

  @Override
  public void unbind() {
    KeFuWebViewActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvKefu = null;

    super.unbind();
  }
}
