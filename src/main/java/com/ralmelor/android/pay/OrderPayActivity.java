/*
 * Shows the result of an order payment passed in through the intent and, on failure, lets the user
 * pick a payment method and pay again. The activity sends requests such as getPayOrder,
 * getPayType, getBankList, getUserInfo and getpayConfirm2Step through OrderPayPresenter. The
 * presenter answers through the OrderPayContract.View callbacks below, which decide the next step.
 * The chosen method is kept in payTpyeWay, which the selection popup, the request builders and the
 * error display all share. Alipay runs either through the SDK on a worker thread, with its result
 * returned through mHandler, or through a browser page, after which onResume hands over to
 * PayInfoActivity; card payment runs from the card list popup through a confirm dialog to an SMS
 * code dialog.
 */
package com.ralmelor.android.pay;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseMvpActivity;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.secret.MD5;
import com.ralmelor.android.common.utils.AppCheckInstall;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.common.utils.pwdnumber.PayBankPassDialog;
import com.ralmelor.android.common.utils.pwdnumber.PayBankPassView;
import com.ralmelor.android.common.utils.pwdnumber.PayPassDialog;
import com.ralmelor.android.common.utils.pwdnumber.PayPassView;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.order.adapter.PayBankAdapter;
import com.ralmelor.android.order.bean.BankPayBean;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.pay.alipay.PayResult;
import com.ralmelor.android.pay.bean.AlipayH5;
import com.ralmelor.android.pay.bean.OrderInfoBean;
import com.ralmelor.android.pay.bean.OrderReceicedBean;
import com.ralmelor.android.pay.bean.UserMoneyDataBean;
import com.ralmelor.android.pay.mvp.contract.OrderPayContract;
import com.ralmelor.android.pay.mvp.presenter.OrderPayPresenter;
import com.ralmelor.android.supplychain.orderInfo.OrderInfoUtils;
import com.ralmelor.android.user.addcard.AddUnionCardActivity;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.changepwd.ChangePaypwdActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Receives the presenter's answers as OrderPayContract.View; only the payment, pay-type, user,
 * bank-list and SMS-confirm callbacks change this screen, and the rest have empty bodies.
 */
public class OrderPayActivity extends BaseMvpActivity<OrderPayPresenter> implements OrderPayContract.View {


    /**
     * The what code that tags the Alipay result message sent from the payment thread to mHandler;
     * handleMessage ignores any other code.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Intent extra keys read in initView: the amount and order number as strings, the method as an
     * int and the outcome as a boolean. A missing PAYSUCCESS reads as false, so the failure layout
     * is shown.
     */
    public static final String PAYMONEY = "payMoney";
    public static final String ORDERNUMBER = "orderNumber";
    public static final String PAYTYPE = "paytype";
    public static final String PAYSUCCESS = "paySuccess";
    public static final String PAYMSG = "PAYMSG";
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_is_sueecss_fail)
    ImageView ivIsSueecssFail;
    @BindView(R.id.tv_order_pay_success_fail)
    TextView tvOrderPaySuccessFail;
    @BindView(R.id.tv_order_pay_repay)
    TextView tvOrderPayRepay;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_order_pay_number)
    TextView tvOrderPayNumber;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_order_pay_reason)
    TextView tvOrderPayReason;
    @BindView(R.id.btn_order_info)
    Button btnOrderInfo;

    String orderNumber;
    String payMoney;
    /**
     * Decides the whole layout in initPayway and, through the button label it sets, what the
     * bottom button does.
     */
    boolean isPaySuccess;
    String getPaymsg;

    /**
     * Method code of the attempt being reported, taken from the intent with default 0; a value of
     * 4 also makes the retry popup open on the points panel.
     */
    int payType;
    /**
     * Method picked in BottomPopup and sent as payType by every pay request; the same numbers
     * label methods in intentPayType (1 Alipay, 3 gold beans, 4 points, 5 quick card pay, 6 member
     * card). It also picks the label shown when a request fails with 400.
     */
    int payTpyeWay = 0;
    /**
     * Alipay switch from the pay-time getPayType answer: 1 uses the SDK, and any other value opens
     * the browser page in getPayOrder.
     */
    int alipaytype;
    int wechattype;
    /**
     * Login token read once in initView and passed with every presenter request.
     */
    String aaccessToken;
    /**
     * Payment method popup; getBankList closes it through its dialog before showing the card list,
     * so it has to have been opened first.
     */
    BottomPopupView showpayTypePopup;
    /**
     * Card list popup, created anew by each showBankDialog; onResume, getUserInfo and the SMS
     * dialog close it through its dialog.
     */
    private BankPayPopup bankPayPopup;
    ConfirmPopupView confirmBankPopView;
    private PayBankAdapter payBankAdapter;
    /**
     * Row tapped in the card list; showBankSmsPay reads the card back from payBankAdapter at this
     * index, so the list must not change between the tap and the SMS step.
     */
    private int bankCurrentPosition;
    int bankPayType;
    /**
     * Set when Alipay is handed to the browser, so that the next onResume, on the return from the
     * browser, moves on to PayInfoActivity instead of leaving this page up.
     */
    boolean isPayH5 = false;

    /**
     * Method switches from getTypeMethon, fetched at start-up; BottomPopup passes them to
     * PaywayUtils to show or hide rows. They stay 0 until that answer arrives.
     */
    int getAlipaytype, getWechattype, getBankPayType, getClMemberCarPay;


    /**
     * Created on the thread that builds the activity, so the Alipay result posted from the worker
     * thread is handled on the UI thread, where toasts and navigation can run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The SDK result map is wrapped in PayResult to read its status; the success
                    // toast appends the whole result's string form to the message.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        ToastUtils.show(getString(R.string.pay_success) + payResult);
                        // A 9000 status leaves this page for the order details of the intent's
                        // order number.
                        goStartOrderInfoActivity(context);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (!AppCheckInstall.checkAliPayInstalled(context)) {
                            // Shown only when the Alipay app is not installed; any failure is then
                            // just logged and the page stays as it is.
                            ToastUtils.show("请检查是否按照支付宝");
                        }
                        LogUtils.e("支付失败的处理" + payResult);
                    }
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        // Sets the status bar colour as a side effect before handing the layout id to the base
        // class.
        setImmersionBarColor(R.color.white, true);
        return R.layout.activity_order_pay;
    }


    @Override
    protected void initView() {
        // The presenter is created and attached before any request, since every callback below is
        // reached through it.
        mPresenter = new OrderPayPresenter();
        mPresenter.attachView(this);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        ImmersionBar.with(this).statusBarColor(R.color.pay_title_color).statusBarDarkFont(true).
                fullScreen(true).init();

        // The extras fill the fields that initPayway turns into text, so they are read before it
        // runs.
        orderNumber = getIntent().getStringExtra(ORDERNUMBER);
        payMoney = getIntent().getStringExtra(PAYMONEY);
        payType = getIntent().getIntExtra(PAYTYPE, 0);
        isPaySuccess = getIntent().getBooleanExtra(PAYSUCCESS, false);
        getPaymsg = getIntent().getStringExtra(PAYMSG);


        // After the page text is set, the enabled methods are requested; the answer arrives in
        // getTypeMethon(PayTypeBean) and only feeds the retry popup.
        LogUtils.d("paytyep====" + payType);
        //设置支付方式显示的描述
        initPayway();

        //获取支付方式
        mPresenter.getTypeMethon();

    }

    @Override
    protected void onResume() {

        super.onResume();
        // Guards a resume before initView has attached a presenter; in that case nothing else
        // runs.
        if (mPresenter == null) {
            LogUtils.v("mpresenter");
        } else {
            // Return from the Alipay browser page: the result is left to PayInfoActivity and this
            // page closes.
            if (isPayH5) {
                startActivity(new Intent(this, PayInfoActivity.class));
                finish();
            }

            //增加银行卡成功后的方式
            int savecartType = SPUtils.getInt("BANKSAVECARD", 0);
            // When BANKSAVECARD holds 1001, the open card list is closed and fetched again, and
            // getBankList then shows the refreshed list. AddUnionCardActivity is reached from that
            // list's add row.
            if (savecartType == 1001) {
                bankPayPopup.dialog.dismiss();
                mPresenter.getBankList(aaccessToken, 1, 20);
            }
        }

    }


    /**
     * Fills the result page from the intent fields. Both branches show amount, order number and
     * method; they differ in the icon, headline and button label, and only failure shows the
     * reason. The failure label is the text onViewClicked compares against to open the retry
     * popup.
     */
    private void initPayway() {
        if (isPaySuccess) {//成功
            tvPayMoney.setText("¥" + Utils.formatZeroNumber(payMoney));
            tvOrderPayNumber.setText("订单编号:" + orderNumber);
            PaywayUtils.setTvOrderPayWay(tvOrderPayWay, payType);
            tvOrderPayReason.setVisibility(View.GONE);
            LogUtils.v("订单支付成功" + isPaySuccess);
            ivIsSueecssFail.setBackground(this.getResources().getDrawable(R.drawable.icon_pay_success));
            tvOrderPaySuccessFail.setText("支付成功 !");
            tvOrderPayRepay.setText("感谢您的购买");
            btnOrderInfo.setText("订单详情");
        } else {
            tvPayMoney.setText("¥" + Utils.formatZeroNumber(payMoney));
            tvOrderPayNumber.setText("订单编号:" + orderNumber);
            PaywayUtils.setTvOrderPayWay(tvOrderPayWay, payType);
            LogUtils.v("订单支付失败" + isPaySuccess);
            tvOrderPayReason.setVisibility(View.VISIBLE);
            tvOrderPayReason.setText("失败原因:" + getPaymsg);
            ivIsSueecssFail.setBackground(this.getResources().getDrawable(R.drawable.icon_pay_error));
            tvOrderPaySuccessFail.setText("支付失败 !");
            tvOrderPayRepay.setText("点击下方按钮重新支付");
            btnOrderInfo.setText("重新支付");
        }

    }


    ///设置支付的方式显示 直接传入的
    private void intentPayType() {
        switch (payType) {
            case 1:
                tvOrderPayWay.setText("支付方式:支付宝支付");
                break;
            case 2:
                tvOrderPayWay.setText("支付方式:微信支付");
                break;
            case 3:
                tvOrderPayWay.setText("支付方式:金豆支付");
                break;
            case 4:
                tvOrderPayWay.setText("支付方式:积分支付");
                break;
            case 5:
                tvOrderPayWay.setText("支付方式:快捷支付");
                break;
            case 6:
                tvOrderPayWay.setText("支付方式:橙鹿会员卡支付");
                break;
            default:
                break;
        }
    }

    /**
     * Runs the SDK payment off the UI thread because payV2 returns only when the payment ends; the
     * result map goes back to mHandler tagged SDK_PAY_FLAG.
     */
    private void alipay(String info) {
        final String orderInfo = info;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onOrderError(String msg) {

    }


    @Override
    public void getSendConsignment(ExitLoginBean bean) {

    }

    @Override
    public void getCancelOrder(ExitLoginBean bean) {

    }

    @Override
    public void getRebackConsignment(ExitLoginBean bean) {

    }

    @Override
    public void getOrderPayInfo(OrderInfoBean bean) {

    }

    @Override
    public void getOrderReceived(OrderReceicedBean bean) {

    }

    @Override
    public void getOrderActivate(OrderReceicedBean bean) {

    }

    /**
     * Answer to every pay request, whatever built it. On 200 the returned payType and payChannel
     * choose the next step: Alipay by SDK or browser, straight to order details for gold beans
     * (channel 0) and member card (channel 6), or the SMS step for card pay (channel 5). 409 asks
     * for the payment password and resends; 400 shows the failure on this page; the other listed
     * codes only toast or log.
     */
    @Override
    public void getPayOrder(PayOrderBean bean) {

        switch (bean.getCode()) {
            case 200:
                // This payType is the server's answer, not payTpyeWay; for Alipay the data field
                // holds the SDK order string or, on the browser path, JSON text.
                Integer getPayTpye = bean.getData().getPayType();
                if (getPayTpye == 1) {//1 表示支付宝
                    // alipaytype comes from getPayType, which runs just before each Alipay order
                    // request.
                    if (alipaytype == 1) {
                        alipay(bean.getData().getData());
                        // Cleared so that a later onResume does not redirect.
                        isPayH5 = false;
                    } else {//表示支付宝H5
                        // Set before the browser opens so that onResume, on return, moves to
                        // PayInfoActivity.
                        isPayH5 = true;
                        alipayH5(bean.getData().getData());
                    }
                } else if (getPayTpye == 2) {

                } else if (getPayTpye == 0 && bean.getData().getPayChannel() == 0) {//金豆
                    goStartOrderInfoActivity(context);
                } else if (getPayTpye == 0 && bean.getData().getPayChannel() == 5) {//银联短信
                    // The data field carries JSON text; runs of space-quote-space are stripped
                    // before fastjson parses it, as in alipayH5. Its two ids are needed again for
                    // the SMS confirmation.
                    BankPayBean bankPayBean = JSONObject.parseObject(bean.getData().getData().replaceAll(" \" ", ""), BankPayBean.class);
                    LogUtils.d("支付订单号数据--" + bankPayBean.getHanpayOrderId() + "  " + bankPayBean.getPayNo());
                    showBankSmsPay(bankPayBean.getHanpayOrderId(), bankPayBean.getPayNo());
                } else if (bean.getData().getPayChannel() == 6) {//会员卡
                    goStartOrderInfoActivity(context);
                }

                break;

            case 404:
                ToastUtils.show(bean.getMsg());
                LogUtils.v(bean.getMsg());
                break;

            case 409:
                LogUtils.v("弹窗的界面"+bean.getMsg());
                // The 409 answer prompts for the payment password, and the same order is then
                // resent with it.
                showPwdPay();
                break;
            case 410:
                ToastUtils.show(bean.getMsg());
                break;
            case 500:
                ToastUtils.show(bean.getMsg());
                LogUtils.v(bean.getMsg());
                break;
            case 401:
                ToastUtils.show(bean.getMsg());
                LogUtils.e("ddddd" + bean.getMsg());
                break;
            case 400:
                ToastUtils.show(bean.getMsg());
                LogUtils.e("ddddd" + bean.getMsg());
                // 400 keeps the user here: the method label switches to the one just tried and the
                // server message becomes the failure reason.
                PaywayUtils.setTvOrderPayWay(tvOrderPayWay , payTpyeWay);
                tvOrderPayReason.setText("失败原因:" + bean.getMsg());
                break;

        }
    }


    @Override
    public void onEmpty(Object msg) {
        super.onEmpty(msg);
    }


    //支付密码弹窗
    private void showPwdPay() {
        // Password dialog for 409 answers. A finished entry closes it and resends the pay request
        // with payTpyeWay and, in the password field, the MD5 digest of what was typed; the forget
        // action leads to ChangePaypwdActivity.
        PayPassDialog dialog = new PayPassDialog(this);

        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                dialog.dismiss();

                //上传后台支付
                org.json.JSONObject jsonObject = new org.json.JSONObject();
                try {
                    jsonObject.put("orderNo", orderNumber);
                    jsonObject.put("payClient", "3");
                    jsonObject.put("payType", payTpyeWay);
                    jsonObject.put("password", MD5.getMD5(passContent));//余额支付密码
                } catch (JSONException e) {
                    // On a JSON error only the trace is printed; the request still goes out with
                    // the fields put so far.
                    e.printStackTrace();
                }
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));

            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                dialog.dismiss();
                startActivity(new Intent(context, ChangePaypwdActivity.class));
            }
        });
    }


    @Override
    public void getPayType(PayTypeBean bean) {
        // Pay-time switches, refreshed on each Alipay attempt; alipaytype decides SDK or browser
        // in getPayOrder.
        alipaytype = bean.getData().getApp().getAliPay();
        wechattype = bean.getData().getApp().getWxPay();
        bankPayType = bean.getData().getApp().getExpPay();


        // The pay button asks for pay types first only for Alipay (1); that attempt continues here
        // with the order request once alipaytype is known.
        if (payTpyeWay == 1) {
            //上传后台支付
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            try {
                jsonObject.put("orderNo", orderNumber);
                jsonObject.put("payClient", "3");
                jsonObject.put("payType", payTpyeWay);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));
        }

    }

    /**
     * Opens the Alipay web payment: the data string loses its space-quote-space runs, is parsed
     * into AlipayH5, and its expend.pay_info is opened as a URI with ACTION_VIEW, leaving the
     * choice of app to the system.
     */
    private void alipayH5(String info) {
        String replace = info.replaceAll(" \" ", "");
        LogUtils.e("" + replace);
        AlipayH5 aliyBeman = JSONObject.parseObject(replace, AlipayH5.class);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(aliyBeman.getExpend().getPay_info())); //data 一定要加
        this.startActivity(intent);
    }

    @Override
    public void getClPayment(RedBaoBean payStatusBean) {

    }

    @Override
    public void getClUserInfo(ClUserInfo clUserInfo) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after the base onCreate, and the BindView fields above are filled only
        // from this point.
        ButterKnife.bind(this);
    }


    /**
     * The bottom button's action depends on its label. The failure label from initPayway opens the
     * method popup for another try, and any other label goes to order details.
     */
    @OnClick({R.id.ll_back, R.id.btn_order_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_order_info:
                if (btnOrderInfo.getText().toString().equals("重新支付")) {
                    showpayTypePopup = new OrderPayActivity.BottomPopup(this);
                    new XPopup.Builder(this).moveUpToKeyboard(false)//是否移动到软键盘上面，默认为true
                            .enableDrag(false)
                            .animationDuration(150)
                            .asCustom(showpayTypePopup)
                            .show();
                } else {
                    goStartOrderInfoActivity(this);
                }


                break;
        }
    }

    /**
     * Opens order details for the current order and closes this page, so back does not return to
     * the result.
     */
    private void goStartOrderInfoActivity(Context context) {
        OrderInfoUtils.startOrderInfoActivity(this.context, orderNumber);
        finish();
    }

    /**
     * Method chooser shown for a retry. Tapping a row or its checkbox sets payTpyeWay and ticks
     * only that checkbox, and the pay button then dispatches on payTpyeWay. Card pay (5) does not
     * wait for the button: it fetches the card list at once.
     */
    class BottomPopup extends BottomPopupView implements View.OnClickListener {

        ImageView ivOrderGoldbean;
        CheckBox cbGoldMust;
        RelativeLayout rlGoldbeanPay;
        ImageView ivOrderWechat;
        CheckBox cbWechatMust;
        RelativeLayout rlWechatPay;
        ImageView ivOrderAlipay;
        CheckBox cbOrderAlipay;
        RelativeLayout rlAlipay;
        Button btnPayOrder;

        LinearLayout llPayPoints;
        ImageView ivDialogDelete;
        ImageView ivUnionPay;
        CheckBox cbOrderUnionpay;
        RelativeLayout rlUnionPay;
        LinearLayout llJindouMoney;
        CheckBox cbOrderClmemberpay;
        RelativeLayout rlClmemberPay;
        ImageView ivClmemberPay;


        public BottomPopup(@NonNull Context context) {
            super(context);
        }


        @Override
        protected void onCreate() {
            super.onCreate();

            // Each new popup starts on gold beans (3), or on points (4) when the failed attempt
            // was by points, so payTpyeWay never carries a choice over from an earlier popup.
            payTpyeWay = 3;

            //控件查找
            ivOrderGoldbean = findViewById(R.id.iv_order_goldbean);
            cbGoldMust = findViewById(R.id.cb_gold_must);
            rlGoldbeanPay = findViewById(R.id.rl_goldbean_pay);
            ivOrderWechat = findViewById(R.id.iv_order_wechat);
            cbWechatMust = findViewById(R.id.cb_wechat_must);
            rlWechatPay = findViewById(R.id.rl_wechat_pay);
            ivOrderAlipay = findViewById(R.id.iv_order_alipay);
            cbOrderAlipay = findViewById(R.id.cb_order_alipay);
            rlAlipay = findViewById(R.id.rl_alipay);
            ivUnionPay = findViewById(R.id.iv_order_union_pay);
            cbOrderUnionpay = findViewById(R.id.cb_order_union_pay);
            rlUnionPay = findViewById(R.id.rl_union_pay);
            ivClmemberPay = findViewById(R.id.iv_order_clmember_pay);
            cbOrderClmemberpay = findViewById(R.id.cb_order_clmember_pay);
            rlClmemberPay = findViewById(R.id.rl_clmember_pay);
            llJindouMoney = findViewById(R.id.ll_jindou_money);
            llPayPoints = findViewById(R.id.ll_pay_points);


            // Rows for the optional methods are shown or hidden from the start-up switches, so
            // they reflect getTypeMethon's answer only if it has already arrived.
            PaywayUtils.payWayGoneVisable(rlAlipay, rlWechatPay, rlUnionPay, rlClmemberPay, getAlipaytype, getWechattype, getBankPayType, getClMemberCarPay, 0);


            // A points attempt swaps the gold bean panel for the points panel and preselects code
            // 4.
            if (payType == 4) {
                payTpyeWay = 4;
                llJindouMoney.setVisibility(View.GONE);
                llPayPoints.setVisibility(View.VISIBLE);
            } else {
                llJindouMoney.setVisibility(View.VISIBLE);
                llPayPoints.setVisibility(View.GONE);
            }


            ivDialogDelete = findViewById(R.id.iv_dialog_delete);
            btnPayOrder = findViewById(R.id.btn_pay_order);
            btnPayOrder.setOnClickListener(this);
            cbGoldMust.setOnClickListener(this);
            rlGoldbeanPay.setOnClickListener(this);
            cbWechatMust.setOnClickListener(this);
            rlWechatPay.setOnClickListener(this);
            cbOrderAlipay.setOnClickListener(this);
            rlAlipay.setOnClickListener(this);
            cbOrderUnionpay.setOnClickListener(this);
            rlUnionPay.setOnClickListener(this);
            cbOrderClmemberpay.setOnClickListener(this);
            rlClmemberPay.setOnClickListener(this);
            ivDialogDelete.setOnClickListener(this);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_pay_order;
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

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cb_gold_must:
                case R.id.rl_goldbean_pay:
                    payTpyeWay = 3;
                    // The five flags follow the five checkbox arguments in order, and only the
                    // chosen one is true.
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay,
                            cbOrderClmemberpay, true, false, false, false, false);
                    break;
                // Selecting points only sets the code; no checkbox changes.
                case R.id.rl_point_pay:
                    payTpyeWay = 4;
                    break;
                case R.id.cb_wechat_must:
                case R.id.rl_wechat_pay:
                    payTpyeWay = 2;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay,
                            cbOrderClmemberpay, false, true, false, false, false);
                    break;
                case R.id.cb_order_alipay:
                case R.id.rl_alipay:
                    payTpyeWay = 1;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay,
                            cbOrderClmemberpay, false, false, true, false, false);
                    break;
                case R.id.cb_order_union_pay:
                case R.id.rl_union_pay:
                    payTpyeWay = 5;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay,
                            cbOrderClmemberpay, false, false, false, true, false);
                    // Card pay fetches the saved cards right away. getBankList closes this popup
                    // and opens the card list, so the pay button is not used for code 5.
                    mPresenter.getBankList(aaccessToken, 1, 20);
                    break;
                case R.id.cb_order_clmember_pay:
                case R.id.rl_clmember_pay:
                    payTpyeWay = 6;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay,
                            cbOrderClmemberpay, false, false, false, false, true);
                    //会员卡支付
                    break;
                // The popup closes first, and then the request depends on the code. Alipay (1)
                // goes through getPayType, codes 3, 4 and 6 post the order at once, and other
                // codes send nothing from here.
                case R.id.btn_pay_order:
                    dismiss();
                    LogUtils.e("paytypeway--" + payTpyeWay);
                    switch (payTpyeWay) {
                        case 1:
                            mPresenter.getPayType(aaccessToken);
                            break;
                        case 3:
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                        case 4:
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                        case 6:
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                    }
                    break;
                case R.id.iv_dialog_delete:
                    dismiss();
                    break;
            }
        }

        private void changeCheckbox(int pay, boolean goldBean, boolean wechat, boolean alipay, boolean unionpay) {
            payTpyeWay = pay;
            cbGoldMust.setChecked(goldBean);
            cbWechatMust.setChecked(wechat);
            cbOrderAlipay.setChecked(alipay);
            cbOrderUnionpay.setChecked(unionpay);
        }

        /**
         * Body shared by the direct pay requests: order number, client code "3" and payTpyeWay as
         * it is when the method is called, not when the popup opened.
         */
        @NonNull
        private org.json.JSONObject getJsonObject() {
            //上传后台支付
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            try {
                jsonObject.put("orderNo", orderNumber);
                jsonObject.put("payClient", "3");
                jsonObject.put("payType", payTpyeWay);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }

    }

    @Override
    public void getUserMoneyData(UserMoneyDataBean bean) {

    }

    /**
     * Answer to the add-card row. Without an ID card number on file the card list closes and a
     * prompt is shown; otherwise AddUnionCardActivity opens, and onResume later reloads the list.
     */
    @Override
    public void getUserInfo(UserInfoBean bean) {

        if (TextUtils.isEmpty(bean.getData().getIdCard())) {
            bankPayPopup.dialog.dismiss();
            showBankPopupView("温馨提示", "请先上传资料完成实名认证", "取消", "确定");
        } else {
            startActivity(new Intent(this, AddUnionCardActivity.class));
        }

    }

    /**
     * Serves both the first choice of card pay and the reload in onResume: it closes the method
     * popup and opens a fresh card list with the returned records.
     */
    @Override
    public void getBankList(BankCardListBean bien) {

        showpayTypePopup.dialog.dismiss();
        showBankDialog(bien.getData().getRecords());

    }

    /**
     * Creates a new BankPayPopup each time and hands it the records before show(), since its
     * onCreate reads them; touching outside does not close it.
     */
    private void showBankDialog(List<BankCardListBean.Data.Records> recordsList) {
        bankPayPopup = new BankPayPopup(this);
        bankPayPopup.setRecordsList(recordsList);
        //dialog弹窗
        new XPopup.Builder(this)
                .borderRadius(8)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .animationDuration(150)
                .asCustom(bankPayPopup)
                .show();
    }

    /**
     * Card list popup. An empty list shows the no-card layout, tapping a card highlights it,
     * stores its index and asks for confirmation, and the add row checks identity first through
     * getUserInfo.
     */
    class BankPayPopup extends BottomPopupView {


        private List<BankCardListBean.Data.Records> recordsList;

        public BankPayPopup(@NonNull Context context) {
            super(context);
        }

        public List<BankCardListBean.Data.Records> getRecordsList() {
            return recordsList;
        }

        public void setRecordsList(List<BankCardListBean.Data.Records> recordsList) {
            this.recordsList = recordsList;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_unoin_pay;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            ImageView ivDelete = findViewById(R.id.iv_dialog_delete);
            RelativeLayout rlAddPay = findViewById(R.id.rl_add_unionpay);
            LinearLayout llNoBank = findViewById(R.id.ll_no_bank);
            LinearLayout llRvBank = findViewById(R.id.ll_rv_bank);

            if (recordsList.size() == 0) {
                llNoBank.setVisibility(View.VISIBLE);
                llRvBank.setVisibility(View.GONE);
            } else {
                llNoBank.setVisibility(View.GONE);
                llRvBank.setVisibility(View.VISIBLE);
            }

            RecyclerView rvBank = findViewById(R.id.rv_bank);
            // The adapter is kept in the activity field so the confirm dialog and showBankSmsPay
            // can read the chosen card later.
            payBankAdapter = new PayBankAdapter(OrderPayActivity.this.context, recordsList);
            rvBank.setLayoutManager(new LinearLayoutManager(OrderPayActivity.this.context));
            rvBank.setAdapter(payBankAdapter);
            payBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The index is kept for showBankSmsPay. The confirm text shows the bank name
                    // and the card number with asterisks removed, so "****1234" becomes "1234".
                    bankCurrentPosition = position;
                    payBankAdapter.setThisPosition(position);
                    payBankAdapter.notifyDataSetChanged();
                    //弹出
                    showCommonPopupView("确认支付方式", "确定使用" + payBankAdapter.getData().get(position).getBankName() + "(" + payBankAdapter.getData().get(position).getCardNo().replace("*", "") + ")", "取消",
                            "确定", payBankAdapter, position);


                }
            });


            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                }
            });

            rlAddPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取用户情况
                    mPresenter.getUserInfo(aaccessToken);

                }
            });


        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        /**
         * Caps the popup height at 400 dp, converted to pixels by Global.dp2px.
         */
        @Override
        protected int getMaxHeight() {

            //改变页面大小
            return Global.dp2px(400);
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
     * Confirmation for a tapped card. Confirm posts the pay request with the card's id, the order
     * number and payTpyeWay (5 on this path), and getPayOrder then starts the SMS step. Cancel and
     * dismiss both set the adapter's position to 1001 and redraw, replacing the tapped index.
     */
    protected void showCommonPopupView(String title, String content, String cancel, String confirm, PayBankAdapter payBankAdapter, int position) {
        confirmBankPopView = new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        // onCreated reads confirmBankPopView, which is assigned when asConfirm
                        // returns; this works because the popup is only created after show()
                        // below.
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
                        cancel, confirm,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {


                                LogUtils.d("eeee" + orderNumber + "支付类型====" + payTpyeWay);
                                //上传后台支付
                                org.json.JSONObject jsonObject = new org.json.JSONObject();
                                try {
                                    jsonObject.put("bankId", payBankAdapter.getData().get(position).getId());
                                    jsonObject.put("orderNo", orderNumber);
                                    jsonObject.put("payClient", "3");
                                    jsonObject.put("payType", payTpyeWay);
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
     * Answer to the SMS code step. 200 goes to order details, 400 shows the failure on this page
     * as getPayOrder does, and other codes change nothing.
     */
    @Override
    public void getpayConfirm2Step(ExitLoginBean bean) {
        if (bean.getCode() == 200) {
            ToastUtils.show(bean.getMsg());
            goStartOrderInfoActivity(context);
        } else if (bean.getCode() == 400) {
            ToastUtils.show(bean.getMsg());
            PaywayUtils.setTvOrderPayWay(tvOrderPayWay , payTpyeWay);
            tvOrderPayReason.setText("失败原因:" + bean.getMsg());
        }

    }

    /**
     * SMS code dialog for card pay, filled from the card at bankCurrentPosition. The entered code
     * goes to getpayConfirm2Step with the hanpayOrderId and payNo from the first pay answer, which
     * tie the two steps together.
     */
    private void showBankSmsPay(String hanPayOrderId, String payNo) {
        BankCardListBean.Data.Records bankmsg = payBankAdapter.getData().get(bankCurrentPosition);

        PayBankPassDialog dialog = new PayBankPassDialog(this);
        dialog.getPayViewPass().setBankText(bankmsg.getBankName() + "(" + bankmsg.getCardNo().replace("*", "") + ")");
        dialog.getPayViewPass().setBankIconText(bankmsg.getIcon());
        // Keeps the first three characters and those from index 7 on, with four asterisks between,
        // so an 11-digit "12345678901" shows as "123****8901".
        String phone = bankmsg.getMobileNo().substring(0, 3) + "****" + bankmsg.getMobileNo().substring(7, bankmsg.getMobileNo().length());

        dialog.getPayViewPass().setBankPhoneText("已发送至手机号" + phone);

        dialog.getPayViewPass().setPayClickListener(new PayBankPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                dialog.dismiss();
                // Both the code dialog and the card list close before the confirmation request is
                // sent.
                bankPayPopup.dialog.dismiss();
                //上传后台支付
                org.json.JSONObject jsonObject = new org.json.JSONObject();
                try {
                    jsonObject.put("orderNo", orderNumber);
                    jsonObject.put("hanpayOrderId", hanPayOrderId);
                    jsonObject.put("payNo", payNo);
                    jsonObject.put("smsCode", passContent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mPresenter.getpayConfirm2Step(aaccessToken, Utils.getRequestBody(jsonObject));

            }

            @Override
            public void onPayClose() {
                // Closing the SMS dialog also closes the card list, if one exists.
                if (bankPayPopup != null)
                    bankPayPopup.dialog.dismiss();
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {


            }
        });
    }

    /**
     * Start-up answer about enabled methods. On 200 it stores the four switches that the retry
     * popup uses for row visibility; otherwise it shows the server message, and the switches stay
     * 0.
     */
    @Override
    public void getTypeMethon(PayTypeBean bean) {
        if (bean.getCode().equals(200)) {
            getAlipaytype = bean.getData().getApp().getAliPay();
            getWechattype = bean.getData().getApp().getWxPay();
            getBankPayType = bean.getData().getApp().getExpPay();
            getClMemberCarPay = bean.getData().getApp().getClMemberCarPay();

        } else {
            ToastUtils.show(bean.getMsg());
        }
    }


}
