package com.ralmelor.android.user.supplyhouse;

import android.view.View;
import android.widget.TextView;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

/**
 * 兑换结果: success or failure of the cloud-bean exchange; a member-card holder (status 1) with a
 * positive benefit ratio also sees the benefit amount. The button closes it.
 */
public class YdWithdrawalResultActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yd_withdrawal_result;
    }

    @Override
    protected void initView() {
        setCenterText("兑换结果");
        ((TextView) findViewById(R.id.tv_result)).setText(getIntent().getBooleanExtra("EXTRA_RESULT", false) ? "兑换成功" : "兑换失败");
        if (getIntent().getIntExtra("EXTRA_CL_STATUS", 0) == 1 && getIntent().getDoubleExtra("EXTRA_CL_RATIO", 0) > 0) {
            TextView benefit = findViewById(R.id.tv_result_benefit);
            benefit.setText("会员卡权益 " + getIntent().getStringExtra("EXTRA_CL_LIMIT"));
            benefit.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.btn_result_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
