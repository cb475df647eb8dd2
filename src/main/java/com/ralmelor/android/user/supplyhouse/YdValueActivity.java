/*
 * Shows the cloud-bean balance over a paged list of its records, both fetched through
 * SupplyHousePresenter with the stored access token. onResume reads the token, asks for the user
 * info and restarts the list at page one; pull-to-refresh restarts only the list, and load-more
 * asks for the next page. Replies land in getUserInfo and getSupplyExtendList, which append
 * records and end the refresh layout's loading state; the other contract callbacks are empty here.
 * An error reported to onError is handled as an expired login.
 */
package com.ralmelor.android.user.supplyhouse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseFullScreenActivity;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.StatusBarUtil;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.bean.WlletListBean;
import com.ralmelor.android.user.bean.YdtojdRateBean;
import com.ralmelor.android.user.bean.YdwithdrawalBean;
import com.ralmelor.android.user.changeHmbc.adapter.ChangeHmbcRecordAdapter;
import com.ralmelor.android.user.supplyhouse.mvp.contract.SupplyHouseContract;
import com.ralmelor.android.user.supplyhouse.mvp.presenter.SupplyHousePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 云豆: the cloud-bean balance and its records; the exchange button opens YdWithdrawalActivity.
 * Balance and records are loaded again on every resume, so they are fresh after an exchange.
 */
public class YdValueActivity extends BaseFullScreenActivity<SupplyHousePresenter> implements SupplyHouseContract.View {

    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_supply_title)
    TextView tvSupplyTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_supply_vlaue)
    TextView tvSupplyVlaue;
    @BindView(R.id.tv_exchange_yd)
    TextView tvExchangeYd;
    @BindView(R.id.tv_yuncang_title)
    TextView tvYuncangTitle;

    private String aaccessToken;
    private ChangeHmbcRecordAdapter adapter;
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    private List<WlletListBean.DataBean.RecordsBean> list = new ArrayList<>();
    /**
     * 1-based page index, reset to 1 on refresh and advanced before each load-more request.
     */
    private int current = 1;
    /**
     * The page size sent with every request and passed with current and the server total to
     * stopLoadMoreRefresh.
     */
    private int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yd_value);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        // The presenter is attached here, before onResume sends the first requests.
        mPresenter = new SupplyHousePresenter();
        mPresenter.attachView(this);
        tvSupplyTitle.setText("云豆");
        tvYuncangTitle.setText("我的云豆");

        adapter = new ChangeHmbcRecordAdapter(R.layout.item_redcode_list, list);
        rvCollect.setLayoutManager(new LinearLayoutManager(context));
        rvCollect.setAdapter(adapter);
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page one with the list emptied, so the reply does not append to stale
                // rows.
                current = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getSupplyExtendList();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so after pages 1 and 2 the next pull
                // asks for current 3.
                current++;
                getSupplyExtendList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a token stored while another screen was on top is used; the
        // second argument is the default when none is stored.
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        mPresenter.getUserInfo(aaccessToken);
        current = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        // Also runs on the return from YdWithdrawalActivity, so the list restarts from page one
        // after an exchange.
        getSupplyExtendList();
    }

    private void getSupplyExtendList() {
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(current));
        map.put("size", String.valueOf(size));
        mPresenter.getSupplyExtendList(aaccessToken, map);
    }

    @OnClick({R.id.ll_back, R.id.tv_exchange_yd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_exchange_yd:
                startActivity(new Intent(this, YdWithdrawalActivity.class));
                break;
        }
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
        tvSupplyVlaue.setText(Utils.formatZeroNumber(bean.getData().getCloudMoney()));
    }

    @Override
    public void getSupplyExtendList(WlletListBean bean) {
        // Records are appended, not replaced, which lets load-more pages accumulate; refresh and
        // resume empty the list first.
        list.addAll(bean.getData().getRecords());
        // total, current and size let the base activity end the refresh or load-more state on the
        // layout.
        stopLoadMoreRefresh(smartrefreshlayout, bean.getData().getTotal(), current, size);
        // Visibility follows the accumulated list, so an empty later page keeps earlier rows
        // showing; only an empty first page shows the no-data layout.
        llLoadingData.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        llLoadingNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getYdWithdrawal(YdwithdrawalBean bean) {

    }

    @Override
    public void getYdWithdrawalToJd(ExitLoginBean bean) {

    }

    @Override
    public void getYdService(YdtojdRateBean bean) {

    }

    @Override
    public void getClUserInfo(ClUserInfo bean) {

    }

    @Override
    public void onError(String msg) {
        // Any error reported here is treated as an expired login: refresh stops, the stored
        // ISLOGIN flag is cleared and a prompt asks the user to sign in again.
        super.onError(msg);
        stopRefresh(smartrefreshlayout);
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showXPopupView(context, "提示", "登录已过期,请重新登录", "登录");
    }
}
