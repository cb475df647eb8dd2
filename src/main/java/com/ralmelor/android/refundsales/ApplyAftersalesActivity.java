/*
 * Loads the goods lines picked on the previous screen and lets the user choose between refund only
 * and return with refund. initView reads the order number and the comma-joined line ids, wires the
 * adapter and asks the presenter for those lines once. getOrderDetailByIds either closes the
 * screen on a non-200 code or keeps the whole response in orderData and shows it. A type row then
 * passes the order number, the ids, the chosen type and orderData on to the reason screen.
 */
package com.ralmelor.android.refundsales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.refundsales.adapter.RefundOrderAdapter;
import com.ralmelor.android.refundsales.bean.LogisticsFirmBean;
import com.ralmelor.android.refundsales.bean.RefundInfoBean;
import com.ralmelor.android.refundsales.bean.RefundOrderNoBean;
import com.ralmelor.android.refundsales.bean.RefundReasonBean;
import com.ralmelor.android.refundsales.bean.RefundRecordBean;
import com.ralmelor.android.refundsales.bean.RefundbyIdsBean;
import com.ralmelor.android.refundsales.mvp.contract.ReFundsalesContract;
import com.ralmelor.android.refundsales.mvp.presenter.ReFundsalesPresenter;
import com.ralmelor.android.supplychain.orderInfo.OrderInfoUtils;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * After-sales, second step: shows the chosen goods lines ("ORDERCARDIDS", comma-joined) of the
 * order "ORDERNO" with the amount to refund, and lets the user pick a refund only or a return with
 * refund. Both go on to ApplyReasonActivity with the loaded lines.
 */
public class ApplyAftersalesActivity extends BaseActionBarActivity<ReFundsalesPresenter> implements ReFundsalesContract.View {

    @BindView(R.id.rv_after_goods)
    RecyclerView rvAfterGoods;
    @BindView(R.id.tv_after_money)
    TextView tvAfterMoney;
    @BindView(R.id.rl_refund_money)
    RelativeLayout rlRefundMoney;
    @BindView(R.id.rl_refund_goods)
    RelativeLayout rlRefundGoods;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;

    private RefundOrderAdapter refundOrderAdapter;
    /**
     * The adapter's backing list, refilled in place when the lines load.
     */
    private List<RefundbyIdsBean.Data.OrderDetailVOList> dataList = new ArrayList<>();
    /**
     * Null until the first good response. onViewClicked checks it to block the type rows, and it
     * is put into the intent whole, so its type must be Serializable or Parcelable.
     */
    private RefundbyIdsBean.Data orderData;
    private String orderNo;
    /**
     * Comma-joined line ids, for example "12,15", as built by ReFundsalesAcvtivity. They are sent
     * unchanged to the presenter and on to ApplyReasonActivity.
     */
    private String cartIds;
    private String aaccessToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_aftersales;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setCenterText("选择售后类型");
        mPresenter = new ReFundsalesPresenter();
        mPresenter.attachView(this);
        // The keys are ApplyReasonActivity's constants, the same ones ReFundsalesAcvtivity used to
        // send these values.
        orderNo = getIntent().getStringExtra(ApplyReasonActivity.ORDERNO);
        cartIds = getIntent().getStringExtra(ApplyReasonActivity.ORDERCARDIDS);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        refundOrderAdapter = new RefundOrderAdapter(this, R.layout.item_refund_goods, dataList);
        rvAfterGoods.setLayoutManager(new LinearLayoutManager(this));
        rvAfterGoods.setAdapter(refundOrderAdapter);
        refundOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The goods image opens the goods, as on the order screens.
                RefundbyIdsBean.Data.OrderDetailVOList.OrderDetail detail = refundOrderAdapter.getData().get(position).getOrderDetail();
                OrderInfoUtils.startInfoActivity(context, detail.getGoodsForm(), detail.getGoodsId());
            }
        });
        // The lines are loaded only here, not in onResume, so coming back from the reason screen
        // shows the same data without a new request.
        mPresenter.getOrderDetailByIds(aaccessToken, cartIds);
    }

    /**
     * The presenter passes on both 200 and 400; a refused request shows its message and closes.
     */
    @Override
    public void getOrderDetailByIds(RefundbyIdsBean bean) {
        if (bean.getCode() != 200) {
            ToastUtils.show(bean.getMsg());
            // The screen closes with nothing drawn, and orderData stays null.
            finish();
            return;
        }
        orderData = bean.getData();
        // The content is shown only after a response with code 200.
        llLoadingData.setVisibility(View.VISIBLE);
        // The amount shown is the total paid for the chosen lines, taken from payPriceTotal.
        tvAfterMoney.setText("¥" + Utils.formatZeroNumber(orderData.getPayPriceTotal()));
        dataList.clear();
        dataList.addAll(orderData.getOrderDetailVOList());
        refundOrderAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rl_refund_money, R.id.rl_refund_goods})
    public void onViewClicked(View view) {
        // Nothing to apply for until the lines have loaded.
        if (orderData == null) {
            return;
        }
        // Only the two bound rows reach this point, so one of the two cases below always sets
        // ORDERSTATUS.
        Intent intent = new Intent(context, ApplyReasonActivity.class);
        switch (view.getId()) {
            case R.id.rl_refund_money:
                // "0" is sent for the refund-only row.
                intent.putExtra(ApplyReasonActivity.ORDERSTATUS, "0");
                break;
            case R.id.rl_refund_goods:
                // "1" is sent for the return-with-refund row.
                intent.putExtra(ApplyReasonActivity.ORDERSTATUS, "1");
                break;
        }
        intent.putExtra(ApplyReasonActivity.ORDERNO, orderNo);
        intent.putExtra(ApplyReasonActivity.ORDERCARDIDS, cartIds);
        // The whole loaded response goes along, so the next screen receives the lines, not just
        // their ids.
        intent.putExtra(ApplyReasonActivity.ORDERLIST, orderData);
        startActivity(intent);
    }

    /**
     * Every presenter error is handled as an expired login, as on the other after-sales screens.
     */
    @Override
    public void onError(String message) {
        // Clears the login flag in memory and in preferences, then shows the empty view and the
        // login prompt.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showEmptyView("暂无数据");
        showXPopupView(this, "提示", "登录已过期,请重新登录", "登录");
    }

    /**
     * This and the callbacks below answer requests this screen never makes, so they are left
     * empty.
     */
    @Override
    public void getOrderRefundLogCount(ExitLoginBean bean) {
    }

    @Override
    public void getReason(DictbizBean bean) {
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
    }

    @Override
    public void getLogisticsFirm(LogisticsFirmBean bean) {
    }

    @Override
    public void getOrderDetailByOrderNo(RefundOrderNoBean bean) {
    }

    @Override
    public void getApplyOrderRefund(RefundReasonBean bean) {
    }

    @Override
    public void getRefundRecord(RefundRecordBean bean) {
    }

    @Override
    public void getRefundInfo(RefundInfoBean bean) {
    }

    @Override
    public void getRefundLogistics(ExitLoginBean bean) {
    }

    @Override
    public void getCancelOrderRefund(ExitLoginBean bean) {
    }
}
