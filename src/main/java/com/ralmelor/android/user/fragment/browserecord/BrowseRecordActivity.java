/*
 * Lists the user's browse history page by page through the shared UserPresenter. initView attaches
 * the presenter, reads the token, wires the list and the refresh layout, and asks for page 1.
 * Pull-to-refresh clears the list and reloads page 1; load-more asks for the next page. Each
 * successful reply is appended to the list. On error the page counter steps back, so the same page
 * is asked for again.
 */
package com.ralmelor.android.user.fragment.browserecord;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.user.bean.BrowseRecordBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.PutFileBean;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.fragment.browserecord.adapter.BrowseRecordAdapter;
import com.ralmelor.android.user.fragment.mvp.contract.UserContract;
import com.ralmelor.android.user.fragment.mvp.presenter.UserPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录: the goods the user looked at, a page at a time.
 */
public class BrowseRecordActivity extends BaseActionBarActivity<UserPresenter> implements UserContract.View {

    private SmartRefreshLayout smartrefreshlayout;
    private BrowseRecordAdapter adapter;
    /**
     * Holds every page loaded so far, in order; only the refresh listener empties it.
     */
    private List<BrowseRecordBean.Data.Records> list = new ArrayList<>();
    /**
     * 1-based page index, reset to 1 on refresh and advanced before each load-more request.
     */
    private int current = 1;
    /**
     * Page size, sent with each request and given to stopLoadMoreRefresh together with total and
     * current.
     */
    private int size = 10;
    private String aaccessToken;

    @Override
    protected int getLayoutId() {
        // Reuses the coupon record layout, which has the recyclerView and smartrefreshlayout ids
        // looked up below.
        return R.layout.activity_change_hmbc_record;
    }

    @Override
    protected void initView() {
        setCenterText("浏览记录");
        // The presenter drops calls while no view is attached, so attaching must come before the
        // first request at the end of this method.
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);
        // Read once here; refresh and load-more reuse this copy.
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);

        // Rows use the red-code item layout, whose remark, time and amount ids the adapter fills.
        adapter = new BrowseRecordAdapter(R.layout.item_redcode_list, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets and clears first so the old rows disappear before page 1 arrives and are
                // not appended to.
                current = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getBrowseRecord(aaccessToken, current, size);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failure steps it back in onError.
                // Example: with page 2 loaded, load-more asks for 3, and a failure returns current
                // to 2.
                current++;
                mPresenter.getBrowseRecord(aaccessToken, current, size);
            }
        });
        mPresenter.getBrowseRecord(aaccessToken, current, size);
    }

    @Override
    public void getBrowseRecordSuccess(BrowseRecordBean itembean) {
        // Appends this page's records after those already shown.
        list.addAll(itembean.getData().getRecords());
        // Passes the layout, the server total, the current page and the size to the base class
        // helper.
        stopLoadMoreRefresh(smartrefreshlayout, itembean.getData().getTotal(), current, size);
        // The list is empty only when no page loaded so far returned a record.
        if (list.isEmpty()) {
            showEmptyView("暂无浏览记录");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMsg) {
        // Either refresh or load-more may be pending when an error arrives, so both are finished.
        super.onError(errorMsg);
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadMore();
        // Undoes the increment made by load-more so the next load-more retries the failed page;
        // page 1 never drops to 0.
        if (current > 1) {
            current--;
        }
    }

    /**
     * Callbacks of the shared user view that this screen never triggers; it requests only browse
     * records.
     */
    @Override
    public void getUserInfoSuccess(UserInfoBean itembean) {

    }

    @Override
    public void getONoff(RedBaoBean bean) {

    }

    @Override
    public void getPutFileSuccess(PutFileBean bean) {

    }

    @Override
    public void getexitLogin(ExitLoginBean bean) {

    }

    @Override
    public void getUserUpdateSuccess(UserInfoBean itembean) {

    }
}
