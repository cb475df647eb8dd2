/*
 * Shows the courier details of one order. initView attaches a new PayorderInfoPresenter, then
 * requests the order detail for the intent's "orderNo" extra with the stored access token. The
 * getOrderInfo callback writes the shipping name and number into two text views, and the remaining
 * view callbacks stay empty.
 */
package com.ralmelor.android.user.logistics;

import android.widget.TextView;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.orderinfo.bean.OrderDetailBean;
import com.ralmelor.android.orderinfo.mvp.contract.PayorderInfoContract;
import com.ralmelor.android.orderinfo.mvp.presenter.PayorderInfoPresenter;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.ShareCodeBean;

/**
 * 查看物流: the courier firm and tracking number of the order "orderNo", from its detail
 * (PayorderInfoPresenter.getOrderInfo). Only getOrderInfo is requested here.
 */
public class LogisticsActivity extends BaseActionBarActivity<PayorderInfoPresenter> implements PayorderInfoContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initView() {
        mPresenter = new PayorderInfoPresenter();
        // The view is attached before the request below so the presenter has a view to answer.
        mPresenter.attachView(this);
        setCenterText("查看物流");
        mPresenter.getOrderInfo(SPUtils.getString("AaccessToken", "AaccessToken"), getIntent().getStringExtra("orderNo"));
    }

    /**
     * The text views are looked up on each reply; each shows a fixed label followed by a value
     * from the detail's data.
     */
    @Override
    public void getOrderInfo(OrderDetailBean orderDetailBean) {
        ((TextView) findViewById(R.id.tv_order_info_express_firm)).setText("快递公司：" + orderDetailBean.getData().getShippingName());
        ((TextView) findViewById(R.id.tv_order_info_express_number)).setText("快递单号：" + orderDetailBean.getData().getShippingNo());
    }

    @Override
    public void getOrderInfoRefundLogCount(ShareCodeBean shareCodeBean) {

    }

    @Override
    public void getOrderSupplyTypeChoose(ExitLoginBean exitLoginBean) {

    }

    @Override
    public void getClPayment(RedBaoBean redBaoBean) {

    }
}
