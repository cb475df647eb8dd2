package com.ralmelor.android.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralmelor.android.R;

/**
 * A screen with the shared title bar: back on the left, a centre title (setCenterText) and an
 * optional right-hand text button (setRightText). The subclass layout getLayoutId() fills the
 * area below the bar. onCreate reads isLogin, builds the content, binds the views and then calls
 * initView.
 */
public abstract class BaseActionBarActivity<P extends BasePresenter> extends BaseFullScreenActivity<P> {
    private TextView tvCenter;
    private TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_action_bar);
        ViewGroup content = findViewById(R.id.common_base_content);
        LayoutInflater.from(this).inflate(getLayoutId(), content, true);
        tvCenter = findViewById(R.id.common_title_center);
        tvRight = findViewById(R.id.common_title_right);
        findViewById(R.id.common_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ButterKnife.bind(this);
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void setCenterText(String text) {
        tvCenter.setText(text);
    }

    /**
     * Shows text at the right end of the title bar; a tap calls listener.
     */
    protected void setRightText(String text, View.OnClickListener listener) {
        tvRight.setText(text);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(listener);
    }
}
