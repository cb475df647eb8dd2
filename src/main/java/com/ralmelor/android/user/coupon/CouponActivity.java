/*
 * Opens the shared plain user layout under the coupon title. It loads no data and sets no
 * listener.
 */
package com.ralmelor.android.user.coupon;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

/**
 * 优惠券
 */
public class CouponActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_plain;
    }

    @Override
    protected void initView() {
        setCenterText("优惠券");
    }
}
