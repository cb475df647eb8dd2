package com.ralmelor.android.user.beansrecord;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

/**
 * 红豆明细
 */
public class BeansRecordActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_plain;
    }

    @Override
    protected void initView() {
        setCenterText("红豆明细");
    }
}
