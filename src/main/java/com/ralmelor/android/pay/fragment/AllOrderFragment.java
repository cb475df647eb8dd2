/*
 * Lists one status's orders in pages of six, with pull-to-refresh and load-more, and runs each
 * row's actions: review, confirm receipt, activate, recycle, cancel, ship, tracking and pay. Each
 * row action goes through a confirm popup and then a presenter request. The presenter calls back
 * into the matching OrderPayContract.View method, which changes the status of the row at
 * mCurrentPosition and redraws the list. Paying is a chain: getClPayment, then getUserMoneyData,
 * then getClUserInfo, then BottomPopup. There payTpyeWay is chosen, and from it getPayOrder,
 * getPayType or the bank-card picker runs, with an SMS step last. mCurrentPosition, payTpyeWay,
 * payBankAdapter and aaccessToken are shared by all of these steps, so they must be set before the
 * dialogs and callbacks read them.
 */
package com.ralmelor.android.pay.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.ralmelor.android.pay.adapter.OrderAllAdapter;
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
import com.ralmelor.android.user.logistics.LogisticsActivity;
import com.ralmelor.android.user.ordercomment.OrderCommentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AllOrderFragment extends BaseMvpFragment<OrderPayPresenter> implements OrderPayContract.View {
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    /**
     * Set in getInstance and set again from getActivity() in initView. It is the host for the
     * login-expired popup, the real-name popup and the bank-card picker.
     */
    private PayInfoActivity activity;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    private OrderAllAdapter allAdapter;
    /**
     * Read from SPUtils on each resume while logged in. Every presenter call that takes a token
     * uses this value, so those calls depend on onResume having run first.
     */
    String aaccessToken;
    /**
     * Page number, starting at 1. Refresh resets it to 1 and load-more adds one; it is sent with a
     * page size of 6.
     */
    int current = 1;
    /**
     * Backing list handed to allAdapter at construction. getOrderPayInfo appends each page to it
     * and then notifies the adapter, and refresh clears it.
     */
    List<OrderInfoBean.Data.Records> list = new ArrayList<>();
    /**
     * Only the first resume triggers the initial request. Later resumes keep the rows already
     * loaded.
     */
    boolean isfirstShow = true;
    /**
     * Row index of the latest action. Every status-changing callback and every pay request body
     * reads the row at this index, so it must point at the clicked row before the request goes
     * out.
     */
    private int mCurrentPosition;
    private String orderNo;
    /**
     * Index of the card tapped in BankPayPopup. showBankSmsPay reads the card's name, icon and
     * phone from payBankAdapter at this index.
     */
    private int bankCurrentPosition;
    /**
     * Latest card picker. It is kept so the SMS dialog and a return with BANKSAVECARD 1001 can
     * close it.
     */
    private BankPayPopup bankPayPopup;
    boolean isComment;
    /**
     * Row whose review screen was opened. onResume marks this row when the isordercomment flag
     * comes back true.
     */
    private int mCommentPosition;
    /**
     * Kept in a field so the onCreated callback can reach the popup's text views; it is assigned
     * when asConfirm returns, before show() builds them.
     */
    ConfirmPopupView popupView;

    /**
     * Filled by getPayType. getPayOrder uses alipaytype == 1 to choose the native SDK; any other
     * value takes the H5 page.
     */
    int wechattype; //微信支付
    int alipaytype; //支付宝支付
    int bankPayType; //仅有银联支付
    private String status;
    private PayBankAdapter payBankAdapter;
    private int payType;
    /**
     * Code of the chosen payment way, sent as "payType" in every pay request. BottomPopup sets it:
     * 1, 2, 3, 4 and 6 as its own comments label them, and 5 for the bank-card row.
     */
    int payTpyeWay;
    /**
     * Set from the SDK result, from getPayOrder's 400 and from the direct-settle branches. It is
     * passed to OrderPayActivity as "paySuccess".
     */
    private boolean isPaySuccess = true;
    /**
     * 去付款开通会员相关
     */
    int getAlipaytype;//支付宝支付
    /**
     * These pay-way flags come from getTypeMethon at start-up. BottomPopup passes them to
     * PaywayUtils.payWayGoneVisable to choose which payment rows it shows.
     */
    int getWechattype; //微信支付
    int getBankPayType;//仅有银联支付
    int getClMemberCarPay;//金豆会员支付类型
    /**
     * userMoneyDataBean, clMemberName and clUserInfo are gathered by the pay chain in that order.
     * BottomPopup.onCreate reads all three, so it can only open after getClUserInfo succeeds.
     */
    UserMoneyDataBean userMoneyDataBean;
    String clMemberName;
    private ClUserInfo clUserInfo;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the fragment. Results
     * posted from the pay thread are therefore handled there, not on the pay thread.
     */
    private Handler mHandler = new Handler() {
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
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(getString(R.string.pay_success) + payResult);
                        isPaySuccess = true;
                    } else {
                        isPaySuccess = false;
                        LogUtils.e("支付失败的处理"+payResult);
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show(getString(R.string.auth_success) + authResult);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show(getString(R.string.auth_failed) + authResult);
                        LogUtils.e("支付失败的处理"+authResult.getResult());

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The status string is stored in the arguments Bundle and later sent to the server as the
     * order filter. The activity is stored directly on the fragment.
     */
    public static Fragment getInstance(PayInfoActivity activity, String s) {
        AllOrderFragment fragment = new AllOrderFragment();
        fragment.activity = activity;
        Bundle bundle = new Bundle();
        bundle.putString("status", s);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }


    @Override
    protected void initView() {
        LogUtils.w("aaaaaaaaaaaa");
        activity = (PayInfoActivity) getActivity();
        // getArguments() is non-null here only because getInstance always sets a Bundle holding
        // "status".
        status = getArguments().getString("status");
        // Clears the review flag so a stale true cannot mark a row reviewed on the first resume.
        SPUtils.setBoolean("isordercomment", false);
        // The presenter is created and attached here, so every presenter call in this class relies
        // on initView having run.
        mPresenter = new OrderPayPresenter();//创建p层
        mPresenter.attachView(this);//和 v层绑定
        initCommentRv();
        initRefreshLayout();
        // Resetting this key means onResume reacts only to a 1001 written after this fragment
        // started.
        SPUtils.setInt("BANKSAVECARD", 0);
        // Fetches which payment ways are enabled. The result lands in getTypeMethon and feeds
        // BottomPopup's row visibility.
        mPresenter.getTypeMethon();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            LogUtils.e("ddd");
        } else {
            LogUtils.e("fffff");
        }
    }

    boolean isPayH5 = false;

    @Override
    public void onResume() {
        super.onResume();
        // isLogin comes from the base class and onError sets it to false, so the next resume after
        // an error opens LoginActivity instead.
        if (isLogin) {
            aaccessToken = SPUtils.getString("AaccessToken","AaccessToken");
            isComment = SPUtils.getBoolean("isordercomment", false);
            // Coming back from the review screen with the flag set marks the remembered row with
            // status 4. The flag is then cleared so the change is applied only once.
            if (isComment){
                allAdapter.getData().get(mCommentPosition).setOrderStatus(4);
                allAdapter.notifyDataSetChanged();
                SPUtils.setBoolean("isordercomment", false);
            }
            if (isfirstShow) {
                // Requests page current (1 here) with page size 6 for this fragment's status. The
                // rows arrive in getOrderPayInfo.
                mPresenter.getOrderPayInfo(aaccessToken, status, current,6,0);
                isfirstShow = false;
            } else {
                // Later resumes send no request and only fall back to the empty view when nothing
                // has been loaded.
                if (list.isEmpty()) {
                    llLoadingData.setVisibility(View.GONE);
                    llLoadingNoData.setVisibility(View.VISIBLE);
                }
            }
            int isSave = SPUtils.getInt("BANKSAVECARD", 0);
            // 1001 closes the current card picker and fetches the card list again. getBankList
            // then opens a new picker that includes the card list just fetched.
            if (isSave == 1001) {
                if (bankPayPopup != null) {
                    bankPayPopup.dialog.dismiss();
                }
                mPresenter.getBankList(aaccessToken,1,20);
            }
        } else {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    private void initCommentRv() {
        allAdapter = new OrderAllAdapter(context, R.layout.item_order_detail, list);
        rvCoupon.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvCoupon.setAdapter(allAdapter);
        allAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The same two views on a row carry different actions, and the action is chosen by
                // the text each view currently shows.
                switch (view.getId()) {
                    case R.id.tv_order_comment://评价  确认收货  去付款  激活  回收
                        mCurrentPosition = position;
                        // Matching is by exact label text, so a label the adapter draws
                        // differently from these strings does nothing.
                        String textString = ((TextView) view.findViewById(R.id.tv_order_comment)).getText().toString();
                        if (textString.equals("评价")) {
                            Intent intent = new Intent(getActivity(), OrderCommentActivity.class);
                            Bundle bundle = new Bundle();
                            // The row is passed as a Serializable together with its order number.
                            // mCommentPosition is remembered so onResume can update this row after
                            // the review.
                            OrderInfoBean.Data.Records list = (OrderInfoBean.Data.Records) allAdapter.getData().get(position);
                            mCommentPosition = position;
                            bundle.putSerializable("orderlist", list);
                            intent.putExtra("orderno", allAdapter.getData().get(position).getOrderNo());
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        } else if (textString.equals("确认收货")) {
                            orderNo = (String) allAdapter.getData().get(position).getOrderNo();
                            showReceivedGoods("温馨提示", "是否确认收货", "取消", "确定", position, "确认收货");
                        }else if (textString.equals("去付款")) {
                            mCurrentPosition = position;
                            // Starts the pay chain. The string returned in getClPayment becomes
                            // the member row title, and the chain ends by opening BottomPopup for
                            // this row.
                            mPresenter.getClPayment("orange.membership.payment");
                        } else if (textString.equals("激活")){
                            orderNo = (String) allAdapter.getData().get(position).getOrderNo();
                            showReceivedGoods("温馨提示", "是否确认激活", "取消", "确定", position, "激活");
                        } else if (textString.equals("回收")){
                            showReceivedGoods("温馨提示", "确定回收此商品", "取消", "确定", position, "回收");
                        }
                        break;
                    case R.id.tv_order_check_wuliu:
                        mCurrentPosition = position;
                        String textContent = ((TextView) view.findViewById(R.id.tv_order_check_wuliu)).getText().toString();
                        // The second view carries cancel, tracking or ship, again chosen by its
                        // label.
                        if (textContent.equals("取消订单")) {//取消订单
                            showReceivedGoods("温馨提示", "是否取消订单", "取消", "确定", position, "取消订单");
                        } else if (textContent.equals("查看物流")) {
                            Intent intent = new Intent(getActivity(), LogisticsActivity.class);
                            intent.putExtra("orderNo", allAdapter.getData().get(position).getOrderNo());
                            startActivity(intent);
                        }else if (textContent.equals("发货")) {
                            showReceivedGoods("温馨提示", "是否商品发货", "取消", "确定", position, "发货");
                        }
                        break;
                }
            }
        });
    }
    /**
     * Shows a confirm dialog. On confirm, the captured position and action label go to
     * isCancelAndReceived. No cancel listener is given, so cancelling only closes the dialog.
     */
    protected void showReceivedGoods(String title, String content, String cancel, String confirm,int position,String status) {
        popupView =  new XPopup.Builder(getContext())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView pv) {
                        popupView.getContentTextView().setTextColor(Color.BLACK);
                        popupView.getCancelTextView().setTextColor(Color.BLUE);
                        popupView.getConfirmTextView().setTextColor(Color.BLUE);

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
                    public boolean onBackPressed(BasePopupView popupView) {
                        return true;
                    }
                })
                .asConfirm(title, content,cancel,confirm,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                isCancelAndReceived(position,status);
                            }
                        }, null, false);
        popupView.show();
    }
    /**
     * Cancel, confirm receipt and activate send a body of {"orderNo": ...}. Ship and recycle
     * instead pass the first order detail's id, the goods count as a string, the order number, and
     * "1" or "2" respectively. The matching callback then updates the row at mCurrentPosition.
     */
    private void isCancelAndReceived(int position,String status){
        mCurrentPosition = position;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", allAdapter.getData().get(position).getOrderNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (status.equals("取消订单")) {//取消订单
            mPresenter.getCancelOrder(aaccessToken,Utils.getRequestBody(jsonObject));
        } else if (status.equals("确认收货")) {
            mPresenter.getOrderReceived(aaccessToken,Utils.getRequestBody(jsonObject));
        }else if (status.equals("激活")){
            mPresenter.getOrderActivate(aaccessToken,Utils.getRequestBody(jsonObject));
        }
        else if (status.equals("发货")){
            // Ship and recycle need the order to have at least one detail entry, and only the
            // first entry's id is sent.
            mPresenter.getSendConsignment(aaccessToken,allAdapter.getData().get(position).getOrderDetailList().get(0).getOrderDetail().getId(),
                    (allAdapter.getData().get(position).getGoodsNum()+""),allAdapter.getData().get(position).getOrderNo(),"1");
        }
        else if (status.equals("回收")){
            mPresenter.getRebackConsignment(aaccessToken,allAdapter.getData().get(position).getOrderDetailList().get(0).getOrderDetail().getId(),
                    (allAdapter.getData().get(position).getGoodsNum()+""),allAdapter.getData().get(position).getOrderNo(),"2");
        }
    }
    /**
     * 刷新加载成功
     *
     * @param smartrefreshlayout
     */
    private void finishRefresh(RefreshLayout smartrefreshlayout) {
        // Ends both indicators, since a response may follow either a refresh or a load-more.
        smartrefreshlayout.finishLoadMore();
        smartrefreshlayout.finishRefresh();
    }

    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1 and clears the rows before the request, so the old rows
                // disappear and the new page is appended into an empty list.
                current = 1;
                list.clear();
                allAdapter.notifyDataSetChanged();
                mPresenter.getOrderPayInfo(aaccessToken, status, current,6,0);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page; getOrderPayInfo appends its records after the ones
                // already shown.
                current++;
                mPresenter.getOrderPayInfo(aaccessToken, status, current,6,0);
            }
        });
    }


    /**
     * Any error reported through this method is treated as an expired login. The stored ISLOGIN
     * flag is cleared, the empty view is shown and the host activity prompts for login again.
     */
    @Override
    public void onError(String errorMsg) {
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showEmptyView("暂无数据");
        activity.showXPopupView(activity,"提示","登录已过期,请重新登录","登录");
    }

    /**
     * 支付宝支付业务
     */
    private void alipay(String data) {
        final String orderInfo = data;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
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

    /**
     * 支付宝支付H5
     */
    private void alipayH5(String data) {
        // Removes the literal sequence space, quote, space before parsing. The pattern has no
        // regex metacharacters, so replaceAll matches it as plain text.
        data = data.replaceAll(" \" ","");
        LogUtils.e(""+data);
        AlipayH5 alipayH5Bean = com.alibaba.fastjson.JSONObject.parseObject(data, AlipayH5.class);
        Intent intent =new Intent();
        intent.setAction("android.intent.action.VIEW");
        // The parsed pay_info field is opened as a URI with ACTION_VIEW, handing the H5 payment to
        // whichever app handles that link.
        Uri content_url = Uri.parse(alipayH5Bean.getExpend().getPay_info());
        intent.setData(content_url);
        context.startActivity(intent);
    }

    /**
     * Opens OrderPayActivity with the current row's order number and formatted price, the chosen
     * way and the last known success flag.
     */
    private void payIntentActivity() {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra("orderNumber", allAdapter.getData().get(mCurrentPosition).getOrderNo());
        intent.putExtra("paytype", payTpyeWay);
        intent.putExtra("payMoney", Utils.formatZeroNumber(allAdapter.getData().get(mCurrentPosition).getOrderPrice()));
        intent.putExtra("paySuccess", isPaySuccess);
        context.startActivity(intent);
    }

    @Override
    public void getPayOrder(PayOrderBean bean) {
        switch (bean.getCode()) {
            case 200:
                Integer payType = bean.getData().getPayType();
                // alipaytype is fresh here because the alipay button goes through getPayType,
                // which sets it just before sending this request.
                if (payType == 1) {//支付宝
                    if (alipaytype == 1) {//支付宝原生
                        alipay(bean.getData().getData());
                        isPayH5 = false;
                    }else {//支付宝H5
                        isPayH5 = true;
                        alipayH5(bean.getData().getData());
                    }
                } else if (payType == 2) {//微信

                } else if (payType == 0 && bean.getData().getPayChannel() == 0) {//金币支付,单次业务
                    allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
                    allAdapter.notifyDataSetChanged();
                    isPaySuccess = true;
                } else if (payType == 0 && bean.getData().getPayChannel() == 5) {//银联
                    BankPayBean bankPayBean = com.alibaba.fastjson.JSONObject.parseObject(bean.getData().getData().replaceAll(" \" ",""), BankPayBean.class);
                    LogUtils.d("支付订单号数据--"+bankPayBean.getHanpayOrderId()+"  "+bankPayBean.getPayNo());
                    showBankSmsPay(bankPayBean.getHanpayOrderId(), bankPayBean.getPayNo());
                } else if (bean.getData().getPayChannel() == 6){
                    allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
                    allAdapter.notifyDataSetChanged();
                    isPaySuccess = true;
                }
                break;
            case 404://找不到业务
                ToastUtils.show(bean.getMsg());
                LogUtils.v(bean.getMsg());
                break;
            case 500://服务器内部错误
                ToastUtils.show(bean.getMsg());
                LogUtils.v(bean.getMsg());
                break;
            case 400://支付失败
                ToastUtils.show(bean.getMsg());
                // Only 400 clears isPaySuccess. Codes not listed in this switch are ignored.
                isPaySuccess = false;
                LogUtils.e("ddddd"+bean.getMsg());
                break;
            case 401://支付密码错误
                ToastUtils.show(bean.getMsg());
                LogUtils.e("ddddd"+bean.getMsg());
                break;
            case 409://支付密码
                // 409 asks for the pay password. The dialog opens after 500 ms on the main
                // handler. Its submission resends the request, so the reply comes back here and
                // another 409 opens it again.
                Global.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPwdPay();
                    }
                }, 500);
                LogUtils.v("弹窗的界面"+bean.getMsg());
                break;
            case 410://支付网关
                ToastUtils.show(bean.getMsg());
                break;
        }
    }

    /**
     * The password submission resends the same orderNo, payClient and payType as the first
     * request, adding the digits after MD5.getMD5. The 500 ms delay lets the input finish before
     * the dialog is dismissed.
     */
    private void showPwdPay() {
        PayPassDialog dialog = new PayPassDialog(getActivity());
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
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
                dialog.dismiss();
                // Forgetting the password closes the dialog and opens the pay-password change
                // screen; the order stays unpaid.
                startActivity(new Intent(context, ChangePaypwdActivity.class));
            }
        });
    }

    @Override
    public void getPayType(PayTypeBean bean) {
        alipaytype = bean.getData().getApp().getAliPay();
        wechattype = bean.getData().getApp().getWxPay();
        bankPayType = bean.getData().getApp().getExpPay();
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
    public void getOrderPayInfo(OrderInfoBean bean) {
        finishRefresh(smartrefreshlayout);
        if (bean.getData().getRecords().size() > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                list.add(bean.getData().getRecords().get(i));
            }
            LogUtils.w("全部 list" + list.size());
            allAdapter.notifyDataSetChanged();
            stopLoadMoreRefresh(smartrefreshlayout, bean.getData().getTotal(), current,6);
        } else {
            if (list.isEmpty()) {
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getOrderReceived(OrderReceicedBean bean) {
        // A null response leaves the row unchanged; any non-null one marks it received (status 3).
        if (bean!=null){
            allAdapter.getData().get(mCurrentPosition).setOrderStatus(3);
        allAdapter.notifyDataSetChanged();}
    }

    @Override
    public void getOrderActivate(OrderReceicedBean bean) {
        // Activation does not change the order status; it only sets isActivate to 1 on the row.
        allAdapter.getData().get(mCurrentPosition).setIsActivate(1);
        allAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderError(String msg) {

    }

    @Override
    public void getSendConsignment(ExitLoginBean bean) {
        // The shown code does not check the response, so any reply marks the row as shipped
        // (status 2).
        allAdapter.getData().get(mCurrentPosition).setOrderStatus(2);
        allAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRebackConsignment(ExitLoginBean bean) {
        // Recycling puts the row back to status 1 and sets its startup status to 2.
        allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
        allAdapter.getData().get(mCurrentPosition).setStartupStatus(2);
        allAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCancelOrder(ExitLoginBean bean) {
        // A cancelled order is marked with status -1.
        allAdapter.getData().get(mCurrentPosition).setOrderStatus(-1);
        allAdapter.notifyDataSetChanged();
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        if (TextUtils.isEmpty(bean.getData().getIdCard())){
            activity.showBankPopupView("温馨提示","请先上传资料完成实名认证","取消","确定");
        }else {
            startActivity(new Intent(getActivity(), AddUnionCardActivity.class));
        }
    }

    @Override
    public void getBankList(BankCardListBean bean) {
        showBankDialog(bean.getData().getRecords());
    }

    @Override
    public void getpayConfirm2Step(ExitLoginBean bean) {
        if (bean.getCode() == 200) {
            allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
            allAdapter.notifyDataSetChanged();
            ToastUtils.show(bean.getMsg());
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void getTypeMethon(PayTypeBean bean) {
        // The code is compared with equals(200) on a boxed value. A failure leaves all four flags
        // at their default 0.
        if (bean.getCode().equals(200)) {
            getAlipaytype = bean.getData().getApp().getAliPay();
            getWechattype = bean.getData().getApp().getWxPay();
            getBankPayType = bean.getData().getApp().getExpPay();
            getClMemberCarPay = bean.getData().getApp().getClMemberCarPay();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void getClPayment(RedBaoBean bean) {
        // The returned string becomes the member row title in BottomPopup, and the chain continues
        // with the balance request.
        clMemberName = bean.getData();
        mPresenter.getUserMoneyData(aaccessToken,"3");
    }

    @Override
    public void getUserMoneyData(UserMoneyDataBean userMoneyDataBean) {
        // Only a 200 response is stored and moves on to getClUserInfo. Otherwise a toast is shown
        // and the chain stops before BottomPopup opens.
        if (userMoneyDataBean.getCode().equals(200)) {
            this.userMoneyDataBean = userMoneyDataBean;
            mPresenter.getClUserInfo(aaccessToken);

        } else {
            ToastUtils.show(userMoneyDataBean.getMsg());
        }
    }

    @Override
    public void getClUserInfo(ClUserInfo clUserInfo) {
        // On 200 the member info is stored and BottomPopup opens. Its onCreate reads clUserInfo's
        // status, so this field must be set first.
        if (clUserInfo.getCode().equals(200)) {
            this.clUserInfo = clUserInfo;
            XPopup.Builder builder = new XPopup.Builder(getActivity())
                    .moveUpToKeyboard(false)
                    .animationDuration(150)
                    .enableDrag(false);
            builder.asCustom(new BottomPopup(getActivity())).show();
        } else {
            ToastUtils.show(clUserInfo.getMsg());
        }
    }

    /**
     * 显示银联银行卡选择界面
     * @param recordsList
     */
    private void showBankDialog(List<BankCardListBean.Data.Records> recordsList) {
        // A new picker is built each time, and the card list is set before show() because
        // BankPayPopup.onCreate reads it. The field keeps the latest picker so it can be closed
        // later.
        this.bankPayPopup = new BankPayPopup(activity);
        bankPayPopup.setRecordsList(recordsList);

        XPopup.Builder builder = new XPopup.Builder(activity)
                .borderRadius(8)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .animationDuration(150);
        builder.asCustom(bankPayPopup).show();
    }


    ConfirmPopupView confirmBankPopView;

    /**
     * 显示选择银行卡
     * @param title
     * @param content
     * @param cancel
     * @param confirm
     * @param payBankAdapter
     * @param position
     */
    protected void showCommonPopupView(String title, String content, String cancel, String confirm,PayBankAdapter payBankAdapter,int position) {
        confirmBankPopView= new XPopup.Builder(activity)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView pv) {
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
                .asConfirm(title, content,cancel,confirm,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                LogUtils.d("eeee"+allAdapter.getData().get(mCurrentPosition).getOrderNo()+"支付类型===="+payTpyeWay);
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
    /**
     * Bottom sheet listing the user's bank cards. recordsList must be set before it is shown,
     * since onCreate reads its size.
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
            ImageView ivDialogDelete = (ImageView) findViewById(R.id.iv_dialog_delete);
            RelativeLayout rlAddUnionpay = (RelativeLayout) findViewById(R.id.rl_add_unionpay);
            LinearLayout llNoBank = (LinearLayout) findViewById(R.id.ll_no_bank);
            LinearLayout llRvBank = (LinearLayout) findViewById(R.id.ll_rv_bank);

            // An empty card list shows the no-card block in place of the list.
            if (recordsList.size() == 0) {
                llNoBank.setVisibility(View.VISIBLE);
                llRvBank.setVisibility(View.GONE);
            } else {
                llNoBank.setVisibility(View.GONE);
                llRvBank.setVisibility(View.VISIBLE);
            }
            RecyclerView rv_bank = (RecyclerView) findViewById(R.id.rv_bank);
            // Replaces the fragment-wide payBankAdapter, which the confirm popup and
            // showBankSmsPay then read.
            payBankAdapter = new PayBankAdapter(AllOrderFragment.this.context, recordsList);
            rv_bank.setLayoutManager(new LinearLayoutManager(AllOrderFragment.this.context));
            rv_bank.setAdapter(payBankAdapter);

            payBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Records the index, highlights the card and asks for confirmation. Asterisks
                    // are stripped from the card number, so "****1234" shows as "1234".
                    bankCurrentPosition = position;
                    payBankAdapter.setThisPosition(position);
                    payBankAdapter.notifyDataSetChanged();
                    showCommonPopupView("确认支付方式", "确定使用" + payBankAdapter.getData().get(position).getBankName()
                                    + "(" + payBankAdapter.getData().get(position).getCardNo().replace("*", "") + ")",
                            "取消", "确定",payBankAdapter,position);
                }
            });
            ivDialogDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            rlAddUnionpay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Adding a card first fetches the user info; getUserInfo decides between
                    // verification and the add-card screen.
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

            // Caps the sheet's height at 400 dp, converted with Global.dp2px.
            return Global.dp2px(400);
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        public List<BankCardListBean.Data.Records> getRecordsList() {
            return recordsList;
        }
        public void setRecordsList(List<BankCardListBean.Data.Records>  recordsList) {
            this.recordsList = recordsList;
        }
    }

    /**
     * 显示银联 短信支付
     * @param hanpayOrderId
     * @param payNo
     */
    private void showBankSmsPay(String hanpayOrderId, String payNo) {
        // Reads the card tapped in the current picker, so payBankAdapter and bankCurrentPosition
        // must come from the same picker.
        BankCardListBean.Data.Records dataList = payBankAdapter.getData().get(bankCurrentPosition);
        PayBankPassDialog dialog = new PayBankPassDialog(getActivity());

        dialog.getPayViewPass().setBankText(dataList.getBankName()+"("+dataList.getCardNo().replace("*","")+")");
        dialog.getPayViewPass().setBankIconText(dataList.getIcon());
        // Keeps the first three digits and everything from index 7, so "13812345678" becomes
        // "138****5678". The number needs at least 7 characters or substring throws.
        String bankphone = dataList.getMobileNo().substring(0,3)+"****"+dataList.getMobileNo().substring(7,dataList.getMobileNo().length());
        dialog.getPayViewPass().setBankPhoneText("已发送至手机号"+bankphone);
        // Entering the code closes both the picker and the dialog, then sends the order number,
        // both ids and the SMS code. The reply lands in getpayConfirm2Step.
        dialog.getPayViewPass().setPayClickListener(new PayBankPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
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
            public void onPayForget() {

            }

            @Override
            public void onPayClose() {
                // Closing the SMS dialog also closes the picker, so a new payment starts again
                // from the pay button.
                if (bankPayPopup != null) {
                    bankPayPopup.dialog.dismiss();
                }
                dialog.dismiss();
            }
        });
    }


    /**
     * Payment-way sheet for the row at mCurrentPosition. It relies on userMoneyDataBean,
     * clMemberName and clUserInfo being filled by the pay chain before it opens.
     */
    class BottomPopup extends BottomPopupView implements View.OnClickListener {
        public BottomPopup(Context context) {
            super(context);
        }

        ImageView ivOrderGoldbean;
        ImageView ivOrderWechat;
        ImageView ivOrderAlipay;
        ImageView ivUnionPay;
        ImageView ivDialogDelete;

        CheckBox cbGoldMust;
        CheckBox cbWechatMust;
        CheckBox cbOrderAlipay;
        CheckBox cbOrderUnionpay;
        CheckBox cbOrderClmemberpay;
        LinearLayout llPayPoints;
        RelativeLayout rlGoldbeanPay;
        RelativeLayout rlWechatPay;
        RelativeLayout rlAlipay;
        RelativeLayout rlUnionPay;
        Button btnPayOrder;
        ImageView ivClmemberPay;
        RelativeLayout rlClmemberPay;
        TextView tvClmemberTitle;
        TextView tvGoldedBalance;
        TextView tvClmemberBalance;
        LinearLayout llJindouMoney;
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
            ivOrderGoldbean = (ImageView) findViewById(R.id.iv_order_goldbean);
            cbGoldMust = (CheckBox) findViewById(R.id.cb_gold_must);
            rlGoldbeanPay = (RelativeLayout) findViewById(R.id.rl_goldbean_pay);

            ivOrderWechat = (ImageView) findViewById(R.id.iv_order_wechat);
            cbWechatMust = (CheckBox) findViewById(R.id.cb_wechat_must);
            rlWechatPay = (RelativeLayout) findViewById(R.id.rl_wechat_pay);

            ivOrderAlipay = (ImageView) findViewById(R.id.iv_order_alipay);
            cbOrderAlipay = (CheckBox) findViewById(R.id.cb_order_alipay);
            rlAlipay = (RelativeLayout) findViewById(R.id.rl_alipay);

            llJindouMoney = (LinearLayout) findViewById(R.id.ll_jindou_money);
            llPayPoints = (LinearLayout) findViewById(R.id.ll_pay_points);
            ivUnionPay = (ImageView) findViewById(R.id.iv_order_union_pay);
            cbOrderUnionpay = (CheckBox) findViewById(R.id.cb_order_union_pay);
            rlUnionPay = (RelativeLayout) findViewById(R.id.rl_union_pay);

            ivClmemberPay = (ImageView) findViewById(R.id.iv_order_clmember_pay);
            cbOrderClmemberpay = (CheckBox) findViewById(R.id.cb_order_clmember_pay);
            rlClmemberPay = (RelativeLayout) findViewById(R.id.rl_clmember_pay);
            tvClmemberTitle = (TextView) findViewById(R.id.tv_clmember_title);
            tvGoldedBalance = (TextView) findViewById(R.id.tv_golded_balance);
            tvClmemberBalance = (TextView) findViewById(R.id.tv_clmember_balance);
            tvClmemberTitle.setText(clMemberName);
            /**
             * 赋值
             */
            PaywayUtils.setUserMoney(AllOrderFragment.this.context, userMoneyDataBean, tvGoldedBalance, tvClmemberBalance);
            // Way 3 is the default before any click. Rows whose flags are off are hidden by
            // payWayGoneVisable using the start-up flags and the member status.
            payTpyeWay = 3;
            PaywayUtils.payWayGoneVisable(rlAlipay, rlWechatPay, rlUnionPay, rlClmemberPay, getAlipaytype, getWechattype, getBankPayType, getClMemberCarPay, clUserInfo.getData().getStatus());

            // Orders of type 2 default to way 4 and show the points block instead of the balance
            // block.
            if (allAdapter.getData().get(mCurrentPosition).getOrderType() == 2) {
                payTpyeWay = 4;
                llJindouMoney.setVisibility(View.GONE);
                llPayPoints.setVisibility(View.VISIBLE);
            } else {
                llJindouMoney.setVisibility(View.VISIBLE);
                llPayPoints.setVisibility(View.GONE);
            }

            ivDialogDelete = (ImageView) findViewById(R.id.iv_dialog_delete);
            btnPayOrder = (Button) findViewById(R.id.btn_pay_order);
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

        @Override
        public void onClick(View v) {
            // Rows and their checkboxes share cases. Clicking either sets payTpyeWay, and
            // PaywayUtils.changeCheckbox leaves only that way's box checked.
            switch (v.getId()) {
                case R.id.rl_goldbean_pay:
                case R.id.cb_gold_must:
                    payTpyeWay = 3;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay,cbOrderClmemberpay,true, false, false, false,false);
                    break;
                case R.id.rl_wechat_pay:
                case R.id.cb_wechat_must:
                    payTpyeWay = 2;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay,cbOrderClmemberpay,false, true, false, false,false);
                    break;
                case R.id.rl_alipay:
                case R.id.cb_order_alipay:
                    payTpyeWay = 1;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay,cbOrderClmemberpay,false, false, true, false,false);
                    break;
                case R.id.iv_dialog_delete:
                    dismiss();
                    break;
                case R.id.btn_pay_order:
                    dismiss();
                    LogUtils.e("paytypeway--" + payTpyeWay);
                    // Acts on the last chosen way. Way 1 first refreshes the pay flags through
                    // getPayType, ways 3, 4 and 6 send the order at once, and way 2 sends nothing.
                    switch (payTpyeWay) {
                        case 2://微信支付
                            break;
                        case 1://支付宝支付
                            mPresenter.getPayType(aaccessToken);
                            break;
                        case 3://金豆支付
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                        case 4://分红券支付
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                        case 6://会员金豆
                            mPresenter.getPayOrder(aaccessToken,Utils.getRequestBody(getJsonObject()));
                            break;
                    }
                    break;
                case R.id.rl_union_pay://银联支付
                case R.id.cb_order_union_pay:
                    // The bank-card way acts at once instead of waiting for the pay button. It
                    // closes the sheet, sets way 5 and fetches the cards, and the picker opens in
                    // getBankList.
                    dismiss();
                    payTpyeWay = 5;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay,cbOrderClmemberpay,false, false, false, true,false);
                    mPresenter.getBankList(aaccessToken,1,20);//请求银行列表
                    break;
                case R.id.rl_clmember_pay://会员金豆支付
                case R.id.cb_order_clmember_pay:
                    payTpyeWay = 6;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay,cbOrderClmemberpay,false, false, false, false, true);
                    break;
                case R.id.rl_point_pay:
                    payTpyeWay = 4;
                    break;
            }
        }

        /**
         * Sets the way and four checkboxes in one call; the member checkbox is left as it was.
         */
        private void changeCheckbox(int payTpyeway, boolean goldbeanpay, boolean wechatpay, boolean alipay, boolean unionpay) {
            payTpyeWay = payTpyeway;
            cbGoldMust.setChecked(goldbeanpay);
            cbWechatMust.setChecked(wechatpay);
            cbOrderAlipay.setChecked(alipay);
            cbOrderUnionpay.setChecked(unionpay);
        }

        /**
         * Built at click time so "payType" carries the way chosen last. "payClient" has the same
         * value as in every other pay request here.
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
