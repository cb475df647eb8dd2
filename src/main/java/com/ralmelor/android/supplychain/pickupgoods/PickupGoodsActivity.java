/*
 * Shows the pickup state of a supply-chain order passed in through the intent, and lets the user
 * apply for pickup or cancel it, switch to the sale screen, or open customer service with the
 * order's details. onCreate reads the order and asks the presenter for consignee and warehouse
 * data, which comes back through getOrderSupplyInfo. It then picks the status text, the button
 * style and the countdown from the order's status, supply type and handle time. A tap on the apply
 * button opens a confirm dialog chosen by the button's current label. Confirming stores the
 * request kind in supply and sends it through the presenter, and getOrderSupplyType then acts on
 * that stored value.
 */
package com.ralmelor.android.supplychain.pickupgoods;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseFullScreenActivity;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.net.Constant;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.StatusBarUtil;
import com.ralmelor.android.common.utils.SupplyCountDownTimerUtils;
import com.ralmelor.android.common.utils.TimeUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.orderinfo.bean.OrderDetailBean;
import com.ralmelor.android.pay.KeFuWebViewActivity;
import com.ralmelor.android.supplychain.bean.SupplyApplyMessage;
import com.ralmelor.android.supplychain.bean.SupplySellInfoBean;
import com.ralmelor.android.supplychain.pickupgoods.mvp.contract.PickupGoodsContract;
import com.ralmelor.android.supplychain.pickupgoods.mvp.presenter.PickupGoodsPresenter;
import com.ralmelor.android.user.bean.ExitLoginBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * desc   : 提货模式
 */
public class PickupGoodsActivity extends BaseFullScreenActivity<PickupGoodsPresenter> implements PickupGoodsContract.View {
    /**
     * Intent extra key under which the serializable order arrives here; the same key is reused
     * when the order is passed on to SalegoodsActivity.
     */
    public static final String ORDERBEAN = "ORDERBEAN";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_header)
    FrameLayout ivHeader;
    @BindView(R.id.tv_wait_goods)
    TextView tvWaitGoods;
    @BindView(R.id.tv_wait_goods_day)
    TextView tvWaitGoodsDay;

    @BindView(R.id.tv_handler_time)
    TextView tvHandlerTime;

    @BindView(R.id.ll_shengyu_time)
    LinearLayout llShengyuTime;
    @BindView(R.id.rl_supply_address)
    RelativeLayout rlSupplyAddress;
    @BindView(R.id.tv_sales_goods)
    TextView tvSalesGoods;
    @BindView(R.id.tv_apply_goods)
    TextView tvApplyGoods;
    @BindView(R.id.tv_take_preson)
    TextView tvTakePreson;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_startup_money)
    RelativeLayout rlStartupMoney;
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.tv_apply_for)
    TextView tvApplyFor;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.tv_supply_title)
    TextView tvSupplyTitle;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    /**
     * Which request the confirm dialog last sent: 0 before any, 2 for applying for pickup, 1 for
     * cancelling. getOrderSupplyType reads it to decide how to handle the reply, so it is set
     * before each presenter call.
     */
    int supply = 0;
    /**
     * Countdown shown in tvHandlerTime; created only when the handle time is neither "-1" nor "0",
     * and cancelled in onDestroy.
     */
    private SupplyCountDownTimerUtils cdt;


    private OrderDetailBean orderDetailBean;
    /**
     * Token read from SPUtils under "AaccessToken" (the same string is the fallback) and sent with
     * both presenter requests made on this screen.
     */
    String aaccessToken;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pickup_goods);
        ButterKnife.bind(this);

        StatusBarUtil.immersive(this, R.color.white);
        StatusBarUtil.setPaddingSmart(this, toolbar);

        // The presenter has to be created and attached before the getOrderSupplyInfo request
        // below.
        mPresenter = new PickupGoodsPresenter();
        mPresenter.attachView(this);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");

        // If there is no order extra, no request is made and the views keep their layout defaults.
        orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra(ORDERBEAN);
        if (orderDetailBean != null) {
            mPresenter.getOrderSupplyInfo(aaccessToken, orderDetailBean.getData().getOrderNo());

            // Only order status 1 changes the header. Supply type 1 is the state before applying,
            // and 2 is the submitted, under-review state with a cancel button. Any other status or
            // type leaves the layout as inflated.
            if (orderDetailBean.getData().getOrderStatus() == 1) {
                if (orderDetailBean.getData().getSupplyType() == 1) {
                    // A handle time of "-1" or "0" means there is nothing to wait for, so the
                    // button gets the active white style and the countdown rows are hidden. Any
                    // other value greys the button, shows the handle time's display string and
                    // starts a countdown from it.
                    if (orderDetailBean.getData().getHandleDateTime().equals("-1") || orderDetailBean.getData().getHandleDateTime().equals("0")) {
                        tvWaitGoods.setText(getResources().getString(R.string.supply_wait_goods));
                        tvApplyGoods.setTextColor(getResources().getColor(R.color.white));
                        tvApplyGoods.setBackground(getResources().getDrawable(R.drawable.supply_search_shape_30));
                        tvWaitGoodsDay.setText("点击申请提货，获取仓库地址");

                        tvHandlerTime.setVisibility(View.GONE);
                        llShengyuTime.setVisibility(View.GONE);
                    } else {
                        tvWaitGoods.setText(getResources().getString(R.string.supply_wait_goods));
                        tvApplyGoods.setTextColor(getResources().getColor(R.color.color_aaaaaa));
                        tvApplyGoods.setBackground(getResources().getDrawable(R.drawable.supply_waitgoods_white_shape_30));

                        tvWaitGoodsDay.setText(orderDetailBean.getData().getHandleDateTimeStr());

                        tvHandlerTime.setVisibility(View.VISIBLE);
                        llShengyuTime.setVisibility(View.VISIBLE);
                        setCountdownTime(orderDetailBean);
                    }

                }
                else if (orderDetailBean.getData().getSupplyType() == 2) {
                    tvWaitGoods.setText(getResources().getString(R.string.supply_order_status2));
                    tvWaitGoodsDay.setText("提货申请已提交，供应链仓正在审核");
                    tvWaitGoods.setVisibility(View.VISIBLE);
                    // The label doubles as state: onViewClicked and the dialog's confirm handler
                    // compare it with this exact text to choose the cancel request.
                    tvApplyGoods.setText("取消申请");
                    tvApplyGoods.setTextColor(getResources().getColor(R.color.white));
                    tvApplyGoods.setBackground(getResources().getDrawable(R.drawable.supply_search_shape_30));

                    llShengyuTime.setVisibility(View.GONE);

                }
            }
        }
    }


    /**
     * 设置倒计时
     */
    private void setCountdownTime(OrderDetailBean orderDetailBean) {
        // parseLong throws on a non-numeric handle time; the exception is only logged, so the
        // countdown is then simply not started.
        try {
            cdt = new SupplyCountDownTimerUtils(tvHandlerTime, Long.parseLong(orderDetailBean.getData().getHandleDateTime()), 1000);
            cdt.start();
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops further ticks from writing to tvHandlerTime
        // after the screen is gone; nulling it makes a repeat call harmless.
        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }
        super.onDestroy();
    }


    @OnClick({R.id.ll_back, R.id.tv_apply_goods, R.id.tv_sales_goods, R.id.tv_custom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_apply_goods:
                // While a handle time is pending (anything but "-1" or "0"), a tap only toasts
                // that time's display string. Otherwise the current label chooses between the
                // apply dialog and the cancel dialog, and a label matching neither does nothing.
                if (orderDetailBean.getData().getHandleDateTime().equals("-1") || orderDetailBean.getData().getHandleDateTime().equals("0")) {
                    if (tvApplyGoods.getText().toString().equals("申请提货")) {
                        showBankPopupView("温馨提示", "是否申请提货", "取消", "确定");
                    } else if (tvApplyGoods.getText().toString().equals("取消申请")) {
                        showBankPopupView("温馨提示", "是否取消申请", "取消", "确定");
                    }
                } else {
                    ToastUtils.show(orderDetailBean.getData().getHandleDateTimeStr());
                }
                break;
            case R.id.tv_sales_goods:
                // Passes the same order to SalegoodsActivity and finishes this screen, so pressing
                // back there does not return here.
                Intent intent = new Intent(this, SalegoodsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ORDERBEAN, orderDetailBean);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_custom:
                // Only the first order line is used for the service request, so the detail list
                // must hold at least one entry.
                List<OrderDetailBean.Data.OrderDetailList> orderDetailLists = orderDetailBean.getData().getOrderDetailList();
                OrderDetailBean.Data.OrderDetailList.OrderDetail orderDetail = orderDetailLists.get(0).getOrderDetail();

                if (orderDetail != null) {
                    String orderId = orderDetailBean.getData().getOrderNo();

                    String tmpTitle = orderDetail.getGoodsName();
                    String tmporderThumb = orderDetail.getGoodsImg();
                    // The creation time is converted through TimeUtils and sent as a string extra;
                    // it is also logged.
                    String tmpordertime = TimeUtils.getStringTimestamp(orderDetailBean.getData().getCreateTime()).toString();
                    LogUtils.d("data" + tmpordertime);

                    String tmporderprice = Utils.formatZeroNumber(orderDetailBean.getData().getOrderPrice());
                    String tmpordernum = String.valueOf(orderDetail.getGoodsNum());


                    // The extras carry the order number, the first line's goods name, quantity and
                    // image, the creation time, and the price formatted by Utils.formatZeroNumber.
                    // kefuStatu 102 and the service URL constant are passed as given.
                    Intent intent1 = new Intent(this, KeFuWebViewActivity.class);
                    intent1.putExtra("kefuStatu", 102);
                    intent1.putExtra("orderUrl", Constant.SYCUSTOMURL);
                    intent1.putExtra("tmptype", "order");
                    intent1.putExtra("tmporderid", orderId);
                    intent1.putExtra("tmpTitle", tmpTitle);


                    intent1.putExtra("tmpordernum", tmpordernum);
                    intent1.putExtra("tmporderThumb", tmporderThumb);
                    intent1.putExtra("tmpordertime", tmpordertime);

                    intent1.putExtra("tmporderprice", tmporderprice);

                    this.startActivity(intent1);

                }


                break;
        }


    }

    /**
     * Reply to a supply-type change, routed by the supply value set just before the request. After
     * a cancel (1) it stores 101 under "SupplyType" and closes the screen. After an apply (2) it
     * stores 102, opens SalesApplyActivity with SELLSTATUS 102, and 500 ms later relabels the
     * button so a later tap offers cancelling. With supply still 0 nothing happens.
     */
    @Override
    public void getOrderSupplyType(ExitLoginBean success) {
        if (supply == 1) {
            SPUtils.setInt("SupplyType", 101);
            finish();
        } else if (supply == 2) {
            SPUtils.setInt("SupplyType", 102);
            startActivity(new Intent(this, SalesApplyActivity.class).putExtra("SELLSTATUS", 102));
            Global.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvApplyGoods.setText("取消申请");
                }
            }, 500);

        }
    }

    /**
     * Sale info is not used on this screen; the method exists only to satisfy the View contract.
     */
    @Override
    public void getOrderSupplySellInfo(SupplySellInfoBean sellInfoBean) {

    }

    /**
     * Fills in consignee, phone and warehouse from the reply. An empty warehouse address is
     * replaced by text saying it will appear once the application is approved.
     */
    @Override
    public void getOrderSupplyInfo(SupplyApplyMessage sellInfoBean) {
        tvTakePreson.setText(sellInfoBean.getData().getConsignee());
        tvPhone.setText(sellInfoBean.getData().getMobile());
        tvWarehouse.setText(sellInfoBean.getData().getSupplyWarehouse());

        if (TextUtils.isEmpty(sellInfoBean.getData().getSupplyWarehouseAddress())) {
            rlSupplyAddress.setVisibility(View.VISIBLE);
            tvApplyFor.setText("申请通过后显示");
        } else {
            rlSupplyAddress.setVisibility(View.VISIBLE);
            tvApplyFor.setText(sellInfoBean.getData().getSupplyWarehouseAddress());
        }
    }

    /**
     * Latest confirm dialog. It is held in a field because the onCreated callback restyles its
     * cancel and confirm text views through it, and the field is assigned before show() is called.
     */
    ConfirmPopupView bankPopView;

    @Override
    public void showBankPopupView(String title, String content, String left, String right) {

        bankPopView = new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        bankPopView.getCancelTextView().setTextColor(Color.BLUE);
                        bankPopView.getCancelTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        bankPopView.getConfirmTextView().setTextColor(Color.BLUE);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        LogUtils.e("tag", "onShow");
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        LogUtils.e("tag", "onDismiss");
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return true;
                    }
                })
                .asConfirm(title, content, left, right,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The label is read again at confirm time. Apply sends supplyType
                                // "2" with the order number, and supply is set to 2 first so the
                                // reply opens the sale-apply screen.
                                if (tvApplyGoods.getText().toString().equals("申请提货")) {
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("orderNo", orderDetailBean.getData().getOrderNo());
                                        jsonObject.put("supplyType", "2");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    supply = 2;
                                    mPresenter.getOrderSupplyType(aaccessToken, Utils.getRequestBody(jsonObject));
                                } else if (tvApplyGoods.getText().toString().equals("取消申请")) {
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("orderNo", orderDetailBean.getData().getOrderNo());
                                        jsonObject.put("supplyType", "1");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    supply = 1;
                                    mPresenter.getOrderSupplyType(aaccessToken, Utils.getRequestBody(jsonObject));
                                }

                            }
                        }, null, false);
        bankPopView.show();
    }


}
