/*
 * Shows the paged list of settlement records for one order and opens the detail screen for a
 * tapped record. onCreate attaches the presenter and reads the token. initView1 then reads the
 * order number, sets up the list and the refresh layout, and requests page 1. Each request is
 * built by setMapdata from the shared current page and order number. Results come back through
 * getOrderSupplyRecordPage, which appends them to the list behind the adapter; pull-to-refresh
 * restarts from page 1 and load-more advances the page.
 */
package com.ralmelor.android.supplychain.orderInfo.record;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseFullScreenActivity;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.StatusBarUtil;
import com.ralmelor.android.supplychain.bean.Chainrules;
import com.ralmelor.android.supplychain.bean.SettleRecordInfoBean;
import com.ralmelor.android.supplychain.bean.SettleRecordListBean;
import com.ralmelor.android.supplychain.web.mvp.contract.SupplywebContract;
import com.ralmelor.android.supplychain.web.mvp.presenter.SupplywebPresenter;
import com.ralmelor.android.user.bean.ShareCodeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 供应链结算记录
 */
public class SettleRecordActivity extends BaseFullScreenActivity<SupplywebPresenter> implements SupplywebContract.View {
    /**
     * Intent extra key under which callers pass the order number. initView1 reads it through
     * getExtras(), so the screen must be started with an extras bundle.
     */
    public static final String ORDERNO="ORDERNO";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_supply_title)
    TextView tvSupplyTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_header)
    FrameLayout ivHeader;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * 1-based page number sent as current. Refresh resets it to 1, and load-more increments it
     * before each request.
     */
    private int current = 1;
    String aaccessToken;
    String orderNo;
    /**
     * Rows shown in the list, handed to the adapter in initCommentRv. Responses append to it and
     * refresh clears it, and each change is followed by notifyDataSetChanged.
     */
    List<SettleRecordListBean.Data.Records> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_record);
        ButterKnife.bind(this);
        // The presenter is created and attached before initView1 because that method sends the
        // first request through it.
        mPresenter = new SupplywebPresenter();
        mPresenter.attachView(this);
        StatusBarUtil.immersive(this, R.color.white);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        // The token is read once here and sent with every page request.
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        initView1();
    }

    private void initView1() {
        // orderNo must be set before setMapdata is first called, because every request carries it.
        orderNo = getIntent().getExtras().getString(ORDERNO);
        initCommentRv();
        initRefreshLayout();
        mPresenter.getOrderSupplyRecordPage(aaccessToken, setMapdata());
    }

    /**
     * 列表适配器
     */
    private SettleRecordListAdapter recordListAdapter;

    private void initCommentRv() {
        recordListAdapter = new SettleRecordListAdapter(context, R.layout.item_signlist, list);
        rvRecord.setLayoutManager(new LinearLayoutManager(context));
        rvRecord.setAdapter(recordListAdapter);
        recordListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the record at the tapped position from the adapter's data and passes its
                // id as the id extra that SettleRecordInfoActivity reads.
                startActivity(new Intent(context, SettleRecordInfoActivity.class).putExtra("id", recordListAdapter.getData().get(position).getId()));
            }
        });
    }

    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Order matters here. The page resets and old rows are cleared before the request,
                // so the response is appended to an empty list instead of duplicating rows.
                current = 1;
                list.clear();
                recordListAdapter.notifyDataSetChanged();
                mPresenter.getOrderSupplyRecordPage(aaccessToken, setMapdata());
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before setMapdata runs, so the request asks for the next page.
                current++;
                mPresenter.getOrderSupplyRecordPage(aaccessToken, setMapdata());
            }
        });
    }

    private Map<String, String> setMapdata() {
        Map<String, String> map = new HashMap<>();
        map.put("current", "" + current);
        // Page size is fixed at 6. getOrderSupplyRecordPage uses the same 6 to decide whether more
        // pages remain.
        map.put("size", "6");
        map.put("orderNo", "" + orderNo);
        return map;
    }

    @Override
    public void getRuleInfoByKeyGoods(Chainrules bean) {

    }

    @Override
    public void getShareCode(ShareCodeBean bean) {

    }

    @Override
    public void getOrderSupplyRecordPage(SettleRecordListBean bean) {
        // Ends whichever refresh or load-more animation triggered this call before the result is
        // handled.
        stopRefresh(smartrefreshlayout);
        if (bean.getData().getRecords().size() > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                list.add(bean.getData().getRecords().get(i));
            }
            recordListAdapter.notifyDataSetChanged();
            // With fewer than 6 records in total everything fits on one page, so pull-to-refresh
            // is turned off.
            if (bean.getData().getTotal().intValue() < 6) {
                smartrefreshlayout.setEnableRefresh(false);
            }
            // Compares the records requested so far against the total. On page 2 with total 10, 12
            // >= 10 turns load-more off; with total 13, 12 < 13 keeps it on.
            if (current * 6 >= bean.getData().getTotal().intValue()) {
                smartrefreshlayout.setEnableLoadMore(false);
            } else {
                smartrefreshlayout.setEnableLoadMore(true);
            }
        } else {
            // An empty page after earlier pages, as when loading past the end, leaves the existing
            // rows visible. Only an empty list switches to the no-data view.
            if (list.isEmpty()) {
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getOrderSupplyRecordInfo(SettleRecordInfoBean bean) {

    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
