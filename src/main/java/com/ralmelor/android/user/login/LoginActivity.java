package com.ralmelor.android.user.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ralmelor.android.R;
import com.ralmelor.android.cart.bean.TabEvent;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.bean.LoginBean;
import com.ralmelor.android.common.net.Constant;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.index.home.bean.IndexAdBean;
import com.ralmelor.android.user.bean.UpdateBean;
import com.ralmelor.android.user.login.mvp.contract.LoginContract;
import com.ralmelor.android.user.login.mvp.presenter.LoginPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Sign-in screen: account and password. On success the token, the login flag and the user's keys
 * are stored, MainActivity is asked to show the tab this screen was opened for, and it closes.
 */
public class LoginActivity extends BaseActionBarActivity<LoginPresenter> implements LoginContract.View {
    /**
     * Tab of MainActivity to show after signing in; absent when opened from a screen other than
     * the tab bar.
     */
    public static final String EXTRA_TABPOSITION = "EXTRA_TABPOSITION";

    EditText etLoginAccount;
    EditText etLoginPassword;
    Button btnLogin;
    private int tabPosition;
    private String username;
    private String password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setCenterText("登录");
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        tabPosition = getIntent().getIntExtra(EXTRA_TABPOSITION, -1);
        etLoginAccount = findViewById(R.id.et_login_account);
        etLoginPassword = findViewById(R.id.et_login_password);
        btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                username = etLoginAccount.getText().toString().trim();
                password = etLoginPassword.getText().toString();
                if (TextUtils.isEmpty(username)) {
                    ToastUtils.show("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("请输入密码");
                    return;
                }
                mPresenter.getLogin(username, password);
            }
        });
    }

    @Override
    public void onSuccess(LoginBean loginBean) {
        LoginBean.Data data = loginBean.getData();
        SPUtils.setString("AaccessToken", data.getAccessToken());
        SPUtils.setString("refreshToken", data.getRefreshToken());
        SPUtils.setBoolean("ISLOGIN", true);
        SPUtils.setString(Constant.USERID, data.getUserId());
        SPUtils.setString(Constant.NICKNAME, data.getNickname());
        SPUtils.setString(Constant.AVATARURL, data.getAvatar());
        SPUtils.setString(Constant.USERNAME, username);
        SPUtils.setString(Constant.PASSWORD, password);
        isLogin = true;
        ToastUtils.show("登录成功");
        // The Mine tab opens this screen with 9, which names no tab, so only the positions of
        // MainActivity's four tabs are posted.
        if (tabPosition >= 0 && tabPosition <= 3) {
            EventBus.getDefault().post(new TabEvent(tabPosition));
        }
        finish();
    }

    @Override
    public void onRefreshLogin(LoginBean loginBean) {

    }

    @Override
    public void getIndexAd(IndexAdBean indexAdBean) {

    }

    @Override
    public void getUpdateVersion(UpdateBean updateBean) {

    }

    @Override
    public void getUpdateForcedInfoVersion(UpdateBean updateBean) {

    }
}
