package com.ralmelor.android.user.wallet;

import com.ralmelor.android.user.changeHmbc.ChangeHmbcRecordActivity;

/**
 * 金豆明细: the account records of the amount type GoldBeanActivity names.
 */
public class WalletListActivity extends ChangeHmbcRecordActivity {

    @Override
    protected void initView() {
        type = String.valueOf(getIntent().getIntExtra("EXTRA_AMOUNTTYPE", 0));
        super.initView();
        setCenterText("金豆明细");
    }
}
