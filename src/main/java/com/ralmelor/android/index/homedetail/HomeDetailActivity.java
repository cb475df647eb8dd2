/*
 * Shows one product's detail page and lets the user add it to the cart or buy it. initView passes
 * the intent's "id" to the presenter, and the presenter's view callbacks fill the banner, the
 * price labels, the HTML description, the comments, the gifts, the recommendations and the cart
 * badge. getDetailInfo stores the product in `data`. Most click handlers and the BottomPopup read
 * that field, so they can only work after getDetailInfo has stored it. For limited-time goods, a
 * Handler ticks once a second to show a countdown. In the popup the user picks spec values, a gift
 * and a quantity; the chosen SKU's id and stock go into allSkuId and allSkuNumber, and its button
 * then posts a cart request or opens the order-confirm screen.
 */
package com.ralmelor.android.index.homedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Paint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.ralmelor.android.R;
import com.ralmelor.android.cart.CartActivity;
import com.ralmelor.android.common.base.BaseMvpActivity;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.net.Constant;
import com.ralmelor.android.common.utils.GlideUtils;
import com.ralmelor.android.common.utils.KeyboardUtils;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.PxUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.TimeUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.index.home.bean.AddCartShopBean;
import com.ralmelor.android.index.home.bean.CartNumberBean;
import com.ralmelor.android.index.home.bean.CommentBean;
import com.ralmelor.android.index.home.bean.DetailInfoBean;
import com.ralmelor.android.index.home.bean.DynamicInfoBean;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.index.homedetail.adapter.DetailCommentAdapter;
import com.ralmelor.android.index.homedetail.adapter.DetailGiftsAdapter;
import com.ralmelor.android.index.homedetail.adapter.DetailRecommendAdapter;
import com.ralmelor.android.index.homedetail.adapter.DetailShopFlowAdapter;
import com.ralmelor.android.index.homedetail.adapter.DetailShopFlowAdapter2;
import com.ralmelor.android.index.homedetail.adapter.DialogGiftsAdapter;
import com.ralmelor.android.index.homedetail.mvp.contract.HomeDetailContract;
import com.ralmelor.android.index.homedetail.mvp.presenter.HomeDetailPresenter;
import com.ralmelor.android.index.homedetail.touch.BigImgActivity;
import com.ralmelor.android.index.search.SearchActivity;
import com.ralmelor.android.index.storehomepage.StoreHomeActivity;
import com.ralmelor.android.order.ComfirmOrderActivity;
import com.ralmelor.android.order.bean.SupplyWarehouseBean;
import com.ralmelor.android.pay.KeFuWebViewActivity;
import com.ralmelor.android.supplychain.web.SupplywebActivity;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.login.LoginActivity;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *
 * @Description: 商品详情
 */
public class HomeDetailActivity extends BaseMvpActivity<HomeDetailPresenter> implements HomeDetailContract.View {

    @BindView(R.id.ll_all_detail_page)
    LinearLayout llAllDetailPage;
    @BindView(R.id.tv_detail_reddou_shop)
    TextView tvDetailReddouShop;
    @BindView(R.id.tv_detail_reddou_number)
    TextView tvDetailReddouNumber;
    @BindView(R.id.tv_detail_hmbc)
    TextView tvDetailHmbc;
    @BindView(R.id.tv_detail_starup)
    TextView tvDetailStarup;
    @BindView(R.id.banner_detail)
    Banner bannerDetail;
    @BindView(R.id.tv_detail_sale_name)
    TextView tvDetailSaleName;
    @BindView(R.id.tv_detail_sale_address)
    TextView tvDetailSaleAddress;
    @BindView(R.id.tv_detail_save_number)
    TextView tvDetailSaveNumber;
    @BindView(R.id.tv_detail_money)
    TextView tvDetailMoney;
    @BindView(R.id.tv_detail_nomoney)
    TextView tvDetailNomoney;
    @BindView(R.id.tv_detail_goldenbean)
    TextView tvDetailGoldenbean;
    @BindView(R.id.iv_detail_shop)
    ImageView ivDetailShop;
    @BindView(R.id.tv_detaal_shopname)
    TextView tvDetaalShopname;
    @BindView(R.id.ll_detail_store)
    LinearLayout llDetailStore;
    @BindView(R.id.ll_detail_kefu)
    LinearLayout llDetailKefu;
    @BindView(R.id.btn_detail_buy)
    TextView btnDetailBuy;
    @BindView(R.id.ll_btn_buy)
    LinearLayout llBtnBuy;
    /**
     * The description is an HTML string from the detail data, not a URL. It is rendered in this
     * com.tencent.smtt WebView by initWebView.
     */
    @BindView(R.id.webview_detail)
    WebView x5webview;
    @BindView(R.id.tv_detail_allname)
    TextView tvDetailAllname;  //进入全部商品的进入
    @BindView(R.id.tv_detail_statrup_shop)
    TextView tvDetailStatrupShop;  //进入全部商品的进入
    @BindView(R.id.tv_detail_commpent)
    TextView tvDetailCommpent;  //商品评价
    @BindView(R.id.rv_detail_commpent)
    RecyclerView rvDetailCommpent;
    @BindView(R.id.tv_all_order_center)
    TextView tvAllOrderCenter;  //商品评价的全部
    @BindView(R.id.tv_shop_recommend)
    TextView tvShopRecommend;  //商品推荐
    @BindView(R.id.rv_shop_recommend)
    RecyclerView rvShopRecommend;
    @BindView(R.id.rt_detail_shop)
    RelativeLayout rtDetailShop;
    @BindView(R.id.rt_shop_recommend)
    RelativeLayout rtShopRecommend;
    @BindView(R.id.view_shop)
    View viewShop;
    @BindView(R.id.view_shop_recommend)
    View viewShopRecommend;
    @BindView(R.id.tv_detail_buy)
    TextView tvDetailBuy;
    @BindView(R.id.rl_add_and_buy)
    LinearLayout rlAddAndBuy;
    @BindView(R.id.tv_detail_add_shop)
    TextView tvDetailAddShop;
    @BindView(R.id.detail_sale_commpent)
    RelativeLayout detailSaleCommpent;
    @BindView(R.id.ll_search_detail)
    LinearLayout llSearchDetail;
    @BindView(R.id.ll_detail_icon_cart)
    LinearLayout llDetailIconCart;
    /**
     * Cart badge. getCartNumber shows it only for a positive count, and onError hides it.
     */
    @BindView(R.id.tv_shop_number)
    TextView tvShopNumber;
    @BindView(R.id.ll_gifts)
    LinearLayout llGifts;
    @BindView(R.id.rl_gifts)
    RelativeLayout rlGifts;
    @BindView(R.id.rv_gift)
    RecyclerView rvGift;
    @BindView(R.id.ll_search_back)
    LinearLayout llSearchBack;
    @BindView(R.id.et_search_goods)
    TextView etSearchGoods;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_countdown)
    LinearLayout llCountdown;
    @BindView(R.id.tv_countdown_day)
    TextView tvCountdownDay;
    @BindView(R.id.tv_countdown_hour)
    TextView tvCountdownHour;
    @BindView(R.id.tv_countdown_mins)
    TextView tvCountdownMins;
    @BindView(R.id.tv_countdown_ss)
    TextView tvCountdownSs;

    @BindView(R.id.tv_limit_nomoney)
    TextView tvLimitNomoney;
    @BindView(R.id.tv_limit_name)
    TextView tvLimitName;
    @BindView(R.id.tv_limit_money)
    TextView tvLimitMoney;
    @BindView(R.id.tv_limit_endtime)
    TextView tvLimitEndtime;
    @BindView(R.id.tv_limit_unit)
    TextView tvLimitUnit;
    /**
     * Holds the limited-time price, the struck-through market price, the remaining stock and the
     * countdown. getDetailInfo makes it visible only when isLimitTime is 1.
     */
    @BindView(R.id.rl_limit_countdown)
    RelativeLayout rlLimitCountdown;

    @BindView(R.id.ll_share)
    LinearLayout llShare;

    private DetailRecommendAdapter recommentAdapter;
    private DetailCommentAdapter commentAdapter;
    private DetailGiftsAdapter giftsAdapter;
    private DetailShopFlowAdapter shopFlowAdapter;
    private DetailShopFlowAdapter2 shopFlowAdapter2;
    /**
     * Scratch value shared by ivAddNumber and ivMinNumber. It holds the quantity parsed from the
     * popup's text box plus or minus one, before that value is written back.
     */
    private int etAddNumber;
    /**
     * The popup most recently built by dialogShopName. A new one is built on each add/buy tap.
     * getAddCartShop, addCartShop and goStartComfirmActivity dismiss it when it is not null.
     */
    BottomPopup bottomPopup;
    /**
     * Upper bound for the popup quantity. isChoosePosition sets it to the selected SKU's stock, or
     * the popup sets it to the goods' total stock when there are no spec keys. The +/- handlers
     * and the text watcher clamp to it.
     */
    private int allSkuNumber; //库存数量
    /**
     * Sent as goodsSkuId by both the cart and the buy paths. Only isChoosePosition replaces it, so
     * goods without spec keys send whatever it last held, starting with "0".
     */
    private String allSkuId = "0"; //skuId
    /**
     * Null until getDetailInfo receives non-null data. The add and buy clicks check it before
     * opening the popup.
     */
    private DetailInfoBean.Data data;

    /**
     * Set to the first gift's id whenever a popup opens for goods with gifts, then to each tapped
     * gift. It is kept between popups. nowBuyshop prefers it over data.getGiftIds(), while
     * addCartShop always sends it.
     */
    private String getgiftId; //记录商品赠品的id

    /**
     * Backs recommentAdapter. getDetailData appends at most three records per call.
     */
    List<SearchBean.Data.Records> list = new ArrayList<>();
    /**
     * Both lists back their adapters by reference, so getDetailInfo appends to them and then only
     * notifies the adapters.
     */
    List<DetailInfoBean.Data.GoodsCommentList> goodsCommentLists = new ArrayList<>();
    List<DetailInfoBean.Data.GoodsGiftList> goodsGiftLists = new ArrayList<>();
    /**
     * A JSON fragment matched against each SKU's spec string. With one key it is a full object
     * such as {"Color":"Red"}. With two keys it is the opening {"Color":"Red", and specValue2
     * closes it with "Size":"L"}, so the two joined give {"Color":"Red","Size":"L"}.
     */
    String specValue;  //拼接的值 商品规格1 商品规格2(加顺序)
    String specValue2;  //拼接的值
    /**
     * The last matched SKU spec string. It is only written and logged.
     */
    String checkValue;  //查找到的值
    /**
     * Limited-time countdown. A no-argument Handler binds to the Looper of the thread that creates
     * it, which here is the activity's main thread, so handleMessage may touch views. Only message
     * code 1 does any work, and it reads `data`, so the first tick must come after getDetailInfo.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Wall-clock milliseconds for this tick.
            long time = System.currentTimeMillis();
            if (msg.what == 1) {
                // The current time is formatted to seconds and fed through the same TimeUtils
                // parser as the limit begin and end strings. All three timestamps therefore come
                // from one parser and share its unit.
                Long timeStampBegin = TimeUtils.getStringTimestamp(DateFormat.format("yyyy-MM-dd HH:mm:ss", time).toString());
                Long timeStampEnd = TimeUtils.getStringTimestamp(data.getLimitTimeEnd());

                Long limitBegin = TimeUtils.getStringTimestamp(data.getLimitTimeBegin());
                // l > 0 means the start time has not passed yet. Because of the +1, a start equal
                // to now still counts as not started. For example, a start 5 units ahead gives l =
                // 6.
                Long l = limitBegin - timeStampBegin + 1;

                // Time left until the end, plus one. An end 10 units ahead gives l1 = 11 and the
                // countdown shows. An end exactly now gives 1 and still shows. Only an end already
                // past gives l1 <= 0.
                Long l1 = timeStampEnd - timeStampBegin + 1;

                // Ended: shows tvLimitEndtime with its layout text and hides the countdown. No new
                // tick is posted, so the loop stops here.
                if (l1 <= 0) {
                    // 当前时间已经过活动结束时间 活动已结束
                    handler.removeMessages(0);  //进入计时预防计时不准
                    tvLimitEndtime.setVisibility(View.VISIBLE);
                    tvLimitName.setVisibility(View.GONE);
                    llCountdown.setVisibility(View.GONE);
                    return;
                } else {
                    // Not started yet: shows the not-started notice and keeps ticking, so the view
                    // switches to the countdown once the start time passes.
                    if (l > 0) {
                        // 活动还未开始
                        handler.removeMessages(0);  //进入计时预防计时不准
                        tvLimitEndtime.setText("活动未开始");
                        tvLimitEndtime.setVisibility(View.VISIBLE);
                        tvLimitName.setVisibility(View.GONE);
                        llCountdown.setVisibility(View.GONE);
                        handler.sendEmptyMessageDelayed(1, 1000);
                        return;
                    } else {
                        // 活动已开始,开始计时
                        String s = TimeUtils.timeConversion(l1);
                        // timeConversion's output is cut at fixed offsets 0-2, 3-5, 6-8 and 9-11.
                        // The code therefore expects at least 11 characters laid out as four
                        // two-digit fields with one-character separators, such as day, hour,
                        // minute and second.
                        tvCountdownDay.setText("" + s.substring(0, 2));
                        tvCountdownHour.setText("" + s.substring(3, 5));
                        tvCountdownMins.setText("" + s.substring(6, 8));
                        tvCountdownSs.setText("" + s.substring(9, 11));
                        //重新计时
                        tvLimitName.setVisibility(View.VISIBLE);
                        llCountdown.setVisibility(View.VISIBLE);
                        // The tick reschedules itself once a second. It stops only through the
                        // ended branch above or the removeCallbacksAndMessages(null) in
                        // onDestroy.
                        handler.sendEmptyMessageDelayed(1, 1000);

                    }
                }


            }

        }
    };

    @Override
    protected int getLayoutId() {
        // The status-bar colour is set through the base class before the layout id is handed back.
        setImmersionBarColor(R.color.white, true);
        return R.layout.home_detail_layout;
    }

    @Override
    protected void initView() {
        // The presenter is created and attached here, not injected, so every presenter call in
        // this class depends on initView having run.
        mPresenter = new HomeDetailPresenter();
        mPresenter.attachView(this);
        String id = getIntent().getStringExtra("id");
        LogUtils.d("is"+isLogin);
        // Both calls pass the same id and paging arguments, and only the login flag differs. The
        // cart count is requested only for a logged-in user, because the badge is meaningless
        // otherwise.
        if (isLogin) {
            mPresenter.getSearch(id, "isRecommend", 1, 6, true);
        } else {
            mPresenter.getSearch(id, "isRecommend", 1, 6, false);
        }
        if (isLogin) {
            mPresenter.getCartNumber();
        }
        // getDetailData and getDetailInfo notify these three adapters, so the adapters must exist
        // before those callbacks arrive.
        initRecommentRv();
        initCommentRv();
        initGifts();
    }

    private void initGifts() {
        // A three-column grid backed by goodsGiftLists, which stays empty until getDetailInfo
        // appends the gifts.
        giftsAdapter = new DetailGiftsAdapter(context, goodsGiftLists);
        rvGift.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        rvGift.setAdapter(giftsAdapter);
    }

    private void initCommentRv() {
        // Backed by goodsCommentLists. When getDetailInfo finds no comments, it adds a placeholder
        // header instead.
        commentAdapter = new DetailCommentAdapter(context, goodsCommentLists);
        rvDetailCommpent.setLayoutManager(new LinearLayoutManager(context));
        rvDetailCommpent.setAdapter(commentAdapter);
    }

    private void initRecommentRv() {
        recommentAdapter = new DetailRecommendAdapter(context, list, 1);
        // A three-column grid, matching the three records getDetailData keeps.
        rvShopRecommend.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        rvShopRecommend.setAdapter(recommentAdapter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field from the inflated layout; until this runs those fields are
        // null.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge each time the screen returns to the front, for example after
        // the cart or order screens. A missing presenter is only logged.
        if (mPresenter == null) LogUtils.e("mPresenter=null");
        else {
            if (isLogin)
                mPresenter.getCartNumber();
        }
    }

    @Override
    public void onError(String message) {
        // Every presenter error is handled as an expired login. The badge is hidden, the login
        // flag is cleared both in memory and under the "ISLOGIN" preference, an empty view is
        // shown, and a prompt offers to log in.
        tvShopNumber.setVisibility(View.GONE);
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showEmptyView("暂无数据");
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    @Override
    public void getDetailData(SearchBean bean) {
        // A null bean is ignored, but a non-null bean is expected to carry data and records.
        if (null != bean) {
            // The loop walks every record but keeps only indices 0 to 2. Six records returned
            // therefore add three to the list.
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
        // Null data shows the empty view instead; otherwise the whole page is filled from this one
        // object.
        if (bean.getData() != null) {
            data = bean.getData();
            llAllDetailPage.setVisibility(View.VISIBLE);
            // The gift strip is visible only when the product has at least one gift.
            if (bean.getData().getGoodsGiftList().size() > 0) {
                llGifts.setVisibility(View.VISIBLE);
            } else {
                llGifts.setVisibility(View.GONE);
            }
            // Attaches the recommendation click listener. It is placed here so it is set once
            // detail data has arrived.
            ininClickAdapter(bean.getData());
            // The bonus labels are only made visible for positive amounts and are never hidden
            // here, so they rely on the layout's default visibility.
            if (data.getGiveBeans() > 0) {
                tvDetailReddouNumber.setVisibility(View.VISIBLE);
                tvDetailReddouNumber.setText("赠送" + data.getGiveBeans() + "红豆");
            }
            if (data.getGiveHmbc() > 0) {
                tvDetailHmbc.setVisibility(View.VISIBLE);
                tvDetailHmbc.setText("赠送" + data.getGiveHmbc() + "HMBC");
            }
            // The fund amounts arrive as strings and are compared with the literal "0.0". Both
            // branches write tvDetailStarup, so when both amounts are non-zero the "required" text
            // replaces the "given" text.
            if (!data.getGiveStartupFund().equals("0.0")) {
                tvDetailStarup.setVisibility(View.VISIBLE);
                tvDetailStarup.setText("赠送" + Utils.formatZeroNumber(data.getGiveStartupFund()) + "创业值");
            }
            if (!data.getStartupFund().equals("0.0")) {
                tvDetailStarup.setVisibility(View.VISIBLE);
                tvDetailStarup.setText("下单需" + Utils.formatZeroNumber(data.getStartupFund()) + "创业值");
            }

            List<String> images = new ArrayList<>();
            // Image URLs are comma-separated, so "a.jpg,b.jpg" gives two banner pages. An empty
            // string splits into one empty entry.
            String[] fanImageUrl = data.getGoodsImgList().split(",");
            initBannerData(fanImageUrl, bannerDetail, images);

            // Only form 0, type 1 goods that are not limited-time get the add-to-cart plus buy
            // pair. Every other product gets the single buy button, and the limited-time block
            // below forces that layout again.
            if (data.getGoodsForm() == 0 && data.getGoodsType() == 1 && data.getIsLimitTime()!=1) {
                llBtnBuy.setVisibility(View.GONE);
                rlAddAndBuy.setVisibility(View.VISIBLE);
            } else {
                llBtnBuy.setVisibility(View.VISIBLE);
                rlAddAndBuy.setVisibility(View.GONE);
            }

            // Each goods form picks the badge label, whether the badge is enabled (only forms 1
            // and the default), and the price text. Form 4 shows the price with a points suffix
            // instead of ¥. Form 0 and any unlisted form fall to the default.
            switch (data.getGoodsForm()) {
                case 5:
                    // Form 5 with type 6 also hides the shop row, the recommendation block and
                    // their dividers.
                    if (data.getGoodsType() == 6) {
                        //创业区红宝石
                        setGoodsFromTypes(false, "创业区红宝定制商品", "¥" + Utils.formatZeroNumber(data.getGoodsPrice()));
                        tvShopRecommend.setVisibility(View.GONE);
                        rtDetailShop.setVisibility(View.GONE);
                        rtShopRecommend.setVisibility(View.GONE);
                        viewShop.setVisibility(View.GONE);
                        viewShopRecommend.setVisibility(View.GONE);
                    } else {
                        setGoodsFromTypes(false, "创业值定制商品", "¥" + Utils.formatZeroNumber(data.getGoodsPrice()));
                    }
                    break;
                case 1: //串码
                    setGoodsFromTypes(true, "串码定制商品", "¥" + Utils.formatZeroNumber(data.getGoodsPrice()));

                    break;
                case 2: //金卡
                    setGoodsFromTypes(false, "金卡商品", "¥" + Utils.formatZeroNumber(data.getGoodsPrice()));

                    break;
                case 3://附近店铺
                    setGoodsFromTypes(false, "附近店铺", "¥" + Utils.formatZeroNumber(data.getGoodsPrice()));

                    break;
                case 4://积分
                    setGoodsFromTypes(false, "积分商品", Utils.formatZeroNumber(data.getGoodsPrice()) + "积分");

                    break;
                case 6:
                    setGoodsFromTypes(false, "服务定制商品", "¥" + Utils.formatZeroNumber(data.getGoodsPrice()));
                    break;
                case 7: //供应链商品
                    setGoodsFromTypes(false, "供应链商品", "¥" + Utils.formatZeroNumber(data.getGoodsPrice()));
                    break;
                default: //红豆
                    setGoodsFromTypes(true, "红豆定制商品", "¥" + Utils.formatZeroNumber(data.getGoodsPrice()));

                    break;
            }

            // Limited-time goods show the countdown block, and the first tick is posted one second
            // later. From then on handleMessage reschedules itself.
            if (bean.getData().getIsLimitTime() == 1) {  // 是否限时限量
                llBtnBuy.setVisibility(View.VISIBLE);
                rlAddAndBuy.setVisibility(View.GONE);
                //显示限时限量布局
                rlLimitCountdown.setVisibility(View.VISIBLE);
                rlLimitCountdown.setClickable(false);
                tvLimitMoney.setText("¥" + Utils.formatZeroNumber(data.getGoodsPrice()));
                setChengluLian(tvLimitNomoney);
                // Remaining stock is shown as total stock followed by the unit, for example
                // "仅剩：12件".
                tvLimitUnit.setText("仅剩：" + data.getGoodsStocksTotal() + data.getUnit());
                handler.sendEmptyMessageDelayed(1, 1000);
            } else {
                rlLimitCountdown.setVisibility(View.GONE);
            }
            // The market price under the main price follows the same form-7 rule as the
            // limited-time block.
            setChengluLian(tvDetailNomoney);

            //填充基本信息
            tvDetailSaleName.setText(data.getGoodsName());
            tvDetailSaleAddress.setText(data.getGoodsBrief());
            tvDetailSaveNumber.setText(data.getGoodsStocksTotal() + data.getUnit());
            tvDetailCommpent.setText("商品评价(" + data.getGoodsCommentCount() + ")");
            // An empty seller logo falls back to the app logo. Both paths use the same
            // placeholder, error image and 30dp rounded corners, converted to pixels.
            if (TextUtils.isEmpty(data.getSellerLogo())) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.logo)
                        .error(R.drawable.logo)
                        .transform(new RoundedCorners(PxUtils.dp2px(30)));

                Glide.with(context).load(R.drawable.logo).apply(options).into(ivDetailShop);

            } else {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.logo)
                        .error(R.drawable.logo)
                        .transform(new RoundedCorners(PxUtils.dp2px(30)));
                Glide.with(context).load(data.getSellerLogo()).apply(options).into(ivDetailShop);
            }
            tvDetaalShopname.setText(data.getSellerName());
            Utils.returnImageUrlsFromHtml(bean.getData().getGoodsDetail());
            // The product description HTML is rendered in the WebView rather than parsed into
            // native views.
            initWebView(bean.getData().getGoodsDetail());

            //评论填充
            for (int i = 0; i < bean.getData().getGoodsCommentList().size(); i++) {
                DetailInfoBean.Data.GoodsCommentList goodsCommentList = bean.getData().getGoodsCommentList().get(i);
                goodsCommentLists.add(goodsCommentList);
            }
            // With no comments, a header inflated from item_comment_layout stands in for an empty
            // list.
            if (goodsCommentLists.size() == 0) {
                View view = Global.inflate(R.layout.item_comment_layout);
                commentAdapter.addHeaderView(view);
            }
            commentAdapter.notifyDataSetChanged();

            //礼物信息填充
            for (int i = 0; i < bean.getData().getGoodsGiftList().size(); i++) {

                // Gifts are appended to goodsGiftLists, so the strip shows them after the notify
                // below.
                goodsGiftLists.add(bean.getData().getGoodsGiftList().get(i));
            }
            giftsAdapter.notifyDataSetChanged();


        } else {
            showEmptyView("暂无数据");
        }
    }

    private void setChengluLian(TextView view) {
        // Form 7 (supply-chain goods) hides the market-price line. Otherwise it shows the market
        // price struck through with the "起" suffix, for example "¥99起".
        if(data.getGoodsForm()== 7){
            //供应链价
            view.setVisibility(View.GONE);
        } else {
            //市场价
            view.setVisibility(View.VISIBLE);
            view.setText("¥" + Utils.formatZeroNumber(data.getMarketPrice())+"起");
            view.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    private void setGoodsFromTypes(boolean isReddou, String reddoudingzhi,
                                   String redmoney) {
        // isReddou only controls the badge's enabled state. Its text is read back in onViewClicked
        // to choose a rules page.
        tvDetailReddouShop.setVisibility(View.VISIBLE);
        tvDetailReddouShop.setEnabled(isReddou);
        tvDetailReddouShop.setText(reddoudingzhi);
        tvDetailMoney.setText(redmoney);
        // For form 7 the golden-bean line shows the supply price taken from the market price. For
        // other forms it shows goodsPrice as a golden-bean count. Both cases are shown only when
        // the market price is non-empty.
        if(data.getGoodsForm() == 7){
            //供应链商品
            if (!TextUtils.isEmpty(data.getMarketPrice())) {
                tvDetailGoldenbean.setVisibility(View.VISIBLE);
                tvDetailGoldenbean.setText("供应价" + Utils.formatZeroNumber(data.getMarketPrice()));
            } else tvDetailGoldenbean.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(data.getMarketPrice())) {
                tvDetailGoldenbean.setVisibility(View.VISIBLE);
                tvDetailGoldenbean.setText("需" + Utils.formatZeroNumber(data.getGoodsPrice()) + "个金豆兑换");
            } else tvDetailGoldenbean.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A null token removes every pending message and callback on this handler. The countdown
        // then cannot touch views after the activity is gone.
        handler.removeCallbacksAndMessages(null);

    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeMessages(0);

    }

    private void ininClickAdapter(DetailInfoBean.Data data) {
        // A tap opens the tapped recommendation through the base class's startInfoActivity with
        // that item's form and id, then finishes this screen, so detail pages replace each other
        // instead of stacking.
        recommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startInfoActivity(recommentAdapter.getData().get(position).getGoodsForm(), recommentAdapter.getData().get(position).getId());
                finish();
            }
        });
    }

    private void initWebView(String goodsdetail) {
        // The detail HTML is loaded with a null base URL. Any link tap reloads the same HTML and
        // returns true, so the view stays on the description. On any SSL error the load is
        // cancelled.
        Utils.webX5init(x5webview);
        x5webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                webView.loadDataWithBaseURL(null, goodsdetail, "text/html", "UTF-8", null);
                //消息处理，无论点击什么链接都加载当前链接
                return true;

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }
        });
        x5webview.loadDataWithBaseURL(null, goodsdetail, "text/html", "UTF-8", null);

    }

    @Override
    public void getCartNumber(CartNumberBean bean) {
        // Only code 200 changes the count, and its data must be a numeric string for parseInt. 400
        // and 401 hide the badge, and any other code leaves it as it was.
        switch (bean.getCode()) {
            case 200:
                if (Integer.parseInt(bean.getData()) > 0) {
                    tvShopNumber.setVisibility(View.VISIBLE);
                    tvShopNumber.setText(bean.getData());
                } else {
                    tvShopNumber.setVisibility(View.GONE);
                }
                break;
            case 401:
                tvShopNumber.setVisibility(View.GONE);
                break;
            case 400:
                tvShopNumber.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Required by HomeDetailContract.View; this screen does nothing with the result.
     */
    @Override
    public void getComment(CommentBean bean) {

    }

    @Override
    public void getAddCartShop(AddCartShopBean bean) {
        // The server message is shown either way. On success the popup is closed if still open and
        // the badge is re-requested so it shows the new count.
        if (bean.getSuccess()) {
            ToastUtils.show(bean.getMsg());
            if (null != bottomPopup)
                bottomPopup.dismiss();
            mPresenter.getCartNumber();
        } else {
            ToastUtils.show(bean.getMsg());

        }
    }

    @Override
    public void getDynamicInfo(DynamicInfoBean bean) {

    }

    @Override
    public void getDictbizListType(DictbizBean bean) {

    }

    @Override
    public void getSupplyWarehouseConfig(SupplyWarehouseBean supplyWarehouseBean) {

    }


    /**
     * Banner image loader that hands each path, whatever Glide accepts, to Glide.
     */
    public class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }


    @OnClick({R.id.tv_detail_reddou_shop, R.id.btn_detail_buy, R.id.iv_share, R.id.ll_detail_kefu, R.id.ll_search_detail,
            R.id.ll_detail_icon_cart, R.id.ll_detail_store, R.id.tv_detaal_shopname, R.id.tv_detail_allname,
            R.id.tv_detail_shopname, R.id.tv_all_order_center, R.id.tv_detail_buy, R.id.tv_detail_add_shop,
            R.id.ll_search_back, R.id.ll_share})
    public void onViewClicked(View view) {
        // One handler serves all the ids in the annotation. Share, the store links and customer
        // service read `data` directly, so they assume getDetailInfo has run.
        switch (view.getId()) {
            case R.id.ll_search_back:
                finish();
                break;
                //分享
            case R.id.iv_share:
            case R.id.ll_share:
                // The share link carries the product id, share=1 and the stored "username"
                // preference, with an empty string when none is stored.
                SharePopupView(HomeDetailActivity.this, getResources().getString(R.string.app_name),data.getGoodsImg(),
                        data.getGoodsName(),"https://wap.shop.example/html/index.html#/pages/goods/goods?id=" + data.getId()
                                + "&share=1&mobile=" + SPUtils.getString("username",""));
                break;
            //商城
            case R.id.tv_detail_allname:
            case R.id.tv_detail_shopname:
            case R.id.tv_detaal_shopname:
            case R.id.ll_detail_store:
                // Four different views open the same store page.
                intentStoreHomeActivity();
                break;
            //红豆定制说明
            case R.id.tv_detail_reddou_shop:
                // The rules page is chosen from the badge text that setGoodsFromTypes wrote. Only
                // three labels map to a page, and the other labels do nothing.
                String text1 = tvDetailReddouShop.getText().toString();
                if (text1.equals("红豆定制商品")) {
                    startActivity(new Intent(context, SupplywebActivity.class)
                            .putExtra("RULES", "hd"));
                } else if (text1.equals("串码定制商品")) {
                    startActivity(new Intent(context, SupplywebActivity.class)
                            .putExtra("RULES", "cm"));
                } else if (text1.equals("创业值定制商品")) {
                    startActivity(new Intent(context, SupplywebActivity.class)
                            .putExtra("RULES", "cyz"));
                }
                break;


            case R.id.tv_detail_add_shop://加入购物车提示
                // Add and buy wait for the detail data because the popup builds its whole content
                // from it.
                if (null != data)
                    dialogShopName("加入购物车");
                break;
            case R.id.tv_detail_buy://立即购买按钮
                if (null != data)
                    dialogShopName("立即购买");
                break;
            case R.id.ll_detail_icon_cart://购物车

                // Cart and customer service both send a logged-out user to the login screen
                // instead.
                if (isLogin) {
                    startActivity(new Intent(context, CartActivity.class));
                } else {
                    startActivity(new Intent(context, LoginActivity.class));

                }

                break;
            case R.id.ll_search_detail:
                startActivity(new Intent(this, SearchActivity.class).putExtra("status", 100));
                break;
            case R.id.ll_detail_kefu://客服
                if (isLogin) {
                    kefu();
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.btn_detail_buy:  //购买商品
                if (null != data)
                    dialogShopName("立即购买");

                break;
            case R.id.tv_all_order_center://全部
                // Needs at least one loaded comment, because the goods id for the comment list is
                // taken from the first comment.
                if (goodsCommentLists.size() == 0) {
                    return;
                }
                Intent intent = new Intent(context, CommentActivity.class);
                intent.putExtra("goodsId", goodsCommentLists.get(0).getGoodsId());
                startActivity(intent);
                break;
        }
    }

    private void intentStoreHomeActivity() {
        Intent intent = new Intent(HomeDetailActivity.this, StoreHomeActivity.class);
        // STOREID is given the product's id and SELLERID the seller's id, as StoreHomeActivity
        // expects them.
        intent.putExtra("STOREID", data.getId());
        intent.putExtra("SELLERID",data.getSellerId());
        startActivity(intent);
    }

    /**
     * 弹出加入购物车的dialog弹窗显示
     *
     * @param addShop
     */
    private void dialogShopName(String addShop) {
        // A fresh popup is built each time. The button label is set before show() because
        // BottomPopup.onCreate reads it to decide which action the button runs. Drag and moving up
        // over the keyboard are disabled.
        bottomPopup = new BottomPopup(HomeDetailActivity.this);
        bottomPopup.setBtnName(addShop);
        new XPopup.Builder(HomeDetailActivity.this)
                .animationDuration(200)//动画时长
                .moveUpToKeyboard(false)//是否移动到软键盘上面，默认为true
                .autoFocusEditText(false)
                .enableDrag(false)
                .asCustom(bottomPopup)
                .show();
    }


    private void kefu() {

        // The product's id, name, image, price and brief go to the customer-service page as tmp*
        // extras of type "goods", with kefuStatu 103 and the service URL from Constant.
        String goodsId = data.getId();
        String goodsName = data.getGoodsName();
        String goodsImg = data.getGoodsImg();
        String goodsPrice = data.getGoodsPrice();
        String ggoodsBrief = data.getGoodsBrief();

        Intent intent2 = new Intent(HomeDetailActivity.this, KeFuWebViewActivity.class);
        intent2.putExtra("kefuStatu", 103);
        intent2.putExtra("orderUrl", Constant.SYCUSTOMURL);

        intent2.putExtra("tmptype", "goods");
        intent2.putExtra("tmporderid", goodsId);
        intent2.putExtra("tmpTitle", goodsName);
        intent2.putExtra("tmpDescription", ggoodsBrief);
        intent2.putExtra("tmporderThumb", goodsImg);
        intent2.putExtra("tmporderprice", goodsPrice);
        startActivity(intent2);
    }


    /**
     * 这个方法里封装bannder
     */
    private void initBannerData(String[] fanImageUrl, Banner banner, List<String> images) {
        // `images` is filled here and also captured by the click listener, so a tapped page opens
        // BigImgActivity with the full list and that page's index.
        for (int i = 0; i < fanImageUrl.length; i++) {
            images.add(fanImageUrl[i]);
        }
        // Autoplay is off, so the user changes pages by swiping.
        banner.setImageLoader(new MyImageLoader());
        //设置图片网址或地址的集合
        banner.setImages(images);
        //设置轮播的动画效果,内含多种特效,可点入看效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播间隔时间
        banner.isAutoPlay(false);
        banner.setDelayTime(2500);

        //banner样式
        banner.setBannerStyle(1);
        // The outline gives the banner rounded corners with a 3-pixel radius. It clips only
        // because setClipToOutline(true) is called below.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int rvBanner = 3;
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), rvBanner);
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(context, BigImgActivity.class);
                // The cast holds because initBannerData's caller passes an ArrayList.
                intent.putStringArrayListExtra("imgData", (ArrayList<String>) images);
                intent.putExtra("clickPosition", position);
                startActivity(intent);
            }
        });
        banner.setClipToOutline(true);
        //开始调用的方法，启动轮播图。
        banner.start();
    }

    //立即购买
    private void nowBuyshop(String giftIds, String goodsId, EditText etCartGoodsNum, String goodsSkuId) {
        // Logged-out users go to login. An empty quantity is refused with a toast. A gift picked
        // in the popup takes priority over the product's default gift ids.
        if(isLogin){
            if (TextUtils.isEmpty(etCartGoodsNum.getText().toString())) {
                ToastUtils.show("请输入商品数量");
                return;
            } else {

                if (TextUtils.isEmpty(getgiftId)) {
                    goStartComfirmActivity(giftIds, goodsId, etCartGoodsNum, goodsSkuId);
                } else goStartComfirmActivity(getgiftId, goodsId, etCartGoodsNum, goodsSkuId);
            }
        } else {
            startActivity(new Intent(context,LoginActivity.class));
        }
    }

    private void goStartComfirmActivity(String giftIds, String goodsId, EditText etCartGoodsNum, String goodsSkuId) {
        // The quantity is parsed as an int here, so the text box must hold digits. The popup is
        // dismissed after the confirm screen is started.
        Intent intent1 = new Intent(context, ComfirmOrderActivity.class);
        intent1.putExtra("giftId", giftIds);
        intent1.putExtra("goodsId", goodsId);
        intent1.putExtra("goodsNum", Integer.parseInt(etCartGoodsNum.getText().toString()));
        intent1.putExtra("GOODSTYPE", data.getGoodsType());
        intent1.putExtra("isPorW", data.getIsPorW());
        intent1.putExtra("goodsSkuId", goodsSkuId);
        intent1.putExtra("GOODSFORM", data.getGoodsForm());
        intent1.putExtra("GOODSISLIMITTIME", data.getIsLimitTime());
        intent1.putExtra("isCenter",data.getIsServiceCenter());
        startActivity(intent1);
        if (null != bottomPopup)
            bottomPopup.dismiss();
    }


    //加入购物车
    private void addCartShop(String giftIds, String goodsId, EditText etCartGoodsNum, String goodsSkuId) {
        //这里登陆再去添加
        if (isLogin) {
            // The body carries the gift id, goods id, quantity as a string, and SKU id. The popup
            // is dismissed as soon as the request is sent, not when the reply comes.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("giftId", giftIds);
                jsonObject.put("goodsId", goodsId);
                jsonObject.put("goodsNum", etCartGoodsNum.getText().toString());
                if (!goodsSkuId.isEmpty()) {
                    jsonObject.put("goodsSkuId", goodsSkuId);
                } else {
                    jsonObject.put("goodsSkuId", goodsSkuId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            LogUtils.v("giftid =" + giftIds + "goodsNum =" + etCartGoodsNum.getText().toString() + "goodsid=" + goodsId + "giftid =" + goodsSkuId);
            // The result returns through getAddCartShop, which shows the message and refreshes the
            // badge.
            mPresenter.getAddCartShop(Utils.getRequestBody(jsonObject));

            if (null != bottomPopup)
                bottomPopup.dismiss();
        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }
    }

    /**
     * 加法计算
     *
     * @param clickEditNumber 设置输入的dialog显示框数量
     * @param ivAdd
     */
    private void ivAddNumber(final EditText clickEditNumber, final ImageView ivMin, final ImageView ivAdd
            , final RelativeLayout rlAdd, final RelativeLayout rlMin) {
        // An empty box or a value starting with "0" is treated as 0 before adding one, so the
        // first add on an empty box gives 1.
        String trim = clickEditNumber.getText().toString();
        if (trim.startsWith("0")) {
            clickEditNumber.setText("0");
        } else if (TextUtils.isEmpty(trim)) {
            clickEditNumber.setText("0");
        }
        //没输入值的时候,模拟点击加号的时候
        // 这里Edit获取的值为空,所以遍历从0开始增加
        etAddNumber = Integer.parseInt(clickEditNumber.getText().toString());
        etAddNumber += 1;

        //每次点击自增1

        clickEditNumber.setText(String.format("" + etAddNumber));
        //当前最大值不能大于数量,也不能等于数量
        String currentNumber = clickEditNumber.getText().toString();
        // A positive buy limit caps the quantity first. With a limit of 5, an add on "5" gives 6,
        // so the box is reset to 5 and the add container is disabled. A limit of 0 means no cap.
        if (data.getBuyNum() > 0 && Integer.parseInt(currentNumber) > data.getBuyNum()) {
            ToastUtils.show("最大购买数量为" + data.getBuyNum());
            clickEditNumber.setText("" + data.getBuyNum());
            ivAdd.setBackgroundResource(R.drawable.input_add_disabled);
            rlAdd.setEnabled(false);
            return;
        }
        // Strictly between 1 and the SKU stock both buttons are active. Reaching the buy limit
        // exactly, for example 4 becoming 5 with a limit of 5, still disables add.
        if (Integer.parseInt(currentNumber) > 1 && Integer.parseInt(currentNumber) < allSkuNumber) {
            ivMin.setBackground(getResources().getDrawable(R.drawable.input_minus_default));
            ivMin.setEnabled(true);
            ivAdd.setBackgroundResource(R.drawable.input_add_default);
            ivAdd.setEnabled(true);
            if (Integer.parseInt(currentNumber) == data.getBuyNum()) {
                ToastUtils.show("最大购买数量为" + data.getBuyNum());

                ivAdd.setBackgroundResource(R.drawable.input_add_disabled);
                rlAdd.setEnabled(false);
                ivMin.setBackgroundResource(R.drawable.input_minus_default);
                ivMin.setEnabled(true);
                return;
            }
        } else if (Integer.parseInt(currentNumber) == 1) {
            ivMin.setBackgroundResource(R.drawable.input_minus_disabled);
            ivMin.setEnabled(false);
            ivAdd.setBackgroundResource(R.drawable.input_add_default);
            ivAdd.setEnabled(true);
        } else {

            // With allSkuNumber 3, pressing add on "2" gives 3, which is not below 3, so it lands
            // here. The text is then set to the SKU stock.
            ivAdd.setBackgroundResource(R.drawable.input_add_disabled);
            ivAdd.setEnabled(false);
            ivMin.setBackgroundResource(R.drawable.input_minus_default);
            ivMin.setEnabled(true);

            clickEditNumber.setText("" + allSkuNumber);
        }

    }

    /**
     * 减法计算
     *
     * @param clickEditNumber 设置输入的dialog显示框数量
     * @param ivMin
     */
    private void ivMinNumber(final EditText clickEditNumber, final ImageView ivMin, final ImageView ivAdd
            , final RelativeLayout rlAdd, final RelativeLayout rlMin) {
        // Decreasing always re-enables the add container, since the quantity is moving away from
        // the maximum.
        rlAdd.setEnabled(true);
        String leftNumber = clickEditNumber.getText().toString();
        // An empty box or a leading zero is treated as 1 before subtracting, so minus on "0" gives
        // 0, which the next check clamps back to 1.
        if (TextUtils.isEmpty(leftNumber) || leftNumber.startsWith("0")) {
            clickEditNumber.setText("1");
        }
        etAddNumber = Integer.parseInt(clickEditNumber.getText().toString());
        etAddNumber -= 1;


        clickEditNumber.setText(String.format("" + etAddNumber));
        String lessNumber = clickEditNumber.getText().toString();
        // The floor is 1. Minus on "2" gives 1, and the box is set to "1" with minus disabled.
        if (Integer.parseInt(lessNumber) <= 1) {
            //当数量为0时，-号不可再点击
            ivMin.setBackgroundResource(R.drawable.input_minus_disabled);
            ivMin.setEnabled(false);
            clickEditNumber.setText("1");
            LogUtils.v("减少的数---" + lessNumber);
        } else if (Integer.parseInt(lessNumber) >= allSkuNumber) {
            //减的时候当前数量等于GoodsNum,加号不可点击
            ivAdd.setBackgroundResource(R.drawable.input_add_disabled);
            ivAdd.setEnabled(false);
            ivMin.setBackgroundResource(R.drawable.input_minus_default);
            ivMin.setEnabled(true);
            clickEditNumber.setText("" + allSkuNumber);
        } else {
            ivAdd.setBackgroundResource(R.drawable.input_add_default);
            ivAdd.setEnabled(true);
        }


    }

    /**
     * @param data
     * @param ivCartGoodsImg
     * @param tvGoodsTotalPrice
     * @param tvGoodsSave
     * @param tvCartSkuSpeckey1
     * @param btnAddShop
     * @param btnName
     */
    private void checkPositionShop(DetailInfoBean.Data data, ImageView ivCartGoodsImg, TextView tvGoodsTotalPrice, TextView tvGoodsSave,
                                   TextView tvCartSkuSpeckey1, Button btnAddShop, String btnName) {
        // With one spec key, checkPosition enters holding the tapped option's index. The loop
        // replaces it with the index of the last SKU whose spec contains specValue. If no SKU
        // matches, the option index itself is used as the SKU index.
        if (data.getGoodsSpecKeyList().size() > 0 && data.getGoodsSpecKeyList().size() == 1) {
            tvCartSkuSpeckey1.setVisibility(View.VISIBLE);
            //只有一个的时候拼接 第一个流通spec值

            for (int i = 0; i < data.getGoodsSkuList().size(); i++) {
                if (data.getGoodsSkuList().get(i).getSpec().contains(specValue)) {
                    checkValue = data.getGoodsSkuList().get(i).getSpec();
                    checkPosition = i;
                    LogUtils.v("当前的值---" + checkValue + "当前的位置--" + checkPosition);
                }

            }

            isChoosePosition(data, ivCartGoodsImg, tvGoodsTotalPrice, tvGoodsSave, tvCartSkuSpeckey1, btnAddShop, btnName, checkPosition);
        } else if (data.getGoodsSpecKeyList().size() > 0 && data.getGoodsSpecKeyList().size() > 1) {

            // With two or more keys, a SKU must equal the joined fragment exactly. falg starts at
            // 0, so when nothing matches the first SKU is shown.
            tvCartSkuSpeckey1.setVisibility(View.VISIBLE);
            //有两个的时候拼接 两个的spec值
            LogUtils.v("拼接的值" + specValue + specValue2);
            int falg = 0;
            for (int i = 0; i < data.getGoodsSkuList().size(); i++) {
                if (data.getGoodsSkuList().get(i).getSpec().equals(specValue + specValue2)) {
                    checkValue = data.getGoodsSkuList().get(i).getSpec();
                    LogUtils.v("循环查找当前的值2---" + checkValue + "循环查询当前的位置2--" + checkPosition2);
                    falg = i;

                }
            }

            isChoosePosition(data, ivCartGoodsImg, tvGoodsTotalPrice, tvGoodsSave, tvCartSkuSpeckey1, btnAddShop, btnName, falg);

        }
    }

    /**
     * 当选中的当前的库存值，市场值，限购
     *
     * @param data
     * @param ivCartGoodsImg
     * @param tvGoodsTotalPrice
     * @param tvGoodsSave
     * @param tvCartSkuSpeckey1
     * @param btnAddShop
     * @param btnName
     * @param checkPosition
     */
    private void isChoosePosition(DetailInfoBean.Data data, ImageView ivCartGoodsImg, TextView tvGoodsTotalPrice, TextView tvGoodsSave, TextView tvCartSkuSpeckey1, Button btnAddShop, String btnName, int checkPosition) {
        // Stores the chosen SKU's id and stock in the activity fields that the add, buy and
        // quantity code read later.
        allSkuId = data.getGoodsSkuList().get(checkPosition).getId();
        allSkuNumber = data.getGoodsSkuList().get(checkPosition).getGoodsStock();  //当前skuId的库存


        // A SKU without its own image shows the product image. Only the branch with a SKU image
        // formats the price through formatZeroNumber.
        if (data.getGoodsSkuList().get(checkPosition).getImg().isEmpty()) {
            GlideUtils.setImageView(context, data.getGoodsImg(), ivCartGoodsImg, 8);
            tvGoodsTotalPrice.setText("¥" + data.getGoodsSkuList().get(checkPosition).getGoodsPrice());
            tvGoodsSave.setText("库存：" + data.getGoodsSkuList().get(checkPosition).getGoodsStock() + data.getUnit());
            // Braces and quotes are stripped from the spec JSON, so {"Color":"Red"} is shown as
            // 已选：Color:Red.
            tvCartSkuSpeckey1.setText("已选：" + data.getGoodsSkuList().get(checkPosition).getSpec().replace("{", "")
                    .replace("}", "").replaceAll("\"", ""));

            // Zero stock turns the action button into a disabled "无货" button. Any other stock
            // restores the original label and enables it.
            if (data.getGoodsSkuList().get(checkPosition).getGoodsStock() == 0){
                btnAddShop.setBackground(getResources().getDrawable(R.drawable.btn_detail_dialog_corner_shape));

                btnAddShop.setText("无货");
                btnAddShop.setEnabled(false);

            }else {
                btnAddShop.setBackground(getResources().getDrawable(R.drawable.login_corner_shape));

                btnAddShop.setText(btnName);
                btnAddShop.setEnabled(true);
            }

        } else {
            GlideUtils.setImageView(context, data.getGoodsSkuList().get(checkPosition).getImg(), ivCartGoodsImg, 8);
            tvGoodsTotalPrice.setText("¥" + Utils.formatZeroNumber(data.getGoodsSkuList().get(checkPosition).getGoodsPrice()));
            tvGoodsSave.setText("库存：" + data.getGoodsSkuList().get(checkPosition).getGoodsStock() + data.getUnit());
            tvCartSkuSpeckey1.setText("已选：" + data.getGoodsSkuList().get(checkPosition).getSpec().replace("{", "")
                    .replace("}", "").replaceAll("\"", ""));


            if (data.getGoodsSkuList().get(checkPosition).getGoodsStock() == 0){
                btnAddShop.setBackground(getResources().getDrawable(R.drawable.btn_detail_dialog_corner_shape));

                btnAddShop.setText("无货");
                btnAddShop.setEnabled(false);
            }else {
                btnAddShop.setBackground(getResources().getDrawable(R.drawable.login_corner_shape));

                btnAddShop.setText(btnName);
                btnAddShop.setEnabled(true);
            }
        }
    }
    /**
     * Option indices of the first and second spec keys. They persist between popups, so reopening
     * the popup restores the last selection; both start at 0.
     */
    int checkPosition = 0;
    int checkPosition2 = 0;
    /**
     * Bottom sheet for choosing specs, a gift and a quantity. As an inner class it reads the
     * activity's `data` and writes getgiftId, specValue, specValue2, checkPosition, allSkuId and
     * allSkuNumber.
     */
    class BottomPopup extends BottomPopupView {
        /**
         * Must be set before show(). Only "加入购物车" and "立即购买" get a click action.
         */
        protected String btnName;
        /**
         * Kept as a field so onDismiss and the close button can hide the keyboard for it.
         */
        private EditText etCartGoodsNum;  //弹框显示的数量

        public BottomPopup(@NonNull Context context) {
            super(context);
        }

        @Override
        protected void onCreate() {
            // Runs after XPopup inflates dialog_add_carts, so the findViewById lookups below
            // resolve against that layout.
            super.onCreate();

            ImageView ivCartGoodsImg = findViewById(R.id.iv_dialog_cart_goodsImg);   //图片
            ImageView ivDialogDelete = findViewById(R.id.iv_dialog_delete);   //关闭

            TextView tvGoodsTotalPrice = findViewById(R.id.tv_cart_goodsTotalPrice);   //显示金额
            TextView tvGoodsSave = findViewById(R.id.tv_cart_goods_save);   //剩余库存
            etCartGoodsNum = findViewById(R.id.et_cart_goodsNum);
            // Every popup starts at quantity 1.
            etCartGoodsNum.setText("1");

            RelativeLayout rlCartMinus = findViewById(R.id.rl_cart_minus);   //减号
            RelativeLayout rlCartAdd = findViewById(R.id.rl_cart_add);   //加号

            ImageView ivCartAdd = findViewById(R.id.iv_cart_add);   //加号
            ImageView ivCartMinus = findViewById(R.id.iv_cart_minus);   //减号
            Button btnAddShop = findViewById(R.id.btn_add_shop);   //加入购物车
            TextView tvShopFlow = findViewById(R.id.header_tv_shop_flow);   //购物流第一个title
            TextView tvShopFlow2 = findViewById(R.id.header_tv_shop_flow2);   //购物流第二个title

            TextView tvCartSkuSpeckey1 = findViewById(R.id.tv_cart_sku_speckey1);   //已选：显示第一个规格值
            RecyclerView rvDetailFlow = findViewById(R.id.rv_detail_flow);  //购物流第一个title
            RecyclerView rvDetailFlow2 = findViewById(R.id.rv_detail_flow2);  //购物流第二个title
            RecyclerView rvDetailFlow3 = findViewById(R.id.rv_detail_flow3);  //礼物列表显示
            RelativeLayout rlFlow3 = findViewById(R.id.rl_flow3);


            // For forms 4 and 1, type 4, and limited-time form 0 type 1 goods, the quantity is
            // locked at 1. Both containers are disabled and the box cannot take focus.
            if (data.getGoodsForm() == 4 || data.getGoodsForm() == 1 ||
                    data.getGoodsType() == 4) {
                rlCartAdd.setEnabled(false);
                rlCartMinus.setEnabled(false);
                etCartGoodsNum.setFocusable(false);
                ivCartAdd.setBackgroundResource(R.drawable.input_add_disabled);
            } else if (data.getGoodsForm() == 0 && data.getGoodsType() == 1
                    && data.getIsLimitTime() == 1) {

                rlCartAdd.setEnabled(false);
                rlCartMinus.setEnabled(false);
                etCartGoodsNum.setFocusable(false);
                ivCartAdd.setBackgroundResource(R.drawable.input_add_disabled);

            } else {
                rlCartAdd.setEnabled(true);
                rlCartMinus.setEnabled(true);
                ivCartAdd.setBackgroundResource(R.drawable.input_add_default);
            }

            // Zero total stock disables both quantity buttons, whatever the branches above set.
            if(data.getGoodsStocksTotal() == 0){
                ivCartAdd.setBackgroundResource(R.drawable.input_add_disabled);
                rlCartAdd.setEnabled(false);
                ivCartMinus.setBackgroundResource(R.drawable.input_minus_disabled);
                rlCartMinus.setEnabled(false);

            }
            //检测是否有赠品

            int size = data.getGoodsGiftList().size();
            // The first gift counts as chosen before any tap, so getgiftId is never left over from
            // another product when this product has gifts.
            if (size > 0) {
                //如果数据集合大于0没点击的时候允许传递第一个
                rlFlow3.setVisibility(View.VISIBLE);
                DialogGiftsAdapter giftsAdapter = new DialogGiftsAdapter(context, data.getGoodsGiftList(), 1);
                rvDetailFlow3.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
                rvDetailFlow3.setAdapter(giftsAdapter);
                giftsAdapter.notifyDataSetChanged();
                getgiftId = giftsAdapter.getData().get(0).getId();

                giftsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        giftsAdapter.setThisPosition(position);
                        getgiftId = giftsAdapter.getData().get(position).getId();


                    }
                });
            } else {
                rlFlow3.setVisibility(View.GONE);
            }

            //做肯定要先判断是这两个规格 0-1   0-2
            if (data.getGoodsSpecKeyList().size() > 0 && data.getGoodsSpecKeyList().size() == 1) {
                //单个规格的时候显示一个  先判断购物流title是否有值
                initDialogShopflowRv(tvShopFlow, rvDetailFlow);
                // Single spec key: a tap highlights the option, rebuilds the closed fragment,
                // looks up the matching SKU and refreshes the image, price, stock and button.
                shopFlowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //再次点击增加归零
                        if (TextUtils.isEmpty(etCartGoodsNum.getText().toString()) | etCartGoodsNum.getText().toString().startsWith("0")) {
                            // An empty box or a leading zero is reset to 1 and add is re-enabled
                            // before the new SKU is applied.
                            etCartGoodsNum.setText("1");
                            ivCartAdd.setBackgroundResource(R.drawable.input_add_default);
                            ivCartAdd.setEnabled(true);
                        }
                        //这里就传参(一个规格)

                        shopFlowAdapter.setThisPosition(position);
                        checkPosition = position;

                        DetailInfoBean.Data.GoodsSpecKeyList.GoodsSpecList goodsSpecList = data.getGoodsSpecKeyList().get(0).getGoodsSpecList().get(position);
                        specValue = "{" + "\"" + goodsSpecList.getSpecKey() + "\"" + ":" + "\"" + goodsSpecList.getSpecValue() + "\"" + "}";


                        checkPositionShop(data, ivCartGoodsImg, tvGoodsTotalPrice, tvGoodsSave, tvCartSkuSpeckey1, btnAddShop, btnName);


                        //防止点击了手动输入之后选择规格不能设置输入大于库存不能超过库存的值
                        if (!TextUtils.isEmpty(etCartGoodsNum.getText().toString()) && Integer.parseInt(etCartGoodsNum.getText().toString()) > allSkuNumber) {
                            // A new SKU can have less stock than the typed amount. With 8 typed
                            // and a new SKU stock of 5, the box drops to 5.
                            etCartGoodsNum.setText("" + allSkuNumber);
                        }
                    }
                });
            }
            // Two spec keys: the first list builds the opening half of the fragment, ending with a
            // comma, and the second list builds the closing half. Both halves must be set for the
            // exact match in checkPositionShop.
            if (data.getGoodsSpecKeyList().size() > 0 && data.getGoodsSpecKeyList().size() > 1) {
                //有两个规格的时候分别取出sku,设置给说明


                initDialogShopflowRv(tvShopFlow, rvDetailFlow);
                shopFlowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //再次点击增加归零
                        if (TextUtils.isEmpty(etCartGoodsNum.getText().toString()) | etCartGoodsNum.getText().toString().startsWith("0")) {
                            etCartGoodsNum.setText("1");
                            ivCartAdd.setBackgroundResource(R.drawable.input_add_default);
                            ivCartAdd.setEnabled(true);
                        }
                        shopFlowAdapter.setThisPosition(position);

                        checkPosition = position;
                        DetailInfoBean.Data.GoodsSpecKeyList.GoodsSpecList goodsSpecList = data.getGoodsSpecKeyList().get(0).getGoodsSpecList().get(position);
                        specValue = "{" + "\"" + goodsSpecList.getSpecKey() + "\"" + ":" + "\"" + goodsSpecList.getSpecValue() + "\"" + ",";

                        checkPositionShop(data, ivCartGoodsImg, tvGoodsTotalPrice, tvGoodsSave, tvCartSkuSpeckey1, btnAddShop, btnName);

                        if (!TextUtils.isEmpty(etCartGoodsNum.getText().toString()) && Integer.parseInt(etCartGoodsNum.getText().toString()) > allSkuNumber) {
                            etCartGoodsNum.setText("" + allSkuNumber);
                        }
                    }
                });


                //第二个规格
                if (!data.getGoodsSpecKeyList().get(1).getSpecKey().isEmpty()) {
                    // The second key's title is shown only when its name is non-empty, like the
                    // first key's in initDialogShopflowRv.
                    tvShopFlow2.setVisibility(View.VISIBLE);
                    tvShopFlow2.setText(data.getGoodsSpecKeyList().get(1).getSpecKey());
                }
                // Wrapping flexbox rows with vertical scrolling turned off, so all option chips
                // are laid out inside the popup's height.
                rvDetailFlow2.setLayoutManager(new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                shopFlowAdapter2 = new DetailShopFlowAdapter2(context, data.getGoodsSpecKeyList().get(1).getGoodsSpecList(), 1);
                rvDetailFlow2.setAdapter(shopFlowAdapter2);
                shopFlowAdapter2.notifyDataSetChanged();

                shopFlowAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //再次点击增加归零
                        if (TextUtils.isEmpty(etCartGoodsNum.getText().toString()) | etCartGoodsNum.getText().toString().startsWith("0")) {
                            etCartGoodsNum.setText("1");
                            ivCartAdd.setBackgroundResource(R.drawable.input_add_default);
                            ivCartAdd.setEnabled(true);
                        }
                        shopFlowAdapter2.setThisPosition(position);

                        checkPosition2 = position;

                        DetailInfoBean.Data.GoodsSpecKeyList.GoodsSpecList goodsSpecList = data.getGoodsSpecKeyList().get(1).getGoodsSpecList().get(position);

                        // The closing half of the fragment. It is joined after specValue, so both
                        // key orders must match the SKU spec string.
                        specValue2 = "\"" + goodsSpecList.getSpecKey() + "\"" + ":" + "\"" + goodsSpecList.getSpecValue() + "\"" + "}";


                        checkPositionShop(data, ivCartGoodsImg, tvGoodsTotalPrice, tvGoodsSave, tvCartSkuSpeckey1, btnAddShop, btnName);


                        if (!TextUtils.isEmpty(etCartGoodsNum.getText().toString()) && Integer.parseInt(etCartGoodsNum.getText().toString()) > allSkuNumber) {
                            etCartGoodsNum.setText("" + allSkuNumber);
                        }

                    }
                });
            }

            //购买按钮加入购物车
            btnAddShop.setText(btnName);
            // The action is picked once from the label. A later switch to "无货" by isChoosePosition
            // leaves this listener in place but disables the button.
            if (btnAddShop.getText().equals("加入购物车")) {
                btnAddShop.setOnClickListener(view -> {
                    // Sends the currently chosen gift, which is null for goods that have never had
                    // gifts in a popup.
                    addCartShop(getgiftId, data.getId(), etCartGoodsNum, allSkuId);
                });
            } else if (btnAddShop.getText().equals("立即购买")) {
                //根据商品ID,购买数量
                btnAddShop.setOnClickListener(view -> {
                    // Passes the product's default gift ids. nowBuyshop uses them only when no
                    // gift was picked.
                    nowBuyshop(data.getGiftIds(), data.getId(), etCartGoodsNum, allSkuId);
                });
            }

            ivDialogDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the popup and hides the keyboard that the quantity box may have
                    // opened.
                    smartDismiss();
                    //关闭键盘
                    KeyboardUtils.hideKeyboard(etCartGoodsNum);
                }
            });

            /**
             * dialog中减号的点击事件
             * 设置数量
             */
            View.OnClickListener onClickListenerMinus = view -> ivMinNumber(etCartGoodsNum, ivCartMinus, ivCartAdd, rlCartAdd, rlCartMinus);
            // The listeners go on the RelativeLayout containers, so enabling or disabling the
            // containers is what actually blocks the taps.
            rlCartMinus.setOnClickListener(onClickListenerMinus);
            /**
             * dialog中加号的点击事件
             * 设置数量
             */
            View.OnClickListener onClickListenerAdd = view -> ivAddNumber(etCartGoodsNum, ivCartMinus, ivCartAdd, rlCartAdd, rlCartMinus);

            rlCartAdd.setOnClickListener(onClickListenerAdd);
            /**
             * 设置数字控件
             */
            etCartGoodsNum.addTextChangedListener(new TextWatcher() {
                // Only values of two or more characters are checked, so a single digit, including
                // "0", passes through until +/- or a spec tap normalises it. "00" parses to 0 and
                // returns early.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 1) {
                        if (Integer.parseInt(s.toString()) == 0)
                            return;
                        // A typed amount above stock is replaced with the stock. That setText
                        // fires this watcher again, and the second pass sees a value not above
                        // stock and leaves it.
                        if (Integer.parseInt(s.toString()) > allSkuNumber) {
                            LogUtils.e("edit------", "重复刷新");
                            etCartGoodsNum.setText("" + allSkuNumber);
                            ivCartAdd.setBackgroundResource(R.drawable.input_add_disabled);
                            rlCartAdd.setEnabled(false);
                            ivCartMinus.setBackgroundResource(R.drawable.input_minus_default);
                            ivCartMinus.setEnabled(true);

                            // When the stock is zero, both buttons are disabled.
                            if (allSkuNumber == 0) {
                                ivCartMinus.setBackgroundResource(R.drawable.input_minus_disabled);
                                rlCartMinus.setEnabled(false);
                                ivCartAdd.setBackgroundResource(R.drawable.input_add_disabled);
                                rlCartAdd.setEnabled(false);
                            }


                        } else if (Integer.parseInt(s.toString()) <= 0 || s.toString().startsWith("0")) {
                            etCartGoodsNum.setText("1");
                            LogUtils.e("edit------小于0", "重复刷新");
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                }

            });


            // Runs when the popup opens. It rebuilds the fragment from the saved checkPosition,
            // highlights that option and applies the matching SKU, so prices and stock are correct
            // before any tap.
            if (data.getGoodsSpecKeyList().size() > 0 && data.getGoodsSpecKeyList().size() == 1) {
                //单个规格的时候显示一个  先判断购物流title是否有值
                tvCartSkuSpeckey1.setVisibility(View.VISIBLE);
                //只有一个的时候拼接 第一个流通spec值
                DetailInfoBean.Data.GoodsSpecKeyList.GoodsSpecList goodsSpecList = data.getGoodsSpecKeyList().get(0).getGoodsSpecList().get(checkPosition);
                specValue = "{" + "\"" + goodsSpecList.getSpecKey() + "\"" + ":" + "\"" + goodsSpecList.getSpecValue() + "\"" + "}";
                LogUtils.v("购物车第一次弹窗的时候" + specValue);

                for (int i = 0; i < data.getGoodsSkuList().size(); i++) {
                    if (data.getGoodsSkuList().get(i).getSpec().contains(specValue)) {
                        checkValue = data.getGoodsSkuList().get(i).getSpec();
                        checkPosition = i;
                        LogUtils.v("购物车第一次弹窗的时候当前的值---" + checkValue + "当前的位置--" + checkPosition);
                    }

                }
                shopFlowAdapter.setThisPosition(checkPosition);
                shopFlowAdapter.notifyDataSetChanged();

                isChoosePosition(data, ivCartGoodsImg, tvGoodsTotalPrice, tvGoodsSave, tvCartSkuSpeckey1, btnAddShop, btnName, checkPosition);
            } else if (data.getGoodsSpecKeyList().size() > 0 && data.getGoodsSpecKeyList().size() > 1) {

                tvCartSkuSpeckey1.setVisibility(View.VISIBLE);

                //有两个的时候拼接 两个的spec值

                LogUtils.v("再次弹出窗口---" + checkPosition + "第二种弹出的位置" + checkPosition2);
                // Both saved option indices are restored, and the SKU whose spec equals the joined
                // fragment is applied. With no exact match, the first SKU is used.
                DetailInfoBean.Data.GoodsSpecKeyList.GoodsSpecList goodsSpecList = data.getGoodsSpecKeyList().get(0).getGoodsSpecList().get(checkPosition);
                specValue = "{" + "\"" + goodsSpecList.getSpecKey() + "\"" + ":" + "\"" + goodsSpecList.getSpecValue() + "\"" + ",";


                DetailInfoBean.Data.GoodsSpecKeyList.GoodsSpecList goodsSpecList2 = data.getGoodsSpecKeyList().get(1).getGoodsSpecList().get(checkPosition2);
                specValue2 = "\"" + goodsSpecList2.getSpecKey() + "\"" + ":" + "\"" + goodsSpecList2.getSpecValue() + "\"" + "}";

                LogUtils.v("购物车第一次弹窗的时候" + specValue + specValue2);

                int falg = 0;
                for (int i = 0; i < data.getGoodsSkuList().size(); i++) {
                    if (data.getGoodsSkuList().get(i).getSpec().equals(specValue + specValue2)) {
                        checkValue = data.getGoodsSkuList().get(i).getSpec();

                        LogUtils.v("购物车第一次弹窗的时候当前的值2---" + checkValue + "当前的位置2--" + i);
                        falg = i;

                    }
                }
                //  再次弹窗赋值
                shopFlowAdapter.setThisPosition(checkPosition);
                shopFlowAdapter.notifyDataSetChanged();

                LogUtils.v("循环结束后当前的值2---" + checkValue + "当前的位置2--" + checkPosition2);

                shopFlowAdapter2.setThisPosition(checkPosition2);
                shopFlowAdapter2.notifyDataSetChanged();


                isChoosePosition(data, ivCartGoodsImg, tvGoodsTotalPrice, tvGoodsSave, tvCartSkuSpeckey1, btnAddShop, btnName, falg);
            } else {
                // Without spec keys the goods' totals are used. allSkuId is not touched here, and
                // the button is disabled as "无货" when total stock is zero.
                if(data.getGoodsStocksTotal()==0){
                    btnAddShop.setBackground(getResources().getDrawable(R.drawable.btn_detail_dialog_corner_shape));
                    btnAddShop.setText("无货");
                    btnAddShop.setEnabled(false);
                    allSkuNumber = data.getGoodsStocksTotal();  //当前skuId的库存
                    GlideUtils.setImageView(context, data.getGoodsImg(), ivCartGoodsImg, 8);
                    tvGoodsTotalPrice.setText("¥" + data.getGoodsPrice());
                    tvGoodsSave.setText("库存：" + data.getGoodsStocksTotal() + data.getUnit());
                }else {

                    allSkuNumber = data.getGoodsStocksTotal();  //当前skuId的库存
                    GlideUtils.setImageView(context, data.getGoodsImg(), ivCartGoodsImg, 8);
                    tvGoodsTotalPrice.setText("¥" + data.getGoodsPrice());
                    tvGoodsSave.setText("库存：" + data.getGoodsStocksTotal() + data.getUnit());
                    btnAddShop.setBackground(getResources().getDrawable(R.drawable.login_corner_shape));
                    btnAddShop.setText(btnName);
                    btnAddShop.setEnabled(true);
                }

            }


        }

        private void initDialogShopflowRv(TextView tvShopFlow, RecyclerView rvDetailFlow) {
            // The title is shown only when the first key has a non-empty name.
            if (!data.getGoodsSpecKeyList().get(0).getSpecKey().isEmpty()) {
                tvShopFlow.setVisibility(View.VISIBLE);
                tvShopFlow.setText(data.getGoodsSpecKeyList().get(0).getSpecKey());
            }
            rvDetailFlow.setLayoutManager(new FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });


            // Assigns the activity-level shopFlowAdapter, which the caller sets a click listener
            // on right after this returns.
            shopFlowAdapter = new DetailShopFlowAdapter(context, data.getGoodsSpecKeyList().get(0).getGoodsSpecList(), 1);
            rvDetailFlow.setAdapter(shopFlowAdapter);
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
            // Layout whose ids are looked up in onCreate.
            return R.layout.dialog_add_carts;
        }

        @Override
        protected int getPopupHeight() {

            return 0;
        }

        @Override
        protected int getPopupWidth() {

            return 0;
        }

        public String getBtnName() {
            return btnName;
        }

        public void setBtnName(String btnName) {
            this.btnName = btnName;
        }

        @Override
        protected void onDismiss() {
            super.onDismiss();
            // Hides the soft keyboard as part of the dismiss, so it does not stay up over the
            // detail page.
            dismissWith(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.hideKeyboard(etCartGoodsNum);
                }
            });
        }


    }


}
