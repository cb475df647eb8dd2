package com.ralmelor.android.user.userpoint;

import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.user.changeHmbc.ChangeHmbcRecordActivity;

/**
 * 积分: the points the Mine tab handed over, in the title, over the account records of the amount
 * type it names.
 */
public class UserPointActivity extends ChangeHmbcRecordActivity {

    @Override
    protected void initView() {
        type = String.valueOf(getIntent().getIntExtra("AMOUNTTYPE", 0));
        super.initView();
        setCenterText("积分 " + Utils.formatZeroNumber(getIntent().getStringExtra("INTEGRAL")));
    }
}
