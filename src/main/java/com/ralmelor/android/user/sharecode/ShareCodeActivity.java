/*
 * Shows the 分享码 screen as the shared plain user layout, with only its toolbar title set.
 */
package com.ralmelor.android.user.sharecode;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

/**
 * 分享码
 */
public class ShareCodeActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_plain;
    }

    @Override
    protected void initView() {
        setCenterText("分享码");
    }
}
