/*
 * Shows one fixed agreement page in a WebView under an action-bar title, with the loading
 * indicator tied to page loads. initView configures the view returned by Utils.webX5init and
 * installs a client that keeps every navigation on the agreement page and cancels loads with SSL
 * errors. It then starts the first load.
 */
package com.ralmelor.android.user.updatedetail;

import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.utils.Utils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class AgreePayActivity extends BaseActionBarActivity {
    /**
     * Left non-private so that AgreePayActivity_ViewBinding can assign it from R.id.webview.
     */
    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setCenterText("支付服务协议");
        WebView webX5init = Utils.webX5init(webview);
        webX5init.getSettings().setSupportZoom(true);
        // Text is drawn at 30 percent of its default size; the user agreement screen uses 40.
        webX5init.getSettings().setTextZoom(30);
        webX5init.setWebViewClient(new WebViewClient() {
            // A tapped link triggers a reload of the same agreement page, and returning true stops
            // the WebView from loading the requested address itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                showLoading();
                view.loadUrl("https://www.agreements.example/pay.html");
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                try {
                    handler.cancel();
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showLoading();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                dismissLoading();
                super.onPageFinished(view, url);
            }
        });
       webX5init.loadUrl("https://www.agreements.example/pay.html");
    }
}
