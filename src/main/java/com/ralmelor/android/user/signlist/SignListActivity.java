/*
 * Shows the 信用值 screen as the shared plain user layout, titled through the base activity's
 * setCenterText.
 */
package com.ralmelor.android.user.signlist;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

/**
 * 信用值
 */
public class SignListActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_plain;
    }

    @Override
    protected void initView() {
        setCenterText("信用值");
    }
}
