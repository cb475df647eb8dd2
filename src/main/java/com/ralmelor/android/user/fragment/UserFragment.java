/*
 * Shows the user's profile, balances and order shortcuts, and sends taps on its entries to other
 * screens. initView creates and attaches the UserPresenter, wires the customer-service icon and
 * sets up the toolbar fade. Each onResume reads the stored access token, then either asks the
 * presenter for user info or resets the screen to its logged-out zeros. The presenter callbacks
 * fill the views and cache balances in fields that the click handlers later pass on as intent
 * extras, and a successful user-info reply also starts a browse-record request whose total fills
 * another counter. A failed reply or any error clears the login flag in memory and in SPUtils and
 * restores the logged-out view.
 */
package com.ralmelor.android.user.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.ralmelor.android.R;
import com.ralmelor.android.blindboxorder.BlindBoxOrderActvity;
import com.ralmelor.android.common.base.BaseMvpFragment;
import com.ralmelor.android.common.net.Constant;
import com.ralmelor.android.common.utils.BigDecimalUtil;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.pay.KeFuWebViewActivity;
import com.ralmelor.android.pay.PayInfoActivity;
import com.ralmelor.android.supplychain.order.SupplyOrderActivity;
import com.ralmelor.android.user.activicemanage.ActiviceManageActivity;
import com.ralmelor.android.user.addcard.BankActivity;
import com.ralmelor.android.user.address.AddressManagerActivity;
import com.ralmelor.android.user.bean.BrowseRecordBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.PutFileBean;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.beansrecord.BeansRecordActivity;
import com.ralmelor.android.user.bulletin.BulletinActivity;
import com.ralmelor.android.user.changeHmbc.ChangeHmbcActivity;
import com.ralmelor.android.user.coupon.CouponActivity;
import com.ralmelor.android.user.customerservice.CustomerServiceActivity;
import com.ralmelor.android.user.fragment.browserecord.BrowseRecordActivity;
import com.ralmelor.android.user.fragment.mvp.contract.UserContract;
import com.ralmelor.android.user.fragment.mvp.presenter.UserPresenter;
import com.ralmelor.android.user.fragment.personal.PersonalActivity;
import com.ralmelor.android.user.goldbean.GoldBeanActivity;
import com.ralmelor.android.user.login.LoginActivity;
import com.ralmelor.android.user.servicecenter.ServiceCenterActivity;
import com.ralmelor.android.user.setting.VersionActivity;
import com.ralmelor.android.user.sharecode.ShareCodeActivity;
import com.ralmelor.android.user.signlist.SignListActivity;
import com.ralmelor.android.user.startupfund.StartupFundActivity;
import com.ralmelor.android.user.supplyhouse.SupplyValueActivity;
import com.ralmelor.android.user.supplyhouse.YdValueActivity;
import com.ralmelor.android.user.updatedetail.UpdateDetailActivity;
import com.ralmelor.android.user.userpoint.UserPointActivity;

/**
 * Reads and writes the isLogin flag and uses context, neither of which is declared in this class,
 * so they come from BaseMvpFragment or its ancestors; nearly every click handler branches on that
 * flag.
 */
public class UserFragment extends BaseMvpFragment<UserPresenter> implements UserContract.View {

    @BindView(R.id.iv_nav_setting)
    ImageView ivNavSetting;
    @BindView(R.id.iv_nav_announcement)
    ImageView ivNavAnnouncement;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_user_kf)
    ImageView ivUserKf;
    /**
     * Headline red-bean total: the sum of beans and business beans with a text suffix, or the
     * caller's string when logged out.
     */
    @BindView(R.id.tv_uert_beanstotal)
    TextView tvUertBeanstotal;
    @BindView(R.id.tv_uert_jdtotal)
    TextView tvUertJdtotal;
    @BindView(R.id.tv_uert_hgtotal)
    TextView tvUertHgtotal;
    @BindView(R.id.tv_user_jdmxtotal)
    TextView tvUserJdmxtotal;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_user_tologin)
    TextView tvUserTologin;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_name_nick)
    TextView tvUserNameNick;
    @BindView(R.id.user_create_date)
    TextView userCreateDate;
    @BindView(R.id.tv_user_create_date_id)
    TextView tvUserCreateDateId;
    @BindView(R.id.cv_user)
    CardView cvUser;
    @BindView(R.id.iv_jdtotal)
    ImageView ivJdtotal;
    @BindView(R.id.tv_user_jdmx)
    TextView tvUserJdmx;
    @BindView(R.id.rl_user_wallet_jdmx)
    RelativeLayout rlUserWalletJdmx;
    @BindView(R.id.tv_user_wallet)
    TextView tvUserWallet;
    @BindView(R.id.rl_user_wallet)
    RelativeLayout rlUserWallet;
    @BindView(R.id.tv_user_jd)
    TextView tvUserJd;
    @BindView(R.id.rl_user_wallet_jd)
    RelativeLayout rlUserWalletJd;
    @BindView(R.id.tv_user_hg)
    TextView tvUserHg;
    /**
     * Integral counter, capped at "99999+" once the formatted value reaches six characters.
     */
    @BindView(R.id.tv_user_point)
    TextView tvUserPoint;
    @BindView(R.id.tv_user_integral)
    TextView tvUserIntegral;
    @BindView(R.id.rl_user_wallet_jf)
    RelativeLayout rlUserWalletJf;
    /**
     * Both shows the cloud-warehouse value label and acts as the button that opens its detail
     * screen.
     */
    @BindView(R.id.tv_supply_vlaue)
    TextView tvSupplyVlaue;
    @BindView(R.id.tv_user_card_vlaue)
    TextView tvUserCardVlaue;
    @BindView(R.id.tv_vlaue_startupfund)
    TextView tvVlaueStartupfund;
    @BindView(R.id.rl_address_manage)
    RelativeLayout rlAddressManage;
    @BindView(R.id.rt_order_center)
    RelativeLayout rtOrderCenter;
    @BindView(R.id.tv_order_center)
    TextView tvOrderCenter;
    @BindView(R.id.tv_all_order_center)
    TextView tvAllOrderCenter;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.ll_user_order_sh)
    LinearLayout llUserOrderSh;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.ll_user_order_dfk)
    LinearLayout llUserOrderDfk;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.ll_user_order_dfh)
    LinearLayout llUserOrderDfh;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.ll_user_order_dsh)
    LinearLayout llUserOrderDsh;
    @BindView(R.id.iv5)
    ImageView iv5;
    @BindView(R.id.ll_user_order_pj)
    LinearLayout llUserOrderPj;
    @BindView(R.id.iv6)
    ImageView iv6;
    @BindView(R.id.ll_user_box)
    LinearLayout llUserBox;
    @BindView(R.id.rl_bank_card)
    RelativeLayout rlBankCard;
    @BindView(R.id.rl_activice_manage)
    RelativeLayout rlActiviceManage;
    @BindView(R.id.ll_user_recode)
    LinearLayout llUserRecode;
    @BindView(R.id.ll_user_xinyongzhi)
    LinearLayout llUserXinyongzhi;
    @BindView(R.id.ll_user_youhui)
    LinearLayout llUserYouhui;
    @BindView(R.id.ll_user_login)
    LinearLayout llUserLogin;
    /**
     * Red-code coupon counter, capped the same way as the integral counter.
     */
    @BindView(R.id.tv_user_recode)
    TextView tvUserRecode;
    @BindView(R.id.tv_user_share)
    TextView tvUserShare;
    @BindView(R.id.tv_user_youhui)
    TextView tvUserYouhui;
    @BindView(R.id.rl_about_sy)
    RelativeLayout rlAboutSy;
    @BindView(R.id.ll_user_share)
    LinearLayout llUserShare;
    @BindView(R.id.ll_user_customerservice)
    LinearLayout llUserCustomerservice;
    @BindView(R.id.rl_user_service_center)
    RelativeLayout rlUserServiceCenter;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_user_integraltotal)
    TextView tvUserIntegraltotal;
    /**
     * Filled only by getBrowseRecordSuccess with the browse-record total, and reset to "0" when
     * logged out.
     */
    @BindView(R.id.tv_user_liu)
    TextView tvUserLiu;
    @BindView(R.id.tv_user_mystartupfund)
    TextView tvUserMystartupfund;
    @BindView(R.id.tv_user_mystartupfundtotal)
    TextView tvUserMystartupfundtotal;
    @BindView(R.id.rl_user_bean_vlaue)
    RelativeLayout rlUserBeanVlaue;
    @BindView(R.id.rl_user_beans)
    RelativeLayout rlUserBeans;
    @BindView(R.id.tv_user_beans)
    TextView tvUserBeans;
    /**
     * Toolbar name whose colour is switched between transparent and dark by the scroll listener.
     */
    @BindView(R.id.toolbar_username)
    TextView toolbarUsername;
    @BindView(R.id.ll_updatedetail)
    RelativeLayout llUpdatedetail;
    @BindView(R.id.ll_user_browserecords)
    LinearLayout llUserBrowserecords;
    @BindView(R.id.rl_user_startupfund)
    RelativeLayout rlUserStartupfund;
    @BindView(R.id.ll_mine_card)
    LinearLayout llMineCard;

    private int mOffset = 0;
    /**
     * Scroll offset clamped to the range 0..h, used to derive the toolbar background alpha.
     */
    private int mScrollY = 0;
    /**
     * Raw bean strings from the last successful user-info reply, forwarded unchanged to
     * BeansRecordActivity; they stay null until then, and setValueMoney does not clear them.
     */
    private String beansTotal;
    private String businessBeansTotal;
    /**
     * Cached as doubles for the value-detail screens; both are 0.0 until the first successful
     * load.
     */
    private double supplyValue;
    private double mystartupValue;
    /**
     * Refreshed at the start of every onResume and reused by the browse-record request that
     * getUserInfoSuccess chains.
     */
    String aaccessToken;
    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initView() {
        // The presenter is created here and not in a constructor, so the getUserInfo call in
        // onResume depends on initView having run first.
        mPresenter = new UserPresenter();//创建P
        mPresenter.attachView(this);//绑定V
        ivUserKf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-in users get the customer-service web view with a fixed URL constant and
                // a kefuStatu of 101; everyone else is sent to login.
                if (isLogin) {

                    Intent intent1 = new Intent(getActivity(), KeFuWebViewActivity.class);
                    intent1.putExtra("orderUrl", Constant.SYOPTIMIZATIONUSERCUSTOMURL);
                    intent1.putExtra("kefuStatu", 101);
                    startActivity(intent1);
                } else {
                    startLoginActivity();
                }
            }
        });
        // Toolbar fade setup needs the bound scrollView and toolbar, so it runs after binding,
        // inside initView.
        initScroolview();
    }

    /**
     * One handler serves every listed id; an id listed here but missing from the switch would
     * simply do nothing.
     */
    @OnClick({R.id.cv_user, R.id.tv_user_tologin, R.id.ll_user_xinyongzhi, R.id.ll_user_browserecords, R.id.ll_user_youhui, R.id.rl_user_beans, R.id.ll_user_recode, R.id.ll_updatedetail, R.id.ll_user_customerservice, R.id.tv_all_order_center, R.id.ll_user_order_dfk, R.id.ll_user_order_dfh, R.id.ll_user_order_dsh, R.id.ll_user_order_pj, R.id.rl_activice_manage, R.id.ll_user_order_sh, R.id.ll_user_share, R.id.tv_user_card_vlaue, R.id.tv_vlaue_startupfund, R.id.rl_address_manage, R.id.rl_user_service_center, R.id.rl_about_sy, R.id.iv_nav_setting, R.id.iv_nav_announcement, R.id.rl_user_bean_vlaue, R.id.rl_user_wallet, R.id.ll_user_box, R.id.ll_mine_card, R.id.rl_bank_card, R.id.tv_supply_vlaue, R.id.rl_user_yundou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This case has no break, so the settings icon falls through and behaves exactly like
            // tapping the profile card.
            case R.id.iv_nav_setting:
                //设置界面

            case R.id.cv_user:
            // The profile card and the login prompt share one branch: PersonalActivity when logged
            // in, otherwise the login screen.
            case R.id.tv_user_tologin:
                //去配置界面
                if (isLogin) {
                    getActivity().startActivity(new Intent(getActivity(), PersonalActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.iv_nav_announcement:
                //跳转到公告栏
                if (isLogin) {
                    startActivity(new Intent(getActivity(), BulletinActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            // The service center opens without a login check, unlike most entries here.
            case R.id.rl_user_service_center:
                //跳转到服务中心
                startActivity(new Intent(getActivity(), ServiceCenterActivity.class));
                break;
            case R.id.tv_user_card_vlaue:
                //信用值
                if (isLogin) {
                    startActivity(new Intent(getActivity(), SignListActivity.class));
                } else {
                    startLoginActivity();
                }
                break;

            // Every order shortcut opens PayInfoActivity and differs only in EXTRA_TABPOSITION: 1
            // here, 2 to ship, 3 to receive, 4 to review, and 0 for the full order list and
            // after-sale entry.
            case R.id.ll_user_order_dfk:
                //待付款
                if (isLogin) {
                    startActivity(new Intent(getActivity(), PayInfoActivity.class).putExtra("EXTRA_TABPOSITION", 1));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_mine_card:
                //供应链订单
                if (isLogin) {
                    startActivity(new Intent(getActivity(), SupplyOrderActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_order_dfh:
                //待发货
                if (isLogin) {
                    startActivity(new Intent(getActivity(), PayInfoActivity.class).putExtra("EXTRA_TABPOSITION", 2));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_order_dsh:
                //待收货
                if (isLogin) {
                    startActivity(new Intent(getActivity(), PayInfoActivity.class).putExtra("EXTRA_TABPOSITION", 3));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_order_pj:
                //评价
                if (isLogin) {
                    startActivity(new Intent(getActivity(), PayInfoActivity.class).putExtra("EXTRA_TABPOSITION", 4));
                } else {
                    startLoginActivity();
                }
                break;

            // Both the "all orders" text and the after-sale tile open tab 0.
            case R.id.tv_all_order_center:
            case R.id.ll_user_order_sh:
                //售后
                if (isLogin) {
                    startActivity(new Intent(getActivity(), PayInfoActivity.class).putExtra("EXTRA_TABPOSITION", 0));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_box:
                //盲盒订单
                if (isLogin) {
                    startActivity(new Intent(getActivity(), BlindBoxOrderActvity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_updatedetail:
                //资料修改
                if (isLogin) {
                    startActivity(new Intent(getActivity(), UpdateDetailActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.rl_address_manage:
                //地址管理
                if (isLogin) {
                    startActivity(new Intent(getActivity(), AddressManagerActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.rl_activice_manage:
                //活动管理
                if (isLogin) {
                    startActivity(new Intent(getActivity(), ActiviceManageActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.rl_bank_card:
                //绑定银行卡
                if (isLogin) {
                    startActivity(new Intent(getActivity(), BankActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_share:
                //分享码
                if (isLogin) {
                    // Sets the marker that getONoff reads later; there, any value other than
                    // "share" leads to GoldBeanActivity.
                    shareOrWaller = "waller";
                    startActivity(new Intent(getActivity(), ShareCodeActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_customerservice:
                //在线客服
                if (isLogin) {
                    startActivity(new Intent(getActivity(), CustomerServiceActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_youhui:
                //优惠券
                if (isLogin) {
                    startActivity(new Intent(getActivity(), CouponActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_xinyongzhi:
                //信用值
                if (isLogin) {
                    // Passes the integral string cached by the last successful getUserInfoSuccess,
                    // which is null if none has arrived yet, together with AMOUNTTYPE 2.
                    startActivity(new Intent(getActivity(), UserPointActivity.class).putExtra("AMOUNTTYPE", 2).putExtra("INTEGRAL", getintegerl));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.rl_user_wallet:
                //钱包
                if (isLogin) {
                    // With this marker, a later getONoff reply of "2" opens ShareCodeActivity
                    // rather than GoldBeanActivity.
                    shareOrWaller = "share";
                    // GOLDBEAN and STARTUPGOLDBEAN are the money and startup-income strings cached
                    // from user info.
                    startActivity(new Intent(getActivity(), GoldBeanActivity.class).putExtra("GOLDBEAN", getMoney).putExtra("STARTUPGOLDBEAN", getStartupFundIncome));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_recode:
                //跳转到兑换券
                if (isLogin) {
                    startActivity(new Intent(getActivity(), ChangeHmbcActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.tv_supply_vlaue:
                //云仓值
                if (isLogin) {
                    // Sends the double cached in supplyValue, which is 0.0 before the first
                    // successful load.
                    startActivity(new Intent(getActivity(), SupplyValueActivity.class).putExtra("SUPPLYVALUE", supplyValue));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.tv_vlaue_startupfund:
                //创业值
                if (isLogin) {
                    // Sends EXTRA_AMOUNTTYPE 2 and the cached startup-fund double.
                    startActivity(new Intent(getActivity(), StartupFundActivity.class).putExtra("EXTRA_AMOUNTTYPE", 2).putExtra("MYSTARTUPFUND", mystartupValue));
                } else {
                    startLoginActivity();
                }
                break;

            case R.id.rl_user_yundou:
                //云豆
                if (isLogin) {
                    // rl_user_yundou is handled by click binding only; no field in this class is
                    // bound to it.
                    startActivity(new Intent(getActivity(), YdValueActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.ll_user_browserecords:
                //浏览记录
                if (isLogin) {
                    startActivity(new Intent(getActivity(), BrowseRecordActivity.class));
                } else {
                    startLoginActivity();
                }
                break;
            // The about screen opens without a login check.
            case R.id.rl_about_sy:
                //关于

                startActivity(new Intent(getActivity(), VersionActivity.class));
                break;
            // This entry and rl_user_bean_vlaue open the same screen with the same two cached
            // totals.
            case R.id.rl_user_beans:
                //红豆明细
                if (isLogin) {
                    startActivity(new Intent(getActivity(), BeansRecordActivity.class).putExtra("EXTRA_BEANSTOTAL", beansTotal).putExtra("EXTRA_BUSINESSBEANSTOTAL", businessBeansTotal));
                } else {
                    startLoginActivity();
                }
                break;
            case R.id.rl_user_bean_vlaue:
                //红豆明细
                if (isLogin) {
                    startActivity(new Intent(getActivity(), BeansRecordActivity.class).putExtra("EXTRA_BEANSTOTAL", beansTotal).putExtra("EXTRA_BUSINESSBEANSTOTAL", businessBeansTotal));
                } else {
                    startLoginActivity();
                }
                break;
        }
    }

    private void startLoginActivity() {
        // Always passes EXTRA_TABPOSITION 9 and starts the screen through the host activity.
        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("EXTRA_TABPOSITION", 9));
    }

    private void initScroolview() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Kept inside the anonymous listener, so it persists between scroll events and holds
            // the previous clamped position.
            int lastScrollY = 0;
            // Fade distance in pixels: 50dp, for example 150 px on a screen with density 3.
            int h = DensityUtil.dip2px(context, 50);
            // Masks off the alpha byte and keeps only white's RGB, ready to be OR-ed with a
            // computed alpha.
            int color = ContextCompat.getColor(getContext(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // fade the toolbar background in over the first h pixels of scrolling
                if (lastScrollY < h || scrollY < h) {
                    // Repaints only while the previous or current position is inside the fade
                    // band, so one fast jump past h still paints full opacity, and scrolling
                    // deeper afterwards causes no further repaints.
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    // Integer alpha shifted into the top byte: with h=150 and scrollY=75,
                    // 255*75/150 = 127, giving 0x7FFFFFFF, a half-transparent white.
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                }
                // The toolbar name is hidden only at exactly the top and shown at any other
                // offset.
                if (scrollY == 0) {
                    toolbarUsername.setTextColor(getResources().getColor(R.color.transparent));
                } else {
                    toolbarUsername.setTextColor(getResources().getColor(R.color.color_333333));
                }
                // Stores the clamped value, so after scrolling past h this equals h and the band
                // check above fails.
                lastScrollY = scrollY;
            }
        });
        // Starts fully transparent, because 0 has a zero alpha byte, matching scroll position
        // zero.
        toolbar.setBackgroundColor(0);
    }

    @Override
    public void onResume() {
        super.onResume();
       // Reads the token on every resume so that a login made on another screen is picked up when
       // the user returns.
       aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        // Status-bar styling is applied again on each resume, in full-screen mode with dark
        // status-bar icons.
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .autoDarkModeEnable(true)
                .fullScreen(true)
                .statusBarDarkFont(true)
                .init();
        // The user-info reply arrives asynchronously in getUserInfoSuccess or onError.
        if (isLogin) {
            //获取个人信息
            mPresenter.getUserInfo(aaccessToken);
        } else {
            LogUtils.e("未登录");
            // Logged-out users see zero totals without any network call.
            setValueMoney("0红豆", "0金豆", "0积分", tvUserRecode, tvUserYouhui);
            tvUserYouhui.setText("0");
        }
    }




    /**
     * Puts the screen into its logged-out state: logo avatar, login prompt shown, user block and
     * value chips hidden, and every counter set to zero. The three strings set the headline
     * totals; redCode and redyouhui receive "0".
     */
    private void setValueMoney(String redbeans, String redmoney, String redpoint, TextView redCode, TextView redyouhui) {
        // Replaces any previously loaded avatar with the bundled logo.
        Glide.with(context)
                .load(R.drawable.logo)
                .into(ivUser);
        tvUserTologin.setVisibility(View.VISIBLE);
        llUserLogin.setVisibility(View.GONE);
        tvUserCardVlaue.setVisibility(View.GONE);
        tvVlaueStartupfund.setVisibility(View.GONE);
        tvUserCreateDateId.setText("");
        userCreateDate.setText("");
        tvUserPoint.setText("0");
        tvUserLiu.setText("0");
        redyouhui.setText("");
        redCode.setText("");
        tvUertBeanstotal.setText(redbeans);
        tvUertJdtotal.setText(redmoney);
        tvUserIntegraltotal.setText(redpoint);
        tvUserJdmxtotal.setText("0");
        tvUserMystartupfundtotal.setText("0");
        redCode.setText("" + 0);
        redyouhui.setText("" + 0);
        tvUserCardVlaue.setText("" + 0);
        tvVlaueStartupfund.setText("" + 0);
        tvSupplyVlaue.setText("" + 0);
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean itembean) {
        LogUtils.e("isSuccess:" + itembean.isSuccess());
        // A reply whose isSuccess flag is false is treated like a lost session, in the else branch
        // below.
        if (itembean.isSuccess()) {
            //获取浏览记录
            mPresenter.getBrowseRecord(aaccessToken, 1, 1);
            // Cached for the click handlers; these are the only places the fields receive new
            // values.
            beansTotal = itembean.getData().getBeans();
            businessBeansTotal = itembean.getData().getBusinessBeans();
            supplyValue = itembean.getData().getCloudWarehouseFund();
            mystartupValue = itembean.getData().getMyStartupFund();
            // Floors the value before the check, so 9999.99 shows as formatted by doubleTrans2
            // while 10000.0 shows "9999+".
            if (Math.floor(itembean.getData().getCloudWarehouseFund()) >= 10000) {
                tvSupplyVlaue.setText("云仓值 9999+");
            } else {
                tvSupplyVlaue.setText("云仓值 " + Utils.doubleTrans2(itembean.getData().getCloudWarehouseFund()));
            }

            // Credit is shown raw, with no cap.
            tvUserCardVlaue.setText("信用值 " + itembean.getData().getCredit());
            if (Math.floor(itembean.getData().getMyStartupFund()) >= 10000) {
                tvVlaueStartupfund.setText("创业值 9999+");
            } else {
                tvVlaueStartupfund.setText("创业值 " + Utils.doubleTrans2(itembean.getData().getMyStartupFund()));
            }
            // The value chips and user block become visible only after a successful load.
            tvUserCardVlaue.setVisibility(View.VISIBLE);
            tvVlaueStartupfund.setVisibility(View.VISIBLE);
            tvUserTologin.setVisibility(View.GONE);
            llUserLogin.setVisibility(View.VISIBLE);

            //钱
            getMoney = itembean.getData().getMoney();
            //启动金
            getStartupFundIncome = itembean.getData().getStartupFundIncome();
            //積分
            getintegerl = itembean.getData().getIntegral();
            //红码优惠券
            redCodeCoupon = itembean.getData().getRedCodeCoupon();
            // Loads the avatar from whatever getAvatar returns.
            Glide.with(context)
                    .load(itembean.getData().getAvatar())
                    .into(ivUser);
            tvUserName.setText(itembean.getData().getNickName());
            // Maps levels 0 to 9 to fixed titles; any other level leaves the previous text in
            // place.
            switch (itembean.getData().getLevel()) {
                case 0:
                    tvUserNameNick.setText("消费天使");
                    break;
                case 1:
                    tvUserNameNick.setText("申请代理审核中");
                    break;
                case 2:
                    tvUserNameNick.setText("企业卡金卡");
                    break;
                case 3:
                    tvUserNameNick.setText("店主卡");
                    break;
                case 4:
                    tvUserNameNick.setText("T3经理");
                    break;
                case 5:
                    tvUserNameNick.setText("T2总监");
                    break;
                case 6:
                    tvUserNameNick.setText("T1总裁");
                    break;
                case 7:
                    tvUserNameNick.setText("T0董事");
                    break;
                case 8:
                    tvUserNameNick.setText("TT");
                    break;
                case 9:
                    tvUserNameNick.setText("T");
                    break;
            }
            userCreateDate.setText("注册日期:" + itembean.getData().getCreateTime());
            tvUserCreateDateId.setText("ID:" + itembean.getData().getAccount());
            // These strings are used only for length checks; the displayed text comes from
            // formatZeroNumber. For example, a six-character result such as "123456" shows
            // "99999+".
            String redPoint = Utils.formatZeroNumberPoint(getintegerl);
            String redpointCode = Utils.formatZeroNumberPoint(redCodeCoupon);
            LogUtils.d("传回来的数值" + redpointCode);
            if (redPoint.length() >= 6) {
                tvUserPoint.setText("99999+");
            } else {
                tvUserPoint.setText(Utils.formatZeroNumber(getintegerl));
            }
            if (redpointCode.length() >= 6) {
                tvUserRecode.setText("99999+");
            } else {
                tvUserRecode.setText("" + Utils.formatZeroNumber(redCodeCoupon));
            }

            //   优惠券
            tvUserYouhui.setText("" + Utils.formatZeroNumber(itembean.getData().getTotalCoupon()));
            // Adds the two bean strings with BigDecimalUtil, then formats the sum for the headline
            // total.
            String addStr = BigDecimalUtil.add(itembean.getData().getBeans(), itembean.getData().getBusinessBeans());
            tvUertBeanstotal.setText(Utils.formatEnum(Utils.formatZeroNumber(addStr)) + "红豆");

            tvUserIntegraltotal.setText(Utils.formatEnum(Utils.formatZeroNumber(itembean.getData().getIntegral())) + "积分");
            tvUertJdtotal.setText(Utils.formatEnum(Utils.formatZeroNumber(itembean.getData().getMoney())) + "金豆");
            // A literal "0" income skips formatting and shows "0" directly.
            if (itembean.getData().getStartupFundIncome().equals("0")) {
                tvUserJdmxtotal.setText("0");
            } else {
                tvUserJdmxtotal.setText("" + Utils.formatZeroNumber(itembean.getData().getStartupFundIncome()));
            }
        } else {
            // On failure the login flag is cleared in memory and in SPUtils, so later resumes stay
            // logged out until the user logs in again.
            isLogin = false;
            //修改本地用户登录状态
            SPUtils.setBoolean("ISLOGIN", false);
            setValueMoney("0红豆", "0金豆", "0积分", tvUserRecode, tvUserYouhui);
        }
    }

    @Override
    public void getBrowseRecordSuccess(BrowseRecordBean itembean) {
        // Shows the record total from the single-item first-page request made in
        // getUserInfoSuccess.
        tvUserLiu.setText("" + itembean.getData().getTotal());
    }

    /**
     * Set only by the share and wallet clicks; it stays null until one of them is tapped.
     */
    String shareOrWaller;

    @Override
    public void getONoff(RedBaoBean bean) {
        // Only the data value "2" navigates, choosing the screen by shareOrWaller; "1" and any
        // other value do nothing.
        if (bean.getData().equals("1")) {

        } else if (bean.getData().equals("2")) {
            if (shareOrWaller.equals("share")) {
                startActivity(new Intent(getActivity(), ShareCodeActivity.class));
            } else {
                startActivity(new Intent(getActivity(), GoldBeanActivity.class));
            }
        }
    }

    /**
     * Strings cached from the last successful user info and passed as extras by the wallet and
     * credit handlers.
     */
    public String getMoney, getStartupFundIncome, getintegerl, redCodeCoupon;

    @Override
    public void onError(String err) {
        // Any presenter error logs the user out locally and resets the view, the same as an
        // unsuccessful user-info reply.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        setValueMoney("0红豆", "0金豆", "0积分", tvUserRecode, tvUserYouhui);
    }

    /**
     * Required by UserContract.View; this screen takes no action on this callback.
     */
    @Override
    public void getPutFileSuccess(PutFileBean bean) {

    }

    @Override
    public void getexitLogin(ExitLoginBean bean) {

    }

    @Override
    public void getUserUpdateSuccess(UserInfoBean itembean) {

    }
}
