/*
 * Hosts the app's main screen, a four-page pager driven by a bottom tab strip, and runs the
 * startup update check and optional location lookup. onCreate binds the views and calls initView1.
 * initView1 starts the X5 web core, builds the tabs and asks the presenter for forced-update info.
 * That callback stores the forced version and status and then requests the regular update info,
 * whose callback may open UpdatePopup. The popup reads the stored forced values, starts the APK
 * download, and shares its progress bar with downloading() and onResume. Login-gated tabs,
 * EventBus tab switches, a location listener that saves to SPUtils and double-press exit complete
 * the activity.
 */
package com.ralmelor.android;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.dialog.NumberProgressBar;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.ralmelor.android.cart.CartFragment;
import com.ralmelor.android.cart.bean.TabEvent;
import com.ralmelor.android.common.base.BaseFullScreenActivity;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.bean.LoginBean;
import com.ralmelor.android.common.utils.GlideUtils;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.PxUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.common.widget.NotScrollViewPager;
import com.ralmelor.android.fudou.FudouFragment;
import com.ralmelor.android.index.IndexFragment;
import com.ralmelor.android.index.home.bean.IndexAdBean;
import com.ralmelor.android.user.bean.UpdateBean;
import com.ralmelor.android.user.fragment.UserFragment;
import com.ralmelor.android.user.login.LoginActivity;
import com.ralmelor.android.user.login.mvp.contract.LoginContract;
import com.ralmelor.android.user.login.mvp.presenter.LoginPresenter;
import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseFullScreenActivity<LoginPresenter> implements LoginContract.View, CustomAdapt, OnDownloadListener {
    ComnonPagerAdapter mComnonPagerAdapter;
    NotScrollViewPager mainViewPager;
    CommonTabLayout mainTablayout;


    /**
     * Tab labels, indexed in step with mTabIcon, mTabIconSelected and the fragment list in
     * initFragment, so tab i shows pager page i.
     */
    private String[] mTitles = {"首页", "福兜", "购物车", "我的"};
    /**
     * Last tab the user was allowed onto; when a login-gated tab is refused, the pager and tab
     * strip are put back to this index.
     */
    private int tabPosition = 0;
    private int[] mTabIcon = {R.drawable.index, R.drawable.tab_bar_fudou, R.drawable.red_envelopes, R.drawable.my};
    private int[] mTabIconSelected = {R.drawable.index_h, R.drawable.tab_bar_fudou_h, R.drawable.red_envelopes_h, R.drawable.my_h};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * can never fall inside the two-second window.
     */
    private long firstPressedTime;
    LinearLayout llQuanxian;
    /**
     * Forced-update version and flag, filled by getUpdateForcedInfoVersion and read later by
     * UpdatePopup.onCreate; that order holds because the forced-info callback is what requests the
     * regular update info.
     */
    private String forceVersioncode;
    private int forceStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainViewPager = findViewById(R.id.main_view_pager);
        mainTablayout = findViewById(R.id.main_tablayout);
        llQuanxian = findViewById(R.id.ll_quanxian);
        initView1();
    }

    //地图相关
    //声明AMapLocationClient类对象
    AMapLocationClient mLocationClient = null;
    //定位参数
    public AMapLocationClientOption mLocationOption = null;
    public String GaodeTitle;

    /**
     * Both outcomes clear the ISLOCATION flag and hide the permission banner, but only a grant
     * goes on to request a position fix.
     */
    private void requestPermission1() {
        XXPermissions.with(MainActivity.this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        SPUtils.setBoolean("ISLOCATION", false);
                        llQuanxian.setVisibility(View.GONE);
                        getCurrentLocationLatLng();

                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        SPUtils.setBoolean("ISLOCATION", false);
                        llQuanxian.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 获取当前位置
     */
    private void getCurrentLocationLatLng() {
        // Builds the AMap client with the application context, sets high accuracy and one-shot
        // mode, then starts it; results arrive in mLocationListener.
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

//设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
//初始化定位参数
        mLocationOption = new AMapLocationClientOption();
//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//只定位一次
        mLocationOption.setOnceLocation(true);
        // With once-location set to true the client stops after the first fix, so this interval
        // matters only if one-shot mode is turned off.
        mLocationOption.setInterval(3500);
//给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
//启动定位
        mLocationClient.startLocation();
    }

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // An error code of 0 is AMap's success case; any other code is logged with its
                // error info and nothing is saved.
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    amapLocation.getLocationType();
                    double currentLat = amapLocation.getLatitude();
                    double currentLon = amapLocation.getLongitude();
                    // The title joins city and POI name with a dot. The coordinates are stored as
                    // decimal strings, so latitude 31.23 is saved as "31.23" under CURRENTLAT.
                    GaodeTitle = amapLocation.getCity() + "." + amapLocation.getPoiName();
                    SPUtils.setString("POSITIONTILTE", GaodeTitle);
                    SPUtils.setString("CURRENTLAT", Double.toString(currentLat));
                    SPUtils.setString("CURRENTLON", Double.toString(currentLon));
                    new LatLonPoint(currentLat, currentLon);

                    LogUtils.i("currentLat : " + currentLat + " currentLon : " + currentLon + "gaode:"+ GaodeTitle);
                    amapLocation.getAccuracy();
                } else {
                    //定位失败
                    LogUtils.e("location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    boolean isUpdate = true;

    protected void initView1() {
        mPresenter = new LoginPresenter();
        mPresenter.attachView(this);
        //x5内核初始化接口
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {


            @Override
            public void onViewInitFinished(boolean arg0) {

            }

            @Override
            public void onCoreInitFinished() {
            }
        });

        // Two TBS options enabling the speedy class loader and the dex loader service, applied
        // after the X5 init call above.
        HashMap<String, Object> map = new HashMap();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        initFragment();


        // Starts the update chain; its callback, getUpdateForcedInfoVersion, requests the regular
        // version info in turn.
        mPresenter.getUpdateForcedInfoVersion("nativeAndroid");


        // Resets the search status flag to 0 at startup; onResume resets it again on every return
        // to this screen.
        SPUtils.setInt("searchstatus", 0);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // When an update popup has been built, each resume hides its download progress bar, which
        // the update button had made visible.
        SPUtils.setInt("searchstatus", 0);
        if (customPopup != null && updatePregress != null) {
            updatePregress.setVisibility(View.GONE);
        }
    }

    @Override
    public void getIndexAd(IndexAdBean indexAdBean) {

        // The ad popup is built only when the response carries data, because CustomPopup.onCreate
        // reads its fields straight from bean.getData().
        if (indexAdBean.getData() != null) {

            CustomPopup customPopup = new CustomPopup(this);
            customPopup.setBean(indexAdBean);
            new XPopup.Builder(this)
                    .asCustom(customPopup)
                    .show();
        }


    }

    @Override
    public void onSuccess(LoginBean loginBean) {

    }

    @Override
    public void onRefreshLogin(LoginBean loginBean) {

    }

    @Override
    public void getUpdateVersion(UpdateBean updateBean) {

        // Both versions are compared as integers after dropping the dots, so "1.2.3" becomes 123.
        // A version holding anything besides digits, dots or edge whitespace makes parseInt throw
        // NumberFormatException.
        String serverVersion = updateBean.getData().getVersion().replace(".", "").trim();
        String localVersion = Utils.getVersionName(MainActivity.this.context).replace(".", "").trim();

        // The popup opens only when the server number is strictly greater; equal versions show
        // nothing.
        if (Integer.parseInt(serverVersion) > Integer.parseInt(localVersion)) {
            //有新版本，弹出更新框
            showUpdate(updateBean);
        }

    }

    @Override
    public void getUpdateForcedInfoVersion(UpdateBean updateBean) {

        //强制更新
        forceVersioncode = updateBean.getData().getVersion();
        // An isForced value of 1 is the value UpdatePopup treats as forced.
        forceStatus = updateBean.getData().getIsForced();
        LogUtils.d("进到强制更新");
        mPresenter.getUpdateVersion("nativeAndroid");


    }

    private Callback mCallback;

    /**
     * Stores the single listener for setLocationTitle; a later call replaces the earlier one.
     */
    public void setmCallback(Callback mCallback) {
        this.mCallback = mCallback;
    }

    public interface Callback {
        void setLocationTitle();
    }

    /**
     * Delivered on the main thread, so it can move the tab strip and the pager directly. Both are
     * switched together and without animation, so they stay on the same index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(TabEvent event) {
        LogUtils.d("eventbus" + event.getTab());
        mainTablayout.setCurrentTab(event.getTab());
        mainViewPager.setCurrentItem(event.getTab(), false);

    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * 两秒内再按一次返回键退出
     */
    @Override
    public void onBackPressed() {
        // Exit needs a second press within 2000 ms of the recorded one. For example, a press at
        // 10,000 ms records the time, a press at 11,500 ms exits, and a press at 12,500 ms only
        // shows the toast again and records the new time.
        if (System.currentTimeMillis() - firstPressedTime < 2000) {
            super.onBackPressed();
        } else {
            ToastUtils.show("再按一次退出");
            firstPressedTime = System.currentTimeMillis();
        }

    }

    DownloadManager manager;

    /**
     * Center popup for the index ad. setBean must be called before it is shown, since onCreate
     * dereferences bean.
     */
    class CustomPopup extends CenterPopupView {
        public CustomPopup(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.index_layout_ad;
        }

        protected IndexAdBean bean;

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }


        @Override
        protected void onCreate() {
            super.onCreate();
            ImageView ivIndexAd = findViewById(R.id.iv_index_ad);
            TextView tvIndexSyname = findViewById(R.id.tv_index_syname);
            ImageView ivIndexPictrue = findViewById(R.id.iv_index_pictrue);
            TextView tvIndexPrice = findViewById(R.id.tv_index_price);
            TextView tvIndexName = findViewById(R.id.tv_index_name);
            Button btnIndexDetail = findViewById(R.id.btn_index_detail);
            TextView tvIndexNo = findViewById(R.id.tv_index_no);
            // The logo is drawn with rounded corners whose radius is 45 dp converted to pixels.
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new RoundedCorners(PxUtils.dp2px(45)));
            Glide.with(this)
                    .load(R.drawable.logo)
                    .apply(requestOptions)
                    .into(ivIndexAd);
            GlideUtils.setImageView(MainActivity.this.context, bean.getData().getGoodsImg(), ivIndexPictrue, 8);
            tvIndexSyname.setText(bean.getData().getGoodsSn());
            // The price is shown with a yen sign in front of the text returned by
            // Utils.formatZeroNumber.
            tvIndexPrice.setText("¥" + Utils.formatZeroNumber(bean.getData().getGoodsPrice()));

            tvIndexName.setText(bean.getData().getGoodsName());
            // The "no" text dismisses the popup.
            tvIndexNo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            btnIndexDetail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }


        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }

        public IndexAdBean getBean() {
            return bean;
        }

        public void setBean(IndexAdBean bean) {
            this.bean = bean;
        }
    }


    @Override
    public void cancel() {

    }

    @Override
    public void done(File file) {

    }

    @Override
    public void error(Exception e) {

    }

    @Override
    public void start() {

    }

    @Override
    public void downloading(int max, int progress) {
        // Progress is reported only once the popup's bar exists and the download manager has been
        // assigned.
        if (updatePregress != null && manager != null) {
            updatePregress.setMax(100);
            // The bar is fixed at 100, and progress is scaled as a fraction of max. For example,
            // 512 of 2048 gives 0.25 × 100 = 25.
            updatePregress.setProgress((int) ((double) progress / max * 100));
        }
    }

    /**
     * Update dialog. setUpdateBean must be called before it is shown, because onCreate reads the
     * version from the bean.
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
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }


        @Override
        protected void onCreate() {
            super.onCreate();
            TextView btnUpdate = findViewById(R.id.btn_update);
            ImageView ivUpdateDismiss = findViewById(R.id.iv_update_dismiss);
            TextView tvVersionCode = findViewById(R.id.tv_version_code);
            tvVersionCode.setText("发现V" + updateBean.getData().getVersion() + "新版本啦,快点去升级吧！");
            // Stored in the activity field, not a local, so downloading() and onResume can reach
            // the same bar.
            updatePregress = findViewById(R.id.update_progress);
            updatePregress.setProgressTextSize(Global.dp2px(14));
            updatePregress.setReachedBarHeight(16);
            String localVer = Utils.getVersionName(MainActivity.this.context).replace(".", "");
            // The local and forced versions are compared with dots removed. For example, local
            // "1.0.5" gives 105 and forced "1.1.0" gives 110, so with forceStatus 1 the close icon
            // is hidden. Together with showUpdate's settings, the dialog then cannot be dismissed
            // at all.
            String server = forceVersioncode.replace(".", "");
            // 强制更新且本地版本较低时不允许关闭
            if (forceStatus == 1 && Integer.parseInt(localVer) < Integer.parseInt(server)) {
                ivUpdateDismiss.setVisibility(GONE);
            }
            btnUpdate.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Shows the progress bar before the download starts, so the first
                    // downloading() callback has a visible bar to fill.
                    updatePregress.setVisibility(View.VISIBLE);
                    updateVersion(getUpdateBean());


                }
            });
            ivUpdateDismiss.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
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

    private UpdatePopup customPopup;
    private NumberProgressBar updatePregress;

    /**
     * Keeps the popup in customPopup for onResume. Touches outside the popup and the back key are
     * both disabled, so only the popup's own close icon can dismiss it.
     */
    private void showUpdate(UpdateBean updateBean) {
        customPopup = new UpdatePopup(this);

        customPopup.setUpdateBean(updateBean);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(customPopup)
                .show();
    }

    private void updateVersion(UpdateBean updateBean) {
        // An empty or null download URL stops here with a toast, and no download or thread is
        // started.
        if (TextUtils.isEmpty(updateBean.getData().getUrl())) {
            ToastUtils.show("地址错误，请重新上传");
            return;
        }
        UpdateConfiguration configuration = new UpdateConfiguration();
        configuration.setDialogProgressBarColor(R.color.home_new_color);
        // Registering this activity as the listener is what routes download progress to
        // downloading().
        configuration.setOnDownloadListener(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a new thread, which assigns the shared manager field. Until that
                // happens, downloading() skips its updates. The APK file is named after the
                // app_name string plus ".apk".
                manager = DownloadManager.getInstance(MainActivity.this);
                manager.setApkName(getString(R.string.app_name) + ".apk")
                        .setApkUrl(updateBean.getData().getUrl())
                        .setSmallIcon(R.drawable.chenglogo)
                        .setShowNewerToast(true)
                        .setConfiguration(configuration)
                        .download();
            }
        }).start();

    }

    private void initIndexAd() {

    }

    private void initFragment() {
        // The four fragments are added in the same order as mTitles, so pager position and tab
        // index stay the same number.
        List<Fragment> fragmentList = new ArrayList<>();


        fragmentList.add(IndexFragment.newInstance(this));
        fragmentList.add(FudouFragment.newInstance());
        fragmentList.add(CartFragment.newInstance(false));
        fragmentList.add(UserFragment.newInstance());

        for (int i = 0; i < mTitles.length; i++) {
            // Each entry gets its title, then its selected icon, then its unselected icon. The
            // loop runs over mTitles.length, so all three arrays must have at least that many
            // entries.
            mTabEntities.add(new TabEntity(mTitles[i], mTabIconSelected[i], mTabIcon[i]));
        }

        mainTablayout.setTabData(mTabEntities);
        mComnonPagerAdapter = new ComnonPagerAdapter(getSupportFragmentManager(), fragmentList);
        mainViewPager.setAdapter(mComnonPagerAdapter);
        // The limit equals the fragment count, so all four pages stay alive once created.
        mainViewPager.setOffscreenPageLimit(fragmentList.size());
        mainTablayout.setCurrentTab(0);
        mainViewPager.setCurrentItem(0, false);
        mainTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                LogUtils.e("mainTablayout- position:" + position);
                switch (position) {
                    case 0:
                        tabPosition = position;
                        mainViewPager.setCurrentItem(position, false);
                        mainTablayout.setCurrentTab(position);
                        break;
                    case 1:
                        // Tabs 1 and 2 read the ISLOGIN flag each time they are chosen. If not
                        // logged in, the pager and strip return to tabPosition, and LoginActivity
                        // opens with the requested tab in EXTRA_TABPOSITION.
                        isLogin = SPUtils.getBoolean("ISLOGIN", false);
                        if (isLogin) {
                            tabPosition = position;
                            mainViewPager.setCurrentItem(position, false);
                            mainTablayout.setCurrentTab(position);
                        } else {
                            mainViewPager.setCurrentItem(tabPosition, false);
                            mainTablayout.setCurrentTab(tabPosition);
                            startActivity(new Intent(MainActivity.this, LoginActivity.class).putExtra("EXTRA_TABPOSITION", position));

                        }

                        break;

                    case 2:
                        isLogin = SPUtils.getBoolean("ISLOGIN", false);
                        if (isLogin) {
                            tabPosition = position;
                            mainViewPager.setCurrentItem(position, false);
                            mainTablayout.setCurrentTab(position);
                        } else {
                            mainViewPager.setCurrentItem(tabPosition, false);
                            mainTablayout.setCurrentTab(tabPosition);
                            startActivity(new Intent(MainActivity.this, LoginActivity.class).putExtra("EXTRA_TABPOSITION", position));

                        }

                        break;

                    case 3:
                        // Tabs 0 and 3 are always allowed and become the new tabPosition.
                        tabPosition = position;
                        mainViewPager.setCurrentItem(position, false);
                        mainTablayout.setCurrentTab(position);

                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }


    /**
     * Paired with isBaseOnWidth returning false, AutoSize scales layouts against a design height
     * of 812 dp, not against the screen width.
     */
    @Override
    public float getSizeInDp() {
        return 812;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }


}
