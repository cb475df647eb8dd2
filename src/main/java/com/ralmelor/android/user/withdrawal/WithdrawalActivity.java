/*
 * Shows the 提现 screen as the shared plain user layout, titled through setCenterText in initView.
 */
package com.ralmelor.android.user.withdrawal;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_plain;
    }

    @Override
    protected void initView() {
        setCenterText("提现");
    }
}
