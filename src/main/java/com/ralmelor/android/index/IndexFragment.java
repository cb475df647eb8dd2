package com.ralmelor.android.index;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ralmelor.android.MainActivity;
import com.ralmelor.android.R;
import com.ralmelor.android.blindbox.BlindBoxActivity;
import com.ralmelor.android.blindbox.BlindBoxInfoActivity;
import com.ralmelor.android.blindbox.adapter.BoxHotAdapter;
import com.ralmelor.android.blindbox.bean.BlindBoxListBean;
import com.ralmelor.android.common.base.BaseMvpFragment;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.net.Constant;
import com.ralmelor.android.index.adapter.IndexMultiItemAdapter;
import com.ralmelor.android.index.home.bean.AdapterMutilitemBean;
import com.ralmelor.android.index.home.bean.BannerBean;
import com.ralmelor.android.index.home.bean.HomeLike;
import com.ralmelor.android.index.home.bean.HomeNewBean;
import com.ralmelor.android.index.home.bean.HomePicBean;
import com.ralmelor.android.index.home.bean.HomeTitleBean;
import com.ralmelor.android.index.home.bean.HomeTodaySell;
import com.ralmelor.android.index.home.mvp.contract.HomePicContract;
import com.ralmelor.android.index.home.mvp.presenter.HomePicPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the home feed. One IndexMultiItemAdapter row per section (banner, categories, new goods,
 * today's sales, guess-you-like), fed by HomePicPresenter; the hot blind boxes sit in a header
 * above them: a box opens its detail, the title the blind-box home.
 */
public class IndexFragment extends BaseMvpFragment<HomePicPresenter> implements HomePicContract.View {

    @BindView(R.id.rv_index)
    RecyclerView rvIndex;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    /**
     * "0" asks for the main shop's home (getIdxHomePic with Constant.isIdxShow in the presenter).
     */
    private static final String ISNAND = Constant.parentId;

    private IndexMultiItemAdapter indexAdapter;
    private BoxHotAdapter boxHotAdapter;
    /**
     * The five rows always exist, in the adapter's type order; each gets its list when its
     * response arrives (a row without data shows nothing).
     */
    private List<AdapterMutilitemBean> rows = new ArrayList<>();
    private AdapterMutilitemBean bannerRow = new AdapterMutilitemBean(1);
    private AdapterMutilitemBean picRow = new AdapterMutilitemBean(2);
    private AdapterMutilitemBean newRow = new AdapterMutilitemBean(3);
    private AdapterMutilitemBean todayRow = new AdapterMutilitemBean(4);
    private AdapterMutilitemBean likeRow = new AdapterMutilitemBean(5);
    private List<HomeLike.Data.Records> likeList = new ArrayList<>();
    private List<BlindBoxListBean.Data.Records> hotList = new ArrayList<>();
    /**
     * Page of the guess-you-like list; 1 reloads it, load-more appends the next one.
     */
    private int current = 1;
    /**
     * Page last asked for; it becomes current once its records arrive.
     */
    private int loadingPage = 1;

    public static IndexFragment newInstance(MainActivity activity) {
        return new IndexFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initView() {
        mPresenter = new HomePicPresenter();
        mPresenter.attachView(this);

        rows.add(bannerRow);
        rows.add(picRow);
        rows.add(newRow);
        rows.add(todayRow);
        rows.add(likeRow);
        indexAdapter = new IndexMultiItemAdapter(context, rows);
        rvIndex.setLayoutManager(new LinearLayoutManager(context));
        rvIndex.setAdapter(indexAdapter);
        initHotBox();
        initRefreshLayout();
        loadHome();
    }

    /**
     * 热门盲盒: the header row; a tap on a box opens its detail, on the title the blind-box home.
     */
    private void initHotBox() {
        View header = Global.inflate(R.layout.index_hot_box_header);
        RecyclerView rvHotBox = header.findViewById(R.id.rv_index_hot_box);
        boxHotAdapter = new BoxHotAdapter(context, hotList);
        rvHotBox.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        rvHotBox.setAdapter(boxHotAdapter);
        boxHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, BlindBoxInfoActivity.class);
                intent.putExtra("BLINDBOXID", boxHotAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        header.findViewById(R.id.tv_index_hot_box).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, BlindBoxActivity.class));
            }
        });
        indexAdapter.addHeaderView(header);
    }

    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadHome();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadingPage = current + 1;
                mPresenter.getIsRefresh(ISNAND, loadingPage, Constant.SIZE);
            }
        });
    }

    /**
     * Reloads every section from page 1 of guess-you-like.
     */
    private void loadHome() {
        current = 1;
        loadingPage = 1;
        mPresenter.getHomePic(ISNAND, current, Constant.SIZE);
        mPresenter.getisSpecial(ISNAND);
        mPresenter.getIsHotBoxList(1, 3, "1");
    }

    private void finishRefresh() {
        smartrefreshlayout.finishRefresh();
        smartrefreshlayout.finishLoadMore();
    }

    @Override
    public void setHomePic(HomePicBean homePicBean) {
        picRow.setHomePicdata(homePicBean.getData());
        indexAdapter.notifyDataSetChanged();
    }

    @Override
    public void setIsSpecial(HomeNewBean homeNewBean) {
        if (homeNewBean.getData() != null) {
            newRow.setHomenewdataLists(homeNewBean.getData().getRecords());
        }
        indexAdapter.notifyDataSetChanged();
    }

    @Override
    public void setBannerlist(BannerBean bannerBean) {
        // The adapter logs the first slide, so an empty list stays unset (no banner row).
        if (bannerBean.getData() != null && bannerBean.getData().size() > 0) {
            bannerRow.setBannerData(bannerBean.getData());
        }
        indexAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTodaySell(HomeTodaySell homeTodaySell) {
        if (homeTodaySell.getData() != null) {
            todayRow.setHomeTodayDataLists(homeTodaySell.getData().getRecords());
        }
        indexAdapter.notifyDataSetChanged();
    }

    /**
     * Page 1 replaces the list, later pages are appended; load-more stops once total is reached.
     */
    @Override
    public void setHomeLikeList(HomeLike homeLike) {
        finishRefresh();
        if (homeLike.getData() == null) {
            return;
        }
        current = loadingPage;
        if (current == 1) {
            likeList.clear();
        }
        likeList.addAll(homeLike.getData().getRecords());
        likeRow.setHomeLikeListdata(likeList);
        indexAdapter.notifyDataSetChanged();
        stopLoadMoreRefresh(smartrefreshlayout, homeLike.getData().getTotal(), current, Constant.SIZE);
    }

    @Override
    public void getIsHotBoxList(BlindBoxListBean boxListBean) {
        hotList.clear();
        hotList.addAll(boxListBean.getData().getRecords());
        boxHotAdapter.notifyDataSetChanged();
    }

    /**
     * Not requested by this screen (loadHome never calls getHomeTitle).
     */
    @Override
    public void getHomeTitle(HomeTitleBean titleBean) {
    }

    /**
     * A failed or refused request also ends the pull or load-more spinner.
     */
    @Override
    public void onEmpty(Object tag) {
        finishRefresh();
        super.onEmpty(tag);
    }

    @Override
    public void onError(String msg) {
        finishRefresh();
        super.onError(msg);
    }
}
