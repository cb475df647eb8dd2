/*
 * Shows the outcome of a supply-chain order payment and lets the user pay again through several
 * methods. initView reads the outcome from intent extras, fills the result views, and asks the
 * presenter which pay methods are enabled. Replies come back through the OrderPayContract.View
 * callbacks. The chosen method is kept in payTpyeWay, which the BottomPopup sheet, the password
 * dialog and the bank confirm dialog all write or read. Most order requests come back to
 * getPayOrder, which branches by response code and pay type into Alipay (SDK or H5), a password
 * prompt, or a bank card SMS step that needs the card list popup to have been built first.
 */
package com.ralmelor.android.supplychain.sueeuss;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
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
import com.ralmelor.android.pay.PayInfoActivity;
import com.ralmelor.android.pay.alipay.PayResult;
import com.ralmelor.android.pay.bean.AlipayH5;
import com.ralmelor.android.pay.bean.OrderInfoBean;
import com.ralmelor.android.pay.bean.OrderReceicedBean;
import com.ralmelor.android.pay.bean.UserMoneyDataBean;
import com.ralmelor.android.pay.mvp.contract.OrderPayContract;
import com.ralmelor.android.pay.mvp.presenter.OrderPayPresenter;
import com.ralmelor.android.supplychain.order.SupplyOrderActivity;
import com.ralmelor.android.supplychain.orderInfo.OrderInfoUtils;
import com.ralmelor.android.supplychain.orderInfo.SupplyOrderInfoActivity;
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
 * Shared state between the popups and the presenter callbacks lives in this activity's fields, so
 * the inner popup classes read and write them directly.
 */
public class OrderPayInfoActivity extends BaseActionBarActivity<OrderPayPresenter> implements OrderPayContract.View {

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
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.iv_supply_success)
    ImageView ivSupplySuccess;
    @BindView(R.id.tv_pay_text)
    TextView tvPayText;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.ll_presale)
    LinearLayout llPresale;
    @BindView(R.id.tv_give_yuncang_vlaue)
    TextView tvGiveYuncangVlaue;
    @BindView(R.id.tv_detail_presale)
    TextView tvDetailPresale;
    @BindView(R.id.tv_ispresale)
    TextView tvIspresale;
    @BindView(R.id.tv_pay_info)
    TextView tvPayInfo;
    @BindView(R.id.btn_order_info)
    Button btnOrderInfo;

    /**
     * These five fields are copied from intent extras in initView and stay fixed for the life of
     * the page. isPaySuccess selects every success/failure branch of the layout.
     */
    String orderNumber;
    String payMoney;
    int payType;
    boolean isPaySuccess;
    String getPaymsg;
    private int getIspresale;//0无预售 、1有预售
    /**
     * Number of days inserted into the pickup text when getIspresale is 1.
     */
    private int getPresaleday;
    /**
     * Goods form code. initPaysupply treats 7 and 8 specially, and onViewClicked sends form 7 back
     * to SupplyOrderActivity on retry.
     */
    private int getGoodsForm;
    /**
     * When getGoodsForm is 7 and this is above 0, the amount is appended to the paid price.
     */
    private double getNeedyuncangVlaue;
    /**
     * Shown as the gift amount only when getGoodsForm is 8.
     */
    private double giveYuncangValue;

    /**
     * Token read once in initView and passed to every presenter request on this page.
     */
    String aaccessToken;
    /**
     * Assigned in showCommonPopupView before show() is called, so that dialog's onCreated callback
     * can reach it through this field.
     */
    ConfirmPopupView confirmBankPopView;
    /**
     * Created in BankPayPopup.onCreate. showBankSmsPay reads the chosen card from it, so a card
     * list must have been shown before a channel-5 pay reply arrives.
     */
    private PayBankAdapter payBankAdapter;
    /**
     * Set by showBankDialog. onResume, getUserInfo and the SMS dialog dismiss its dialog directly,
     * so those paths depend on a card list having been shown already.
     */
    private BankPayPopup bankPayPopup;
    /**
     * Dismissed in getBankList when not null, so the card list replaces the method sheet.
     */
    BottomPopupView showpayTypePopup;
    /**
     * Index of the card tapped in BankPayPopup. showBankSmsPay uses it to pick the card whose
     * name, icon and phone it shows.
     */
    private int bankCurrentPosition;

    /**
     * Keys for the intent extras read in initView. Callers put the payment outcome under these
     * names.
     */
    public static final String ORDERNUMBER = "orderNumber";
    public static final String PAYMONEY = "payMoney";
    public static final String PAYTYPE = "paytype";
    public static final String PAYSUCCESS = "paySuccess";
    public static final String PAYMSG = "PAYMSG";
    public static final String ISPRESALE = "ISPRESALE";
    public static final String PRESALEDAY = "PRESALEDAY";
    public static final String GOODSFORM = "GOODSFORM";
    public static final String GETNEEDCLOUDWAREHOUSEFUND = "GETNEEDCLOUDWAREHOUSEFUND";
    public static final String GIVECLOUDWAREHOUSEFUND = "GIVECLOUDWAREHOUSEFUND";//赠送云仓值

    /**
     * Message.what tag used to mark the Alipay result posted from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    //支付宝
    private Handler mHandler = new Handler() {
        // The Handler is created with the activity, so this runs on the main thread. That is what
        // lets it toast and start activities with the result map the pay thread sent.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Status comes back as a string, so it is compared with TextUtils.equals
                    // rather than as a number.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.show(getString(R.string.pay_success) + payResult);
                        // Success leaves the page: goStartOrderInfoActivity opens the order detail
                        // and finishes this activity.
                        goStartOrderInfoActivity(context);
                    } else {

                        /**
                         * 没有安装支付宝的情况
                         */
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        if (!AppCheckInstall.checkAliPayInstalled(context)) {
                            // The install-check toast appears only when the Alipay app is missing.
                            // Any other failure is only logged and the page stays.
                            ToastUtils.show("请检查是否按照支付宝");
                        }
                        LogUtils.e("支付失败的处理" + payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Sets the status bar colour as a side effect before returning the layout for this screen.
     */
    @Override
    protected int getLayoutId() {
        setImmersionBarColor(R.color.white, true);
        return R.layout.activity_order_pay_supply_info;
    }

    //支付宝配置
    int alipaytype;


    /**
     * Order matters here. The presenter is created and attached before any request, and the extras
     * are read before initPayway and initPaysupply use them. Missing extras fall back to null, 0
     * or false, so a missing PAYSUCCESS shows the failure layout.
     */
    @Override
    protected void initView() {
        mPresenter = new OrderPayPresenter();
        mPresenter.attachView(this);
        // The default value is the key string itself, returned when no token has been saved.
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");

        orderNumber = getIntent().getStringExtra(OrderPayInfoActivity.ORDERNUMBER);
        payMoney = getIntent().getStringExtra(OrderPayInfoActivity.PAYMONEY);
        // The default 0 matches no case in intentPayType, so the pay-way label keeps its layout
        // text.
        payType = getIntent().getIntExtra(OrderPayInfoActivity.PAYTYPE, 0);
        isPaySuccess = getIntent().getBooleanExtra(OrderPayInfoActivity.PAYSUCCESS, false);
        getPaymsg = getIntent().getStringExtra(OrderPayInfoActivity.PAYMSG);
        getIspresale = getIntent().getIntExtra(ISPRESALE, 0);
        getPresaleday = getIntent().getIntExtra(PRESALEDAY, 0);
        getGoodsForm = getIntent().getIntExtra(GOODSFORM, 0);
        getNeedyuncangVlaue = getIntent().getDoubleExtra(GETNEEDCLOUDWAREHOUSEFUND, 0);
        giveYuncangValue = getIntent().getDoubleExtra(GIVECLOUDWAREHOUSEFUND, 0);
        LogUtils.d("getpaymsg信息**" + getPaymsg + "goodsform ==" + getGoodsForm + "needd==" + getNeedyuncangVlaue);
        LogUtils.d("paytyep====" + payType);
        // initPayway fills the top summary and initPaysupply the lower card. Both read the same
        // isPaySuccess flag.
        initPayway();
        initPaysupply();

        // Asynchronous. Its reply in getTypeMethon(PayTypeBean) fills getAlipaytype, getWechattype
        // and getBankPayType, which decide the rows BottomPopup shows.
        mPresenter.getTypeMethon();

    }

    /**
     * 上架代发
     */
    private void initPaysupply() {
        // Success fills the price line according to getGoodsForm. Failure replaces it with the
        // server message. Example: success, form 7, payMoney "100", need 20 gives "¥", the
        // formatted 100, "  +", the formatted 20 and the 云仓值 suffix.
        if (isPaySuccess) {
            tvPayText.setText("支付成功");
            intentPayType();
            LogUtils.v("订单支付成功" + isPaySuccess);
            ivSupplySuccess.setBackground(getResources().getDrawable(R.drawable.default_icon_success));
            // Form 7 shows the pickup block and hides the gift line, whatever getNeedyuncangVlaue
            // is.
            if (getGoodsForm == 7) {
                if (getNeedyuncangVlaue > 0) {
                    tvPayPrice.setText("¥" + Utils.formatZeroNumber(payMoney) + "  +" + Utils.doubleTrans2(getNeedyuncangVlaue) + "云仓值");

                } else {
                    tvPayPrice.setText("¥" + Utils.formatZeroNumber(payMoney));

                }
                llPresale.setVisibility(View.VISIBLE);
                tvGiveYuncangVlaue.setVisibility(View.GONE);
                // Example: getIspresale 1 and getPresaleday 3 give the text 购买3天后供应链仓自提. Any other
                // value gives plain warehouse pickup.
                if (getIspresale == 1) {
                    tvDetailPresale.setText("预售");
                    tvIspresale.setText("购买" + getPresaleday + "天后供应链仓自提");
                } else {
                    tvDetailPresale.setText("自提");
                    tvIspresale.setText("到供应链仓自提");

                }

            } else if (getGoodsForm == 8) {
                // Form 8 shows the plain price and the gift line built from giveYuncangValue.
                llPresale.setVisibility(View.GONE);
                tvPayPrice.setText("¥" + Utils.formatZeroNumber(payMoney));
                tvGiveYuncangVlaue.setVisibility(View.VISIBLE);
                tvGiveYuncangVlaue.setText("赠送" + Utils.doubleTrans2(giveYuncangValue) + "云仓值");
            } else {
                // Any other form shows only the price, with both extra blocks hidden.
                llPresale.setVisibility(View.GONE);
                tvPayPrice.setText("¥" + Utils.formatZeroNumber(payMoney));
                tvGiveYuncangVlaue.setVisibility(View.GONE);
            }
        } else {
            // On failure the price line carries getPaymsg instead of an amount. It is hidden when
            // that message is null or empty.
            if (TextUtils.isEmpty(getPaymsg)) {
                tvPayPrice.setVisibility(View.GONE);
            } else {
                tvPayPrice.setText(getPaymsg);
                tvPayPrice.setVisibility(View.VISIBLE);
            }
            tvGiveYuncangVlaue.setVisibility(View.GONE);
            tvPayText.setText("支付失败");
            llPresale.setVisibility(View.GONE);
            intentPayType();
            LogUtils.v("订单支付失败" + isPaySuccess);
            ivSupplySuccess.setBackground(getResources().getDrawable(R.drawable.default_icon_fail));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {

            // A stored BANKSAVECARD of 1001 makes a resume close the current card popup and reload
            // page 1 of 20 cards. getBankList then opens a fresh popup with the new list. The flag
            // is not cleared here, so each resume repeats this while it stays 1001.
            if (SPUtils.getInt("BANKSAVECARD", 0) == 1001) {
                bankPayPopup.dialog.dismiss();
                mPresenter.getBankList(aaccessToken, 1, 20);
            }

        }
    }

    /**
     * 初始化
     */
    private void initPayway() {
        // Both branches show the same amount and order number. They differ in icon, headline, hint
        // and button label, and onViewClicked acts on that button by the same flag.
        if (isPaySuccess) {
            tvPayMoney.setText("¥" + Utils.formatZeroNumber(payMoney));
            tvOrderPayNumber.setText("订单编号:" + orderNumber);
            intentPayType();
            LogUtils.v("订单支付成功" + isPaySuccess);
            ivIsSueecssFail.setBackground(getResources().getDrawable(R.drawable.icon_pay_success));
            tvOrderPaySuccessFail.setText("支付成功 !");
            tvOrderPayRepay.setText("感谢您的购买");
            btnOrderInfo.setText("订单详情");
        } else {
            tvPayMoney.setText("¥" + Utils.formatZeroNumber(payMoney));
            tvOrderPayNumber.setText("订单编号:" + orderNumber);
            intentPayType();
            LogUtils.v("订单支付失败" + isPaySuccess);
            ivIsSueecssFail.setBackground(getResources().getDrawable(R.drawable.icon_pay_error));
            tvOrderPaySuccessFail.setText("支付失败 !");
            tvOrderPayRepay.setText("点击下方按钮重新支付");
            btnOrderInfo.setText("重新支付");

        }

    }

    /**
     * 显示支付方式
     */
    private void intentPayType() {
        // Labels the method from the payType extra, not from the method picked later in
        // BottomPopup. Values outside 1 to 5 leave the label unchanged.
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
        }
    }

    /**
     * 支付宝支付 服务器请求我们的支付，网络请求
     */
    private void alipay(String info) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread. The
        // result map is posted to mHandler under SDK_PAY_FLAG to get back to the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayInfoActivity.this);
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


    @Override
    public void getPayOrder(PayOrderBean data) {
        // Handles every order request sent from this page. Code 200 branches on the pay type in
        // the reply, 409 asks for the pay password, and 400, 401, 404, 410 and 500 toast the
        // server message. Any other code does nothing.
        switch (data.getCode()) {
            case 200:
                switch (data.getData().getPayType()) {
                    case 1://第三方支付(支付宝H5、微信）处理
                        // alipaytype is set only in getPayType(PayTypeBean), which runs before
                        // this request when Alipay was picked. Any value other than 1, including
                        // the default 0, takes the H5 route.
                        if (alipaytype == 1) {
                            alipay(data.getData().getData());
                            isPayH5 = false;
                        } else {
                            isPayH5 = true;
                            alipayH5(data.getData().getData());
                        }
                        break;
                    // Pay type 2 in a 200 reply takes no action.
                    case 2:

                        break;
                    case 0://平台内支付
                        // Channel 0 means the platform payment is complete, so the page moves to
                        // the order detail. Channel 5 needs a second bank step confirmed by SMS
                        // code.
                        if (data.getData().getPayChannel() == 0) {
                            goStartOrderInfoActivity(context);

                        } else if (data.getData().getPayChannel() == 5) {
                            // The exact three-character sequence space, quote, space is removed
                            // from the payload before parsing. The same step is done in alipayH5.
                            BankPayBean bankPayBean = JSONObject.parseObject(data.getData().getData().replaceAll(" \" ", ""), BankPayBean.class);
                            LogUtils.d("支付订单号数据--" + bankPayBean.getHanpayOrderId() + "  " + bankPayBean.getPayNo());
                            showBankSmsPay(bankPayBean.getHanpayOrderId(), bankPayBean.getPayNo());
                        }

                        break;

                }

                break;
            case 404:
                ToastUtils.show(data.getMsg());
                LogUtils.v(data.getMsg());
                break;
            case 500:
                ToastUtils.show(data.getMsg());
                LogUtils.v(data.getMsg());
                break;
            case 401:
                ToastUtils.show(data.getMsg());
                LogUtils.e("ddddd" + data.getMsg());

                break;
            case 400:
                ToastUtils.show(data.getMsg());
                LogUtils.e("ddddd" + data.getMsg());

                break;
            case 409://输入密码
                LogUtils.v("弹窗的界面" + data.getMsg());
                // The password dialog resends the order request with the password added. Its reply
                // comes back through this method again.
                showPwdPay();
                break;
            case 410:
                ToastUtils.show(data.getMsg());

                break;

        }


    }

    /**
     * 支付密码弹窗
     */
    private void showPwdPay() {
        // On input the six-digit entry is sent as an MD5 hash along with the order number,
        // payClient "3" and the current payTpyeWay. This repeats the request that returned 409.
        // Forgetting the password opens the pay password change screen.
        PayPassDialog payPassDialog = new PayPassDialog(this);
        payPassDialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                payPassDialog.dismiss();
                org.json.JSONObject jsonObject = new org.json.JSONObject();
                try {
                    jsonObject.put("orderNo", orderNumber);
                    jsonObject.put("payClient", "3");
                    jsonObject.put("payType", payTpyeWay);
                    jsonObject.put("password", MD5.getMD5(passContent));
                } catch (JSONException e) {
                    // A failing put is only printed. The request below is still sent with whatever
                    // keys were already added.
                    e.printStackTrace();
                }
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));
            }

            @Override
            public void onPayClose() {
                payPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {
                payPassDialog.dismiss();
                startActivity(new Intent(context, ChangePaypwdActivity.class));
            }
        });
    }

    /**
     * Reply to the add-card tap in BankPayPopup. An empty idCard closes the card popup and asks
     * for real-name verification. Otherwise the add-card screen opens.
     */
    @Override
    public void getUserInfo(UserInfoBean data) {
        if (TextUtils.isEmpty(data.getData().getIdCard())) {
            bankPayPopup.dialog.dismiss();
            showBankPopupView("温馨提示", "请先上传资料完成实名认证", "取消", "确定");
        } else {
            startActivity(new Intent(this, AddUnionCardActivity.class));
        }
    }

    /**
     * Each reply builds a new BankPayPopup from the returned records. This is used for the first
     * load and for the reload in onResume.
     */
    @Override
    public void getBankList(BankCardListBean data) {//获取银行卡列表
        if (showpayTypePopup != null) {
            showpayTypePopup.dialog.dismiss();
        }
        showBankDialog(data.getData().getRecords());

    }

    /**
     * Reply to the SMS code step. Code 200 shows the message and opens the order detail, 400 only
     * shows the message, and other codes are silent.
     */
    @Override
    public void getpayConfirm2Step(ExitLoginBean data) {
        if (data.getCode() == 200) {
            ToastUtils.show(data.getMsg());
            goStartOrderInfoActivity(context);
        } else if (data.getCode() == 400) {
            ToastUtils.show(data.getMsg());
        }

    }

    /**
     * Pay method picked by the user. Values follow changeCheckbox: 1 Alipay, 2 WeChat, 3 gold
     * bean, 4 points, 5 bank card. BottomPopup.onCreate resets it to 3, or to 4 when payType is 4.
     * Every request body copies it as payType.
     */
    int payTpyeWay = 0;

    @Override
    public void getPayType(PayTypeBean data) {
        alipaytype = data.getData().getApp().getAliPay();
        wechattype = data.getData().getApp().getWxPay();
        bankPayType = data.getData().getApp().getExpPay();
        if (payTpyeWay == 1) {//支付宝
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
     * Set in getPayOrder to record whether the last Alipay payment went through the H5 page (true)
     * or the SDK (false).
     */
    boolean isPayH5 = false;

    /**
     * 支付宝H5订单处理
     */
    private void alipayH5(String data) {
        String result = data.replaceAll(" \" ", "");
        LogUtils.e(result + "");
        AlipayH5 alipayBean = JSONObject.parseObject(result, AlipayH5.class);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(alipayBean.getExpend().getPay_info());
        intent.setData(content_url);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Success opens SupplyOrderInfoActivity with the order number under "orderinfoNo". Failure
     * returns to SupplyOrderActivity for form 7, or to PayInfoActivity on tab 0 otherwise. Every
     * path finishes this page.
     */
    @OnClick({R.id.ll_back, R.id.tv_pay_info, R.id.btn_order_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_pay_info:
            case R.id.btn_order_info:
                if (isPaySuccess) {
                    Intent toOrderInfoActivity = new Intent(this,SupplyOrderInfoActivity.class);
                    toOrderInfoActivity.putExtra("orderinfoNo",orderNumber);
                    startActivity(toOrderInfoActivity);
                    finish();
                } else {
                    //重新支付
                    if(getGoodsForm==7)
                    {
                        startActivity(new Intent(this, SupplyOrderActivity.class));
                        finish();

                    }else
                    {
                        startActivity(new Intent(this, PayInfoActivity.class).putExtra("EXTRA_TABPOSITION", 0));
                        finish();

                    }

                }
                break;
        }
    }

    /**
     * 跳转订单详情
     */
    private void goStartOrderInfoActivity(Context context) {
        OrderInfoUtils.startOrderInfoActivity(this.context, orderNumber);
        finish();

    }

    /**
     * wechattype and bankPayType come from getPayType. The three get* fields below come from
     * getTypeMethon at start-up and drive BottomPopup's rows, where 0 hides a row.
     */
    int wechattype;//微信支付类型
    int bankPayType;//银行支付类型
    int getAlipaytype;//支付宝支付类型
    int getWechattype;//微信支付类型
    int getBankPayType;//银行支付类型

    /**
     * Bottom sheet for choosing a pay method. Checkbox taps store the choice in the outer
     * payTpyeWay, and the pay button sends the request that matches it.
     */
    class BottomPopup extends BottomPopupView implements View.OnClickListener {

        ImageView ivDialogDelete;


        LinearLayout llJindouMoney;
        LinearLayout llPayPoints;


        Button btnPayOrder;
        ImageView ivOrderGoldbean;
        CheckBox cbGoldMust;
        RelativeLayout rlGoldbeanPay;
        ImageView ivOrderWechat;
        CheckBox cbWechatMust;
        RelativeLayout rlWechatPay;
        ImageView ivOrderAlipay;
        CheckBox cbOrderAlipay;
        RelativeLayout rlAlipay;
        ImageView ivUnionPay;
        CheckBox cbOrderUnionpay;
        RelativeLayout rlUnionPay;

        public BottomPopup(Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // Gold bean is preselected each time the sheet is created.
            payTpyeWay = 3;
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
            llJindouMoney = findViewById(R.id.ll_jindou_money);
            llPayPoints = findViewById(R.id.ll_pay_points);

            // If the getTypeMethon reply has not arrived yet, these switches are still 0 and the
            // Alipay, bank and WeChat rows stay hidden.
            if (getAlipaytype == 0) {
                rlAlipay.setVisibility(View.GONE);
            } else {
                rlAlipay.setVisibility(View.VISIBLE);

            }

            if (getBankPayType == 0) {
                rlUnionPay.setVisibility(View.GONE);
            } else {
                rlUnionPay.setVisibility(View.VISIBLE);

            }

            if (getWechattype == 0) {
                rlWechatPay.setVisibility(View.GONE);
            } else {
                rlWechatPay.setVisibility(View.VISIBLE);

            }
            // The points order type swaps the gold bean amount block for the points block and
            // preselects method 4.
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
            // Both each checkbox and its row get this listener, so a tap on either selects the
            // same method.
            btnPayOrder.setOnClickListener(this);
            cbGoldMust.setOnClickListener(this);
            rlGoldbeanPay.setOnClickListener(this);
            cbWechatMust.setOnClickListener(this);
            rlWechatPay.setOnClickListener(this);
            cbOrderAlipay.setOnClickListener(this);
            rlAlipay.setOnClickListener(this);
            cbOrderUnionpay.setOnClickListener(this);
            rlUnionPay.setOnClickListener(this);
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
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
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
        public void onClick(View v) {
            // The sheet dismisses itself before sending anything, so replies are handled by the
            // activity callbacks.
            switch (v.getId()) {

                case R.id.iv_dialog_delete:
                    this.dismiss();
                    break;
                case R.id.btn_pay_order:
                    this.dismiss();
                    LogUtils.e("paytypeway--" + payTpyeWay);
                    // Method 1 first fetches the pay config, and getPayType(PayTypeBean) then
                    // sends the order. Methods 3 and 4 send the order directly, and the server may
                    // reply 409 to ask for the password. Methods 2 and 5 send nothing from this
                    // button.
                    switch (payTpyeWay) {
                        case 1:
                            mPresenter.getPayType(aaccessToken);
                            break;
                        case 2:

                            break;
                        case 3:
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));

                            break;
                        case 4:
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));

                            break;
                        case 5:
                            break;
                    }

                    break;
                case R.id.rl_goldbean_pay:
                case R.id.cb_gold_must:
                    changeCheckbox(3, true, false, false, false);

                    break;
                case R.id.rl_wechat_pay:
                case R.id.cb_wechat_must:
                    changeCheckbox(2, false, true, false, false);

                    break;
                case R.id.cb_order_alipay:
                case R.id.rl_alipay:
                    changeCheckbox(1, false, false, true, false);

                    break;
                case R.id.cb_order_union_pay:
                case R.id.rl_union_pay:
                    // Choosing the bank row requests the card list right away. getBankList then
                    // closes showpayTypePopup and opens BankPayPopup.
                    payTpyeWay = 5;
                    changeCheckbox(5, false, false, false, true);

                    mPresenter.getBankList(aaccessToken, 1, 20);

                    break;
                case R.id.rl_point_pay:
                    payTpyeWay = 4;

                    break;
            }
        }

        /**
         * Makes the four checkboxes mutually exclusive and records the choice. Example: tapping
         * the WeChat row calls this with 2, so payTpyeWay becomes 2 and only cbWechatMust is
         * checked.
         */
        private void changeCheckbox(int payType, boolean gold, boolean wechat, boolean alipay, boolean union) {
            payTpyeWay = payType;
            cbGoldMust.setChecked(gold);
            cbWechatMust.setChecked(wechat);
            cbOrderAlipay.setChecked(alipay);
            cbOrderUnionpay.setChecked(union);

        }

        /**
         * Same body shape as in getPayType and the password dialog: orderNo, payClient "3" and
         * payType from payTpyeWay.
         */
        private org.json.JSONObject getJsonObject() {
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

    //银行卡支付弹窗
    class BankPayPopup extends BottomPopupView {

        /**
         * Must be set through setRecordsList before the popup is created, because onCreate reads
         * its size. showBankDialog does this in that order.
         */
        private List<BankCardListBean.Data.Records> recordsList;

        public BankPayPopup(Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            ImageView ivDialogDelete = findViewById(R.id.iv_dialog_delete);
            RelativeLayout rlAddUnionPay = findViewById(R.id.rl_add_unionpay);
            LinearLayout llNoBank = findViewById(R.id.ll_no_bank);
            LinearLayout llRvBank = findViewById(R.id.ll_rv_bank);
            // An empty list shows the no-card block with the add-card row instead of the list.
            if (recordsList.size() == 0) {
                llNoBank.setVisibility(View.VISIBLE);
                llRvBank.setVisibility(View.GONE);
            } else {
                llNoBank.setVisibility(View.GONE);
                llRvBank.setVisibility(View.VISIBLE);
            }
            RecyclerView rvBank = findViewById(R.id.rv_bank);
            // The adapter is kept in the outer field so the confirm dialog and showBankSmsPay can
            // reach the selected card.
            payBankAdapter = new PayBankAdapter(OrderPayInfoActivity.this.context, recordsList);
            rvBank.setLayoutManager(new LinearLayoutManager(OrderPayInfoActivity.this.context));
            rvBank.setAdapter(payBankAdapter);
            payBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Stores the tapped index for the SMS step, highlights it and asks for
                    // confirmation. The card number is shown with every '*' removed, so "****1234"
                    // displays as 1234.
                    bankCurrentPosition = position;
                    payBankAdapter.setThisPosition(position);
                    payBankAdapter.notifyDataSetChanged();
                    showCommonPopupView("确认支付方式", "确定使用" + payBankAdapter.getData().get(position).getBankName() + "(" + payBankAdapter.getData().get(position).getCardNo().replace("*", "") + ")", "取消", "确定", payBankAdapter, position);
                }
            });
            ivDialogDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            rlAddUnionPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adding a card first checks identity through getUserInfo, whose reply decides
                    // between the verification prompt and the add-card screen.
                    mPresenter.getUserInfo(aaccessToken);

                }
            });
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

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            // Limits the sheet to 400dp converted to pixels, so long card lists scroll inside it.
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
    }

    //底部展示银行卡
    private void showBankDialog(List<BankCardListBean.Data.Records> recordsList) {
        // A new popup is built on every call. Outside taps and dragging are disabled, so it closes
        // only through its close icon or the flows that dismiss its dialog.
        bankPayPopup = new BankPayPopup(this);
        bankPayPopup.setRecordsList(recordsList);
        new XPopup.Builder(this)
                .borderRadius(8)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .animationDuration(150)
                .asCustom(bankPayPopup)
                .show();

    }

    /**
     * 居中样式显示弹窗展示银行信息
     */
    protected void showCommonPopupView(String title, String content, String cancleText, String
            sureText, PayBankAdapter payBankAdapter, int position) {
        // Confirms the tapped card. Confirm sends the order with the card's id as bankId, and the
        // reply comes back through getPayOrder, where channel 5 leads to the SMS step.
        confirmBankPopView = new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        // Runs when the dialog is created. That is after the assignment above, so
                        // confirmBankPopView is already set here.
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
                        // Dismiss and cancel both pass 1001 to setThisPosition and refresh,
                        // undoing the setThisPosition(position) done on tap.
                        payBankAdapter.setThisPosition(1001);
                        payBankAdapter.notifyDataSetChanged();
                    }
                })
                .asConfirm(title, content,
                        cancleText, sureText,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                LogUtils.d("eeee" + orderNumber + "支付类型====" + payTpyeWay);
                                org.json.JSONObject jsonObject = new org.json.JSONObject();
                                try {
                                    // The card id is read from the adapter at the position
                                    // captured when the item was tapped.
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
     * 展示验证码密码弹窗
     *
     * @param hanpayOrderId
     * @param payNo
     */
    private void showBankSmsPay(String hanpayOrderId, String payNo) {
        // Shows the card stored at bankCurrentPosition, so it depends on payBankAdapter and that
        // index from the card popup.
        BankCardListBean.Data.Records recordsBean = payBankAdapter.getData().get(bankCurrentPosition);
        PayBankPassDialog payBankPassDialog = new PayBankPassDialog(this);
        payBankPassDialog.getPayViewPass().setBankText(recordsBean.getBankName() + "(" + recordsBean.getCardNo().replace("*", "") + ")");
        payBankPassDialog.getPayViewPass().setBankIconText(recordsBean.getIcon());
        // Keeps characters 0 to 2, inserts four stars and keeps everything from index 7. Example:
        // "12345678901" becomes "123****8901". A number shorter than 7 characters makes substring
        // throw.
        String verificationPhone = recordsBean.getMobileNo().substring(0, 3) + "****" + recordsBean.getMobileNo().substring(7, recordsBean.getMobileNo().length());
        payBankPassDialog.getPayViewPass().setBankPhoneText("已发送至手机号" + verificationPhone);
        payBankPassDialog.getPayViewPass().setPayClickListener(new PayBankPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // The entered code is sent as smsCode together with hanpayOrderId and payNo from
                // the getPayOrder reply. The card popup is closed too, and the result arrives in
                // getpayConfirm2Step.
                payBankPassDialog.dismiss();
                bankPayPopup.dialog.dismiss();
                org.json.JSONObject jsonObject = new org.json.JSONObject();
                try {
                    jsonObject.put("orderNo", orderNumber);
                    jsonObject.put("hanpayOrderId", hanpayOrderId);
                    jsonObject.put("payNo", payNo);
                    jsonObject.put("smsCode", passContent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.getpayConfirm2Step(aaccessToken, Utils.getRequestBody(jsonObject));
            }

            @Override
            public void onPayClose() {
                if (bankPayPopup != null) {
                    bankPayPopup.dialog.dismiss();
                }
                payBankPassDialog.dismiss();
            }

            @Override
            public void onPayForget() {

            }
        });
    }


    /**
     * This callback and the ones below are required by OrderPayContract.View and take no action on
     * this page.
     */
    @Override
    public void onOrderError(String message) {

    }

    @Override
    public void getOrderPayInfo(OrderInfoBean data) {

    }

    @Override
    public void getOrderActivate(OrderReceicedBean data) {

    }

    @Override
    public void getCancelOrder(ExitLoginBean data) {

    }

    @Override
    public void getRebackConsignment(ExitLoginBean data) {

    }

    @Override
    public void getOrderReceived(OrderReceicedBean data) {

    }

    @Override
    public void getSendConsignment(ExitLoginBean data) {

    }

    @Override
    public void getClPayment(RedBaoBean data) {

    }

    @Override
    public void getUserMoneyData(UserMoneyDataBean data) {

    }

    @Override
    public void getClUserInfo(ClUserInfo data) {

    }

    /**
     * Reply to the request made in initView. The three switches it stores are read only when
     * BottomPopup is created, and a failing code shows the server message and leaves them at 0.
     */
    @Override
    public void getTypeMethon(PayTypeBean data) {

        if (data.getCode().equals(200)) {
            getAlipaytype = data.getData().getApp().getAliPay();
            getWechattype = data.getData().getApp().getWxPay();
            getBankPayType = data.getData().getApp().getExpPay();

        } else {
            ToastUtils.show(data.getMsg());
        }

    }
}
