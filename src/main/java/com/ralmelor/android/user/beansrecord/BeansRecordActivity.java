/*
 * Shows two red-bean totals passed in as intent extras in a single text view, with no network
 * request.
 */
package com.ralmelor.android.user.beansrecord;

import android.widget.TextView;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.utils.Utils;

/**
 * 红豆明细: the two red-bean totals the Mine tab handed over.
 */
public class BeansRecordActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_value;
    }

    @Override
    protected void initView() {
        // Both extras are read here and run through Utils.formatZeroNumber, then placed on two
        // labelled lines separated by a newline.
        setCenterText("红豆明细");
        ((TextView) findViewById(R.id.tv_user_value)).setText("红豆 " + Utils.formatZeroNumber(getIntent().getStringExtra("EXTRA_BEANSTOTAL"))
                + "\n商家红豆 " + Utils.formatZeroNumber(getIntent().getStringExtra("EXTRA_BUSINESSBEANSTOTAL")));
    }
}
