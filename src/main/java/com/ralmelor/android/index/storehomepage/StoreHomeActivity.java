/*
 * Shows one seller's store page, with three content modes: store dynamics in a two-column grid, a
 * paged goods list, and goods grouped by category behind a vertical tab bar. onCreate reads the
 * store and seller ids from the intent, attaches a StoreHomePresenter, and sends the first
 * requests. The presenter answers through the StoreHomeContract.View callbacks in this class,
 * which fill the shared lists in place and notify the matching adapters. The page counter
 * `current` and the mode flag `storeStatus` are shared across tabs and decide what the load-more
 * listener requests. Scrolling fades in the toolbar, and the page also handles likes, a cart
 * total, a map chooser popup and a coupon popup.
 */
package com.ralmelor.android.index.storehomepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseFullScreenActivity;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.utils.AppCheckInstall;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.MapUtil;
import com.ralmelor.android.common.utils.MoneyUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.StatusBarUtil;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.index.home.bean.AddShopBean;
import com.ralmelor.android.index.home.bean.CouponSellerListBean;
import com.ralmelor.android.index.home.bean.DetailInfoBean;
import com.ralmelor.android.index.home.bean.DynamicInfoBean;
import com.ralmelor.android.index.home.bean.DynamicListBean;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.index.home.bean.StoreClassifyBean;
import com.ralmelor.android.index.home.bean.StoreLikeBean;
import com.ralmelor.android.index.homedetail.HomeDetailActivity;
import com.ralmelor.android.index.storehomepage.adapter.CouponAdapter;
import com.ralmelor.android.index.storehomepage.adapter.StoreCouponListAdapter;
import com.ralmelor.android.index.storehomepage.adapter.StoreDepartAdapter;
import com.ralmelor.android.index.storehomepage.adapter.StoreDynamicAdapter;
import com.ralmelor.android.index.storehomepage.adapter.StoreGoodsAdapter;
import com.ralmelor.android.index.storehomepage.mvp.contract.StoreHomeContract;
import com.ralmelor.android.index.storehomepage.mvp.presenter.StoreHomePresenter;
import com.ralmelor.android.index.storehomepage.widget.JudgeNestedScrollView;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.login.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * 店铺首页
 */
public class StoreHomeActivity extends BaseFullScreenActivity<StoreHomePresenter> implements StoreHomeContract.View {
    /**
     * Intent extra key for the store id, which onCreate reads into `id`.
     */
    public static final String STOREID = "STOREID";
    /**
     * Intent extra key for the seller id, which onCreate reads into `sellerId`; every presenter
     * request on this page is keyed by that seller id.
     */
    public static final String SELLERID = "SELLERID";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.jz_video)
    JzvdStd jzVideo;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_loading_no_data1)
    RelativeLayout llLoadingNoData1;
    @BindView(R.id.tv_store_coupon)
    TextView tvStoreCoupon;
    @BindView(R.id.rv_store_youhuijuan)
    RecyclerView rvStoreYouhuijuan;
    @BindView(R.id.rv_center_dynamic)
    RecyclerView rvCenterDynamic;
    @BindView(R.id.tv_store_flag1)
    TextView tvStoreFlag1;
    @BindView(R.id.tv_store_flag2)
    TextView tvStoreFlag2;
    @BindView(R.id.tv_store_flag3)
    TextView tvStoreFlag3;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_shop_number)
    TextView tvShopNumber;
    @BindView(R.id.iv_header_store)
    ImageView ivHeaderStore;
    @BindView(R.id.tv_store_title)
    TextView tvStoreTitle;
    @BindView(R.id.tv_store_notice)
    TextView tvStoreNotice;
    @BindView(R.id.tv_header_address)
    TextView tvHeaderAddress;
    @BindView(R.id.rv_goods_store)
    RecyclerView rvGoodsStore;
    @BindView(R.id.rv_depart_store)
    RecyclerView rvDepartStore;
    @BindView(R.id.tv_store_buy)
    TextView tvStoreBuy;
    @BindView(R.id.tv_store_price)
    TextView tvStorePrice;
    @BindView(R.id.fl_store_cart)
    RelativeLayout flStoreCart;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.collapse)
    CollapsingToolbarLayout collapse;
    @BindView(R.id.fl_activity)
    FrameLayout flActivity;
    @BindView(R.id.zero_view)
    View zeroView;
    /**
     * Store address from the profile response; its emptiness decides whether the address row shows
     * on the first tab, and it is the destination passed to map navigation.
     */
    public String address;
    @BindView(R.id.rl_header_address)
    RelativeLayout rlHeaderAddress;
    @BindView(R.id.store_tablayout)
    TabLayout storeTablayout;
    @BindView(R.id.iv_store_cart)
    ImageView ivStoreCart;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_store1)
    LinearLayout llStore1;
    @BindView(R.id.ll_store2)
    LinearLayout llStore2;
    @BindView(R.id.rl_store)
    RelativeLayout rlStore;
    @BindView(R.id.rl_store3)
    RelativeLayout rlStore3;
    @BindView(R.id.toolbar_username)
    TextView toolbarUsername;
    @BindView(R.id.tablayout1)
    VerticalTabLayout tablayout1;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.magic_indicator_title)
    MagicIndicator magicIndicatorTitle;
    @BindView(R.id.scrollView)
    public JudgeNestedScrollView scrollView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Compared against the indicator's on-screen y inside the scroll listener.
     */
    int toolBarPositionY = 0;
    /**
     * Base translation of the header image; the scroll listener moves the image to mOffset minus
     * the clamped scroll distance.
     */
    private int mOffset = 0;
    /**
     * Scroll distance clamped to the fade range [0, h], where h is 160dp in pixels; it drives both
     * the toolbar alpha and the header shift.
     */
    private int mScrollY = 0;
    /**
     * Titles of the three modes, in the same order as the tabs added in initTablayout.
     */
    private String[] mTitles = {"服务中心", "商品", "饮食百货"};
    /**
     * Arrays.asList gives a fixed-size list backed by mTitles, so adding to or removing from it
     * throws.
     */
    private List<String> mDataList = Arrays.asList(mTitles);
    /**
     * 1-based page number used both for dynamics and for goods; tab switches reset it to 1 and
     * load-more increments it before requesting.
     */
    private int current = 1;
    /**
     * Selected mode: 0 dynamics, 1 goods, 2 categories; the load-more listener issues a request
     * only for 0 and 1.
     */
    private int storeStatus = 0;
    /**
     * Backing list of dynamicAdapter; pages are appended, and it is cleared only when the first
     * tab is selected again.
     */
    List<DynamicListBean.Data.Records> list = new ArrayList<>();
    private StoreDynamicAdapter dynamicAdapter;//服务中心
    private StoreGoodsAdapter goodsAdapter;//商品列表
    private StoreDepartAdapter departAdapter;//百货列表
    private StoreCouponListAdapter listAdapter;//优惠券
    /**
     * Adapter position of the dynamic whose like toggle was last sent; getStoreLike updates this
     * row when the response arrives.
     */
    int mCurrentPosition = 101;
    /**
     * Backing list of goodsAdapter; appended per page and cleared when the goods tab is selected.
     */
    List<SearchBean.Data.Records> goodslist = new ArrayList<>();
    /**
     * Ensures the category request is sent only on the first selection of the third tab.
     */
    boolean isfirstDepart = true;
    /**
     * Backing list of listAdapter; getConponList clears and refills it, so the adapter keeps the
     * same list reference.
     */
    List<CouponSellerListBean.Data> couponList = new ArrayList<>();
    /**
     * Categories from the last classify response; the third tab checks its size to choose between
     * the content view and the no-data view.
     */
    List<StoreClassifyBean.Data> dataList = new ArrayList<>();
    /**
     * Cart lines, one per goods id; adding a goods id that is already present raises that line's
     * quantity instead of adding a line.
     */
    List<AddShopBean> addCartList = new ArrayList<>();
    public String id;
    /**
     * Access token from SPUtils; it is read again in onResume so that a login done on another
     * screen is used by later like and coupon requests.
     */
    String aaccessToken;
    public String sellerId;
    private ShowMapPopup showMapPopup;
    private String facadeVideo;
    private String shopId;
    /**
     * Chooses the branch in getDetailTokenInfo: 1 adds the goods to the cart, 2 goes to the spec
     * dialog.
     */
    private int addStutus;
    /**
     * Row selected in the coupon popup; it starts at 0, so confirming without tapping a row sends
     * the first coupon.
     */
    int mPosition;
    /**
     * Last non-empty coupon response, kept for the coupon click path.
     */
    CouponSellerListBean couponSellerListBean;
    List<StoreClassifyBean.Data> cartList = new ArrayList<>();
    int addNumber = 1;

    /**
     * Sets up the page and starts the first loads for the default first tab.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_home);
        // getExtras() returns null when the intent carries no extras, so any launcher of this page
        // must put STOREID and SELLERID.
        id = getIntent().getExtras().getString(STOREID);
        sellerId = getIntent().getExtras().getString(SELLERID);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        // Binding must happen before initdata and the init methods below, because they read the
        // bound views.
        ButterKnife.bind(this);
        mPresenter = new StoreHomePresenter();
        // The view is attached before the first requests so their callbacks can reach this
        // activity.
        mPresenter.attachView(this);//p跟v关联
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        initdata();
        mPresenter.getConponList(sellerId);
        mPresenter.getDynamicInfo(sellerId);
        mPresenter.getDictbizListType("seller_type");
        // Page size 6 matches the "size" in searchMap and the `current * 6` end-of-data checks in
        // the list callbacks.
        mPresenter.getDynamicList(sellerId, current, 6);
        // The coupon, grid and goods adapters wrap the shared lists, so later callbacks only add
        // to or clear those lists and then notify.
        initCouponAdapter();
        initRefreshLayout();
        initCenterAdapter();
        initGoodsAdapter();
        initTablayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
    }

    private void initGoodsAdapter() {
        goodsAdapter = new StoreGoodsAdapter(context, goodslist);
        rvGoodsStore.setLayoutManager(new LinearLayoutManager(context));
        rvGoodsStore.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail page using the goods form and id of the tapped row in the
                // adapter's current data.
                startInfoActivity(goodsAdapter.getData().get(position).getGoodsForm(), goodsAdapter.getData().get(position).getId());
            }
        });
    }

    /**
     * Adds the three mode tabs and switches content, header visibility and loading when a tab is
     * selected.
     */
    private void initTablayout() {
        storeTablayout.addTab(storeTablayout.newTab().setText("服务中心"));
        storeTablayout.addTab(storeTablayout.newTab().setText("商品"));
        storeTablayout.addTab(storeTablayout.newTab().setText("饮食百货"));
        // The listener is attached after the tabs are added, so the initial selection of the first
        // tab does not fire it; onCreate already requested the first dynamics page.
        storeTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        storeStatus = 0;
                        // Tabs 1 and 2 hide the address row and the video, so returning here shows
                        // them again based on the stored profile values.
                        if (TextUtils.isEmpty(address)) {
                            rlHeaderAddress.setVisibility(View.GONE);
                        } else {
                            rlHeaderAddress.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(facadeVideo)) {
                            jzVideo.setVisibility(View.GONE);
                        } else {
                            jzVideo.setVisibility(View.VISIBLE);
                        }
                        llStore1.setVisibility(View.VISIBLE);
                        llStore2.setVisibility(View.GONE);
                        rlStore3.setVisibility(View.GONE);
                        // Resets paging and clears the list before requesting page 1, so the grid
                        // is not shown with duplicated items; the adapter is notified when the
                        // response arrives.
                        current = 1;
                        list.clear();
                        // Load-more may have been turned off when the last page was reached
                        // earlier, so it is turned on again for the fresh paging run.
                        smartrefreshlayout.setEnableLoadMore(true);
                        mPresenter.getDynamicList(sellerId, current, 6);

                        break;
                    // Same reset as the first tab, applied to the goods list and the goods search
                    // request.
                    case 1:
                        storeStatus = 1;
                        current = 1;
                        goodslist.clear();
                        rlHeaderAddress.setVisibility(View.GONE);
                        jzVideo.setVisibility(View.GONE);
                        smartrefreshlayout.setEnableLoadMore(true);
                        llStore1.setVisibility(View.GONE);
                        llStore2.setVisibility(View.VISIBLE);
                        rlStore3.setVisibility(View.GONE);
                        mPresenter.getSearch(searchMap());

                        break;
                    // The category view is not paged, so load-more is turned off here.
                    case 2:
                        rlHeaderAddress.setVisibility(View.GONE);
                        jzVideo.setVisibility(View.GONE);
                        storeStatus = 2;
                        smartrefreshlayout.setEnableLoadMore(false);
                        // The categories are requested once per activity; later visits reuse the
                        // stored dataList.
                        if (isfirstDepart) {
                            mPresenter.getStoreClassify(sellerId);
                            isfirstDepart = false;
                        }
                        // On the first visit dataList is still empty, so the no-data view shows
                        // until getStoreClassify arrives and switches to the category view.
                        if (dataList.size() > 0) {
                            llLoadingNoData1.setVisibility(View.GONE);
                            llStore1.setVisibility(View.GONE);
                            llStore2.setVisibility(View.GONE);
                            rlStore3.setVisibility(View.VISIBLE);
                        } else {
                            llLoadingNoData1.setVisibility(View.VISIBLE);
                            llStore1.setVisibility(View.GONE);
                            llStore2.setVisibility(View.GONE);
                            rlStore3.setVisibility(View.GONE);
                        }

                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Stops both the load-more and the refresh indicators after a page response.
     */
    private void finishRefresh(RefreshLayout refreshlayout) {
        refreshlayout.finishLoadMore();
        refreshlayout.finishRefresh();
    }

    /**
     * 初始化上拉刷新、下拉加载
     */
    private void initRefreshLayout() {
        // Pull-to-refresh is off, so load-more is the only gesture this layout handles.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request, so both getDynamicList and searchMap
                // ask for the next page; for example, after page 1 this requests page 2.
                current++;
                if (storeStatus == 0) {
                    mPresenter.getDynamicList(sellerId, current, 6);
                } else if (storeStatus == 1) {
                    mPresenter.getSearch(searchMap());
                }
            }
        });

    }

    /**
     * Builds the goods search parameters as strings: seller id, an empty "descs", the current
     * page, and page size 6. For example, current = 3 gives "current" = "3".
     */
    private Map<String, String> searchMap() {
        Map<String, String> map = new HashMap();
        map.put("sellerId", sellerId);
        map.put("descs", "");
        map.put("current", current + "");
        map.put("size", "6");
        return map;
    }


    /**
     * 优惠券列表
     */
    private void initCouponAdapter() {
        // The adapter shares couponList, so getConponList can refill it in place.
        listAdapter = new StoreCouponListAdapter(context, couponList);
        rvStoreYouhuijuan.setLayoutManager(new LinearLayoutManager(this));
        rvStoreYouhuijuan.setAdapter(listAdapter);
    }

    /**
     * 初始化
     */
    private void initdata() {
        toolbar.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        // Drives the toolbar fade, the header parallax and the toolbar title and back-icon state
        // from the scroll position.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Fade distance: 160dp converted to pixels, for example 480 px at density 3.
            int h = DensityUtil.dip2px(context, 160);
            // White with its alpha byte masked to zero, leaving only the RGB bits so an alpha can
            // be ORed in above them.
            int color = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00ffffff;
            int lastScrollY = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] magicIndicatorPosition = new int[2];
                magicIndicator.getLocationOnScreen(magicIndicatorPosition);
                if (magicIndicatorPosition[1] < toolBarPositionY) {
                    magicIndicatorTitle.setVisibility(View.GONE);//在最高位
                    scrollView.setNeedScroll(true);
                } else {
                    magicIndicatorTitle.setVisibility(View.GONE);//在中间或者最低
                    scrollView.setNeedScroll(true);
                }
                // Fade and header shift are updated while the previous or current position is
                // under h. A fling that jumps past h is still clamped to h on that event, so the
                // toolbar ends fully opaque. After that it stays fixed until the user scrolls back
                // above h.
                if (lastScrollY < h || scrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    // Alpha grows linearly with the clamped scroll. With h = 480 and scrollY =
                    // 240, 255 * 240 / 480 = 127 in integer math, shifted into the top byte and
                    // ORed with white, which gives half-transparent white; at scrollY = h it
                    // reaches 255.
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    // Moves the header image up by the clamped scroll distance from its base
                    // offset.
                    ivHeader.setTranslationY(mOffset - mScrollY);
                }
                // Only the exact top shows the white back icon and hides the toolbar title; any
                // other position shows the title and the dark back icon.
                if (scrollY == 0) {
                    toolbarUsername.setVisibility(View.GONE);
                    ivBack.setBackgroundResource(R.drawable.ic_white_left_back);
                } else {
                    toolbarUsername.setVisibility(View.VISIBLE);
                    ivBack.setBackgroundResource(R.drawable.ic_back_black_left);
                }
                // Holds the clamped value once the fade range is passed, so lastScrollY equals h
                // and further scrolling below the range skips the fade update.
                lastScrollY = scrollY;
            }
        });
        // The toolbar starts fully transparent until the first scroll event sets its alpha.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 服务中心的adapter
     */
    private void initCenterAdapter() {
        dynamicAdapter = new StoreDynamicAdapter(context, list);
        // Two-column vertical grid for the dynamics list.
        rvCenterDynamic.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        rvCenterDynamic.setAdapter(dynamicAdapter);
        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the like icon inside a row acts here; other child views are
                // ignored.
                if (view.getId() == R.id.iv_item_like) {
                    // isLogin comes from the base activity; a guest is sent to the login screen
                    // instead.
                    if (isLogin) {
                        // The row position is saved so getStoreLike updates the same row.
                        mCurrentPosition = position;
                        String dynamicId = dynamicAdapter.getData().get(position).getId();//获取当前的动态id
                        int islikeStatus = dynamicAdapter.getData().get(position).getIsLike();//当前点赞的状态
                        // The current count is saved; the response handler writes this value plus
                        // or minus one.
                        likeNumber = dynamicAdapter.getData().get(position).getLikeNum();//当前点赞的数量
                        JSONObject object = new JSONObject();
                        // Toggles the like: isLike 1 sends status 0 (unlike) and isLike 0 sends
                        // status 1; any other isLike value sends nothing and leaves likeStatus
                        // unchanged.
                        if (islikeStatus == 1) {
                            try {
                                object.put("dynamicId", dynamicId);
                                object.put("status", 0);
                                likeStatus = 0;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The JSON object is turned into a request body by
                            // Utils.getRequestBody and posted with the current token.
                            mPresenter.getStoreLike(aaccessToken, Utils.getRequestBody(object));
                        } else if (islikeStatus == 0) {
                            try {
                                object.put("dynamicId", dynamicId);
                                object.put("status", 1);
                                likeStatus = 1;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mPresenter.getStoreLike(aaccessToken, Utils.getRequestBody(object));
                        }
                    } else {
                        startActivity(new Intent(context, LoginActivity.class));
                    }

                }
            }
        });
    }

    /**
     * 获取店铺简介
     *
     * @param bean
     */
    @Override
    public void getDynamicInfo(DynamicInfoBean bean) {
        // A response without data leaves the header unchanged.
        if (bean.getData() != null) {
            tvStoreTitle.setText(bean.getData().getSellerName());
            // Seller types 1 to 4 map to fixed badge texts; any other value leaves the badge text
            // as it was.
            switch (bean.getData().getSellerType()) {
                case 1:
                    tvStoreFlag1.setText("商家店铺");
                    break;
                case 2:
                    tvStoreFlag1.setText("企业店铺");
                    break;
                case 3:
                    tvStoreFlag1.setText("服务中心");
                    break;
                case 4:
                    tvStoreFlag1.setText("美业联盟1");
                    break;
            }
            tvStoreNotice.setText("公告：" + bean.getData().getSellerBrief());
            // Stored so tab switches and the map popup can use the address later.
            address = bean.getData().getAddress();
            if (TextUtils.isEmpty(address)) {
                rlHeaderAddress.setVisibility(View.GONE);
            } else {
                rlHeaderAddress.setVisibility(View.VISIBLE);
            }
            tvHeaderAddress.setText(address);
            // Stored so the first tab can show the player again; the video source is set up only
            // here.
            facadeVideo = bean.getData().getFacadeVideo();
            if (TextUtils.isEmpty(bean.getData().getFacadeVideo())) {
                jzVideo.setVisibility(View.GONE);
            } else {
                jzVideo.setVisibility(View.VISIBLE);
                jzVideo.setUp(bean.getData().getFacadeVideo(), "");
            }

        }
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all players when the page is paused, so a video does not keep playing while the
        // page is hidden.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void getDynamicList(DynamicListBean bean) {
        finishRefresh(smartrefreshlayout);
        // End-of-data check using page size 6. With current = 2 and total = 10, 12 >= 10 turns
        // load-more off; with a total of 13, 12 < 13 keeps it on.
        if (current * 6 >= bean.getData().getTotal()) {
            smartrefreshlayout.setEnableLoadMore(false);
        }
        // A non-empty page is appended to list; an empty page after earlier pages keeps the
        // content already shown.
        if (bean.getData().getRecords().size() > 0) {
            llLoadingNoData1.setVisibility(View.GONE);
            llStore1.setVisibility(View.VISIBLE);
            llStore2.setVisibility(View.GONE);
            rlStore3.setVisibility(View.GONE);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                list.add(bean.getData().getRecords().get(i));
            }
            dynamicAdapter.notifyDataSetChanged();


        } else {
            // Only an empty first result shows the no-data view.
            if (list.isEmpty()) {
                llLoadingNoData1.setVisibility(View.VISIBLE);
                llStore1.setVisibility(View.GONE);
                llStore2.setVisibility(View.GONE);
                rlStore3.setVisibility(View.GONE);
                smartrefreshlayout.setEnableLoadMore(false);
            }
        }

    }

    @Override
    public void getConponList(CouponSellerListBean couponSellerListBean) {
        // A non-empty response shows the list and hides the title; the list is refilled through
        // clear and add so the adapter's reference stays valid.
        if (couponSellerListBean.getData().size() > 0) {
            tvCouponTitle.setVisibility(View.GONE);
            rvStoreYouhuijuan.setVisibility(View.VISIBLE);
            tvStoreCoupon.setVisibility(View.GONE);
            couponList.clear();
            for (int i = 0; i < couponSellerListBean.getData().size(); i++) {
                couponList.add(couponSellerListBean.getData().get(i));
            }
            this.couponSellerListBean = couponSellerListBean;
            listAdapter.notifyDataSetChanged();
        } else {
            // With no coupons, the title shows and the list is hidden.
            tvCouponTitle.setVisibility(View.VISIBLE);
            rvStoreYouhuijuan.setVisibility(View.GONE);
            tvStoreCoupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSearch(SearchBean bean) {
        // Mirrors getDynamicList for the goods tab: same end check with page size 6, appending
        // into goodslist, and the no-data view only when nothing was loaded.
        finishRefresh(smartrefreshlayout);
        if (current * 6 >= bean.getData().getTotal()) {
            smartrefreshlayout.setEnableLoadMore(false);
        }
        if (bean.getData().getRecords().size() > 0) {
            llLoadingNoData1.setVisibility(View.GONE);
            llStore1.setVisibility(View.GONE);
            llStore2.setVisibility(View.VISIBLE);
            rlStore3.setVisibility(View.GONE);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                goodslist.add(bean.getData().getRecords().get(i));
            }
            goodsAdapter.notifyDataSetChanged();
        } else {
            if (goodslist.isEmpty()) {
                llLoadingNoData1.setVisibility(View.VISIBLE);
                llStore1.setVisibility(View.GONE);
                llStore2.setVisibility(View.GONE);
                rlStore3.setVisibility(View.GONE);
                smartrefreshlayout.setEnableLoadMore(false);
            }
        }
    }


    @Override
    public void getStoreClassify(final StoreClassifyBean bean) {
        // dataList now points at the response list, so later selections of the third tab see its
        // size.
        dataList = bean.getData();
        if (bean.getData().size() > 0) {
            llLoadingNoData1.setVisibility(View.GONE);
            llStore1.setVisibility(View.GONE);
            llStore2.setVisibility(View.GONE);
            rlStore3.setVisibility(View.VISIBLE);
            // classifylist is local and captured by the new adapter and by the tab listener; each
            // classify response builds a fresh adapter around a fresh list.
            final List<StoreClassifyBean.Data.GoodsList> classifylist = new ArrayList<>();
            departAdapter = new StoreDepartAdapter(context, classifylist);
            rvDepartStore.setLayoutManager(new LinearLayoutManager(context));
            rvDepartStore.setAdapter(departAdapter);
            departAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //item父布局
                    Intent intent = new Intent(context, HomeDetailActivity.class);
                    // A row tap opens HomeDetailActivity with that goods row's category id and id
                    // as extras.
                    intent.putExtra("categoryId", departAdapter.getData().get(position).getCategoryId());
                    intent.putExtra("id", departAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            });

            departAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // A child-view tap records the row's goods id in shopId, which
                    // getDetailTokenInfo matches against cart lines.
                    shopId = departAdapter.getData().get(position).getId();
                }
            });

            // Category tabs read their count and titles straight from the response; titles use
            // #F87E09 or black depending on selection state, at size 14.
            tablayout1.setTabAdapter(new TabAdapter() {
                @Override
                public int getCount() {
                    return bean.getData().size();
                }

                @Override
                public ITabView.TabTitle getTitle(int position) {
                    return new ITabView.TabTitle.Builder()
                            .setContent(bean.getData().get(position).getCategoryName())
                            .setTextColor(Color.parseColor("#F87E09"), Color.BLACK)
                            .setTextSize(14)
                            .build();
                }

                @Override
                public int getBackground(int position) {
                    // Every tab uses the same background color resource.
                    return R.color.color_f8f8f8;
                }

                @Override
                public ITabView.TabBadge getBadge(int position) {
                    return null;
                }

                @Override
                public ITabView.TabIcon getIcon(int position) {
                    return null;
                }
            });
            tablayout1.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabView tab, int position) {
                    // Selecting a category replaces classifylist in place with that category's
                    // goods, then refreshes the adapter.
                    StoreClassifyBean.Data data = bean.getData().get(position);
                    classifylist.clear();
                    for (int i = 0; i < data.getGoodsList().size(); i++) {
                        classifylist.add(data.getGoodsList().get(i));
                    }
                    departAdapter.notifyDataSetChanged();
                }

                @Override
                public void onTabReselected(TabView tab, int position) {

                }
            });
            //获取分类----第一次默认的是集合0
            if (bean.getData().get(0).getGoodsList().size() != 0) {//集合不为空
                // Category 0 is filled here directly so its goods show before any tab is picked;
                // get(0) is reached only inside the size > 0 branch.
                if (bean.getData().get(0).getGoodsList().size() > 0) {
                    for (int i = 0; i < bean.getData().get(0).getGoodsList().size(); i++) {
                        classifylist.add(bean.getData().get(0).getGoodsList().get(i));
                    }
                    LogUtils.d("集合的数据" + list.size());
                }
            }
            departAdapter.notifyDataSetChanged();
        } else {
            // An empty category response shows the no-data view on the third tab.
            llLoadingNoData1.setVisibility(View.VISIBLE);
            llStore1.setVisibility(View.GONE);
            llStore2.setVisibility(View.GONE);
            rlStore3.setVisibility(View.GONE);
        }
    }

    /**
     * Like count snapshot taken on click and consumed in getStoreLike.
     */
    int likeNumber;
    /**
     * Like status that was sent (1 like, 0 unlike); getStoreLike applies it to the saved row.
     */
    int likeStatus;

    @Override
    public void getStoreLike(StoreLikeBean bean) {
        // The response body is not read; the saved toggle is applied instead. For example, a count
        // of 5 becomes 6 when liking and 4 when unliking.
        if (likeStatus == 1) {
            dynamicAdapter.getData().get(mCurrentPosition).setIsLike(likeStatus);
            dynamicAdapter.getData().get(mCurrentPosition).setLikeNum(likeNumber + 1);
        } else if (likeStatus == 0) {
            dynamicAdapter.getData().get(mCurrentPosition).setIsLike(likeStatus);
            dynamicAdapter.getData().get(mCurrentPosition).setLikeNum(likeNumber - 1);
        }
        dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDetailTokenInfo(DetailInfoBean detailInfoBean) {
        DetailInfoBean.Data bean = detailInfoBean.getData();
        // Zero or negative stock shows a toast and stops, without changing the cart.
        if (bean.getGoodsStocksTotal() <= 0) {
            ToastUtils.show("库存不足");
            return;
        } else {
            switch (addStutus) {
                case 1:
                    // The first cart line starts at quantity 1.
                    if (addCartList.size() == 0) {
                        LogUtils.d("购买的商品数量-----" + bean.getBuyNum() + "购买商品的id==" + shopId);
                        addCartList.add(new AddShopBean(bean.getGoodsImg(), bean.getId(), 1, bean.getGoodsPrice(), bean.getMarketPrice(), bean.getGoodsName(), true));
                    } else {
                        LogUtils.d("购买的商品数量后的计算-----" + bean.getBuyNum() + "购买商品的id==" + shopId);
                        boolean found = false;
                        // Every line whose id equals shopId has its quantity raised by one; if
                        // none matches, a new line is added with the detail's id and quantity 1.
                        for (int i = 0; i < addCartList.size(); i++) {
                            if (TextUtils.equals(addCartList.get(i).getId(), shopId)) {
                                addCartList.get(i).setNumber(addCartList.get(i).getNumber() + 1);
                                found = true;
                            }
                            LogUtils.d("listsize ===" + addCartList.size() + "---------adddlist=====" + addCartList.get(i).getNumber() + "id---" + addCartList.get(i).getId() + "benamid============" + bean.getId());
                        }
                        if (!found) {
                            addCartList.add(new AddShopBean(bean.getGoodsImg(), bean.getId(), 1, bean.getGoodsPrice(), bean.getMarketPrice(), bean.getGoodsName(), true));
                        }
                    }
                    LogUtils.d(new Gson().toJson(addCartList));
                    break;
                case 2:
                    addShowSpecDialog();
                    break;
            }
            //购物车总价的计算
            String totalPrice = getTotalMoney(addCartList);
            tvStorePrice.setText(totalPrice);
            flStoreCart.setVisibility(View.VISIBLE);
        }

    }

    //计算购物车总价
    public String getTotalMoney(List<AddShopBean> list) {
        String totalMoney = "0.00";
        for (int i = 0; i < list.size(); i++) {
            String proTotalMoney = MoneyUtils.Algorithm.multiply(list.get(i).getPrice() + "", list.get(i).getNumber() + "", 2);
            totalMoney = MoneyUtils.Algorithm.add(totalMoney, proTotalMoney);
        }
        return totalMoney;
    }

    @Override
    public void getReceiveCoupon(ExitLoginBean exitLoginBean) {
        ToastUtils.show("领取成功");
        // Fetches the coupon list again after a coupon is received. getConponList replaces the
        // contents of couponList.
        mPresenter.getConponList(sellerId);
    }

    @Override
    public void onError(String message) {
        // Every error routed here is treated as an expired login: the login flag is cleared in
        // memory and in SPUtils under "ISLOGIN", then the re-login prompt is shown.
        super.onError(message);
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }

    public void ShowMapPopupView(Context context) {
        // A new popup is built for each call, and the field keeps the latest one; it is shown as a
        // bottom sheet with 8-pixel corner rounding.
        showMapPopup = new ShowMapPopup(context);
        new XPopup.Builder(context)
                .borderRadius(8f)
                .asCustom(showMapPopup)
                .show();
    }

    private void addShowSpecDialog() {
    }


    //地图导航
    public class ShowMapPopup extends BottomPopupView {
        public ShowMapPopup(Context context) {
            super(context);
        }

        /**
         * Wires the three map-app options and the cancel button, and reads the saved position
         * title and coordinates from SPUtils when the popup is created.
         */
        @Override
        protected void onCreate() {
            super.onCreate();
            TextView tvGaode = (TextView) findViewById(R.id.tv_gaode_map);
            TextView tvBaidu = (TextView) findViewById(R.id.tv_baidu_map);
            TextView tvTengxun = (TextView) findViewById(R.id.tv_tengxu_map);
            String position = SPUtils.getString("POSITIONTILTE", "");
            String currentlatitude = SPUtils.getString("CURRENTLAT", "");
            String currentlongitude = SPUtils.getString("CURRENTLON", "");
            Boolean isgaode = AppCheckInstall.isGaodeAvilible(StoreHomeActivity.this);
            tvGaode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Installation is checked again at tap time; if the app is installed it
                    // navigates to the store address, otherwise the popup closes and an install
                    // prompt is shown.
                    if (AppCheckInstall.isGaodeAvilible(StoreHomeActivity.this)) {
                        MapUtil.openGaoDeNavi(StoreHomeActivity.this, 0, 0, null, 0, 0, address);
                    } else {
                        dismiss();
                        ToastUtils.show("请您安装高德地图!");
                    }
                }
            });
            tvBaidu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppCheckInstall.isBaudiAvilible(StoreHomeActivity.this)) {
                        MapUtil.openBaiDuNavi(StoreHomeActivity.this, 0, 0, null, 0, 0, address);
                        dismiss();
                    } else {
                        dismiss();
                        ToastUtils.show("请您安装百度地图!");
                    }
                }
            });
            tvTengxun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppCheckInstall.isTengxuAvilible(Global.mContext)) {
                        // This option passes the saved current latitude and longitude, parsed from
                        // SPUtils strings, together with the store address.
                        MapUtil.openTencentMap(Global.mContext, 0, 0, null, Double.parseDouble(currentlatitude), Double.parseDouble(currentlongitude), address);
                    } else {
                        dismiss();
                        ToastUtils.show("请您安装腾讯地图!");
                    }
                }
            });
            TextView cancel = (TextView) findViewById(R.id.tv_cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();

                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            // Layout that holds the three map options and the cancel button.
            return R.layout.dialog_store_map;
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
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }
    }

    /**
     * ButterKnife routes clicks from these five views here; the buy and cart cases do nothing.
     */
    @OnClick({R.id.ll_back, R.id.tv_store_coupon, R.id.tv_header_address, R.id.tv_store_buy, R.id.iv_store_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_store_coupon:
                // Guests are sent to the login screen.
                if (isLogin) {
                    couponSellerListBean.getData().size();
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.tv_header_address:
                // Opens the map chooser for the store address.
                ShowMapPopupView(this);

                break;
            case R.id.tv_store_buy:
                break;
            case R.id.iv_store_cart:
                break;
        }
    }

    @Override
    public void getDictbizListType(DictbizBean dictbizBean) {

    }


    //领取优惠券
    class CouponBottomPopup extends BottomPopupView {

        public CouponBottomPopup(Context context) {
            super(context);
        }

        /**
         * Builds the coupon list from couponsLists, which must be set through setCouponsLists
         * before the popup is shown, as showCouponDialog does. A row tap records and highlights
         * the selection, and confirm posts the selected coupon id with the token; success arrives
         * in getReceiveCoupon.
         */
        @Override
        protected void onCreate() {
            super.onCreate();
            TextView tvCouponTitle = (TextView) findViewById(R.id.tv_coupon_title);
            final Button btnComfirm = (Button) findViewById(R.id.btn_dialog_comfirm);
            btnComfirm.setText(getResources().getString(R.string.receive_coupon));
            ImageView ivDelete = (ImageView) findViewById(R.id.iv_dialog_delete);
            // The delete icon is hidden in this popup.
            ivDelete.setVisibility(View.GONE);
            RecyclerView rvCoupon = (RecyclerView) findViewById(R.id.rv_dialog_coupon);
            CouponAdapter couponAdapter = new CouponAdapter(StoreHomeActivity.this.context, R.layout.item_order_coupon_list, couponsLists);
            rvCoupon.setLayoutManager(new LinearLayoutManager(StoreHomeActivity.this.context));
            rvCoupon.setAdapter(couponAdapter);
            couponAdapter.notifyDataSetChanged();
            couponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The selection is stored on the activity, not the popup, so it persists
                    // between popups.
                    StoreHomeActivity.this.mPosition = position;
                    couponAdapter.setThisPosition(position);
                    couponAdapter.notifyDataSetChanged();
                }
            });
            btnComfirm.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes before the request is sent.
                    dismiss();
                    JSONObject object = new JSONObject();
                    try {
                        object.put("id", couponAdapter.getData().get(StoreHomeActivity.this.mPosition).getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mPresenter.getReceiveCoupon(aaccessToken, Utils.getRequestBody(object));
                }
            });
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_coupon_list;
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

        /**
         * Coupons shown by the popup; it stays null until setCouponsLists is called.
         */
        List<CouponSellerListBean.Data> couponsLists;

        public List<CouponSellerListBean.Data> getCouponsLists() {
            return couponsLists;
        }

        public void setCouponsLists(List<CouponSellerListBean.Data> couponsLists) {
            this.couponsLists = couponsLists;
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

    //优惠券列表
    private void showCouponDialog(CouponSellerListBean couponSellerListBean) {
        // Shows the coupon popup for the response's coupon data; touching outside closes it,
        // dragging is off, and the animation takes 150 ms.
        CouponBottomPopup cartBottomPopup = new CouponBottomPopup(this);
        cartBottomPopup.setCouponsLists(couponSellerListBean.getData());
        new XPopup.Builder(this)
                .borderRadius(8f)
                .dismissOnTouchOutside(true)
                .enableDrag(false)
                .animationDuration(150)
                .asCustom(cartBottomPopup).show();


    }
}
