package com.ralmelor.android.index.offlinecenter;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

/**
 * 线下服务: opened from the home category icon (extra CURRENTCENTER = 1001).
 */
public class LineCenterActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_simple;
    }

    @Override
    protected void initView() {
        setCenterText("线下服务");
    }
}
