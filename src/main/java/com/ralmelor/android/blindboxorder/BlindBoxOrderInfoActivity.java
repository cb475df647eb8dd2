/*
 * Shows one order's detail. initView reads the order id and the stored token, sets up the prize
 * list and asks the presenter for the detail. The presenter answers through getBlindBoxOrderInfo,
 * which fills the address, box, prizes, amounts, pay method and the optional time and shipping
 * rows, and keeps the reply in orderData. The click handlers read orderData to open customer
 * service with the first prize, or to copy the order number or tracking number. A 401 reply
 * reaches onError, which clears the login state and asks the user to sign in again. The remaining
 * View callbacks have empty bodies.
 */
package com.ralmelor.android.blindboxorder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralmelor.android.R;
import com.ralmelor.android.blindbox.PrizeDetailsActivity;
import com.ralmelor.android.blindbox.bean.BlindBoxOrderBean;
import com.ralmelor.android.blindbox.bean.BlindBoxOrderInfo;
import com.ralmelor.android.blindboxorder.adapter.OrderBoxInfoAdapter;
import com.ralmelor.android.blindboxorder.mvp.contract.BlindBoxOrderContract;
import com.ralmelor.android.blindboxorder.mvp.presenter.BlindBoxOrderPresenter;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.base.BaseApplication;
import com.ralmelor.android.common.net.Constant;
import com.ralmelor.android.common.utils.GlideUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.TimeUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.pay.KeFuWebViewActivity;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.ShareCodeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 盲盒订单详情: one blind-box order, looked up by the order id passed under "BLINDBOXID". Shows the
 * delivery address (once shipped), the box, its prizes, the amounts, the times and the shipping.
 */
public class BlindBoxOrderInfoActivity extends BaseActionBarActivity<BlindBoxOrderPresenter> implements BlindBoxOrderContract.View {

    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_order_address)
    RelativeLayout rlOrderAddress;
    @BindView(R.id.iv_cart_seller)
    ImageView ivCartSeller;
    @BindView(R.id.tv_cart_sellername)
    TextView tvCartSellername;
    @BindView(R.id.rv_pay_info)
    RecyclerView rvPayInfo;
    @BindView(R.id.tv_order_info_money)
    TextView tvOrderInfoMoney;
    @BindView(R.id.tv_order_info_youhui_money)
    TextView tvOrderInfoYouhuiMoney;
    @BindView(R.id.rl_youhui_money)
    RelativeLayout rlYouhuiMoney;
    @BindView(R.id.tv_order_info_give_reddou)
    TextView tvOrderInfoGiveReddou;
    @BindView(R.id.tv_startup_money)
    TextView tvStartupMoney;
    @BindView(R.id.rl_startup_money)
    RelativeLayout rlStartupMoney;
    @BindView(R.id.tv_order_info_give_hmbc)
    TextView tvOrderInfoGiveHmbc;
    @BindView(R.id.rl_song_hmbc)
    RelativeLayout rlSongHmbc;
    @BindView(R.id.tv_order_info_logisticsFee)
    TextView tvOrderInfoLogisticsFee;
    @BindView(R.id.tv_order_info_way)
    TextView tvOrderInfoWay;
    @BindView(R.id.tv_order_info_actual_price)
    TextView tvOrderInfoActualPrice;
    @BindView(R.id.ll_order_kefu)
    LinearLayout llOrderKefu;
    @BindView(R.id.ll_order_shouhou)
    LinearLayout llOrderShouhou;
    @BindView(R.id.tv_order_info_number)
    TextView tvOrderInfoNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.ll_order_number)
    LinearLayout llOrderNumber;
    @BindView(R.id.tv_order_info_time)
    TextView tvOrderInfoTime;
    @BindView(R.id.ll_xiadan_time)
    LinearLayout llXiadanTime;
    @BindView(R.id.tv_order_info_paytime)
    TextView tvOrderInfoPaytime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_order_info_consignment_time)
    TextView tvOrderInfoConsignmentTime;
    @BindView(R.id.ll_consignment_time)
    LinearLayout llConsignmentTime;
    @BindView(R.id.tv_order_info_delivery_time)
    TextView tvOrderInfoDeliveryTime;
    @BindView(R.id.ll_delivery_time)
    LinearLayout llDeliveryTime;
    @BindView(R.id.tv_order_info_finish_time)
    TextView tvOrderInfoFinishTime;
    @BindView(R.id.ll_finish_time)
    LinearLayout llFinishTime;
    @BindView(R.id.tv_order_info_express_firm)
    TextView tvOrderInfoExpressFirm;
    @BindView(R.id.ll_express_firm)
    LinearLayout llExpressFirm;
    @BindView(R.id.tv_order_info_express_number)
    TextView tvOrderInfoExpressNumber;
    @BindView(R.id.tv_copy_express_number)
    TextView tvCopyExpressNumber;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.vw_blind_line)
    View vwBlindLine;

    /**
     * Read from SPUtils in initView and passed first to the presenter's detail request.
     */
    private String aaccessToken;
    private String orderId;
    /**
     * Stays null until a reply with non-null data arrives, which is why every click handler checks
     * it before reading it.
     */
    private BlindBoxOrderInfo.Data orderData;
    private OrderBoxInfoAdapter orderBoxInfoAdapter;
    /**
     * The adapter is built on this same list, so it is only ever changed in place, and each change
     * is followed by notifyDataSetChanged; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<BlindBoxOrderInfo.Data.BlindBoxOrderDetail.OrderDetailList> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blind_box_order_info;
    }

    @Override
    protected void initView() {
        setCenterText("订单详情");
        // The presenter is attached before the request below because each presenter method returns
        // at once when no view is attached.
        mPresenter = new BlindBoxOrderPresenter();
        mPresenter.attachView(this);
        // getStringExtra returns null when the extra is missing, and that null is passed on to the
        // request unchanged.
        orderId = getIntent().getStringExtra("BLINDBOXID");
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        // The adapter is set up before the request, so the reply callback always finds
        // orderBoxInfoAdapter already assigned.
        initAdapter();
        mPresenter.getBlindBoxOrderInfo(aaccessToken, orderId);
    }

    private void initAdapter() {
        orderBoxInfoAdapter = new OrderBoxInfoAdapter(this, R.layout.item_box_order_info, dataList);
        rvPayInfo.setLayoutManager(new LinearLayoutManager(this));
        rvPayInfo.setAdapter(orderBoxInfoAdapter);
        orderBoxInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter registers the prize image as its child click.
                if (view.getId() == R.id.iv_cart_goodsImg) {
                    Intent intent = new Intent(context, PrizeDetailsActivity.class);
                    // Opens the prize detail for the tapped row, keyed by that item's own id.
                    intent.putExtra(PrizeDetailsActivity.PRIZEID, orderBoxInfoAdapter.getItem(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Shows text in the row, or hides the row when the value is empty.
     */
    private void setTimeRow(LinearLayout row, TextView textView, String label, String value) {
        // TextUtils.isEmpty is true for both null and "", so a missing field and a blank one both
        // hide the row.
        if (TextUtils.isEmpty(value)) {
            row.setVisibility(View.GONE);
        } else {
            // Both branches set the visibility, so the row's state depends only on the value and
            // not on the layout's default.
            row.setVisibility(View.VISIBLE);
            // Each label ends with its own full-width colon, so the label and the value together
            // make the whole line, for example "订单编号：" followed by the order number.
            textView.setText(label + value);
        }
    }

    @Override
    public void getBlindBoxOrderInfo(BlindBoxOrderInfo bean) {
        // A 200 reply whose data is null hides the content block and shows the server's message in
        // the empty view instead.
        if (bean.getData() == null) {
            llLoadingData.setVisibility(View.GONE);
            showEmptyView(bean.getMsg());
            return;
        }
        orderData = bean.getData();
        // The content block becomes visible only once there is data to fill it.
        llLoadingData.setVisibility(View.VISIBLE);
        //设置地址: only a shipped order has one
        BlindBoxOrderInfo.Data.OrderUserAddr orderUserAddr = orderData.getOrderUserAddr();
        // When the reply has no address object, the address block and its divider line are both
        // hidden.
        if (orderUserAddr != null) {
            rlOrderAddress.setVisibility(View.VISIBLE);
            vwBlindLine.setVisibility(View.VISIBLE);
            tvOrderName.setText(orderUserAddr.getConsignee());
            tvOrderPhone.setText(orderUserAddr.getMobile());
            // The four address parts are joined by single spaces in the order province, city,
            // district, street.
            tvOrderAddress.setText(orderUserAddr.getProvince() + " " + orderUserAddr.getCity() + " "
                    + orderUserAddr.getDistrict() + " " + orderUserAddr.getAddress());
        } else {
            rlOrderAddress.setVisibility(View.GONE);
            vwBlindLine.setVisibility(View.GONE);
        }
        GlideUtils.setImageView(context, orderData.getBlindBoxCover(), ivCartSeller, 1);
        tvCartSellername.setText(orderData.getBlindBoxName());
        // The list is cleared first, so it holds only this reply's prizes. If the detail or its
        // list is null, the adapter shows an empty list.
        dataList.clear();
        if (orderData.getBlindBoxOrderDetail() != null && orderData.getBlindBoxOrderDetail().getOrderDetailList() != null) {
            dataList.addAll(orderData.getBlindBoxOrderDetail().getOrderDetailList());
        }
        orderBoxInfoAdapter.notifyDataSetChanged();

        // Appending "" hands setText a string, so a numeric count is never taken as a string
        // resource id.
        tvOrderInfoGiveReddou.setText(orderData.getGiveBeans() + "");
        tvOrderInfoLogisticsFee.setText("¥" + Utils.formatZeroNumber(orderData.getLogisticsFee()));
        //设置支付方式
        switch (orderData.getPayType()) {
            case 0:
                tvOrderInfoWay.setText("待付款");
                break;
            case 1:
                tvOrderInfoWay.setText("支付宝支付");
                break;
            case 2:
                tvOrderInfoWay.setText("微信支付");
                break;
            case 3:
                tvOrderInfoWay.setText("金豆兑换");
                break;
            case 4:
                tvOrderInfoWay.setText("积分支付");
                break;
            case 5:
                tvOrderInfoWay.setText("快捷支付");
                break;
        }
        // Points orders (pay type 4) show their amounts in points, as the order list does.
        if (orderData.getPayType() == 4) {
            tvOrderInfoMoney.setText(Utils.formatZeroNumber(orderData.getGoodsPrice()) + "积分");
            tvOrderInfoActualPrice.setText(Utils.formatZeroNumber(orderData.getOrderPrice()) + "积分");
        } else {
            tvOrderInfoMoney.setText("¥" + Utils.formatZeroNumber(orderData.getGoodsPrice()));
            tvOrderInfoActualPrice.setText("¥" + Utils.formatZeroNumber(orderData.getOrderPrice()));
        }
        // All eight rows follow the same rule. For example, a reply whose pay time is null or
        // empty hides the pay-time row while the other rows stay visible.
        setTimeRow(llOrderNumber, tvOrderInfoNumber, "订单编号：", orderData.getOrderNo());
        setTimeRow(llXiadanTime, tvOrderInfoTime, "下单时间：", orderData.getCreateTime());
        setTimeRow(llPayTime, tvOrderInfoPaytime, "付款时间：", orderData.getPayTime());
        setTimeRow(llConsignmentTime, tvOrderInfoConsignmentTime, "回收时间：", orderData.getRecoveryTime());
        setTimeRow(llDeliveryTime, tvOrderInfoDeliveryTime, "发货时间：", orderData.getSendTime());
        setTimeRow(llFinishTime, tvOrderInfoFinishTime, "完成时间：", orderData.getFinishTime());
        setTimeRow(llExpressFirm, tvOrderInfoExpressFirm, "快递公司：", orderData.getShippingName());
        setTimeRow(llExpress, tvOrderInfoExpressNumber, "快递单号：", orderData.getShippingNo());
    }

    @OnClick({R.id.ll_order_kefu, R.id.tv_copy, R.id.tv_copy_express_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_order_kefu:
                // Customer service is sent the details of the first prize in the list, so the tap
                // needs a loaded order and at least one prize; otherwise it does nothing.
                if (orderData != null && !dataList.isEmpty()) {
                    BlindBoxOrderInfo.Data.BlindBoxOrderDetail.OrderDetailList first = dataList.get(0);
                    Intent intent = new Intent(context, KeFuWebViewActivity.class);
                    // Apart from this int, every extra is sent as a String, including the prize
                    // count and the order price.
                    intent.putExtra("kefuStatu", 102);
                    intent.putExtra("orderUrl", Constant.SYCUSTOMURL);
                    intent.putExtra("tmptype", "order");
                    intent.putExtra("tmporderid", orderData.getOrderNo());
                    intent.putExtra("tmpTitle", first.getGoodsName());
                    intent.putExtra("tmpordernum", first.getGoodsNum() + "");
                    intent.putExtra("tmporderThumb", first.getGoodsCover());
                    // The creation time is converted by TimeUtils.getStringTimestamp before it is
                    // sent, rather than sent as the server returned it.
                    intent.putExtra("tmpordertime", TimeUtils.getStringTimestamp(orderData.getCreateTime()).toString());
                    intent.putExtra("tmporderprice", Utils.formatZeroNumber(orderData.getOrderPrice()));
                    startActivity(intent);
                }
                break;
            case R.id.tv_copy:
                if (orderData != null) {
                    // A copy needs a loaded order; the order number is copied exactly as the
                    // server sent it.
                    copyText(orderData.getOrderNo());
                }
                break;
            case R.id.tv_copy_express_number:
                if (orderData != null) {
                    // Copies the tracking number from the same reply and follows the same
                    // loaded-order guard.
                    copyText(orderData.getShippingNo());
                }
                break;
        }
    }

    private void copyText(String text) {
        // Uses the application's shared ClipboardManager and labels the clip "text". The success
        // toast follows the write directly.
        ClipboardManager cm = BaseApplication.getClipboardManager();
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.show("复制成功");
    }

    /**
     * An error here is an expired or missing login, as on the order list.
     */
    @Override
    public void onError(String msg) {
        // Clears both the in-memory flag and the stored ISLOGIN value, so the signed-out state
        // outlasts this screen.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        // Hides the content block. The empty view shows a fixed text here and does not use msg.
        llLoadingData.setVisibility(View.GONE);
        showEmptyView("暂无数据");
        // Last, a popup asks the user to sign in again.
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    /**
     * The list and row-action callbacks belong to the order list tabs; this screen uses only
     * getBlindBoxOrderInfo.
     */
    @Override
    public void getBlindBoxOrder(BlindBoxOrderBean bean) {

    }

    @Override
    public void getBlindBoxOrderReceipt(ExitLoginBean bean) {

    }

    @Override
    public void getBlindonLineRecovery(ExitLoginBean bean) {

    }

    @Override
    public void getBlindBoxOrderSend(ExitLoginBean bean) {

    }

    @Override
    public void getOnLineRecoveryInfo(ShareCodeBean bean) {

    }
}
