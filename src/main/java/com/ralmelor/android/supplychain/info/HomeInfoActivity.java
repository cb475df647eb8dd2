/*
 * Shows the detail page for one product and runs its buy and add-to-cart flow. onCreate binds the
 * views, creates the presenter and wires the scroll-driven toolbar. Presenter callbacks then fill
 * the page: getDetailInfo fills price, banner, labels, comments, gifts and HTML, getDynamicInfo
 * reveals the page, getDetailData fills recommendations and getCartNumber sets the badge. The buy
 * and cart buttons open BottomPopup, where spec taps are matched against the SKU list to set
 * allSkuId and allSkuNumber. The quantity steppers clamp against those values, and the result goes
 * to the cart request or the order screen. For limited-time goods a Handler message re-posts
 * itself every second to drive the countdown, and everything reads the shared data field that
 * getDetailInfo sets.
 */
package com.ralmelor.android.supplychain.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.azhon.appupdate.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.ralmelor.android.MainActivity;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseFullScreenActivity;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.net.Constant;
import com.ralmelor.android.common.utils.GlideUtils;
import com.ralmelor.android.common.utils.KeyboardUtils;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.PxUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.StatusBarUtil;
import com.ralmelor.android.common.utils.TimeUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.index.home.bean.AddCartShopBean;
import com.ralmelor.android.index.home.bean.CartNumberBean;
import com.ralmelor.android.index.home.bean.CommentBean;
import com.ralmelor.android.index.home.bean.DetailInfoBean;
import com.ralmelor.android.index.home.bean.DynamicInfoBean;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.index.homedetail.CommentActivity;
import com.ralmelor.android.index.homedetail.ReddouShopActivity;
import com.ralmelor.android.index.homedetail.adapter.DetailCommentAdapter;
import com.ralmelor.android.index.homedetail.adapter.DetailGiftsAdapter;
import com.ralmelor.android.index.homedetail.adapter.DetailRecommendAdapter;
import com.ralmelor.android.index.homedetail.adapter.DetailShopFlowAdapter;
import com.ralmelor.android.index.homedetail.adapter.DetailShopFlowAdapter2;
import com.ralmelor.android.index.homedetail.adapter.DialogGiftsAdapter;
import com.ralmelor.android.index.homedetail.mvp.contract.HomeDetailContract;
import com.ralmelor.android.index.homedetail.mvp.presenter.HomeDetailPresenter;
import com.ralmelor.android.index.homedetail.touch.BigImgActivity;
import com.ralmelor.android.index.storehomepage.StoreHomeActivity;
import com.ralmelor.android.order.bean.SupplyWarehouseBean;
import com.ralmelor.android.pay.KeFuWebViewActivity;
import com.ralmelor.android.supplychain.payment.PaymentOrderActivity;
import com.ralmelor.android.supplychain.web.SupplywebActivity;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.login.LoginActivity;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * isLogin, context, mPresenter, showXPopupView, SharePopupView and startInfoActivity are not
 * declared here, so they are inherited from BaseFullScreenActivity; isLogin gates every cart,
 * service and purchase action below.
 */
public class HomeInfoActivity extends BaseFullScreenActivity<HomeDetailPresenter> implements HomeDetailContract.View {
    @BindView(R.id.tv_all_order_center)
    TextView tvAllOrderCenter;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_supply_title)
    TextView tvSupplyTitle;
    @BindView(R.id.ll_detail_icon_cart)
    LinearLayout llDetailIconCart;
    @BindView(R.id.tv_shop_number)
    TextView tvShopNumber;
    @BindView(R.id.ll_detail_kefu)
    LinearLayout llDetailKefu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.banner_detail)
    Banner bannerDetail;
    @BindView(R.id.tv_detail_shopname)
    TextView tvDetailShopname;
    @BindView(R.id.tv_detaal_shopname)
    TextView tvDetaalShopname;
    @BindView(R.id.tv_detail_statrup_shop)
    TextView tvDetailStatrupShop;
    @BindView(R.id.tv_detail_sale_name)
    TextView tvDetailSaleName;
    @BindView(R.id.tv_detail_sale_address)
    TextView tvDetailSaleAddress;
    @BindView(R.id.tv_detail_reddou_number)
    TextView tvDetailReddouNumber;
    @BindView(R.id.tv_detail_hmbc)
    TextView tvDetailHmbc;
    @BindView(R.id.tv_detail_reddou_shop)
    TextView tvDetailReddouShop;
    @BindView(R.id.tv_detail_starup)
    TextView tvDetailStarup;
    @BindView(R.id.tv_detail_ziti)
    TextView tvDetailZiti;
    @BindView(R.id.tv_detail_presale)
    TextView tvDetailPresale;
    @BindView(R.id.ll_miaosha)
    LinearLayout llMiaosha;
    @BindView(R.id.tv_limit_money)
    TextView tvLimitMoney;
    @BindView(R.id.tv_limit_unit)
    TextView tvLimitUnit;
    @BindView(R.id.tv_limit_nomoney)
    TextView tvLimitNomoney;
    @BindView(R.id.tv_limit_name)
    TextView tvLimitName;
    @BindView(R.id.tv_limit_endtime)
    TextView tvLimitEndtime;
    @BindView(R.id.tv_countdown_day)
    TextView tvCountdownDay;
    @BindView(R.id.tv_countdown_hour)
    TextView tvCountdownHour;
    @BindView(R.id.tv_countdown_mins)
    TextView tvCountdownMins;
    @BindView(R.id.tv_countdown_ss)
    TextView tvCountdownSs;
    @BindView(R.id.ll_countdown)
    LinearLayout llCountdown;
    @BindView(R.id.rl_limit_countdown)
    RelativeLayout rlLimitCountdown;
    @BindView(R.id.tv_detail_nomoney)
    TextView tvDetailNomoney;
    @BindView(R.id.tv_yuncang_vlaue)
    TextView tvYuncangVlaue;
    @BindView(R.id.tv_des_pre)
    TextView tvDesPre;
    @BindView(R.id.ll_gifts)
    LinearLayout llGifts;
    @BindView(R.id.rl_gifts)
    RelativeLayout rlGifts;
    @BindView(R.id.rv_gift)
    RecyclerView rvGift;
    @BindView(R.id.iv_detail_shop)
    ImageView ivDetailShop;
    @BindView(R.id.tv_detail_allname)
    TextView tvDetailAllname;
    @BindView(R.id.tv_detail_commpent)
    TextView tvDetailCommpent;
    @BindView(R.id.rv_detail_commpent)
    RecyclerView rvDetailCommpent;
    @BindView(R.id.webview_detail)
    WebView x5webview;
    @BindView(R.id.detail_sale_commpent)
    RelativeLayout detailSaleCommpent;
    @BindView(R.id.view_shop_recommend)
    View viewShopRecommend;
    @BindView(R.id.rt_shop_recommend)
    RelativeLayout rtShopRecommend;
    @BindView(R.id.tv_shop_recommend)
    TextView tvShopRecommend;
    @BindView(R.id.rv_shop_recommend)
    RecyclerView rvShopRecommend;
    @BindView(R.id.tv_detail_buy)
    TextView tvDetailBuy;
    @BindView(R.id.btn_detail_buy)
    TextView btnDetailBuy;
    @BindView(R.id.tv_detail_add_shop)
    TextView tvDetailAddShop;
    @BindView(R.id.ll_detail_store)
    LinearLayout llDetailStore;
    @BindView(R.id.cv_user)
    CardView cvUser;
    @BindView(R.id.tv_detaal_shopname_des)
    TextView tvDetaalShopnameDes;
    @BindView(R.id.rt_detail_shop)
    RelativeLayout rtDetailShop;
    @BindView(R.id.ll_btn_buy)
    LinearLayout llBtnBuy;
    @BindView(R.id.tv_detail_goldenbean)
    TextView tvDetailGoldenbean;
    @BindView(R.id.tv_detail_money)
    TextView tvDetailMoney;
    @BindView(R.id.tv_detail_save_number)
    TextView tvDetailSaveNumber;
    @BindView(R.id.rl_add_and_buy)
    LinearLayout rlAddAndBuy;
    @BindView(R.id.ll_all_detail_page)
    LinearLayout llAllDetailPage;
    /**
     * Scratch value for the plus and minus steppers: the parsed quantity after the step, before it
     * is written back to the field.
     */
    private int etAddNumber;
    /**
     * Read from SPUtils with its own key name as the default; it is read again on every onResume
     * while logged in.
     */
    private String aaccessToken;
    private DetailRecommendAdapter recommentAdapter;
    /**
     * Goods id from the launching intent's "id" extra; it is passed to the recommendation search
     * in onResume.
     */
    private String id;
    /**
     * Upper bound for the quantity field, either the selected SKU's stock (set in
     * isChoosePosition) or the total stock when the goods have no spec groups.
     */
    private int allSkuNumber;//总数量
    /**
     * Detail payload, null until getDetailInfo receives non-null data; the buy and cart clicks
     * check it, and the popup and countdown assume it is set.
     */
    private DetailInfoBean.Data data;
    private DetailCommentAdapter commentAdapter;
    private DetailGiftsAdapter giftsAdapter;
    private DetailShopFlowAdapter shopFlowAdapter;
    private DetailShopFlowAdapter2 shopFlowAdapter2;

    /**
     * Id of the currently matched SKU, "0" until isChoosePosition sets it; sent as goodsSkuId both
     * to the cart request and to the order screen.
     */
    private String allSkuId = "0";
    /**
     * Lets onResume run the recommendation search only on the first resume, so returning from
     * another screen does not append the records a second time.
     */
    boolean isFirst = true;
    private int mOffset = 0;
    /**
     * Scroll offset clamped to the fade band, used as the numerator of the toolbar alpha.
     */
    private int mScrollY = 0;
    /**
     * Most recently opened purchase sheet; kept so the order and cart paths can dismiss it after
     * acting.
     */
    BottomPopup bottomPopup;
    /**
     * Backing list for the recommendation grid; getDetailData appends to it and notifies
     * recommentAdapter.
     */
    List<SearchBean.Data.Records> list = new ArrayList<>();
    List<DetailInfoBean.Data.GoodsCommentList> goodsCommentLists = new ArrayList<>();
    List<DetailInfoBean.Data.GoodsGiftList> goodsGiftLists = new ArrayList<>();
    /**
     * Gift id picked in the sheet; it defaults to the first gift when the sheet opens and stays
     * null for goods without gifts, in which case nowBuyshop falls back to data.getGiftIds().
     */
    private String getgiftId;
    /**
     * Fragments of a JSON-like spec key. With one spec group specValue alone is {"k":"v"}; with
     * two groups specValue is {"k1":"v1", and specValue2 is "k2":"v2"}, and their concatenation is
     * compared with each SKU's spec string.
     */
    String specValue, specValue2;
    /**
     * Spec string of the last SKU that matched the current selection.
     */
    String checkValue;
    /**
     * Tapped option index in the first spec group; the single-group lookup then stores the
     * matching SKU index here, and the next sheet reads the field back as the option index.
     */
    int checkPosition = 0;
    /**
     * Tapped option index in the second spec group, kept across sheet openings so the previous
     * choice is restored.
     */
    int checkPosition2 = 0;
    /**
     * Supply warehouse config kept from getSupplyWarehouseConfig; nowBuyshop uses its start
     * quantity as a minimum for form-7 goods.
     */
    private SupplyWarehouseBean supplyBean;

    protected void initView1() {
        // The presenter is created and attached here rather than by the base class, so every
        // mPresenter call below depends on this line running first.
        mPresenter = new HomeDetailPresenter();
        mPresenter.attachView(this);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        id = getIntent().getStringExtra("id");
        // Requests the "seller_type" dictionary; the matching callback getDictbizListType does
        // nothing with the result.
        mPresenter.getDictbizListType("seller_type");
        // The cart badge count is only requested for a logged-in user; onResume repeats the
        // request.
        if (isLogin) {
            mPresenter.getCartNumber();
        }
        // The three RecyclerViews are set up before any data arrives, so the callbacks only have
        // to append to the backing lists and notify.
        initRecommentRv();
        initCommentRv();
        initGifts();
    }

    private void initGifts() {
        // Three-column grid over goodsGiftLists; getDetailInfo appends the gifts and notifies this
        // adapter.
        giftsAdapter = new DetailGiftsAdapter(context, goodsGiftLists);
        rvGift.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        rvGift.setAdapter(giftsAdapter);
    }

    /**
     * 商品评论信息
     */
    private void initCommentRv() {
        // Vertical list over goodsCommentLists; when getDetailInfo finds no comments it adds a
        // placeholder header instead of rows.
        commentAdapter = new DetailCommentAdapter(context, goodsCommentLists);
        rvDetailCommpent.setLayoutManager(new LinearLayoutManager(context));
        rvDetailCommpent.setAdapter(commentAdapter);
    }

    /**
     * 店铺推荐
     */
    private void initRecommentRv() {
        // Three-column grid, so the at most three records added by getDetailData fill a single
        // row.
        recommentAdapter = new DetailRecommendAdapter(context, list, 2);
        rvShopRecommend.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        rvShopRecommend.setAdapter(recommentAdapter);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set and bound before initView1, which reaches the bound
        // RecyclerViews, and before the status bar padding is applied to the toolbar.
        setContentView(R.layout.home_supply_detail_layout);
        ButterKnife.bind(this);
        //初始化状态栏
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        initView1();
        initScroolview();
    }


    private void initScroolview() {
        // 滑动时toolbar背景渐变
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int lastScrollY = 0;
            // Height of the fade band in pixels: 80dp, which is 240px on a 3x-density screen.
            int h = DensityUtil.dip2px(context, 80);
            // The mask keeps the RGB of R.color.white and clears its alpha byte, so an alpha can
            // be ORed in on each scroll.
            int color = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The colour is updated while the last recorded or the current offset is inside
                // the fade band. After the page has scrolled past it, the toolbar keeps its last
                // alpha until the offset is inside the band again.
                if (lastScrollY < h || scrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    // Multiplication and division bind tighter than the shift, so the alpha is 255
                    // * mScrollY / h shifted into the top byte. With h = 240 and scrollY = 120 the
                    // alpha is 127 (0x7F), a half-transparent toolbar; at scrollY = 240 it is 255,
                    // fully opaque.
                    toolbar.setBackgroundColor(255 * mScrollY / h << 24 | color);
                }
                // At the very top the title is transparent so only the banner shows; any offset
                // above zero shows the title text in dark grey.
                if (scrollY == 0) {
                    tvSupplyTitle.setTextColor(getResources().getColor(R.color.transparent));
                    ivBack.setBackgroundResource(R.drawable.ic_back_black_left);
                } else {
                    tvSupplyTitle.setTextColor(getResources().getColor(R.color.color_333333));
                    ivBack.setBackgroundResource(R.drawable.ic_back_black_left);
                    tvSupplyTitle.setText("商品详情");
                }
                lastScrollY = scrollY;
            }
        });
        // Start fully transparent, matching scroll offset zero, before any scroll event arrives.
        toolbar.setBackgroundColor(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter == null) {
            LogUtils.e("mPresenter=null");
        } else {
            // The token and the badge count are refreshed on every resume, so a cart changed on
            // another screen shows here after returning.
            if (isLogin) {
                aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
                mPresenter.getCartNumber();
            }
            LogUtils.d("is" + isLogin);
            // Both branches pass the current isLogin value as the last argument; the isFirst guard
            // keeps this to a single request per activity instance.
            if (isFirst) {
                if (isLogin) {
                    mPresenter.getSearch(id, "isRecommend", 1, 6, true);
                } else {
                    mPresenter.getSearch(id, "isRecommend", 1, 6, false);
                }
                isFirst = false;
            }
        }
    }

    @Override
    public void onError(String msg) {
        // Any presenter error is handled as an expired session: the badge is hidden, login is
        // cleared in memory and in the persisted "ISLOGIN" flag, and a popup offers to log in
        // again.
        tvShopNumber.setVisibility(View.GONE);
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    @Override
    public void getComment(CommentBean bean) {

    }

    @Override
    public void getDetailData(SearchBean bean) {
        // Only the first three records are copied; the loop still runs over the rest without
        // adding them. The list is not cleared, so a second delivery would append again.
        if (bean != null) {
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                if (i < 3) {
                    list.add(bean.getData().getRecords().get(i));
                }
            }

            recommentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getDetailInfo(DetailInfoBean bean) {
        // A response without data hides the whole page; otherwise the page stays hidden until
        // getDynamicInfo makes it visible.
        if (bean.getData() != null) {
            data = bean.getData();
            // Requests the seller's store info; its callback, getDynamicInfo, sets the store type
            // label and shows the page.
            mPresenter.getDynamicInfo(data.getSellerId());
            // The gift section is shown exactly when the gift list is non-empty; the same list
            // later fills the gift grid.
            if (bean.getData().getGoodsGiftList().size() > 0) {
                llGifts.setVisibility(View.VISIBLE);
            } else {
                llGifts.setVisibility(View.GONE);
            }

            // Recommendation clicks are wired only once detail data has arrived.
            ininClickAdapter();

            // Reward labels appear only for positive amounts; they are never hidden here, so
            // otherwise they keep their layout visibility.
            if (data.getGiveBeans().intValue() > 0) {
                tvDetailReddouNumber.setVisibility(View.VISIBLE);
                tvDetailReddouNumber.setText("赠送" + data.getGiveBeans() + "红豆");
            }
            if (data.getGiveHmbc().intValue() > 0) {
                tvDetailHmbc.setVisibility(View.VISIBLE);
                tvDetailHmbc.setText("赠送" + data.getGiveHmbc() + "HMBC");
            }

            // Both checks write to the same label, so when both values are non-zero the required
            // amount set second replaces the gift text. Only the exact string "0.0" counts as
            // zero.
            if (!data.getGiveStartupFund().equals("0.0")) {
                tvDetailStarup.setVisibility(View.VISIBLE);
                tvDetailStarup.setText("赠送" + Utils.formatZeroNumber(data.getGiveStartupFund()) + "创业值");
            }
            if (!data.getStartupFund().equals("0.0")) {
                tvDetailStarup.setVisibility(View.VISIBLE);
                tvDetailStarup.setText("下单需" + Utils.formatZeroNumber(data.getStartupFund()) + "创业值");
            }
            List<String> sceenshotImg = new ArrayList<>();
            // The comma-separated image list becomes the banner's pages; an empty string splits
            // into one empty entry.
            initBannerData(data.getGoodsImgList().split(","), bannerDetail, sceenshotImg);

            // 普通商品的立即购买和加入购物车状态
            if (data.getGoodsForm() == 0 && data.getGoodsType() == 1 && data.getIsLimitTime() != 1) {
                llBtnBuy.setVisibility(View.GONE);
                rlAddAndBuy.setVisibility(View.VISIBLE);
            } else {
                llBtnBuy.setVisibility(View.VISIBLE);
                rlAddAndBuy.setVisibility(View.GONE);
            }

            // Form 5 is handled outside the switch; its type-6 variant also hides the shop card
            // and every recommendation block.
            if (data.getGoodsForm() == 5) {
                if (data.getGoodsType() == 6) {
                    // 创业区红宝定制商品
                    setGoodsFromTypes(false, "创业区红宝定制商品", Utils.formatZeroNumber(data.getGoodsPrice()));
                    tvShopRecommend.setVisibility(View.GONE);
                    rtDetailShop.setVisibility(View.GONE);
                    rtShopRecommend.setVisibility(View.GONE);
                    viewShopRecommend.setVisibility(View.GONE);
                } else {
                    // 创业值定制商品
                    setGoodsFromTypes(false, "创业值定制商品", Utils.formatZeroNumber(data.getGoodsPrice()));
                }
            } else {
                // The first argument of setGoodsFromTypes sets whether the type label can be
                // tapped; forms 0, 1, 7 and any unknown form allow it. Form 4 appends a points
                // suffix to the price, and form 8 passes an empty label that setGoodsFromTypes
                // then replaces or hides.
                switch (data.getGoodsForm()) {
                    case 0:
                        // 红豆定制商品
                        setGoodsFromTypes(true, "红豆定制商品", Utils.formatZeroNumber(data.getGoodsPrice()));
                        break;
                    case 1:
                        setGoodsFromTypes(true, "串码定制商品", Utils.formatZeroNumber(data.getGoodsPrice()));
                        break;
                    case 2:
                        setGoodsFromTypes(false, "金卡商品", Utils.formatZeroNumber(data.getGoodsPrice()));
                        break;
                    case 3:
                        setGoodsFromTypes(false, "附近店铺", Utils.formatZeroNumber(data.getGoodsPrice()));
                        break;
                    case 4:
                        setGoodsFromTypes(false, "积分商品", Utils.formatZeroNumber(data.getGoodsPrice()) + "积分");
                        break;
                    case 6:
                        setGoodsFromTypes(false, "服务定制商品", Utils.formatZeroNumber(data.getGoodsPrice()));
                        break;
                    case 7:
                        setGoodsFromTypes(true, getResources().getString(R.string.supply_goods_tag), Utils.formatZeroNumber(data.getGoodsPrice()));
                        break;
                    case 8:
                        setGoodsFromTypes(false, "", Utils.formatZeroNumber(data.getGoodsPrice()));
                        break;
                    default:
                        setGoodsFromTypes(true, "红豆定制商品", Utils.formatZeroNumber(data.getGoodsPrice()));
                        break;
                }
            }
            // Limited-time goods force the single buy bar and show the flash-sale block. The first
            // countdown message is posted one second later, and handleMessage keeps re-posting it.
            if (bean.getData().getIsLimitTime() == 1) {
                llBtnBuy.setVisibility(View.VISIBLE);
                rlAddAndBuy.setVisibility(View.GONE);
                llMiaosha.setVisibility(View.VISIBLE);
                rlLimitCountdown.setVisibility(View.VISIBLE);
                rlLimitCountdown.setClickable(false);
                handler.sendEmptyMessageDelayed(1, 1000);
            } else {
                rlLimitCountdown.setVisibility(View.GONE);
                llMiaosha.setVisibility(View.GONE);
            }
            // 如果是供应链商品显示价格
            if (data.getGoodsForm() == 7) {
                tvDetailNomoney.setVisibility(View.VISIBLE);
                LogUtils.d("云仓值=" + data.getDeductCloudWarehouseFund());
                if (data.getDeductCloudWarehouseFund() > 0) {
                    tvYuncangVlaue.setVisibility(View.VISIBLE);
                    tvYuncangVlaue.setText("+" + Utils.doubleTrans2(data.getDeductCloudWarehouseFund()) + "云仓值");
                } else {
                    tvYuncangVlaue.setVisibility(View.GONE);
                }
                tvDesPre.setVisibility(View.VISIBLE);
                tvDetailNomoney.setText("¥" + Utils.formatZeroNumber(data.getMarketPrice()));
                tvDetailNomoney.setTextColor(getResources().getColor(R.color.color_supply));

            } else if (data.getGoodsForm() == 8) {
                tvDetailNomoney.setText("¥" + Utils.formatZeroNumber(data.getMarketPrice()));
                tvDetailNomoney.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvYuncangVlaue.setVisibility(View.GONE);
                tvDesPre.setVisibility(View.GONE);
                tvDetailNomoney.setTextColor(getResources().getColor(R.color.color_666666));
            }

            tvDetailSaleName.setText(data.getGoodsName());
            tvDetailSaleAddress.setText(data.getGoodsBrief());
            // Stock and unit are concatenated with no separator, for example 120 and "box" become
            // "120box".
            tvDetailSaveNumber.setText(data.getGoodsStocksTotal() + data.getUnit());
            tvDetailCommpent.setText("商品评价(" + data.getGoodsCommentCount() + ")");
            // Both branches use the same rounded-corner options; without a seller logo the bundled
            // logo drawable is loaded directly.
            if (!TextUtils.isEmpty(data.getSellerLogo())) {
                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.logo).error(R.drawable.logo).transform(new RoundedCorners(PxUtils.dp2px(8)));
                Glide.with(context).load(data.getSellerLogo()).apply(requestOptions).into(ivDetailShop);
            } else {
                RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.logo).error(R.drawable.logo).transform(new RoundedCorners(PxUtils.dp2px(8)));
                Glide.with(context).load(R.drawable.logo).apply(requestOptions).into(ivDetailShop);
            }
            tvDetaalShopname.setText(data.getSellerName());

            // The goods detail field is an HTML string, loaded into the X5 web view.
            initWebView(bean.getData().getGoodsDetail());
            // Comments are appended; when there are none, a placeholder header is added and the
            // view-all link is hidden, which the view-all click also guards against.
            for (int i = 0; i < bean.getData().getGoodsCommentList().size(); i++) {
                DetailInfoBean.Data.GoodsCommentList myBean = bean.getData().getGoodsCommentList().get(i);
                goodsCommentLists.add(myBean);
            }
            if (goodsCommentLists.size() == 0) {
                //创建一个View 添加到Adapter的头部
                View header = Global.inflate(R.layout.item_comment_layout);
                commentAdapter.addHeaderView(header);
                tvAllOrderCenter.setVisibility(View.GONE);
            }
            commentAdapter.notifyDataSetChanged();
            // Gifts are appended to the list shared with the gift grid, then the grid is
            // refreshed.
            for (int i = 0; i < bean.getData().getGoodsGiftList().size(); i++) {
                goodsGiftLists.add(bean.getData().getGoodsGiftList().get(i));
            }
            giftsAdapter.notifyDataSetChanged();
        } else {
            llAllDetailPage.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the type label, whether it can be tapped and the main price, then applies the per-form
     * extras. It reads data, so it may run only after getDetailInfo has stored it.
     */
    private void setGoodsFromTypes(boolean isMayReplace, String typeName, String goodsPrice) {
        tvDetailReddouShop.setVisibility(View.VISIBLE);
        tvDetailReddouShop.setEnabled(isMayReplace);
        tvDetailReddouShop.setText(typeName);
        tvDetailMoney.setText(goodsPrice);
        // Form 7 shows the self-pickup tag and a presale tag when isPresale is 1. Form 8 reuses
        // the type label for the gifted cloud warehouse amount, or hides it when the amount is not
        // positive. Other forms leave both tags as laid out.
        if (data.getGoodsForm() == 7) {
            tvDetailZiti.setVisibility(View.VISIBLE);
            if (data.getIsPresale() == 1) {
                tvDetailPresale.setVisibility(View.VISIBLE);
            } else {
                tvDetailPresale.setVisibility(View.GONE);
            }
        } else if (data.getGoodsForm() == 8) {
            if (data.getGiveCloudWarehouseFund() > 0) {
                tvDetailReddouShop.setVisibility(View.VISIBLE);
                tvDetailReddouShop.setText("赠送" + Utils.doubleTrans2(data.getGiveCloudWarehouseFund()) + "云仓值");
            } else {
                tvDetailReddouShop.setVisibility(View.GONE);
            }

            tvDetailZiti.setVisibility(View.GONE);
            tvDetailPresale.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending message, so the countdown, which reads data and the views, stops
        // firing once the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeMessages(0);
    }

    private void ininClickAdapter() {
        // Tapping a recommendation opens that item's detail page and finishes this activity, so
        // the new page replaces this one instead of stacking on top of it.
        recommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startInfoActivity(recommentAdapter.getData().get(position).getGoodsForm(), recommentAdapter.getData().get(position).getId());
                finish();
            }
        });

    }

    /**
     * Banner image loader; each path is one of the URL strings from the split image list, loaded
     * with Glide.
     */
    public class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    private void initWebView(String detailUrl) {
        // Web view settings come from Utils.webX5init before the client and the content are set.
        Utils.webX5init(x5webview);
        x5webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Any link tap inside the detail reloads the same HTML and returns true, so the
                // web view never navigates away from the product description.
                view.loadDataWithBaseURL(null, detailUrl, "text/html", "UTF-8", null);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webview, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Pages with certificate errors are not loaded; the handler cancels them.
                sslErrorHandler.cancel();
            }
        });
        x5webview.loadDataWithBaseURL(null, detailUrl, "text/html", "UTF-8", null);
    }


    @OnClick({R.id.iv_share, R.id.ll_detail_icon_cart, R.id.ll_detail_kefu, R.id.btn_detail_buy, R.id.tv_detail_buy, R.id.tv_detail_add_shop, R.id.ll_detail_store, R.id.ll_back, R.id.tv_detail_reddou_shop, R.id.tv_detail_allname, R.id.tv_detail_shopname, R.id.tv_all_order_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_detail_shopname:
            case R.id.tv_detail_allname:
                intentStoreHomeActivity();
                break;
            case R.id.ll_detail_store:
                // 进入店铺
                intentStoreHomeActivity();
                break;
            case R.id.tv_detail_reddou_shop:
                // The destination depends on the label's current text. The one exact string sends
                // the user to the rules web page with the "gylsp" key; any other label opens
                // ReddouShopActivity with the goods form.
                if (tvDetailReddouShop.getText().toString().equals("供应链商品")) {
                    startActivity(new Intent(context, SupplywebActivity.class).putExtra("RULES", "gylsp"));
                } else {
                    startActivity(new Intent(context, ReddouShopActivity.class).putExtra("GOODSFORM", data.getGoodsForm()));
                }

                break;
            case R.id.tv_all_order_center:
                // The comment screen needs a goods id, taken from the first comment, so nothing
                // happens when the list is empty.
                if (goodsCommentLists.size() == 0) {
                    return;
                }
                Intent intent = new Intent(context, CommentActivity.class);
                intent.putExtra("goodsId", goodsCommentLists.get(0).getGoodsId());
                startActivity(intent);
                break;
            case R.id.tv_detail_add_shop:
                // 加入购物车
                if (data != null) {
                    dialogShopName("加入购物车", false, null);
                }

                break;
            case R.id.btn_detail_buy:
                // 立即购买，供应链商品先获取供应链配置
                if (data != null) {
                    // Form-7 goods need the supply config first. The sheet reads its start
                    // quantity for form 7, so here the sheet is opened later, by
                    // getSupplyWarehouseConfig, once the config is back.
                    if (data.getGoodsForm() == 7) {
                        mPresenter.getSupplyWarehouseConfig();
                    } else {
                        dialogShopName("立即购买", false, null);

                    }
                }

                break;
            case R.id.tv_detail_buy:
                // This button opens the buy sheet directly, without requesting the supply config.
                if (data != null) {

                    dialogShopName("立即购买", false, null);
                }
                break;
            case R.id.ll_detail_kefu:
                // 客服
                if (isLogin) {
                    kefu();
                } else {
                    startActivity(new Intent(context, com.ralmelor.android.user.login.LoginActivity.class));
                }
                break;
            case R.id.ll_detail_icon_cart:
                // 购物车
                if (isLogin) {
                    // Opens MainActivity, which hosts the cart.
                    Intent intent1 = new Intent(context, MainActivity.class);
                    startActivity(intent1);
                } else {
                    startActivity(new Intent(context, com.ralmelor.android.user.login.LoginActivity.class));
                }
                break;
            case R.id.iv_share:
                // Builds the share entry from the app name, goods image, goods name and a web link
                // carrying the goods id and the stored username; data must already be set.
                SharePopupView(this, getResources().getString(R.string.app_name), data.getGoodsImg(), data.getGoodsName(), "https://wap.shop.example/html/index.html#/pages/goods/goods?id=" + data.getId() + "&share=1&mobile=" + SPUtils.getString("username", ""));
                break;
        }
    }

    private void intentStoreHomeActivity() {
        // 进入店铺
        Intent intent = new Intent(this, StoreHomeActivity.class);
        intent.putExtra("STOREID", data.getId());
        intent.putExtra("SELLERID", data.getSellerId());
        startActivity(intent);
    }

    private void dialogShopName(String btnName, boolean ISCOUPON, SupplyWarehouseBean supplyWarehouseBean) {
        // A new sheet is built on every opening, so spec and quantity state lives in the activity
        // fields, not in the sheet. The supply bean is attached only on the config path (ISCOUPON
        // true).
        bottomPopup = new BottomPopup(this);
        if (ISCOUPON) {
            bottomPopup.setBean(supplyWarehouseBean);
        }
        bottomPopup.setBtnName(btnName);
        // 200 ms animation, no shifting for the keyboard, no auto-focus on the quantity field, 8px
        // corners and no drag to dismiss.
        new XPopup.Builder(this)
                .animationDuration(200)
                .moveUpToKeyboard(false)
                .autoFocusEditText(false)
                .borderRadius(8)
                .enableDrag(false)
                .asCustom(bottomPopup).show();
    }

    private void kefu() {
        // Passes the goods id, name, brief, image and price to the customer service web page so
        // the chat opens with this product attached.
        String buygoodsId = data.getId();
        String goodsName = data.getGoodsName();
        String goodsImg = data.getGoodsImg();
        String goodsPrice = data.getGoodsPrice();
        String goodsBrief = data.getGoodsBrief();
        Intent intent = new Intent(this, KeFuWebViewActivity.class);
        intent.putExtra("kefuStatu", 103);
        intent.putExtra("orderUrl", Constant.SYCUSTOMURL);
        intent.putExtra("tmptype", "goods");
        intent.putExtra("tmporderid", buygoodsId);
        intent.putExtra("tmpTitle", goodsName);
        intent.putExtra("tmpDescription", goodsBrief);
        intent.putExtra("tmporderThumb", goodsImg);
        intent.putExtra("tmporderprice", goodsPrice);
        startActivity(intent);
    }


    //轮播数据
    private void initBannerData(String[] imagearry, Banner banner, List<String> sceenshotImg) {
        // Copies the split URLs into sceenshotImg; the same list is both the banner's image set
        // and, on click, the image array sent to BigImgActivity. The cast to ArrayList holds
        // because the caller passes an ArrayList.
        for (int i = 0; i < imagearry.length; i++) {
            sceenshotImg.add(imagearry[i]);
        }
        // 设置图片加载器
        banner.setImageLoader(new MyImageLoader());
        // 设置图片集合
        banner.setImages(sceenshotImg);
        // 设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        // 设置轮播时间
        banner.setDelayTime(2500);
        //是否自动轮播
        banner.isAutoPlay(false);
        // 设置指示器样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        // With setClipToOutline below, this outline rounds the banner's corners by 3px.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                outline.setRoundRect(rect, (float) 3.0);
            }
        });
        // 设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int clickPosition) {
                Intent intent = new Intent(context, BigImgActivity.class);
                //  图片数组
                intent.putStringArrayListExtra("imgData", (ArrayList<String>) sceenshotImg);
                //  传递选中 下标
                intent.putExtra("clickPosition", clickPosition);
                startActivity(intent);
            }
        });
        banner.setClipToOutline(true);
        // start must come after all configuration, since it builds the pages from the settings
        // above.
        banner.start();
    }


    /**
     * Bottom sheet where the user picks specs, gift and quantity before adding to cart or buying.
     * It shares data, specValue, checkPosition, allSkuId and allSkuNumber with the activity.
     */
    class BottomPopup extends BottomPopupView {
        protected String btnName;
        private ImageView ivCartAdd;
        private ImageView ivCartMinus;
        private RelativeLayout rlCartMinus;
        private RelativeLayout rlCartAdd;
        private EditText etCartGoodsNum;
        /**
         * Supply config for form-7 goods; only the config path sets it, and the start quantity
         * logic for form 7 reads it.
         */
        private SupplyWarehouseBean supplyWarehouseBean;


        public BottomPopup(Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            ImageView ImageView = findViewById(R.id.iv_dialog_cart_goodsImg);
            ImageView ivDelete = findViewById(R.id.iv_dialog_delete);
            TextView tvCartGoodsTotalPrice = findViewById(R.id.tv_cart_goodsTotalPrice);
            tvCartGoodsTotalPrice.setTextColor(context.getResources().getColor(R.color.color_supply));
            TextView tvCartGoodsSave = findViewById(R.id.tv_cart_goods_save);
            etCartGoodsNum = findViewById(R.id.et_cart_goodsNum);
            // Form 7 starts at the warehouse start quantity; everything else starts at 1.
            if (data.getGoodsForm() == 7) {
                etCartGoodsNum.setText(supplyWarehouseBean.getData().getStartShopNum() + "");
            } else {
                etCartGoodsNum.setText("1");
            }

            rlCartMinus = findViewById(R.id.rl_cart_minus);
            rlCartAdd = findViewById(R.id.rl_cart_add);
            ivCartAdd = findViewById(R.id.iv_cart_add);
            ivCartMinus = findViewById(R.id.iv_cart_minus);
            Button btnAddShop = findViewById(R.id.btn_add_shop);
            btnAddShop.setBackground(context.getResources().getDrawable(R.drawable.supply_detail_corner_shape));
            TextView headerTvShopFlow1 = findViewById(R.id.header_tv_shop_flow);
            TextView headerTvShopFlow2 = findViewById(R.id.header_tv_shop_flow2);
            TextView tvCartSkuSpeckey1 = findViewById(R.id.tv_cart_sku_speckey1);
            RecyclerView rvDetailFlow1 = findViewById(R.id.rv_detail_flow);
            RecyclerView rvDetailFlow2 = findViewById(R.id.rv_detail_flow2);
            RecyclerView rvDetailFlow3 = findViewById(R.id.rv_detail_flow3);
            RelativeLayout rlFlow3 = findViewById(R.id.rl_flow3);
            // 商品形式为4或1时不能加减
            if (data.getGoodsForm() == 4 || data.getGoodsForm() == 1) {
                rlCartAdd.setEnabled(false);
                rlCartMinus.setEnabled(false);
                ivCartAdd.setBackgroundResource(R.drawable.input_add_disabled);
            } else {
                rlCartAdd.setEnabled(true);
                rlCartMinus.setEnabled(true);
                ivCartAdd.setBackgroundResource(R.drawable.input_add_default);
            }
            if (data.getGoodsGiftList().size() > 0) {
                rlFlow3.setVisibility(View.VISIBLE);
                DialogGiftsAdapter dialogGiftsAdapter = new DialogGiftsAdapter(context, data.getGoodsGiftList(), 2);
                rvDetailFlow3.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
                rvDetailFlow3.setAdapter(dialogGiftsAdapter);
                dialogGiftsAdapter.notifyDataSetChanged();
                // The first gift is preselected, so getgiftId is never empty when gifts exist;
                // taps then move both the highlight and the id.
                getgiftId = dialogGiftsAdapter.getData().get(0).getId();
                dialogGiftsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        dialogGiftsAdapter.setThisPosition(position);
                        getgiftId = dialogGiftsAdapter.getData().get(position).getId();
                    }
                });
            } else {
                rlFlow3.setVisibility(View.GONE);
            }

            // 库存为0不可加减
            if (data.getGoodsStocksTotal() == 0) {
                ivCartAdd.setBackgroundResource(R.drawable.input_add_disabled);
                rlCartAdd.setEnabled(false);
                ivCartMinus.setBackgroundResource(R.drawable.input_minus_disabled);
                rlCartMinus.setEnabled(false);
            }
            // 只有一组规格
            if (data.getGoodsSpecKeyList().size() > 0 && data.getGoodsSpecKeyList().size() == 1) {
                initDialogShopflowRv(headerTvShopFlow1, rvDetailFlow1);
                shopFlowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int checkPosition) {
                        // 数量为空或以0开头时重置
                        if (TextUtils.isEmpty(etCartGoodsNum.getText().toString()) || etCartGoodsNum.getText().toString().startsWith("0")) {
                            if (data.getGoodsForm() == 7) {
                                etCartGoodsNum.setText("" + supplyWarehouseBean.getData().getStartShopNum());
                            } else {
                                etCartGoodsNum.setText("1");
                            }

                            ivCartAdd.setBackgroundResource(R.drawable.input_add_default);
                            ivCartAdd.setEnabled(true);
                        }
                        shopFlowAdapter.setThisPosition(checkPosition);
                        HomeInfoActivity.this.checkPosition = checkPosition;
                        DetailInfoBean.Data.GoodsSpecKeyList.GoodsSpecList myBean = data.getGoodsSpecKeyList().get(0).getGoodsSpecList().get(checkPosition);
                        specValue = "{" + "\"" + myBean.getSpecKey() + "\":\"" + myBean.getSpecValue() + "\"" + "}";
                        checkPositionShop(data, ImageView, tvCartGoodsTotalPrice, tvCartGoodsSave, tvCartSkuSpeckey1, btnAddShop, btnName, supplyWarehouseBean, etCartGoodsNum, ivCartMinus, ivCartAdd, rlCartAdd, rlCartMinus);
                        LogUtils.d("ddd" + data.getGoodsForm());
                    }
                });
            }
            // 多组规格
            if (data.getGoodsSpecKeyList().size() > 0 && data.getGoodsSpecKeyList().size() > 1) {
                initDialogShopflowRv(headerTvShopFlow1, rvDetailFlow1);
                shopFlowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int checkPosition) {
                        // 数量为空或以0开头时重置
                        if (TextUtils.isEmpty(etCartGoodsNum.getText().toString()) || etCartGoodsNum.getText().toString().startsWith("0")) {
                            if (data.getGoodsForm() == 7) {
                                etCartGoodsNum.setText("" + supplyWarehouseBean.getData().getStartShopNum());
                            } else {
                                etCartGoodsNum.setText("1");
                            }

                            ivCartAdd.setBackgroundResource(R.drawable.input_add_default);
                            ivCartAdd.setEnabled(true);
                        }
                        shopFlowAdapter.setThisPosition(checkPosition);
                        HomeInfoActivity.this.checkPosition = checkPosition;
                        DetailInfoBean.Data.GoodsSpecKeyList.GoodsSpecList myBean = data.getGoodsSpecKeyList().get(0).getGoodsSpecList().get(checkPosition);
                        specValue = "{" + "\"" + myBean.getSpecKey() + "\":\"" + myBean.getSpecValue() + "\"" + ",";
                        checkPositionShop(data, ImageView, tvCartGoodsTotalPrice, tvCartGoodsSave, tvCartSkuSpeckey1, btnAddShop, btnName, supplyWarehouseBean, etCartGoodsNum, ivCartMinus, ivCartAdd, rlCartAdd, rlCartMinus);
                    }
                });
                // The second group's heading is shown only when its key name is non-empty.
                if (!data.getGoodsSpecKeyList().get(1).getSpecKey().isEmpty()) {
                    headerTvShopFlow2.setVisibility(View.VISIBLE);
                    headerTvShopFlow2.setText(data.getGoodsSpecKeyList().get(1).getSpecKey());
                }
                // Option chips wrap onto new rows; vertical scrolling is off so the grid grows
                // with its content inside the sheet.
                rvDetailFlow2.setLayoutManager(new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                shopFlowAdapter2 = new DetailShopFlowAdapter2(context, data.getGoodsSpecKeyList().get(1).getGoodsSpecList(), 2);
                rvDetailFlow2.setAdapter(shopFlowAdapter2);
                shopFlowAdapter2.notifyDataSetChanged();
                shopFlowAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // 数量为空或以0开头时重置
                        if (TextUtils.isEmpty(etCartGoodsNum.getText().toString()) || etCartGoodsNum.getText().toString().startsWith("0")) {
                            if (data.getGoodsForm() == 7) {
                                etCartGoodsNum.setText("" + supplyWarehouseBean.getData().getStartShopNum());
                            } else {
                                etCartGoodsNum.setText("1");
                            }

                            ivCartAdd.setBackgroundResource(R.drawable.input_add_default);
                            ivCartAdd.setEnabled(true);
                        }
                        shopFlowAdapter2.setThisPosition(position);
                        checkPosition2 = position;
                        DetailInfoBean.Data.GoodsSpecKeyList.GoodsSpecList myBean = data.getGoodsSpecKeyList().get(1).getGoodsSpecList().get(position);
                        specValue2 = "\"" + myBean.getSpecKey() + "\":\"" + myBean.getSpecValue() + "\"" + "}";
                        checkPositionShop(data, ImageView, tvCartGoodsTotalPrice, tvCartGoodsSave, tvCartSkuSpeckey1, btnAddShop, btnName, supplyWarehouseBean, etCartGoodsNum, ivCartMinus, ivCartAdd, rlCartAdd, rlCartMinus);
                    }
                });
            }

            // The button's own label chooses the action. Add-to-cart sends the picked gift; buy
            // passes data.getGiftIds() as the fallback when no gift was picked.
            btnAddShop.setText(btnName);
            if (btnAddShop.getText().equals("加入购物车")) {
                btnAddShop.setOnClickListener(v -> addCartShop(getgiftId, data.getId(), etCartGoodsNum, allSkuId));
            } else if (btnAddShop.getText().equals("立即购买")) {
                btnAddShop.setOnClickListener(v -> nowBuyshop(data.getGiftIds(), data.getId(), etCartGoodsNum, allSkuId));
            }
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    smartDismiss();
                    KeyboardUtils.hideKeyboard(etCartGoodsNum);
                }
            });

            // The steppers get the sheet's supply bean, which is null unless the sheet came from
            // the config path.
            rlCartMinus.setOnClickListener(v -> ivMinNumber(etCartGoodsNum, ivCartMinus, ivCartAdd, rlCartAdd, rlCartMinus, supplyWarehouseBean));
            rlCartAdd.setOnClickListener(v -> ivAddNumber(etCartGoodsNum, ivCartMinus, ivCartAdd, rlCartAdd, rlCartMinus, supplyWarehouseBean));
            etCartGoodsNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // An empty field or a value of zero is left alone, so the user can clear the
                    // field and type again.
                    if (s.length() < 1) {
                        return;
                    }
                    if (Integer.parseInt(s.toString()) == 0) {
                        return;
                    } else {
                        LogUtils.d("eeeeeeee");
                        if (data.getGoodsForm() == 7) {
                            // For form 7, over-stock input is clamped only when the SKU stock
                            // exceeds the start quantity. setEditNumbreMax sets the text again and
                            // re-enters this watcher, but the second pass sees a value equal to
                            // allSkuNumber and stops. For example, typing 12 with stock 5 becomes
                            // "5".
                            if (Integer.parseInt(s.toString()) > allSkuNumber && allSkuNumber > supplyWarehouseBean.getData().getStartShopNum()) {
                                LogUtils.e("edit------", "重复刷新");
                                setEditNumbreMax();
                            } else if (Integer.parseInt(s.toString()) == 0 || s.toString().startsWith("0")) {
                                etCartGoodsNum.setText("1");
                                LogUtils.e("edit------小于0", "重复刷新");
                            }
                        } else {
                            if (Integer.parseInt(s.toString()) > allSkuNumber) {
                                LogUtils.e("edit------", "重复刷新");
                                setEditNumbreMax();
                            } else if (Integer.parseInt(s.toString()) == 0 || s.toString().startsWith("0")) {
                                etCartGoodsNum.setText("1");
                                LogUtils.e("edit------小于0", "重复刷新");
                            }
                        }


                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // 只有一组规格
            if (data.getGoodsSpecKeyList().size() > 0 && data.getGoodsSpecKeyList().size() == 1) {
                tvCartSkuSpeckey1.setVisibility(View.VISIBLE);
                DetailInfoBean.Data.GoodsSpecKeyList.GoodsSpecList myBean = data.getGoodsSpecKeyList().get(0).getGoodsSpecList().get(checkPosition);
                specValue = "{" + "\"" + myBean.getSpecKey() + "\":\"" + myBean.getSpecValue() + "\"" + "}";
                LogUtils.v("购物车第一次弹窗的时候" + specValue);
                // 赋值走走存入购物车或者立即购买操作
                for (int i = 0; i < data.getGoodsSkuList().size(); i++) {
                    if (data.getGoodsSkuList().get(i).getSpec().contains(specValue)) {
                        checkValue = data.getGoodsSkuList().get(i).getSpec();
                        checkPosition = i;
                        LogUtils.v("购物车第一次弹窗的时候当前的值---" + checkValue + "当前的位置--" + checkPosition);
                    }
                }
                shopFlowAdapter.setThisPosition(checkPosition);
                shopFlowAdapter.notifyDataSetChanged();
                isChoosePosition(data, ImageView, tvCartGoodsTotalPrice, tvCartGoodsSave, tvCartSkuSpeckey1, btnAddShop, btnName, checkPosition, supplyWarehouseBean, etCartGoodsNum, ivCartMinus, ivCartAdd, rlCartAdd, rlCartMinus);
            } else if (data.getGoodsSpecKeyList().size() > 0 && data.getGoodsSpecKeyList().size() > 1) {
                tvCartSkuSpeckey1.setVisibility(View.VISIBLE);
                LogUtils.v("再次弹出窗口---" + checkPosition + "第二种弹出的位置" + checkPosition2);
                DetailInfoBean.Data.GoodsSpecKeyList.GoodsSpecList myBean = data.getGoodsSpecKeyList().get(0).getGoodsSpecList().get(checkPosition);
                specValue = "{" + "\"" + myBean.getSpecKey() + "\":\"" + myBean.getSpecValue() + "\"" + ",";

                DetailInfoBean.Data.GoodsSpecKeyList.GoodsSpecList myBean2 = data.getGoodsSpecKeyList().get(1).getGoodsSpecList().get(checkPosition2);
                specValue2 = "\"" + myBean2.getSpecKey() + "\":\"" + myBean2.getSpecValue() + "\"" + "}";
                LogUtils.v("购物车第一次弹窗的时候" + specValue + specValue2);
                int chooseSkuPosition = 0;

                // 赋值走走存入购物车或者立即购买操作
                for (int i = 0; i < data.getGoodsSkuList().size(); i++) {
                    if (data.getGoodsSkuList().get(i).getSpec().equals(specValue + specValue2)) {
                        checkValue = data.getGoodsSkuList().get(i).getSpec();
                        LogUtils.v("购物车第一次弹窗的时候当前的值2---" + checkValue + "当前的位置2--" + i);
                        chooseSkuPosition = i;
                    }
                }
                shopFlowAdapter.setThisPosition(checkPosition);
                shopFlowAdapter.notifyDataSetChanged();
                LogUtils.v("循环结束后当前的值2---" + checkValue + "当前的位置2--" + checkPosition2);
                shopFlowAdapter2.setThisPosition(checkPosition2);
                shopFlowAdapter2.notifyDataSetChanged();
                isChoosePosition(data, ImageView, tvCartGoodsTotalPrice, tvCartGoodsSave, tvCartSkuSpeckey1, btnAddShop, btnName, chooseSkuPosition, supplyWarehouseBean, etCartGoodsNum, ivCartMinus, ivCartAdd, rlCartAdd, rlCartMinus);
            } else if (data.getGoodsStocksTotal() == 0) {
                btnAddShop.setBackground(getResources().getDrawable(R.drawable.btn_detail_dialog_corner_shape));
                btnAddShop.setText("库存不足");
                btnAddShop.setEnabled(false);
                allSkuNumber = data.getGoodsStocksTotal();
                GlideUtils.setImageView(context, data.getGoodsImg(), ImageView, 8);
                tvCartGoodsTotalPrice.setText("¥" + Utils.formatZeroNumber(data.getGoodsPrice()));
                tvCartGoodsSave.setText("库存：" + data.getGoodsStocksTotal() + data.getUnit());
            } else {
                allSkuNumber = data.getGoodsStocksTotal();
                GlideUtils.setImageView(context, data.getGoodsImg(), ImageView, 8);
                tvCartGoodsTotalPrice.setText("¥" + Utils.formatZeroNumber(data.getGoodsPrice()));
                tvCartGoodsSave.setText("库存：" + data.getGoodsStocksTotal() + data.getUnit());
                btnAddShop.setBackground(getResources().getDrawable(R.drawable.supply_detail_corner_shape));
                btnAddShop.setText(btnName);
                btnAddShop.setEnabled(true);

            }
        }

        private void setEditNumbreMax() {
            // Sets the quantity to the limit, disables plus and enables minus, except that a limit
            // of 0 or 1 leaves no room to go down.
            etCartGoodsNum.setText("" + allSkuNumber);
            ivCartAdd.setBackgroundResource(R.drawable.input_add_disabled);
            rlCartAdd.setEnabled(false);
            ivCartMinus.setBackgroundResource(R.drawable.input_minus_default);
            rlCartMinus.setEnabled(true);
            if (allSkuNumber == 0 || allSkuNumber == 1) {
                ivCartMinus.setBackgroundResource(R.drawable.input_minus_disabled);
                rlCartMinus.setEnabled(false);
            }
        }

        private void setLimitEtcartGoodsNum() {
            // A quantity above the limit is reset, to the start quantity for form 7 and to the
            // limit otherwise.
            if (!TextUtils.isEmpty(etCartGoodsNum.getText().toString()) && Integer.parseInt(etCartGoodsNum.getText().toString()) > allSkuNumber) {
                if (data.getGoodsForm() == 7) {
                    etCartGoodsNum.setText("" + supplyWarehouseBean.getData().getStartShopNum());
                } else {
                    etCartGoodsNum.setText("" + allSkuNumber);
                }

            }
        }

        /**
         * Builds the first group's chip grid and assigns shopFlowAdapter, which the tap listeners
         * then use, so it must run before they are attached.
         */
        private void initDialogShopflowRv(TextView headerTvShopFlow1, RecyclerView rvDetailFlow1) {
            // SpecKey字段不为空时显示规格名
            if (!data.getGoodsSpecKeyList().get(0).getSpecKey().isEmpty()) {
                headerTvShopFlow1.setVisibility(View.VISIBLE);
                headerTvShopFlow1.setText(data.getGoodsSpecKeyList().get(0).getSpecKey());
            }
            rvDetailFlow1.setLayoutManager(new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // The listeners read the option through data.getGoodsSpecKeyList().get(0), the same
            // list given to this adapter, so adapter positions equal option indices.
            shopFlowAdapter = new DetailShopFlowAdapter(context, data.getGoodsSpecKeyList().get(0).getGoodsSpecList(), 2);
            rvDetailFlow1.setAdapter(shopFlowAdapter);
            shopFlowAdapter.notifyDataSetChanged();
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
        protected int getImplLayoutId() {
            // Layout holding the image, price, stock, spec grids, gift grid, quantity stepper and
            // action button found in onCreate.
            return R.layout.dialog_add_carts;
        }

        public String getBtnName() {
            return btnName;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        public SupplyWarehouseBean getBean() {
            return supplyWarehouseBean;
        }

        public void setBean(SupplyWarehouseBean bean) {
            this.supplyWarehouseBean = bean;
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
        protected void onDismiss() {
            super.onDismiss();
            // Hides the keyboard once the dismissal finishes, so it does not stay open over the
            // detail page.
            dismissWith(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.hideKeyboard(etCartGoodsNum);
                }
            });
        }

    }

    //  立即购买
    private void nowBuyshop(String giftIds, String goodsId, EditText etCartGoodsNum, String allSkuId) {
        // A form-7 quantity that is empty or below the start quantity is raised to it before
        // ordering, e.g. 3 with a start of 10 becomes 10. This uses the activity's supplyBean, not
        // the sheet's copy.
        if (isLogin) {
            //供应链商品数量为空或小于起购量时补足到起购量
            if (data.getGoodsForm() == 7 && supplyBean != null) {
                if (TextUtils.isEmpty(etCartGoodsNum.getText().toString()) || Integer.parseInt(etCartGoodsNum.getText().toString()) < supplyBean.getData().getStartShopNum()) {
                    etCartGoodsNum.setText("" + supplyBean.getData().getStartShopNum());
                }
            }
            // An empty picked gift id, as for goods without gifts, falls back to the gift ids from
            // the detail.
            if (TextUtils.isEmpty(getgiftId)) {
                goStartComfirmActivity(giftIds, goodsId, etCartGoodsNum, allSkuId);
            } else {
                goStartComfirmActivity(getgiftId, goodsId, etCartGoodsNum, allSkuId);
            }

        } else {
            startActivity(new Intent(context, com.ralmelor.android.user.login.LoginActivity.class));
        }
    }

    /**
     * 去确认订单
     */
    private void goStartComfirmActivity(String giftId, String goodsId, EditText etCartGoodsNum, String allSkuId) {
        // The quantity field must hold digits here, since it is parsed to an int; goods form,
        // limited-time flag, presale settings and the SKU id go along so the order screen can
        // price and validate the order.
        Intent intent = new Intent(context, PaymentOrderActivity.class);
        intent.putExtra("giftId", giftId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodsNum", Integer.parseInt(etCartGoodsNum.getText().toString()));
        intent.putExtra("GOODSTYPE", data.getGoodsType());
        intent.putExtra("isPorW", data.getIsPorW());
        intent.putExtra("goodsSkuId", allSkuId);
        intent.putExtra("GOODSFORM", data.getGoodsForm());
        intent.putExtra("GOODSISLIMITTIME", data.getIsLimitTime());
        intent.putExtra("isCenter", data.getIsServiceCenter());
        intent.putExtra("ISPRESALE", data.getIsPresale());
        intent.putExtra("PRESALEDAY", data.getPresaleDay());
        startActivity(intent);
        // The sheet is closed after the order screen starts, so coming back shows the detail page.
        if (bottomPopup != null) {
            bottomPopup.dismiss();
        }

    }


    //  加入购物车
    private void addCartShop(String giftId, String goodsId, EditText etCartGoodsNum, String allSkuId) {
        // Sends giftId, goodsId, the quantity text and goodsSkuId as a JSON body. Putting a null
        // giftId into org.json removes that key from the body.
        if (isLogin) {
            JSONObject json = new JSONObject();
            try {
                json.put("giftId", giftId);
                json.put("goodsId", goodsId);
                json.put("goodsNum", etCartGoodsNum.getText().toString());
                if (allSkuId.isEmpty()) {
                    json.put("goodsSkuId", allSkuId);
                } else {
                    json.put("goodsSkuId", allSkuId);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.v("giftid =" + giftId + "goodsNum =" + etCartGoodsNum.getText().toString() + "goodsid=" + goodsId + "giftid =" + allSkuId);
            mPresenter.getAddCartShop(Utils.getRequestBody(json));
            // The sheet closes as soon as the request is sent; getAddCartShop closes it again on
            // success and refreshes the badge.
            if (bottomPopup != null) {
                bottomPopup.dismiss();
            }
        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    //  购物车加号
    private void ivAddNumber(EditText etCartGoodsNum, ImageView ivCartMinus, ImageView ivCartAdd, RelativeLayout rlCartAdd, RelativeLayout rlCartMinus, SupplyWarehouseBean supplyWarehouseBean) {
        // An empty or zero-led field counts as 0, so the first press gives 1.
        String s = etCartGoodsNum.getText().toString();
        if (s.startsWith("0")) {
            etCartGoodsNum.setText("0");
        } else if (TextUtils.isEmpty(s)) {
            etCartGoodsNum.setText("0");
        }
        etAddNumber = Integer.parseInt(etCartGoodsNum.getText().toString());
        etAddNumber += 1;
        etCartGoodsNum.setText(String.format(etAddNumber + ""));
        String z = etCartGoodsNum.getText().toString();
        LogUtils.d("数据加完===" + z);
        // A positive purchase limit caps the quantity. With a limit of 5 and a field of 5, the
        // press gives 6, which is reset to 5 with plus disabled.
        if (data.getBuyNum() > 0 && Integer.parseInt(z) > data.getBuyNum()) {
            ToastUtils.show("最大购买数量为" + data.getBuyNum());
            etCartGoodsNum.setText("" + data.getBuyNum());
            ivCartAdd.setBackgroundResource(R.drawable.input_add_disabled);
            rlCartAdd.setEnabled(false);
            return;
        }

        // Strictly between 1 and the stock both steppers are active, unless the value has just
        // reached the purchase limit. For form 7 a value still below the start quantity jumps up
        // to it.
        if (Integer.parseInt(z) > 1 && Integer.parseInt(z) < allSkuNumber) {
            ivCartMinus.setBackground(getResources().getDrawable(R.drawable.input_minus_default));
            ivCartMinus.setEnabled(true);
            ivCartAdd.setBackgroundResource(R.drawable.input_add_default);
            ivCartAdd.setEnabled(true);
            if (Integer.parseInt(z) == data.getBuyNum()) {
                ToastUtils.show("最大购买数量为" + data.getBuyNum());
                ivCartAdd.setBackgroundResource(R.drawable.input_add_disabled);
                rlCartAdd.setEnabled(false);
                ivCartMinus.setBackgroundResource(R.drawable.input_minus_default);
                ivCartMinus.setEnabled(true);

            } else {
                //小于最小购买数量额时候
                if (data.getGoodsForm() == 7) {
                    if (etAddNumber > 1 && etAddNumber < supplyWarehouseBean.getData().getStartShopNum()) {
                        etCartGoodsNum.setText(supplyWarehouseBean.getData().getStartShopNum() + "");
                        ivCartMinus.setBackgroundResource(R.drawable.input_minus_disabled);
                        ivCartMinus.setEnabled(false);
                    }
                }

            }

        } else if (Integer.parseInt(z) == 1) {
            ivCartMinus.setBackgroundResource(R.drawable.input_minus_disabled);
            ivCartMinus.setEnabled(false);
            ivCartAdd.setBackgroundResource(R.drawable.input_add_default);
            ivCartAdd.setEnabled(true);
        } else if (Integer.parseInt(z) == allSkuNumber) {
            ivCartAdd.setBackgroundResource(R.drawable.input_add_disabled);
            rlCartAdd.setEnabled(false);
            ivCartMinus.setBackgroundResource(R.drawable.input_minus_default);
            ivCartMinus.setEnabled(true);
        } else {
            // Above the stock, form 7 is reset to the start quantity, and other forms are reset to
            // the total stock with plus disabled.
            if (data.getGoodsForm() == 7 && supplyWarehouseBean != null) {
                etCartGoodsNum.setText(supplyWarehouseBean.getData().getStartShopNum() + "");
            } else {
                ivCartAdd.setBackgroundResource(R.drawable.input_add_disabled);
                ivCartAdd.setEnabled(false);
                ivCartMinus.setBackgroundResource(R.drawable.input_minus_default);
                ivCartMinus.setEnabled(true);
                etCartGoodsNum.setText(data.getGoodsStocksTotal() + "");
            }

        }
    }

    //  购物车减号
    private void ivMinNumber(EditText etCartGoodsNum, ImageView ivCartMinus, ImageView ivCartAdd, RelativeLayout rlCartAdd, RelativeLayout rlCartMinus, SupplyWarehouseBean supplyWarehouseBean) {
        // An empty form-7 field is first filled with the start quantity; any other empty or
        // zero-led field becomes 1 before the step.
        if (data.getGoodsForm() == 7 && TextUtils.isEmpty(etCartGoodsNum.getText().toString())) {
            etCartGoodsNum.setText(supplyWarehouseBean.getData().getStartShopNum() + "");
        }
        rlCartAdd.setEnabled(true);
        String s = etCartGoodsNum.getText().toString();
        if (TextUtils.isEmpty(s) || s.startsWith("0")) {
            etCartGoodsNum.setText("1");
        }
        etAddNumber = Integer.parseInt(etCartGoodsNum.getText().toString());
        etAddNumber -= 1;
        etCartGoodsNum.setText(String.format(etAddNumber + ""));
        String z = etCartGoodsNum.getText().toString();
        // 供应链商品
        //正在减少的数量小于供应链配置
        if (data.getGoodsForm() == 7 && Integer.parseInt(z) <= supplyWarehouseBean.getData().getStartShopNum()) {
            ivCartMinus.setBackgroundResource(R.drawable.input_minus_disabled);
            ivCartMinus.setEnabled(false);
            etCartGoodsNum.setText(supplyWarehouseBean.getData().getStartShopNum() + "");
            LogUtils.v("减少的数---" + z);
        } else if (Integer.parseInt(z) <= 1) {
            ivCartMinus.setBackgroundResource(R.drawable.input_minus_disabled);
            ivCartMinus.setEnabled(false);
            etCartGoodsNum.setText("1");
            LogUtils.v("减少的数---" + z);
        } else if (Integer.parseInt(z) >= data.getGoodsStocksTotal()) {
            ivCartAdd.setBackgroundResource(R.drawable.input_add_disabled);
            ivCartAdd.setEnabled(false);
            ivCartMinus.setBackgroundResource(R.drawable.input_minus_default);
            ivCartMinus.setEnabled(true);
            etCartGoodsNum.setText("" + data.getGoodsStocksTotal());
        } else {
            ivCartAdd.setBackgroundResource(R.drawable.input_add_default);
            ivCartAdd.setEnabled(true);
        }
    }

    private void checkPositionShop(DetailInfoBean.Data data, ImageView imageView, TextView textView, TextView textView2, TextView textView3, Button button, String btnName, SupplyWarehouseBean supplyWarehouseBean, EditText etCartGoodsNum, ImageView ivCartMinus, ImageView ivCartAdd, RelativeLayout rlCartAdd, RelativeLayout rlCartMinus) {
        // 只有一组规格
        if (data.getGoodsSpecKeyList().size() > 0 && data.getGoodsSpecKeyList().size() == 1) {
            textView3.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.getGoodsSkuList().size(); i++) {
                if (data.getGoodsSkuList().get(i).getSpec().contains(specValue)) {
                    checkValue = data.getGoodsSkuList().get(i).getSpec();
                    checkPosition = i;
                    LogUtils.v("当前的值---" + checkValue + "当前的位置--" + checkPosition);
                }
            }
            isChoosePosition(data, imageView, textView, textView2, textView3, button, btnName, checkPosition, supplyWarehouseBean, etCartGoodsNum, ivCartMinus, ivCartAdd, rlCartAdd, rlCartMinus);
        } else if (data.getGoodsSpecKeyList().size() > 0 && data.getGoodsSpecKeyList().size() > 1) {
            textView3.setVisibility(View.VISIBLE);
            LogUtils.v("拼接的值" + specValue + specValue2);
            int chooseSkuPosition = 0;
            // 多组规格，按拼接的规格查找sku
            for (int i = 0; i < data.getGoodsSkuList().size(); i++) {
                if (data.getGoodsSkuList().get(i).getSpec().equals(specValue + specValue2)) {
                    checkValue = data.getGoodsSkuList().get(i).getSpec();
                    LogUtils.v("循环查找当前的值2---" + checkValue + "循环查询当前的位置2--" + checkPosition2);
                    chooseSkuPosition = i;
                }
            }
            isChoosePosition(data, imageView, textView, textView2, textView3, button, btnName, chooseSkuPosition, supplyWarehouseBean, etCartGoodsNum, ivCartMinus, ivCartAdd, rlCartAdd, rlCartMinus);
        }
    }


    /**
     * 当前选中 规格值的改变
     *
     * @param data
     * @param imageView
     * @param textView
     * @param textView2
     * @param textView3
     * @param allPosition
     */
    private void isChoosePosition(DetailInfoBean.Data data, ImageView imageView, TextView textView, TextView textView2, TextView textView3, Button button, String btnName, int allPosition, SupplyWarehouseBean supplyWarehouseBean, EditText etCartGoodsNum, ImageView ivCartMinus, ImageView ivCartAdd, RelativeLayout rlCartAdd, RelativeLayout rlCartMinus) {
        LogUtils.d("选择集走到这里");
        {
            // Selecting a SKU sets the id sent with the order and the stock limit used by the
            // steppers and the text watcher.
            allSkuId = data.getGoodsSkuList().get(allPosition).getId();
            allSkuNumber = data.getGoodsSkuList().get(allPosition).getGoodsStock();
            // A SKU without its own image shows the goods image and its raw price; a SKU with an
            // image shows that image and a price passed through formatZeroNumber.
            if (data.getGoodsSkuList().get(allPosition).getImg().isEmpty()) {
                GlideUtils.setImageView(context, data.getGoodsImg(), imageView, 8);
                textView.setText("¥" + data.getGoodsSkuList().get(allPosition).getGoodsPrice());
                textView.setTextColor(context.getResources().getColor(R.color.color_supply));
                textView2.setText("库存：" + data.getGoodsSkuList().get(allPosition).getGoodsStock() + data.getUnit());
                // The selected label strips braces and quotes, so {"color":"red","size":"M"} shows
                // as color:red,size:M.
                textView3.setText("已选：" + data.getGoodsSkuList().get(allPosition).getSpec().replace("{", "").replace("}", "").replaceAll("\"", ""));
                // For form 7, a SKU whose stock is below the start quantity cannot be bought: the
                // button and both steppers are disabled. Otherwise the quantity is reset to the
                // start quantity and plus is re-enabled.
                if (data.getGoodsForm() == 7) {
                    if (allSkuNumber < supplyWarehouseBean.getData().getStartShopNum()) {
                        button.setBackground(getResources().getDrawable(R.drawable.btn_detail_dialog_corner_shape));
                        etCartGoodsNum.setText(supplyWarehouseBean.getData().getStartShopNum() + "");
                        button.setText("库存不足");
                        button.setEnabled(false);
                        ivCartMinus.setBackground(getResources().getDrawable(R.drawable.input_minus_disabled));
                        ivCartMinus.setEnabled(false);
                        ivCartAdd.setBackgroundResource(R.drawable.input_add_disabled);
                        ivCartAdd.setEnabled(false);
                    } else {
                        button.setBackground(getResources().getDrawable(R.drawable.supply_detail_corner_shape));
                        button.setText(btnName);
                        button.setEnabled(true);
                        etCartGoodsNum.setText("" + supplyWarehouseBean.getData().getStartShopNum());
                        ivCartAdd.setBackgroundResource(R.drawable.input_add_default);
                        ivCartAdd.setEnabled(true);
                    }
                } else {
                    // Other forms disable the button and plus only when the SKU stock is exactly
                    // zero.
                    if (data.getGoodsSkuList().get(allPosition).getGoodsStock() == 0) {
                        button.setBackground(getResources().getDrawable(R.drawable.btn_detail_dialog_corner_shape));
                        button.setText("库存不足");
                        button.setEnabled(false);
                        ivCartAdd.setBackgroundResource(R.drawable.input_add_disabled);
                        ivCartAdd.setEnabled(false);
                    } else {
                        button.setBackground(getResources().getDrawable(R.drawable.supply_detail_corner_shape));
                        button.setText(btnName);
                        button.setEnabled(true);
                        ivCartAdd.setBackgroundResource(R.drawable.input_add_default);
                        ivCartAdd.setEnabled(true);
                    }
                }

            } else {
                GlideUtils.setImageView(context, data.getGoodsSkuList().get(allPosition).getImg(), imageView, 8);
                textView.setText("¥" + Utils.formatZeroNumber(data.getGoodsSkuList().get(allPosition).getGoodsPrice()));
                textView.setTextColor(context.getResources().getColor(R.color.color_supply));
                textView2.setText("库存：" + data.getGoodsSkuList().get(allPosition).getGoodsStock() + data.getUnit());
                textView3.setText("已选：" + data.getGoodsSkuList().get(allPosition).getSpec().replace("{", "").replace("}", "").replaceAll("\"", ""));

                if (data.getGoodsForm() == 7) {
                    if (allSkuNumber < supplyWarehouseBean.getData().getStartShopNum()) {
                        button.setBackground(getResources().getDrawable(R.drawable.btn_detail_dialog_corner_shape));
                        etCartGoodsNum.setText(supplyWarehouseBean.getData().getStartShopNum() + "");
                        button.setText("库存不足");
                        button.setEnabled(false);
                        ivCartMinus.setBackground(getResources().getDrawable(R.drawable.input_minus_disabled));
                        ivCartMinus.setEnabled(false);
                        ivCartAdd.setBackgroundResource(R.drawable.input_add_disabled);
                        ivCartAdd.setEnabled(false);
                    } else {
                        button.setBackground(getResources().getDrawable(R.drawable.supply_detail_corner_shape));
                        button.setText(btnName);
                        button.setEnabled(true);
                        etCartGoodsNum.setText("" + supplyWarehouseBean.getData().getStartShopNum());
                        ivCartAdd.setBackgroundResource(R.drawable.input_add_default);
                        ivCartAdd.setEnabled(true);
                    }

                } else {
                    if (data.getGoodsSkuList().get(allPosition).getGoodsStock() == 0) {
                        button.setBackground(getResources().getDrawable(R.drawable.btn_detail_dialog_corner_shape));
                        button.setText("库存不足");
                        button.setEnabled(false);
                        ivCartAdd.setBackgroundResource(R.drawable.input_add_disabled);
                        ivCartAdd.setEnabled(false);
                    } else {
                        button.setBackground(getResources().getDrawable(R.drawable.supply_detail_corner_shape));
                        button.setText(btnName);
                        button.setEnabled(true);
                        ivCartAdd.setBackgroundResource(R.drawable.input_add_default);
                        ivCartAdd.setEnabled(true);
                    }
                }

            }
        }
    }

    /**
     * 获取店铺信息
     *
     * @param bean
     */
    @Override
    public void getDynamicInfo(DynamicInfoBean bean) {
        // The page is revealed here, after the store info arrives, rather than in getDetailInfo.
        // Seller types 1 to 4 get a store type label; other values leave the label unchanged.
        llAllDetailPage.setVisibility(View.VISIBLE);
        switch (bean.getData().getSellerType()) {
            case 1:
                tvDetaalShopnameDes.setText("商家店铺");
                break;
            case 2:
                tvDetaalShopnameDes.setText("企业店铺");
                break;
            case 3:
                tvDetaalShopnameDes.setText("服务中心");
                break;
            case 4:
                tvDetaalShopnameDes.setText("美业联盟1");
                break;
            default:
                break;
        }


    }

    /**
     * 供应链配置返回
     *
     * @param stockNum 供应链配置
     */
    @Override
    public void getSupplyWarehouseConfig(SupplyWarehouseBean stockNum) {
        // The sheet opens only when the detail is loaded. The config is kept both here, for
        // nowBuyshop, and in the sheet, for the steppers.
        if (data != null) {
            supplyBean = stockNum;
            dialogShopName("立即购买", true, stockNum);
        }

    }


    @Override
    public void getAddCartShop(AddCartShopBean addCartShopBean) {
        // On success the message is shown, the sheet closed and the badge count requested again;
        // on failure only the message is shown.
        if (addCartShopBean.getSuccess()) {
            ToastUtils.show(addCartShopBean.getMsg());
            if (bottomPopup != null) {
                bottomPopup.dismiss();
            }
            mPresenter.getCartNumber();
        } else {
            ToastUtils.show(addCartShopBean.getMsg());
        }

    }

    @Override
    public void getCartNumber(CartNumberBean bean) {
        //错误,失败code
        int code = bean.getCode();
        switch (code) { //购物车数量
            case 200://请求成功
                if (Integer.parseInt(bean.getData()) > 0) {
                    tvShopNumber.setVisibility(View.VISIBLE);
                    tvShopNumber.setText(bean.getData());
                } else {
                    tvShopNumber.setVisibility(View.GONE);
                }
                break;
            case 400://请求失败
                tvShopNumber.setVisibility(View.GONE);
                break;
            case 401://登录过期
                tvShopNumber.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void getDictbizListType(DictbizBean bean) {

    }

    /**
     * Created on the main thread as an activity field, so ticks run on the UI thread and may touch
     * the views. Message 1 is the only one posted.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long l = System.currentTimeMillis();
            if (msg.what == 1) {// 每秒刷新一次倒计时
                // The current time is formatted to whole seconds and parsed back, so it carries
                // the same precision as the start and end strings from the detail.
                Long curTime = TimeUtils.getStringTimestamp(
                        (String) DateFormat.format("yyyy-MM-dd HH:mm:ss", l)
                );

                Long limitEndTime = TimeUtils.getStringTimestamp(data.getLimitTimeEnd());
                Long limitstartTime = TimeUtils.getStringTimestamp(data.getLimitTimeBegin());
                // Both differences get one unit added before the tests, so the end is reached when
                // the difference falls to zero or below.
                Long startTime = limitstartTime - curTime + 1;
                Long endTime = limitEndTime - curTime + 1;
                // After the end the ended label shows, the countdown is hidden, and no further
                // message is posted, so ticking stops.
                if (endTime <= 0) {
                    handler.removeMessages(0);
                    tvLimitEndtime.setVisibility(View.VISIBLE);
                    tvLimitEndtime.setText("活动已结束");
                    tvLimitName.setVisibility(View.GONE);
                    llCountdown.setVisibility(View.GONE);
                } else {
                    // The sale has not started. The pending label is shown and the next tick
                    // checks again, so the countdown starts once the start time is reached.
                    if (startTime > 0) {
                        handler.removeMessages(0);
                        tvLimitEndtime.setText("活动未开始");
                        tvLimitEndtime.setVisibility(View.VISIBLE);

                        tvLimitName.setVisibility(View.GONE);
                        llCountdown.setVisibility(View.GONE);
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        // timeConversion returns a fixed-width string whose four two-digit fields
                        // start at offsets 0, 3, 6 and 9, read here as days, hours, minutes and
                        // seconds.
                        String time = TimeUtils.timeConversion(endTime);
                        tvCountdownDay.setText(time.substring(0, 2));
                        tvCountdownHour.setText(time.substring(3, 5));
                        tvCountdownMins.setText(time.substring(6, 8));
                        tvCountdownSs.setText(time.substring(9, 11));
                        tvLimitName.setVisibility(View.VISIBLE);
                        llCountdown.setVisibility(View.VISIBLE);
                        // The next tick comes one second later.
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }

                }
            }
        }
    };
}
