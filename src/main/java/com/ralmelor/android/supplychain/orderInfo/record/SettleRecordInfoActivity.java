/*
 * Shows the details of a single settlement record. onCreate binds the views, reads the token,
 * attaches the presenter and requests the record whose id arrived as the id string extra;
 * SettleRecordActivity supplies that id from the tapped row. The presenter answers through
 * getOrderSupplyRecordInfo, which writes the amount, unit price, order number, quantity, time and
 * remark into the text views. The other contract callbacks do nothing on this screen.
 */
package com.ralmelor.android.supplychain.orderInfo.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseFullScreenActivity;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.StatusBarUtil;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.supplychain.bean.Chainrules;
import com.ralmelor.android.supplychain.bean.SettleRecordInfoBean;
import com.ralmelor.android.supplychain.bean.SettleRecordListBean;
import com.ralmelor.android.supplychain.web.mvp.contract.SupplywebContract;
import com.ralmelor.android.supplychain.web.mvp.presenter.SupplywebPresenter;
import com.ralmelor.android.user.bean.ShareCodeBean;

/**
 * 结算详情Activity
 */
public class SettleRecordInfoActivity extends BaseFullScreenActivity<SupplywebPresenter> implements SupplywebContract.View {

    @BindView(R.id.iv_header)
    FrameLayout ivHeader;
    @BindView(R.id.tv_settle_number)
    TextView tvSettleNumber;
    @BindView(R.id.tv_settle_dan_price)
    TextView tvSettleDanPrice;
    @BindView(R.id.tv_jindou)
    TextView tvJindou;
    @BindView(R.id.rl_jindou_money)
    RelativeLayout rlJindouMoney;
    @BindView(R.id.tv_settlt_time)
    TextView tvSettltTime;
    @BindView(R.id.rl_youhui_money)
    RelativeLayout rlYouhuiMoney;
    @BindView(R.id.tv_orderno)
    TextView tvOrderno;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_supply_title)
    TextView tvSupplyTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_record_info);
        ButterKnife.bind(this);
        aaccessToken= SPUtils.getString("AaccessToken","AaccessToken");
        StatusBarUtil.immersive(this, R.color.white);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        mPresenter=new SupplywebPresenter();
        mPresenter.attachView(this);
        // The id is read with getStringExtra, so the caller must put it as a String for a non-null
        // id to reach the request.
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        mPresenter.getOrderSupplyRecordInfo(aaccessToken,id);
    }




    @Override
    public void getRuleInfoByKeyGoods(Chainrules bean) {

    }

    @Override
    public void getShareCode(ShareCodeBean bean) {

    }

    @Override
    public void getOrderSupplyRecordPage(SettleRecordListBean bean) {

    }

    /**
     * Token used for the detail request. onCreate sets it before the request is sent.
     */
    private String aaccessToken;
    @Override
    public void getOrderSupplyRecordInfo(SettleRecordInfoBean bean) {
        // A null response leaves the screen unchanged. Every field below is read from
        // bean.getData().
        if (bean!=null){
            // The amount is shown with a leading + and the quantity below with a leading -, the
            // same minus sign the list rows use for the quantity.
            tvJindou.setText("+"+Utils.formatZeroNumber(bean.getData().getMoney()));
            tvSettleDanPrice.setText(Utils.formatZeroNumber(bean.getData().getSupplyPrice()));
            tvOrderno.setText(bean.getData().getOrderNo());
            tvSettleNumber.setText("-"+bean.getData().getSupplyNum());
            tvSettltTime.setText(bean.getData().getCreateTime());
            tvRemark.setText(bean.getData().getRemark());
        }
    }
    @OnClick({R.id.ll_back, R.id.rl_jindou_money})
    public void onViewClicked(View view) {
        // Both bound clickable rows arrive here. The amount row has no action, and only the back
        // row closes the screen.
        switch (view.getId()) {
            case R.id.rl_jindou_money:
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

}
