/*
 * Shows the signed-in user's supply orders as a paged list filtered by status tabs, and runs
 * cancel, reorder and pay actions on a chosen row through OrderSupplyPayPresenter, whose results
 * come back through the View callbacks below. Each request is fired here and its response handler
 * starts the next step. Paying runs as a chain: member-pay title, balances, member info, then the
 * bottom pay-way sheet, then an order request whose response picks native or H5 Alipay, a delayed
 * password dialog, an SMS step for bank quick pay, or immediate success. The acted-on row is kept
 * in mCurrentPosition and the chosen pay way in payTpyeWay, and later steps read both. Orders
 * reload from page 1 on each onResume while logged in, while onCreate only fetches which pay ways
 * are enabled.
 */
package com.ralmelor.android.supplychain.order;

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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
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
import com.ralmelor.android.common.base.BaseFullScreenActivity;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.secret.MD5;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.StatusBarUtil;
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
import com.ralmelor.android.pay.PaywayUtils;
import com.ralmelor.android.pay.alipay.AuthResult;
import com.ralmelor.android.pay.alipay.PayResult;
import com.ralmelor.android.pay.bean.AlipayH5;
import com.ralmelor.android.pay.bean.OrderInfoBean;
import com.ralmelor.android.pay.bean.OrderReceicedBean;
import com.ralmelor.android.pay.bean.UserMoneyDataBean;
import com.ralmelor.android.supplychain.adapter.TabTitleAdapter;
import com.ralmelor.android.supplychain.bean.SupplyPageBean;
import com.ralmelor.android.supplychain.info.HomeInfoActivity;
import com.ralmelor.android.supplychain.order.adapter.SupplyAllOrderAdapter;
import com.ralmelor.android.supplychain.order.fragment.AllSupplyFragment;
import com.ralmelor.android.supplychain.order.mvp.contract.OrderSupplyPayContract;
import com.ralmelor.android.supplychain.order.mvp.presenter.OrderSupplyPayPresenter;
import com.ralmelor.android.user.addcard.AddUnionCardActivity;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.changepwd.ChangePaypwdActivity;
import com.ralmelor.android.user.login.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单
 */

public class SupplyOrderActivity extends BaseFullScreenActivity<OrderSupplyPayPresenter> implements OrderSupplyPayContract.View {
    /**
     * Views below are filled by ButterKnife.bind in onCreate, so they are null until
     * setContentView and bind have run.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_supply_title)
    TextView tvSupplyTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_supply_title)
    RecyclerView rvSupplyTitle;
    @BindView(R.id.ct_coupon)
    SlidingTabLayout ctCoupon;
    @BindView(R.id.vp_coupon)
    ViewPager vpCoupon;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Page titles handed to PayPagerAdapter; the visible tab row takes its labels from string
     * resources in initTabTitleAdapter instead.
     */
    private String[] titles = {"全部订单", "待付款", "供货中", "供货完成"};
    private TabTitleAdapter titleAdapter;
    /**
     * Index of the tab tapped in the title row; the request filter itself comes from status, not
     * from this value.
     */
    private int tab = 0;
    private String orderNo;
    /**
     * Latest bank card sheet; it stays null until the first card list arrives, which is why each
     * caller checks it before dismissing.
     */
    private BankPayPopup bankPayPopup;
    /**
     * Adapter index of the order row being cancelled or paid; set on the row tap and read by every
     * later callback and popup in the chain, so it refers to allAdapter's data as it stood at that
     * tap.
     */
    private int mCurrentPosition;
    ConfirmPopupView popupView;
    ConfirmPopupView confirmBankPopView;
    private PayBankAdapter payBankAdapter;
    /**
     * Pay-way switches from getPayType, fetched just before an Alipay order; alipaytype 1 selects
     * the native SDK, any other value the H5 page.
     */
    int alipaytype;
    int wechattype;
    int bankPayType;
    /**
     * Pay-way switches fetched once in onCreate by getTypeMethon; BottomPopup uses them to show or
     * hide each pay row, and they stay 0 if that request returned a non-200 code.
     */
    int getAlipaytype;
    int getWechattype;
    int getBankPayType;
    int getClMemberCarPay;
    private ClUserInfo clUserInfo;
    /**
     * Index of the bank card tapped in BankPayPopup; showBankSmsPay reads it to label the SMS
     * dialog.
     */
    private int bankCurrentPosition;
    String aaccessToken;
    PayPagerAdapter payPagerAdapter;
    @BindView(R.id.rv_supply_title_data)
    RecyclerView rvCoupon;
    /**
     * orderStatus filter for the list: null or empty means all orders, otherwise "0", "1" or "4"
     * from the tab row; kept so refresh, load-more and onResume repeat the same filter.
     */
    private String status;
    String clMemberName;
    /**
     * 1-based page number sent as "current"; reset to 1 with list cleared for a new query and
     * incremented for load-more.
     */
    private int current = 1;
    private SupplyAllOrderAdapter allAdapter;
    /**
     * Backing list shared with allAdapter; responses append to it, so it is cleared whenever
     * paging restarts at page 1, otherwise rows would repeat.
     */
    List<OrderInfoBean.Data.Records> list = new ArrayList<>();
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private boolean isPaySuccess = true;
    /**
     * Chosen pay way sent as payType: 1 Alipay, 2 WeChat, 3 gold beans, 4 points, 5 bank quick
     * pay, 6 card member; BottomPopup sets it and the password and bank steps reuse it.
     */
    int payTpyeWay;
    /**
     * Balances kept from getUserMoneyData so BottomPopup can show them when it is built.
     */
    UserMoneyDataBean userMoneyDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_order);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this, R.color.white);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        tvSupplyTitle.setText("我的订单");
        tvSupplyTitle.setTextColor(getResources().getColor(R.color.black));
        // The presenter is created and attached before any request below, so its responses reach
        // this view.
        mPresenter = new OrderSupplyPayPresenter();
        mPresenter.attachView(this);
        // Token read from preferences with the key itself as fallback; every presenter call passes
        // it.
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        initTabTitleAdapter();
        initRefreshLayout();
        initCommentRv();
        // Only the pay-way switches are fetched here; the order list is first loaded by onResume,
        // which always follows onCreate.
        mPresenter.getTypeMethon();
    }

    /**
     * Builds the horizontal status tab row; a tap maps its index to an orderStatus filter and
     * reloads from page 1, e.g. index 3 sends orderStatus "4" while index 0 sends no orderStatus
     * at all.
     */
    private void initTabTitleAdapter() {
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.supply_all));
        titles.add(getResources().getString(R.string.supply_waitpay));
        titles.add(getResources().getString(R.string.supply_sending));
        titles.add(getResources().getString(R.string.supply_sendfinish));
        titleAdapter = new TabTitleAdapter(context, titles);
        rvSupplyTitle.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvSupplyTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                titleAdapter.setThisPosition(position);
                tab = position;
                switch (position) {
                    case 0://全部订单
                        // An empty status makes setOrderMap leave orderStatus out of the query, so
                        // every status comes back.
                        status = "";
                        current = 1;
                        list.clear();
                        mPresenter.getWarehouseOrderPage(aaccessToken, setOrderMap(status));
                        break;
                    case 1://待付款
                        status = "0";
                        current = 1;
                        list.clear();
                        mPresenter.getWarehouseOrderPage(aaccessToken, setOrderMap(status));
                        break;
                    case 2://供货中
                        status = "1";
                        current = 1;
                        list.clear();
                        mPresenter.getWarehouseOrderPage(aaccessToken, setOrderMap(status));
                        break;
                    case 3://供货完成
                        status = "4";
                        current = 1;
                        list.clear();
                        mPresenter.getWarehouseOrderPage(aaccessToken, setOrderMap(status));
                        break;
                }
            }
        });
    }

    /**
     * Pull-to-refresh restarts at page 1 with the current filter; load-more asks for the next page
     * and lets getWarehouseOrderPage append it.
     */
    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                current = 1;
                list.clear();
                // The adapter is told about the cleared list before the request so it stops
                // drawing rows that were removed.
                allAdapter.notifyDataSetChanged();
                mPresenter.getWarehouseOrderPage(aaccessToken, setOrderMap(status));
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                current++;
                mPresenter.getWarehouseOrderPage(aaccessToken, setOrderMap(status));
            }
        });
    }

    /**
     * Runs after onCreate and on each return to this screen, so the list is reloaded from page 1
     * every time; a logged-out user is sent to LoginActivity instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isLogin) {
            // Re-read so a token stored while this screen was in the background is used for the
            // reload.
            aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
            current = 1;
            list.clear();
            mPresenter.getWarehouseOrderPage(aaccessToken, setOrderMap(status));
            // 快捷支付绑卡成功回调
            if (SPUtils.getInt("BANKSAVECARD", 0) == 1001) {
                // A value of 1001 closes the old card sheet and refetches the cards, so
                // getBankList opens a fresh sheet that includes the newly bound card.
                if (bankPayPopup != null) {
                    bankPayPopup.dialog.dismiss();
                }
                mPresenter.getBankList(aaccessToken, 1, 20);
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Sets up the order list and routes taps on each row's two action views by their current label
     * text, so the labels the adapter writes must match these literals exactly.
     */
    private void initCommentRv() {
        allAdapter = new SupplyAllOrderAdapter(context, R.layout.item_order_detail_supply, list);
        rvCoupon.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCoupon.setAdapter(allAdapter);
        allAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_order_comment:
                        mCurrentPosition = position;
                        // The same view id carries more than one action, so the label text picks
                        // which one runs.
                        String buttonText = ((TextView) view.findViewById(R.id.tv_order_comment)).getText().toString();
                        if (buttonText.equals("再来一单")) {
                            Intent intent = new Intent(context, HomeInfoActivity.class);
                            LogUtils.d("id==" + allAdapter.getData().get(position).getId());
                            // Reorder opens the product screen with the id of the first detail's
                            // orderDetail, so the order needs at least one detail entry; this
                            // screen then closes.
                            intent.putExtra("id", allAdapter.getData().get(position).getOrderDetailList().get(0).getOrderDetail().getId());
                            startActivity(intent);
                            finish();
                        } else if (buttonText.equals("去付款")) {
                            mCurrentPosition = position;
                            // Starts the payment chain: getClPayment, then getUserMoneyData, then
                            // getClUserInfo, which opens BottomPopup for the row in
                            // mCurrentPosition.
                            mPresenter.getClPayment("orange.membership.payment");
                        }
                        break;
                    case R.id.tv_order_check_wuliu:
                        mCurrentPosition = position;
                        String func = ((TextView) view.findViewById(R.id.tv_order_check_wuliu)).getText().toString();
                        // Cancel asks for confirmation first; the label "取消订单" is passed on so
                        // isCancelAndReceived picks the cancel request.
                        if (func.equals("取消订单")) {
                            showReceivedGoods("温馨提示", "是否取消订单", "取消", "确定", position, "取消订单");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Shows a confirm dialog and, on confirm, hands position and action label to
     * isCancelAndReceived; the dialog is kept in popupView so onCreated can restyle its texts once
     * they exist.
     */
    protected void showReceivedGoods(String title, String content, String cancelBtnText, String confirmBtnText, final int position, final String isCancelPrdView) {
        popupView = new XPopup.Builder(context)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView1) {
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
                    public void beforeDismiss(BasePopupView popupView) {

                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return true;
                    }
                })
                .asConfirm(title, content, cancelBtnText, confirmBtnText,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                isCancelAndReceived(position, isCancelPrdView);
                            }
                        }, null, false);
        popupView.show();
    }

    /**
     * 取消订单及激活处理
     */
    private void isCancelAndReceived(int position, String isCancelPrdView) {
        // Stored again so getCancelOrder updates this row when the response arrives.
        mCurrentPosition = position;
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body holds only orderNo; a JSONException is printed and the request is
            // still sent.
            jsonObject.put("orderNo", allAdapter.getData().get(position).getOrderNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Any label other than the two below sends nothing.
        if (isCancelPrdView.equals("取消订单")) {
            mPresenter.getCancelOrder(aaccessToken, Utils.getRequestBody(jsonObject));
        } else if (isCancelPrdView.equals("激活")) {
            mPresenter.getOrderActivate(aaccessToken, Utils.getRequestBody(jsonObject));
        }
    }

    private void initfragment() {
        fragments.add(AllSupplyFragment.getInstance(this, "101"));
        fragments.add(AllSupplyFragment.getInstance(this, "0"));
        fragments.add(AllSupplyFragment.getInstance(this, "1"));
        fragments.add(AllSupplyFragment.getInstance(this, "3"));
        payPagerAdapter = new PayPagerAdapter(titles, getSupportFragmentManager(), fragments);
        vpCoupon.setAdapter(payPagerAdapter);
        ctCoupon.setViewPager(vpCoupon);
        vpCoupon.setOffscreenPageLimit(0);
        vpCoupon.setCurrentItem(0);
        ctCoupon.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpCoupon.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpCoupon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ctCoupon.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onOrderError(String stause) {
    }

    /**
     * Every error routed here is handled as an expired login: the flag is cleared in memory and in
     * preferences, so the next onResume sends the user to LoginActivity.
     */
    @Override
    public void onError(String msg) {
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(this, "提示", "登录已过期,请重新登录", "登录");

    }

    @Override
    public void getSupplyPage(SupplyPageBean bean) {

    }

    /**
     * Builds query params for one page; e.g. status "0" on page 2 gives orderStatus=0, current=2,
     * size=6, and a null or empty status omits orderStatus.
     */
    private Map<String, String> setOrderMap(String orderStatus) {
        Map<String, String> delMap = new HashMap<>();
        if (!TextUtils.isEmpty(orderStatus)) {
            delMap.put("orderStatus", orderStatus);
        }
        delMap.put("current", current + "");
        delMap.put("size", "6");
        return delMap;
    }

    /**
     * Appends one page of records to list and redraws; the fixed size 6 used here must match the
     * size in setOrderMap.
     */
    @Override
    public void getWarehouseOrderPage(OrderInfoBean bean) {
        stopRefresh(smartrefreshlayout);
        if (bean.getData().getRecords().size() > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                list.add(bean.getData().getRecords().get(i));
            }
            LogUtils.w("全部 list" + list.size());
            // Passes total, page number and size 6 so the base class can judge from them whether
            // more pages remain; with total 14 and size 6 the data spans three pages.
            stopLoadMoreRefresh(smartrefreshlayout, bean.getData().getTotal(), current, 6);
            allAdapter.notifyDataSetChanged();
        } else {
            // An empty page shows the no-data view only when nothing was loaded before, so an
            // empty later page keeps the rows already shown.
            if (list.isEmpty()) {
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Updates the row locally instead of reloading, relying on mCurrentPosition still pointing at
     * the cancelled order; the response body is not read.
     */
    @Override
    public void getCancelOrder(ExitLoginBean exitLoginBean) {
        // 更新为已取消状态
        allAdapter.getData().get(mCurrentPosition).setOrderStatus(-1);
        allAdapter.notifyDataSetChanged();
    }

    /**
     * 原生支付宝支付
     */
    private void alipay(String alipay) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and its
        // result map is posted to mHandler as SDK_PAY_FLAG.
        final String orderInfo = alipay;   // 订单信息
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SupplyOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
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
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it binds to the main looper; the Alipay thread reaches the UI only through this handler.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the map returned by payV2; only its resultStatus decides
                    // which toast is shown.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show(getString(R.string.pay_success));
                        isPaySuccess = true;
                    } else {
                        isPaySuccess = false;
                        ToastUtils.show(getString(R.string.pay_failed));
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
                        ToastUtils.show(getString(R.string.auth_failed)
                                + authResult);
                        LogUtils.e("支付失败的处理" + authResult.getResult());

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    boolean isPayH5=false;

    /**
     * 支付宝 H5支付
     */
    private void alipayH5(String str) {
        // Removes every literal space-quote-space sequence before fastjson parses the payload into
        // AlipayH5, then opens expend.pay_info as a URI with ACTION_VIEW so an outside app or
        // browser handles the payment.
        String payInfo = str.replaceAll(" \" ", "");
        LogUtils.e("" + payInfo);
        //将payInfo json对象转成实体bean对象
        AlipayH5 alipayH5 = com.alibaba.fastjson.JSONObject.parseObject(payInfo, AlipayH5.class);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(alipayH5.getExpend().getPay_info());
        intent.setData(uri);
        context.startActivity(intent);
    }

    @Override
    public void getOrderPayInfo(OrderInfoBean orderInfoBean) {

    }

    /**
     * Dispatches the order response by code, and for 200 by payType and payChannel: payType 1 goes
     * to Alipay, payType 0 with channel 0 counts as paid at once, payType 0 with channel 5 needs
     * an SMS code, and channel 6 counts as paid.
     */
    @Override
    public void getPayOrder(PayOrderBean bean) {
        switch (bean.getCode()) {
            case 200://请求成功
                Integer paytype = bean.getData().getPayType();
                // alipaytype comes from getPayType, which places this order only after storing it,
                // so it is set by the time this branch runs.
                if (paytype == 1) {// 支付宝支付
                    if (alipaytype == 1) {
                        alipay(bean.getData().getData());
                        isPayH5=false;
                    } else {
                        isPayH5=true;
                        alipayH5(bean.getData().getData());
                    }
                } else if (paytype == 2) {// 微信支付
                } else if (paytype == 0 && bean.getData().getPayChannel().intValue() == 0) {// 支付成功
                    // Status 1 is the code the 供货中 tab filters on, so the row is updated in place
                    // without refetching the page.
                    allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
                    allAdapter.notifyDataSetChanged();
                    isPaySuccess = true;
                    ToastUtils.show(getString(R.string.pay_success));
                } else if (paytype == 0 && bean.getData().getPayChannel().intValue() == 5) {
                    String payInfo = bean.getData().getData().replaceAll(" \" ", "");
                    BankPayBean bankPayBean = com.alibaba.fastjson.JSONObject.parseObject(payInfo, BankPayBean.class);
                    LogUtils.d("支付订单号数据--" + bankPayBean.getHanpayOrderId() + "  " + bankPayBean.getPayNo());
                    // 弹出验证码输入框，输入后调用payConfirm2Step接口
                    showBankSmsPay(bankPayBean.getHanpayOrderId(), bankPayBean.getPayNo());
                } else if (bean.getData().getPayChannel().intValue() == 6) {// 开卡会员支付
                    allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
                    allAdapter.notifyDataSetChanged();
                    isPaySuccess = true;
                    ToastUtils.show(getString(com.ralmelor.android.R.string.pay_success));
                }
                break;
            case 401:
                //弹框提示框信息
                ToastUtils.show(bean.getMsg());
                LogUtils.e("ddddd" + bean.getMsg());
                break;
            case 409://支付密码输入
                // The server wants the pay password; showPwdPay resends the same order with it,
                // and a further 409 would open the dialog again.
                Global.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPwdPay();
                    }
                }, 500L);
                LogUtils.v("弹窗的界面" + bean.getMsg());
                break;
            case 410:
                ToastUtils.show(bean.getMsg());
                break;
            case 404:
                ToastUtils.show(bean.getMsg());
                LogUtils.v(bean.getMsg());
                break;
            // Shows the server message, then a generic failure toast.
            case 400://支付失败
                ToastUtils.show(bean.getMsg());
                isPaySuccess = false;
                ToastUtils.show(getString(R.string.pay_failed));
                LogUtils.e("ddddd" + bean.getMsg());
                break;
            case 500://服务器异常
                ToastUtils.show(bean.getMsg());
                LogUtils.v(bean.getMsg());
                break;
            default:
                break;
        }
    }

    /**
     * 密码支付弹窗
     */
    private void showPwdPay() {
        // Collects the pay password and, 500 ms after entry, resends getPayOrder with orderNo,
        // payClient "3", the pay way still held in payTpyeWay and the MD5 of the entered digits.
        final PayPassDialog dialog = new PayPassDialog(this);
        PayPassView payPassView = dialog.getPayViewPass();
        payPassView.setPayClickListener(new PayPassView.OnPayClickListener() {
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
                }, 500L);
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                dialog.dismiss();
                // Forgot-password leaves the payment and opens ChangePaypwdActivity.
                SupplyOrderActivity.this.startActivity(new Intent(SupplyOrderActivity.this.context, ChangePaypwdActivity.class));
            }
        });
    }


    /**
     * Refreshes the pay-way switches and places the order only when Alipay was chosen; getPayOrder
     * then reads alipaytype to pick native or H5.
     */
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
    public void getOrderActivate(OrderReceicedBean orderReceicedBean) {

    }

    /**
     * 快捷支付，查看实名认证
     */
    @Override
    public void getUserInfo(UserInfoBean bean) {
        // Binding a card needs real-name data: an empty idCard shows a prompt, otherwise
        // AddUnionCardActivity opens, and onResume reloads the cards when BANKSAVECARD is 1001.
        String idCard = bean.getData().getIdCard();
        if (TextUtils.isEmpty(idCard)) {
            showBankPopupView("温馨提示", "请先上传资料完成实名认证", "取消", "确定");
        } else {
            Intent intent = new Intent(this, AddUnionCardActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 快捷支付，查询绑定的卡
     */
    @Override
    public void getBankList(BankCardListBean bean) {
        // Each card-list response opens a new BankPayPopup, whether it was requested from
        // BottomPopup or from onResume after binding.
        showBankDialog(bean.getData().getRecords());
    }

    /**
     * Final bank quick pay step; code 200 marks the row as status 1, any other code only shows the
     * message.
     */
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

    /**
     * Result of the onCreate request; the get* switches feed payWayGoneVisable in BottomPopup.
     */
    @Override
    public void getTypeMethon(PayTypeBean payTypeBean) {
        if (payTypeBean.getCode().equals(200)) {
            getAlipaytype = payTypeBean.getData().getApp().getAliPay();
            getWechattype = payTypeBean.getData().getApp().getWxPay();
            getBankPayType = payTypeBean.getData().getApp().getExpPay();
            getClMemberCarPay = payTypeBean.getData().getApp().getClMemberCarPay();
        } else {
            ToastUtils.show(payTypeBean.getMsg());
        }
    }

    /**
     * Second step of the pay chain: keeps the text used as the member-pay row title, then requests
     * balances.
     */
    @Override
    public void getClPayment(RedBaoBean redBaoBean) {
        clMemberName = redBaoBean.getData();
        mPresenter.getUserMoneyData(aaccessToken, "3");
    }

    /**
     * Third step: keeps the balances for BottomPopup and asks for card-member info; a non-200 code
     * ends the chain with a toast.
     */
    @Override
    public void getUserMoneyData(UserMoneyDataBean userMoneyDataBean) {
        if (userMoneyDataBean.getCode().intValue() == 200) {
            this.userMoneyDataBean = userMoneyDataBean;
            mPresenter.getClUserInfo(aaccessToken);
        } else {
            ToastUtils.show(userMoneyDataBean.getMsg());
        }
    }

    /**
     * Pager adapter over a fixed fragment list with matching titles;
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page in the resumed state.
     */
    public class PayPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private String[] mTitles;

        public PayPagerAdapter(String[] titles, FragmentManager fm, List<Fragment> fragments) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
            this.mTitles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are indexed by page position, so the array needs at least as many entries as
            // there are fragments.
            return mTitles[position];
        }
    }

    /**
     * 支付方式list
     */
    private void showBankDialog(List<BankCardListBean.Data.Records> list) {
        // The field is replaced each time so onResume and showBankSmsPay close the latest sheet;
        // records are set before show because BankPayPopup.onCreate reads them.
        bankPayPopup = new BankPayPopup(this);
        bankPayPopup.setRecordsList(list);
        // Outside taps and drag do not close the sheet, so it closes only through its close icon
        // or the payment and binding steps that dismiss it.
        new XPopup.Builder(this).borderRadius(8).dismissOnTouchOutside(false).enableDrag(false).animationDuration(150)
                .asCustom(bankPayPopup).show();
    }

    /**
     * Last step before the pay sheet: keeps the member info, whose status BottomPopup uses to show
     * or hide rows, then opens BottomPopup.
     */
    @Override
    public void getClUserInfo(ClUserInfo clUserInfo) {
        if (clUserInfo.getCode().equals(200)) {
            this.clUserInfo = clUserInfo;
            new XPopup.Builder(this).moveUpToKeyboard(false).animationDuration(150).enableDrag(false)
                    .asCustom(new BottomPopup(this)).show();
        } else {
            ToastUtils.show(clUserInfo.getMsg());
        }
    }

    /**
     * Opens the SMS code dialog for the card picked in BankPayPopup, reading payBankAdapter and
     * bankCurrentPosition from that sheet, so it depends on the sheet having been built.
     */
    private void showBankSmsPay(String hanpayOrderId, String payNo) {
        BankCardListBean.Data.Records data = payBankAdapter.getData().get(bankCurrentPosition);
        final PayBankPassDialog dialog = new PayBankPassDialog(this);
        PayBankPassView payBankPassView = dialog.getPayViewPass();
        // The label drops the asterisks from the card number, e.g. "****1234" becomes "1234".
        payBankPassView.setBankText(data.getBankName() + "(" + data.getCardNo().replace("*", "") + ")");
        payBankPassView.setBankIconText(data.getIcon());
        // Masks the middle of the mobile number, e.g. "12345678901" becomes "123****8901"; the
        // number needs at least 7 characters.
        String phone = data.getMobileNo().substring(0, 3) + "****" + data.getMobileNo().substring(7, data.getMobileNo().length());
        payBankPassView.setBankPhoneText("已发送至手机号" + phone);
        payBankPassView.setPayClickListener(new PayBankPassView.OnPayClickListener() {
            // The entered code, together with hanpayOrderId and payNo from the order response,
            // goes to getpayConfirm2Step, which finishes the payment.
            @Override
            public void onPassFinish(String passContent) {
                if (bankPayPopup != null) {
                    bankPayPopup.dismiss();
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
     * Bottom sheet listing bound bank cards; tapping a card asks for confirmation, and the add row
     * starts card binding through getUserInfo.
     */
    class BankPayPopup extends BottomPopupView {
        private List<BankCardListBean.Data.Records> recordsList;

        public BankPayPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_unoin_pay;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            ImageView ivDelete = findViewById(R.id.iv_dialog_delete);
            RelativeLayout rlAddUnionpay = findViewById(R.id.rl_add_unionpay);
            LinearLayout llnobank = findViewById(R.id.ll_no_bank);
            LinearLayout llbankcard = findViewById(R.id.ll_rv_bank);
            // recordsList is read here, so setRecordsList must run before show; an empty list
            // shows the no-card view instead of the list.
            if (recordsList.size() == 0) {
                llnobank.setVisibility(View.VISIBLE);
                llbankcard.setVisibility(View.GONE);
            } else {
                llnobank.setVisibility(View.GONE);
                llbankcard.setVisibility(View.VISIBLE);
            }
            RecyclerView rvBank = findViewById(R.id.rv_bank);
            // payBankAdapter is an activity field so showBankSmsPay can read the chosen card
            // later.
            payBankAdapter = new PayBankAdapter(SupplyOrderActivity.this.context, recordsList);
            rvBank.setLayoutManager(new LinearLayoutManager(SupplyOrderActivity.this.context));
            rvBank.setAdapter(payBankAdapter);
            payBankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped index is kept for showBankSmsPay before the confirm popup opens.
                    bankCurrentPosition = position;
                    payBankAdapter.setThisPosition(position);
                    payBankAdapter.notifyDataSetChanged();
                    showCommonPopupView("确认支付方式", "确定使用" + payBankAdapter.getData().get(position).getBankName()+ "("+payBankAdapter.getData().get(position).getCardNo().replace("*","")+")", "取消", "确定", payBankAdapter, position);
                }
            });
            ivDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            rlAddUnionpay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.getUserInfo(aaccessToken);
                }
            });
        }

        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            // Caps the sheet at 400 dp.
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
     * Confirms the tapped card; confirm sends getPayOrder with bankId, orderNo, payClient "3" and
     * payTpyeWay, which is 5 when reached from BottomPopup, and the response leads to
     * showBankSmsPay.
     */
    protected void showCommonPopupView(String title, String content, String cancelBtnText, String confirmBtnText, PayBankAdapter callBank, int position) {
        confirmBankPopView = new XPopup.Builder(this)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView1) {
                        // The text views exist only after creation, so restyling happens in
                        // onCreated through the stored field.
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
                        // On dismiss, and again on cancel, the card adapter's position is
                        // overwritten with 1001 and redrawn, replacing the position set when the
                        // card was tapped.
                        callBank.setThisPosition(1001);
                        callBank.notifyDataSetChanged();
                    }
                })
                .asConfirm(title, content, cancelBtnText, confirmBtnText,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                LogUtils.d("eeee" + allAdapter.getData().get(mCurrentPosition).getOrderNo() + "支付类型====" + payTpyeWay);
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("bankId",callBank.getData().get(position).getId());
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
                                callBank.setThisPosition(1001);
                                callBank.notifyDataSetChanged();
                            }
                        }, false);
        confirmBankPopView.show();
    }

    /**
     * Pay-way sheet for the order at mCurrentPosition: it shows balances and the enabled rows,
     * tracks the choice in payTpyeWay and, on the pay button, starts the request for that way.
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
        LinearLayout llJindouMoney;
        //积分
        LinearLayout llPayPoints;

        ImageView ivUnionPay;
        CheckBox cbOrderUnionpay;
        RelativeLayout rlUnionPay;
        ImageView ivClmemberPay;
        CheckBox cbOrderClmemberpay;
        RelativeLayout rlClmemberPay;
        ImageView ivDialogDelete;
        Button btnPayOrder;
        TextView tvClmemberTitle;
        TextView tvGoldedBalance;
        TextView tvClmemberBalance;

        public BottomPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_pay_order;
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
            ivUnionPay = findViewById(R.id.iv_order_union_pay);
            cbOrderUnionpay = findViewById(R.id.cb_order_union_pay);
            rlUnionPay = findViewById(R.id.rl_union_pay);
            ivClmemberPay = findViewById(R.id.iv_order_clmember_pay);
            cbOrderClmemberpay = findViewById(R.id.cb_order_clmember_pay);
            rlClmemberPay = findViewById(R.id.rl_clmember_pay);

            ivDialogDelete = findViewById(R.id.iv_dialog_delete);
            btnPayOrder = findViewById(R.id.btn_pay_order);
            tvClmemberTitle = findViewById(R.id.tv_clmember_title);
            tvGoldedBalance = findViewById(R.id.tv_golded_balance);
            tvClmemberBalance = findViewById(R.id.tv_clmember_balance);
            // clMemberName and userMoneyDataBean come from the earlier chain steps, so this sheet
            // is opened only by getClUserInfo once both are set.
            tvClmemberTitle.setText(clMemberName);
            PaywayUtils.setUserMoney(SupplyOrderActivity.this.context, userMoneyDataBean, tvGoldedBalance, tvClmemberBalance);
            // Gold beans are the default way unless the order type below switches it to points.
            payTpyeWay = 3;
            cbGoldMust.setBackground(SupplyOrderActivity.this.context.getResources().getDrawable(R.drawable.selector_check_style2));
            cbWechatMust.setBackground(SupplyOrderActivity.this.context.getResources().getDrawable(R.drawable.selector_check_style2));
            cbOrderAlipay.setBackground(SupplyOrderActivity.this.context.getResources().getDrawable(R.drawable.selector_check_style2));
            cbOrderUnionpay.setBackground(SupplyOrderActivity.this.context.getResources().getDrawable(R.drawable.selector_check_style2));
            cbOrderClmemberpay.setBackground(SupplyOrderActivity.this.context.getResources().getDrawable(R.drawable.selector_check_style2));
            btnPayOrder.setBackground(SupplyOrderActivity.this.context.getResources().getDrawable(R.drawable.supply_search_shape_30));
            // Rows are shown or hidden by the switches from getTypeMethon and the member status
            // from getClUserInfo, so clUserInfo must already be set.
            PaywayUtils.payWayGoneVisable(rlAlipay, rlWechatPay, rlUnionPay, rlClmemberPay, getAlipaytype, getWechattype, getBankPayType,getClMemberCarPay,clUserInfo.getData().getStatus());
            // 积分订单只显示积分支付
            if (allAdapter.getData().get(mCurrentPosition).getOrderType().intValue() == 2) {
                // payType becomes 4 here without any checkbox being changed.
                payTpyeWay = 4;
                llJindouMoney.setVisibility(View.GONE);
                llPayPoints.setVisibility(View.VISIBLE);
            } else {
                llJindouMoney.setVisibility(View.VISIBLE);
                llPayPoints.setVisibility(View.GONE);
            }
            // Each row and its checkbox share one listener, so tapping either selects the same
            // way.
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
            switch (v.getId()) {
                case R.id.rl_alipay:
                case R.id.cb_order_alipay:
                    payTpyeWay = 1;
                    // Flags follow the checkbox order passed before them: gold, WeChat, Alipay,
                    // bank, card member; here only Alipay is true.
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, false, false, true, false, false);
                    break;
                case R.id.rl_wechat_pay:
                case R.id.cb_wechat_must:
                    payTpyeWay = 2;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, false, true, false, false, false);
                    break;
                case R.id.rl_union_pay:
                case R.id.cb_order_union_pay:
                    // Bank quick pay does not wait for the pay button: the sheet closes and the
                    // card-list request leads on to BankPayPopup.
                    dismiss();
                    payTpyeWay = 5;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, false, false, false, true, false);
                    mPresenter.getBankList(aaccessToken, 1, 20);//快捷支付，查询绑定的银行卡
                    break;
                case R.id.rl_clmember_pay:
                case R.id.cb_order_clmember_pay:
                    payTpyeWay = 6;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, false, false, false, false, true);
                    break;
                case R.id.rl_goldbean_pay:
                case R.id.cb_gold_must:
                    payTpyeWay = 3;
                    PaywayUtils.changeCheckbox(cbGoldMust, cbWechatMust, cbOrderAlipay, cbOrderUnionpay, cbOrderClmemberpay, true, false, false, false, false);
                    break;
                case R.id.rl_point_pay:
                    payTpyeWay = 4;
                    break;
                case R.id.btn_pay_order:
                    dismiss();
                    LogUtils.e("paytypeway--" + payTpyeWay);
                    // Alipay first refreshes the switches through getPayType, which then places
                    // the order; gold beans, points and card member place it directly with
                    // getJsonObject.
                    switch (payTpyeWay) {
                        case 1://支付宝支付
                            mPresenter.getPayType(aaccessToken);
                            break;
                        case 2://微信支付
                            break;
                        case 3://金豆支付
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                        case 6:// 开卡会员支付
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                        case 4:// 积分支付
                            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getJsonObject()));
                            break;
                    }
                    break;
                case R.id.iv_dialog_delete:
                    dismiss();
                    break;
            }
        }

        private void changeCheckbox(int paytype, boolean isgoldcheck, boolean iswechatcheck, boolean isalpcheck, boolean isbankpaycheck) {
            payTpyeWay = paytype;
            cbGoldMust.setChecked(isgoldcheck);
            cbWechatMust.setChecked(iswechatcheck);
            cbOrderAlipay.setChecked(isalpcheck);
            cbOrderUnionpay.setChecked(isbankpaycheck);
        }

        /**
         * Body for a direct order: orderNo of the current row, payClient "3" and the chosen
         * payType, all read at call time.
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

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

    }
}
