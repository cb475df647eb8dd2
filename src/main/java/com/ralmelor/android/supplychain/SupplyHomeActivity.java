/*
 * Runs a supply home screen with three parts: a carousel of featured records, a horizontal row of
 * category tabs, and a two-column paged grid of records. onCreate binds the views, attaches the
 * presenter and reads the intent extras. It then sets up the adapters and refresh listeners and
 * asks the presenter for the carousel records and the category list. Results come back through the
 * getBannerList, getSupplyTitleList and getPageList callbacks. Every page request is built by
 * getListMap from the shared fields current, categoryId and goodsForm, so tab clicks,
 * pull-to-refresh and load-more each reset or advance current before they request.
 */
package com.ralmelor.android.supplychain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseFullScreenActivity;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.utils.StatusBarUtil;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.index.home.bean.BannerBean;
import com.ralmelor.android.index.home.bean.HomePicBean;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.supplychain.adapter.MyBannerViewPager;
import com.ralmelor.android.supplychain.adapter.SupplyHomeListAdapter;
import com.ralmelor.android.supplychain.adapter.SupplytitleAdapter;
import com.ralmelor.android.supplychain.info.HomeInfoActivity;
import com.ralmelor.android.supplychain.mvp.contract.SupplyHomeContract;
import com.ralmelor.android.supplychain.mvp.presenter.SupplyHomePresenter;
import com.ralmelor.android.supplychain.mzbanner.MZBannerView;
import com.ralmelor.android.supplychain.mzbanner.holder.MZViewHolder;
import com.ralmelor.android.supplychain.search.SearchSupplyActivity;
import com.ralmelor.android.user.bean.DictbizBean;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupplyHomeActivity extends BaseFullScreenActivity<SupplyHomePresenter> implements SupplyHomeContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.toolbar_username)
    TextView toolbarUsername;
    @BindView(R.id.toolbar_search)
    TextView toolbarSearch;
    @BindView(R.id.ll_blind_bgsearch)
    RelativeLayout llBlindBgsearch;
    @BindView(R.id.rv_supply_title)
    RecyclerView rvSupplyTitle;
    @BindView(R.id.rv_supply_title_data)
    RecyclerView rvSupplyTitleData;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    /**
     * One-based page index sent as "current" with a fixed page size of 6. It is reset to 1 on a
     * tab click or refresh and incremented on load-more.
     */
    private int current=1;
    /**
     * Taken from the intent extra and sent with the carousel query and every page query. It is
     * also forwarded to the search screen.
     */
    private String goodsForm;
    private SupplytitleAdapter supplytitleAdapter;
    private SupplyHomeListAdapter homeListAdapter;
    /**
     * Carousel records. The page-click listener indexes this list by position, so it must match
     * the list handed to create.
     */
    List<SearchBean.Data.Records> bannerList = new ArrayList<>();
    List<HomePicBean.Data> tabTitleList = new ArrayList<>();
    /**
     * Grid contents that build up across pages. getPageList only appends, so this list is cleared
     * whenever a new first page is requested.
     */
    List<SearchBean.Data.Records> homeTitledataList = new ArrayList<>();
    /**
     * Id of the selected tab. It starts as the empty id of the prepended first tab, and getListMap
     * then omits the filter.
     */
    String categoryId;
    BannerViewPager bannervp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_home);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this,R.color.white);
        StatusBarUtil.setPaddingSmart(this,toolbar);
        mPresenter=new SupplyHomePresenter();
        mPresenter.attachView(this);
        // getExtras() must be non-null here, so this screen expects to be started with both extras
        // set.
        String categoryId_name = getIntent().getExtras().getString("categoryId");
        goodsForm = getIntent().getExtras().getString("goodsForm");
        // Adapters and refresh listeners are created before any request, so the presenter
        // callbacks find them ready.
        initTabTitleAdapter();
        initTitleDataAdapter();
        initRefreshLayout();
        initMVbanner();
        mPresenter.getBannerList(getdataMap(goodsForm));
        //获取分类
        mPresenter.getSupplyTitleList(categoryId_name);
        // 启用或者禁用页脚背景是否随内容偏移
        smartrefreshlayout.setEnableFooterTranslationContent(false);//刷新页面背景不滚动
    }

    private void initMVbanner() {
        bannervp=findViewById(R.id.main_vp);
        bannervp .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
            @Override
            public void onPageClick(View clickedView, int position) {
                Intent intent = new Intent(Global.mContext,HomeInfoActivity.class);
                intent.putExtra("categoryId", bannerList.get(position).getCategoryId());
                intent.putExtra("id",bannerList.get(position).getId());
                startActivity(intent);
            }
        });

    }
    /**
     * Carousel query: isCarousel is fixed to "1" and goodsForm comes from the intent.
     */
    private Map<String, String> getdataMap(String goodsForm ) {
        Map<String,String> params=new HashMap<>();
        params.put("isCarousel","1");
        params.put("goodsForm", goodsForm);
        return params;
    }

    /**
     * Example: the selected tab has an empty id and current is 2, giving {goodsForm, current="2",
     * size="6"} with no categoryId key.
     */
    private Map<String,String> getListMap(String categoryId) {
        Map<String,String> params=new HashMap<>();
        // isEmpty is true for both null and "", so the first prepended tab sends no category
        // filter.
        if(!TextUtils.isEmpty(categoryId)){
            params.put("categoryId", categoryId);
        }
        params.put("goodsForm",goodsForm);
        params.put("current",current+"");
        params.put("size","6");
        return params;
    }

    @Override
    public void getBanner(BannerBean bean) {

    }

    @Override
    public void getPageList(SearchBean bean) {
        stopRefresh(smartrefreshlayout);
        // An empty page hides the grid and shows the no-data layout, even if earlier pages were
        // loaded.
        if(bean.getData().getRecords().size()>0){
            rvSupplyTitleData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                homeTitledataList.add(bean.getData().getRecords().get(i));
            }
            homeListAdapter.notifyDataSetChanged();
            // A total under one page turns pull-to-refresh off, and a larger total turns it back
            // on.
            if(bean.getData().getTotal().intValue()<6){
                smartrefreshlayout.setEnableRefresh(false);
            }else{
                smartrefreshlayout.setEnableRefresh(true);
            }
            // Example with a total of 14: pages 1 and 2 give 6 and 12, both under 14, so load-more
            // stays on. Page 3 gives 18, which is at least 14, so it turns off. With a total of 6,
            // page 1 already turns it off.
            if((current*6)>=bean.getData().getTotal().intValue()){
                smartrefreshlayout.setEnableLoadMore(false);
            }else{
                smartrefreshlayout.setEnableLoadMore(true);
            }
            // The listener is set again on each page. position indexes the adapter's data, which
            // holds all loaded pages.
            homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(context,HomeInfoActivity.class);
                    intent.putExtra("categoryId", homeListAdapter.getData().get(position).getCategoryId());
                    intent.putExtra("id",homeListAdapter.getData().get(position).getId());
                    context.startActivity(intent);
                }
            });
        }else{
            rvSupplyTitleData.setVisibility(View.GONE);
            llLoadingNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getBannerList(SearchBean bean) {
        // With no carousel records the whole carousel container is hidden.
        if(bean.getData().getRecords().size()>0){
            llBanner.setVisibility(View.VISIBLE);
            // Records are appended, not replaced, so another call would add to the entries already
            // shown.
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                bannerList.add(bean.getData().getRecords().get(i));
            }
            // 多页缩放样式，隐藏指示器
            bannervp.setPageStyle(8)
                    .setRevealWidth(BannerUtils.dp2px(110f))
                    .setPageMargin(BannerUtils.dp2px(10f))
                    .setIndicatorGravity(2)
                    .setIndicatorHeight(BannerUtils.dp2px(0f))
                    .setIndicatorVisibility(View.GONE)
                    .setAdapter(new MyBannerViewPager())
                    .setIndicatorStyle(4)
                    .setIndicatorSliderGap(BannerUtils.dp2px(2f))
                    .create(bannerList);
        }else{
            llBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void getPreSupplyList(SearchBean bean) {

    }

    @Override
    public void getSupplyTitleList(HomePicBean bean) {
        // An empty category list adds no tabs and sends no page request.
        if(bean.getData().size()>0){
            // A first tab with an empty id is placed before the server categories, so it requests
            // pages without a category filter.
            tabTitleList.add(new HomePicBean.Data("精选", ""));
            for (int i = 0; i < bean.getData().size(); i++) {
                tabTitleList.add(bean.getData().get(i));
            }
            // Index 0 is the prepended tab, so categoryId starts empty and the first page is
            // unfiltered.
            categoryId =supplytitleAdapter.getData().get(0).getId();
            supplytitleAdapter.notifyDataSetChanged();
            mPresenter.getPageList(getListMap(supplytitleAdapter.getData().get(0).getId()));
            supplytitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Marks the tab as selected, then clears the grid and resets current before
                    // requesting, so the new category starts from page 1.
                    supplytitleAdapter.setThisPosition(position);
                    homeTitledataList.clear();
                    current=1;
                    categoryId=supplytitleAdapter.getData().get(position).getId();
                    mPresenter.getPageList(getListMap(supplytitleAdapter.getData().get(position).getId()));
                }
            });
        }

    }
    @Override
    public void getSupplypre(DictbizBean bean) {
    }

    @OnClick({R.id.ll_back, R.id.ll_blind_bgsearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_blind_bgsearch:
                    // Opens search for the same goodsForm this screen was started with.
                    startActivity(new Intent(this, SearchSupplyActivity.class).putExtra("goodsForm",goodsForm));
                break;
        }
    }
    /**
     * Builds and fills one carousel item view for a record. createView inflates the layout and
     * keeps its child views in fields, and onBind writes the record into them.
     */
    public static class BannerViewHolder implements MZViewHolder<SearchBean.Data.Records> {
        private ImageView mImageView;
        private TextView mtvprice,mtvtitle;
        LinearLayout llitemBanner;
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_supply_item, null);
            mImageView =  view.findViewById(R.id.iv_banner_supply);
            llitemBanner =  view.findViewById(R.id.ll_item_banner);
            mtvprice =  view.findViewById(R.id.tv_banner_price);
            mtvtitle =  view.findViewById(R.id.tv_banner_title);
            return view;
        }

        @Override
        public void onBind(Context context, int position, SearchBean.Data.Records data) {
            // 数据绑定
            Glide.with(context).load(data.getGoodsImg()).into(mImageView);
            // The price goes through Utils.formatZeroNumber before it is shown.
            mtvprice.setText(Utils.formatZeroNumber(data.getGoodsPrice()));
            mtvtitle.setText(data.getGoodsName());
            // The click listener is replaced on each bind, so it always opens detail for the
            // record bound last.
            llitemBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,HomeInfoActivity.class);
                    intent.putExtra("categoryId", data.getCategoryId());
                    intent.putExtra("id",data.getId());
                    context.startActivity(intent);
                }
            });

        }
    }
    /**
     * 暂停查询界面图片自动切换
     */
    @Override
    public void onPause() {
        super.onPause();
        // Affects the MZBannerView bound to R.id.banner, not the bannervp pager that getBannerList
        // fills.
        banner.pause();
    }

    /**
     * 开始界面图片自动切换
     */
    @Override
    public void onResume() {
        super.onResume();
        banner.start();
    }


    private void initTabTitleAdapter() {
        supplytitleAdapter = new SupplytitleAdapter(context, tabTitleList);
        // Tabs scroll horizontally in layout order, with no reversal.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        //配置显示图片布局
        rvSupplyTitle.setLayoutManager(linearLayoutManager);
        rvSupplyTitle.setAdapter(supplytitleAdapter);
    }
    private void initTitleDataAdapter() {
        homeListAdapter = new SupplyHomeListAdapter(context, homeTitledataList);
        // Two columns, so one page of 6 records fills three rows.
        GridLayoutManager linearLayoutManager=new GridLayoutManager(context,2);
        //配置显示图片布局
        rvSupplyTitleData.setLayoutManager(linearLayoutManager);
        rvSupplyTitleData.setAdapter(homeListAdapter);
    }
    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and empties the grid right away, before the reply
                // arrives.
                current=1;
                homeTitledataList.clear();
                homeListAdapter.notifyDataSetChanged();
                mPresenter.getPageList(getListMap(categoryId));
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more only advances the page and keeps the list, so getPageList appends the
                // next 6 records.
                current+=1;
                mPresenter.getPageList(getListMap(categoryId));
            }
        });
    }


}
