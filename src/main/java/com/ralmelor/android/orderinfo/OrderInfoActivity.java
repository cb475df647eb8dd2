/*
 * Shows the details of one order. initView takes the order number from the launching intent and a
 * token from shared preferences, sets up the item list, and asks the presenter to load the order.
 * The presenter calls back getOrderInfo, which fills the address, price, payment and timeline
 * rows, hides rows whose value is empty, and appends the order lines to the list the adapter
 * shares. It also keeps the creation time, actual price, shipping number and first line's detail
 * in fields. onViewClicked later reads those fields to open the customer-service page or to copy
 * numbers to the clipboard.
 */
package com.ralmelor.android.orderinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.ralmelor.android.common.base.BaseApplication;
import com.ralmelor.android.common.utils.ClipboardUtil;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.TimeUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.index.homedetail.HomeDetailActivity;
import com.ralmelor.android.orderinfo.adapter.OrderInfoAdapter;
import com.ralmelor.android.orderinfo.bean.OrderDetailBean;
import com.ralmelor.android.orderinfo.mvp.contract.PayorderInfoContract;
import com.ralmelor.android.orderinfo.mvp.presenter.PayorderInfoPresenter;
import com.ralmelor.android.pay.KeFuWebViewActivity;
import com.ralmelor.android.refundsales.ReFundsalesAcvtivity;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.ShareCodeBean;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoActivity extends BaseActionBarActivity<PayorderInfoPresenter> implements PayorderInfoContract.View {

    /**
     * Token read from shared preferences under the key "AaccessToken", with that same text as the
     * default when nothing is stored; it is passed unchanged to the presenter.
     */
    String aaccessToken;
    String orderInfoNo;
    /**
     * Raw creation time copied in getOrderInfo; it is converted to a timestamp only when the
     * customer-service row is clicked.
     */
    String getCreateTime;
    @BindView(R.id.iv_cart_seller)
    ImageView ivCartSeller;
    @BindView(R.id.tv_cart_sellername)
    TextView tvCartSellername;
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
    @BindView(R.id.rv_pay_info)
    RecyclerView rvPayInfo;
    @BindView(R.id.tv_order_info_paytime)
    TextView tvOrderInfoPaytime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_order_info_way)
    TextView tvOrderInfoWay;
    @BindView(R.id.tv_order_info_money)
    TextView tvOrderInfoMoney;
    @BindView(R.id.tv_order_info_logisticsFee)
    TextView tvOrderInfoLogisticsFee;
    @BindView(R.id.ll_order_number)
    LinearLayout llOrderNumber;
    @BindView(R.id.tv_order_info_number)
    TextView tvOrderInfoNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.ll_xiadan_time)
    LinearLayout llXiadanTime;
    @BindView(R.id.tv_order_info_time)
    TextView tvOrderInfoTime;
    @BindView(R.id.ll_finish_time)
    LinearLayout llFinishTime;
    @BindView(R.id.tv_order_info_finish_time)
    TextView tvOrderInfoFinishTime;
    @BindView(R.id.tv_order_info_give_reddou)
    TextView tvOrderInfoGiveReddou;
    @BindView(R.id.ll_consignment_time)
    LinearLayout llConsignmentTime;
    @BindView(R.id.tv_order_info_consignment_time)
    TextView tvOrderInfoConsignmentTime;
    @BindView(R.id.ll_delivery_time)
    LinearLayout llDeliveryTime;
    @BindView(R.id.tv_order_info_delivery_time)
    TextView tvOrderInfoDeliveryTime;
    @BindView(R.id.ll_express_firm)
    LinearLayout llExpressFirm;
    @BindView(R.id.tv_order_info_express_firm)
    TextView tvOrderInfoExpressFirm;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.tv_order_info_express_number)
    TextView tvOrderInfoExpressNumber;
    @BindView(R.id.tv_copy_express_number)
    TextView tvCopyExpressNumber;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.rl_youhui_money)
    RelativeLayout rlYouhuiMoney;
    @BindView(R.id.tv_order_info_youhui_money)
    TextView tvOrderInfoYouhuiMoney;
    @BindView(R.id.ll_order_shouhou)
    LinearLayout llOrderShouhou;
    private OrderInfoAdapter orderadapter;
    @BindView(R.id.tv_order_info_actual_price)
    TextView tvOrderInfoActualPrice;

    /**
     * The same list instance is handed to the adapter in initAdapter, so getOrderInfo only appends
     * rows here and then notifies the adapter. Nothing clears it first, so each call adds to the
     * rows already listed.
     */
    private List<OrderDetailBean.Data.OrderDetailList> dataList = new ArrayList<>();
    private OrderDetailBean orderDetailBean;
    @BindView(R.id.ll_order_kefu)
    LinearLayout llOrderKefu;
    @BindView(R.id.tv_startup_money)
    TextView tvStartupMoney;
    @BindView(R.id.rl_startup_money)
    RelativeLayout rlStartupMoney;
    @BindView(R.id.tv_order_info_give_hmbc)
    TextView tvOrderInfoGiveHmbc;
    @BindView(R.id.rl_song_hmbc)
    RelativeLayout rlSongHmbc;
    /**
     * Set in getOrderInfo to true when any order line has a refund status above zero.
     */
    private boolean isShouhou;
    /**
     * Assigned only when the response has a non-empty shipping number; it stays null otherwise and
     * is what the express-number copy button puts on the clipboard.
     */
    String ordrshippingNo;
    /**
     * Detail of the first order line, or null until an order with at least one line has loaded;
     * the customer-service click does nothing while it is null.
     */
    private OrderDetailBean.Data.OrderDetailList.OrderDetail orderDetail;

    /**
     * Order price string from the response, used both for the displayed actual price and for the
     * price sent to the customer-service page.
     */
    private String orderActualPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payorder_info;
    }

    @Override
    protected void initView() {
        setCenterText("订单详情");
        // The presenter is created and attached here, before the request below, so that its
        // callbacks have a view to deliver to.
        mPresenter = new PayorderInfoPresenter();
        mPresenter.attachView(this);
        // Null if the launching intent has no "orderinfoNo" extra; the same value is used for the
        // request, the copy button, the customer-service page and the refund screen.
        orderInfoNo = getIntent().getStringExtra("orderinfoNo");
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        // The adapter must exist before the request is sent, because the response writes into
        // dataList and then calls notifyDataSetChanged on it.
        initAdapter();
        mPresenter.getOrderInfo(aaccessToken, orderInfoNo);
    }

    private void initAdapter() {
        // The adapter receives dataList itself, so rows added to that list appear after the next
        // notify.
        orderadapter = new OrderInfoAdapter(this, R.layout.item_order_bean, dataList);
        rvPayInfo.setLayoutManager(new LinearLayoutManager(this));
        rvPayInfo.setAdapter(orderadapter);
        // Whole-row clicks are registered but do nothing; only child-view clicks navigate.
        orderadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // A child-view click opens the goods detail screen. The category id comes from the clicked
        // row's nested detail and the goods id from the row itself, both looked up by adapter
        // position.
        orderadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, HomeDetailActivity.class);
                intent.putExtra("categoryId", orderadapter.getItem(position).getOrderDetail().getCategoryId());
                intent.putExtra("id", orderadapter.getItem(position).getGoodsId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Hides the content container and shows the empty view with the tag's text; tag must be
     * non-null because toString is called on it.
     */
    @Override
    public void onEmpty(Object tag) {
        super.onEmpty(tag);
        llLoadingData.setVisibility(View.GONE);
        showEmptyView(tag.toString());
    }

    @Override
    public void getOrderInfo(OrderDetailBean orderDetailBean) {
        if (orderDetailBean.getData() != null) {
            LogUtils.d("走这里显示了~~");
            this.orderDetailBean = orderDetailBean;
            getCreateTime = orderDetailBean.getData().getCreateTime();
            llLoadingData.setVisibility(View.VISIBLE);
            //设置地址
            OrderDetailBean.Data.OrderUserAddr orderUserAddr = orderDetailBean.getData().getOrderUserAddr();
            // A missing address object leaves the name, phone and address views as they were;
            // otherwise province, city, district and street are joined with single spaces.
            if (orderUserAddr != null) {
                tvOrderName.setText(orderUserAddr.getConsignee());
                tvOrderPhone.setText(orderUserAddr.getMobile());
                tvOrderAddress.setText(orderUserAddr.getProvince() + " " +
                        orderUserAddr.getCity() + " " + orderUserAddr.getDistrict() + " " + orderUserAddr.getAddress());
            }

            //设置优惠券
            tvOrderInfoYouhuiMoney.setText(Utils.formatZeroNumber(orderDetailBean.getData().getCouponMoney()) + "");
            // The startup fund is compared with the exact text "0.0", so any other text such as
            // "0" or "0.00" shows the row. A minus sign is prefixed before formatting, so "5.0" is
            // passed to formatZeroNumber as "-5.0".
            if (!orderDetailBean.getData().getStartupFund().equals("0.0")) {
                rlStartupMoney.setVisibility(View.VISIBLE);
                tvStartupMoney.setText(Utils.formatZeroNumber("-" + orderDetailBean.getData().getStartupFund()));
            } else {
                rlStartupMoney.setVisibility(View.GONE);
            }
            // The gift row appears only for a positive amount; zero or a negative value hides it.
            if (orderDetailBean.getData().getGiveHmbc() > 0) {
                rlSongHmbc.setVisibility(View.VISIBLE);
                tvOrderInfoGiveHmbc.setText(orderDetailBean.getData().getGiveHmbc() + "");
            } else {
                rlSongHmbc.setVisibility(View.GONE);
            }
            tvOrderInfoGiveReddou.setText(orderDetailBean.getData().getGiveBeans() + "");
            // The logistics fee is shown with a yuan sign in front of the formatted value.
            tvOrderInfoLogisticsFee.setText("¥" + Utils.formatZeroNumber(orderDetailBean.getData().getLogisticsFee()));
            //设置支付方式
            if (orderDetailBean.getData().getPayType() == 1) {
                // Pay types 0 to 5 each map to a fixed label. Any other value leaves the
                // payment-method text as it already was.
                tvOrderInfoWay.setText("支付宝支付");
            } else if (orderDetailBean.getData().getPayType() == 2) {
                tvOrderInfoWay.setText("微信支付");
            } else if (orderDetailBean.getData().getPayType() == 3) {
                tvOrderInfoWay.setText("金豆兑换");
            } else if (orderDetailBean.getData().getPayType() == 5) {
                tvOrderInfoWay.setText("快捷支付");
            } else if (orderDetailBean.getData().getPayType() == 4) {
                tvOrderInfoWay.setText("积分支付");
            } else if (orderDetailBean.getData().getPayType() == 0) {
                tvOrderInfoWay.setText("待付款");
            }
            // Kept in a field so the customer-service click can send the same price that is shown
            // here.
            orderActualPrice = orderDetailBean.getData().getOrderPrice();


            // Order type 2 appends the points suffix to both the goods price and the actual price.
            // Types 1 and 3 to 7 show plain yuan amounts. Any other type leaves both views
            // unchanged.
            switch (orderDetailBean.getData().getOrderType()) {
                case 1:
                    tvOrderInfoMoney.setText("¥" + Utils.formatZeroNumber(orderDetailBean.getData().getGoodsPrice()));
                    tvOrderInfoActualPrice.setText("¥" + Utils.formatZeroNumber(orderActualPrice));
                    break;
                case 2:
                    tvOrderInfoMoney.setText("¥" + Utils.formatZeroNumber(orderDetailBean.getData().getGoodsPrice()) + "积分");
                    tvOrderInfoActualPrice.setText("¥" + Utils.formatZeroNumber(orderActualPrice) + "积分");
                    break;
                case 3:
                    tvOrderInfoMoney.setText("¥" + Utils.formatZeroNumber(orderDetailBean.getData().getGoodsPrice()));
                    tvOrderInfoActualPrice.setText("¥" + Utils.formatZeroNumber(orderActualPrice));
                    break;
                case 4:
                    tvOrderInfoMoney.setText("¥" + Utils.formatZeroNumber(orderDetailBean.getData().getGoodsPrice()));
                    tvOrderInfoActualPrice.setText("¥" + Utils.formatZeroNumber(orderActualPrice));
                    break;
                case 5:
                    tvOrderInfoMoney.setText("¥" + Utils.formatZeroNumber(orderDetailBean.getData().getGoodsPrice()));
                    tvOrderInfoActualPrice.setText("¥" + Utils.formatZeroNumber(orderActualPrice));
                    break;
                case 6:
                    tvOrderInfoMoney.setText("¥" + Utils.formatZeroNumber(orderDetailBean.getData().getGoodsPrice()));
                    tvOrderInfoActualPrice.setText("¥" + Utils.formatZeroNumber(orderActualPrice));
                    break;
                case 7:
                    tvOrderInfoMoney.setText("¥" + Utils.formatZeroNumber(orderDetailBean.getData().getGoodsPrice()));
                    tvOrderInfoActualPrice.setText("¥" + Utils.formatZeroNumber(orderActualPrice));
                    break;
            }
            //设置订单编号
            if (orderDetailBean.getData().getOrderNo().isEmpty()) {
                // This row and each row after it follow one rule: hidden when the string is empty,
                // otherwise shown with its own label prefix. Order number, creation, payment,
                // recycle, finish and send times, courier name and shipping number all work this
                // way.
                llOrderNumber.setVisibility(View.GONE);
            } else {
                llOrderNumber.setVisibility(View.VISIBLE);
                tvOrderInfoNumber.setText("订单编号：" + orderDetailBean.getData().getOrderNo());
            }
            //设置下单时间
            if (orderDetailBean.getData().getCreateTime().isEmpty()) {
                llXiadanTime.setVisibility(View.GONE);
            } else {
                llXiadanTime.setVisibility(View.VISIBLE);
                tvOrderInfoTime.setText("下单时间：" + orderDetailBean.getData().getCreateTime());
            }
            //设置付款时间
            if (orderDetailBean.getData().getPayTime().isEmpty()) {
                llPayTime.setVisibility(View.GONE);
            } else {
                llPayTime.setVisibility(View.VISIBLE);
                tvOrderInfoPaytime.setText("付款时间：" + orderDetailBean.getData().getPayTime());
            }
            //设置回收时间
            if (orderDetailBean.getData().getConsignmentTime().isEmpty()) {
                llConsignmentTime.setVisibility(View.GONE);
            } else {
                llConsignmentTime.setVisibility(View.VISIBLE);
                tvOrderInfoConsignmentTime.setText("回收时间：" + orderDetailBean.getData().getConsignmentTime());
            }
            //设置完成时间
            if (orderDetailBean.getData().getFinishTime().isEmpty()) {
                llFinishTime.setVisibility(View.GONE);
            } else {
                llFinishTime.setVisibility(View.VISIBLE);
                tvOrderInfoFinishTime.setText("完成时间：" + orderDetailBean.getData().getFinishTime());
            }

            //设置发货时间
            if (orderDetailBean.getData().getSendTime().isEmpty()) {
                llDeliveryTime.setVisibility(View.GONE);
            } else {
                llDeliveryTime.setVisibility(View.VISIBLE);
                tvOrderInfoDeliveryTime.setText("发货时间：" + orderDetailBean.getData().getSendTime());
            }
            //设置快递公司
            if (orderDetailBean.getData().getShippingName().isEmpty()) {
                llExpressFirm.setVisibility(View.GONE);
            } else {
                llExpressFirm.setVisibility(View.VISIBLE);
                tvOrderInfoExpressFirm.setText("快递公司：" + orderDetailBean.getData().getShippingName());
            }
            //设置快递单号
            if (orderDetailBean.getData().getShippingNo().isEmpty()) {
                llExpress.setVisibility(View.GONE);
            } else {
                llExpress.setVisibility(View.VISIBLE);
                // The shipping number is stored only in this branch, so the copy button can only
                // be reached with a non-null value, because its row is hidden otherwise.
                ordrshippingNo = orderDetailBean.getData().getShippingNo();
                tvOrderInfoExpressNumber.setText("快递单号：" + orderDetailBean.getData().getShippingNo());
            }
            tvCartSellername.setText(orderDetailBean.getData().getSellerName());
            // The response's lines are appended one by one into the list the adapter already
            // holds.
            for (int i = 0; i < orderDetailBean.getData().getOrderDetailList().size(); i++) {
                dataList.add(orderDetailBean.getData().getOrderDetailList().get(i));
            }

            // The first row's refund status is logged only when the order detail list has at least
            // one row.
            if (!orderDetailBean.getData().getOrderDetailList().isEmpty()) {
                LogUtils.d(orderDetailBean.getData().getPayType() + "售后订单==" + orderDetailBean.getData().getOrderDetailList().get(0).getRefundStatus());
            }
            // The loop stops at the first line whose refund status is above zero, leaving true.
            // Lines before it reset the flag to false. An empty list leaves the flag at its
            // previous value.
            for (int i = 0; i < orderDetailBean.getData().getOrderDetailList().size(); i++) {

                if (orderDetailBean.getData().getOrderDetailList().get(i).getRefundStatus() > 0) {
                    isShouhou = true;
                    break;
                } else {
                    isShouhou = false;
                }
            }
            // The after-sales row ends hidden in both branches, whatever the pay status and
            // isShouhou are.
            if (orderDetailBean.getData().getPayStatus() == 1 && isShouhou) {
                llOrderShouhou.setVisibility(View.GONE);
            } else {
                llOrderShouhou.setVisibility(View.GONE);
            }
            // Called only after all rows are appended, so the list redraws once with the full
            // order.
            orderadapter.notifyDataSetChanged();
            // Keeping the first line's detail is what enables the customer-service click; an order
            // with no lines leaves it null.
            if (!orderDetailBean.getData().getOrderDetailList().isEmpty()) {
                orderDetail = orderDetailBean.getData().getOrderDetailList().get(0).getOrderDetail();
            }

        } else {
            // Data was null, so the loading container is hidden and the server message becomes the
            // empty-view text.
            LogUtils.d("走这里~~");
            llLoadingData.setVisibility(View.GONE);
            showEmptyView(orderDetailBean.getMsg());
        }

    }

    /**
     * The response data is parsed as an integer count. A count above zero opens the after-sales
     * screen with the order number under "ORDERNO"; zero or less shows a toast that this order
     * cannot be refunded.
     */
    @Override
    public void getOrderInfoRefundLogCount(ShareCodeBean shareCodeBean) {
        //售后接口
        if (Integer.parseInt(shareCodeBean.getData()) > 0) {
            startActivity(new Intent(this, ReFundsalesAcvtivity.class).putExtra("ORDERNO", orderInfoNo));
        } else {
            ToastUtils.show("当前订单不可以退款");
        }

    }

    /**
     * Every error reported to this view is handled as an expired login. The in-memory flag and the
     * stored "ISLOGIN" value are both cleared before the empty view and a re-login popup are
     * shown.
     */
    @Override
    public void onError(String msg) {
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showEmptyView();
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after the base onCreate returns; the @BindView fields stay null
        // until this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_order_kefu, R.id.ll_order_shouhou, R.id.tv_copy, R.id.tv_copy_express_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_order_kefu:
                // Only acts once an order with at least one line has loaded. The goods name, image
                // and quantity come from the first line, and the order number from the intent.
                if (orderDetail != null) {
                    String tmpOrderNumber = orderInfoNo;
                    String tmpTitle = orderDetail.getGoodsName();
                    String tmptmporderThumbUrl = orderDetail.getGoodsImg();//商品的第一个图片
                    // The stored creation time is turned into a timestamp string for the
                    // customer-service page, for example the time shown as the order's creation
                    // time in the timeline row.
                    String tmpOrderTime = TimeUtils.getStringTimestamp(getCreateTime).toString();
                    LogUtils.d("data" + tmpOrderTime);
                    String tmpOrderPrice = Utils.formatZeroNumber(orderActualPrice);//订单价格
                    String tmponrdernum = orderDetail.getGoodsNum() + "";//购买数量
                    Intent intent = new Intent(OrderInfoActivity.this, KeFuWebViewActivity.class);
                    // The extras carry the order summary: number, goods name, quantity, first
                    // image, creation time and formatted price, under the keys the
                    // customer-service screen reads.
                    intent.putExtra("kefuStatu", 102);
                    intent.putExtra("orderUrl", "https://kefu.example/s/KEFU_ID");
                    intent.putExtra("tmptype", "order");
                    intent.putExtra("tmporderid", tmpOrderNumber);//订单号
                    intent.putExtra("tmpTitle", tmpTitle);//商品名称
                    intent.putExtra("tmpordernum", tmponrdernum);//商品数量
                    intent.putExtra("tmporderThumb", tmptmporderThumbUrl);//商品第一张图
                    intent.putExtra("tmpordertime", tmpOrderTime);//订单生成的时间
                    intent.putExtra("tmporderprice", tmpOrderPrice);//订单价格
                    startActivity(intent);
                }

                break;
            case R.id.tv_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = BaseApplication.getClipboardManager();
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("text", orderInfoNo);
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                // What goes on the clipboard is the order number from the launching intent, not
                // the order number text shown from the response.
                ToastUtils.show("复制成功");
                // Reads the clipboard back through ClipboardUtil only to log what was copied.
                LogUtils.d("dddd" + ClipboardUtil.getText(context, orderInfoNo));

                break;
            case R.id.tv_copy_express_number:
                //获取剪贴板管理器：
                ClipboardManager ordrshippingNocm = BaseApplication.getClipboardManager();
// 创建普通字符型ClipData
                ClipData ordrshippingNoData = ClipData.newPlainText("text", ordrshippingNo);
// 将ClipData内容放到系统剪贴板里。
                ordrshippingNocm.setPrimaryClip(ordrshippingNoData);
                // Copies the stored shipping number; the toast confirms the copy to the user.
                ToastUtils.show("复制成功");
                LogUtils.d("文本内容22222" + ClipboardUtil.getText(context, ordrshippingNo));
                break;

        }
    }


    /**
     * Left empty because this screen does not react to this contract callback.
     */
    @Override
    public void getOrderSupplyTypeChoose(ExitLoginBean exitLoginBean) {

    }

    /**
     * Left empty because this screen does not react to this contract callback.
     */
    @Override
    public void getClPayment(RedBaoBean redBaoBean) {

    }
}
