/*
 * Shows a paged list of buyer comments for one goods item. initView creates and attaches the
 * presenter, reads the goods id, connects the adapter to the shared list and requests page 1. Each
 * load-more gesture raises current and requests the next page. The getComment callback appends
 * each page to the same list the adapter was given, refreshes the adapter, and hands total,
 * current and the page size of 10 to the base-class helper. The other view callbacks have empty
 * bodies.
 */
package com.ralmelor.android.index.homedetail;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.index.home.bean.AddCartShopBean;
import com.ralmelor.android.index.home.bean.CartNumberBean;
import com.ralmelor.android.index.home.bean.CommentBean;
import com.ralmelor.android.index.home.bean.DetailInfoBean;
import com.ralmelor.android.index.home.bean.DynamicInfoBean;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.index.homedetail.adapter.DetailCommentAdapter;
import com.ralmelor.android.index.homedetail.mvp.contract.HomeDetailContract;
import com.ralmelor.android.index.homedetail.mvp.presenter.HomeDetailPresenter;
import com.ralmelor.android.order.bean.SupplyWarehouseBean;
import com.ralmelor.android.user.bean.DictbizBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评价: every comment of one goods (extra goodsId), ten per page through
 * HomeDetailPresenter.getComment. Only getComment is requested here.
 */
public class CommentActivity extends BaseActionBarActivity<HomeDetailPresenter> implements HomeDetailContract.View {

    private SmartRefreshLayout smartrefreshlayout;
    private DetailCommentAdapter commentAdapter;
    /**
     * This list is handed to the adapter once; getComment only appends to it and then notifies the
     * adapter.
     */
    private List<DetailInfoBean.Data.GoodsCommentList> list = new ArrayList<>();
    private String goodsId;
    /**
     * Holds the page number of the last request, starting at 1 and raised before each load-more
     * request; the shown code never lowers it.
     */
    int current = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initView() {
        mPresenter = new HomeDetailPresenter();
        mPresenter.attachView(this);
        setCenterText("全部评价");
        goodsId = getIntent().getStringExtra("goodsId");

        RecyclerView rvComment = findViewById(R.id.rv_comment);
        commentAdapter = new DetailCommentAdapter(context, list);
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        rvComment.setAdapter(commentAdapter);

        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);
        // Pull-to-refresh is off, so the list only grows; nothing here clears it or resets
        // current.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before the request, so the callback's helper sees the
                // page just fetched. For example, after page 1 the first swipe requests page 2
                // with a size of 10.
                current = current + 1;
                mPresenter.getComment(goodsId, current, 10);
            }
        });
        mPresenter.getComment(goodsId, current, 10);
    }

    @Override
    public void getComment(CommentBean bean) {
        list.addAll(bean.getData().getRecords());
        commentAdapter.notifyDataSetChanged();
        // Passes total, the page just loaded and the page size to the base-class helper that ends
        // the load-more state.
        stopLoadMoreRefresh(smartrefreshlayout, bean.getData().getTotal(), current, 10);
    }

    @Override
    public void getDetailData(SearchBean data) {

    }

    @Override
    public void getDetailInfo(DetailInfoBean data) {

    }

    @Override
    public void getCartNumber(CartNumberBean data) {

    }

    @Override
    public void getAddCartShop(AddCartShopBean data) {

    }

    @Override
    public void getDictbizListType(DictbizBean data) {

    }

    @Override
    public void getDynamicInfo(DynamicInfoBean data) {

    }

    @Override
    public void getSupplyWarehouseConfig(SupplyWarehouseBean data) {

    }
}
