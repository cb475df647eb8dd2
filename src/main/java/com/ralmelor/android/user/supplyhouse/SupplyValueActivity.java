/*
 * Shows the value passed in the SUPPLYVALUE extra, formatted by Utils.doubleTrans2, in the value
 * layout under a 云仓值 title.
 */
package com.ralmelor.android.user.supplyhouse;

import android.widget.TextView;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.utils.Utils;

/**
 * 云仓值: the cloud-warehouse value the Mine tab handed over.
 */
public class SupplyValueActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_value;
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0, which is still formatted and shown rather than hidden.
        setCenterText("云仓值");
        ((TextView) findViewById(R.id.tv_user_value)).setText("云仓值 " + Utils.doubleTrans2(getIntent().getDoubleExtra("SUPPLYVALUE", 0)));
    }
}
