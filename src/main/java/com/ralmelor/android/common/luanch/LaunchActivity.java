/*
 * A launch screen that decides, from one stored integer, whether to open the main screen at once
 * or first ask for privacy consent. onCreate calls initSp, which reads the SPPRIVACY value through
 * SPUtils: 1001 starts MainActivity and finishes this activity, and any other value shows
 * PrivacyPopup as a bottom sheet. The popup's text carries two clickable links that open the
 * user-agreement and privacy pages with an ACTION_VIEW intent. Agreeing stores 1001 and moves on
 * to MainActivity, while refusing only finishes, so the popup returns at the next launch. The
 * activity also creates a LoginPresenter and attaches itself as its view.
 */
package com.ralmelor.android.common.luanch;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.ralmelor.android.MainActivity;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseApplication;
import com.ralmelor.android.common.base.BaseFullScreenActivity;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.bean.LoginBean;
import com.ralmelor.android.common.net.Constant;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.index.home.bean.IndexAdBean;
import com.ralmelor.android.user.bean.UpdateBean;
import com.ralmelor.android.user.login.mvp.contract.LoginContract;
import com.ralmelor.android.user.login.mvp.presenter.LoginPresenter;

public class LaunchActivity extends BaseFullScreenActivity<LoginPresenter> implements LoginContract.View {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(R.style.SplashTheme);
        // initSp may already start MainActivity and finish here, before the presenter is created
        // and attached below.
        initSp();
        mPresenter = new LoginPresenter();
        // Attaching this activity as the view routes the presenter's LoginContract.View callbacks
        // back to the methods of this class.
        mPresenter.attachView(this);
    }

    private void refreshTokenLogin(){
        String username = SPUtils.getString(Constant.USERNAME, "username");
        String password = SPUtils.getString(Constant.PASSWORD, "password");
        String RefreshToken = BaseApplication.i().getRefreshToken();
        String aaccessToken = BaseApplication.i().getAaccessToken();
    }

    @Override
    public void onSuccess(LoginBean entry) {

    }

    @Override
    public void onRefreshLogin(LoginBean entry) {

    }

    @Override
    public void getIndexAd(IndexAdBean entry) {

    }

    @Override
    public void getUpdateVersion(UpdateBean entry) {

    }

    @Override
    public void getUpdateForcedInfoVersion(UpdateBean entry) {

    }

    /**
     * The branch depends only on the SPPRIVACY integer: 1001 means consent was already given, and
     * anything else, including a missing key, leads to the consent popup.
     */
    private void initSp() {
        int count = SPUtils.getInt("count", 0);
        LogUtils.d("ddddddd555");
        // A missing key reads as the default 0, so a fresh install always takes the else branch
        // and shows the popup.
        if (SPUtils.getInt(Constant.SPPRIVACY, 0) == 1001) {
            // The intent is built with the context held in Global.mContext, not with this
            // activity.
            startActivity(new Intent(Global.mContext, MainActivity.class));
            // Finishing removes the launch screen from the back stack, so Back on the main screen
            // does not return here.
            finish();
        } else {
            showPrivacy();
        }
    }

    private void showPrivacy() {

        PrivacyPopup privacyPopup = new PrivacyPopup(this);

        // Touching outside and pressing Back are both turned off, so the popup can only be closed
        // with its two buttons.
        new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(privacyPopup).show();
    }

    /**
     * As an inner class it can call the enclosing activity's startActivity and finish directly
     * from its click handlers.
     */
    class PrivacyPopup extends BottomPopupView {

        public PrivacyPopup(Context context) {
            super(context);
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
        protected void onCreate() {
            super.onCreate();
            TextView tv_privacy = findViewById(R.id.tv_privacy);

            TextView tv_connect_use = findViewById(R.id.tv_connect_use);
            // The app name comes from R.string.app_name, so the notice follows whatever name the
            // resources supply.
            tv_connect_use.setText("为了提供优质的购物体验，" + getResources().getString(R.string.app_name) + "App需要联网并使用您的位置信息，以获取周边商品库存、优化配送服务和进行个性化商品推荐您有权拒绝或取消授权");

            TextView tv_connect_login = findViewById(R.id.tv_connect_login);

            tv_connect_login.setText(getResources().getString(R.string.app_name) + "App需要使用个人账号，且个人账号需要联网，以便为您提供便捷的注册、登录服务，您有权拒绝或取消授权");

            String yhxy = "《" + getResources().getString(R.string.app_name) + "用户协议》";
            // The two labels differ in their wording, so each indexOf below finds its own label.
            // If the app name were one character, yhxy would be 7 chars long and start at index
            // 20, right after the opening sentence, giving span 20 to 27. "和" would then sit at
            // 27, and the 8-char yszc would span 28 to 36.
            String yszc = "《 " + getResources().getString(R.string.app_name) + "隐私协议》";
            String str = " 在使用App之前，请您阅读并充分理解，" + yhxy + "和" + yszc + "，了解您的用户权益及相关数据的处理方法，如您同意以上的协议内容，请点击同意，开始使用我们的产品和服务。感谢您的信任。";
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            int yhxyindex = str.indexOf(yhxy);
            int yszcindex = str.indexOf(yszc);

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the label outside the
            // clickable range.
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent action = new Intent();
                    action.setAction("android.intent.action.VIEW");
                    // The implicit VIEW intent hands the agreement address to whatever installed
                    // app handles that URI.
                    Uri content_url = Uri.parse(Constant.SYOPTIMIZATIONYONGHU);
                    action.setData(content_url);
                    startActivity(action);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Calling super first applies the default link styling, which the two lines
                    // below then override.
                    super.updateDrawState(ds);
                    // 设置文本颜色
                    ds.setColor(Color.parseColor("#F87E09"));
                    // 设置是否显示下划线  
                    ds.setUnderlineText(false);
                }
            }, yhxyindex, yhxyindex + yhxy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // This span mirrors the one above but covers the privacy label and opens the
            // privacy-policy address.
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent action = new Intent();
                    action.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(Constant.SYOPTIMIZATIONYINSI);
                    action.setData(content_url);
                    startActivity(action);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // 设置文本颜色
                    ds.setColor(Color.parseColor("#F87E09"));
                    // 设置是否显示下划线  
                    ds.setUnderlineText(false);
                }
            }, yszcindex, yszcindex + yszc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            tv_privacy.setText(style);
            // Without LinkMovementMethod the styled labels would still show, but taps would never
            // reach the ClickableSpan onClick methods.
            tv_privacy.setMovementMethod(LinkMovementMethod.getInstance());

            Button btn1 = findViewById(R.id.btn_agree);
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                    // Writing 1001 here is what lets initSp skip the popup on every later launch.
                    SPUtils.setInt(Constant.SPPRIVACY, 1001);
                    finish();
                }
            });

            Button btn2 = findViewById(R.id.btn_no_agree);
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is stored on refusal, so SPPRIVACY stays unset and the next launch
                    // shows the popup again.
                    finish();
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            // The layout must hold the ids that onCreate looks up; a missing one makes
            // findViewById return null, and the following setText or setOnClickListener would then
            // throw.
            return R.layout.dialog_privacy;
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
