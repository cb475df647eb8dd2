/*
 * Screen that shows the user's gold balance and startup-fund income and links to the wallet-list
 * and withdrawal screens. onCreate binds the views, reads the stored access token, attaches a new
 * presenter and reads two values passed in the intent. Each onResume asks the presenter for user
 * info, and the reply arrives in getUserInfo, which fills both labels. A failed request is treated
 * as an expired login: the login flag is cleared in memory and in preferences, so later row taps
 * open the login screen instead.
 */
package com.ralmelor.android.user.goldbean;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseFullScreenActivity;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.StatusBarUtil;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.bean.WlletListBean;
import com.ralmelor.android.user.goldbean.mvp.contract.GoldBeanContract;
import com.ralmelor.android.user.goldbean.mvp.presenter.GoldBeanPresenter;
import com.ralmelor.android.user.login.LoginActivity;
import com.ralmelor.android.user.wallet.WalletListActivity;
import com.ralmelor.android.user.withdrawal.WithdrawalActivity;

public class GoldBeanActivity extends BaseFullScreenActivity<GoldBeanPresenter> implements GoldBeanContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_gold_vlaue)
    TextView tvGoldVlaue;
    @BindView(R.id.rl_gold_vlaue)
    RelativeLayout rlGoldVlaue;
    @BindView(R.id.tv_startup_gold_vlaue)
    TextView tvStartupGoldVlaue;
    @BindView(R.id.rl_startgold_vlaue)
    RelativeLayout rlStartgoldVlaue;
    /**
     * Access token read once in onCreate and passed to every user-info request.
     */
    private String aaccessToken;
    private String goldVlaue;
    private String goldstartupVlaue;
    /**
     * Intent extra keys. The STARTUPGOLDBEAN value decides in getUserInfo whether the startup
     * income is shown.
     */
    public static final String GOLDBEAN = "GOLDBEAN";
    public static final String STARTUPGOLDBEAN = "STARTUPGOLDBEAN";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goldbean);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        // The presenter must be attached here, before onResume runs, since that callback uses it
        // immediately.
        mPresenter = new GoldBeanPresenter();
        mPresenter.attachView(this);
        goldVlaue = getIntent().getStringExtra(GOLDBEAN);
        goldstartupVlaue = getIntent().getStringExtra(STARTUPGOLDBEAN);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the balances refresh after the user comes back
        // from the wallet or withdrawal screens.
        mPresenter.getUserInfo(aaccessToken);
    }

    @Override
    public void onError(String errorMsg) {
        super.onError(errorMsg);
        // Both the in-memory isLogin and the stored ISLOGIN flag are cleared, so the row taps
        // below open LoginActivity.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        // The popup tells the user the login has expired and asks them to log in again.
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    @OnClick({R.id.ll_back, R.id.rl_gold_vlaue, R.id.rl_startgold_vlaue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_gold_vlaue:
                // Each row tap checks isLogin. When logged in, the wallet list is opened with
                // EXTRA_AMOUNTTYPE set to 1.
                if (isLogin) {
                    startActivity(new Intent(this, WalletListActivity.class).putExtra("EXTRA_AMOUNTTYPE", 1));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));

                }
                break;
            case R.id.rl_startgold_vlaue:
                if (isLogin) {
                    startActivity(new Intent(this, WithdrawalActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));

                }

                break;
        }
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        // The gold balance always comes from the response, not from the GOLDBEAN extra.
        tvGoldVlaue.setText(Utils.formatZeroNumber(bean.getData().getMoney()));
        // The intent's text is compared exactly. "0.0" shows "0" whatever the response holds,
        // while "0" or "0.00" fall to the else branch and show the formatted income from the
        // response.
        if (goldstartupVlaue.equals("0.0")) {
            tvStartupGoldVlaue.setText("0");
        } else {
            tvStartupGoldVlaue.setText(Utils.formatZeroNumber(bean.getData().getStartupFundIncome()) + "");
        }

    }

    @Override
    public void getWlletList(WlletListBean bean) {

    }
}
