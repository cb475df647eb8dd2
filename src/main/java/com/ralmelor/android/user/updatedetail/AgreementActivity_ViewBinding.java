/*
 * Fills AgreementActivity's webview field from the R.id.webview view under a source view, on top
 * of the base action-bar bindings, and nulls it on unbind.
 */
package com.ralmelor.android.user.updatedetail;

import android.view.View;

import butterknife.internal.Utils;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity_ViewBinding;
import com.tencent.smtt.sdk.WebView;

public class AgreementActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
    private AgreementActivity target;

    public AgreementActivity_ViewBinding(AgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgreementActivity_ViewBinding(AgreementActivity target, View source) {
        super(target, source);
        this.target = target;
        // Throws if the id is missing or the view is not a WebView, so a layout change shows up
        // here at bind time.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        AgreementActivity target = this.target;
        // Guards against unbinding twice: target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.webview = null;
        super.unbind();
    }
}
