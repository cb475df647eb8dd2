package com.ralmelor.android.user.fragment.browserecord;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

/**
 * 浏览记录
 */
public class BrowseRecordActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_plain;
    }

    @Override
    protected void initView() {
        setCenterText("浏览记录");
    }
}
