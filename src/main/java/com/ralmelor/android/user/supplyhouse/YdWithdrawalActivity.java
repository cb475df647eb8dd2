/*
 * Screen for exchanging the user's 云豆 balance into 金豆. It loads the balance and exchange terms,
 * checks the typed amount, shows a fee confirmation and then opens the result screen. Loading is a
 * strict chain of presenter callbacks: initView requests user info, getUserInfo stores it and asks
 * for member info, getClUserInfo stores that and asks for the exchange terms, and getYdWithdrawal
 * fills the form. The button sends the amount for a fee quote, which getYdService shows in
 * ServicePopup; its confirm sends the exchange, and getYdWithdrawalToJd closes this screen. The
 * fields userInfoBean, clUserInfo, minimum and carRitao are written by those callbacks and read by
 * the text watcher and the click handler.
 */
package com.ralmelor.android.user.supplyhouse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.utils.BigDecimalUtil;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.common.widget.EdittextUtils;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.bean.WlletListBean;
import com.ralmelor.android.user.bean.YdtojdRateBean;
import com.ralmelor.android.user.bean.YdwithdrawalBean;
import com.ralmelor.android.user.supplyhouse.mvp.contract.SupplyHouseContract;
import com.ralmelor.android.user.supplyhouse.mvp.presenter.SupplyHousePresenter;

//云豆兑换金豆
public class YdWithdrawalActivity extends BaseActionBarActivity<SupplyHousePresenter> implements SupplyHouseContract.View {

    @BindView(R.id.tv_withdrawal_money)
    TextView tvWithdrawalMoney;
    @BindView(R.id.tv_withdrawal_minimum)
    TextView tvWithdrawalMinimum;
    @BindView(R.id.et_withdrawal_money)
    EditText etWithdrawalMoney;
    @BindView(R.id.tv_withdrawal_rate)
    TextView tvWithdrawalRate;
    @BindView(R.id.btn_withdrawal_save)
    Button btnWithdrawalSave;
    @BindView(R.id.tv_yd_vlaue)
    TextView tvYdVlaue;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.tv_tixian_yd)
    TextView tvTixianYd;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_des_commission)
    TextView tvDesCommission;
    @BindView(R.id.tv_duihuan)
    TextView tvDuihuan;
    @BindView(R.id.iv_clear_number)
    ImageView ivClearNumber;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_benefit_amount)
    TextView tvBenefitAmount;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_beneift_des)
    TextView tvBeneiftDes;
    @BindView(R.id.ll_benif_limit)
    LinearLayout llBenifLimit;
    /**
     * Token read from shared preferences in initView and passed to every presenter request; the
     * key also serves as the default value.
     */
    private String aaccessToken;
    private YdwithdrawalBean ydwithdrawalBean;
    /**
     * Exchange minimum as formatted text, set in getYdWithdrawal; onViewClicked requires the
     * amount to pass Utils.compareMoney against it.
     */
    private String minimum;
    private UserInfoBean userInfoBean;
    /**
     * Benefit factor, set only when the benefit branch of getYdWithdrawal runs and otherwise left
     * at 0. It scales the amount shown in tvPrice and is passed on to the result screen.
     */
    private double carRitao;
    /**
     * Member info whose status, together with the ratio, decides whether the benefit panel shows;
     * its status is also passed on to the result screen.
     */
    private ClUserInfo clUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_updatewithdrawal;
    }

    @Override
    protected void initView() {
        // The presenter is created and attached here before any request, since every callback
        // below reaches this view through it.
        mPresenter = new SupplyHousePresenter();
        mPresenter.attachView(this);
        aaccessToken = SPUtils.getString("AaccessToken",  "AaccessToken");
        setCenterText("云豆兑换金豆");
        tvYdVlaue.setText("云豆");
        btnWithdrawalSave.setText("兑换");
        tvTixianYd.setText("兑换金豆");
        tvCommission.setText("手续费");
        tvDesCommission.setText("每笔兑换收取");
        etWithdrawalMoney.setHint("请输入兑换额度");
        tvDuihuan.setText("才能兑换） ");
        tvWithdrawalRate.setTextColor(getResources().getColor(R.color.color_supply));
        tvWithdrawalMinimum.setTextColor(getResources().getColor(R.color.color_supply));
        EdittextUtils.setClearImage(etWithdrawalMoney, ivClearNumber);
        btnWithdrawalSave.setBackground(getDrawable(R.drawable.supply_search_shape_30));
        // Starts the load chain; the form stays unfilled until getYdWithdrawal is called back.
        mPresenter.getUserInfo(aaccessToken);
        etWithdrawalMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int i, int i1, int i2) {
                // A leading dot leaves the text as typed and skips every price update;
                // onViewClicked rejects such input later.
                if (s.toString().startsWith(".")) {
                    return;
                }
                // Before the input is examined, tvPrice is reset to the minimum times carRitao, so
                // a cleared or small entry shows the benefit for the minimum.
                String mul = BigDecimalUtil.mul(String.valueOf(minimum), String.valueOf(carRitao));
                tvPrice.setText(Utils.formatZeroNumber(Utils.dealRateStr(mul)) + "元");
                String string = etWithdrawalMoney.getText().toString();
                // Strips one leading zero unless a dot follows: "05" becomes "5" with the cursor
                // at the end, while "0.5" is kept. Setting the text runs this watcher again with
                // the new value.
                if (string.startsWith("0") && string.length() >= 2) {
                    if (!(".").equals(String.valueOf(string.charAt(1)))) {
                        String stringNumber = string.substring(1, string.length());
                        etWithdrawalMoney.setText(stringNumber);
                        etWithdrawalMoney.setSelection(stringNumber.length());
                    }
                }
                if (s.toString().isEmpty()) {
                    return;
                }
                // Only amounts strictly above the minimum replace the price with amount times
                // carRitao. For example, with a minimum of 100, an input of 150 is priced on 150,
                // while an input of 80 keeps the minimum's price.
                if (Double.valueOf(s.toString().trim()) > Double.valueOf(minimum)) {
                    String mul1 = BigDecimalUtil.mul(s.toString().trim(), String.valueOf(carRitao));
                    tvPrice.setText(Utils.formatZeroNumber(Utils.dealRateStr(mul1)) + "元");
                }
                // Amounts above the cloud balance are replaced by the balance itself and the price
                // is recomputed from the balance, so the field is capped at what the user holds.
                if (Double.valueOf(s.toString().trim()) > Double.valueOf(userInfoBean.getData().getCloudMoney())) {
                    etWithdrawalMoney.setText(Utils.formatZeroNumber(userInfoBean.getData().getCloudMoney()));
                    String mul1 = BigDecimalUtil.mul(userInfoBean.getData().getCloudMoney(), String.valueOf(carRitao));
                    tvPrice.setText(Utils.dealRateStr(mul1) + "元");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //监听文字改变
                if ("".equals(editable.toString())) {
                    //EditText textSize 改变键盘符号变小
                    etWithdrawalMoney.setTextSize(16);
                } else {
                    //EditText textSize 改变键盘符号变小
                    etWithdrawalMoney.setTextSize(26);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_withdrawal_save)
    public void onViewClicked() {
        // Checks run in order: empty text, then a leading dot, then the minimum. Only input that
        // passes all three is sent for a fee quote.
        if (etWithdrawalMoney.getText().toString().isEmpty()) {
            ToastUtils.show("请输入兑换额度");
            return;
        }
        if (etWithdrawalMoney.getText().toString().startsWith(".")) {
            ToastUtils.show("请输入有效金额");
            return;
        }
        if (Utils.compareMoney(etWithdrawalMoney.getText().toString(), minimum)) {
            // This only requests the fee quote; the exchange itself is sent from the popup's
            // confirm button.
            mPresenter.getYdService(aaccessToken, etWithdrawalMoney.getText().toString());
        } else {
            ToastUtils.show("兑换云豆需" + minimum);
        }

    }

    @Override
    public void onError(String strError) {
        // Any error reported here is treated as an expired session: the login flag is cleared both
        // in memory and in preferences before the login prompt is shown.
        super.onError(strError);
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    @Override
    public void getUserInfo(UserInfoBean userInfoBean) {
        // Kept for the balance display and for the cap in the text watcher; the chain then moves
        // on to member info.
        this.userInfoBean = userInfoBean;
        mPresenter.getClUserInfo(aaccessToken);

    }

    @Override
    public void getYdWithdrawal(YdwithdrawalBean ydwithdrawalBean) {
        llLoadingData.setVisibility(View.VISIBLE);
        btnWithdrawalSave.setVisibility(View.VISIBLE);
        // The benefit panel shows only when the ratio is positive and the member status is 1.
        // clUserInfo is already set here because getClUserInfo runs earlier in the chain.
        if (ydwithdrawalBean.getData().getGiveClMemberCarRatio() > 0&&clUserInfo.getData().getStatus() == 1) {
            llBenifLimit.setVisibility(View.VISIBLE);
            //车位购买的利率 和金额
            String div = BigDecimalUtil.div(String.valueOf(ydwithdrawalBean.getData().getGiveClMemberCarRatio()), "100", 2);
            // With a ratio of 5, BigDecimalUtil.div(ratio, "100", 2) yields "0.05", so carRitao
            // becomes 0.05 and tvPrice shows the fixed minimum times 0.05.
            carRitao = Double.valueOf(div);
            String mul = BigDecimalUtil.mul(ydwithdrawalBean.getData().getFixed(), div);
            LogUtils.d("car" + carRitao + "sub==" + mul);
            tvPrice.setText(Utils.dealRateStr(mul) + "元");
            tvPhone.setText(userInfoBean.getData().getMobile());
            tvBeneiftDes.setText(Html.fromHtml(ydwithdrawalBean.getData().getRemark()));
        } else {
            llBenifLimit.setVisibility(View.GONE);
        }
        // The minimum and rate are shown whether or not the benefit panel is visible; the same
        // formatted minimum string is later compared and multiplied.
        this.ydwithdrawalBean = ydwithdrawalBean;
        minimum = Utils.formatZeroNumber(ydwithdrawalBean.getData().getFixed());
        tvWithdrawalMinimum.setText("" + minimum);
        tvWithdrawalRate.setText(Utils.formatZeroNumber(ydwithdrawalBean.getData().getSubRatio()) + "%");

        // Shows the balance from the user info stored earlier in the chain.
        tvWithdrawalMoney.setText(Utils.formatZeroNumber(userInfoBean.getData().getCloudMoney()));

    }

    @Override
    public void getYdWithdrawalToJd(ExitLoginBean exitLoginBean) {
        // Requests fresh user info, then closes this screen and opens the result screen with the
        // success flag, the current price text, the member status and the factor.
        mPresenter.getUserInfo(aaccessToken);
        finish();
        startActivity(new Intent(this, YdWithdrawalResultActivity.class)
                .putExtra("EXTRA_RESULT", exitLoginBean.getSuccess())
                .putExtra("EXTRA_CL_LIMIT", tvPrice.getText().toString())
                .putExtra("EXTRA_CL_STATUS", clUserInfo.getData().getStatus())
                .putExtra("EXTRA_CL_RATIO", carRitao));

    }

    @Override
    public void getYdService(YdtojdRateBean collectOrderBean) {
        // A new popup is built for each quote, and its bean must be set before show because the
        // popup's onCreate reads it.
        ServicePopup basePopup = new ServicePopup(this);
        basePopup.setBean(collectOrderBean);
        new XPopup.Builder(this).asCustom(basePopup)
                .show();
    }

    @Override
    public void onEmpty(Object server) {
        super.onEmpty(server);
        // An empty reply closes the screen.
        finish();
    }

    @Override
    public void getClUserInfo(ClUserInfo clUserInfo) {
        this.clUserInfo = clUserInfo;
        // Last step before the form is filled: the exchange terms are requested only after member
        // info is stored.
        mPresenter.getYdWithdrawal(aaccessToken);

    }

    @Override
    public void getSupplyExtendList(WlletListBean WlletListBean) {

    }

    /**
     * Confirmation dialog for one fee quote. It shows the amount, the fee, the fee rate and the
     * amount less the fee, and sends the exchange only on confirm.
     */
    class ServicePopup extends CenterPopupView {
        protected YdtojdRateBean bean;

        public ServicePopup(Context context) {
            super(context);
        }


        @Override
        protected void onCreate() {
            super.onCreate();
            TextView tvYdPrice = findViewById(R.id.tv_yd_price);
            TextView tvServiceInterestRate = findViewById(R.id.tv_service_interest_rate);
            TextView tvServiceRate = findViewById(R.id.tv_service_rate);
            TextView tvAccountPrice = findViewById(R.id.tv_account_price);
            TextView tvCancelText = findViewById(R.id.tv_cancel_text);
            tvCancelText.setTextColor(Color.BLUE);
            TextView tvConfirmText = findViewById(R.id.tv_confirm_text);
            tvConfirmText.setTextColor(Color.BLUE);

            tvYdPrice.setText(Utils.formatZeroNumber(bean.getData().getAmount()));
            tvServiceInterestRate.setText(Utils.formatZeroNumber(bean.getData().getSubAmount()));
            tvServiceRate.setText(Utils.formatZeroNumber(bean.getData().getRatio()) + "%");
            // Net amount after the fee, e.g. an amount of 100 with a fee of 2 shows 98.
            tvAccountPrice.setText(Utils.formatZeroNumber(BigDecimalUtil.sub(bean.getData().getAmount(), bean.getData().getSubAmount())));
            tvCancelText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog; nothing is sent.
                    smartDismiss();
                }
            });
            tvConfirmText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The exchange is sent with the field's text as read at confirm time, not with
                    // the amount stored in the quote.
                    dismiss();
                    mPresenter.getYdWithdrawalToJd(aaccessToken, etWithdrawalMoney.getText().toString());

                }
            });


        }

        /**
         * These overrides only defer to CenterPopupView.
         */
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
            return R.layout.dialog_service_yd_withdrawal;
        }

        public YdtojdRateBean getBean() {
            return bean;
        }

        public void setBean(YdtojdRateBean bean) {
            this.bean = bean;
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
