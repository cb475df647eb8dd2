/*
 * Lists the goods lines returned for one order and collects the ones the user ticks for an
 * after-sales request. RefundCartManager holds the lines and their ticks: the adapter draws its
 * list, row taps and the select-all box change ticks through it, and it reports back through
 * setAllSelect. onResume loads the lines through the presenter, whose callback gives the manager
 * the new list and resets select-all. The apply button joins the ticked ids with commas and opens
 * ApplyAftersalesActivity.
 */
package com.ralmelor.android.refundsales;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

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
import com.ralmelor.android.refundsales.adapter.RefundCartAdapter;
import com.ralmelor.android.refundsales.adapter.RefundCartManager;
import com.ralmelor.android.refundsales.bean.LogisticsFirmBean;
import com.ralmelor.android.refundsales.bean.RefundInfoBean;
import com.ralmelor.android.refundsales.bean.RefundOrderNoBean;
import com.ralmelor.android.refundsales.bean.RefundReasonBean;
import com.ralmelor.android.refundsales.bean.RefundRecordBean;
import com.ralmelor.android.refundsales.bean.RefundbyIdsBean;
import com.ralmelor.android.refundsales.mvp.contract.ReFundsalesContract;
import com.ralmelor.android.refundsales.mvp.presenter.ReFundsalesPresenter;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;

import java.util.ArrayList;

/**
 * After-sales, first step: lists the goods lines of the order passed as "ORDERNO". Lines that may
 * still be refunded carry a checkbox; the chosen lines go on to ApplyAftersalesActivity. A line with
 * an after-sales request shows a link to that request.
 */
public class ReFundsalesAcvtivity extends BaseActionBarActivity<ReFundsalesPresenter> implements ReFundsalesContract.View {

    @BindView(R.id.rv_refund_goods)
    RecyclerView rvRefundGoods;
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.btn_apply_refund)
    Button btnApplyRefund;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;

    /**
     * The adapter only draws the manager's list, so ticks must be changed through the manager and
     * then redrawn.
     */
    private RefundCartAdapter refundCartAdapter;
    private RefundCartManager refundCartManager;
    private String orderNo;
    private String aaccessToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refundsales;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setCenterText("选择售后商品");
        mPresenter = new ReFundsalesPresenter();
        mPresenter.attachView(this);
        // The order number is read with ApplyReasonActivity's key, the key every step of this flow
        // uses.
        orderNo = getIntent().getStringExtra(ApplyReasonActivity.ORDERNO);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        initAdapter();
    }

    /**
     * The lines are loaded again on every return, so a line refunded meanwhile shows its new state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getOrderDetailByOrderNo(aaccessToken, orderNo);
    }

    private void initAdapter() {
        // The manager is given this activity, which is how it reaches setAllSelect.
        refundCartManager = new RefundCartManager(this);
        // The adapter starts on the manager's list; getOrderDetailByOrderNo later hands it the
        // current list with setNewData.
        refundCartAdapter = new RefundCartAdapter(this, R.layout.item_refund_cart, refundCartManager.getList());
        rvRefundGoods.setLayoutManager(new LinearLayoutManager(this));
        rvRefundGoods.setAdapter(refundCartAdapter);
        refundCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's data is read from the adapter at the tapped position.
                RefundOrderNoBean.Data item = refundCartAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.cb_cart_seller_item:
                        // The tick is changed by line id through the manager, then the whole list
                        // is redrawn.
                        refundCartManager.setCartCheck(item.getId());
                        refundCartAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_refund_info:
                        Intent intent = new Intent(context, ApplyAfterInfoActivity.class);
                        // A line that has a request opens its detail under the key the detail
                        // screen reads.
                        intent.putExtra(ApplyAfterInfoActivity.ID, item.getRefundId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Called by RefundCartManager after a line is ticked or unticked.
     */
    public void setAllSelect(boolean allSelect) {
        cbAllSelect.setChecked(allSelect);
    }

    @OnClick({R.id.cb_all_select, R.id.btn_apply_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_all_select:
                // The box has already toggled itself when the click arrives, so isChecked is the
                // new state, and it is applied to every line.
                refundCartManager.checkAll(cbAllSelect.isChecked());
                refundCartAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_apply_refund:
                // The ids of the ticked lines. With none ticked, the user is asked to pick goods
                // and no screen opens.
                ArrayList<String> ids = refundCartManager.getOrderConfirm();
                if (ids.isEmpty()) {
                    ToastUtils.show("请选择售后商品");
                    return;
                }
                Intent intent = new Intent(context, ApplyAftersalesActivity.class);
                intent.putExtra(ApplyReasonActivity.ORDERNO, orderNo);
                // For example, ticked ids 12 and 15 travel as "12,15".
                intent.putExtra(ApplyReasonActivity.ORDERCARDIDS, TextUtils.join(",", ids));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getOrderDetailByOrderNo(RefundOrderNoBean bean) {
        // The new lines go to the manager first, and the adapter then gets the manager's list.
        refundCartManager.setList(bean.getData());
        refundCartAdapter.setNewData(refundCartManager.getList());
        // Select-all is reset to unticked after every load.
        cbAllSelect.setChecked(false);
        // A response with no lines shows the no-data layout and hides the list container.
        if (bean.getData().size() > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
        } else {
            llLoadingData.setVisibility(View.GONE);
            llLoadingNoData.setVisibility(View.VISIBLE);
        }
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
    public void getApplyOrderRefund(RefundReasonBean bean) {
    }

    @Override
    public void getRefundRecord(RefundRecordBean bean) {
    }

    @Override
    public void getOrderDetailByIds(RefundbyIdsBean bean) {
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
