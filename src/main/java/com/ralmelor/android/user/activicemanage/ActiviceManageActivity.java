/*
 * Shows a screen that uses the shared plain user layout and only sets its action bar title; it
 * loads nothing and handles no input.
 */
package com.ralmelor.android.user.activicemanage;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

/**
 * 活动管理
 */
public class ActiviceManageActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_plain;
    }

    @Override
    protected void initView() {
        setCenterText("活动管理");
    }
}
