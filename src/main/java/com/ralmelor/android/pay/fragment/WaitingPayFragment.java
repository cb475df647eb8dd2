/*
 * Lists the orders of one status in a paged, pull-to-refresh list and handles paying for or
 * cancelling a chosen order. Tapping an item button stores its row in mCurrentPosition. A chain of
 * presenter callbacks (payment name, balances, user info) then opens a bottom sheet where a pay
 * method is picked into payTpyeWay, and paying sends orderNo, payClient and payType through
 * getPayOrder. getPayOrder branches on the response code and the returned pay type and channel:
 * the Alipay SDK on a worker thread reporting to a Handler, an Alipay browser URL, a password
 * dialog, or a bank-card SMS step whose code goes to getpayConfirm2Step. Cancelling asks for
 * confirmation, and the reply marks the row with status -1 here and in the host activity.
 */
package com.ralmelor.android.pay.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseMvpFragment;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.secret.MD5;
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
import com.ralmelor.android.pay.OrderPayActivity;
import com.ralmelor.android.pay.PayInfoActivity;
import com.ralmelor.android.pay.PaywayUtils;
import com.ralmelor.android.pay.adapter.OrderWaitingPayAdapter;
import com.ralmelor.android.pay.alipay.AuthResult;
import com.ralmelor.android.pay.alipay.PayResult;
import com.ralmelor.android.pay.bean.AlipayH5;
import com.ralmelor.android.pay.bean.OrderInfoBean;
import com.ralmelor.android.pay.bean.OrderReceicedBean;
import com.ralmelor.android.pay.bean.UserMoneyDataBean;
import com.ralmelor.android.pay.mvp.contract.OrderPayContract;
import com.ralmelor.android.pay.mvp.presenter.OrderPayPresenter;
import com.ralmelor.android.user.addcard.AddUnionCardActivity;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.changepwd.ChangePaypwdActivity;
import com.ralmelor.android.user.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the OrderPayContract view: the presenter created in initView calls back into the
 * get... methods below. Most of them read or write the shared fields mCurrentPosition, payTpyeWay
 * and aaccessToken, so the order in which those callbacks arrive matters.
 */
public class WaitingPayFragment extends BaseMvpFragment<OrderPayPresenter> implements OrderPayContract.View {
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    private OrderWaitingPayAdapter allAdapter;
    private String status;
    private PayInfoActivity activity;
    /**
     * Page number for getOrderPayInfo. Refresh resets it to 1 and load-more increments it, and
     * every request uses a page size of 6.
     */
    int current = 1;
    /**
     * Backing list shared with allAdapter. Each page is appended to it, so it must be cleared
     * before page 1 is requested again or rows would repeat.
     */
    List<OrderInfoBean.Data.Records> list = new ArrayList<>();
    /**
     * Token read from SPUtils in onResume and passed to the presenter requests. It stays null
     * until onResume runs while logged in.
     */
    String aaccessToken;
    /**
     * Flags filled by getPayType. In getPayOrder, alipaytype equal to 1 picks the Alipay SDK flow
     * and any other value picks the browser flow.
     */
    int alipaytype, wechattype, bankPayType;
    private BankPayPopup bankPayPopup;
    private PayBankAdapter payBankAdapter;
    /**
     * Card row tapped in the bank-card sheet. showBankSmsPay later reads the bank name, card
     * number, icon and phone from this row.
     */
    private int bankCurrentPosition;
    private int payType;
    /**
     * Kept as fields so that each dialog's onCreated callback can reach the created view and
     * restyle its text views.
     */
    ConfirmPopupView popupView, confirmBankPopView;
    /**
     * True until the first logged-in onResume loads page 1. Later resumes only re-check whether
     * the empty view should show.
     */
    boolean isfirstShow = true;

    /**
     * Factory that stores the status filter in the arguments, where initView reads it back. The
     * activity reference set here is replaced in initView when the host is a PayInfoActivity.
     */
    public static Fragment getInstance(PayInfoActivity a, String orderStatus) {
        WaitingPayFragment payFragment = new WaitingPayFragment();
        payFragment.activity = a;
        Bundle bundle = new Bundle();
        bundle.putString("status", orderStatus);
        payFragment.setArguments(bundle);
        return payFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Resolves the host activity and the status. It creates and attaches the presenter before the
     * list and refresh listeners can use it, then requests the enabled payment methods, which
     * arrive in getTypeMethon.
     */
    @Override
    protected void initView() {
        LogUtils.w("bbbbbbbbbbbbbb");
        if (getActivity() instanceof PayInfoActivity) {
            activity = (PayInfoActivity) getActivity();
        }
        if (getArguments() != null) {
            status = getArguments().getString("status");
        }
        mPresenter = new OrderPayPresenter();
        mPresenter.attachView(this);

        initCommentRv();
        initRefreshLayout();
        mPresenter.getTypeMethon();
    }

    /**
     * The first logged-in resume loads page 1; later resumes keep the existing rows. If SPUtils
     * holds 1001 under BANKSAVECARD, any open card sheet is closed and the cards are fetched
     * again, and getBankList then builds a new sheet.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isLogin) {
            aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
            if (isfirstShow) {
                mPresenter.getOrderPayInfo(aaccessToken, status, current, 6, 1);
                isfirstShow = false;
            } else {
                if (list.isEmpty()) {
                    llLoadingData.setVisibility(View.GONE);
                    llLoadingNoData.setVisibility(View.VISIBLE);
                }
            }

        } else {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        if (SPUtils.getInt("BANKSAVECARD", 0) == 1001) {
            if (bankPayPopup != null) {
                bankPayPopup.dialog.dismiss();
            }
            mPresenter.getBankList(aaccessToken, 1, 20);
        }
    }

    /**
     * Connects the adapter to the shared list and handles the two item buttons by their current
     * label text, so a button showing any other label does nothing.
     */
    private void initCommentRv() {
        allAdapter = new OrderWaitingPayAdapter(context, R.layout.item_order_detail, list);
        rvCoupon.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvCoupon.setAdapter(allAdapter);
        allAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) //recyclerView 点击item的 某一个view 然后 获取里面的数据
            {
                switch (view.getId()) {
                    case R.id.tv_order_comment:
                        // Proceeds only when the label reads "去付款" (go pay). It records the row,
                        // then starts the chain getClPayment, getUserMoneyData and getClUserInfo,
                        // which ends by opening the pay-method sheet.
                        if (((TextView) view.findViewById(R.id.tv_order_comment)).getText().toString().equals("去付款")) {
                            mCurrentPosition = position;
                            mPresenter.getClPayment("orange.membership.payment");
                        }
                        break;
                    case R.id.tv_order_check_wuliu:
                        String reciced = ((TextView) view.findViewById(R.id.tv_order_check_wuliu)).getText().toString();
                        // Proceeds only when the label reads "取消订单" (cancel order). The same
                        // string is passed on as the action, and isCancelAndReceived matches it to
                        // pick the cancel request.
                        if (reciced.equals("取消订单")) {
                            mCurrentPosition = position;
                            showReceivedGoods("温馨提示", "是否取消订单", "取消", "确定", position, "取消订单");
                        }
                        break;
                }


            }
        });
    }

    /**
     * Ends both the refresh and the load-more animations, because one response handler serves both
     * gestures.
     */
    private void finishRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and clears the rows first, because getOrderPayInfo
                // appends whatever page arrives.
                current = 1;
                list.clear();
                allAdapter.notifyDataSetChanged();
                mPresenter.getOrderPayInfo(aaccessToken, status, current, 6, 1);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page of 6, and getOrderPayInfo appends the rows it
                // returns after the existing ones.
                current++;
                mPresenter.getOrderPayInfo(aaccessToken, status, current, 6, 1);
            }
        });
    }

    /**
     * Treats every error reported here as an expired login and ignores the message. It clears the
     * logged-in flag in memory and in SPUtils, shows the empty view and has the host activity
     * prompt for a new login.
     */
    @Override
    public void onError(String message) {
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showEmptyView("暂无数据");
        activity.showXPopupView(activity, "提示", "登录已过期,请重新登录", "登录");

    }

    @Override
    public void onOrderError(String message) {

    }

    /**
     * A non-empty page is appended and the data view is shown. An empty page switches to the
     * no-data view only when nothing was loaded before. For example, after pages of 6, 6 and 2
     * rows, a later empty page leaves those 14 rows on screen.
     */
    @Override
    public void getOrderPayInfo(OrderInfoBean orderInfoBean) {
        finishRefresh(smartrefreshlayout);
        /**
         * 判断空界面
         */
        if (orderInfoBean.getData().getRecords().size() > 0) {
            LogUtils.e("空界面");
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < orderInfoBean.getData().getRecords().size(); i++) {
                list.add(orderInfoBean.getData().getRecords().get(i));
            }
            LogUtils.w("待支付 list" + list.size());
            allAdapter.notifyDataSetChanged();
            // Hands the total, the current page and the page size 6 to stopLoadMoreRefresh. This
            // size must match the one used in the requests.
            stopLoadMoreRefresh(smartrefreshlayout, orderInfoBean.getData().getTotal(), current, 6);

        } else {
            if (list.isEmpty()) {
                LogUtils.e("空界面");
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Adapter index of the order being paid or cancelled. A button tap sets it, and the cancel and
     * payment callbacks read it later, so it must still point at the same row when their responses
     * arrive.
     */
    int mCurrentPosition;

    @Override
    public void getRebackConsignment(ExitLoginBean exitLoginBean) {

    }

    @Override
    public void getSendConsignment(ExitLoginBean exitLoginBean) {

    }

    /**
     * Marks the cancelled row locally with status -1 and reports that status and position to the
     * host activity, without reloading the list.
     */
    @Override
    public void getCancelOrder(ExitLoginBean exitLoginBean) {
        allAdapter.getData().get(mCurrentPosition).setOrderStatus(-1);
        allAdapter.notifyDataSetChanged();
        activity.setOrderStatus(-1);
        activity.setAdatperposttion(mCurrentPosition);
    }

    @Override
    public void getOrderActivate(OrderReceicedBean orderReceicedBean) {

    }

    @Override
    public void getOrderReceived(OrderReceicedBean orderReceicedBean) {

    }


    /**
     * Builds a confirm dialog whose confirm button runs isCancelAndReceived with the given
     * position and action label. The cancel listener is null, so the cancel button only closes the
     * dialog.
     */
    protected void showReceivedGoods(String title, String content, String cancelBtnText, String confirmBtnText, int position, String status) {

        popupView = new XPopup.Builder(getContext())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        // onCreated runs once the dialog view exists, so its text views can be
                        // recoloured here: black for the content and blue for both buttons.
                        WaitingPayFragment.this.popupView.getContentTextView().setTextColor(0xff000000);
                        WaitingPayFragment.this.popupView.getCancelTextView().setTextColor(0xff0000ff);
                        WaitingPayFragment.this.popupView.getConfirmTextView().setTextColor(0xff0000ff);

                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        Log.e("tag", "onShow");
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        Log.e("tag", "onDismiss");
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return true;
                    }
                })

                .asConfirm(title, content,
                        cancelBtnText, confirmBtnText,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                isCancelAndReceived(position, status);
                            }
                        }, null, false);
        popupView.show();


    }

    /**
     * Sends a body holding only orderNo to the cancel or the confirm-receipt request, chosen by
     * matching the label exactly. A label matching neither sends nothing, and a JSONException is
     * only printed.
     */
    private void isCancelAndReceived(int position, String isCance) {
        mCurrentPosition = position;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", allAdapter.getData().get(position).getOrderNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isCance.equals("取消订单")) {
            mPresenter.getCancelOrder(aaccessToken, Utils.getRequestBody(jsonObject));
        } else if (isCance.equals("确认收货")) {
            mPresenter.getOrderReceived(aaccessToken, Utils.getRequestBody(jsonObject));
        }
    }

    /**
     * Message codes that route the Alipay worker thread's result to the matching branch in
     * mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the fragment. The pay thread posts the SDK result here, and this handler shows toasts
     * and sets isPaySuccess on that thread.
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
                        ToastUtils.show(getString(R.string.pay_success) + payResult);
                        isPaySuccess = true;
                    } else {
                        isPaySuccess = false;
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
                        ToastUtils.show(getString(R.string.auth_success) + authResult);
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
     * Set by getPayOrder: true when the browser flow was used and false when the SDK flow was
     * used.
     */
    boolean isPayH5 = false;

    /**
     * Runs PayTask.payV2 on a new thread because the SDK call blocks until the user finishes. It
     * then wraps the returned map in a SDK_PAY_FLAG message for mHandler.
     */
    private void alipay(String orderInfo) {
        final String payInfo = orderInfo;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);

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
     * Removes every space, quote, space sequence from the response, so a " b becomes ab. It then
     * parses the rest as AlipayH5 and opens expend.pay_info with a VIEW intent, leaving the
     * payment to whichever app handles that URI.
     */
    private void alipayH5(String data) {
        String jsonObject = data.replaceAll(" \" ", "");
        LogUtils.e(jsonObject + "");
        AlipayH5 payH5 = com.alibaba.fastjson.JSONObject.parseObject(jsonObject, AlipayH5.class);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(payH5.getExpend().getPay_info());
        intent.setData(content_url);
        context.startActivity(intent);
    }


    /**
     * Pay-method flags saved by getTypeMethon at startup. BottomPopup passes them to
     * PaywayUtils.payWayGoneVisable to decide which method rows the sheet shows.
     */
    int getAlipaytype, getWechattype, getBankPayType, getClMemberCarPay;

    /**
     * Opens OrderPayActivity with the selected order's number, the chosen payTpyeWay, the price
     * formatted by Utils.formatZeroNumber and the current isPaySuccess value.
     */
    private void payIntentActivity() {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra("orderNumber", allAdapter.getData().get(mCurrentPosition).getOrderNo());
        intent.putExtra("paytype", payTpyeWay);
        intent.putExtra("payMoney", Utils.formatZeroNumber(allAdapter.getData().get(mCurrentPosition).getOrderPrice()));
        intent.putExtra("paySuccess", isPaySuccess);
        context.startActivity(intent);
    }

    /**
     * Starts true. A failed Alipay SDK result or a 400 reply sets it false; a successful SDK
     * result and the immediate-success branches set it back to true.
     */
    private boolean isPaySuccess = true;


    /**
     * Handles the reply to every pay request, whether it came from the sheet, the password dialog
     * or the card confirm dialog. The response code and the returned payType and payChannel decide
     * the next step.
     */
    @Override
    public void getPayOrder(PayOrderBean payOrderBean) {
        switch (payOrderBean.getCode()) {
            case 200:
                Integer type = payOrderBean.getData().getPayType();
                // For Alipay, an alipaytype of 1 from the latest getPayType uses the SDK; any
                // other value opens the browser URL carried in data.
                if (type == 1) { //支付宝类型
                    if (alipaytype == 1) {
                        alipay(payOrderBean.getData().getData());
                        isPayH5 = false;
                    } else {
                        isPayH5 = true;
                        alipayH5(payOrderBean.getData().getData());
                    }
                } else if (type == 2) {
                } else if (type == 0 && payOrderBean.getData().getPayChannel() == 0) {
                    // payType 0 on channel 0 needs no further step, so the row is marked status 1
                    // at once.
                    allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
                    allAdapter.notifyDataSetChanged();
                    isPaySuccess = true;
                } else if (type == 0 && payOrderBean.getData().getPayChannel() == 5) {
                    // Channel 5 is the bank-card route. The data string holds the bank order id
                    // and the payment number, and the SMS dialog sends both back together with the
                    // code.
                    BankPayBean payBank = com.alibaba.fastjson.JSONObject.parseObject(payOrderBean.getData().getData().replaceAll(" \" ", ""), BankPayBean.class);
                    LogUtils.d("支付订单号数据--" + payBank.getHanpayOrderId() + "  " + payBank.getPayNo());
                    showBankSmsPay(payBank.getHanpayOrderId(), payBank.getPayNo());

                } else if (payOrderBean.getData().getPayChannel() == 6) {
                    // Channel 6 is matched for any payType that missed the branches above, and it
                    // also completes at once with status 1.
                    allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
                    allAdapter.notifyDataSetChanged();
                    isPaySuccess = true;
                }
                break;
            case 404:
                ToastUtils.show(payOrderBean.getMsg());
                LogUtils.v(payOrderBean.getMsg());
                break;
            case 409:
                LogUtils.v("弹窗的界面" + payOrderBean.getMsg());
                // A 409 reply is answered by asking for the pay password. The dialog is posted 500
                // ms later on the main handler, and the password is sent back through getPayOrder.
                Global.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPwdPay();
                    }
                }, 500);
                break;
            case 500:
                ToastUtils.show(payOrderBean.getMsg());
                LogUtils.v(payOrderBean.getMsg());
                break;
            case 410:
                ToastUtils.show(payOrderBean.getMsg());
                break;
            case 400:
                ToastUtils.show(payOrderBean.getMsg());
                // Only 400 also clears isPaySuccess; the other listed codes just show or log the
                // server message, and codes not listed are ignored.
                isPaySuccess = false;
                LogUtils.e("ddddd" + payOrderBean.getMsg());
                break;
            case 401:
                ToastUtils.show(payOrderBean.getMsg());
                LogUtils.e("ddddd" + payOrderBean.getMsg());
                break;

        }
    }

    /**
     * aaccessToken, orderNumber, "3", payTypeWay, payPwd
     */
    private void showPwdPay() {
        PayPassDialog dialog = new PayPassDialog(getActivity());
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // After a 500 ms delay the dialog closes and the same order is sent again with the
                // MD5 hash of the entered digits. The payType is whatever payTpyeWay holds at that
                // moment.
                Global.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("orderNo", allAdapter.getData().get(mCurrentPosition).getOrderNo());
                            jsonObject.put("payClient", "3");
                            jsonObject.put("payType", payTpyeWay);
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
                // Forgot-password closes the dialog and opens the pay-password change screen.
                dialog.dismiss();
                startActivity(new Intent(context, ChangePaypwdActivity.class));
            }
        });
    }

    /**
     * Pay-method code chosen in BottomPopup and sent as payType: 3 gold beans, 4 points, 1 Alipay,
     * 2 WeChat, 5 bank card and 6 the clmember row. Each new sheet resets it to 3, or to 4 for
     * order type 2.
     */
    int payTpyeWay = 3;

    /**
     * Requested when the sheet's pay button is pressed with Alipay chosen. It refreshes the three
     * flags, then, if payTpyeWay is still 1, sends the order so getPayOrder can read alipaytype to
     * pick the SDK or browser flow.
     */
    @Override
    public void getPayType(PayTypeBean payTypeBean) {
        alipaytype = payTypeBean.getData().getApp().getAliPay();
        wechattype = payTypeBean.getData().getApp().getWxPay();
        bankPayType = payTypeBean.getData().getApp().getExpPay();

        if (payTpyeWay == 1) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("orderNo", allAdapter.getData().get(mCurrentPosition).getOrderNo());
                jsonObject.put("payClient", "3");
                jsonObject.put("payType", payTpyeWay);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(jsonObject));
        }
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // Reply to the add-card row. With no ID card on file, the host activity shows a real-name
        // prompt; otherwise the add-card screen opens.
        if (TextUtils.isEmpty(userInfoBean.getData().getIdCard())) {
            activity.showBankPopupView("温馨提示", "请先上传资料完成实名认证", "取消", "确定");
        } else {
            startActivity(new Intent(getActivity(), AddUnionCardActivity.class));
        }
    }


    @Override
    public void getBankList(BankCardListBean bankCardListBean) {
        // Every card-list reply builds a new selection sheet, whether it answers the bank row in
        // the pay sheet or the reload in onResume.
        showBankDialog(bankCardListBean.getData().getRecords());
    }


    @Override
    public void getpayConfirm2Step(ExitLoginBean exitLoginBean) {
        // Result of the SMS step: code 200 marks the selected row with status 1, and in every case
        // the server message is shown.
        if (exitLoginBean.getCode() == 200) {
            allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
            allAdapter.notifyDataSetChanged();
            ToastUtils.show(exitLoginBean.getMsg());
        } else {
            ToastUtils.show(exitLoginBean.getMsg());
        }
    }

    @Override
    public void getTypeMethon(PayTypeBean payTypeBean) {
        // Startup copy of the enabled methods, kept apart from the flags getPayType sets. These
        // four values decide which rows BottomPopup shows; a non-200 code only shows the message.
        if (payTypeBean.getCode().equals(200)) {
            getAlipaytype = payTypeBean.getData().getApp().getAliPay();
            getWechattype = payTypeBean.getData().getApp().getWxPay();
            getBankPayType = payTypeBean.getData().getApp().getExpPay();
            getClMemberCarPay = payTypeBean.getData().getApp().getClMemberCarPay();
        } else {
            ToastUtils.show(payTypeBean.getMsg());
        }
    }

    String clMemberName;

    @Override
    public void getClPayment(RedBaoBean redBaoBean) {
        // First step of the pay chain started by the item button. It keeps the returned string as
        // the clmember row's title, then requests the balances.
        clMemberName = redBaoBean.getData();
        mPresenter.getUserMoneyData(aaccessToken, "3");
    }

    UserMoneyDataBean userMoneyDataBean;

    @Override
    public void getUserMoneyData(UserMoneyDataBean userMoneyDataBean) {
        // Second step: stores the balances for the sheet to display, then asks for the user info
        // that the sheet needs to decide row visibility.
        this.userMoneyDataBean = userMoneyDataBean;
        mPresenter.getClUserInfo(aaccessToken);
    }

    private ClUserInfo clUserInfo;

    @Override
    public void getClUserInfo(ClUserInfo clUserInfo) {
        // Last step: on code 200 it opens the pay sheet. The sheet's onCreate reads clMemberName,
        // userMoneyDataBean and clUserInfo, so all three must be set before it is shown.
        if (clUserInfo.getCode().equals(200)) {
            this.clUserInfo = clUserInfo;
            new XPopup.Builder(getActivity()).
                    moveUpToKeyboard(false).
                    animationDuration(150)
                    .enableDrag(false)
                    .asCustom(new BottomPopup(getActivity()))
                    .show();
        } else {
            ToastUtils.show(clUserInfo.getMsg());
        }
    }


    /**
     * 选择银行卡dialog
     */
    private void showBankDialog(List<BankCardListBean.Data.Records> records) {
        // Builds a new sheet on every call and keeps it in bankPayPopup, so that onResume and the
        // SMS dialog can close it.
        bankPayPopup = new BankPayPopup(activity);
        bankPayPopup.setRecordsList(records);
        new XPopup.Builder(activity)
                .borderRadius(8)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .animationDuration(150)
                .asCustom(bankPayPopup)
                .show();
    }

    /**
     * Bottom sheet listing the user's bank cards. setRecordsList must be called before it is
     * shown, because onCreate reads the list's size and hands the list to PayBankAdapter.
     */
    class BankPayPopup extends BottomPopupView {
        public BankPayPopup(Context context) {
            super(context);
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
        protected void onCreate() {
            super.onCreate();
            ImageView iv_dialog_delete = findViewById(R.id.iv_dialog_delete);
            RelativeLayout rl_add_unionpay = findViewById(R.id.rl_add_unionpay);
            LinearLayout ll_no_bank = findViewById(R.id.ll_no_bank);
            LinearLayout ll_rv_bank = findViewById(R.id.ll_rv_bank);
            // An empty card list shows the no-card layout in place of the list, leaving only the
            // add-card row to act on.
            if (recordsList.size() == 0) {
                ll_no_bank.setVisibility(View.VISIBLE);
                ll_rv_bank.setVisibility(View.GONE);
            } else {
                ll_no_bank.setVisibility(View.GONE);
                ll_rv_bank.setVisibility(View.VISIBLE);
            }
            RecyclerView recyclerView = findViewById(R.id.rv_bank);
            payBankAdapter = new PayBankAdapter(WaitingPayFragment.this.context, recordsList);
            recyclerView.setLayoutManager(new LinearLayoutManager(WaitingPayFragment.this.context));
            recyclerView.setAdapter(payBankAdapter);
            payBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap remembers the row for showBankSmsPay, marks it in the adapter and asks
                    // for confirmation. The label strips asterisks from the card number, so
                    // ****1234 is shown as 1234.
                    bankCurrentPosition = position;
                    payBankAdapter.setThisPosition(position);
                    payBankAdapter.notifyDataSetChanged();
                    showCommonPopupView("确认支付方式", "确定使用" + payBankAdapter.getData().get(position).getBankName() + "(" + payBankAdapter.getData().get(position).getCardNo().replace("*", "") + ")", "取消", "确定", payBankAdapter, position);

                }
            });
            iv_dialog_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            rl_add_unionpay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Adding a card first fetches the user info, which getUserInfo uses to choose
                    // between the real-name prompt and the add-card screen.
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
            // Caps the sheet's height at 400 dp, converted to pixels.
            return (int) Global.dp2px(400);
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        private List<BankCardListBean.Data.Records> recordsList;

        public List<BankCardListBean.Data.Records> getRecordsList() {
            return recordsList;
        }

        public void setRecordsList(List<BankCardListBean.Data.Records> recordsList) {
            this.recordsList = recordsList;
        }
    }


    /**
     * 银行卡二次确认
     *
     * @param title
     * @param content
     * @param cancelBtnText
     * @param confirmBtnText
     */
    protected void showCommonPopupView(String title, String content, String cancelBtnText, String confirmBtnText, PayBankAdapter payBankAdapter, int position) {
        // Confirm dialog for the chosen card. Confirming sends bankId, orderNo, payClient and the
        // current payTpyeWay to getPayOrder, and its channel-5 branch then opens the SMS dialog.
        confirmBankPopView = new XPopup.Builder(activity)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        confirmBankPopView.getCancelTextView().setTextColor(0xff0000ff);
                        confirmBankPopView.getCancelTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        confirmBankPopView.getConfirmTextView().setTextColor(0xff0000ff);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        LogUtils.e("tag", "onShow");
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        LogUtils.e("tag", "onDismiss");
                        // Runs on every dismissal, including after a confirm, so the adapter
                        // position is set to 1001 whatever the outcome. onCancel does the same.
                        payBankAdapter.setThisPosition(1001);
                        payBankAdapter.notifyDataSetChanged();
                    }
                })
                .asConfirm(title, content,
                        cancelBtnText, confirmBtnText,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                LogUtils.d("eeee" + allAdapter.getData().get(mCurrentPosition).getOrderNo() + "支付类型====" + payTpyeWay);
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("bankId", payBankAdapter.getData().get(position).getId());
                                    jsonObject.put("orderNo", allAdapter.getData().get(mCurrentPosition).getOrderNo());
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

    private void showBankSmsPay(String hanpayOrderId, String payNo) {
        // Reads the card at bankCurrentPosition from the adapter of the latest card sheet, so that
        // sheet must still hold the row chosen before the pay request.
        BankCardListBean.Data.Records payBank = payBankAdapter.getData().get(bankCurrentPosition);
        PayBankPassDialog dialog = new PayBankPassDialog(getActivity());
        PayBankPassView payViewPass = dialog.getPayViewPass();
        payViewPass.setBankText(payBank.getBankName() + "(" + payBank.getCardNo().replace("*", "") + ")");
        payViewPass.setBankIconText(payBank.getIcon());
        // Keeps the first three digits and everything from index 7 on, hiding the four in between;
        // 12345678901 becomes 123****8901.
        String mobileCard = payBank.getMobileNo().substring(0, 3) + "****" + payBank.getMobileNo().substring(7, payBank.getMobileNo().length());
        payViewPass.setBankPhoneText("已发送至手机号" + mobileCard);
        payViewPass.setPayClickListener(new PayBankPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // Entering the code closes both the card sheet and this dialog. It then sends
                // orderNo, the bank order id, payNo and the code to getpayConfirm2Step.
                if (bankPayPopup != null) {
                    bankPayPopup.dialog.dismiss();
                }
                dialog.dismiss();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("orderNo", allAdapter.getData().get(mCurrentPosition).getOrderNo());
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
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {

            }
        });
    }

    /**
     * Pay-method sheet opened by getClUserInfo. Its clicks move payTpyeWay and the checkboxes, and
     * its pay button sends the request, or starts it, for the chosen method.
     */
    class BottomPopup extends BottomPopupView implements View.OnClickListener {
        public BottomPopup(Context context) {
            super(context);
        }

        private ImageView ivOrderGoldbean, ivOrderAlipay, ivOrderWechat, ivUnionPay, ivClmemberPay;
        private LinearLayout llJindouMoney, llPayPoints;
        private CheckBox cbGoldMust, cbOrderAlipay, cbWechatMust, cbOrderUnionpay, cbOrderClmemberpay;
        private RelativeLayout rlGoldbeanPay, rlAlipay, rlWechatPay, rlUnionPay, rlClmemberPay;
        private ImageView ivDialogDelete;
        private Button btnPayOrder;
        private TextView tvClmemberTitle, tvGoldedBalance, tvClmemberBalance;


        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_pay_order;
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
        protected void onCreate() {
            super.onCreate();
            ivOrderGoldbean = findViewById(R.id.iv_order_goldbean);
            cbGoldMust = findViewById(R.id.cb_gold_must);
            rlGoldbeanPay = findViewById(R.id.rl_goldbean_pay);

            ivOrderWechat = findViewById(R.id.iv_order_wechat);
            cbWechatMust = findViewById(R.id.cb_wechat_must);
            rlWechatPay = findViewById(R.id.rl_wechat_pay);

            ivOrderAlipay = findViewById(R.id.iv_order_alipay);
            cbOrderAlipay = findViewById(R.id.cb_order_alipay);
            rlAlipay = findViewById(R.id.rl_alipay);

            llJindouMoney = findViewById(R.id.ll_jindou_money);
            llPayPoints = findViewById(R.id.ll_pay_points);

            //银行卡
            ivUnionPay = findViewById(R.id.iv_order_union_pay);
            cbOrderUnionpay = findViewById(R.id.cb_order_union_pay);
            rlUnionPay = findViewById(R.id.rl_union_pay);
            //超星

            ivClmemberPay = findViewById(R.id.iv_order_clmember_pay);
            cbOrderClmemberpay = findViewById(R.id.cb_order_clmember_pay);
            rlClmemberPay = findViewById(R.id.rl_clmember_pay);

            tvClmemberTitle = findViewById(R.id.tv_clmember_title);
            tvGoldedBalance = findViewById(R.id.tv_golded_balance);
            tvClmemberBalance = findViewById(R.id.tv_clmember_balance);
            // The title and the two balances come from the fields filled by getClPayment and
            // getUserMoneyData.
            tvClmemberTitle.setText(clMemberName);
            PaywayUtils.setUserMoney(WaitingPayFragment.this.context, userMoneyDataBean, tvGoldedBalance, tvClmemberBalance);

            // The default returns to gold beans before row visibility is decided from the startup
            // flags and the clUserInfo status.
            payTpyeWay = 3;
            PaywayUtils.payWayGoneVisable(rlAlipay, rlWechatPay, rlUnionPay, rlClmemberPay, getAlipaytype, getWechattype, getBankPayType, getClMemberCarPay, clUserInfo.getData().getStatus());
            //判断为积分订单时，则隐藏微信，支付宝，银联，否则隐藏积分
            if (allAdapter.getData().get(mCurrentPosition).getOrderType() == 2) {
                // Order type 2 changes the default to points (4) and shows the points block in
                // place of the gold-bean block.
                payTpyeWay = 4;
                llJindouMoney.setVisibility(View.GONE);
                llPayPoints.setVisibility(View.VISIBLE);
            } else {
                llJindouMoney.setVisibility(View.VISIBLE);
                llPayPoints.setVisibility(View.GONE);
            }

            ivDialogDelete = findViewById(R.id.iv_dialog_delete);
            btnPayOrder = findViewById(R.id.btn_pay_order);

            // The pay button, the close icon and every method row and checkbox share this one
            // listener, which onClick routes by view id.
            btnPayOrder.setOnClickListener(this);

            cbGoldMust.setOnClickListener(this);
            rlGoldbeanPay.setOnClickListener(this);

            cbWechatMust.setOnClickListener(this);
            rlWechatPay.setOnClickListener(this);

            cbOrderAlipay.setOnClickListener(this);
            rlAlipay.setOnClickListener(this);

            ivDialogDelete.setOnClickListener(this);

            cbOrderUnionpay.setOnClickListener(this);
            rlUnionPay.setOnClickListener(this);

            //超星
            cbOrderClmemberpay.setOnClickListener(this);
            rlClmemberPay.setOnClickListener(this);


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

        /**
         * A method row or its checkbox ticks only its own box through PaywayUtils.changeCheckbox
         * and sets payTpyeWay, and nothing is sent until the pay button. The bank row is the
         * exception: it closes the sheet and loads the cards at once.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cb_gold_must:
                case R.id.rl_goldbean_pay:
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, true, false, false, false, false);
                    payTpyeWay = 3;
                    break;
                case R.id.rl_point_pay:
                    payTpyeWay = 4;
                    break;
                case R.id.cb_wechat_must:
                case R.id.rl_wechat_pay:
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, false, true, false, false, false);
                    payTpyeWay = 2;
                    break;
                case R.id.cb_order_alipay:
                case R.id.rl_alipay:
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, false, false, true, false, false);
                    payTpyeWay = 1;
                    break;
                case R.id.iv_dialog_delete:
                    dismiss();
                    break;
                case R.id.btn_pay_order:
                    dismiss();
                    LogUtils.e("paytypeway--" + payTpyeWay);
                    // Gold beans, points and the clmember method pay directly with the
                    // getJsonObject body. Alipay first refreshes the flags through getPayType,
                    // which then sends the order. Other values send nothing from here.
                    switch (payTpyeWay) {
                        case 3://金豆
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                        case 4://积分
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                        case 1://支付宝
                            mPresenter.getPayType(aaccessToken);
                            break;
                        case 6://超星
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));

                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.cb_order_union_pay:
                case R.id.rl_union_pay:
                    dismiss();
                    // Setting 5 here is what the card confirm dialog later sends as payType, after
                    // the card list returns in getBankList.
                    payTpyeWay = 5;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, false, false, false, true, false);
                    mPresenter.getBankList(aaccessToken, 1, 20);
                    break;
                case R.id.cb_order_clmember_pay:
                case R.id.rl_clmember_pay:
                    payTpyeWay = 6;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, false, false, false, false, true);
                    break;
            }
        }

        private void changeCheckbox(int payTpyeWay, boolean isGoldMust, boolean isWechatMust, boolean isAlipay, boolean isCbOrderUnion) {
            WaitingPayFragment.this.payTpyeWay = payTpyeWay;
            cbGoldMust.setChecked(isGoldMust);
            cbWechatMust.setChecked(isWechatMust);
            cbOrderAlipay.setChecked(isAlipay);
            cbOrderUnionpay.setChecked(isCbOrderUnion);
        }

        /**
         * Body for direct payments: orderNo of the row at mCurrentPosition, payClient "3" and the
         * current payTpyeWay. A JSONException is only printed, leaving a partly filled object to
         * be sent.
         */
        private JSONObject getJsonObject() {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("orderNo", allAdapter.getData().get(mCurrentPosition).getOrderNo());
                jsonObject.put("payClient", "3");
                jsonObject.put("payType", payTpyeWay);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }
    }

}
