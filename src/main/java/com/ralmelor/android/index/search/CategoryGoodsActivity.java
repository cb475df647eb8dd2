/*
 * Shows a category's goods in a two-column staggered grid backed by a list that only grows.
 * initView attaches a SearchPresenter and asks for page 1; every load-more raises current and asks
 * for the next page. getSearchMap appends each page's records, redraws the grid and hands the
 * server total, the page number and the page size to the base class's stopLoadMoreRefresh.
 */
package com.ralmelor.android.index.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.utils.RecyclerviewUtils;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.index.search.adapter.SearchAdapter;
import com.ralmelor.android.index.search.mvp.contract.SearchContract;
import com.ralmelor.android.index.search.mvp.presenter.SearchPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A home category's goods (extras categoryId and categoryName), titled with the category name:
 * six per page through SearchPresenter, in SearchActivity's grid; a tap opens the goods detail.
 * ProductAreaActivity, WholesaleActivity and RubyActivity are this screen.
 */
public abstract class CategoryGoodsActivity extends BaseActionBarActivity<SearchPresenter> implements SearchContract.View {

    private SmartRefreshLayout smartrefreshlayout;
    private SearchAdapter searchAdapter;
    /**
     * Shared with SearchAdapter and the click handler, so a grid position is an index into this
     * list.
     */
    private List<SearchBean.Data.Records> list = new ArrayList<>();
    /**
     * One-based page number, only ever raised here.
     */
    int current = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_hmbc_record;
    }

    @Override
    protected void initView() {
        // The presenter must be attached before the first search(), which calls it.
        mPresenter = new SearchPresenter();
        mPresenter.attachView(this);
        setCenterText(getIntent().getStringExtra("categoryName"));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerviewUtils.setStaggeredGridLayout(layoutManager, recyclerView);
        searchAdapter = new SearchAdapter(context, list);
        recyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startInfoActivity(list.get(position).getGoodsForm(), list.get(position).getId());
            }
        });

        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);
        // With refresh off, page 1 is requested only once, so appended pages never duplicate rows.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // E.g. the first load-more asks for current 2 with size 6, that is records 7 to
                // 12.
                current = current + 1;
                search();
            }
        });
        search();
    }

    private void search() {
        Map<String, String> map = new HashMap<>();
        map.put("categoryId", getIntent().getStringExtra("categoryId"));
        map.put("current", current + "");
        // Must match the 6 passed to stopLoadMoreRefresh in getSearchMap.
        map.put("size", "6");
        mPresenter.getSearchMap(map);
    }

    @Override
    public void getSearchMap(SearchBean retbody) {
        list.addAll(retbody.getData().getRecords());
        searchAdapter.notifyDataSetChanged();
        stopLoadMoreRefresh(smartrefreshlayout, retbody.getData().getTotal(), current, 6);
        // The list can only be empty here when page 1 brought no records, since later pages only
        // add.
        if (list.isEmpty()) {
            showEmptyView();
        }
    }
}
