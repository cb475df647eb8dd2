package com.ralmelor.android.user.startupfund;

import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.user.changeHmbc.ChangeHmbcRecordActivity;

/**
 * 创业值: the value the Mine tab handed over, in the title, over the account records of the amount
 * type it names.
 */
public class StartupFundActivity extends ChangeHmbcRecordActivity {

    @Override
    protected void initView() {
        type = String.valueOf(getIntent().getIntExtra("EXTRA_AMOUNTTYPE", 0));
        super.initView();
        setCenterText("创业值 " + Utils.doubleTrans2(getIntent().getDoubleExtra("MYSTARTUPFUND", 0)));
    }
}
