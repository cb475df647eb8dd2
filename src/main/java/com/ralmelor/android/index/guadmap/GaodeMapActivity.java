package com.ralmelor.android.index.guadmap;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

/**
 * 地图选址: opened from the location row of the service-centre list.
 */
public class GaodeMapActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_simple;
    }

    @Override
    protected void initView() {
        setCenterText("地图选址");
    }
}
