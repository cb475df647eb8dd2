/*
 * Sets the shared plain user layout and the online customer service title. Nothing else happens on
 * this screen.
 */
package com.ralmelor.android.user.customerservice;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

/**
 * 在线客服
 */
public class CustomerServiceActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_plain;
    }

    @Override
    protected void initView() {
        setCenterText("在线客服");
    }
}
