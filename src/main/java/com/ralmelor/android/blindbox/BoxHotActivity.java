/*
 * Shows a two-column, paged grid of blind boxes, either unfiltered or hot only depending on an
 * intent extra, and opens BlindBoxInfoActivity when an item is tapped. Every request goes through
 * BlindBoxPresenter with a map built by getBoxMap, and results arrive in getBoxList, which appends
 * to likeList and turns load-more on or off. The page counter current is shared by the first load,
 * load-more and the reload in onResume. onResume restarts at page 1 when the stored searchstatus
 * is non-zero. The other contract callbacks do nothing here.
 */
package com.ralmelor.android.blindbox;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.ralmelor.android.R;
import com.ralmelor.android.blindbox.adapter.BoxAllAdapter;
import com.ralmelor.android.blindbox.bean.BlindBoxCategoryBean;
import com.ralmelor.android.blindbox.bean.BlindBoxInfoBean;
import com.ralmelor.android.blindbox.bean.BlindBoxListBean;
import com.ralmelor.android.blindbox.bean.BlindBoxOGSDBean;
import com.ralmelor.android.blindbox.bean.BlindBoxSubmitOrderBean;
import com.ralmelor.android.blindbox.bean.BoxBarrageBean;
import com.ralmelor.android.blindbox.bean.BoxGoodaInfoBean;
import com.ralmelor.android.blindbox.mvp.contract.BlindBoxContract;
import com.ralmelor.android.blindbox.mvp.presenter.BlindBoxPresenter;
import com.ralmelor.android.common.base.BaseFullScreenActivity;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.StatusBarUtil;
import com.ralmelor.android.index.home.bean.BannerBean;
import com.ralmelor.android.index.search.SearchHistoryActivity;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.user.bean.ExitLoginBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxHotActivity extends BaseFullScreenActivity<BlindBoxPresenter> implements BlindBoxContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.toolbar_username)
    TextView toolbarUsername;
    @BindView(R.id.ll_blind_bgsearch)
    LinearLayout llBlindBgsearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * 1-based page number sent as "current". Load-more increments it, and onResume resets it to 1
     * before a reload.
     */
    private int current = 1;
    public static final String BOXISHOT = "BOXISHOT";
    private BoxAllAdapter boxAllAdapter;
    @BindView(R.id.rv_box_all)
    RecyclerView rvBoxall;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    /**
     * Accumulates records across pages. It is appended to in getBoxList and cleared in onResume,
     * each time followed by notifyDataSetChanged on the adapter built over it.
     */
    List<BlindBoxListBean.Data.Records> likeList = new ArrayList<>();
    /**
     * 10001 requests without isHot and 10002 adds isHot=1. In onCreate and onResume any other
     * value sends no request, while load-more treats it like 10001.
     */
    private int blindstatus;
    int searchstatus;
    String searchname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_box_hot);
        ButterKnife.bind(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        mPresenter = new BlindBoxPresenter();
        mPresenter.attachView(this);
        Bundle bundle = getIntent().getExtras();
        // A missing BOXISHOT extra falls back to 10001, the unfiltered list.
        blindstatus = bundle.getInt(BOXISHOT, 10001);
        initAllAdapter();
        initRefreshLayout();
        // Resetting searchstatus before the first onResume means onResume takes its zero branch
        // and makes no request. The request below is then the only initial load.
        SPUtils.setInt("searchstatus", 0);
        switch (blindstatus) {
            case 10001:

                mPresenter.getBoxList(getBoxMap("0"));
                break;
            case 10002:
                //最热

                mPresenter.getBoxList(getBoxMap("1"));
                break;
        }
    }

    /**
     * Example: with s "1", searchname "abc" and current 2, the map is isHot=1, blindBoxName=abc,
     * current=2, size=6. With s "0" and an empty searchname, only current and size are sent.
     */
    private Map<String, String> getBoxMap(String s) {
        Map<String, String> map = new HashMap<>();
        // Only "1" adds isHot. The unfiltered list omits the key instead of sending 0.
        if (s.equals("1")) {
            map.put("isHot", s);
        }
        if (!TextUtils.isEmpty(searchname)) {

            map.put("blindBoxName", searchname);

        }
        map.put("current", current + "");
        // The page size of 6 must match the 6 used in getBoxList to decide whether more pages
        // remain.
        map.put("size", "6");

        return map;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // searchstatus is read from shared preferences each time the screen resumes. Zero clears
        // the name and shows the default hint without reloading, so items already loaded stay.
        searchstatus = SPUtils.getInt("searchstatus", 0);
        if (searchstatus == 0) {
            searchname = "";
            toolbarUsername.setText("搜索喜欢的盲盒");
        } else {
            // A non-zero status reloads whether or not a name is stored. The two branches differ
            // only in the toolbar text, and an empty name drops blindBoxName from the request.
            searchname = SPUtils.getString("searchname", "");
            if (TextUtils.isEmpty(searchname)) {

                toolbarUsername.setText("搜索喜欢的盲盒");

                // Starting again at page 1 with an emptied list makes the new results replace the
                // old grid instead of being appended to it.
                current = 1;
                likeList.clear();
                boxAllAdapter.notifyDataSetChanged();
                switch (blindstatus) {
                    case 10001:
                        mPresenter.getBoxList(getBoxMap("0"));
                        break;
                    case 10002:
                        //最热
                        mPresenter.getBoxList(getBoxMap("1"));
                        break;
                }
            } else {
                toolbarUsername.setText(searchname);

                current = 1;
                likeList.clear();
                boxAllAdapter.notifyDataSetChanged();
                switch (blindstatus) {
                    case 10001:
                        mPresenter.getBoxList(getBoxMap("0"));
                        break;
                    case 10002:
                        //最热
                        mPresenter.getBoxList(getBoxMap("1"));
                        break;
                }
            }
        }

    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off. The only way to fetch more is load-more, which getBoxList
        // enables or disables.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // current is incremented before getBoxMap runs, so the new page number goes into
                // the request.
                current = current + 1;
                mPresenter.getBoxList(getBoxMap(blindstatus == 10002 ? "1" : "0"));
            }
        });
    }

    private void initAllAdapter() {
        boxAllAdapter = new BoxAllAdapter(BoxHotActivity.this.context, likeList);
        // Two columns, vertical, so each page of 6 fills three rows.
        rvBoxall.setLayoutManager(new GridLayoutManager(BoxHotActivity.this.context, 2, GridLayoutManager.VERTICAL, false));
        rvBoxall.setAdapter(boxAllAdapter);
        boxAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(BoxHotActivity.this.context, BlindBoxInfoActivity.class);
                // The id is read from the adapter's data at the tapped position and passed under
                // BLINDBOXID.
                intent.putExtra("BLINDBOXID", boxAllAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void getBanner(BannerBean bean) {

    }

    @Override
    public void getIsHotBoxList(BlindBoxListBean bean) {

    }

    @Override
    public void getBoxList(BlindBoxListBean bean) {
        stopRefresh(smartrefreshlayout);
        // Example: on page 3 with total 17, 3*6=18 >= 17 disables load-more. With total 20, 18 <
        // 20 keeps it enabled.
        if (current * 6 >= bean.getData().getTotal()) {
            smartrefreshlayout.setEnableLoadMore(false);
        } else {
            smartrefreshlayout.setEnableLoadMore(true);
        }
        // An empty page that arrives while items are already shown leaves them visible. The
        // no-data view appears only when likeList is empty.
        if (bean.getData().getRecords().size() > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                likeList.add(bean.getData().getRecords().get(i));
            }
        } else {
            if (likeList.isEmpty()) {
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);

            }
        }
        boxAllAdapter.notifyDataSetChanged();

    }


    @Override
    public void getBoxCateoryList(BlindBoxCategoryBean bean) {

    }


    @Override
    public void getboxGoodsInfo(BoxGoodaInfoBean bean) {

    }

    @Override
    public void getBoxInfo(BlindBoxInfoBean bean) {

    }

    @Override
    public void getSelectUserPage(BoxBarrageBean bean) {

    }

    @Override
    public void getTypeMethon(PayTypeBean bean) {

    }

    @Override
    public void getBoxSubmitOder(BlindBoxSubmitOrderBean bean) {

    }

    @Override
    public void getPayType(PayTypeBean bean) {

    }

    @Override
    public void getPayOrder(PayOrderBean bean) {

    }

    @Override
    public void getBlindBoxOGSD(BlindBoxOGSDBean bean) {

    }

    @Override
    public void getBlindonLineRecovery(ExitLoginBean bean) {

    }

    /**
     * The back view finishes this screen. The search view opens SearchHistoryActivity, and the
     * return from it is handled in onResume.
     */
    @OnClick({R.id.ll_back, R.id.ll_blind_bgsearch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_blind_bgsearch:
                startActivity(new Intent(this, SearchHistoryActivity.class));
                break;
        }
    }
}
