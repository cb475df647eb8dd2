/*
 * Shows the app's about screen and runs its in-app update check, plus a rating dialog and links to
 * two agreement screens. Tapping the update row starts a two-step presenter exchange: the
 * forced-update reply stores a version and flag, then asks for the latest version. That reply
 * compares the latest version with the installed one and may open an update popup. The popup reads
 * the stored forced fields to decide whether it can be closed. Its update button starts a
 * background download whose progress comes back through the OnDownloadListener methods into a bar
 * shared with the popup.
 */
package com.ralmelor.android.user.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.dialog.NumberProgressBar;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UpdateBean;
import com.ralmelor.android.user.setting.mvp.contract.SettingContract;
import com.ralmelor.android.user.setting.mvp.presenter.SettingPresenter;
import com.ralmelor.android.user.updatedetail.AgreementActivity;
import com.ralmelor.android.user.updatedetail.AgreementPriviceActivity;

import java.io.File;

public class VersionActivity extends BaseActionBarActivity<SettingPresenter> implements SettingContract.View, OnDownloadListener {

    @BindView(R.id.login_imageview_sylogo)
    ImageView loginImageviewSylogo;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rt_update_point)
    RelativeLayout rtUpdatePoint;
    @BindView(R.id.rt_version_update)
    RelativeLayout rtVersionUpdate;
    @BindView(R.id.rt_setting_secret_protocol)
    RelativeLayout rtSettingSecretProtocol;
    @BindView(R.id.rt_setting_userprotocol)
    RelativeLayout rtSettingUserprotocol;
    /**
     * Read from SPUtils under the key "AaccessToken", with that same string as the default when
     * nothing is stored.
     */
    String aaccessToken;
    private UpdatePopup customPopup;
    private String versionName;
    /**
     * Assigned only on the download thread started in updateVersion, so it stays null until a
     * download has begun; downloading() checks it before updating progress.
     */
    DownloadManager manager;
    /**
     * Filled by getUpdateForcedInfoVersion before the latest-version request is sent, so
     * UpdatePopup.onCreate can read them without a null check on this path.
     */
    private String forceVersioncode;
    private int forceStatus;
    /**
     * Looked up inside UpdatePopup.onCreate but kept on the activity, so the download callbacks
     * and onResume can reach the popup's bar.
     */
    private NumberProgressBar updatePregress;

    @Override
    protected int getLayoutId() {
        return R.layout.user_setting_update;
    }

    @Override
    protected void initView() {
        setCenterText("关于");
        // The presenter is created and attached here, so every later mPresenter call relies on
        // initView having run first.
        mPresenter = new SettingPresenter();
        mPresenter.attachView(this);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");

        tvVersion.setText("最新版本 " + Utils.getVersionName(context));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the four click rows to onViewClicked through
        // VersionActivity_ViewBinding.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.rt_update_point, R.id.rt_version_update, R.id.rt_setting_secret_protocol, R.id.rt_setting_userprotocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rt_update_point:
                showStar();
                break;
            case R.id.rt_version_update:
                // Starts the update chain; the result arrives in getUpdateForcedInfoVersion, which
                // then sends the second request.
                mPresenter.getUpdateForcedInfoVersion("nativeAndroid");
                break;
            case R.id.rt_setting_secret_protocol:
                startActivity(new Intent(VersionActivity.this, AgreementActivity.class));
                break;
            case R.id.rt_setting_userprotocol:
                startActivity(new Intent(VersionActivity.this, AgreementPriviceActivity.class));
                break;
        }
    }

    /**
     * Rating dialog that starts at zero stars; confirming shows a toast and closes it, and
     * cancelling just closes it.
     */
    class StarPopup extends CenterPopupView {
        private UpdateBean updateBean;

        public StarPopup(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_star;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            RatingBar ratingBar = findViewById(R.id.ratingBar);
            ratingBar.setRating((float) 0);
            TextView btn_cancel = findViewById(R.id.btn_cancel);
            TextView btn_comfirm = findViewById(R.id.btn_comfirm);
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    if (fromUser) {
                        // Only user drags are applied, so a programmatic setRating does not call
                        // setRating again from inside the listener.
                        ratingBar.setRating(rating);
                    }
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            btn_comfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.show("评价成功");
                    dismiss();
                }
            });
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
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }


        public UpdateBean getUpdateBean() {
            return updateBean;
        }

        public void setUpdateBean(UpdateBean updateBean) {
            this.updateBean = updateBean;
        }
    }

    /**
     * Update prompt that shows the new version and, when the update is forced and the installed
     * version is older, hides its only close control.
     */
    class UpdatePopup extends CenterPopupView {
        private UpdateBean updateBean;

        public UpdatePopup(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_update_versin;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            TextView btn_update = findViewById(R.id.btn_update);
            ImageView ivClose = findViewById(R.id.iv_update_dismiss);
            TextView tv_version_code = findViewById(R.id.tv_version_code);
            // updateBean must be set before the popup is shown; showUpdate does this, and a null
            // bean or data here throws.
            tv_version_code.setText("发现V" + updateBean.getData().getVersion() + "新版本啦,快点去升级吧！");
            updatePregress = findViewById(R.id.update_progress);
            updatePregress.setProgressTextSize(Global.dp2px(14));
            updatePregress.setReachedBarHeight(16);


            // Dots are removed so versions compare as plain integers, for example "1.2.3" becomes
            // 123.
            String versionName = Utils.getVersionName(VersionActivity.this.context).replace(".", "");
            String forceVersiondata = forceVersioncode.replace(".", "");


            // a forced update hides the close button while the installed version is older
            if ( forceStatus==1) {

                    // Example: forced version "2.1.0" gives 210 and installed "2.0.5" gives 205;
                    // since 205 < 210 the close icon is removed. A non-numeric part makes parseInt
                    // throw NumberFormatException.
                    if (Integer.parseInt(versionName) < Integer.parseInt(forceVersiondata)) {
                        ivClose.setVisibility(View.GONE);
                    }

            }


             btn_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bar becomes visible before the download starts, so downloading() has a
                    // visible bar to fill.
                    updatePregress.setVisibility(View.VISIBLE);
                    updateVersion(getUpdateBean());

                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();

                }
            });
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
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        public UpdateBean getUpdateBean() {
            return updateBean;
        }

        public void setUpdateBean(UpdateBean updateBean) {
            this.updateBean = updateBean;
        }
    }

    /**
     * Tapping outside closes the rating dialog, unlike the update popup.
     */
    private void showStar() {
        StarPopup starPopup = new StarPopup(this);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .borderRadius(8)
                .asCustom(starPopup)
                .show();
    }

    private void showUpdate(UpdateBean updateBean) {
        customPopup = new UpdatePopup(this);
        customPopup.setUpdateBean(updateBean);
        // Outside taps and the back key are both disabled, so only the close icon or the update
        // button can act. When the close icon is hidden, the user cannot leave the popup.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(customPopup)
                .show();


    }

    @Override
    public void done(File apk) {

    }

    /**
     * Converts the raw byte counts to a 0–100 value; for example max 2000 and progress 500 give
     * 0.25 × 100 = 25. Calls that arrive before the popup's bar or the manager exist are ignored.
     */
    @Override
    public void downloading(int max, int progress) {

        if (updatePregress != null && manager != null) {
            updatePregress.setMax(100);
            updatePregress.setProgress((int) (((double) progress / (double) max) * 100));
        }
    }

    @Override
    public void error(Exception e) {

    }

    @Override
    public void start() {

    }

    @Override
    public void cancel() {

    }

    /**
     * On return to this screen, for example after the installer, the progress bar is hidden again
     * if an update popup was ever created.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (customPopup != null) {
            if (updatePregress != null) {
                updatePregress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getexitLogin(ExitLoginBean bean) {

    }

    /**
     * Second step of the check: both versions lose their dots and are compared as integers. For
     * example, server "1.3.0" gives 130 and installed "1.2.9" gives 129, so the popup opens. An
     * equal or lower server value only shows a toast.
     */
    @Override
    public void getUpdateVersion(UpdateBean updateBean) {
        String verCode = updateBean.getData().getVersion();
        String Code=verCode.replace(".", "").trim();
        String versionName= Utils.getVersionName(context);
        String newVerCode=versionName.replace(".", "").trim();
        if (Integer.parseInt(Code) > Integer.parseInt(newVerCode)) {
            showUpdate(updateBean);
        } else {
            ToastUtils.show("当前已经是最新版本啦！");
        }
    }

    /**
     * Stores the forced version and flag first, then requests the latest version, so the popup
     * built later sees both values.
     */
    @Override
    public void getUpdateForcedInfoVersion(UpdateBean updateBean) {
        forceVersioncode = updateBean.getData().getVersion();
        forceStatus = updateBean.getData().getIsForced();
        LogUtils.d("进到强制更新");
        mPresenter.getUpdateVersion("nativeAndroid");
    }

    private void updateVersion(UpdateBean updateBean) {
        String apkUrl = updateBean.getData().getUrl();
        // An empty or null URL shows a toast and stops here, and no download thread is started.
        if (TextUtils.isEmpty(apkUrl)) {
            ToastUtils.show("地址错误，请重新上传");
            return;
        }

        UpdateConfiguration configuration = new UpdateConfiguration()
                .setDialogProgressBarColor(R.color.home_new_color)
                .setOnDownloadListener(this);
        // Getting the manager and starting the download run on a new thread, which is also where
        // the manager field is set.
        new Thread(new Runnable() {
            @Override
            public void run() {
                manager = DownloadManager.getInstance(VersionActivity.this);
                manager.setApkName(getString(R.string.app_name) + ".apk")
                        .setApkUrl(updateBean.getData().getUrl())
                        .setSmallIcon(R.drawable.chenglogo)
                        .setShowNewerToast(true)
                        .setConfiguration(configuration)
                        .download();
            }
        }).start();
    }
}
