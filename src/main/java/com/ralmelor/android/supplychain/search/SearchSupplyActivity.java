/*
 * Lets the user search one goodsForm's supply goods in a two-column grid, with pull-to-refresh,
 * load-more and three sort tabs. The keyword, sort key and page number are kept in fields. A new
 * keyword, a new sort and a refresh each reset to page 1 and empty the list before calling
 * search(), which builds the query from those fields. Replies come back through
 * getSearchMap(SearchBean), which only appends to the list and never replaces it.
 */
package com.ralmelor.android.supplychain.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.index.search.mvp.contract.SearchContract;
import com.ralmelor.android.index.search.mvp.presenter.SearchPresenter;
import com.ralmelor.android.supplychain.adapter.SupplySearchListAdapter;
import com.ralmelor.android.supplychain.info.HomeInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches the supply goods of one goodsForm (extra "goodsForm") by name, sorted by the chosen
 * tab (综合, 价格, 销量), 6 per page.
 */
public class SearchSupplyActivity extends BaseActionBarActivity<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.search_name)
    EditText etSearchName;
    @BindView(R.id.toolbar_search)
    TextView toolbarSearch;
    @BindView(R.id.ll_bgsearch)
    RelativeLayout llBgsearch;
    @BindView(R.id.tv_search_synthesize)
    TextView tvSearchSynthesize;
    @BindView(R.id.iv_search_synthesize)
    ImageView ivSearchSynthesize;
    @BindView(R.id.tv_search_price)
    TextView tvSearchPrice;
    @BindView(R.id.iv_search_price)
    ImageView ivSearchPrice;
    @BindView(R.id.tv_search_sell)
    TextView tvSearchSell;
    @BindView(R.id.iv_search_sell)
    ImageView ivSearchSell;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_synthesize)
    LinearLayout llSynthesize;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_sell)
    LinearLayout llSell;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;

    //页码
    int current = 1;
    /**
     * Sort key sent as descs: "" default, goods_price, sales_volume.
     */
    String mDescs = "";
    /**
     * Read once from the intent in initView and sent with every search.
     */
    String goodsForm;
    /**
     * The keyword of the last search tap; paging and sorting keep using it.
     */
    String searchname = "";
    List<SearchBean.Data.Records> list = new ArrayList<>();
    private SupplySearchListAdapter searchAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_supply;
    }

    @Override
    protected void initView() {
        setCenterText("搜索");
        // The presenter is attached before the first search() so its reply has this view to return
        // to through getSearchMap(SearchBean).
        mPresenter = new SearchPresenter();
        mPresenter.attachView(this);
        goodsForm = getIntent().getStringExtra("goodsForm");
        initAdapter();
        initRefreshLayout();
        search();
    }

    private void initAdapter() {
        searchAdapter = new SupplySearchListAdapter(context, list);
        // Two columns; each page of 6 fills three rows.
        rvSearch.setLayoutManager(new GridLayoutManager(context, 2));
        rvSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, HomeInfoActivity.class);
                // Both extras are read from the adapter's data at the tapped position and passed
                // to HomeInfoActivity.
                intent.putExtra("categoryId", searchAdapter.getData().get(position).getCategoryId());
                intent.putExtra("id", searchAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before searching, because getSearchMap appends; otherwise page 1 would be
                // added after the stale rows.
                current = 1;
                list.clear();
                searchAdapter.notifyDataSetChanged();
                search();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Keyword and sort are kept. For example, after two loads current is 3 and the
                // query carries current=3, size=6.
                current = current + 1;
                search();
            }
        });
    }

    /**
     * goodsName is left out when the keyword is empty, so an empty search lists the whole
     * goodsForm.
     */
    private void search() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsForm", goodsForm);
        if (!TextUtils.isEmpty(searchname)) {
            map.put("goodsName", searchname);
        }
        // descs is always sent, as an empty value for the 综合 tab.
        map.put("descs", mDescs);
        map.put("current", current + "");
        // The page size is fixed at 6 and must match the 6 passed to stopLoadMoreRefresh in
        // getSearchMap.
        map.put("size", "6");
        mPresenter.getSearchMap(map);
    }

    /**
     * Starts over at page 1 with the given sort and highlights its tab.
     */
    private void sortBy(String descs, TextView selected) {
        mDescs = descs;
        current = 1;
        list.clear();
        searchAdapter.notifyDataSetChanged();
        // All three tabs go back to black before the chosen one is colored, so exactly one tab is
        // highlighted.
        tvSearchSynthesize.setTextColor(getResources().getColor(R.color.black));
        tvSearchPrice.setTextColor(getResources().getColor(R.color.black));
        tvSearchSell.setTextColor(getResources().getColor(R.color.black));
        selected.setTextColor(getResources().getColor(R.color.color_supply));
        search();
    }

    @OnClick({R.id.toolbar_search, R.id.ll_synthesize, R.id.ll_price, R.id.ll_sell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_search:
                // The keyword is read only on this tap; text typed without tapping is ignored by
                // paging, refresh and sorting.
                searchname = etSearchName.getText().toString().trim();
                current = 1;
                list.clear();
                searchAdapter.notifyDataSetChanged();
                search();
                break;
            case R.id.ll_synthesize://综合
                sortBy("", tvSearchSynthesize);
                break;
            case R.id.ll_price://价格
                sortBy("goods_price", tvSearchPrice);
                break;
            case R.id.ll_sell://销量
                sortBy("sales_volume", tvSearchSell);
                break;
        }
    }

    @Override
    public void getSearchMap(SearchBean bean) {
        // Both finish calls run on every reply, so the indicator of whichever action started the
        // request stops.
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadMore();
        if (bean.getData().getRecords().size() > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            // Records are appended, which relies on every earlier reset having cleared the list
            // for page 1.
            list.addAll(bean.getData().getRecords());
            searchAdapter.notifyDataSetChanged();
            // The total, the current page and page size 6 are passed to stopLoadMoreRefresh; it is
            // not called for an empty page.
            stopLoadMoreRefresh(smartrefreshlayout, bean.getData().getTotal(), current, 6);
        } else if (list.isEmpty()) {
            // An empty page after earlier pages keeps the list on screen; only an empty first
            // result shows the no-data layout.
            llLoadingData.setVisibility(View.GONE);
            llLoadingNoData.setVisibility(View.VISIBLE);
        }
    }
}
