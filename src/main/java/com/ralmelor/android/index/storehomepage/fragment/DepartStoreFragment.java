/*
 * Shows a seller's goods grouped by category, with a vertical tab strip of category names beside a
 * list of that category's goods. On every resume it asks the presenter for the categories of the
 * seller held by the host activity. The presenter answers through getStoreClassify, which builds
 * the list adapter and tab adapter over one shared goods list. Choosing a tab refills that list in
 * place and redraws it. The presenter is created in initView and used in onResume, so initView
 * must have run first.
 */
package com.ralmelor.android.index.storehomepage.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseMvpFragment;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.index.home.bean.CartsList;
import com.ralmelor.android.index.home.bean.CouponSellerListBean;
import com.ralmelor.android.index.home.bean.DetailInfoBean;
import com.ralmelor.android.index.home.bean.DynamicInfoBean;
import com.ralmelor.android.index.home.bean.DynamicListBean;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.index.home.bean.StoreClassifyBean;
import com.ralmelor.android.index.home.bean.StoreLikeBean;
import com.ralmelor.android.index.storehomepage.StoreHomeActivity;
import com.ralmelor.android.index.storehomepage.adapter.StoreDepartAdapter;
import com.ralmelor.android.index.storehomepage.mvp.contract.StoreHomeContract;
import com.ralmelor.android.index.storehomepage.mvp.presenter.StoreHomePresenter;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.bean.ExitLoginBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class DepartStoreFragment extends BaseMvpFragment<StoreHomePresenter> implements StoreHomeContract.View {


    /**
     * Host activity whose sellerId keys every request. It is set by getInstance and set again in
     * initView when the attached activity is a StoreHomeActivity.
     */
    private StoreHomeActivity mActivity;
    @BindView(R.id.rv_depart_store)
    RecyclerView rvDepartStore;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.tablayout1)
    VerticalTabLayout tablayout1;
    @BindView(R.id.iv_store_cart)
    ImageView ivStoreCart;
    @BindView(R.id.tv_store_price)
    TextView tvStorePrice;
    @BindView(R.id.tv_shop_number)
    TextView tvShopNumber;
    @BindView(R.id.fl_store_cart)
    FrameLayout flStoreCart;

    /**
     * Keeps the activity in a field of the new instance. This must be called before
     * the fragment resumes, because sellerId is read from mActivity in onResume and searchMap.
     */
    public static DepartStoreFragment getInstance(StoreHomeActivity activity) {

        DepartStoreFragment fragment = new DepartStoreFragment();
        // initView overwrites this from getActivity() when that is a StoreHomeActivity, so the
        // field is also filled when the fragment is created some other way.
        fragment.mActivity = activity;
        return fragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_depart_store;
    }


    private StoreDepartAdapter departAdapter;
    /**
     * Page number for search requests, starting at 1. searchMap sends it as the "current" string,
     * and the load-more listener increments it.
     */
    protected int current = 1;

    @Override
    protected void initView() {

        // If the host is some other activity, or none, mActivity keeps whatever getInstance
        // stored.
        if (getActivity() instanceof StoreHomeActivity) {
            mActivity = (StoreHomeActivity) getActivity();
        }
        // attachView lets the presenter deliver results to the StoreHomeContract.View methods of
        // this fragment; onResume needs the presenter already attached.
        mPresenter = new StoreHomePresenter();               //适配视图层逻辑
        mPresenter.attachView(this);

        initRefreshLayout();
    }

    /**
     * Builds the query from the seller id, an empty "descs", the page as text (current 2 gives
     * "2") and a page size of 6. It sends the request through the presenter before returning the
     * map, and the reply arrives in getSearch.
     */
    private Map<String, String> searchMap() {
        Map<String, String> map = new HashMap<>();
        map.put("sellerId", mActivity.sellerId);
        map.put("descs", "");
        map.put("current", "" + current);
        map.put("size", "6");

        mPresenter.getSearch(map);
        return map;
    }


    /**
     * Stops both the load-more and refresh indicators on the given layout.
     */
    private void finishRefresh(RefreshLayout refreshlayout) {
        refreshlayout.finishLoadMore();
        refreshlayout.finishRefresh();
    }

    private void initRefreshLayout() {
        smartrefreshlayout.setEnableRefresh(false);//是否启用下拉刷新功能
        smartrefreshlayout.setEnableLoadMore(false);//是否启用上拉加载功能
        // With load-more disabled just above, this runs only if load-more is enabled later. It
        // only advances current, which searchMap reads when it builds the next query.
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                current++;

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so each return to the fragment fetches the categories again and
        // getStoreClassify rebuilds the adapter and tabs.
        mPresenter.getStoreClassify(mActivity.sellerId);

    }


    @Override
    public void getSearch(SearchBean bean) {

    }

    @Override
    public void getReceiveCoupon(ExitLoginBean bean) {

    }

    @Override
    public void getConponList(CouponSellerListBean bean) {

    }

    @Override
    public void getDetailTokenInfo(DetailInfoBean bean) {

    }

    @Override
    public void getDynamicInfo(DynamicInfoBean bean) {

    }

    @Override
    public void getDynamicList(DynamicListBean bean) {

    }

    @Override
    public void getDictbizListType(DictbizBean bean) {

    }

    @Override
    public void getStoreLike(StoreLikeBean bean) {

    }


    List<CartsList> cartLists = new ArrayList<>();

    /**
     * Kept so the previous listener can be removed when getStoreClassify runs again; otherwise
     * every resume would add another listener bound to an older bean and list.
     */
    private VerticalTabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * 按分类获取
     */
    @Override
    public void getStoreClassify(StoreClassifyBean bean) {

        // bean.getData() must not be null. With zero categories nothing is rebuilt, and any
        // earlier adapter and tabs stay on screen.
        if (bean.getData().size() > 0) {
            // The adapter displays this list, and the tab listener and the first-page fill below
            // change it in place and then call notifyDataSetChanged.
            List<StoreClassifyBean.GoodsList> list = new ArrayList<>();
            departAdapter = new StoreDepartAdapter(context, list);
            rvDepartStore.setLayoutManager(new LinearLayoutManager(context));
            rvDepartStore.setAdapter(departAdapter);
            departAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
            departAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                    switch (view.getId()) {
                        case R.id.tv_store_cart:       //购物车

                            break;
                    }

                }
            });


            // Tab count and titles come straight from this bean, in the same order the tab
            // listener indexes, so tab n shows category n.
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
                    return R.color.color_f8f8f8;
                }

                @Override
                public ITabView.TabIcon getIcon(int position) {
                    // Tabs have no icon and no badge.
                    return null;
                }

                @Override
                public ITabView.TabBadge getBadge(int position) {
                    return null;
                }

            });
            // The old listener is removed before the new one is added, so exactly one listener is
            // active after each response.
            if (tabSelectedListener != null) {
                tablayout1.removeOnTabSelectedListener(tabSelectedListener);
            }
            tabSelectedListener = new VerticalTabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabView view, int position) {

                    StoreClassifyBean.Data dataInfo = bean.getData().get(position);

                    // Clearing before copying replaces the rows instead of appending. For example,
                    // switching from a category of 5 goods to one of 3 leaves 3 rows.
                    list.clear();

                    for (int i = 0; i < dataInfo.getGoodsList().size(); i++) {
                        list.add(dataInfo.getGoodsList().get(i));
                    }
                    departAdapter.notifyDataSetChanged();

                }

                @Override
                public void onTabReselected(TabView view, int position) {

                }
            };
            tablayout1.addOnTabSelectedListener(tabSelectedListener);


            // Fills the list with the first category's goods before any tab is chosen.
            // getGoodsList() must not be null.
            if (bean.getData().get(0).getGoodsList().size() != 0 && bean.getData().get(0).getGoodsList().size() > 0) {

                //第一页数据
                for (int i = 0; i < bean.getData().get(0).getGoodsList().size(); i++) {
                    list.add(bean.getData().get(0).getGoodsList().get(i));
                }

                LogUtils.d("集合的数据" + list.size());
            }
            // Runs even when the first category is empty, so the list then shows no rows.
            departAdapter.notifyDataSetChanged();
        }


    }


    /**
     * The generated binding calls this on debounced clicks of the cart frame.
     */
    @OnClick({R.id.fl_store_cart})
    public void onViewClicked() {


        showCartDialog();
    }

    private void showCartDialog() {


    }


}
