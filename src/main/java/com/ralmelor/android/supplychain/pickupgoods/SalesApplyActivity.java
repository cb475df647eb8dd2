/*
 * Result screen that reads an integer status from the intent and shows a matching title and
 * subtitle; its only button closes it. Status 102 marks a submitted pickup request and 100 a
 * completed consignment. Any other value, including 0 when the extra is absent, leaves the
 * layout's own texts unchanged.
 */
package com.ralmelor.android.supplychain.pickupgoods;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

public class SalesApplyActivity extends BaseActionBarActivity {
    /**
     * Intent key read in initView; SalegoodsActivity passes 100 under it.
     */
    public static final String SELLSTATUS = "SELLSTATUS";
    @BindView(R.id.tv_sales_status)
    TextView tvSalesStatus;
    @BindView(R.id.tv_salesing)
    TextView tvSalesing;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.btn_order_info)
    Button btnOrderInfo;

    int getStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salesapply;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        getStatus = intent.getIntExtra(SELLSTATUS, 0);

        if (getStatus == 102) {
            //提货申请已提交
            tvSalesStatus.setText("提货申请已提交");
            tvSalesing.setText("等待供应链仓审核");
        } else if (getStatus == 100) {
            //代销已提交申请
            tvSalesStatus.setText("寄卖成功");
            tvSalesing.setText("订单结算中");

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    /**
     * Only closes the screen and passes no result back.
     */
    @OnClick(R.id.btn_order_info)
    public void onViewClicked() {
        finish();

    }
}
