/*
 * Records the return shipment for one after-sales request and submits it. initView reads the
 * request id and the stored token and creates and attaches the presenter. Tapping the firm row
 * asks the presenter for the firm list, and the reply builds and shows LogisticsPopup; a tap in
 * that sheet sets shippingName and the label. Commit requires a firm and a shipment number, posts
 * them with the id as JSON, and closes the screen when the success reply arrives. The presenter
 * reports back through the shared after-sales view contract, so the callbacks meant for other
 * screens are left empty.
 */
package com.ralmelor.android.refundsales;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.common.widget.EdittextUtils;
import com.ralmelor.android.refundsales.adapter.RefundLogisticsAdapter;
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Return shipment of an approved after-sales request (passed as "ID"): the user picks the logistics
 * firm from a bottom sheet and enters the shipment number.
 */
public class RefundLogisticsActivity extends BaseActionBarActivity<ReFundsalesPresenter> implements ReFundsalesContract.View {

    /**
     * These views are filled by ButterKnife.bind(this) in onCreate.
     */
    @BindView(R.id.tv_logistics_frim)
    TextView tvLogisticsFrim;
    @BindView(R.id.iv_clear_issuecard)
    ImageView ivClearIssuecard;
    @BindView(R.id.ll_frim)
    LinearLayout llFrim;
    @BindView(R.id.et_logistics_number)
    EditText etLogisticsNumber;
    @BindView(R.id.iv_clear_card_number)
    ImageView ivClearCardNumber;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;

    /**
     * The after-sales request id taken from the ApplyAfterInfoActivity.ID extra and sent as "id"
     * on commit.
     */
    private String refundId;
    /**
     * The stored access token, passed with both requests this screen makes.
     */
    private String aaccessToken;
    /**
     * The chosen firm's name; null until one is picked.
     */
    private String shippingName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_logistics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        setCenterText("填写物流");
        // attachView gives the presenter this screen as the target of the callbacks below.
        mPresenter = new ReFundsalesPresenter();
        mPresenter.attachView(this);
        // If the extra is missing this is null, and JSONObject.put with a null value removes the
        // key, so "id" would be left out of the request.
        refundId = getIntent().getStringExtra(ApplyAfterInfoActivity.ID);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        EdittextUtils.setClearImage(etLogisticsNumber, ivClearCardNumber);
    }

    @OnClick({R.id.tv_logistics_frim, R.id.ll_frim, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logistics_frim:
            case R.id.ll_frim:
                // The firms are fetched each time, and the sheet opens when they arrive.
                mPresenter.getLogisticsFirm(aaccessToken);
                break;
            case R.id.btn_commit:
                // The firm is checked first, so with both fields empty only the firm prompt
                // appears.
                if (TextUtils.isEmpty(shippingName)) {
                    ToastUtils.show("请选择快递公司");
                    return;
                }
                // Only an empty field is refused; the text is sent untrimmed, exactly as typed.
                if (TextUtils.isEmpty(etLogisticsNumber.getText().toString())) {
                    ToastUtils.show("请填写快递单号");
                    return;
                }
                JSONObject json = new JSONObject();
                // A JSONException is only printed, and the request still goes out with whatever
                // keys were set before the failure.
                try {
                    json.put("id", refundId);
                    json.put("shippingName", shippingName);
                    json.put("shippingNo", etLogisticsNumber.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Utils.getRequestBody turns the JSON into the request body; the reply arrives in
                // getRefundLogistics or onError.
                mPresenter.getRefundLogistics(aaccessToken, Utils.getRequestBody(json));
                break;
        }
    }

    @Override
    public void getLogisticsFirm(LogisticsFirmBean bean) {
        // A new popup and adapter are built for each reply, so the sheet shows the latest fetch
        // and the earlier tick is not kept.
        LogisticsPopup logisticsPopup = new LogisticsPopup(this, bean.getData());
        // Corner radius 8, dragging to dismiss turned off, and a 150 ms show and hide animation.
        new XPopup.Builder(this)
                .borderRadius(8)
                .enableDrag(false)
                .animationDuration(150)
                .asCustom(logisticsPopup)
                .show();
    }

    @Override
    public void getRefundLogistics(ExitLoginBean bean) {
        // Any success reply closes the screen; the bean's fields are not read.
        ToastUtils.show("提交成功");
        finish();
    }

    /**
     * Every presenter error is handled as an expired login, as on the other after-sales screens.
     */
    @Override
    public void onError(String message) {
        // The logged-out state is set both in the base field and in stored preferences before the
        // empty view and the re-login dialog appear.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showEmptyView("暂无数据");
        showXPopupView(this, "提示", "登录已过期,请重新登录", "登录");
    }

    /**
     * The firm picker. Tapping a firm ticks it, shows its name on the form and closes the sheet.
     */
    class LogisticsPopup extends BottomPopupView {
        /**
         * The firm list from the reply, handed as is to the adapter.
         */
        private final List<LogisticsFirmBean.Data> firmList;

        public LogisticsPopup(@NonNull Context context, List<LogisticsFirmBean.Data> firmList) {
            super(context);
            this.firmList = firmList;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_refund_logistics;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            ImageView ivDelete = findViewById(R.id.iv_dialog_delete);
            RecyclerView rv = findViewById(R.id.rv_logistics_firm);
            // The adapter and layout manager use the outer activity's context field.
            final RefundLogisticsAdapter logisticsAdapter = new RefundLogisticsAdapter(RefundLogisticsActivity.this.context, firmList);
            rv.setLayoutManager(new LinearLayoutManager(RefundLogisticsActivity.this.context));
            rv.setAdapter(logisticsAdapter);
            logisticsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The row is ticked and the name is read from the adapter's data at the same
                    // position, so the label matches the row tapped.
                    logisticsAdapter.setThisPosition(position);
                    // Setting this outer field is what lets commit pass its first check; without a
                    // tap, shippingName stays null and commit stops at the firm prompt.
                    shippingName = logisticsAdapter.getData().get(position).getName();
                    tvLogisticsFrim.setText(shippingName);
                    dismiss();
                }
            });
            // The close icon dismisses without touching shippingName, so an earlier choice stays
            // in effect.
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * The remaining contract callbacks serve other after-sales screens and do nothing here.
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
    public void getRefundInfo(RefundInfoBean bean) {
    }

    @Override
    public void getCancelOrderRefund(ExitLoginBean bean) {
    }
}
