/*
 * Lists red-code coupon records page by page in a RecyclerView with pull-to-refresh and load-more.
 * current tracks the page: refresh resets it to 1 and empties the shared list, load more
 * increments it, and each response appends its records to the same list the adapter shows.
 * Failures step the page back and are handled as an expired login.
 */
package com.ralmelor.android.user.changeHmbc;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.user.bean.BeansListBean;
import com.ralmelor.android.user.bean.WlletListBean;
import com.ralmelor.android.user.changeHmbc.adapter.ChangeHmbcRecordAdapter;
import com.ralmelor.android.user.changeHmbc.mvp.contract.ChangeHmbcContract;
import com.ralmelor.android.user.changeHmbc.mvp.presenter.ChangeHmbcPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 红码券记录
 */
public class ChangeHmbcRecordActivity extends BaseActionBarActivity<ChangeHmbcPresenter> implements ChangeHmbcContract.View
{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    private ChangeHmbcRecordAdapter adapter;
    /**
     * 1-based page number, incremented before each load-more request and decremented on failure.
     */
    int current=1;
    /**
     * Shared with the adapter by reference, so rows added here appear once notifyDataSetChanged
     * runs.
     */
    List<WlletListBean.DataBean.RecordsBean> list = new ArrayList<>();
    private String aaccessToken;
    /**
     * The kind of account record listed: "9" red-code coupons here; the amount screens that extend
     * this one set the type they were handed before initView runs here.
     */
    protected String type = "9";

    @Override
    protected void initView() {
        mPresenter = new ChangeHmbcPresenter();
        mPresenter.attachView(this);
         aaccessToken = SPUtils.getString("AaccessToken","AaccessToken");
        setCenterText("红码券记录");
        initCommentRv();
        initRefreshLayout();

        // Same arguments as refresh and load more: page size 6 and the type passed unchanged.
        mPresenter.getRedCodeCouponList(aaccessToken, current, 6,type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_hmbc_record;
    }

    private void initCommentRv() {
        adapter = new ChangeHmbcRecordAdapter(R.layout.item_redcode_list, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }
    /**
     * Ends both the refresh and the load-more animation, whichever one started the request.
     */
    private void finishRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        finishRefresh(smartrefreshlayout);
        // Rolls back a page that a failed load more moved forward: failing on page 3 sets current
        // to 2, so the next load more asks for page 3 again. Page 1 is never lowered.
        if (current > 1) {
            current--;
        }
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN",false);
        showXPopupView(context, "提示", "登录已过期,请重新登录","登录");
    }

    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared and the adapter notified before the request, so old rows
                // vanish while page 1 loads.
                current = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getRedCodeCouponList(aaccessToken, current, 6,type);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                current++;
                mPresenter.getRedCodeCouponList(aaccessToken, current, 6,type);
            }
        });
    }

    @Override
    public void getTelephoneChargesRecord(BeansListBean result) {

    }

    @Override
    public void getRedCodeCouponList(WlletListBean result) {
        //关闭刷新
        finishRefresh(smartrefreshlayout);
        // Records are appended in server order after any rows already shown; the base class then
        // gets the total, the current page and the page size 6.
        if (result.getData().getRecords().size() > 0) {
            for (int i = 0; i < result.getData().getRecords().size(); i++) {
                list.add(result.getData().getRecords().get(i));
                }
            stopLoadMoreRefresh(smartrefreshlayout, result.getData().getTotal(), current, 6);
            }else {
            // The empty view appears only when no page has produced rows; an empty later page
            // leaves the existing rows in place.
            if (list.isEmpty()){
                showEmptyView("暂无数据");
            }
            }
        // Notifies the adapter after every response, including an empty one.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getexchangeHmbc(BeansListBean result) {

    }

}
