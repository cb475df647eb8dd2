package com.ralmelor.android.pay;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

/**
 * Customer service page: opens the service address passed as "orderUrl" in a WebView. The callers
 * also pass "kefuStatu" (101 from the user tab, 102 from an order, 103 from goods) and the tmp*
 * extras describing the order or goods being asked about.
 */
public class KeFuWebViewActivity extends BaseActionBarActivity {

    @BindView(R.id.wv_kefu)
    WebView wvKefu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kefu_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setCenterText("在线客服");
        wvKefu.getSettings().setJavaScriptEnabled(true);
        // Links stay inside this page instead of opening the browser.
        wvKefu.setWebViewClient(new WebViewClient());
        wvKefu.loadUrl(getIntent().getStringExtra("orderUrl"));
    }
}
