/*
 * Runs a confirm-and-pay checkout screen. It reads a single item or a cart selection from the
 * launching Intent, asks the presenter for an order preview, and renders the address or warehouse,
 * coupons and price totals. It then submits the order and routes payment by the selected payType.
 * The presenter callbacks chain into each other: the first submit stores mOrderNumber and clears
 * isFristPay, so later taps skip submission and go straight to ctratePayOrder. Shared fields such
 * as addressId, conponId, goodsNum and payOrderNumber are read by setRequestParam and the
 * pay-request builders, so each popup that changes one of them requests a new preview. The
 * finished payment paths end in payIntentActivity, which opens the result screen and finishes this
 * one.
 */
package com.ralmelor.android.supplychain.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.alipay.sdk.app.PayTask;
import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.ralmelor.android.R;
import com.ralmelor.android.cart.bean.CartUpdateBean;
import com.ralmelor.android.common.base.BaseFullScreenActivity;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.secret.MD5;
import com.ralmelor.android.common.utils.KeyboardUtils;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ScreenUtils;
import com.ralmelor.android.common.utils.StatusBarUtil;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.common.utils.pwdnumber.PayBankPassDialog;
import com.ralmelor.android.common.utils.pwdnumber.PayBankPassView;
import com.ralmelor.android.common.utils.pwdnumber.PayPassDialog;
import com.ralmelor.android.common.utils.pwdnumber.PayPassView;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.index.offlinecenter.LineServiceListActivity;
import com.ralmelor.android.order.adapter.OrderCouponAdapter;
import com.ralmelor.android.order.adapter.PayBankAdapter;
import com.ralmelor.android.order.bean.BankPayBean;
import com.ralmelor.android.order.bean.ComfirmOrderBean;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.order.bean.SubmitPayBean;
import com.ralmelor.android.order.bean.SupplyWarehouseBean;
import com.ralmelor.android.order.mvp.contract.ComfirmOrderContract;
import com.ralmelor.android.order.mvp.presenter.ComfirmOrderPresenter;
import com.ralmelor.android.pay.PaywayUtils;
import com.ralmelor.android.pay.alipay.AuthResult;
import com.ralmelor.android.pay.alipay.PayResult;
import com.ralmelor.android.pay.bean.AlipayH5;
import com.ralmelor.android.pay.bean.UserMoneyDataBean;
import com.ralmelor.android.supplychain.bean.SupplyPageBean;
import com.ralmelor.android.supplychain.order.SupplyOrderActivity;
import com.ralmelor.android.supplychain.order.adapter.DialogSupplyAdapter;
import com.ralmelor.android.supplychain.payment.adapter.OrderAdapterSupply;
import com.ralmelor.android.supplychain.payment.adapter.OrderManagerSupply;
import com.ralmelor.android.supplychain.sueeuss.OrderPayInfoActivity;
import com.ralmelor.android.supplychain.web.SupplywebActivity;
import com.ralmelor.android.user.addcard.AddUnionCardActivity;
import com.ralmelor.android.user.address.AddressManagerActivity;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.changepwd.ChangePaypwdActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交支付的页面界面
 */

public class PaymentOrderActivity extends BaseFullScreenActivity<ComfirmOrderPresenter> implements ComfirmOrderContract.View {
    /**
     * Intent extra keys. initView1 reads most of these through string literals with the same text,
     * so renaming a constant changes only the callers that use the constant, not the lookups in
     * this class.
     */
    public static final String ADDRESSID = "addressId";
    public static final String CARTIDS = "cartIds";
    public static final String GIFTID = "giftId";
    public static final String GOODSFORM = "GOODSFORM";
    public static final String GOODSID = "goodsId";
    public static final String GOODSISLIMITTIME = "GOODSISLIMITTIME";
    public static final String GOODSNUM = "goodsNum";
    public static final String GOODSSKUID = "goodsSkuId";
    public static final String GOODSTYPE = "GOODSTYPE";
    public static final String ISCENTER = "isCenter";
    public static final String ISPORW = "isPorW";
    public static final String ISPRESALE = "ISPRESALE";
    public static final String PRESALEDAY = "PRESALEDAY";

    /**
     * ButterKnife-bound views; they are null until ButterKnife.bind runs in onCreate, so no helper
     * that touches them may run earlier.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_check_address)
    TextView tvCheckAddress;
    @BindView(R.id.rl_order_address)
    RelativeLayout rlOrderAddress;
    @BindView(R.id.rv_cart_item)
    RecyclerView rvCartItem;
    @BindView(R.id.tv_order_cart_sum)
    TextView tvOrderCartSum;
    @BindView(R.id.tv_cart_sellername)
    TextView tvCartSellername;
    @BindView(R.id.ll_cart_sum)
    LinearLayout llCartSum;
    @BindView(R.id.btn_cart_settleaccounts)
    Button btnCartSettleaccounts;
    @BindView(R.id.tv_cart_sum)
    TextView tvCartSum;
    @BindView(R.id.tv_cart_freight)
    TextView tvCartFreight;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.cb_wechat_must)
    CheckBox cbWechatMust;
    @BindView(R.id.cb_order_alipay)
    CheckBox cbOrderAlipay;
    @BindView(R.id.cb_order_union_pay)
    CheckBox cbOrderUnionPay;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_cart_seller)
    ImageView ivCartSeller;
    @BindView(R.id.ll_name_phone)
    LinearLayout llNamePhone;
    @BindView(R.id.rl_goldbean_pay)
    RelativeLayout rlGoldbeanPay;
    @BindView(R.id.cb_gold_must)
    CheckBox cbGoldMust;
    @BindView(R.id.tv_gold_money)
    TextView tvGoldMoney;
    @BindView(R.id.iv_order_goldbean)
    ImageView ivOrderGoldbean;
    @BindView(R.id.rl_wechat_pay)
    RelativeLayout rlWechatPay;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.iv_order_phone)
    ImageView ivOrderPhone;
    @BindView(R.id.iv_order_wechat)
    ImageView ivOrderWechat;
    @BindView(R.id.rl_union_pay)
    RelativeLayout rlUnionPay;
    @BindView(R.id.iv_order_union_pay)
    ImageView ivOrderUnionPay;
    @BindView(R.id.ll_order_pay)
    RelativeLayout llOrderPay;
    @BindView(R.id.ll_jindou_money)
    LinearLayout llJindouMoney;
    @BindView(R.id.iv_order_alipay)
    ImageView ivOrderAlipay;
    @BindView(R.id.rl_point_pay)
    RelativeLayout rlPointPay;
    @BindView(R.id.ll_pay_points)
    LinearLayout llPayPoints;
    @BindView(R.id.iv_point_pay)
    ImageView ivPointPay;
    @BindView(R.id.cb_point_must)
    CheckBox cbPointMust;
    @BindView(R.id.rl_coupon_list)
    RelativeLayout rlCouponList;
    @BindView(R.id.tv_order_coupon)
    TextView tvOrderCoupon;
    @BindView(R.id.tv_order_remarks_edit)
    TextView tvOrderRemarksEdit;
    @BindView(R.id.iv_header)
    FrameLayout ivHeader;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rl_clmember_pay)
    RelativeLayout rlClmemberPay;
    @BindView(R.id.iv_order_clmember_pay)
    ImageView ivOrderClmemberPay;
    @BindView(R.id.cb_order_clmember_pay)
    CheckBox cbOrderClmemberPay;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_yunfei)
    TextView tvOrderYunfei;
    @BindView(R.id.tv_order_youhui)
    TextView tvOrderYouhui;
    @BindView(R.id.tv_golded_balance)
    TextView tvGoldedBalance;
    @BindView(R.id.tv_clmember_balance)
    TextView tvClmemberBalance;
    @BindView(R.id.ll_supply)
    LinearLayout llSupply;
    @BindView(R.id.tv_cloudWarehouseFund)
    TextView tvCloudWarehouseFund;
    @BindView(R.id.ll_supply_cangku)
    LinearLayout llSupplyCangku;
    /**
     * Shown by getOrderComfirm only when the preview reports a positive given cloud-warehouse
     * fund; hidden otherwise.
     */
    @BindView(R.id.rl_yuncang_vlaue)//云仓值
            RelativeLayout rlYuncangVlaue;
    @BindView(R.id.rl_cangku)
    RelativeLayout rlCangku;
    @BindView(R.id.tv_supply_cangku)
    TextView tvSupplyCangku;
    @BindView(R.id.tv_yuncang_vlaue)
    TextView tvYuncangVlaue;
    @BindView(R.id.tv_supply_house)
    TextView tvSupplyHouse;
    @BindView(R.id.tv_peisong_mothed)
    TextView tvPeisongMothed;
    @BindView(R.id.tv_supply_weblink)
    TextView tvSupplyWeblink;
    @BindView(R.id.tv_supply_title)
    TextView tvSupplyTitle;
    /**
     * Agreement checkbox; the listener set in initView1 mirrors its state into issupplyHouse, and
     * submit for goodsform 7 is refused while that flag is false.
     */
    @BindView(R.id.cb_supply)
    CheckBox cbSupply;
    //服务中心
    @BindView(R.id.rl_service_center)
    RelativeLayout rlServiceCenter;
    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;
    @BindView(R.id.tv_order_servicecenter)
    TextView tvOrderServicecenter;
    @BindView(R.id.rl_startup_value)
    RelativeLayout rlStartupValue;
    @BindView(R.id.tv_view_startup)
    TextView tvViewStartup;
    @BindView(R.id.tv_view_startup1)
    TextView tvViewStartup1;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_comfirm)
    LinearLayout llComfirm;
    /**
     * Coupon id picked in CouponBottomPopup and reset to "" by its clear button; setRequestParam
     * sends "" for couponId when this is null or empty.
     */
    String conponId;//优惠卷
    /**
     * Remark editor, rebuilt on every showEditDialog call so it always starts from the current
     * label text.
     */
    BottomPopup bottomPopup;
    /**
     * Sent as addrId in every preview request. It is -1 for supply-chain goods (goodsform 7) until
     * SupplyPopup stores a warehouse record id here; otherwise onResume reloads it from the
     * "addressId" preference, which onDestroy resets to 0.
     */
    public int addressId;
    /**
     * Non-null only when launched with a cart selection; it makes setRequestParam send cartIds
     * instead of an orderItem, and makes cartUpdate call the cart-update endpoint instead of
     * rebuilding a single-item request.
     */
    List<String> cartIds;
    private OrderAdapterSupply adapter;
    /**
     * what-codes for mHandler; alipay posts SDK_PAY_FLAG with the SDK's result map, and the
     * handler also has a branch for SDK_AUTH_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Last remark text under 50 characters typed into BottomPopup; its emptiness decides whether
     * the editor's confirm button copies text into the remarks label.
     */
    String getEditcontent;
    /**
     * initView1 replaces this default with 4 for gifts and 3 otherwise, the pay-method clicks
     * change it afterwards, and it is sent as payType in pay requests and forwarded to the result
     * screen.
     */
    private int payType = 3;//支付类型  1：支付宝支付  2：微信支付,3：余额支付,4：积分支付,5:银联支付,6.牵手钱包
    private String ordergiftId, goodsId, goodsSkuId;
    private int goodsNum;
    /**
     * getIsporw is sent as isPorW in the preview request; both values come from Intent extras that
     * default to 0.
     */
    private int getIsporw, getIsCenter;
    private int getPresaleDay;
    private int getIspreSale;
    private int goodsType;//商品类型 1：普通商品  2：赠品  3：拼团商品  4：砍价商品 5：拍卖商品 6：定金抢购商品  101:O2O吃喝玩乐 102：话费 103:油卡
    /**
     * Holds the seller cart list that the adapter displays; getOrderComfirm replaces its list, and
     * cartUpdate records the edited cartId and quantity on it.
     */
    private OrderManagerSupply orderManager;
    /**
     * Forwarded as paySuccess to the result screen; each payment outcome sets it before calling
     * payIntentActivity.
     */
    private boolean isPaySuccess = true;
    /**
     * Taken from the latest preview; for goods other than supply-chain goods, submit is blocked by
     * isAddressAndCenter while it is null or lacks both address and consignee.
     */
    ComfirmOrderBean.Data.UserAddress userAddress;
    ComfirmOrderBean.Data.UserBindSellerInfo userBindSellerInfo;
    /**
     * Latest preview response; null until the first getOrderComfirm, and the coupon-row click
     * reads its coupon list.
     */
    ComfirmOrderBean beanDatas;
    public int goodsform;//商品形式 0：普通商品  1:O2O吃喝玩乐 2：话费 3：油卡 4：大转盘 5：优惠券 6：盲盒  7:供应链商品 8:线上商品',
    public int isLimittime;//是否为限时购，0或1
    /**
     * Both cloud-warehouse values are overwritten by each preview and passed to the result screen
     * in payIntentActivity.
     */
    private double getNeedCloudWarehouseFund;//需要抵扣的云仓值
    private double getGiveCloudWarehouseFund;//赠送的云仓值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and binding must come before the status-bar padding and the scroll listener,
        // because both use the bound toolbar and scrollView; initView1 runs last since it writes
        // to many bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_payment);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this, R.color.white);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        initScroolview();
        initView1();
    }

    /**
     * Reads the launch extras, switches the layout between the supply-chain and the address
     * variants, picks the default pay method and starts the user and wallet lookups; the order
     * preview itself is requested in onResume, which follows onCreate.
     */
    protected void initView1() {
        // The presenter is created here rather than by the base class, which is why onResume
        // checks it for null before requesting the preview.
        mPresenter = new ComfirmOrderPresenter();
        mPresenter.attachView(this);
        // A missing GOODSTYPE extra counts as 101, so only an explicit 2 selects the gift layout
        // and an explicit 6 sends isSale "1".
        goodsType = getIntent().getIntExtra("GOODSTYPE", 101);
        goodsform = getIntent().getIntExtra("GOODSFORM", 0);
        isLimittime = getIntent().getIntExtra("GOODSISLIMITTIME", 0);
        getIspreSale = getIntent().getIntExtra("ISPRESALE", 0);
        getPresaleDay = getIntent().getIntExtra("PRESALEDAY", 0);
        // Supply-chain goods pick a warehouse instead of a delivery address, so the address row is
        // hidden and addressId starts at -1 until SupplyPopup supplies an id.
        if (goodsform == 7) {
            addressId = -1;
            llSupply.setVisibility(View.VISIBLE);
            llSupplyCangku.setVisibility(View.VISIBLE);
            rlOrderAddress.setVisibility(View.GONE);
            tvCloudWarehouseFund.setVisibility(View.VISIBLE);
        } else {
            llSupply.setVisibility(View.GONE);
            llSupplyCangku.setVisibility(View.GONE);
            rlOrderAddress.setVisibility(View.VISIBLE);
            tvCloudWarehouseFund.setVisibility(View.GONE);
            addressId = 0;
        }
        // The default payType follows the visible block: gifts show the points row and pay with 4,
        // everything else shows the balance block and pays with 3.
        if (goodsType == 2) {//礼品
            llJindouMoney.setVisibility(View.GONE);
            llPayPoints.setVisibility(View.VISIBLE);
            payType = 4;
        } else {
            llJindouMoney.setVisibility(View.VISIBLE);
            llPayPoints.setVisibility(View.GONE);
            payType = 3;
        }
        // When no cartIds are passed, setRequestParam calls isEmpty on this value, so the
        // single-item launch must supply the giftId extra.
        ordergiftId = getIntent().getStringExtra("giftId");
        goodsId = getIntent().getStringExtra("goodsId");
        goodsNum = getIntent().getIntExtra("goodsNum", 0);
        goodsSkuId = getIntent().getStringExtra("goodsSkuId");
        getIsporw = getIntent().getIntExtra("isPorW", 0);
        getIsCenter = getIntent().getIntExtra("isCenter", 0);
        //用于接收购物车传递过来的参数
        cartIds = getIntent().getStringArrayListExtra("cartIds");
        // All five method checkboxes share one selector drawable, so the checked state alone shows
        // which method is active.
        cbGoldMust.setBackground(getResources().getDrawable(R.drawable.selector_check_style2));
        cbWechatMust.setBackground(getResources().getDrawable(R.drawable.selector_check_style2));
        cbOrderAlipay.setBackground(getResources().getDrawable(R.drawable.selector_check_style2));
        cbOrderUnionPay.setBackground(getResources().getDrawable(R.drawable.selector_check_style2));
        cbOrderClmemberPay.setBackground(getResources().getDrawable(R.drawable.selector_check_style2));
        initAdapter();
        // The token read here is reused by every presenter call in this class and must be set
        // before the calls below and before onResume.
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        // These parameters are built here only to be logged; the actual preview request is sent
        // from onResume.
        JSONObject jsonObject = setRequestParam(goodsNum);
        LogUtils.e(new Gson().toJson(jsonObject));
        // Fetches the wallet row title, which getClPayment writes into tvClmemberTitle.
        mPresenter.getClPayment("orange.membership.payment");
        // Starts a chain: getClUserInfo stores the result and then calls getTypeMethon, whose
        // callback reads that stored status, so the pay-method rows appear only after both
        // replies.
        mPresenter.getClUserInfo(aaccessToken);

        // Balances are filled in by getUserMoneyData through PaywayUtils.setUserMoney.
        mPresenter.getUserMoneyData(aaccessToken, "3");
        cbSupply.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    issupplyHouse = true;
                } else {
                    issupplyHouse = false;
                }
            }
        });
    }


    /**
     * mOffset stays 0 in the shown code, so the header is translated by exactly -mScrollY.
     */
    private int mOffset = 0;
    private int mScrollY = 0;

    /**
     * Fades the toolbar from transparent to white over the first 80dp of scrolling and slides the
     * header up by the same amount.
     */
    private void initScroolview() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int lastScrollY = 0;
            // Fade distance converted to pixels; context is a field of the base activity.
            int h = DensityUtil.dip2px(context, 80);
            // White with its alpha byte cleared, so a computed alpha can be ORed into the top
            // byte.
            int color = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Recomputes only while the previous or the current position is inside the fade
                // zone; once both are past h the toolbar keeps its last, fully opaque, colour.
                if (lastScrollY < h || scrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    // Worked example: with h = 240 px and scrollY = 120, alpha = 255*120/240 =
                    // 127, giving 0x7F000000 | 0x00FFFFFF, a half-transparent white.
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    ivHeader.setTranslationY(mOffset - mScrollY);
                }
                // At the very top the title text is made transparent so it only appears once the
                // content has scrolled.
                if (scrollY == 0) {
                    tvSupplyTitle.setTextColor(getResources().getColor(R.color.transparent));
                    ivBack.setBackgroundResource(R.drawable.ic_back_black_left);
                } else {
                    tvSupplyTitle.setTextColor(getResources().getColor(R.color.color_333333));
                    ivBack.setBackgroundResource(R.drawable.ic_back_black_left);
                    tvSupplyTitle.setText("确认订单");
                }
                lastScrollY = scrollY;
            }
        });
        // Starts fully transparent to match the scrollY 0 state before any scroll event arrives.
        toolbar.setBackgroundColor(0);
    }


    /**
     * The adapter is given orderManager's list; getOrderComfirm later calls setList and then
     * setNewData with orderManager.getList().
     */
    private void initAdapter() {
        orderManager = new OrderManagerSupply(this);
        adapter = new OrderAdapterSupply(this, R.layout.item_confirm_carts_supply, orderManager.getList());
        rvCartItem.setLayoutManager(new LinearLayoutManager(this));
        rvCartItem.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((OrderAdapterSupply) adapter).getData().get(position).getSellerCartItemList();//赠品的集合
            }
        });
    }

    /**
     * Requests a new preview every time the screen returns, which is how an address picked in the
     * address manager arrives through the "addressId" preference; for supply-chain goods a
     * warehouse id stored by SupplyPopup is replaced by -1 each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter == null) {
            LogUtils.v("mpresenter");
        } else {
            if (goodsform == 7) {
                addressId = -1;
            } else {
                addressId = SPUtils.getInt("addressId", 0);
            }
            mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(setRequestParam(goodsNum)));
            // getPayOrder sets isPayH5 before opening the H5 pay page in another app; when the
            // user comes back, this screen hands over to SupplyOrderActivity and finishes instead
            // of staying.
            if (isPayH5) {//兼容h5页面
                startActivity(new Intent(this, SupplyOrderActivity.class));
                finish();
            }
            // When the "BANKSAVECARD" preference equals 1001, the open card popup is closed and
            // the card list is fetched again, which opens a fresh BankPayPopup through
            // getBankList.
            if (SPUtils.getInt("BANKSAVECARD", 0) == 1001) {
                bankPayPopup.dialog.dismiss();
                mPresenter.getBankList(aaccessToken, 1, 20);
            }
        }
    }

    /**
     * Any error reported here is treated as an expired login: the ISLOGIN flag is cleared and a
     * re-login popup is shown.
     */
    @Override
    public void onError(String errorMsg) {
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    /**
     * Each method row and its checkbox share a case, so tapping either one selects the same
     * method.
     */
    @OnClick({R.id.cb_wechat_must, R.id.cb_order_alipay, R.id.btn_cart_settleaccounts, R.id.rl_goldbean_pay,
            R.id.rl_order_address, R.id.rl_wechat_pay, R.id.rl_alipay, R.id.rl_point_pay, R.id.ll_back, R.id.cb_order_union_pay,
            R.id.rl_union_pay, R.id.cb_gold_must, R.id.tv_order_remarks_edit, R.id.rl_coupon_list, R.id.rl_clmember_pay, R.id.cb_order_clmember_pay, R.id.tv_supply_weblink, R.id.rl_service_center, R.id.rl_cangku})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.btn_cart_settleaccounts://提交按钮
                // Supply-chain orders need a warehouse name other than the placeholder and the
                // agreement checkbox; all other orders need an address from isAddressAndCenter.
                if (goodsform == 7) {
                    if (TextUtils.isEmpty(tvSupplyCangku.getText().toString()) || tvSupplyCangku.getText().toString().equals("请选择供应链仓")) {
                        ToastUtils.show("请选择供应链仓");
                        return;
                    }
                    if (issupplyHouse) {

                    } else {
                        ToastUtils.show("请勾选" + getResources().getString(R.string.supply_rules));
                        return;
                    }
                } else {

                    if (isAddressAndCenter()) return;
                }
                // An open card popup is closed before payment restarts, because payType 5 fetches
                // the card list again and opens a new popup.
                if (bankPayPopup != null) {
                    bankPayPopup.dialog.dismiss();
                }
                immediatePayment();
                break;
            case R.id.rl_order_address://地址
                Intent intent = new Intent(context, AddressManagerActivity.class);
                // The ADDRESSID key carries the boolean isOrderIntent, not an id; after the user
                // returns, onResume reads the "addressId" preference.
                intent.putExtra(ADDRESSID, isOrderIntent);
                startActivity(intent);
                break;
            case R.id.rl_wechat_pay://微信
            case R.id.cb_wechat_must:
                // The five flags follow the checkbox argument order (gold, wechat, alipay, union,
                // clmember), and exactly one is true so that only the chosen method looks checked.
                payType = 2;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay, false, true, false, false, false);
                break;
            case R.id.rl_alipay://支付宝
            case R.id.cb_order_alipay:
                payType = 1;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay, false, false, true, false, false);
                break;
            case R.id.rl_goldbean_pay://元宝
            case R.id.cb_gold_must:
                payType = 3;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay, true, false, false, false, false);
                break;
            case R.id.rl_point_pay://积分
                // Points payment only changes payType and leaves the checkboxes as they are.
                payType = 4;
                break;
            case R.id.rl_union_pay://银联
            case R.id.cb_order_union_pay:
                payType = 5;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay, false, false, false, true, false);
                break;
            case R.id.rl_clmember_pay://团膳钱包
            case R.id.cb_order_clmember_pay:
                payType = 6;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay, false, false, false, false, true);
                break;
            case R.id.tv_order_remarks_edit:
                showEditDialog();
                break;
            case R.id.rl_coupon_list://优惠券列表
                // beanDatas is null until the first preview arrives, and the popup opens only when
                // at least one coupon exists.
                if (beanDatas.getData().getCouponsList().size() > 0) {
                    showCouponDialog(beanDatas);
                }
                break;
            case R.id.tv_supply_weblink://公约
                startActivity(new Intent(context, SupplywebActivity.class).putExtra("RULES", "gylspgz"));
                break;
            case R.id.rl_service_center://服务中心
                startActivity(new Intent(this, LineServiceListActivity.class));
                break;
            case R.id.rl_cangku:
                // Loads the first page of warehouses; getSupplyPage then shows them in
                // SupplyPopup.
                mPresenter.getSupplyPage(aaccessToken, setSupplydialogMap());//供应链仓库地址
                break;
            default:
                break;
        }
    }

    /**
     * Fixed paging: page 1 with 20 records, so the picker offers at most the first 20 warehouses.
     */
    private Map<String, String> setSupplydialogMap() {
        Map<String, String> map = new HashMap<>();
        map.put("current", "1");
        map.put("size", "20");
        return map;
    }

    /**
     * Wallet switch from getTypeMethon, passed to PaywayUtils to show or hide the wallet row.
     */
    int getClMemberCarPay;//团膳支付方式
    /**
     * Filled by getPayType; getPayOrder uses alipaytype 1 to call the SDK's PayTask in the app,
     * and any other value to open the H5 page.
     */
    int alipaytype, wechattype, bankPayType;

    /**
     * Mirrors cbSupply; false until the user ticks the agreement.
     */
    private boolean issupplyHouse = false;

    /**
     * Returns true to block submit when no address exists or both its address and consignee are
     * null; an address with a street but no consignee passes this check.
     */
    private boolean isAddressAndCenter() {
        if (userAddress == null || (userAddress.getAddress() == null && userAddress.getConsignee() == null)) {
            ToastUtils.show("请选择收货地址");
            return true;
        }
        return false;
    }

    /**
     * The first call submits the order with one entry per seller; later calls reuse mOrderNumber
     * so that retrying payment does not create a second order.
     */
    private void immediatePayment() {
        LogUtils.e("支付的方式--" + payType);
        if (isFristPay) {
            JSONArray jsonArray = sendArrayParam();
            JSONObject rootObject = new JSONObject();
            try {
                rootObject.put("orderShopList", jsonArray);
            } catch (Exception e) {
                LogUtils.d(e.getMessage());
            }
            LogUtils.v("传递数组参数`````" + new Gson().toJson(rootObject));
            // The reply arrives in getOrderSubmit, which starts payment when the code is 200.
            mPresenter.getOrderSubmit(aaccessToken, Utils.getRequestBody(rootObject));//1.订单提交接口
            LogUtils.d("httpfirst---------");
        } else {
            LogUtils.d("http重复支付的问题------");
            ctratePayOrder(mOrderNumber);
        }
    }

    /**
     * Sent under ADDRESSID when opening the address manager.
     */
    public boolean isOrderIntent = true;

    //切换支付的方式
    private void changeCheckBox(int paytype, boolean goldBoolean, boolean weixinBoolean, boolean aliBoolean, boolean yinliabBoolean) {
        payType = paytype;
        cbGoldMust.setChecked(goldBoolean);
        cbWechatMust.setChecked(weixinBoolean);
        cbOrderAlipay.setChecked(aliBoolean);
        cbOrderUnionPay.setChecked(yinliabBoolean);
    }


    /**
     * The popup receives the preview's own coupon list, so the isSelect flags it sets stay on
     * beanDatas until the next preview replaces it.
     */
    private void showCouponDialog(ComfirmOrderBean beanDatas) {//优惠券弹框
        CouponBottomPopup couponPopup = new CouponBottomPopup(this);
        couponPopup.setCouponsLists(beanDatas.getData().getCouponsList());
        new XPopup.Builder(this)
                .borderRadius(8f)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .animationDuration(150)
                .asCustom(couponPopup)
                .show();
    }

    /**
     * Filled by getTypeMethon together with getAlipaytype and getBankPayType.
     */
    int getWechattype;

    /**
     * Builds one object per seller with sellerId, plus the same remark for each seller unless the
     * label still shows the placeholder; for example, two sellers and the remark "fast" give two
     * objects that both carry "fast".
     */
    private JSONArray sendArrayParam() {
        JSONArray jsonArray = new JSONArray();
        String etContent = tvOrderRemarksEdit.getText().toString();
        for (int i = 0; i < sellerCartLists.size(); i++) {
            LogUtils.v(sellerCartLists.get(i).getSellerId());
            JSONObject rootObject = new JSONObject();
            try {
                if (!etContent.equals("请输入订单备注（50字以内）")) {
                    rootObject.put("remarks", etContent);
                }
                rootObject.put("sellerId", sellerCartLists.get(i).getSellerId());
            } catch (JSONException e) {
                LogUtils.v("ddddddd111" + e.getMessage());
                e.printStackTrace();
            }
            jsonArray.put(rootObject);
        }
        LogUtils.v("传递数组参数" + new Gson().toJson(jsonArray));
        return jsonArray;
    }

    /**
     * The current label text is passed in, and the placeholder value tells the popup to show a
     * hint instead of prefilled text.
     */
    private void showEditDialog() {
        bottomPopup = new BottomPopup(this);
        bottomPopup.setContent(tvOrderRemarksEdit.getText().toString());
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .borderRadius(10f)
                .animationDuration(150)
                .asCustom(bottomPopup)
                .show();
    }

    /**
     * Rebuilt from each preview and read by sendArrayParam at submit time.
     */
    List<ComfirmOrderBean.Data.SellerCartList> sellerCartLists = new ArrayList<>();

    /**
     * Handles the reply to every preview request and redraws addresses, cloud funds, coupons, cart
     * items and totals from it.
     */
    @Override
    public void getOrderComfirm(ComfirmOrderBean beanData) {
        // The confirm area stays hidden until the first preview succeeds.
        llComfirm.setVisibility(View.VISIBLE);
        this.beanDatas = beanData;
        userAddress = beanData.getData().getUserAddress();
        userBindSellerInfo = beanData.getData().getUserBindSellerInfo();
        getGiveCloudWarehouseFund = beanData.getData().getGiveCloudWarehouseFund();
        getNeedCloudWarehouseFund = beanData.getData().getDeductCloudWarehouseFund();
        if (goodsform == 7) {
            //供应链商品
            if (beanData.getData().getDeductCloudWarehouseFund() > 0) {
                tvCloudWarehouseFund.setVisibility(View.VISIBLE);
                tvCloudWarehouseFund.setText("+" + Utils.doubleTrans2(beanData.getData().getDeductCloudWarehouseFund()) + "云仓值");
            } else {
                tvCloudWarehouseFund.setVisibility(View.GONE);
            }

            // An empty warehouse name becomes the placeholder text, which the submit check treats
            // as no selection.
            if (TextUtils.isEmpty(beanData.getData().getSupplyWarehouse())) {
                tvSupplyCangku.setText("请选择供应链仓");
            } else {
                tvSupplyCangku.setText(beanData.getData().getSupplyWarehouse());
            }
        } else {
            // The address block is shown only when the consignee is present; otherwise the "choose
            // address" prompt is shown instead.
            if (userAddress != null && userAddress.getConsignee() != null) {
                tvCheckAddress.setVisibility(View.GONE);
                tvSupplyHouse.setVisibility(View.GONE);
                llNamePhone.setVisibility(View.VISIBLE);
                tvOrderAddress.setVisibility(View.VISIBLE);
                tvOrderName.setText(userAddress.getConsignee());
                tvOrderPhone.setText(Utils.getStarMobile(userAddress.getMobile()));
                tvOrderAddress.setText(userAddress.getProvince() + " " + userAddress.getCity() + " " + userAddress.getDistrict() + " " + userAddress.getAddress());
                LogUtils.d("进来~~~");
            } else {
                tvCheckAddress.setVisibility(View.VISIBLE);
                llNamePhone.setVisibility(View.GONE);
                tvOrderAddress.setVisibility(View.GONE);
                tvSupplyHouse.setVisibility(View.VISIBLE);
            }
        }
        // The given-fund row is shown only for positive values.
        if (beanData.getData().getGiveCloudWarehouseFund() > 0) {
            rlYuncangVlaue.setVisibility(View.VISIBLE);
            tvYuncangVlaue.setText(Utils.doubleTrans2(beanData.getData().getGiveCloudWarehouseFund()));//赠送的云仓值
        } else {
            rlYuncangVlaue.setVisibility(View.GONE);
        }
        if (beanData.getData().getCouponsList().size() > 0) {
            rlCouponList.setVisibility(View.GONE);
            // CouponsMoney is compared as a string: any value other than "0.0" is shown as a
            // discount, and "0.0" shows how many coupons are available.
            if (!beanData.getData().getCouponsMoney().equals("0.0")) {
                tvOrderCoupon.setText("-" + beanData.getData().getCouponsMoney() + "元");
            } else {
                tvOrderCoupon.setText(beanData.getData().getCouponsList().size() + "张优惠卷可用");
            }
        } else {
            rlCouponList.setVisibility(View.GONE);
            tvOrderCoupon.setText("-" + beanData.getData().getCouponsMoney() + "元");
            tvOrderCoupon.setText("暂无优惠券可用");
        }
        // Index 0 clears the list and later indexes append to it, so the list matches this
        // response; an empty seller list leaves the previous sellerCartLists unchanged.
        for (int i = 0; i < beanData.getData().getSellerCartList().size(); i++) {
            if (i > 0) {
                sellerCartLists.add(beanData.getData().getSellerCartList().get(i));
            } else {
                sellerCartLists.clear();
                sellerCartLists.add(beanData.getData().getSellerCartList().get(i));
            }
            LogUtils.v("购物车集合的数据" + sellerCartLists.size());
        }
        // orderManager takes the response's list, and the adapter is then pointed at it with
        // setNewData.
        orderManager.setList(beanData.getData().getSellerCartList());
        adapter.setNewData(orderManager.getList());
        tvOrderPrice.setText(Utils.formatZeroNumber(beanData.getData().getGoodsPriceTotal()));
        tvOrderYunfei.setText(Utils.formatZeroNumber(beanData.getData().getTransportFee()));
        tvOrderCartSum.setText(Utils.formatZeroNumber(beanData.getData().getOrderPriceTotal()));
        tvCartSum.setText("合计：¥" + Utils.formatZeroNumber(beanData.getData().getOrderPriceTotal()));
        tvCartFreight.setText("运费：¥" + Utils.formatZeroNumber(beanData.getData().getTransportFee()));
        // The formatted total is kept so that payIntentActivity can pass it as payMoney.
        payMoney = Utils.formatZeroNumber(beanData.getData().getOrderPriceTotal());
        adapter.notifyDataSetChanged();
    }

    /**
     * A failed preview shows the message and closes the screen.
     */
    @Override
    public void getOrderComfirmError(String errorMsg) {
        ToastUtils.show(errorMsg);
        finish();
    }

    /**
     * After a cart quantity update succeeds, the preview is requested again with the same
     * parameters so that totals follow the new quantity.
     */
    @Override
    public void onUpdateSuccess(CartUpdateBean beanData) {
        JSONObject jsonObject = setRequestParam(goodsNum);
        mPresenter.getOrderComfirm(aaccessToken, mPresenter.getRequestBody(jsonObject));
    }

    /**
     * Set by ctratePayOrder for methods 3 to 6 and read by the password, card-confirm and SMS
     * requests.
     */
    String payOrderNumber;
    private String payMoney;
    /**
     * Set by getPayOrder when payment goes through the H5 page; onResume then leaves this screen.
     */
    boolean isPayH5 = false;
    /**
     * Cleared only after a submit with code 200, and set back to true on any other code so the
     * next tap submits again.
     */
    boolean isFristPay = true;//第一次提交状态

    /**
     * Stores the order number before checking the code, and on 200 starts payment at once with
     * that number.
     */
    @Override
    public void getOrderSubmit(SubmitPayBean beanData) {
        LogUtils.v("接收订单数据" + beanData.getMsg());
        mOrderNumber = beanData.getData().getOrderNo();
        LogUtils.d("mOrderNumbereeee" + mOrderNumber);
        if (beanData.getCode().equals(200)) {
            isFristPay = false;
            ctratePayOrder(mOrderNumber);
        } else {
            ToastUtils.show(beanData.getMsg());
            isFristPay = true;
        }
    }


    //创建支付的订单
    private void ctratePayOrder(String orderNo) {
        if (payType != 1) {
            if (payType == 3 || payType == 4) {
                this.payOrderNumber = orderNo;
                JSONObject jsonObject = setPayJsonObject(orderNo);
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));
            } else if (payType == 5) {//银联
                this.payOrderNumber = orderNo;
                mPresenter.getBankList(aaccessToken, 1, 20);
            } else if (payType == 6) { //牵手钱包
                this.payOrderNumber = orderNo;
                JSONObject jsonObject = setPayJsonObject(orderNo);
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));
            }
        } else {
            mPresenter.getPayType(aaccessToken);
        }
    }


    /**
     * Request body shared by the direct pay calls: orderNo, payClient "3" and the current payType.
     */
    private JSONObject setPayJsonObject(String orderNo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", orderNo);
            jsonObject.put("payClient", "3");
            jsonObject.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 支付宝支付业务
     *
     * @param param
     */
    private void alipay(String param) {
        final String info = param;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                //构造PayTask 对象
                PayTask alipay = new PayTask(PaymentOrderActivity.this);
                //调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(info, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Removes every space-quote-space sequence from the response, parses it with fastjson into
     * AlipayH5, and opens expend.pay_info as a URI with ACTION_VIEW.
     */
    private void alipayH5(String alipayH5) {
        String data = alipayH5.replaceAll(" \" ", "");
        LogUtils.e("" + data);
        AlipayH5 amount = com.alibaba.fastjson.JSONObject.parseObject(data, AlipayH5.class);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(amount.getExpend().getPay_info());
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Created on the main thread while the activity is built, so handleMessage runs on the main
     * looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(getString(R.string.pay_success));
                        isPaySuccess = true;
                        payIntentActivity(getString(R.string.pay_success));
                    } else {
                        // Any status other than the success code is reported as a failure, so a
                        // cancelled payment also goes to the result screen with the failed
                        // message.
                        isPaySuccess = false;
                        payIntentActivity(getString(R.string.pay_failed));
                        LogUtils.e("支付失败的处理" + payResult);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show(getString(R.string.auth_success)
                                + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show(getString(R.string.auth_failed) + authResult);
                        LogUtils.e("支付失败的处理" + authResult.getResult());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The common exit for payment: passes order number, method, amount, success flag, message,
     * presale and cloud-fund values to OrderPayInfoActivity, then finishes this screen.
     */
    private void payIntentActivity(String getpaymsg) {
        Intent intent = new Intent(context, OrderPayInfoActivity.class);
        intent.putExtra("orderNumber", mOrderNumber);
        intent.putExtra("paytype", payType);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("paySuccess", isPaySuccess);
        intent.putExtra("PAYMSG", getpaymsg);
        intent.putExtra("ISPRESALE", getIspreSale);
        intent.putExtra("PRESALEDAY", getPresaleDay);
        intent.putExtra("GOODSFORM", goodsform);
        intent.putExtra("GETNEEDCLOUDWAREHOUSEFUND", getNeedCloudWarehouseFund);//需要抵扣的云仓值
        intent.putExtra("GIVECLOUDWAREHOUSEFUND", getGiveCloudWarehouseFund);//赠送的云仓值
        LogUtils.d("getpaymsg信息**" + getpaymsg);
        startActivity(intent);
        finish();

    }

    /**
     * Handles every pay request (direct, password and card confirm) by branching on the response
     * code; 200 then branches on the server's own payType and payChannel.
     */
    @Override
    public void getPayOrder(PayOrderBean beanData) {
        switch (beanData.getCode()) {
            case 200:
                // This local payType shadows the field, so the user's chosen method still goes to
                // the result screen unchanged.
                Integer payType = beanData.getData().getPayType();
                if (payType == 1) {
                    if (alipaytype == 1) {
                        alipay(beanData.getData().getData());
                        isPayH5 = false;
                    } else {
                        isPayH5 = true;
                        alipayH5(beanData.getData().getData());
                    }

                } else if (payType != 2) {
                    // Server payType 0 with channel 0 counts as paid at once, channel 5 needs an
                    // SMS code, and channel 6 is treated as paid.
                    if (payType == 0 && beanData.getData().getPayChannel() == 0) {
                        isPaySuccess = true;
                        payIntentActivity("");
                    } else if (payType == 0 && beanData.getData().getPayChannel() == 5) {//银联
                        // The cleaned data parses into BankPayBean, whose hanpayOrderId and payNo
                        // are sent back with the SMS code in showBankSmsPay.
                        String data = beanData.getData().getData().replaceAll(" \" ", "");
                        BankPayBean bankPayBean = com.alibaba.fastjson.JSONObject.parseObject(data, BankPayBean.class);
                        LogUtils.d("支付订单号数据--" + bankPayBean.getHanpayOrderId() + "  " + bankPayBean.getPayNo());
                        showBankSmsPay(bankPayBean.getHanpayOrderId(), bankPayBean.getPayNo());
                    } else if (beanData.getData().getPayChannel() == 6) {//牵手钱包
                        isPaySuccess = true;
                        payIntentActivity("支付成功");
                    }
                }
                break;
            // Code 400 reports failure and opens the result screen with the server message.
            case 400:
                ToastUtils.show(beanData.getMsg());
                isPaySuccess = false;
                payIntentActivity(beanData.getMsg());
                LogUtils.e("400--" + beanData.getMsg());
                finish();
                break;
            case 404:
            case 500:
            case 401:
                ToastUtils.show(beanData.getMsg());
                LogUtils.e("401--" + beanData.getMsg());
                finish();
                break;
            // Code 409 opens the password dialog 500 ms later on the main handler; its input sends
            // the pay request again with the password hash.
            case 409:
                LogUtils.v("弹窗的界面" + beanData.getMsg());
                Global.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPwdPay();
                    }
                }, 500);
                break;
            case 410://微信错误的描述
                ToastUtils.show(beanData.getMsg());
                break;
        }
    }

    String mOrderNumber;

    /**
     * Stores the method switches; for payType 1 this callback is the step that actually sends the
     * pay request, so getPayOrder sees the updated alipaytype.
     */
    @Override
    public void getPayType(PayTypeBean beanData) {
        alipaytype = beanData.getData().getApp().getAliPay();
        wechattype = beanData.getData().getApp().getWxPay();
        bankPayType = beanData.getData().getApp().getExpPay();
        if (payType == 1) {
            JSONObject jsonObject = setPayJsonObject(mOrderNumber);
            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));
        }
    }

    /**
     * Reached from the add-card row: with no idCard on file a real-name prompt is shown, otherwise
     * the add-card screen opens.
     */
    @Override
    public void getUserInfo(UserInfoBean beanData) {
        if (TextUtils.isEmpty(beanData.getData().getIdCard())) {
            showBankPopupView("温馨提示", "请先上传资料完成实名认证", "取消", "确定");//去实名认证的弹框
        } else {
            startActivity(new Intent(this, AddUnionCardActivity.class));
        }
    }

    /**
     * Every card-list reply opens a new BankPayPopup with those records.
     */
    @Override
    public void getBankList(BankCardListBean beanData) {
        showBankDialog(beanData.getData().getRecords());
    }

    /**
     * Result of the SMS code step: 200 is reported as success, while 400, 404 and 500 are reported
     * as failure; other codes leave the screen as it is.
     */
    @Override
    public void getpayConfirm2Step(ExitLoginBean beanData) {
        switch (beanData.getCode()) {
            case 200:
                isPaySuccess = true;
                payIntentActivity(beanData.getMsg());
                break;
            case 400:
            case 404:
            case 500:
                isPaySuccess = false;
                payIntentActivity(beanData.getMsg());
                break;
        }
    }

    /**
     * Enforces the minimum purchase quantity: with startShopNum 10, goodsNum 5 shows a toast and
     * closes the screen, while goodsNum 10 requests a preview.
     */
    @Override
    public void getSupplyWarehouseConfig(SupplyWarehouseBean data) {
        if (goodsNum >= data.getData().getStartShopNum()) {
            JSONObject jsonObject = setRequestParam(goodsNum);
            LogUtils.e(new Gson().toJson(jsonObject));
            mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(jsonObject));
        } else {
            ToastUtils.show("该商品起购数量最小为：" + data.getData().getStartShopNum());
            finish();
        }
    }

    /**
     * Copies the records into a new list and shows them in a SupplyPopup that can only be closed
     * by its close icon or by a pick.
     */
    @Override
    public void getSupplyPage(SupplyPageBean data) {
        List<SupplyPageBean.Data.Records> dataList = new ArrayList<>();
        for (int i = 0; i < data.getData().getRecords().size(); i++) {
            dataList.add(data.getData().getRecords().get(i));
        }
        PaymentOrderActivity.SupplyPopup supplyPopup = new PaymentOrderActivity.SupplyPopup(context);
        supplyPopup.setDataList(dataList);
        new XPopup.Builder(this)
                .borderRadius(8f)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .animationDuration(150)
                .asCustom(supplyPopup)
                .show();
    }

    /**
     * Reads four method switches and passes them, with the stored wallet user status, to
     * PaywayUtils to show or hide rows; it relies on getClUserInfo having set clUserInfo first.
     */
    @Override
    public void getTypeMethon(PayTypeBean beanData) {
        if (beanData.getCode().equals(200)) {
            getAlipaytype = beanData.getData().getApp().getAliPay();
            getWechattype = beanData.getData().getApp().getWxPay();
            getBankPayType = beanData.getData().getApp().getExpPay();
            getClMemberCarPay = beanData.getData().getApp().getClMemberCarPay();
            PaywayUtils.payWayGoneVisable(rlAlipay, rlWechatPay, rlUnionPay, rlClmemberPay, getAlipaytype, getWechattype, getBankPayType, getClMemberCarPay, clUserInfo.getData().getStatus());
        } else {
            ToastUtils.show(beanData.getMsg());
        }
    }


    int getAlipaytype, getBankPayType;

    @Override
    public void getClPayment(RedBaoBean beanData) {
        tvClmemberTitle.setText(beanData.getData());
    }

    /**
     * Bound by ButterKnife like the fields above, even though it is declared further down.
     */
    @BindView(R.id.tv_clmember_title)
    TextView tvClmemberTitle;

    @Override
    public void getUserMoneyData(UserMoneyDataBean beanData) {
        PaywayUtils.setUserMoney(context, beanData, tvGoldedBalance, tvClmemberBalance);
    }

    private String aaccessToken;


    /**
     * Must store clUserInfo before calling getTypeMethon, because that callback reads its status.
     */
    @Override
    public void getClUserInfo(ClUserInfo clUserInfo) {
        this.clUserInfo = clUserInfo;
        mPresenter.getTypeMethon();
    }

    private ClUserInfo clUserInfo;

    /**
     * On a finished input, waits 500 ms, closes the dialog and sends the pay request again with
     * payOrderNumber, payType and the password digest.
     */
    private void showPwdPay() {//支付的密码
        PayPassDialog dialog = new PayPassDialog(this);
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                Global.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("orderNo", payOrderNumber);
                            jsonObject.put("payClient", "3");
                            jsonObject.put("payType", payType);
                            // Only the MD5 digest from the project's MD5 class goes into the
                            // request body.
                            jsonObject.put("password", MD5.getMD5(passContent));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));
                    }
                }, 500);
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            // "Forget" closes the dialog and opens the pay-password change screen.
            @Override
            public void onPayForget() {
                dialog.dismiss();
                startActivity(new Intent(context, ChangePaypwdActivity.class));
            }
        });
    }


    public boolean isFrist = true;
    /**
     * Index of the last tapped card; showBankSmsPay reads it to label the SMS dialog with that
     * card.
     */
    private int bankCurrentPosition;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared address preference so the next checkout's onResume reads 0 unless
        // another screen writes a value first.
        SPUtils.setInt("addressId", 0);
    }

    /**
     * Builds the preview body; for example, a cart launch with cartIds ["7","9"], no coupon and
     * normal goods gives addrId, couponId "", cartIds ["7","9"], isPorW 0, isSale "",
     * logisticsType 2 and redCouponId "".
     */
    private JSONObject setRequestParam(int number) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("addrId", addressId);
            LogUtils.v("确认订单的地址id" + addressId);
            if (TextUtils.isEmpty(conponId)) {
                jsonObject.put("couponId", "");
            } else {
                jsonObject.put("couponId", conponId);
            }
            LogUtils.v("优惠卷id" + conponId);
            if (cartIds != null) {
                JSONArray jsonArray = new JSONArray();
                for (String temp : cartIds) {
                    jsonArray.put(temp);
                }
                jsonObject.put("cartIds", jsonArray);
            } else {
                // The single-item path sends orderItem with giftId "0" when the extra is empty,
                // plus goodsId, the given number and goodsSkuId.
                JSONObject rootObject = new JSONObject();
                if (ordergiftId.isEmpty()) {
                    rootObject.put("giftId", "0");
                } else {
                    rootObject.put("giftId", ordergiftId);
                }
                rootObject.put("goodsId", goodsId);
                rootObject.put("goodsNum", number);
                rootObject.put("goodsSkuId", goodsSkuId);
                jsonObject.put("orderItem", rootObject);
            }
            if (getIsporw == 0) {
                jsonObject.put("isPorW", 0);
            } else {
                jsonObject.put("isPorW", getIsporw);
            }
            //预售参数
            if (goodsType == 6) {
                jsonObject.put("isSale", "1");
            } else {
                jsonObject.put("isSale", "");
            }
            // logisticsType is 3 for supply-chain goods and 2 for all others.
            if (goodsform == 7) {
                jsonObject.put("logisticsType", 3);//当订单是供应链商品 物流为3
            } else {
                jsonObject.put("logisticsType", 2);//当订单是普通商品 物流为2
            }
            jsonObject.put("redCouponId", "");
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.d("预订单的异常" + e.getMessage());
        }
        return jsonObject;
    }


    /**
     * Records the new quantity on orderManager and goodsNum. Cart orders go through the
     * cart-update endpoint, whose success (onUpdateSuccess) requests a new preview; single-item
     * orders request a preview at once with the new number.
     */
    public void cartUpdate(String cartId, int goodsNum) {
        orderManager.cartId = cartId;
        orderManager.num = goodsNum;
        this.goodsNum = goodsNum;
        if (cartIds != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("cartId", cartId);
                jsonObject.put("goodsNumber", goodsNum);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPresenter.getCartUpadet(aaccessToken, mPresenter.getRequestBody(jsonObject));
        } else {
            JSONObject jsonObject = setRequestParam(goodsNum);
            mPresenter.getOrderComfirm(aaccessToken, mPresenter.getRequestBody(jsonObject));
        }
    }

    //设置商品的总价
    public void setSum(String freight) {
        Utils.formatZeroNumber(freight);
        tvCartSum.setText("合计：¥" + Utils.formatZeroNumber(freight));
    }


    /**
     * Kept in a field so the onCreated callback can style the popup's buttons.
     */
    ConfirmPopupView confirmBankPopView;

    /**
     * Asks the user to confirm the tapped card. Confirm sends the pay request with bankId,
     * orderNo, payClient and payType. Cancel and dismiss both call setThisPosition(1001) on the
     * card adapter and refresh it.
     */
    protected void showCommonPopupView(String title, String content, String leftText, String rightText, PayBankAdapter payBankAdapter, int position) {
        confirmBankPopView = new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        confirmBankPopView.getCancelTextView().setTextColor(Color.BLUE);
                        confirmBankPopView.getCancelTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        confirmBankPopView.getConfirmTextView().setTextColor(Color.BLUE);

                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        LogUtils.e("tag", "onShow");
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        LogUtils.e("tag", "onDismiss");
                        payBankAdapter.setThisPosition(1001);
                        payBankAdapter.notifyDataSetChanged();
                    }
                })
                .asConfirm(title, content,
                        leftText, rightText,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                LogUtils.d("eeee" + payOrderNumber);
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    // The position captured when the popup opened makes the bankId
                                    // match the tapped card.
                                    jsonObject.put("bankId", payBankAdapter.getData().get(position).getId());
                                    jsonObject.put("orderNo", payOrderNumber);
                                    jsonObject.put("payClient", "3");
                                    jsonObject.put("payType", payType);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));
                            }
                        }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        payBankAdapter.setThisPosition(1001);
                        payBankAdapter.notifyDataSetChanged();
                    }
                }, false);
        confirmBankPopView.show();
    }

    /**
     * Labels the dialog with the card at bankCurrentPosition and masks the phone by keeping the
     * first 3 characters and everything from index 7 on, so "13812345678" becomes "138****5678";
     * mobileNo must have at least 7 characters.
     */
    private void showBankSmsPay(String hanpayOrderId, String payNo) {
        BankCardListBean.Data.Records records = payBankAdapter.getData().get(bankCurrentPosition);
        PayBankPassDialog dialog = new PayBankPassDialog(this);
        // Asterisks are removed from the stored card number, so "****1234" is shown as "1234".
        dialog.getPayViewPass().setBankText(records.getBankName() + "(" + records.getCardNo().replace("*", "") + ")");
        dialog.getPayViewPass().setBankIconText(records.getIcon());
        String substring = records.getMobileNo().substring(0, 3) + "****" + records.getMobileNo().substring(7, records.getMobileNo().length());
        dialog.getPayViewPass().setBankPhoneText("已发送至手机号" + substring);
        dialog.getPayViewPass().setPayClickListener(new PayBankPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // After 500 ms both popups are closed and the code is sent with hanpayOrderId and
                // payNo to getpayConfirm2Step.
                Global.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bankPayPopup.dialog.dismiss();
                        dialog.dismiss();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("orderNo", payOrderNumber);
                            jsonObject.put("hanpayOrderId", hanpayOrderId);
                            jsonObject.put("payNo", payNo);
                            jsonObject.put("smsCode", passContent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mPresenter.getpayConfirm2Step(aaccessToken, Utils.getRequestBody(jsonObject));
                    }
                }, 500);
            }

            // Closing the SMS dialog counts as a failed payment: the result screen opens with an
            // empty message and the method falls back to balance.
            @Override
            public void onPayClose() {
                if (bankPayPopup != null) {
                    bankPayPopup.dialog.dismiss();
                }
                dialog.dismiss();
                isPaySuccess = false;
                payIntentActivity("");
                changeCheckBox(3, true, false, false, false);
            }

            @Override
            public void onPayForget() {

            }
        });
    }


    /**
     * bankPayPopup stays null until the first getBankList; payBankAdapter is created in
     * BankPayPopup.onCreate and read later by showBankSmsPay.
     */
    private BankPayPopup bankPayPopup;
    private PayBankAdapter payBankAdapter;

    /**
     * Remark editor; setContent must be called before show, since onCreate calls equals on
     * content.
     */
    class BottomPopup extends BottomPopupView {
        private String content;
        private EditText editcontent;

        public BottomPopup(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_order_edit;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            Button btnComfirm = findViewById(R.id.btn_comfirm);
            btnComfirm.setBackground(context.getResources().getDrawable(R.drawable.supply_search_shape_30));
            ImageView iv_delete = findViewById(R.id.iv_dialog_delete);
            editcontent = findViewById(R.id.et_order_content);

            // The placeholder means no remark yet, so it is shown as a grey hint; otherwise the
            // field is prefilled with the label text and the cursor moves to the end.
            if (content.equals("请输入订单备注（50字以内）")) {
                editcontent.setHint("请输入订单备注（50字以内）");
                editcontent.setTextColor(getResources().getColor(R.color.gray));
            } else {
                editcontent.setText(tvOrderRemarksEdit.getText().toString());
                editcontent.setTextColor(getResources().getColor(R.color.black));
                editcontent.setSelection(editcontent.getText().toString().length());
            }
            iv_delete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    KeyboardUtils.hideKeyboard(editcontent);
                    BottomPopup.this.dismiss();
                }
            });
            editcontent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // getEditcontent only takes texts shorter than 50 characters; at 50 or more it
                    // keeps the previous value.
                    if (s.length() >= 50) {
                        return;
                    } else {
                        editcontent.setTextColor(getResources().getColor(R.color.black));
                        getEditcontent = s.toString();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            btnComfirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // An empty remark leaves the label unchanged; otherwise the field's full text
                    // is copied into it, and a new preview is requested in both cases.
                    if (TextUtils.isEmpty(getEditcontent)) {
                        editcontent.setHint("请输入订单备注（50字以内）");
                        editcontent.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        tvOrderRemarksEdit.setText(editcontent.getText().toString());
                        tvOrderRemarksEdit.setTextColor(getResources().getColor(R.color.black));
                    }
                    BottomPopup.this.dismiss();
                    JSONObject jsonObject = setRequestParam(goodsNum);
                    mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(jsonObject));
                }
            });
        }


        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
    }


    /**
     * Each call builds a new popup, which is not dismissed on outside touch.
     */
    private void showBankDialog(List<BankCardListBean.Data.Records> records) {
        bankPayPopup = new BankPayPopup(this);
        bankPayPopup.setRecordsList(records);
        new XPopup.Builder(this)
                .borderRadius(8f)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .animationDuration(150)
                .asCustom(bankPayPopup)
                .show();
    }

    /**
     * Card picker; setRecordsList must be called before show, since onCreate reads the list's
     * size.
     */
    class BankPayPopup extends BottomPopupView {
        private List<BankCardListBean.Data.Records> recordsList;

        public BankPayPopup(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_unoin_pay;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            ImageView iv_delete = findViewById(R.id.iv_dialog_delete);
            RelativeLayout rl_unoin_pay = findViewById(R.id.rl_add_unionpay);
            LinearLayout ll_no_bank = findViewById(R.id.ll_no_bank);
            LinearLayout ll_rv_bank = findViewById(R.id.ll_rv_bank);
            // An empty card list shows the "no card" panel in place of the list, while the
            // add-card row stays available.
            if (recordsList.size() == 0) {
                ll_no_bank.setVisibility(View.VISIBLE);
                ll_rv_bank.setVisibility(View.GONE);
            } else {
                ll_no_bank.setVisibility(View.GONE);
                ll_rv_bank.setVisibility(View.VISIBLE);
            }
            RecyclerView rvBank = findViewById(R.id.rv_bank);
            // Stored in the activity field so that the confirm popup and showBankSmsPay can reach
            // the same adapter.
            payBankAdapter = new PayBankAdapter(context, recordsList);
            rvBank.setLayoutManager(new LinearLayoutManager(context));
            rvBank.setAdapter(payBankAdapter);

            payBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap stores the position, highlights the card and opens the confirmation
                    // popup for it.
                    bankCurrentPosition = position;
                    payBankAdapter.setThisPosition(position);
                    payBankAdapter.notifyDataSetChanged();
                    showCommonPopupView("确认支付方式", "确定使用" + payBankAdapter.getData().get(position).getBankName() + "(" + payBankAdapter.getData().get(position).getCardNo().replace("*", "") + ")", "取消", "确定", payBankAdapter, position);
                }
            });
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the picker drops card payment and switches back to balance payment
                    // with the gold checkbox ticked.
                    changeCheckBox(3, true, false, false, false);
                    BankPayPopup.this.dismiss();
                }
            });
            rl_unoin_pay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adding a card goes through getUserInfo, which opens the add-card screen only
                    // when an idCard is on file.
                    mPresenter.getUserInfo(aaccessToken);

                }
            });
        }


        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            // Caps the popup at 400dp so that a long card list scrolls inside it.
            return Global.dp2px(400);
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        public List<BankCardListBean.Data.Records> getRecordsList() {
            return recordsList;
        }

        public void setRecordsList(List<BankCardListBean.Data.Records> recordsList) {
            this.recordsList = recordsList;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
    }

    /**
     * 优惠卷dialog
     */
    class CouponBottomPopup extends BottomPopupView {
        public CouponBottomPopup(Context context) {
            super(context);
        }

        List<ComfirmOrderBean.Data.CouponsList> couponsLists;

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_coupon_list;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            Button btnClear = findViewById(R.id.btn_dialog_comfirm);
            btnClear.setBackground(context.getResources().getDrawable(R.drawable.supply_search_shape_30));
            ImageView iv_delete = findViewById(R.id.iv_dialog_delete);
            RecyclerView rvCoupon = findViewById(R.id.rv_dialog_coupon);
            OrderCouponAdapter couponAdapter = new OrderCouponAdapter(context, R.layout.item_order_coupon_list, couponsLists);
            rvCoupon.setLayoutManager(new LinearLayoutManager(context));
            rvCoupon.setAdapter(couponAdapter);
            couponAdapter.notifyDataSetChanged();
            couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                int currentNun = -1;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtils.d("currentNun = " + currentNun);
                    //优惠卷Id
                    for (int i = 0; i < couponsLists.size(); i++) {
                        couponsLists.get(i).setIsSelect(0);
                    }


                    // The chosen id is stored in conponId and sent as couponId in the preview
                    // requested right after.
                    conponId = couponAdapter.getData().get(position).getId();
                    couponAdapter.getData().get(position).setIsSelect(1);
                    couponAdapter.setThisPosition(position);
                    couponAdapter.notifyDataSetChanged();
                    CouponBottomPopup.this.dismiss();
                    JSONObject jsonObject = setRequestParam(goodsNum);
                    mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(jsonObject));
                }
            });
            // Clearing sets conponId to "", so the next preview is requested without a coupon.
            btnClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CouponBottomPopup.this.dismiss();
                    conponId = "";
                    //清空优惠卷数据
                    JSONObject jsonObject = setRequestParam(goodsNum);
                    mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(jsonObject));
                }
            });
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CouponBottomPopup.this.dismiss();
                }
            });
        }

        public List<ComfirmOrderBean.Data.CouponsList> getCouponsLists() {
            return couponsLists;
        }

        public void setCouponsLists(List<ComfirmOrderBean.Data.CouponsList> couponsLists) {
            this.couponsLists = couponsLists;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
    }

    /**
     * Warehouse picker; setDataList must be called before show.
     */
    class SupplyPopup extends BottomPopupView {
        public SupplyPopup(Context context) {
            super(context);
        }

        List<SupplyPageBean.Data.Records> dataList;

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_supply_cangku;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.iv_dialog_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            RecyclerView rv_dialog_supply = findViewById(R.id.rv_dialog_supply);

            DialogSupplyAdapter supplyAdapter = new DialogSupplyAdapter(context, R.layout.item_dialog_supply, dataList);
            rv_dialog_supply.setLayoutManager(new LinearLayoutManager(context));
            rv_dialog_supply.setAdapter(supplyAdapter);
            supplyAdapter.notifyDataSetChanged();
            supplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    supplyAdapter.setThisPosition(position);
                    // The warehouse record id becomes addressId and is sent as addrId; the preview
                    // reply then writes the warehouse name into tvSupplyCangku.
                    addressId = supplyAdapter.getData().get(position).getId();
                    mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(setRequestParam(goodsNum)));
                    dismiss();
                }
            });
        }

        public List<SupplyPageBean.Data.Records> getDataList() {
            return dataList;
        }

        public void setDataList(List<SupplyPageBean.Data.Records> dataList) {
            this.dataList = dataList;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            // Caps the picker at 400dp, the same height as the card popup.
            return ScreenUtils.dp2px(context, 400);
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
    }

    @Override
    public void onOrderError(String errorMsg) {

    }



}
