/*
 * Runs the order-confirmation screen. It reads a cart-id list or a single goods item from the
 * launching Intent, posts a preview request built by setRequestParam, and renders the returned
 * address, service center, coupons, seller carts and totals. The settle button first submits the
 * order, using the orderShopList from sendArrayParam. getOrderSubmit then hands the new order
 * number to ctratePayOrder, which routes by payType to a pay-order request, a pay-channel lookup
 * or the bank card list. getPayOrder dispatches on the response code to the Alipay SDK or a
 * browser, a password dialog, a bank SMS dialog or OrderPayInfoActivity. Fields such as payType,
 * mOrderNumber, payOrderNumber, conponId and isFristPay are shared by these callbacks and the
 * three bottom popups, so payOrderNumber must be set before the password or bank dialogs send it.
 */
package com.ralmelor.android.order;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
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
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.secret.MD5;
import com.ralmelor.android.common.utils.KeyboardUtils;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.common.utils.pwdnumber.PayBankPassDialog;
import com.ralmelor.android.common.utils.pwdnumber.PayBankPassView;
import com.ralmelor.android.common.utils.pwdnumber.PayPassDialog;
import com.ralmelor.android.common.utils.pwdnumber.PayPassView;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.index.offlinecenter.LineServiceListActivity;
import com.ralmelor.android.order.adapter.OrderAdapter;
import com.ralmelor.android.order.adapter.OrderCouponAdapter;
import com.ralmelor.android.order.adapter.OrderManager;
import com.ralmelor.android.order.adapter.PayBankAdapter;
import com.ralmelor.android.order.bean.BankPayBean;
import com.ralmelor.android.order.bean.ComfirmOrderBean;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.order.bean.SubmitPayBean;
import com.ralmelor.android.order.bean.SupplyWarehouseBean;
import com.ralmelor.android.order.mvp.contract.ComfirmOrderContract;
import com.ralmelor.android.order.mvp.presenter.ComfirmOrderPresenter;
import com.ralmelor.android.pay.PayInfoActivity;
import com.ralmelor.android.pay.PaywayUtils;
import com.ralmelor.android.pay.alipay.AuthResult;
import com.ralmelor.android.pay.alipay.PayResult;
import com.ralmelor.android.pay.bean.AlipayH5;
import com.ralmelor.android.pay.bean.UserMoneyDataBean;
import com.ralmelor.android.supplychain.bean.SupplyPageBean;
import com.ralmelor.android.supplychain.sueeuss.OrderPayInfoActivity;
import com.ralmelor.android.user.addcard.AddUnionCardActivity;
import com.ralmelor.android.user.address.AddressManagerActivity;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.changepwd.ChangePaypwdActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the View of the confirm-order MVP contract: initView creates and attaches the
 * ComfirmOrderPresenter, and every request in this class goes through mPresenter.
 */
public class ComfirmOrderActivity extends BaseActionBarActivity<ComfirmOrderPresenter> implements ComfirmOrderContract.View {

    /**
     * Passed to AddressManagerActivity as a boolean extra under the ADDRESSID key; nothing in this
     * class changes it.
     */
    public boolean isOrderIntent = true;
    /**
     * Forwarded to OrderPayInfoActivity as "paySuccess"; each result path sets it right before
     * calling payIntentActivity.
     */
    private boolean isPaySuccess = true;
    public boolean isFrist = true;

    /**
     * Lets the base class handle an empty result, then closes the screen.
     */
    @Override
    public void onEmpty(Object data) {
        super.onEmpty(data);
        finish();
    }

    /**
     * Treats any error reported here as an expired login: it clears the stored ISLOGIN flag,
     * switches to the empty view and shows a prompt with a login button.
     */
    @Override
    public void onError(String message) {
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showEmptyView();
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    /**
     * Kept as a field so the popup's onCreated callback can reach the cancel and confirm text
     * views; showCommonPopupView assigns it before calling show.
     */
    ConfirmPopupView confirmBankPopView;


    /**
     * Order errors take no action here; submit failures are handled in getOrderSubmit by its
     * response-code check.
     */
    @Override
    public void onOrderError(String errorMsg) {
    }

    //默认金豆支付
    private int payType = 3;
    /**
     * Set when Alipay runs through a browser link instead of the SDK, so that onResume can forward
     * to PayInfoActivity once the user comes back.
     */
    boolean isPayH5 = false;


    /**
     * Runs every time the screen returns to the foreground. It re-reads addressId from shared
     * preferences and re-requests the preview, so the screen reflects changes made while another
     * screen was on top.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is refreshed until the presenter exists.
        if (mPresenter == null) {
            LogUtils.v("mpresenter");
        } else {
            addressId = SPUtils.getInt(ADDRESSID, 0);
            mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(setRequestParam(goodsNum)));
            // After a browser payment the user is sent to PayInfoActivity, and this screen closes
            // instead of staying on a stale order.
            if (isPayH5) {
                startActivity(new Intent(this, PayInfoActivity.class));
                finish();
            }
            // When the stored BANKSAVECARD value equals 1001 and a bank popup was opened, that
            // popup is closed and the card list is fetched again; getBankList then builds a new
            // popup from the current cards.
            if (SPUtils.getInt("BANKSAVECARD", 0) == 1001 && bankPayPopup != null) {
                //关闭当前一级
                bankPayPopup.dialog.dismiss();
                mPresenter.getBankList(aaccessToken, 1, 20);
            }
        }
    }

    private OrderAdapter adapter;
    private OrderManager orderManager;
    /**
     * Copy of the sellers from the latest preview; sendArrayParam builds one orderShopList entry
     * per element.
     */
    List<ComfirmOrderBean.Data.SellerCartList> sellerCartLists = new ArrayList<>();

    @BindView(R.id.tv_order_coupon)
    TextView tvOrderCoupon;

    /**
     * 整体布局部分
     */

    @BindView(R.id.rv_cart_item)
    RecyclerView rvCartItem;
    @BindView(R.id.iv_cart_seller)
    ImageView ivCartSeller;
    @BindView(R.id.tv_cart_sellername)
    TextView tvCartSellername;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_order_remarks_edit)
    TextView tvOrderRemarksEdit;
    @BindView(R.id.tv_cart_sum)
    TextView tvCartSum;
    @BindView(R.id.tv_cart_freight)
    TextView tvCartFreight;
    /**
     * Disabled, with the disabled background, while the preview reports a limited region (see
     * getOrderComfirm).
     */
    @BindView(R.id.btn_cart_settleaccounts)
    Button btnCartSettleaccounts;


    /**
     * 金豆支付
     */
    @BindView(R.id.cb_gold_must)
    CheckBox cbGoldMust;
    @BindView(R.id.iv_order_goldbean)
    ImageView ivOrderGoldbean;
    @BindView(R.id.tv_gold_money)
    TextView tvGoldMoney;

    /**
     * Made visible as soon as a preview response is rendered.
     */
    @BindView(R.id.ll_comfirm)
    LinearLayout llComfirm;

    /**
     * These two rows are switched by goodsType in initView: the points row for goodsType 2, and
     * the gold-bean row for every other type.
     */
    @BindView(R.id.ll_jindou_money)
    LinearLayout llJindouMoney;
    @BindView(R.id.ll_pay_points)
    LinearLayout llPayPoints;

    /**
     * 微信支付
     */
    @BindView(R.id.cb_wechat_must)
    CheckBox cbWechatMust;
    @BindView(R.id.iv_order_wechat)
    ImageView ivOrderWechat;
    /**
     * 支付宝。
     */
    @BindView(R.id.cb_order_alipay)
    CheckBox cbOrderAlipay;
    @BindView(R.id.iv_order_alipay)
    ImageView ivOrderAlipay;
    /**
     * 银联
     */
    @BindView(R.id.cb_order_union_pay)
    CheckBox cbOrderUnionPay;
    @BindView(R.id.iv_order_union_pay)
    ImageView ivOrderUnionPay;
    /**
     * 中联俱乐部
     */
    @BindView(R.id.cb_order_clmember_pay)
    CheckBox cbOrderClmemberPay;
    @BindView(R.id.iv_order_clmember_pay)
    ImageView ivOrderClmemberPay;

    //保存请求数据的bean
    ComfirmOrderBean beanDatas;
    /**
     * Shown in place of the name, phone and address views whenever the preview carries no
     * consignee.
     */
    @BindView(R.id.tv_check_address)
    TextView tvCheckAddress;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_order_servicecenter)
    TextView tvOrderServicecenter;

    @BindView(R.id.rl_order_address)
    RelativeLayout rlOrderAddress;
    @BindView(R.id.tv_clmember_balance)
    TextView tvClmemberBalance;
    @BindView(R.id.tv_golded_balance)
    TextView tvGoldedBalance;
    @BindView(R.id.rl_wechat_pay)
    RelativeLayout rlWechatPay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.rl_union_pay)
    RelativeLayout rlUnionPay;
    @BindView(R.id.rl_clmember_pay)
    RelativeLayout rlClmemberPay;
    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;
    @BindView(R.id.view_service_center)
    View viewServiceCenter;
    @BindView(R.id.rl_service_center)
    RelativeLayout rlServiceCenter;
    @BindView(R.id.tv_clmember_title)
    TextView tvClmemberTitle;
    @BindView(R.id.rl_coupon_list)
    RelativeLayout rlCouponList;
    @BindView(R.id.tv_peisong_mothed)
    TextView tvPeisongMothed;
    @BindView(R.id.tv_supply_house)
    TextView tvSupplyHouse;
    @BindView(R.id.tv_supply_weblink)
    TextView tvSupplyWeblink;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.cb_supply)
    CheckBox cbSupply;
    @BindView(R.id.ll_supply)
    LinearLayout llSupply;
    @BindView(R.id.rl_goldbean_pay)
    RelativeLayout rlGoldbeanPay;
    @BindView(R.id.ll_order_pay)
    RelativeLayout llOrderPay;
    @BindView(R.id.iv_point_pay)
    ImageView ivPointPay;
    @BindView(R.id.rl_point_pay)
    RelativeLayout rlPointPay;
    @BindView(R.id.cb_point_must)
    CheckBox cbPointMust;

    @BindView(R.id.rl_startup_value)
    RelativeLayout rlStartupValue;

    @BindView(R.id.tv_view_startup)
    TextView tvViewStartup;

    @BindView(R.id.rl_myredcode_value)
    RelativeLayout rlMyredcodeValue;
    @BindView(R.id.tv_view_myredcode)
    TextView tvViewMyredcode;

    @BindView(R.id.view_startup)
    View viewStartup;
    @BindView(R.id.view_myredcode)
    View viewMyredcode;

    /**
     * Sent as addrId in every preview request; initView starts it at 0 and onResume reloads it
     * from the ADDRESSID preference.
     */
    public int addressId;

    /**
     * Intent extra ISPORW, forwarded unchanged as isPorW by setRequestParam.
     */
    private int getIsporw;
    /**
     * Value 1 shows the service-center row and makes a bound service center a precondition for
     * settling, as checked in isAddressAndCenter.
     */
    private int getIsCenter;


    /**
     * Filled by getPayType. getPayOrder reads alipaytype: 1 picks the Alipay SDK path and any
     * other value picks the browser path.
     */
    int alipaytype;
    public int goodsform;
    int wechattype;
    int bankPayType;
    /**
     * 银行卡，支付调整,第二步的支付弹框
     */
    private BankPayPopup bankPayPopup;

    /**
     * Intent extra keys; ADDRESSID is also the shared-preferences key for the selected address.
     */
    public static final String ADDRESSID = "addressId";
    public static final String GOODSID = "goodsId";
    public static final String GOODSNUM = "goodsNum";
    public static final String GOODSSKUID = "goodsSkuId";
    public static final String GIFTID = "giftId";
    public static final String ISPORW = "isPorW";
    public static final String GOODSFORM = "GOODSFORM";
    public static final String GOODSTYPE = "GOODSTYPE";
    public static final String ISPRESALE = "ISPRESALE";
    public static final String PRESALEDAY = "PRESALEDAY";          //预售日期
    public static final String CARTIDS = "cartIds";
    public static final String ISCENTER = "isCenter";
    /**
     * Values for Message.what, telling mHandler whether the message holds a pay result or an auth
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Defaults to 101 when the extra is missing. 2 switches to points payment, 5 shows the
     * startup-fund row, and 6 sends isSale "1".
     */
    private int goodsType;    //是否是积分兑换，如果是，积分支付
    BottomPopup bottomPopup;

    /**
     * Both come from the latest preview and are the values that isAddressAndCenter checks before
     * an order can be submitted.
     */
    ComfirmOrderBean.Data.UserAddress userAddress;
    ComfirmOrderBean.Data.UserBindSellerInfo userBindSellerInfo;
    /**
     * Latest text typed into the remark popup. It lives on the activity, so it survives between
     * openings of that popup.
     */
    String getEditcontent;
    /**
     * Channel availability flags from getTypeMethon, handed to PaywayUtils.payWayGoneVisable to
     * show or hide the pay rows.
     */
    int getAlipaytype;
    int getWechattype;
    int getBankPayType;
    int getClMemberCarPay;

    /**
     * Id of the selected coupon, or an empty string after the coupon popup's confirm button clears
     * it; setRequestParam sends it as couponId.
     */
    String conponId;

    //支付订单的号码
    String payOrderNumber;
    //下单生成的订单号
    String mOrderNumber;
    //支付的金额
    private String payMoney;
    private String transportFeeMoney;
    /**
     * Read from shared preferences in initView, with the key itself as the fallback value.
     */
    private String aaccessToken;
    /**
     * Index of the card tapped in the bank popup; showBankSmsPay reads the card at this index from
     * payBankAdapter.
     */
    private int bankCurrentPosition;
    private PayBankAdapter payBankAdapter;

    /**
     * Set by getClUserInfo before it requests the pay methods, so getTypeMethon can read its
     * status.
     */
    private ClUserInfo clUserInfo;

    public static final String GOODSISLIMITTIME = "GOODSISLIMITTIME";
    public int isLimittime;

    /**
     * Non-null means checkout from the cart and selects the cartIds form of the request body; null
     * means a single goods item described by goodsId, goodsSkuId, goodsNum and ordergiftId.
     */
    List<String> cartIds;
    private int goodsNum;
    private String goodsId, ordergiftId, goodsSkuId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    /**
     * The order of steps matters. The presenter is created first; the Intent extras are read
     * before initAdapter and before setRequestParam, which reads them; and only then are the four
     * startup requests sent.
     */
    @Override
    protected void initView() {

        mPresenter = new ComfirmOrderPresenter();
        mPresenter.attachView(this);
        // 0 means no address has been chosen yet, so the first preview is sent with addrId 0.
        addressId = 0;
        setCenterText("确认订单");
        goodsType = getIntent().getIntExtra(GOODSTYPE, 101);
        goodsform = getIntent().getIntExtra(GOODSFORM, 0);
        isLimittime = getIntent().getIntExtra(GOODSISLIMITTIME, 0);

        // Points exchange (goodsType 2) shows the points row and preselects payType 4; every other
        // type preselects gold-bean payment, payType 3.
        if (goodsType == 2) {
            //积分兑换编辑
            llJindouMoney.setVisibility(View.GONE);
            llPayPoints.setVisibility(View.VISIBLE);
            payType = 4;
        } else {
            //默认金豆支付
            llJindouMoney.setVisibility(View.VISIBLE);
            llPayPoints.setVisibility(View.GONE);
            payType = 3;
        }

        ordergiftId = getIntent().getStringExtra(GIFTID);
        goodsId = getIntent().getStringExtra(GOODSID);
        goodsNum = getIntent().getIntExtra(GOODSNUM, 0);
        goodsSkuId = getIntent().getStringExtra(GOODSSKUID);
        getIsporw = getIntent().getIntExtra(ISPORW, 0);
        //服务中心的逻辑判断
        getIsCenter = getIntent().getIntExtra(ISCENTER, 0);
        cartIds = getIntent().getStringArrayListExtra(CARTIDS);
        initAdapter();

        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        // The ClUserInfo reply triggers the pay-method query in getClUserInfo, so the visibility
        // of the pay rows depends on that reply arriving.
        mPresenter.getClPayment("orange.membership.payment");
        mPresenter.getClUserInfo(aaccessToken);
        mPresenter.getUserMoneyData(aaccessToken, "3");

        // The first preview request; getOrderComfirm renders its reply.
        JSONObject jsonObject = setRequestParam(goodsNum);
        LogUtils.e(new Gson().toJson(jsonObject));
        mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(jsonObject));
    }

    /**
     * Binds the adapter to the list owned by OrderManager; getOrderComfirm later replaces that
     * list with setList and setNewData.
     */
    private void initAdapter() {
        orderManager = new OrderManager(this);
        adapter = new OrderAdapter(this, R.layout.item_confirm_carts, orderManager.getList());
        rvCartItem.setLayoutManager(new LinearLayoutManager(this));
        rvCartItem.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((ComfirmOrderBean.Data.SellerCartList) ComfirmOrderActivity.this.adapter.getData().get(position)).getSellerCartItemList();

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }


    /**
     * Each pay row and its checkbox map to the same payType: wechat 2, gold bean 3, alipay 1,
     * union pay 5, clmember 6. PaywayUtils.changeCheckbox takes five flags in the order gold,
     * wechat, alipay, union, clmember.
     */
    @OnClick({R.id.rl_goldbean_pay, R.id.rl_wechat_pay, R.id.rl_alipay, R.id.rl_union_pay,
            R.id.rl_clmember_pay, R.id.rl_service_center, R.id.cb_gold_must, R.id.cb_wechat_must,
            R.id.cb_order_alipay, R.id.cb_order_union_pay, R.id.cb_order_clmember_pay,
            R.id.rl_order_address, R.id.rl_coupon_list, R.id.rl_point_pay, R.id.btn_cart_settleaccounts,
            R.id.tv_order_remarks_edit})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_order_remarks_edit:
                showEditDialog();
                break;

            // Address and service-center checks run first; any open bank popup is closed so that
            // the payment flow starts from a fresh card list.
            case R.id.btn_cart_settleaccounts:
                if (isAddressAndCenter()) return;

                if (bankPayPopup != null) {
                    bankPayPopup.dialog.dismiss();
                }
                immediatePayment();
                break;
            case R.id.rl_order_address:
                Intent intent = new Intent(context, AddressManagerActivity.class);
                intent.putExtra(ADDRESSID, isOrderIntent);
                startActivity(intent);
                break;
            case R.id.rl_service_center:
                startActivity(new Intent(this, LineServiceListActivity.class));
                break;
            case R.id.cb_wechat_must:
            case R.id.rl_wechat_pay:
                payType = 2;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay,
                        false, true, false, false, false);
                break;

            case R.id.rl_goldbean_pay:
            case R.id.cb_gold_must:

                payType = 3;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay,
                        true, false, false, false, false);
                break;
            case R.id.rl_alipay:
            case R.id.cb_order_alipay:
                payType = 1;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay,
                        false, false, true, false, false);

                break;

            case R.id.rl_union_pay:
            case R.id.cb_order_union_pay:
                payType = 5;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay,
                        false, false, false, true, false);
                break;
            case R.id.rl_clmember_pay:
            case R.id.cb_order_clmember_pay:
                payType = 6;
                PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionPay, cbOrderClmemberPay,
                        false, false, false, false, true);
                break;


            // The coupon popup opens only when the preview lists at least one coupon.
            case R.id.rl_coupon_list:
                if (beanDatas.getData().getCouponsList().size() > 0) {
                    showCouponDialog(beanDatas);
                }
                break;

            // The points row changes payType to 4 but leaves the five checkboxes as they are.
            case R.id.rl_point_pay:
                payType = 4;
                break;
            default:
                break;
        }
    }

    /**
     * Returns true to block settling. Example: a preview address with both address and consignee
     * null shows the address toast. The service-center check applies only when getIsCenter is 1
     * and both the seller address and the seller name are null.
     */
    private boolean isAddressAndCenter() {
        if (userAddress == null || (userAddress.getAddress() == null && userAddress.getConsignee() == null)) {
            ToastUtils.show("请选择收货地址");
            return true;
        }
        if (getIsCenter == 1 && userBindSellerInfo.getAddress() == null && userBindSellerInfo.getSellerName() == null) {
            ToastUtils.show("请选择服务中心");
            return true;
        }
        return false;
    }

    /**
     * True until a submit succeeds; after that, a repeated tap on settle reuses mOrderNumber
     * through ctratePayOrder instead of creating another order.
     */
    boolean isFristPay = true;

    /**
     * Creates the order on the first tap and only retries payment on later taps, with the mode
     * chosen by isFristPay.
     */
    private void immediatePayment() {
        LogUtils.e("支付的方式--" + payType);
        if (isFristPay) {
            //http
            JSONArray jsonArray = sendArrayParam();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("orderShopList", jsonArray);
            } catch (Exception e) {
                LogUtils.d(e.getMessage());
            }
            LogUtils.v("传递数组参数`````" + new Gson().toJson(jsonObject));

            mPresenter.getOrderSubmit(aaccessToken, Utils.getRequestBody(jsonObject));
            LogUtils.d("httpfirst---------");
        } else {
            //http 重复支付
            //支付订单
            LogUtils.d("http重复支付的问题------");

            ctratePayOrder(mOrderNumber);
        }
    }

    /**
     * Local twin of PaywayUtils.changeCheckbox that also sets payType. The bank popup's close
     * button and the SMS dialog's close use it with 3 to fall back to gold-bean payment.
     */
    private void changeCheckBox(int i, boolean isGold, boolean isWechat, boolean isAlipay, boolean isUnionPay, boolean isClMember) {
        payType = i;
        cbGoldMust.setChecked(isGold);
        cbWechatMust.setChecked(isWechat);
        cbOrderAlipay.setChecked(isAlipay);
        cbOrderUnionPay.setChecked(isUnionPay);
        cbOrderClmemberPay.setChecked(isClMember);
    }

    /**
     * Hands the preview's coupon list to the popup; the popup's onCreate builds its adapter over
     * that same list.
     */
    private void showCouponDialog(ComfirmOrderBean beanDatas) {
        CouponBottomPopup couponPopup = new CouponBottomPopup(ComfirmOrderActivity.this);
        couponPopup.setCouponsLists(beanDatas.getData().getCouponsList());
        new XPopup.Builder(ComfirmOrderActivity.this)
                .borderRadius(8)
                .dismissOnTouchOutside(true).enableDrag(false)
                .animationDuration(150)
                .asCustom(couponPopup).show();
    }

    /**
     * Builds one object per seller holding its sellerId, and adds the remark only when the label
     * no longer shows the placeholder. Example: two sellers and remark "fast" give
     * [{"remarks":"fast","sellerId":A},{"remarks":"fast","sellerId":B}], so every seller gets the
     * same remark.
     */
    private JSONArray sendArrayParam() {
        JSONArray jsonArray = new JSONArray();
        String remarks = tvOrderRemarksEdit.getText().toString();
        for (int i = 0; i < sellerCartLists.size(); i++) {
            LogUtils.v(sellerCartLists.get(i).getSellerId());
            JSONObject jsonObject = new JSONObject();
            try {
                if (!remarks.equals("请输入订单备注（50字以内）")) {
                    jsonObject.put("remarks", remarks);
                }
                jsonObject.put("sellerId", sellerCartLists.get(i).getSellerId());
            } catch (JSONException e) {
                LogUtils.v("ddddddd111" + e.getMessage());
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        LogUtils.v("传递数组参数" + new Gson().toJson(jsonArray));
        return jsonArray;
    }

    /**
     * Passes the current label text so the popup can tell a real remark from the placeholder.
     */
    private void showEditDialog() {
        bottomPopup = new BottomPopup(ComfirmOrderActivity.this);
        bottomPopup.setContent(tvOrderRemarksEdit.getText().toString());
        new XPopup.Builder(ComfirmOrderActivity.this)
                .dismissOnTouchOutside(false).borderRadius(10)
                .animationDuration(150)
                .asCustom(bottomPopup).show();
    }


    /**
     * Renders a preview response and stores it in beanDatas, userAddress and userBindSellerInfo;
     * these are read later by the coupon popup, isAddressAndCenter and sendArrayParam.
     */
    @Override
    public void getOrderComfirm(ComfirmOrderBean beanDatas) {
        llComfirm.setVisibility(View.VISIBLE);
        this.beanDatas = beanDatas;
        userAddress = beanDatas.getData().getUserAddress();
        userBindSellerInfo = beanDatas.getData().getUserBindSellerInfo();

        // 防止空指针
        if (userAddress != null && userAddress.getConsignee() != null) {
            // A consignee switches the address block from the "choose address" prompt to the
            // filled view.
            tvCheckAddress.setVisibility(View.GONE);
            tvOrderName.setVisibility(View.VISIBLE);
            tvOrderPhone.setVisibility(View.VISIBLE);
            tvOrderAddress.setVisibility(View.VISIBLE);

            tvOrderName.setText(userAddress.getConsignee());
            tvOrderPhone.setText(Utils.getStarMobile(userAddress.getMobile()));
            // Joins province, city, district and street with single spaces, and masks the phone
            // through Utils.getStarMobile.
            tvOrderAddress.setText(userAddress.getProvince() + " " + userAddress.getCity() + " " + userAddress.getDistrict() + " " + userAddress.getAddress());
            LogUtils.d("进来~~~");
        } else {
            tvCheckAddress.setVisibility(View.VISIBLE);
            tvOrderName.setVisibility(View.GONE);
            tvOrderPhone.setVisibility(View.GONE);
            tvOrderAddress.setVisibility(View.GONE);
        }

        if (getIsCenter == 1) {
            rlServiceCenter.setVisibility(View.VISIBLE);
            viewServiceCenter.setVisibility(View.VISIBLE);
            // Once a bound seller has both a name and an address, the row becomes non-clickable
            // and shows that seller in dark text.
            if (userBindSellerInfo.getSellerName() != null && userBindSellerInfo.getAddress() != null) {
                rlServiceCenter.setClickable(false);
                tvOrderServicecenter.setText(userBindSellerInfo.getSellerName());
                tvOrderServicecenter.setTextColor(getResources().getColor(R.color.color_333333));
            }
        } else {
            rlServiceCenter.setVisibility(View.GONE);
            viewServiceCenter.setVisibility(View.GONE);
        }

        //显示 启动金
        if (goodsType == 5) {
            // Only goodsType 5 shows the startup-fund row, filled with the fund value from the
            // preview.
            viewStartup.setVisibility(View.VISIBLE);
            rlStartupValue.setVisibility(View.VISIBLE);
            tvViewStartup.setText(beanDatas.getData().getMyStartupFund());
        } else {
            viewStartup.setVisibility(View.GONE);
            rlStartupValue.setVisibility(View.GONE);
        }

        if (!beanDatas.getData().getCouponsMoney().equals("0")) {
            viewMyredcode.setVisibility(View.GONE);
            rlMyredcodeValue.setVisibility(View.GONE);
            tvViewMyredcode.setText(Utils.formatZeroNumber(beanDatas.getData().getMyRedCodeCoupon()));
        } else {
            viewMyredcode.setVisibility(View.GONE);
            rlMyredcodeValue.setVisibility(View.GONE);
        }


        // With coupons available, a couponsMoney other than "0.0" shows the discount and "0.0"
        // shows the count. Example: "5.0" gives "优惠卷-5.0元", while "0.0" with three coupons gives
        // "3张优惠卷可用".
        if (beanDatas.getData().getCouponsList().size() > 0) {
            //可用优惠卷显示张数
            if (!beanDatas.getData().getCouponsMoney().equals("0.0")) {
                tvOrderCoupon.setText("优惠卷-" + beanDatas.getData().getCouponsMoney() + "元");
            } else {
                tvOrderCoupon.setText(beanDatas.getData().getCouponsList().size() + "张优惠卷可用");
            }

        } else {
            //暂无优惠卷可用
            tvOrderCoupon.setText("优惠卷-" + beanDatas.getData().getCouponsMoney() + "元");
            tvOrderCoupon.setText("暂无优惠卷可用");

        }

        // The first pass clears the list, so after the loop sellerCartLists holds every seller of
        // the response, and sendArrayParam builds the orderShopList from it.
        // With no sellers in the response, the earlier content stays.
        for (int i = 0; i < beanDatas.getData().getSellerCartList().size(); i++) {
            if (i > 0) {
                sellerCartLists.add(beanDatas.getData().getSellerCartList().get(i));
            } else {
                sellerCartLists.clear();
                sellerCartLists.add(beanDatas.getData().getSellerCartList().get(i));
            }
            LogUtils.v("购物车集合的数据" + sellerCartLists.size());
        }
        // The adapter always receives the full seller list of this response, replacing the earlier
        // data.
        orderManager.setList(beanDatas.getData().getSellerCartList());
        adapter.setNewData(orderManager.getList());

        // A limited region (value 1) disables both the settle button and the union-pay row and
        // checkbox; any other value enables all three again.
        if (orderManager.getIsLimitRegion() == 1) {
            btnCartSettleaccounts.setBackground(getDrawable(R.drawable.login_corner_shape_disable));
            btnCartSettleaccounts.setEnabled(false);
            rlUnionPay.setEnabled(false);
            cbOrderUnionPay.setEnabled(false);
        } else {
            btnCartSettleaccounts.setBackground(getDrawable(R.drawable.login_corner_shape));
            btnCartSettleaccounts.setEnabled(true);
            rlUnionPay.setEnabled(true);
            cbOrderUnionPay.setEnabled(true);
        }


        // The same formatted total feeds the label and payMoney, so the result screen shows the
        // amount of the last preview.
        tvCartSum.setText("合计：¥" + Utils.formatZeroNumber(beanDatas.getData().getOrderPriceTotal()));
        tvCartFreight.setText("运费：¥" + Utils.formatZeroNumber(beanDatas.getData().getTransportFee()));
        payMoney = Utils.formatZeroNumber(beanDatas.getData().getOrderPriceTotal());
        adapter.notifyDataSetChanged();
    }

    /**
     * A failed preview closes the screen after showing the message.
     */
    @Override
    public void getOrderComfirmError(String errorMsg) {
        ToastUtils.show(errorMsg);
        finish();
    }

    /**
     * After a cart quantity update succeeds, the preview is requested again so that totals and
     * items match the new count.
     */
    @Override
    public void onUpdateSuccess(CartUpdateBean bean) {
        JSONObject jsonObject = setRequestParam(goodsNum);
        mPresenter.getOrderComfirm(aaccessToken, mPresenter.getRequestBody(jsonObject));
    }

    /**
     * mOrderNumber is read before the code check, so it is overwritten on failure too. Code 200
     * flips isFristPay so later taps only retry payment. Any other code shows the message and
     * keeps the next tap in submit mode.
     */
    @Override
    public void getOrderSubmit(SubmitPayBean bean) {
        LogUtils.v("接收订单数据" + bean.getMsg());
        //下单返回的数据
        mOrderNumber = bean.getData().getOrderNo();
        LogUtils.d("mOrderNumbereeee" + mOrderNumber);
        // getCode returns a boxed value here, hence equals(200) rather than ==.
        if (bean.getCode().equals(200)) {
            isFristPay = false;
            ctratePayOrder(mOrderNumber);
        } else {
            ToastUtils.show(bean.getMsg());
            isFristPay = true;
        }


    }

    /**
     * Routes by the selected payType. Types 1 and 2 only request the channel configuration, and
     * getPayType continues with a pay-order request only for type 1. Types 3, 4 and 6 send the pay
     * order at once. Type 5 loads the card list first.
     */
    private void ctratePayOrder(String mOrderNumber) {
        switch (payType) {
            case 1:
                mPresenter.getPayType(aaccessToken);
                break;
            case 2:
                mPresenter.getPayType(aaccessToken);
                break;
            case 3:
                //支付订单
                payOrderNumber = mOrderNumber;
                JSONObject jsonObject = getPayJsonObject(mOrderNumber);
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));
                break;
            case 4:
                payOrderNumber = mOrderNumber;
                JSONObject jsonObject1 = getPayJsonObject(mOrderNumber);
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject1));
                break;

            case 5:
                payOrderNumber = mOrderNumber;
                // The pay order for union pay is sent later from the confirm popup in
                // showCommonPopupView, with the chosen card's bankId.
                mPresenter.getBankList(aaccessToken, 1, 20);
                break;

            case 6:
                payOrderNumber = mOrderNumber;
                JSONObject clPayment = getPayJsonObject(mOrderNumber);
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(clPayment));

                break;
        }
    }

    /**
     * Builds the body for getPayOrder from the order number, the fixed client code "3" and the
     * current payType. Example: order "A1" with payType 3 gives
     * {"orderNo":"A1","payClient":"3","payType":3}.
     */
    private JSONObject getPayJsonObject(String mOrderNumber) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", mOrderNumber);
            jsonObject.put("payClient", "3");
            jsonObject.put("payType", payType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread; the result map
     * is posted to mHandler as SDK_PAY_FLAG for handling on the handler's thread.
     */
    private void alipay(final String info) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ComfirmOrderActivity.this);
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Removes every exact space-quote-space sequence, parses the string into AlipayH5 with
     * fastjson, and opens its pay_info value as a URI with ACTION_VIEW.
     */
    private void alipayH5(String info) {
        String inSt = info.replaceAll(" \" ", "");
        LogUtils.e("" + inSt);
        AlipayH5 alipayBean = com.alibaba.fastjson.JSONObject.parseObject(inSt, AlipayH5.class);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(alipayBean.getExpend().getPay_info()));
        startActivity(intent);
    }


    /**
     * Created without an explicit Looper, so it delivers to the thread that creates the activity;
     * it turns the Alipay results posted by alipay() into UI work.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success and failure both lead to payIntentActivity, which closes this
                        // screen; only isPaySuccess and the message differ.
                        ToastUtils.show(getString(R.string.pay_success) + payResult);
                        isPaySuccess = true;
                        payIntentActivity(getString(R.string.pay_success));
                    } else {
                        isPaySuccess = false;
                        payIntentActivity(getString(R.string.pay_failed));
                        LogUtils.e("支付失败的处理" + payResult);
                    }
                    break;
                }
                // An auth result only shows a toast with the result; no navigation follows.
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
     * Carries the order number, payType, payMoney, success flag, message and goodsform to
     * OrderPayInfoActivity, then finishes, so the back button does not return to an already-paid
     * order.
     */
    private void payIntentActivity(String msg) {
        Intent intent = new Intent(context, OrderPayInfoActivity.class);
        intent.putExtra("orderNumber", mOrderNumber);
        intent.putExtra("paytype", payType);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("paySuccess", isPaySuccess);
        intent.putExtra("PAYMSG", msg);
        intent.putExtra(GOODSFORM, goodsform);
        LogUtils.d("getpaymsg信息**" + msg);
        startActivity(intent);
        finish();
    }

    /**
     * Dispatches on the response code. 200 continues the payment, 409 asks for the pay password,
     * 400 and 410 open the result page as failed, and 500, 404 and 401 show the message and close.
     */
    @Override
    public void getPayOrder(PayOrderBean bean) {

        switch (bean.getCode()) {
            case 500:
                ToastUtils.show(bean.getMsg());
                LogUtils.v(bean.getMsg());
                finish();
                break;
            case 200:
                // This local value is the server's pay type and shadows the field. 1 leads to
                // Alipay; 0 is resolved further by payChannel.
                Integer payType = bean.getData().getPayType();
                if (payType == 1) {
                    // alipaytype 1 uses the SDK; any other value, including 0 when getPayType has
                    // not run, uses the browser link and sets isPayH5 for onResume.
                    if (alipaytype == 1) {
                        alipay(bean.getData().getData());
                        isPayH5 = false;
                    } else {
                        isPayH5 = true;
                        alipayH5(bean.getData().getData());
                    }

                } else if (payType == 0) {
                    //金豆支付，成功后跳转
                    if (bean.getData().getPayChannel() == 0) {
                        isPaySuccess = true;
                        payIntentActivity(getString(R.string.pay_success));
                    }//银行卡支付,调出银行的支付界面
                    else if (bean.getData().getPayChannel() == 5) {
                        //这里是银行卡信息的解析
                        BankPayBean bankPayBean = com.alibaba.fastjson.JSONObject.parseObject(bean.getData().getData().replaceAll(" \" ", ""), BankPayBean.class);
                        LogUtils.d("支付订单号数据--" + bankPayBean.getHanpayOrderId() + "  " + bankPayBean.getPayNo());
                        showBankSmsPay(bankPayBean.getHanpayOrderId(),bankPayBean.getPayNo());
                    }else if(bean.getData().getPayChannel() == 6){
                        isPaySuccess = true;
                        payIntentActivity(getString(R.string.pay_success));
                    }
                }
                break;
            case 400:
                ToastUtils.show(bean.getMsg());
                isPaySuccess = false;
                // The failure page gets the server message; the finish that follows repeats the
                // one already done in payIntentActivity.
                payIntentActivity(bean.getMsg());
                LogUtils.e("400--" + bean.getMsg());
                finish();
                break;
            case 404:
                ToastUtils.show(bean.getMsg());
                LogUtils.v(bean.getMsg());
                finish();
                break;
            // The password dialog is built 500 ms later on the main handler; its reply comes back
            // through this same method.
            case 409:
                //支付密码
                LogUtils.v("弹窗的界面" + bean.getMsg());
                Global.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPwdPay();
                    }
                }, 500);
                break;
            case 401:
                ToastUtils.show(bean.getMsg());
                LogUtils.e("401--" + bean.getMsg());
                finish();
                break;
            case 410:
                ToastUtils.show(bean.getMsg());
                isPaySuccess = false;
                payIntentActivity(bean.getMsg());
                finish();
                break;

        }

    }

    /**
     * Stores the channel flags and, only when payType is 1, sends the pay order; mOrderNumber is
     * already set because this request is made from ctratePayOrder.
     */
    @Override
    public void getPayType(PayTypeBean bean) {
        alipaytype = bean.getData().getApp().getAliPay();
        wechattype = bean.getData().getApp().getWxPay();
        bankPayType = bean.getData().getApp().getExpPay();
        if (payType == 1) {
            JSONObject jsonObject = getPayJsonObject(mOrderNumber);
            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));
        }

    }

    /**
     * Reached from the add-card row of the bank popup. An empty idCard shows the verification
     * prompt; otherwise AddUnionCardActivity opens.
     */
    @Override
    public void getUserInfo(UserInfoBean bean) {
        if (TextUtils.isEmpty(bean.getData().getIdCard())) {
            showBankPopupView("温馨提示", "请先上传资料完成实名认证", "取消", "确定");
        } else {
            Intent intent = new Intent(this, AddUnionCardActivity.class);
            startActivity(intent);
        }
    }


    //获取银行卡列表
    @Override
    public void getBankList(BankCardListBean bean) {
        // Each reply builds a new BankPayPopup over the returned records, replacing the reference
        // held in bankPayPopup.
        showBankDialog(bean.getData().getRecords());

    }

    //第二步银行支付
    @Override
    public void getpayConfirm2Step(ExitLoginBean bean) {
        // 200 opens the success page, 400 opens the failure page with the server message, and any
        // other code leaves the screen unchanged.
        switch (bean.getCode()) {
            case 200:
                ToastUtils.show(bean.getMsg());
                isPaySuccess = true;
                payIntentActivity(getString(R.string.pay_success));
                break;
            case 400:
                ToastUtils.show(bean.getMsg());
                isPaySuccess = false;
                payIntentActivity(bean.getMsg());

                break;
        }
    }

    /**
     * Re-requests the preview only when the quantity meets the minimum. Example: startShopNum 50
     * with goodsNum 30 closes the screen, while goodsNum 50 passes.
     */
    @Override
    public void getSupplyWarehouseConfig(SupplyWarehouseBean bean) {
            if (goodsNum >= bean.getData().getStartShopNum()) {

                JSONObject jsonObject = setRequestParam(goodsNum);
                LogUtils.e(new Gson().toJson(jsonObject));
                mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(jsonObject));
            } else {
                ToastUtils.show("该商品起购数量最小为：50");
                finish();
            }
    }

    @Override
    public void getSupplyPage(SupplyPageBean bean) {

    }

    //查询可用的支付方式
    @Override
    public void getTypeMethon(PayTypeBean bean) {
        if (bean.getCode().equals(200)) {
            getAlipaytype = bean.getData().getApp().getAliPay();
            getWechattype = bean.getData().getApp().getWxPay();
            getBankPayType = bean.getData().getApp().getExpPay();
            getClMemberCarPay = bean.getData().getApp().getClMemberCarPay();

            PaywayUtils.payWayGoneVisable(rlAlipay, rlWechatPay, rlUnionPay, rlClmemberPay, getAlipaytype, getWechattype, getBankPayType, getClMemberCarPay, clUserInfo.getData().getStatus());

        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    //获取中联支付
    @Override
    public void getClPayment(RedBaoBean bean) {
        // The title of the clmember row comes straight from the server reply.
        tvClmemberTitle.setText(bean.getData());
    }

    //查询钱包余额
    @Override
    public void getUserMoneyData(UserMoneyDataBean bean) {

        // PaywayUtils fills the gold-bean and clmember balance labels from the wallet reply.
        PaywayUtils.setUserMoney(context, bean, tvGoldedBalance, tvClmemberBalance);

    }

    @Override
    public void getClUserInfo(ClUserInfo clUserInfo) {
        // The user info must be stored before getTypeMethon runs, because getTypeMethon reads its
        // status.
        this.clUserInfo = clUserInfo;
        mPresenter.getTypeMethon();

    }

    /**
     * Bottom sheet listing the preview's coupons. Tapping one applies it, the confirm button
     * clears the coupon, and both re-request the preview.
     */
    class CouponBottomPopup extends BottomPopupView {
        public CouponBottomPopup(@NonNull Context context) {
            super(context);
        }

        List<ComfirmOrderBean.Data.CouponsList> couponsLists;

        @Override
        protected void onCreate() {
            super.onCreate();
            Button btnComfirm = findViewById(R.id.btn_dialog_comfirm);
            ImageView ivDelete = findViewById(R.id.iv_dialog_delete);
            RecyclerView rv = findViewById(R.id.rv_dialog_coupon);
            // The adapter works on the same list object as beanDatas, so the setIsSelect calls
            // below change the preview data itself.
            OrderCouponAdapter couponAdapter = new OrderCouponAdapter(ComfirmOrderActivity.this.context, R.layout.item_order_coupon_list, couponsLists);
            rv.setLayoutManager(new LinearLayoutManager(ComfirmOrderActivity.this.context));
            rv.setAdapter(couponAdapter);
            couponAdapter.notifyDataSetChanged();
            couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                int currentNun = -1;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    LogUtils.d("currentNun = " + currentNun);
                    // Keeps a single selection: every flag is reset to 0, the tapped coupon is set
                    // to 1, and its id goes into conponId before the popup closes and the preview
                    // is requested with it.
                    for (int i = 0; i < couponsLists.size(); i++) {
                        couponsLists.get(i).setIsSelect(0);
                    }

                    conponId = ((ComfirmOrderBean.Data.CouponsList) couponAdapter.getData().get(position)).getId();
                    ((ComfirmOrderBean.Data.CouponsList) couponAdapter.getData().get(position)).setIsSelect(1);
                    couponAdapter.setThisPosition(position);
                    couponAdapter.notifyDataSetChanged();
                    dismiss();
                    mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(setRequestParam(goodsNum)));
                }
            });

            // Clears the chosen coupon: an empty conponId is sent as couponId "", so the next
            // preview has no coupon applied.
            btnComfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    conponId = "";
                    mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(setRequestParam(goodsNum)));
                }
            });
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing only dismisses the popup; conponId and the preview stay as they
                    // were.
                    dismiss();
                }
            });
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
        protected int getImplLayoutId() {
            return R.layout.dialog_coupon_list;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        public List<ComfirmOrderBean.Data.CouponsList> getCouponsLists() {
            return couponsLists;
        }

        /**
         * Must be called before the popup is shown, because onCreate passes this list to the
         * adapter.
         */
        public void setCouponsLists(List<ComfirmOrderBean.Data.CouponsList> couponsLists) {
            this.couponsLists = couponsLists;
        }
    }

    /**
     * Bottom sheet for editing the order remark. It writes back to tvOrderRemarksEdit, which
     * sendArrayParam later reads.
     */
    class BottomPopup extends BottomPopupView {

        /**
         * Label text at opening time; setContent must supply it before onCreate, which calls
         * equals on it.
         */
        private String content;

        public BottomPopup(@NonNull Context context) {
            super(context);
        }

        private EditText editcontent;

        @Override
        protected void onCreate() {
            super.onCreate();
            Button btnComfirm = findViewById(R.id.btn_comfirm);
            ImageView ivDelete = findViewById(R.id.iv_dialog_delete);
            editcontent = findViewById(R.id.et_order_content);
            // While the label still shows the placeholder, the field keeps only a hint; otherwise
            // it is prefilled with the current remark and the cursor placed at its end.
            if (content.equals("请输入订单备注（50字以内）")) {
                editcontent.setHint("请输入订单备注（50字以内）");
                editcontent.setTextColor(getResources().getColor(R.color.gray));
            } else {
                editcontent.setText(tvOrderRemarksEdit.getText().toString());
                editcontent.setTextColor(getResources().getColor(R.color.black));
                editcontent.setSelection(editcontent.getText().toString().length());
            }

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyboardUtils.hideKeyboard(editcontent);
                    dismiss();
                }
            });

            editcontent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                    editcontent.setTextColor(getResources().getColor(R.color.black));
                    // Every edit is copied into the activity's getEditcontent, which the confirm
                    // button checks.
                    getEditcontent = sequence.toString();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            btnComfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty getEditcontent resets the field to the hint and leaves the label
                    // unchanged; otherwise the field's text becomes the label. Either way the
                    // preview is requested again.
                    if (TextUtils.isEmpty(getEditcontent)) {
                        editcontent.setHint("请输入订单备注（50字以内）");
                        editcontent.setTextColor(getResources().getColor(R.color.gray));
                    } else {
                        tvOrderRemarksEdit.setText(editcontent.getText().toString());
                        tvOrderRemarksEdit.setTextColor(getResources().getColor(R.color.black));
                    }
                    dismiss();
                    //重新刷新列表,更新数据
                    JSONObject jsonObject = setRequestParam(goodsNum);
                    mPresenter.getOrderComfirm(aaccessToken, Utils.getRequestBody(jsonObject));
                }
            });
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
        protected int getImplLayoutId() {
            return R.layout.dialog_order_edit;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }


    /**
     * Bottom sheet listing bank cards. A tap asks for confirmation, the close button falls back to
     * gold bean, and the add row starts the card-adding check.
     */
    class BankPayPopup extends BottomPopupView {
        public BankPayPopup(@NonNull Context context) {
            super(context);
        }

        private List<BankCardListBean.Data.Records> recordsList;


        @Override
        protected void onCreate() {
            super.onCreate();
            ImageView ivDelete = findViewById(R.id.iv_dialog_delete);
            RelativeLayout rlAddUnionPay = findViewById(R.id.rl_add_unionpay);
            LinearLayout llNoBank = findViewById(R.id.ll_no_bank);
            LinearLayout llRvBank = findViewById(R.id.ll_rv_bank);
            // An empty record list swaps the card list for the "no bank" layout; the adapter is
            // still built over the empty list.
            if (recordsList.size() == 0) {
                llNoBank.setVisibility(View.VISIBLE);
                llRvBank.setVisibility(View.GONE);
            } else {
                llNoBank.setVisibility(View.GONE);
                llRvBank.setVisibility(View.VISIBLE);
            }


            RecyclerView rv = findViewById(R.id.rv_bank);
            // Stored in the activity field so that showBankSmsPay can later read the chosen card.
            payBankAdapter = new PayBankAdapter(ComfirmOrderActivity.this.context, recordsList);
            rv.setLayoutManager(new LinearLayoutManager(ComfirmOrderActivity.this.context));
            rv.setAdapter(payBankAdapter);

            payBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    bankCurrentPosition = position;
                    payBankAdapter.setThisPosition(position);
                    payBankAdapter.notifyDataSetChanged();
                    // The confirmation text shows the bank name and the card number with every
                    // asterisk removed. Example: "6222****1234" appears as "62221234".
                    showCommonPopupView("确认支付方式", "确定使用" + ((BankCardListBean.Data.Records) payBankAdapter.getData().get(position)).getBankName() + "(" + ((BankCardListBean.Data.Records) payBankAdapter.getData().get(position)).getCardNo().replace("*", "") + ")", "取消", "确定", payBankAdapter, position);

                }
            });
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the card list resets the selection to gold-bean payment, payType 3.
                    changeCheckBox(3, true, false, false, false, false);
                    dismiss();
                }
            });
            rlAddUnionPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adding a card first fetches the user info; getUserInfo decides between the
                    // verification prompt and AddUnionCardActivity.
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
            // Caps the card sheet at 400 dp, converted to pixels.
            return Global.dp2px(400);
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_unoin_pay;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        public List<BankCardListBean.Data.Records> getRecordsList() {
            return recordsList;
        }

        public void setRecordsList(List<BankCardListBean.Data.Records> recordsList) {
            this.recordsList = recordsList;
        }
    }

    /**
     * Builds a new popup on every call, replacing the previous bankPayPopup reference.
     */
    private void showBankDialog(List<BankCardListBean.Data.Records> recordsList) {
        bankPayPopup = new BankPayPopup(ComfirmOrderActivity.this);
        bankPayPopup.setRecordsList(recordsList);
        new XPopup.Builder(ComfirmOrderActivity.this)
                .borderRadius(8)
                .dismissOnTouchOutside(false).enableDrag(false)
                .animationDuration(150)
                .asCustom(bankPayPopup)
                .show();
    }


    /**
     * Confirm popup for a tapped card. Confirming sends the pay order with that card's id as
     * bankId. Cancel and dismiss both pass 1001 to setThisPosition and redraw the list.
     */
    protected void showCommonPopupView(String title, String content, String cancel, String confirm, PayBankAdapter payBankAdapter, int position) {
        confirmBankPopView = new XPopup
                .Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        // Runs inside the popup's own callback, after asConfirm has assigned
                        // confirmBankPopView.
                        confirmBankPopView.getCancelTextView().setTextColor(Color.BLUE);
                        confirmBankPopView.getCancelTextView().setTypeface((Typeface.defaultFromStyle(Typeface.BOLD)));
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
                        cancel, confirm,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                LogUtils.d("eeee" + payOrderNumber);
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("bankId", ((BankCardListBean.Data.Records) payBankAdapter.getData().get(position)).getId());
                                    // Uses payOrderNumber, which ctratePayOrder set on the
                                    // union-pay path before the card list was loaded.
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
     * Password entry for code 409. After a finished entry it waits 500 ms, closes the dialog and
     * re-sends the pay order with the password added.
     */
    private void showPwdPay() {
        PayPassDialog dialog = new PayPassDialog(this);
        PayPassView payPassView = dialog.getPayViewPass();
        payPassView.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                Global.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        //网络请求
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("orderNo", payOrderNumber);
                            jsonObject.put("payClient", "3");
                            jsonObject.put("payType", payType);
                            // Only the MD5 digest of the entered password is put in the request
                            // body.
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

            @Override
            public void onPayForget() {
                // The forgotten-password link closes the dialog and opens ChangePaypwdActivity.
                dialog.dismiss();
                //忘记密码
                startActivity(new Intent(context, ChangePaypwdActivity.class));
            }
        });
    }

    /**
     * Resets the stored address to 0, so the next confirmation screen starts without a chosen
     * address.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPUtils.setInt(ADDRESSID, 0);
    }

    /**
     * Builds the preview body from the current screen state. Example: a single item with an empty
     * giftId, num 2 and no coupon gives addrId, payClient "3", couponId "", orderItem {giftId "0",
     * goodsId, goodsNum 2, goodsSkuId}, isPorW, isSale, logisticsType 2 and redCouponId "".
     */
    private JSONObject setRequestParam(int num) {
        JSONObject jsonObjectPostParam = new JSONObject();

        try {
            jsonObjectPostParam.put("addrId", addressId);
            LogUtils.v("确认订单的地址id" + addressId);
            LogUtils.v("确认订单的地址id" + addressId);
            jsonObjectPostParam.put("payClient", "3");
            if (TextUtils.isEmpty(conponId)) {
                jsonObjectPostParam.put("couponId", "");
            } else {
                jsonObjectPostParam.put("couponId", conponId);
            }
            LogUtils.v("优惠卷id" + conponId);
            // The cart form sends every cart id as a JSON array; the single-item form sends one
            // orderItem whose giftId becomes "0" when the extra is empty.
            if (cartIds != null) {
                JSONArray jsonArray = new JSONArray();
                for (String item : cartIds) {
                    jsonArray.put(item);
                }
                jsonObjectPostParam.put("cartIds", jsonArray);
            } else {
                JSONObject orderItem = new JSONObject();
                if (ordergiftId.isEmpty()) {
                    orderItem.put("giftId", "0");
                } else {
                    orderItem.put("giftId", ordergiftId);
                }
                orderItem.put("goodsId", goodsId);
                orderItem.put("goodsNum", num);
                orderItem.put("goodsSkuId", goodsSkuId);
                jsonObjectPostParam.put("orderItem", orderItem);
            }
            // Both branches send the value of getIsporw, 0 included.
            if (getIsporw == 0) {
                jsonObjectPostParam.put("isPorW", 0);
            } else {
                jsonObjectPostParam.put("isPorW", getIsporw);
            }

            // Only goodsType 6 sends isSale "1"; every other type sends an empty string.
            if (goodsType == 6) {
                jsonObjectPostParam.put("isSale", "1");
            } else {
                jsonObjectPostParam.put("isSale", "");
            }

            // The logistics type and the red-coupon id are fixed for every request.
            jsonObjectPostParam.put("logisticsType", 2);
            jsonObjectPostParam.put("redCouponId", "");


        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.d("预订单的异常" + e.getMessage());
        }
        return jsonObjectPostParam;
    }

    /**
     * Records the new quantity in orderManager and goodsNum. With cart ids, a cart update is sent
     * first and onUpdateSuccess then re-requests the preview; without them, the preview is
     * requested directly with the new number.
     */
    public void cartUpdate(String cartId, int number) {
        orderManager.cartId = cartId;
        orderManager.num = number;
        goodsNum = number;
        if (cartIds != null) //购物车进来
        {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("cartId", cartId);
                jsonObject.put("goodsNumber", number);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPresenter.getCartUpadet(aaccessToken, mPresenter.getRequestBody(jsonObject));
        } else {
            //单商品
            JSONObject jsonObject = setRequestParam(number);
            mPresenter.getOrderComfirm(aaccessToken, mPresenter.getRequestBody(jsonObject));
        }
    }

    /**
     * Only the total label changes; payMoney keeps the value of the last preview.
     */
    public void setSum(String s) {
        Utils.formatZeroNumber(s);
        tvCartSum.setText("合计：¥" + Utils.formatZeroNumber(s));
    }


    /**
     * SMS step of bank payment for the card at bankCurrentPosition. The phone keeps its first
     * three digits and everything from index 7 on, so "12345678901" shows as "123****8901".
     */
    private void showBankSmsPay(String orderId,String payNo){
        BankCardListBean.Data.Records bankModel = (BankCardListBean.Data.Records) payBankAdapter.getData().get(bankCurrentPosition);
        PayBankPassDialog dialog = new PayBankPassDialog(this);
        PayBankPassView payPassView = dialog.getPayViewPass();
        payPassView.setBankText(bankModel.getBankName() + "(" + bankModel.getCardNo().replace("*", "") + ")");
        payPassView.setBankIconText(bankModel.getIcon());
        String phone = bankModel.getMobileNo().substring(0, 3) + "****" + bankModel.getMobileNo().substring(7, bankModel.getMobileNo().length());
        payPassView.setBankPhoneText("已发送至手机号" + phone);
        payPassView.setPayClickListener(new PayBankPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // After 500 ms both the card popup and this dialog close, and the order number,
                // hanpayOrderId, payNo and SMS code go to the second bank step, handled in
                // getpayConfirm2Step.
                Global.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bankPayPopup.dialog.dismiss();
                        dialog.dismiss();
                        //网络请求
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("orderNo", payOrderNumber);
                            jsonObject.put("hanpayOrderId", orderId);
                            jsonObject.put("payNo", payNo);
                            jsonObject.put("smsCode", passContent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        mPresenter.getpayConfirm2Step(aaccessToken, Utils.getRequestBody(jsonObject));
                    }
                }, 500);

            }

            @Override
            public void onPayClose() {
                // Closing the SMS dialog counts as a failed payment: the failure page opens and
                // the selection falls back to gold bean.
                if (bankPayPopup != null) {
                    bankPayPopup.dialog.dismiss();
                }
                dialog.dismiss();

                isPaySuccess = false;
                payIntentActivity(getString(R.string.pay_failed));
                changeCheckBox(3, true, false, false, false, false);
            }

            @Override
            public void onPayForget() {
            }
        });
    }
}
