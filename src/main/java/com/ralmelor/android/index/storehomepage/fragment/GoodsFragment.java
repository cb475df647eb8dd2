/*
 * Lists a store's goods through the search endpoint in a vertical list that pages forward with
 * load-more. Every onResume clears the list and requests page 1, and getSearch appends each
 * returned page and switches between the list and the no-data view. searchMap builds the request
 * from the current page each time, so the page counter shared by onResume and load-more decides
 * which page is fetched. The other view callbacks do nothing here.
 */
package com.ralmelor.android.index.storehomepage.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseMvpFragment;
import com.ralmelor.android.index.home.bean.CouponSellerListBean;
import com.ralmelor.android.index.home.bean.DetailInfoBean;
import com.ralmelor.android.index.home.bean.DynamicInfoBean;
import com.ralmelor.android.index.home.bean.DynamicListBean;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.index.home.bean.StoreClassifyBean;
import com.ralmelor.android.index.home.bean.StoreLikeBean;
import com.ralmelor.android.index.storehomepage.StoreHomeActivity;
import com.ralmelor.android.index.storehomepage.adapter.StoreGoodsAdapter;
import com.ralmelor.android.index.storehomepage.mvp.contract.StoreHomeContract;
import com.ralmelor.android.index.storehomepage.mvp.presenter.StoreHomePresenter;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.bean.ExitLoginBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺商品&店内搜索
 */
public class GoodsFragment extends BaseMvpFragment<StoreHomePresenter> implements StoreHomeContract.View {
    @BindView(R.id.rv_goods_store)
    RecyclerView rvGoodsStore;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    /**
     * The activity passed to getInstance; searches take sellerId from the hosting activity instead.
     */
    private StoreHomeActivity mActivity;

    private StoreGoodsAdapter goodsAdapter;
    /**
     * The 1-based page number; onResume resets it to 1 and load-more increments it.
     */
    protected int current = 1;
    /**
     * The same list is handed to the adapter, so appended items appear after notifyDataSetChanged.
     */
    List<SearchBean.Data.Records> list = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods;
    }


    public static GoodsFragment getInstance(StoreHomeActivity activity) {
        GoodsFragment fragment = new GoodsFragment();
        fragment.mActivity = activity;
        return fragment;
    }

    @Override
    protected void initView() {
        // The presenter is created here, so initView has to run before onResume's first search.
        mPresenter = new StoreHomePresenter();
        mPresenter.attachView(this);

        initAdapter();
        initRefreshLayout();
    }

    private void initAdapter() {
        goodsAdapter = new StoreGoodsAdapter(context, list);

        rvGoodsStore.setLayoutManager(new LinearLayoutManager(context));
        rvGoodsStore.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    /**
     * A new map is built for each request. sellerId is taken from the current host activity, which
     * must be a StoreHomeActivity for the cast to succeed. With current 3, it sends current "3"
     * and size "6".
     */
    private Map<String, String> searchMap() {
        Map<String, String> map = new HashMap<>();
        map.put("sellerId", ((StoreHomeActivity) getActivity()).sellerId);
        map.put("descs", "");
        map.put("current", current + "");
        map.put("size", 6 + "");

        return map;
    }

    private void finishRefresh(RefreshLayout refreshlayout) {

        refreshlayout.finishLoadMore();                 //结束加载更多
        refreshlayout.finishRefresh();                  //结束下拉刷新动画
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off; data comes only from load-more or from the reload in onResume.
        smartrefreshlayout.setEnableRefresh(false);
        //加载更多
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request and is not moved back when that page comes
                // back empty.
                current = current + 1;
                mPresenter.getSearch(searchMap());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is cleared and page 1 requested on every resume, so returning to the screen
        // does not duplicate rows.
        current = 1;
        list.clear();
        goodsAdapter.notifyDataSetChanged();
        mPresenter.getSearch(searchMap());
    }

    @Override
    public void getConponList(CouponSellerListBean bean) {

    }

    @Override
    public void getDynamicList(DynamicListBean bean) {

    }

    @Override
    public void getSearch(SearchBean bean) {
        finishRefresh(smartrefreshlayout);
        // A non-empty page is appended. An empty page shows the no-data view only when nothing was
        // loaded before, so earlier pages stay visible after the last one.
        if (bean.getData().getRecords().size() > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                list.add(bean.getData().getRecords().get(i));
            }

            goodsAdapter.notifyDataSetChanged();
        } else {
            if (list.isEmpty()) {
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getReceiveCoupon(ExitLoginBean bean) {

    }

    @Override
    public void getDetailTokenInfo(DetailInfoBean bean) {

    }

    @Override
    public void getDictbizListType(DictbizBean bean) {

    }

    @Override
    public void getStoreLike(StoreLikeBean bean) {

    }

    @Override
    public void getDynamicInfo(DynamicInfoBean bean) {

    }

    @Override
    public void getStoreClassify(StoreClassifyBean bean) {

    }

}
