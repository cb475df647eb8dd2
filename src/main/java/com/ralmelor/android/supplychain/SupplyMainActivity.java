/*
 * Shows a supply-chain landing screen with a banner carousel and two two-column grids of
 * hot-selling goods, filled by a presenter through the SupplyHomeContract.View callbacks. onCreate
 * binds the views, attaches the presenter and starts three requests: dictionary labels, the
 * goodsForm "8" list and the banner. The dictionary callback then requests the goodsForm "7" list,
 * so that grid loads only after the labels arrive. Grid items open HomeInfoActivity. The two
 * section headers open SupplyHomeActivity with the categoryId this screen received and the
 * matching goodsForm.
 */
package com.ralmelor.android.supplychain;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseFullScreenActivity;
import com.ralmelor.android.common.utils.StatusBarUtil;
import com.ralmelor.android.index.home.bean.BannerBean;
import com.ralmelor.android.index.home.bean.HomePicBean;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.supplychain.adapter.MyHomeBannerViewPager;
import com.ralmelor.android.supplychain.adapter.SupplyHomeListAdapter;
import com.ralmelor.android.supplychain.adapter.SupplyPreAdapter;
import com.ralmelor.android.supplychain.info.HomeInfoActivity;
import com.ralmelor.android.supplychain.mvp.contract.SupplyHomeContract;
import com.ralmelor.android.supplychain.mvp.presenter.SupplyHomePresenter;
import com.ralmelor.android.user.bean.DictbizBean;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SupplyMainActivity extends BaseFullScreenActivity<SupplyHomePresenter> implements SupplyHomeContract.View {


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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_vp)
    BannerViewPager mainVp;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.rl_pre_supply)
    RelativeLayout rlPreSupply;
    @BindView(R.id.rl_before_supply)
    RelativeLayout rlBeforeSupply;
    @BindView(R.id.rv_per_supply)
    RecyclerView rvPerSupply;
    @BindView(R.id.rv_before_supply)
    RecyclerView rvBeforeSupply;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.tv_pre_text)
    TextView tvPreText;
    @BindView(R.id.tv_before_text)
    TextView tvBeforeText;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.ll_pre_rv_data)
    LinearLayout llPreRvData;
    @BindView(R.id.ll_before_rv_data)
    LinearLayout llBeforeRvData;
    @BindView(R.id.tv_pre_title)
    TextView tvPreTitle;
    @BindView(R.id.tv_before_title)
    TextView tvBeforeTitle;
    /**
     * Backs the rvBeforeSupply grid. homeListAdapter is built over this list, and getBannerList
     * appends to it and then notifies the adapter.
     */
    List<SearchBean.Data.Records> homeTitledataList = new ArrayList<>();
    /**
     * Backs the rvPerSupply grid. getPreSupplyList appends to it in the same way.
     */
    List<SearchBean.Data.Records> preList = new ArrayList<>();
    SupplyHomeListAdapter homeListAdapter;
    SupplyPreAdapter supplyPreAdapter;
    /**
     * The categoryId extra this screen was started with, forwarded unchanged to SupplyHomeActivity
     * from both section headers.
     */
    private String parentId;
    /**
     * Page number sent with every list request; nothing here changes it, so every request asks for
     * page 1.
     */
    private int current = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_mian);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this,R.color.white);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        // The presenter must be attached before initView1, because initView1 issues requests
        // through it at once.
        mPresenter=new SupplyHomePresenter();
        mPresenter.attachView(this);
        initView1();

    }
    private void initView1() {
        // Refresh and load-more are both off, so each grid is filled once per screen and never
        // paged.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setEnableLoadMore(false);
        mPresenter.getSupplypre("cloud_warehouse");
                // The starting Intent must carry extras, since getExtras() is dereferenced
                // directly.
                parentId = getIntent().getExtras().getString("categoryId");
        // Both adapters are created before getPreSupplyList is requested, so list callbacks always
        // find an adapter to notify.
        initBeforeAdapter();
        initpreAdapter();
        mPresenter.getPreSupplyList(getListMap("","8"));
        //banner
        mPresenter.getBanner(1);

    }
    /**
     * Sets up the two-column grid for the goodsForm "7" items. A tap reads the item at that
     * position from the adapter's data and passes its categoryId and id to HomeInfoActivity.
     */
    private void initBeforeAdapter() {
        homeListAdapter = new SupplyHomeListAdapter(context, homeTitledataList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rvBeforeSupply.setLayoutManager(gridLayoutManager);
        rvBeforeSupply.setAdapter(homeListAdapter);
        homeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, HomeInfoActivity.class);
                intent.putExtra("categoryId", homeListAdapter.getData().get(position).getCategoryId());
                intent.putExtra("id", homeListAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Same grid setup and tap handling as initBeforeAdapter, applied to preList and rvPerSupply.
     */
    private void initpreAdapter() {
        supplyPreAdapter = new SupplyPreAdapter(context, preList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rvPerSupply.setLayoutManager(gridLayoutManager);
        rvPerSupply.setAdapter(supplyPreAdapter);
        supplyPreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, HomeInfoActivity.class);
                intent.putExtra("categoryId", supplyPreAdapter.getData().get(position).getCategoryId());
                intent.putExtra("id", supplyPreAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the query parameters for a hot-item list request. getListMap("", "8") yields
     * {isHot=1, goodsForm=8, current=1, size=4}; categoryId is left out because the category is
     * empty. Both callers pass "", so no categoryId is ever sent from here.
     */
    private Map<String, String> getListMap(String category, String goodsForm) {
        Map<String, String> map = new HashMap<>();
        if(!TextUtils.isEmpty(category)){
            map.put("categoryId", category);
        }
        map.put("isHot", "1");  //1 为热销
        map.put("goodsForm", goodsForm);
        map.put("current", current + "");    //起始默认1
        map.put("size", "4"); //每页显示条数
        return map;
    }

    /**
     * ll_blind_bgsearch is routed here but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.ll_back, R.id.ll_blind_bgsearch, R.id.rl_pre_supply, R.id.rl_before_supply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_pre_supply:
                // goodsForm "8" is the same form this screen requests for the upper grid, and "7"
                // below matches the lower grid.
                startActivity(new Intent(context, SupplyHomeActivity.class).putExtra("categoryId", parentId).putExtra("goodsForm", "8"));
                break;
            case R.id.rl_before_supply:
                Intent intent = new Intent(context, SupplyHomeActivity.class);
                intent.putExtra("categoryId", parentId);
                intent.putExtra("goodsForm", "7");
                startActivity(intent);
                break;
        }
    }
    /**
     * Part of the view contract; this screen ignores this result and getPageList.
     */
    @Override
    public void getSupplyTitleList(HomePicBean bean) {

    }
    @Override
    public void getPageList(SearchBean list) {
    }
    /**
     * Despite its name, this callback receives the goodsForm "7" list requested from getSupplypre,
     * not banner data. It switches from the no-data layout to the data layout and appends records
     * to homeTitledataList without clearing it. An empty result hides only the lower section.
     */
    @Override
    public void getBannerList(SearchBean list) {
        llLoadingData.setVisibility(View.VISIBLE);
        llLoadingNoData.setVisibility(View.GONE);
        if (list.getData().getRecords().size() > 0) {
            llBeforeRvData.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.getData().getRecords().size(); i++) {
                homeTitledataList.add(list.getData().getRecords().get(i));
            }
            homeListAdapter.notifyDataSetChanged();
        }else{
            llBeforeRvData.setVisibility(View.GONE);
        }
    }
    @Override
    public void getPreSupplyList(SearchBean bean) {
            // An empty result hides the upper section and disables rlPreSupply so its header
            // cannot open SupplyHomeActivity. The adapter is notified in either case.
            if(bean.getData().getRecords().size()>0){
                llPreRvData.setVisibility(View.VISIBLE);
                rlPreSupply.setEnabled(true);
                for (int i = 0; i <bean.getData().getRecords().size() ; i++) {
                preList.add(bean.getData().getRecords().get(i));
                    }
            }else{
                llPreRvData.setVisibility(View.GONE);
                rlPreSupply.setEnabled(false);
            }
        supplyPreAdapter.notifyDataSetChanged();
    }
    /**
     * Expects at least two dictionary entries. Entry 0 labels the upper (goodsForm "8") section
     * and entry 1 the lower (goodsForm "7") section; titles get "热卖" appended. The lower list is
     * requested only from here, so if this callback never runs, that grid stays empty.
     */
    @Override
    public void getSupplypre(DictbizBean dictbizBean) {
        tvPreText.setText(dictbizBean.getData().get(0).getDictValue());
        tvBeforeText.setText(dictbizBean.getData().get(1).getDictValue());
        tvPreTitle.setText(dictbizBean.getData().get(0).getDictValue()+"热卖");
        tvBeforeTitle.setText(dictbizBean.getData().get(1).getDictValue()+"热卖");
        mPresenter.getBannerList(getListMap("","7"));
    }

    @Override
    public void getBanner(BannerBean bean) {
        // Configures the carousel and builds it from the pages in bean.getData().
        // BannerUtils.dp2px turns the dp sizes into pixels, and MyHomeBannerViewPager renders each
        // page.
        mainVp.setPageStyle(8)
                .setRevealWidth(BannerUtils.dp2px(10))
                .setPageMargin(BannerUtils.dp2px(15))
                .setIndicatorGravity(2)
                .setIndicatorHeight(BannerUtils.dp2px(0))
                .setIndicatorVisibility(8)
                .setAdapter(new MyHomeBannerViewPager())
                .setIndicatorStyle(4)
                .setIndicatorSliderGap(BannerUtils.dp2px(2))
                .create(bean.getData());
    }

}
