/*
 * Shows one after-sales request, fetched by its id, and offers only the actions its state allows.
 * initView attaches the presenter, reads the id and the stored access token, and wires two
 * adapters to lists the activity owns. onResume asks the presenter for the request. The
 * getRefundInfo callback fills the text views, refills both lists in place and shows or hides the
 * cancel and shipment buttons. A cancel goes through the presenter, and its callback loads the
 * request again; the log link and the shipment button open other screens with the same id.
 */
package com.ralmelor.android.refundsales;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.ralmelor.android.refundsales.adapter.RefundCommentPicAdapter;
import com.ralmelor.android.refundsales.adapter.RefundMessageAdapter;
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
import java.util.Arrays;
import java.util.List;

/**
 * Detail of one after-sales request, passed as "ID": its state, amount, reason, pictures and goods.
 * A request still under review can be cancelled; an approved return asks for the shipment. The
 * request's log opens RefundRecordActivity.
 */
public class ApplyAfterInfoActivity extends BaseActionBarActivity<ReFundsalesPresenter> implements ReFundsalesContract.View {
    /**
     * Intent extra key for the request id. ReFundsalesAcvtivity sends the id under it, and the
     * shipment button passes it on under the same key.
     */
    public static final String ID = "ID";

    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_remark)
    TextView tvRefundRemark;
    @BindView(R.id.tv_refund_phone)
    TextView tvRefundPhone;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_refund_orderno)
    TextView tvRefundOrderno;
    @BindView(R.id.rv_refund_goods)
    RecyclerView rvRefundGoods;
    @BindView(R.id.rv_refund_pic)
    RecyclerView rvRefundPic;
    @BindView(R.id.tv_refund_record)
    TextView tvRefundRecord;
    @BindView(R.id.btn_cancel_refund)
    Button btnCancelRefund;
    @BindView(R.id.btn_refund_logistics)
    Button btnRefundLogistics;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;

    private RefundMessageAdapter messageAdapter;
    private RefundCommentPicAdapter picAdapter;
    /**
     * Backs messageAdapter. getRefundInfo clears and refills this same list, so the adapter keeps
     * its reference and only needs notifyDataSetChanged.
     */
    private List<RefundInfoBean.Data.OrderDetailList> goodsList = new ArrayList<>();
    /**
     * Picture URLs split from the comma-joined imgs field. It is refilled in place, like
     * goodsList, so picAdapter stays bound to it.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Read once in initView. Every presenter call sends it together with the access token.
     */
    private String refundId;
    /**
     * Read from SPUtils under "AaccessToken", with that same string as the default when nothing is
     * stored.
     */
    private String aaccessToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_after_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setCenterText("售后详情");
        // The presenter is created and attached here, before onResume sends the first request.
        mPresenter = new ReFundsalesPresenter();
        mPresenter.attachView(this);
        refundId = getIntent().getStringExtra(ID);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        messageAdapter = new RefundMessageAdapter(this, R.layout.item_refund_goods, goodsList);
        rvRefundGoods.setLayoutManager(new LinearLayoutManager(this));
        rvRefundGoods.setAdapter(messageAdapter);
        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The goods image opens the goods, as on the order screens.
                RefundInfoBean.Data.OrderDetailList.OrderDetail detail = messageAdapter.getData().get(position).getOrderDetail();
                OrderInfoUtils.startInfoActivity(context, detail.getGoodsForm(), detail.getGoodsId());
            }
        });
        picAdapter = new RefundCommentPicAdapter(this, picList);
        // Pictures are laid out three to a row.
        rvRefundPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvRefundPic.setAdapter(picAdapter);
    }

    /**
     * Loaded on every return, so a shipment sent or a request cancelled meanwhile shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getRefundInfo(aaccessToken, refundId);
    }

    @Override
    public void getRefundInfo(RefundInfoBean bean) {
        RefundInfoBean.Data data = bean.getData();
        // The content container is made visible only once a response has arrived.
        llLoadingData.setVisibility(View.VISIBLE);
        tvRefundStatus.setText(getStatusText(data.getRefundStatus()));
        // The amount is formatted by Utils.formatZeroNumber and prefixed with the yuan sign.
        tvRefundMoney.setText("¥" + Utils.formatZeroNumber(data.getAmount()));
        // Only refundType "1" shows the return-with-refund label. Any other value, null included,
        // shows refund only, because the literal is the receiver of equals.
        if ("1".equals(data.getRefundType())) {
            tvRefundType.setText(getResources().getString(R.string.refund_only_money_and_goods));
        } else {
            tvRefundType.setText(getResources().getString(R.string.refund_only_money));
        }
        tvRefundReason.setText(data.getRefundTag());
        // An empty or null remark shows a placeholder instead of a blank field.
        tvRefundRemark.setText(TextUtils.isEmpty(data.getUserRemark()) ? "无" : data.getUserRemark());
        tvRefundPhone.setText(data.getMobile());
        tvRefundTime.setText(data.getCreateTime());
        tvRefundOrderno.setText(data.getOrderNo());

        // addAll needs a non-null detail list from the response.
        goodsList.clear();
        goodsList.addAll(data.getOrderDetailList());
        messageAdapter.notifyDataSetChanged();
        picList.clear();
        // An empty or null imgs leaves no pictures; otherwise "a,b" becomes two entries. split
        // drops trailing empty strings but keeps inner ones, so "a,,b" gives three entries, one of
        // them empty.
        if (!TextUtils.isEmpty(data.getImgs())) {
            picList.addAll(Arrays.asList(data.getImgs().split(",")));
        }
        picAdapter.notifyDataSetChanged();

        // Only a request under review can be cancelled; only an approved return waits for the
        // buyer's shipment.
        btnCancelRefund.setVisibility(data.getRefundStatus() == 0 ? View.VISIBLE : View.GONE);
        // For example, status 1 with refundType "0" (refund only) hides the button, since no goods
        // go back.
        btnRefundLogistics.setVisibility(data.getRefundStatus() == 1 && "1".equals(data.getRefundType()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps the numeric refundStatus to its label. The negative codes are the refused and withdrawn
     * states, and any code not listed gives an empty label, so the status view goes blank.
     */
    private String getStatusText(int refundStatus) {
        switch (refundStatus) {
            case 0:
                return "待审核";
            case 1:
                return "审核通过";
            case 2:
                return "退货已寄出";
            case 3:
                return "已退款";
            case -1:
                return "审核未通过";
            case -2:
                return "已撤销";
            default:
                return "";
        }
    }

    /**
     * One handler serves the three bound views, told apart by view id.
     */
    @OnClick({R.id.tv_refund_record, R.id.btn_cancel_refund, R.id.btn_refund_logistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refund_record:
                // RefundRecordActivity reads the id from the extras bundle.
                Bundle bundle = new Bundle();
                bundle.putString(RefundRecordActivity.ID, refundId);
                startActivity(new Intent(context, RefundRecordActivity.class).putExtras(bundle));
                break;
            case R.id.btn_cancel_refund:
                // The result arrives in getCancelOrderRefund, which loads the request again so the
                // buttons follow the new state.
                mPresenter.getCancelOrderRefund(aaccessToken, refundId);
                break;
            case R.id.btn_refund_logistics:
                // Unlike the log link, the shipment screen gets the id as a plain extra under this
                // class's ID key.
                startActivity(new Intent(context, RefundLogisticsActivity.class).putExtra(ID, refundId));
                break;
        }
    }

    @Override
    public void getCancelOrderRefund(ExitLoginBean bean) {
        ToastUtils.show("撤销成功");
        // Loading again, instead of editing the views in place, lets the server's new status drive
        // the label and both buttons.
        mPresenter.getRefundInfo(aaccessToken, refundId);
    }

    /**
     * Every presenter error is handled as an expired login, as on the other after-sales screens.
     */
    @Override
    public void onError(String message) {
        // Marks the session as logged out, both in the base field and in stored preferences,
        // before the login prompt appears.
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
    public void getOrderDetailByIds(RefundbyIdsBean bean) {
    }

    @Override
    public void getRefundLogistics(ExitLoginBean bean) {
    }
}
