/*
 * Shows a paged bulletin list with pull-to-refresh and load-more, and opens a dialog with one
 * bulletin's full text when a row is tapped. initView creates and attaches a BulletinPresenter and
 * reads a stored token; each user action asks the presenter for data, and the answers come back
 * through getBulletinPage or getBulletinInfo. The list field is both the adapter's data and the
 * source of the tapped id, so it is changed in place. Any error stops the refresh indicator, marks
 * the user logged out and offers re-login.
 */
package com.ralmelor.android.user.bulletin;

import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.user.bean.BulletinInfoBean;
import com.ralmelor.android.user.bean.BulletinPageBean;
import com.ralmelor.android.user.bulletin.adapter.BulletinAdapter;
import com.ralmelor.android.user.bulletin.mvp.contract.BulletinContract;
import com.ralmelor.android.user.bulletin.mvp.presenter.BulletinPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 公告: a paged list of bulletins; tapping one loads and shows its text.
 */
public class BulletinActivity extends BaseActionBarActivity<BulletinPresenter> implements BulletinContract.View {

    private RecyclerView rvBulletin;
    private SmartRefreshLayout smartrefreshlayout;
    private BulletinAdapter adapter;
    /**
     * The adapter is built on this same list object, so it is cleared and appended in place and
     * then notifyDataSetChanged is called; replacing the field would leave the adapter on the old
     * list.
     */
    private List<BulletinPageBean.Data.Records> list = new ArrayList<>();
    /**
     * 1-based page index, reset to 1 on refresh and advanced before each load-more request.
     */
    private int current = 1;
    /**
     * Page size; with total 23 and size 10, pages 1, 2 and 3 cover every bulletin.
     */
    private int size = 10;
    /**
     * Read once in initView and sent with every request, so a token stored later is not seen until
     * the activity runs initView again.
     */
    private String aaccessToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bulletin;
    }

    @Override
    protected void initView() {
        setCenterText("公告");
        // The presenter is attached before any request below, because its answers are delivered
        // through this view.
        mPresenter = new BulletinPresenter();
        mPresenter.attachView(this);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        rvBulletin = findViewById(R.id.rv_bulletin);
        smartrefreshlayout = findViewById(R.id.smartrefreshlayout);

        adapter = new BulletinAdapter(R.layout.item_bulletin, list);
        rvBulletin.setLayoutManager(new LinearLayoutManager(context));
        rvBulletin.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list object the adapter shows, so it picks the tapped
                // bulletin's id.
                mPresenter.getBulletinInfo(aaccessToken, list.get(position).getId());
            }
        });
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset and old rows cleared before the request, so refreshed results
                // are not appended after stale rows.
                current = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getBulletinPage(aaccessToken, current, size);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // current is advanced before the request, so the reply handler sees the page
                // number that was asked for.
                current++;
                mPresenter.getBulletinPage(aaccessToken, current, size);
            }
        });
        // Initial load of page 1.
        mPresenter.getBulletinPage(aaccessToken, current, size);
    }

    @Override
    public void getBulletinPage(BulletinPageBean bean) {
        // Records are appended, so the list grows page by page after load-more and starts fresh
        // only after refresh clears it.
        list.addAll(bean.getData().getRecords());
        // Hands total, current and size to the base-class helper that ends the refresh or
        // load-more indicator.
        stopLoadMoreRefresh(smartrefreshlayout, bean.getData().getTotal(), current, size);
        // Checked after appending, so the empty view shows only when no page so far has returned
        // any bulletin.
        if (list.isEmpty()) {
            showEmptyView("暂无公告");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getBulletinInfo(BulletinInfoBean bean) {
        // Content and creation time are joined with two HTML line breaks and rendered through
        // Html.fromHtml; the dialog has a single dismiss button.
        new AlertDialog.Builder(this)
                .setTitle(bean.getData().getTitle())
                .setMessage(Html.fromHtml(bean.getData().getContent() + "<br><br>" + bean.getData().getCreateTime()))
                .setPositiveButton("知道了", null)
                .show();
    }

    @Override
    public void onError(String msg) {
        // Every error reaches this path, not only an expired login: the in-memory and stored login
        // flags are cleared and the re-login prompt is shown.
        super.onError(msg);
        // Stops the indicator so it does not keep spinning after a failed request.
        stopRefresh(smartrefreshlayout);
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }
}
