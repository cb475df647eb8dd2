/*
 * Shows the 服务中心 screen as the shared plain user layout, with only the toolbar title set through
 * the base activity's getLayoutId and initView hooks.
 */
package com.ralmelor.android.user.servicecenter;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

/**
 * 服务中心
 */
public class ServiceCenterActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_plain;
    }

    @Override
    protected void initView() {
        setCenterText("服务中心");
    }
}
