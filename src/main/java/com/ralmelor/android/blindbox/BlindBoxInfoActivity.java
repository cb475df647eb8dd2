/*
 * Loads one blind box by the id in its Intent, then fills the header, the price buttons and a
 * two-column prize grid; a segment tab switches between the prizes and the rules. A draw runs as a
 * chain of presenter calls whose replies come back into the contract callbacks. openBox asks for
 * an order, getBoxSubmitOder pays it, and getPayOrder either fetches the drawn prizes or asks for
 * the pay password and pays again. getBlindBoxOGSD then shows the prizes in ResultPopup, and a
 * recovery from that popup is answered in getBlindonLineRecovery, which closes it. payOrderNo,
 * aaccessToken and unpaidNum carry state between these steps, so each step reads what the step
 * before it stored.
 */
package com.ralmelor.android.blindbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.ralmelor.android.R;
import com.ralmelor.android.blindbox.adapter.BoxInfoAdapter;
import com.ralmelor.android.blindbox.adapter.BoxInfoOnlineAdapter;
import com.ralmelor.android.blindbox.bean.BlindBoxCategoryBean;
import com.ralmelor.android.blindbox.bean.BlindBoxInfoBean;
import com.ralmelor.android.blindbox.bean.BlindBoxListBean;
import com.ralmelor.android.blindbox.bean.BlindBoxOGSDBean;
import com.ralmelor.android.blindbox.bean.BlindBoxSubmitOrderBean;
import com.ralmelor.android.blindbox.bean.BoxBarrageBean;
import com.ralmelor.android.blindbox.bean.BoxGoodaInfoBean;
import com.ralmelor.android.blindbox.mvp.contract.BlindBoxContract;
import com.ralmelor.android.blindbox.mvp.presenter.BlindBoxPresenter;
import com.ralmelor.android.blindboxorder.BlindBoxOrderActvity;
import com.ralmelor.android.common.base.BaseFullScreenActivity;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.net.Constant;
import com.ralmelor.android.common.secret.MD5;
import com.ralmelor.android.common.utils.GlideUtils;
import com.ralmelor.android.common.utils.MoneyUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.StatusBarUtil;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.common.utils.pwdnumber.PayPassDialog;
import com.ralmelor.android.common.utils.pwdnumber.PayPassView;
import com.ralmelor.android.index.home.bean.BannerBean;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.pay.KeFuWebViewActivity;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.changepwd.ChangePaypwdActivity;
import com.ralmelor.android.user.login.LoginActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 盲盒详情: one box, opened with its id under "BLINDBOXID". Shows the prizes with their winning
 * rates and the rules, and buys one or five draws: the order is placed, paid with gold beans (the
 * pay password is asked when the server wants it), and the drawn prizes are shown, to be recycled
 * online at once or shipped later from the blind-box orders.
 */
public class BlindBoxInfoActivity extends BaseFullScreenActivity<BlindBoxPresenter> implements BlindBoxContract.View {

    /**
     * Bound by ButterKnife.bind in onCreate; every view field is null until that call, so nothing
     * may touch one before it.
     */
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tabLayout)
    SegmentTabLayout tabLayout;
    @BindView(R.id.rv_box_all)
    RecyclerView rvBoxAll;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.toolbar_username)
    TextView toolbarUsername;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapse)
    CollapsingToolbarLayout collapse;
    @BindView(R.id.tv_box_prize)
    TextView tvBoxPrize;
    @BindView(R.id.tv_box_rule)
    TextView tvBoxRule;
    @BindView(R.id.rl_store)
    RelativeLayout rlStore;
    @BindView(R.id.ll_box_rules)
    LinearLayout llBoxRules;
    @BindView(R.id.tv_box_rule_texts)
    TextView tvBoxRuleTexts;
    @BindView(R.id.ll_detail_kefu)
    LinearLayout llDetailKefu;
    @BindView(R.id.ll_detail_store)
    LinearLayout llDetailStore;
    @BindView(R.id.tv_five_open)
    TextView tvFiveOpen;
    @BindView(R.id.tv_one_open)
    TextView tvOneOpen;

    /**
     * Gold-bean payment, the shop's own balance (ComfirmOrderActivity's default pay type).
     */
    private static final int PAYTYPE = 3;
    /**
     * Tab labels; their order matches showSection, with index 0 the prizes and index 1 the rules.
     */
    private String[] mTitles = {"盲盒奖品", "规则说明"};
    /**
     * Box id from the Intent; it keys the info and barrage requests, each new order and the
     * service chat card.
     */
    private String blindBoxId;
    /**
     * Read from SPUtils on each draw tap and reused by the pay, prize and recovery requests that
     * follow that tap.
     */
    private String aaccessToken;
    /**
     * Set by getBoxSubmitOder; payment, the drawn-prize query and online recovery all send it, so
     * each of them concerns the last order placed.
     */
    private String payOrderNo;
    /**
     * Draws asked for by the last tap, and those of payOrderNo while it is unpaid (0 once paid):
     * the same tap pays that order again instead of placing a new one.
     */
    private int openNum;
    /**
     * Starts at 0 and a tap asks for 1 or 5, so the first tap always places a new order. Tapping
     * 5, failing to pay and tapping 5 again pays the same order, while tapping 1 at that point
     * places a new one.
     */
    private int unpaidNum;
    /**
     * Null until getBoxInfo has a result; while it is null, draw taps and the service chat do
     * nothing.
     */
    private BlindBoxInfoBean.Data boxData;
    private BoxInfoAdapter boxInfoAdapter;
    /**
     * The adapter holds this same list, so getBoxInfo refills it in place and notifies rather than
     * assigning a new list.
     */
    private List<BlindBoxInfoBean.Data.BlindBoxGoods> prizeList = new ArrayList<>();
    /**
     * Kept so that getBlindonLineRecovery can close the popup that started the recovery.
     */
    private ResultPopup resultPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blind_box_info);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        // Created and attached before the first requests below, because their replies come back
        // through this view.
        mPresenter = new BlindBoxPresenter();
        mPresenter.attachView(this);
        // Read before the first requests, which all send it.
        blindBoxId = getIntent().getStringExtra("BLINDBOXID");
        initPrizeAdapter();
        initTab();
        smartrefreshlayout.setEnableLoadMore(false);
        // Pull to refresh only reloads the box info; the barrage is fetched once, below.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getBoxInfo(blindBoxId);
            }
        });
        mPresenter.getBoxInfo(blindBoxId);
        mPresenter.getSelectUserPage(blindBoxId);
    }

    private void initPrizeAdapter() {
        boxInfoAdapter = new BoxInfoAdapter(context, prizeList);
        // Nested scrolling is off, so the grid moves with the NestedScrollView instead of
        // scrolling on its own.
        rvBoxAll.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        rvBoxAll.setNestedScrollingEnabled(false);
        rvBoxAll.setAdapter(boxInfoAdapter);
    }

    private void initTab() {
        tabLayout.setTabData(mTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                showSection(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The page starts on the prizes, with the rules hidden until they are chosen.
        showSection(0);
    }

    /**
     * 0 shows the prizes, 1 the rules.
     */
    private void showSection(int position) {
        rvBoxAll.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        llBoxRules.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getBoxInfo(BlindBoxInfoBean bean) {
        // Stopped first so the refresh indicator ends even when the reply has no data and the
        // method returns early.
        smartrefreshlayout.finishRefresh();
        boxData = bean.getData();
        if (boxData == null) {
            return;
        }
        GlideUtils.setImageView(context, boxData.getBlindBoxCover(), ivHeader, 1);
        toolbarUsername.setText(boxData.getBlindBoxName());
        tvBoxRuleTexts.setText(boxData.getBlindBoxRule());
        tvOneOpen.setText("¥" + Utils.formatZeroNumber(boxData.getOnePrice()) + " 开1次");
        // The five-draw price is onePrice multiplied by 5 as a decimal string: "9.9" gives 49.5,
        // which Utils.formatZeroNumber then formats for the label.
        tvFiveOpen.setText("¥" + Utils.formatZeroNumber(MoneyUtils.Algorithm.multiply(boxData.getOnePrice(), "5", 2)) + " 开5次");
        // Cleared before adding, so a refresh replaces the prizes; a null goods list leaves the
        // grid empty.
        prizeList.clear();
        if (boxData.getBlindBoxGoods() != null) {
            prizeList.addAll(boxData.getBlindBoxGoods());
        }
        boxInfoAdapter.notifyDataSetChanged();
    }

    /**
     * Places an order for num draws of this box; the reply goes on to payment.
     */
    private void openBox(int num) {
        // Checked on every tap because login can change while the page is open; a user who is not
        // logged in goes to LoginActivity and no order is placed.
        isLogin = SPUtils.getBoolean("ISLOGIN", false);
        if (!isLogin) {
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // With no box loaded no price is shown, so the tap is ignored.
        if (boxData == null) {
            return;
        }
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        // Recorded before the request so that getBoxSubmitOder knows how many draws the new order
        // holds.
        openNum = num;
        if (num == unpaidNum) {
            // The count matches the still-unpaid order, so that order is paid again under
            // payOrderNo instead of a second order being placed.
            mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getPayJsonObject(null)));
            return;
        }
        // The new order's body is the box id and the number of draws; the catch only prints, so
        // the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("blindBoxId", blindBoxId);
            jsonObject.put("num", num);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.getBoxSubmitOder(aaccessToken, Utils.getRequestBody(jsonObject));
    }

    @Override
    public void getBoxSubmitOder(BlindBoxSubmitOrderBean bean) {
        // The new order becomes the current unpaid one, with the draw count of the tap that asked
        // for it, and the first payment attempt goes out at once without a password.
        payOrderNo = bean.getData().getOrderNo();
        unpaidNum = openNum;
        mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getPayJsonObject(null)));
    }

    /**
     * Pay body: order number, client "3", the pay type and, after a 409, the password's MD5.
     */
    private JSONObject getPayJsonObject(String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNo", payOrderNo);
            jsonObject.put("payClient", "3");
            jsonObject.put("payType", PAYTYPE);
            // Null on the first attempt and on a repeated tap; only showPwdPay passes the entered
            // password.
            if (password != null) {
                jsonObject.put("password", MD5.getMD5(password));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 200 means paid: the drawn prizes are fetched. 409 asks for the pay password and sends the
     * request again. Any other code shows the server's message and leaves the order unpaid, to be
     * paid on the next tap.
     */
    @Override
    public void getPayOrder(PayOrderBean bean) {
        switch (bean.getCode()) {
            case 200:
                ToastUtils.show("支付成功");
                // Cleared so the next tap, even one with the same count, places a new order
                // instead of paying this one again.
                unpaidNum = 0;
                // The drawn prizes are queried by the paid order's number; the reply opens
                // ResultPopup in getBlindBoxOGSD.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("orderNo", payOrderNo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mPresenter.getBlindBoxOGSD(aaccessToken, Utils.getRequestBody(jsonObject));
                break;
            case 409:
                // Posted to the main handler, so the dialog opens 500 ms later, after this
                // callback has returned.
                Global.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showPwdPay();
                    }
                }, 500);
                break;
            default:
                // payOrderNo and unpaidNum stay as they are, which is what lets the next tap of
                // the same count retry this order.
                ToastUtils.show(bean.getMsg());
                break;
        }
    }

    private void showPwdPay() {
        // Finishing the password closes the dialog and sends the same order again with it. Closing
        // the dialog does nothing more, so the order stays unpaid; choosing forget opens
        // ChangePaypwdActivity.
        PayPassDialog dialog = new PayPassDialog(this);
        PayPassView payPassView = dialog.getPayViewPass();
        payPassView.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                dialog.dismiss();
                mPresenter.getPayOrder(aaccessToken, Utils.getRequestBody(getPayJsonObject(passContent)));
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
    public void getBlindBoxOGSD(BlindBoxOGSDBean bean) {
        // A new popup is built for each draw and filled before it is shown, so its onCreate hands
        // the full list to the adapter; null data opens it empty.
        resultPopup = new ResultPopup(this);
        if (bean.getData() != null) {
            resultPopup.prizes.addAll(bean.getData());
        }
        // Touching outside does not close it, so the user has to choose recovery or the orders.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(resultPopup)
                .show();
    }

    @Override
    public void getBlindonLineRecovery(ExitLoginBean bean) {
        // The popup is closed here, on the recovery reply, and not when the button is tapped.
        ToastUtils.show("回收成功，回收金额已返还到余额");
        if (resultPopup != null) {
            resultPopup.dismiss();
        }
    }

    /**
     * The prizes just drawn, with online recovery of the whole order or a way to the orders, where
     * they can be shipped.
     */
    class ResultPopup extends CenterPopupView {
        /**
         * Filled by getBlindBoxOGSD before the popup is shown; the adapter keeps this same list.
         */
        List<BlindBoxOGSDBean.Data> prizes = new ArrayList<>();

        public ResultPopup(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_blind_box_result;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            RecyclerView rvBoxResult = findViewById(R.id.rv_box_result);
            // Three prizes per row.
            rvBoxResult.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
            rvBoxResult.setAdapter(new BoxInfoOnlineAdapter(BlindBoxInfoActivity.this.context, prizes));
            findViewById(R.id.tv_result_recovery).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recovery is asked for the whole order by payOrderNo, not prize by prize; the
                    // reply arrives in getBlindonLineRecovery.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("orderNo", payOrderNo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mPresenter.getBlindonLineRecovery(aaccessToken, Utils.getRequestBody(jsonObject));
                }
            });
            findViewById(R.id.tv_result_order).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    startActivity(new Intent(BlindBoxInfoActivity.this, BlindBoxOrderActvity.class));
                }
            });
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_box_prize, R.id.tv_box_rule, R.id.ll_detail_kefu, R.id.ll_detail_store, R.id.tv_five_open, R.id.tv_one_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_box_prize:
                // 我的奖品: the prizes won live in the blind-box orders.
                isLogin = SPUtils.getBoolean("ISLOGIN", false);
                if (isLogin) {
                    startActivity(new Intent(context, BlindBoxOrderActvity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.tv_box_rule:
                // Moves the tab highlight as well as showing the rules, so the tab and the section
                // stay in step.
                tabLayout.setCurrentTab(1);
                showSection(1);
                break;
            case R.id.ll_detail_kefu:
                // Only once the box is loaded, because the chat card carries its name, cover and
                // one-draw price.
                if (boxData != null) {
                    Intent intent = new Intent(context, KeFuWebViewActivity.class);
                    intent.putExtra("kefuStatu", 103);
                    intent.putExtra("orderUrl", Constant.SYCUSTOMURL);
                    intent.putExtra("tmptype", "goods");
                    intent.putExtra("tmporderid", blindBoxId);
                    intent.putExtra("tmpTitle", boxData.getBlindBoxName());
                    intent.putExtra("tmporderThumb", boxData.getBlindBoxCover());
                    intent.putExtra("tmporderprice", boxData.getOnePrice());
                    startActivity(intent);
                }
                break;
            case R.id.ll_detail_store:
                startActivity(new Intent(context, BlindBoxActivity.class));
                break;
            // Both buttons go through openBox, which decides between placing a new order and
            // paying the unpaid one.
            case R.id.tv_five_open:
                openBox(5);
                break;
            case R.id.tv_one_open:
                openBox(1);
                break;
        }
    }

    /**
     * The remaining contract callbacks belong to the box lists and the prize detail.
     */
    @Override
    public void getBoxList(BlindBoxListBean bean) {

    }

    @Override
    public void getIsHotBoxList(BlindBoxListBean bean) {

    }

    @Override
    public void getTypeMethon(PayTypeBean bean) {

    }

    @Override
    public void getPayType(PayTypeBean bean) {

    }

    @Override
    public void getboxGoodsInfo(BoxGoodaInfoBean bean) {

    }

    /**
     * The barrage: what users drew from this box, newest first, in one scrolling line.
     */
    @Override
    public void getSelectUserPage(BoxBarrageBean bean) {
        // Null data leaves the barrage text as it was. Otherwise the entries are joined with four
        // spaces, each by its toString, and setSelected(true) is what lets a marquee TextView
        // scroll.
        if (bean.getData() != null) {
            TextView tvBoxBarrage = findViewById(R.id.tv_box_barrage);
            tvBoxBarrage.setText(TextUtils.join("    ", bean.getData()));
            tvBoxBarrage.setSelected(true);
        }
    }

    @Override
    public void getBoxCateoryList(BlindBoxCategoryBean bean) {

    }

    @Override
    public void getBanner(BannerBean bean) {

    }
}
