/*
 * Shows the detail screen of one supply-chain order. The order number arrives in the launching
 * intent. Each onResume clears the item list and asks the presenter for a payment name; its
 * getClPayment callback then requests the order itself. The getOrderInfo callback fills every
 * section in one pass, choosing between an account-order layout (order form 7) with supply
 * progress or a pickup countdown and an address layout with a text status, then appends the order
 * items to the adapter's list. Click handlers copy numbers and open pickup, settlement, service
 * and goods screens from fields that getOrderInfo saves, so those actions need the order loaded
 * first.
 */
package com.ralmelor.android.supplychain.orderInfo;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseApplication;
import com.ralmelor.android.common.base.BaseFullScreenActivity;
import com.ralmelor.android.common.utils.BigDecimalUtil;
import com.ralmelor.android.common.utils.ClipboardUtil;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.RefundCountDownTimerUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.StatusBarUtil;
import com.ralmelor.android.common.utils.TimeUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.orderinfo.bean.OrderDetailBean;
import com.ralmelor.android.orderinfo.mvp.contract.PayorderInfoContract;
import com.ralmelor.android.orderinfo.mvp.presenter.PayorderInfoPresenter;
import com.ralmelor.android.pay.KeFuWebViewActivity;
import com.ralmelor.android.refundsales.ReFundsalesAcvtivity;
import com.ralmelor.android.supplychain.info.HomeInfoActivity;
import com.ralmelor.android.supplychain.orderInfo.record.SettleRecordActivity;
import com.ralmelor.android.supplychain.pickupgoods.PickupGoodsActivity;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.ShareCodeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: the presenter answers through getClPayment, getOrderInfo,
 * getOrderInfoRefundLogCount, onEmpty and onError, and the activity drives the next request from
 * the first callback.
 */
public class SupplyOrderInfoActivity extends BaseFullScreenActivity<PayorderInfoPresenter> implements PayorderInfoContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_header)
    FrameLayout ivHeader;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_check_address)
    TextView tvCheckAddress;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_supply_title)
    TextView tvSupplyTitle;
    @BindView(R.id.tv_order_info_time)
    TextView tvOrderInfoTime;
    @BindView(R.id.tv_order_info_number)
    TextView tvOrderInfoNumber;
    @BindView(R.id.tv_order_info_paytime)
    TextView tvOrderInfoPaytime;
    @BindView(R.id.tv_order_info_finish_time)
    TextView tvOrderInfoFinishTime;
    @BindView(R.id.tv_order_info_express_number)
    TextView tvOrderInfoExpressNumber;
    @BindView(R.id.tv_order_info_way)
    TextView tvOrderInfoWay;
    @BindView(R.id.tv_order_info_money)
    TextView tvOrderInfoMoney;
    @BindView(R.id.tv_order_info_youhui_money)
    TextView tvOrderInfoYouhuiMoney;
    @BindView(R.id.tv_order_info_logisticsFee)
    TextView tvOrderInfoLogisticsFee;
    @BindView(R.id.tv_order_info_give_hmbc)
    TextView tvOrderInfoGiveHmbc;
    @BindView(R.id.tv_order_info_give_reddou)
    TextView tvOrderInfoGiveReddou;
    @BindView(R.id.tv_order_info_actual_price)
    TextView tvOrderInfoActualPrice;
    @BindView(R.id.tv_pay_text)
    TextView tvPayText;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.rv_pay_info)
    RecyclerView rvPayInfo;
    @BindView(R.id.ll_order_shouhou)
    LinearLayout llOrderShouhou;
    @BindView(R.id.tv_peisong_mothed)
    TextView tvPeisongMothed;
    @BindView(R.id.tv_order_remarks_edit)
    TextView tvOrderRemarksEdit;
    @BindView(R.id.tv_cart_sellername)
    TextView tvCartSellername;
    @BindView(R.id.ll_order_kefu)
    LinearLayout llOrderKefu;
    @BindView(R.id.tv_supply_status)
    TextView tvSupplyStatus;
    @BindView(R.id.tv_detail_presale)
    TextView tvDetailPresale;
    @BindView(R.id.tv_handle_time)
    TextView tvHandleTime;
    @BindView(R.id.tv_supply_cangku)
    TextView tvSupplyCangku;
    @BindView(R.id.tv_shengyu)
    TextView tvShengyu;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progreess_finish)
    TextView tvProgreessFinish;
    @BindView(R.id.iv_order_phone)
    ImageView ivOrderPhone;
    @BindView(R.id.ll_name_phone)
    LinearLayout llNamePhone;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.ll_order_number)
    RelativeLayout llOrderNumber;
    @BindView(R.id.ll_xiadan_time)
    RelativeLayout llXiadanTime;
    @BindView(R.id.ll_pay_time)
    RelativeLayout llPayTime;
    @BindView(R.id.ll_finish_time)
    RelativeLayout llFinishTime;
    @BindView(R.id.ll_consignment_time)
    RelativeLayout llConsignmentTime;
    @BindView(R.id.ll_delivery_time)
    RelativeLayout llDeliveryTime;
    @BindView(R.id.ll_express_firm)
    RelativeLayout llExpressFirm;
    @BindView(R.id.ll_express)
    RelativeLayout llExpress;
    @BindView(R.id.tv_pay_goods_status)
    TextView tvPayGoodsStatus;
    @BindView(R.id.ll_wait_goods_pay)
    LinearLayout llWaitGoodsPay;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.tv_order_info_express_firm)
    TextView tvOrderInfoExpressFirm;
    @BindView(R.id.iv_change_supplubg)
    ImageView ivChangeSupplubg;
    @BindView(R.id.tv_supply_house)
    TextView tvSupplyHouse;
    @BindView(R.id.ll_jiesuan)
    LinearLayout llJiesuan;
    /**
     * Read from SPUtils in initView1 and sent with every order request in getClPayment.
     */
    String accessToken;
    @BindView(R.id.tv_settle_records)
    TextView tvSettleRecords;
    @BindView(R.id.iv_cart_seller)
    ImageView ivCartSeller;
    @BindView(R.id.ll_tihuo_card)
    LinearLayout llTihuoCard;
    @BindView(R.id.tv_order_info_delivery_time)
    TextView tvOrderInfoDeliveryTime;
    @BindView(R.id.rl_startup_money)
    RelativeLayout rlStartupMoney;
    @BindView(R.id.tv_startup_money)
    TextView tvStartupMoney;
    @BindView(R.id.rl_youhui_money)
    RelativeLayout rlYouhuiMoney;
    @BindView(R.id.rl_song_hmbc)
    RelativeLayout rlSongHmbc;
    @BindView(R.id.tv_order_info_consignment_time)
    TextView tvOrderInfoConsignmentTime;
    @BindView(R.id.tv_tihuo_cangku)
    TextView tvTihuoCangku;
    @BindView(R.id.tv_tihuo)
    TextView tvTihuo;
    @BindView(R.id.iv_address_status)
    ImageView ivAddressStatus;
    @BindView(R.id.tv_address_status)
    TextView tvAddressStatus;
    @BindView(R.id.tv_copy_express_number)
    TextView tvCopyExpressNumber;
    @BindView(R.id.tv_tihuo_handler_time)
    TextView tvTihuoHandlerTime;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.rl_address_status)
    RelativeLayout rlAddressStatus;
    @BindView(R.id.ll_account_order)
    LinearLayout llAccountOrder;
    @BindView(R.id.rl_order_address)
    RelativeLayout rlOrderAddress;
    @BindView(R.id.tv_yuncang_vlaue)
    TextView tvYuncangVlaue;
    @BindView(R.id.rl_yuncang_vlaue)
    RelativeLayout rlYuncangVlaue;
    @BindView(R.id.tv_tihuo_text)
    TextView tvTihuoText;
    /**
     * Base translation of the header; with 0 the header moves up by exactly the clamped scroll
     * distance.
     */
    private int mOffset = 0;
    /**
     * Scroll distance clamped to the 80 dp fade band; it sets both the toolbar alpha and the
     * header offset.
     */
    private int mScrollY = 0;
    /**
     * Order number from the intent extra "orderinfoNo"; it is used for the order request, copying,
     * settlement records, refund and customer service. It does not come from the server response.
     */
    String orderInfoNo;
    /**
     * Assigned only when the response has a non-empty shipping number, so the copy button copies
     * null until then.
     */
    String ordrshippingNo;
    /**
     * Creation time saved for the customer-service message, where it is turned into a timestamp.
     */
    String getCreateTime;
    private SupplyOrderInfoAdapter orderadapter;
    /**
     * The list handed to the adapter. onResume clears it and getOrderInfo appends to it before
     * notifyDataSetChanged, so one resume shows one copy of the items.
     */
    private List<OrderDetailBean.Data.OrderDetailList> dataList = new ArrayList<>();
    /**
     * Whole response kept so the pickup screen can receive it as a Serializable extra.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * True once any order item has a refund status above 0; if the item list is empty it keeps its
     * previous value.
     */
    private boolean isShouhou;
    /**
     * Single pickup countdown. It is replaced in setCountdownTime and cancelled in onDestroy, so
     * at most one timer writes into the handler-time view.
     */
    private RefundCountDownTimerUtils cdt;
    /**
     * Raw order price kept for the customer-service message, formatted only when sent.
     */
    private String orderActualPrice;
    /**
     * Filled by getClPayment before the order is requested, so it is already set when pay type 6
     * is shown.
     */
    String clMemberName;
    /**
     * First item's detail, set at the end of getOrderInfo. The customer-service click does nothing
     * while it is null.
     */
    private OrderDetailBean.Data.OrderDetailList.OrderDetail orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must run first so ButterKnife binds views on a created window.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_order_info);
        // Binding must happen before any @BindView field is used, including the scroll and toolbar
        // setup below.
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this, R.color.white);
        // Adds status-bar padding to the toolbar, because the immersive status bar lets content
        // draw beneath it.
        StatusBarUtil.setPaddingSmart(this, toolbar);
        // Installs the scroll listener and starts the toolbar fully transparent.
        initScroolview();
        initView1();
    }

    protected void initView1() {
        // The presenter is created and attached here, before onResume, which runs after onCreate
        // and uses mPresenter at once.
        mPresenter = new PayorderInfoPresenter();
        mPresenter.attachView(this);
        // A missing extra leaves orderInfoNo null, and that null is then sent with the order
        // request.
        orderInfoNo = getIntent().getStringExtra("orderinfoNo");
        accessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        initAdapter();
        // Resets the shared "SupplyType" preference to 0 each time this screen is created.
        SPUtils.setInt("SupplyType", 0);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        // Clearing here keeps the items from doubling, because each resume loads the order again
        // and appends the items anew.
        dataList.clear();
        // Only the first of two chained requests; getClPayment issues the order request when this
        // one returns.
        mPresenter.getClPayment("orange.membership.payment");
    }

    @Override
    protected void onDestroy() {
        // The countdown would otherwise keep ticking into the view after the activity is gone.
        if (cdt != null) {
            cdt.cancel();
        }
        super.onDestroy();
    }

    private void initAdapter() {
        // The adapter receives dataList itself, which getOrderInfo later fills.
        orderadapter = new SupplyOrderInfoAdapter(this, R.layout.item_comfirm_carts_bean_supply, dataList);
        rvPayInfo.setLayoutManager(new LinearLayoutManager(this));
        rvPayInfo.setAdapter(orderadapter);
        orderadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                intent = new Intent(context, HomeInfoActivity.class);
                // Item positions match dataList, so getItem(position) is the tapped order item;
                // its category id and goods id open that goods' detail screen.
                intent.putExtra("categoryId", ((OrderDetailBean.Data.OrderDetailList) orderadapter.getItem(position)).getOrderDetail().getCategoryId());
                intent.putExtra("id", ((OrderDetailBean.Data.OrderDetailList) orderadapter.getItem(position)).getGoodsId());
                context.startActivity(intent);


            }
        });
    }

    @Override
    public void onEmpty(Object body) {
        super.onEmpty(body);
        // An empty answer hides the content container and closes the screen, so the user never
        // sees a blank order.
        llLoadingData.setVisibility(View.GONE);
        finish();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getOrderInfo(OrderDetailBean data) {
        // A response with no data only hides the content container, and the screen stays open
        // showing nothing.
        if (data.getData() != null) {
            LogUtils.d("走这里显示了~~");
            orderDetailBean = data;

            getCreateTime = data.getData().getCreateTime();

            // The content container stays hidden until a response with data arrives.
            llLoadingData.setVisibility(View.VISIBLE);
            OrderDetailBean.Data.OrderUserAddr address = data.getData().getOrderUserAddr();
            if (TextUtils.isEmpty(data.getData().getSellerRemark())) {
                // Shows "no remarks" when the seller remark is null or empty.
                tvOrderRemarksEdit.setText("无备注");
            } else {
                tvOrderRemarksEdit.setText(data.getData().getSellerRemark());
            }
            tvSupplyCangku.setText(data.getData().getSupplyWarehouse());
            //百分比=供货数量/货物数量
            String progress = Utils.formatZeroNumberPoint(BigDecimalUtil.mul(BigDecimalUtil.divdown(String.valueOf(data.getData().getSupplyNum()), String.valueOf(data.getData().getGoodsNum()), 2), "100"));
            // The formatted progress must be an integer string here, since Integer.parseInt throws
            // NumberFormatException on something like "42.5".
            int progressData = Integer.parseInt(progress);
            LogUtils.d("progress=" + progressData);
            // Remaining count, for example 10 goods with 4 supplied shows "(剩余6)".
            int number = data.getData().getGoodsNum() - data.getData().getSupplyNum();
            tvShengyu.setText("(剩余" + number + ")");
            // Order form 7 is the account-order layout, with no address and a progress or pickup
            // header. Every other form uses the address layout in the else branch.
            if (data.getData().getOrderForm() == 7) {
                rlOrderAddress.setVisibility(View.GONE);
                rlAddressStatus.setVisibility(View.GONE);
                llAccountOrder.setVisibility(View.VISIBLE);
                // Cloud-warehouse funds deducted from this order appear with a minus sign; the
                // address branch shows given funds with a plus sign.
                if (data.getData().getDeductCloudWarehouseFund() > 0) {
                    rlYuncangVlaue.setVisibility(View.VISIBLE);
                    tvYuncangVlaue.setText("-" + Utils.doubleTrans2(data.getData().getDeductCloudWarehouseFund()));
                } else {
                    rlYuncangVlaue.setVisibility(View.GONE);
                }
                //0,待付款;1,待发货和供货中;4,已完成
                if (data.getData().getOrderStatus() == 1) {
                    //供货类型（0供货;1预售;2提货申请审核中）
                    if (data.getData().getSupplyType() == 0) {
                        // Regular supply in progress: shows the progress bar and the settle
                        // section instead of the pickup card.
                        setOrderAccount(progressData, "供货中", data.getData().getSupplyNum());
                    } else if (data.getData().getSupplyType() == 1) {
                        // The strings "-1" and "0" mark a pickup with no deadline: the card shows
                        // the warehouse and a prompt, with no countdown.
                        if (data.getData().getHandleDateTime().equals("-1") || data.getData().getHandleDateTime().equals("0")) {
                            //自提
                            llTihuoCard.setVisibility(View.VISIBLE);
                            tvTihuoCangku.setText(data.getData().getSupplyWarehouse());
                            tvTihuoText.setVisibility(View.GONE);
                            tvDetailPresale.setText("自提");
                            tvDetailPresale.setVisibility(View.GONE);
                            setOrderStatus("点击申请提货，获取仓库地址", "待提货", R.drawable.order_waitgoods);
                        } else {
                            //预售，带倒计时
                            tvDetailPresale.setVisibility(View.VISIBLE);
                            tvDetailPresale.setText("预售");
                            llTihuoCard.setVisibility(View.VISIBLE);
                            tvTihuoCangku.setText(data.getData().getSupplyWarehouse());
                            tvTihuoHandlerTime.setVisibility(View.VISIBLE);
                            // The handle time is read as a millisecond count for the countdown,
                            // while the header hint below shows the server's formatted string.
                            setCountdownTime(data);
                            tvTihuoText.setVisibility(View.VISIBLE);
                            setOrderStatus(data.getData().getHandleDateTimeStr(), "待提货", R.drawable.order_waitgoods);
                        }
                    } else if (data.getData().getSupplyType() == 2) {
                        tvTihuoText.setVisibility(View.GONE);
                        ivChangeSupplubg.setVisibility(View.VISIBLE);
                        // Pickup request under review: the status text comes from resources and
                        // the pickup card's visibility is left as the layout set it.
                        setOrderStatus("提货申请已提交，供应链仓正在审核", getResources().getString(R.string.supply_order_status2), R.drawable.order_waitgoods);
                    }

                } else if (data.getData().getOrderStatus() == 4) {
                    llTihuoCard.setVisibility(View.GONE);
                    // A completed order reuses the progress layout with a finished label and drops
                    // the remaining count.
                    setOrderAccount(progressData, "供货完成", data.getData().getSupplyNum());
                    tvShengyu.setVisibility(View.GONE);
                } else {
                    // Any account-order status other than 0, 1 or 4 changes no header views.
                    if (data.getData().getOrderStatus() == 0) {
                        llTihuoCard.setVisibility(View.GONE);
                        setOrderStatus("请在5分钟内完成支付", "待付款", R.drawable.order_form_payment);
                    }
                }
            } else {
                rlOrderAddress.setVisibility(View.VISIBLE);
                rlAddressStatus.setVisibility(View.VISIBLE);
                llAccountOrder.setVisibility(View.GONE);
                if (data.getData().getGiveCloudWarehouseFund() > 0) {
                    rlYuncangVlaue.setVisibility(View.VISIBLE);
                    tvYuncangVlaue.setText("+" + Utils.doubleTrans2(data.getData().getGiveCloudWarehouseFund()));
                } else {
                    rlYuncangVlaue.setVisibility(View.GONE);
                }
                //收货地址
                if (address != null) {
                    tvOrderName.setText(address.getConsignee());
                    // The phone number is shown through Utils.getStarMobile.
                    tvOrderPhone.setText(Utils.getStarMobile(address.getMobile()));
                    // The address line joins province, city, district and street, each separated
                    // by one space.
                    tvOrderAddress.setText(address.getProvince() + " " + address.getCity() + " " + address.getDistrict() + " " + address.getAddress());
                }
                int supplyStatus = data.getData().getOrderStatus();
//            0:待付款
//            1:待发货
//            2:待收货
//            3:待评价
//            4.已完成
//            -2:售后申请
//            -3:已退款
                switch (supplyStatus) {
                    case 0:
                        tvAddressStatus.setText("待付款");
                        break;
                    case 1:
                        // Order type 5 uses the startup status: 0 waiting to ship, 2 recycling, 3
                        // recycled, any other value paid. For example, startup status 2 shows
                        // "回收中".
                        if (data.getData().getOrderType() == 5) {
                            if (data.getData().getStartupStatus() == 0) {
                                tvAddressStatus.setText("待发货");
                            } else if (data.getData().getStartupStatus() == 2) {
                                tvAddressStatus.setText("回收中");
                            } else if (data.getData().getStartupStatus() == 3) {
                                tvAddressStatus.setText("已回收");
                            } else {
                                tvAddressStatus.setText("已付款");
                            }
                        } else {
                            tvAddressStatus.setText("待发货");
                        }

                        break;
                    case 2:
                        tvAddressStatus.setText("待收货");
                        break;
                    case 3:
                        tvAddressStatus.setText("待评价");
                        break;
                    case 4:
                        tvAddressStatus.setText("已完成");
                        break;
                    case -2:
                        tvAddressStatus.setText("售后申请");
                        break;
                    case -3:
                        tvAddressStatus.setText("已退款");
                        break;
                }
            }
            //物流方式
            if (data.getData().getLogisticsType() == 3) {
                tvPeisongMothed.setText("供应链仓自提");
            } else {
                tvPeisongMothed.setText(getResources().getString(R.string.order_delivery_method));
            }
            //优惠券减免的金额
            tvOrderInfoYouhuiMoney.setText("¥" + Utils.formatZeroNumber(data.getData().getCouponMoney()));
            // Only the exact string "0.0" hides the startup-fund row; any other text, including
            // "0", shows it with a leading minus.
            if (!data.getData().getStartupFund().equals("0.0")) {
                rlStartupMoney.setVisibility(View.VISIBLE);
                tvStartupMoney.setText(Utils.formatZeroNumber("-" + data.getData().getStartupFund()));
            } else {
                rlStartupMoney.setVisibility(View.GONE);
            }
            //当赠送获取红萌伴儿，才显示
            if (data.getData().getGiveHmbc() > 0) {
                rlSongHmbc.setVisibility(View.VISIBLE);
                tvOrderInfoGiveHmbc.setText("" + data.getData().getGiveHmbc());
            } else {
                rlSongHmbc.setVisibility(View.GONE);
            }
            tvOrderInfoGiveReddou.setText("" + data.getData().getGiveBeans());
            //运费
            tvOrderInfoLogisticsFee.setText("¥" + Utils.formatZeroNumber(data.getData().getLogisticsFee()));
            //付款方式
            if (data.getData().getPayType() == 1) {
                tvOrderInfoWay.setText("支付宝支付");
            } else if (data.getData().getPayType() == 2) {
                tvOrderInfoWay.setText("微信支付");
            } else if (data.getData().getPayType() == 3) {
                tvOrderInfoWay.setText("金豆兑换");
            } else if (data.getData().getPayType() == 5) {
                tvOrderInfoWay.setText("快捷支付");
            } else if (data.getData().getPayType() == 4) {
                tvOrderInfoWay.setText("积分支付");
            } else if (data.getData().getPayType() == 0) {
                tvOrderInfoWay.setText("待付款");
            } else if (data.getData().getPayType() == 6) {
                if (!TextUtils.isEmpty(clMemberName)) {
                    tvOrderInfoWay.setText(clMemberName);
                }
            }
            //ordertype 2按积分显示，其余按金额显示
            orderActualPrice = data.getData().getOrderPrice();
            int orderType = data.getData().getOrderType();
            // Only order type 2 appends the points suffix to both prices; type 1 and all other
            // types show plain currency.
            switch (orderType) {
                case 1:
                    tvOrderInfoMoney.setText("¥" + Utils.formatZeroNumber(data.getData().getGoodsPrice()));
                    tvOrderInfoActualPrice.setText("¥" + Utils.formatZeroNumber(data.getData().getOrderPrice()));
                    break;
                case 2:
                    tvOrderInfoMoney.setText("¥" + Utils.formatZeroNumber(data.getData().getGoodsPrice()) + "积分");
                    tvOrderInfoActualPrice.setText("¥" + Utils.formatZeroNumber(data.getData().getOrderPrice()) + "积分");
                    break;
                default:
                    tvOrderInfoMoney.setText("¥" + Utils.formatZeroNumber(data.getData().getGoodsPrice()));
                    tvOrderInfoActualPrice.setText("¥" + Utils.formatZeroNumber(data.getData().getOrderPrice()));
                    break;
            }
            //订单编号
            if (data.getData().getOrderNo().isEmpty()) {
                llOrderNumber.setVisibility(View.GONE);
            } else {
                llOrderNumber.setVisibility(View.VISIBLE);
                tvOrderInfoNumber.setText("" + data.getData().getOrderNo());
            }
            //下单时间
            if (data.getData().getCreateTime().isEmpty()) {
                llXiadanTime.setVisibility(View.GONE);
            } else {
                llXiadanTime.setVisibility(View.VISIBLE);
                tvOrderInfoTime.setText("" + data.getData().getCreateTime());
            }
            //付款时间
            if (data.getData().getPayTime().isEmpty()) {
                llPayTime.setVisibility(View.GONE);
            } else {
                llPayTime.setVisibility(View.VISIBLE);
                tvOrderInfoPaytime.setText("" + data.getData().getPayTime());

            }
            //供货时间
            if (data.getData().getConsignmentTime().isEmpty()) {
                llConsignmentTime.setVisibility(View.GONE);
            } else {
                llConsignmentTime.setVisibility(View.VISIBLE);
                tvOrderInfoConsignmentTime.setText("" + data.getData().getConsignmentTime());
            }
            //完成时间
            if (data.getData().getFinishTime().isEmpty()) {
                llFinishTime.setVisibility(View.GONE);
            } else {
                llFinishTime.setVisibility(View.VISIBLE);
                tvOrderInfoFinishTime.setText("" + data.getData().getFinishTime());
            }
            //发货时间
            if (data.getData().getSendTime().isEmpty()) {
                llDeliveryTime.setVisibility(View.GONE);
            } else {
                llDeliveryTime.setVisibility(View.VISIBLE);
                tvOrderInfoDeliveryTime.setText("" + data.getData().getSendTime());
            }
            //快递公司
            if (data.getData().getShippingName().isEmpty()) {
                llExpressFirm.setVisibility(View.GONE);
            } else {
                llExpressFirm.setVisibility(View.VISIBLE);
                tvOrderInfoExpressFirm.setText("" + data.getData().getShippingName());
            }
            //快递单号
            if (data.getData().getShippingNo().isEmpty()) {
                llExpress.setVisibility(View.GONE);
            } else {
                llExpress.setVisibility(View.VISIBLE);
                ordrshippingNo = data.getData().getShippingNo();
                tvOrderInfoExpressNumber.setText("" + data.getData().getShippingNo());
            }
            //商家名称
            tvCartSellername.setText(data.getData().getSellerName());
            // Appends every detail to dataList; the list the adapter shows changes only after
            // notifyDataSetChanged below.
            for (int i = 0; i < data.getData().getOrderDetailList().size(); i++) {
                dataList.add(data.getData().getOrderDetailList().get(i));
            }
            // Reads the first detail, so the detail list must hold at least one entry here.
            LogUtils.d(data.getData().getPayType() + "售后订单==" + data.getData().getOrderDetailList().get(0).getRefundStatus());
            // Stops at the first refunded item, so one item with refund status above 0 is enough
            // to mark the order as after-sales.
            for (int i = 0; i < data.getData().getOrderDetailList().size(); i++) {
                if (data.getData().getOrderDetailList().get(i).getRefundStatus() > 0) {
                    isShouhou = true;
                    break;
                } else {
                    isShouhou = false;
                }
            }
            // The after-sales entry is hidden on both paths, whatever the pay status and refund
            // state.
            if (data.getData().getPayStatus() == 1 && isShouhou) {
                llOrderShouhou.setVisibility(View.GONE);
            } else {
                llOrderShouhou.setVisibility(View.GONE);
            }
            orderadapter.notifyDataSetChanged();
            // Saves the first item for the customer-service message; only this item's name, image
            // and count are sent.
            orderDetail = data.getData().getOrderDetailList().get(0).getOrderDetail();
        } else {
            LogUtils.d("走这里~~");
            llLoadingData.setVisibility(View.GONE);
        }

    }

    /**
     * 显示供货进度的状态
     */
    @SuppressLint("SetTextI18n")
    private void setOrderAccount(int progressData, String supplying, int supplyNum) {
        // Progress layout: hides the pickup card and the waiting header and shows the settle
        // section, progress bar and status label.
        llTihuoCard.setVisibility(View.GONE);
        llJiesuan.setVisibility(View.VISIBLE);
        llProgress.setVisibility(View.VISIBLE);
        llWaitGoodsPay.setVisibility(View.GONE);
        tvPayText.setText(supplying);
        tvSupplyStatus.setVisibility(View.VISIBLE);
        tvSupplyStatus.setText(supplying);
        ivChangeSupplubg.setBackground(getResources().getDrawable(R.drawable.order_form_settle_accounts));
        // Keeps a started order from reading 0%: progress 0 with 2 items supplied shows "已供货1%"
        // and a bar at 1, while 0 supplied really shows 0%.
        if (progressData < 1 && supplyNum > 0) {
            tvProgreessFinish.setText("已供货1%");
            progressBar.setProgress(1);
        } else {
            tvProgreessFinish.setText("已供货" + progressData + "%");
            progressBar.setProgress(progressData);
        }

    }

    private void setCountdownTime(OrderDetailBean data) {
        // An empty handle time starts no timer and leaves any earlier one running.
        if (!TextUtils.isEmpty(data.getData().getHandleDateTime())) {
            try {
                // The timer ticks every 1000 ms into tvTihuoHandlerTime.
                if (cdt != null) {
                    cdt.cancel();
                }
                // A non-numeric handle time makes Long.parseLong throw, and the empty catch below
                // swallows it, so no countdown starts.
                cdt = new RefundCountDownTimerUtils(tvTihuoHandlerTime, Long.parseLong(data.getData().getHandleDateTime()), 1000);
                cdt.start();
            } catch (Exception e) {

            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void setOrderStatus(String hint, String goodsstatus, int supply_drawable) {
        // Waiting layout, the counterpart of setOrderAccount: hides settlement and progress and
        // shows the hint, the status word and the status background.
        llJiesuan.setVisibility(View.GONE);
        llProgress.setVisibility(View.GONE);
        tvPayText.setVisibility(View.VISIBLE);
        tvPayText.setText(hint);
        tvSupplyStatus.setVisibility(View.GONE);
        llWaitGoodsPay.setVisibility(View.VISIBLE);
        tvPayGoodsStatus.setText(goodsstatus);
        ivChangeSupplubg.setBackground(getResources().getDrawable(supply_drawable));

    }

    @Override
    public void getOrderInfoRefundLogCount(ShareCodeBean data) {
        // The server count arrives as a string. Above 0 it opens the refund screen for this order;
        // otherwise only a toast appears, and non-numeric text makes parseInt throw.
        if (Integer.parseInt(data.getData()) > 0) {
            startActivity(new Intent(this, ReFundsalesAcvtivity.class).putExtra("ORDERNO", orderInfoNo));
        } else {
            ToastUtils.show("当前订单不可以退款");
        }
    }

    @Override
    public void getClPayment(RedBaoBean data) {
        // Stored before the order request so getOrderInfo can label pay type 6 with it.
        clMemberName = data.getData();
        // Second step of the load chain started in onResume; its answer arrives in getOrderInfo or
        // onEmpty.
        mPresenter.getOrderInfo(accessToken, orderInfoNo);
    }

    @Override
    public void getOrderSupplyTypeChoose(ExitLoginBean data) {

    }

    @Override
    public void onError(String msg) {
        // Every presenter error is handled as an expired login: the in-memory and saved login
        // flags are cleared and a re-login prompt appears.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    private void initScroolview() {
        //随滚动距离渐变标题栏背景透明度
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int lastScrollY = 0;
            // Height of the fade band, 80 dp converted to pixels for this screen's density.
            int h = DensityUtil.dip2px(context, 80);
            // White with its alpha byte masked off, so the alpha computed on scroll can be ORed
            // into the top byte.
            int color = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Updates run while the previous or current position is inside the header band.
                // Past it, the toolbar keeps its last (opaque) state. Scrolling back into the
                // band resumes the fade.
                if (lastScrollY < h || scrollY < h) {
                    // Clamps the position to the band, so a fast fling past h still ends fully
                    // opaque.
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    // Alpha grows linearly with scroll: with h = 240 px and scroll 120 the alpha
                    // is 255 * 120 / 240 = 127, giving 0x7FFFFFFF, half-transparent white.
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    // Moves the header up by the scrolled distance, up to the band height.
                    ivHeader.setTranslationY(mOffset - mScrollY);

                }
                // The title text is transparent only at the very top; any scroll makes it dark and
                // sets the title text.
                if (scrollY == 0) {
                    tvSupplyTitle.setTextColor(getResources().getColor(R.color.transparent));
                    ivBack.setBackgroundResource(R.drawable.ic_back_black_left);
                } else {
                    tvSupplyTitle.setTextColor(getResources().getColor(R.color.color_333333));
                    ivBack.setBackgroundResource(R.drawable.ic_back_black_left);
                    tvSupplyTitle.setText("订单详情");
                }
                // Remembered so a jump from inside the band to far below it still triggers one
                // last update at full opacity.
                lastScrollY = scrollY;
            }
        });
        // The toolbar starts fully transparent, matching scroll position 0, until the first scroll
        // event.
        toolbar.setBackgroundColor(0);
    }

    @OnClick({R.id.ll_back, R.id.tv_copy, R.id.ll_order_kefu, R.id.tv_settle_records, R.id.iv_address_status, R.id.tv_tihuo, R.id.tv_copy_express_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Listed in @OnClick, but a tap on this view has no effect.
            case R.id.iv_address_status:
                break;
            case R.id.tv_tihuo:
                Intent intent = new Intent(this, PickupGoodsActivity.class);
                Bundle bundle = new Bundle();
                // Passes the whole loaded response; before the order has loaded this is null.
                bundle.putSerializable("ORDERBEAN", orderDetailBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_settle_records:
                startActivity(new Intent(this, SettleRecordActivity.class).putExtra("ORDERNO", orderInfoNo));
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_copy:
                // Copies the order number from the intent rather than from the response.
                ClipData mClipData = ClipData.newPlainText("text", orderInfoNo);
                BaseApplication.getClipboardManager().setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
                LogUtils.d("dddd" + ClipboardUtil.getText(context, orderInfoNo));
                break;
            case R.id.tv_copy_express_number:
                // Copies the saved shipping number, which stays null when the response had none.
                ClipData mClipData2 = ClipData.newPlainText("text", ordrshippingNo);
                BaseApplication.getClipboardManager().setPrimaryClip(mClipData2);
                ToastUtils.show("复制成功");
                LogUtils.d("文本内容22222" + ClipboardUtil.getText(context, ordrshippingNo));
                break;

            case R.id.ll_order_kefu:
                // Nothing happens until getOrderInfo has stored the first item, so taps before the
                // order loads are ignored.
                if (orderDetail != null) {
                    String tmporderid = orderInfoNo;
                    String tmpTitle = orderDetail.getGoodsName(); //消息中商品的标题
                    String tmporderThumb = orderDetail.getGoodsImg(); //消息中商品的图片
                    // The saved creation time string is converted by TimeUtils into a timestamp
                    // for the message.
                    String data = TimeUtils.getStringTimestamp(getCreateTime).toString();   //消息中订单的时间
                    LogUtils.d("data" + data);
                    String tmporderprice = Utils.formatZeroNumber(orderActualPrice); //消息中订单的价格
                    String tmpordernum = orderDetail.getGoodsNum() + ""; //消息中订单的数量
                    Intent intent1 = new Intent(this, KeFuWebViewActivity.class);
                    // The extras below carry the order summary of id, title, count, image, time
                    // and price into the service web view.
                    intent1.putExtra("kefuStatu", 102);
                    intent1.putExtra("orderUrl", "https://kf.example/s/KEFU_CHANNEL_ID");
                    intent1.putExtra("tmptype", "order");
                    intent1.putExtra("tmporderid", tmporderid);
                    intent1.putExtra("tmpTitle", tmpTitle);
                    intent1.putExtra("tmpordernum", tmpordernum);
                    intent1.putExtra("tmporderThumb", tmporderThumb);
                    intent1.putExtra("tmpordertime", data);
                    intent1.putExtra("tmporderprice", tmporderprice);
                    startActivity(intent1);
                }
                break;

        }
    }

}
