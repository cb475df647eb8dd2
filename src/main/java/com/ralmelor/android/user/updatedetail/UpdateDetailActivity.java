/*
 * Shows the 资料修改 screen as the shared plain user layout, with only the toolbar title set in
 * initView.
 */
package com.ralmelor.android.user.updatedetail;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

/**
 * 资料修改
 */
public class UpdateDetailActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_plain;
    }

    @Override
    protected void initView() {
        setCenterText("资料修改");
    }
}
