/*
 * Sets the shared plain user layout and the change-payment-password title. There is no presenter
 * and no other behaviour.
 */
package com.ralmelor.android.user.changepwd;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

/**
 * 修改支付密码
 */
public class ChangePaypwdActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_plain;
    }

    @Override
    protected void initView() {
        setCenterText("修改支付密码");
    }
}
