/*
 * Shows a paged, two-column grid of goods for one listing mode picked by the "status" intent
 * extra: 101 filters by "isSpecial", 102 by "isRecommend", 100 lists everything, and any other
 * value filters by "categoryId". Each request goes through one of four builder methods. Each
 * builder puts the mode filter, the stored keyword, the sort key in mDescs and the page number in
 * current into a map for the presenter. The presenter's answer comes back through getSearchMap,
 * which appends rows to the list that the adapter displays. initView sends the first request;
 * pull-to-refresh, load-more, the sort tabs and later resumes rebuild the same request with a
 * reset or advanced page.
 */
package com.ralmelor.android.index.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hya.kit.StrKit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseMvpActivity;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.RecyclerviewUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.index.homedetail.HomeDetailActivity;
import com.ralmelor.android.index.search.adapter.SearchAdapter;
import com.ralmelor.android.index.search.mvp.contract.SearchContract;
import com.ralmelor.android.index.search.mvp.presenter.SearchPresenter;
import com.ralmelor.android.supplychain.info.HomeInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

/**
 * @Desc：搜索页面
 */
public class SearchActivity extends BaseMvpActivity<SearchPresenter>
        implements SearchContract.View, CustomAdapt {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search_goods)
    EditText etSearchGoods;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_search_back)
    LinearLayout llSearchBack;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.ll_search_cancel)
    LinearLayout llSearchCancel;
    @BindView(R.id.tv_search_synthesize)
    TextView tvSearchSynthesize;
    @BindView(R.id.tv_search_price)
    TextView tvSearchPrice;
    @BindView(R.id.tv_search_sell)
    TextView tvSearchSell;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    //无网络
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    //有网络
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    //页码
    int current = 1;
    /**
     * Stays null until a sort tab is tapped, and is then sent as an empty "descs" value; the
     * comprehensive tab sets it to "" explicitly.
     */
    String mDescs;//排序 goods_price价格 sales_volume销量
    private String titleIdname;
    private String categoryId;
    private String isSpecial;
    /**
     * Listing mode from the intent; a missing extra gives 0, which selects the category branch
     * everywhere.
     */
    private int status;
    private String searchname;
    @BindView(R.id.tv_name)
    TextView tvName;

    String currentSearchName;
    /**
     * A value of 0 means no stored keyword applies; any other value makes searchname come from
     * SPUtils "searchname".
     */
    int searchstatus;
    /**
     * Set true by initView and cleared by the first onResume, so only later resumes trigger a
     * reload.
     */
    private boolean firstResumeAfterInit;
    private String isRecommend;
    @BindView(R.id.tv_search_goods)
    TextView tvSearchGoods;

    /**
     * The adapter is built on this same list instance, so adding to or clearing it followed by
     * notifyDataSetChanged is how the grid is updated.
     */
    List<SearchBean.Data.Records> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Sets the status bar colour with dark icons before handing the base class the layout to
        // inflate.
        setImmersionBarColor(R.color.white,true);
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // 初始化 presenter
        mPresenter = new SearchPresenter();
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //指定状态栏颜色
                .statusBarDarkFont(true)
                .fullScreen(true)
                .init();

        // Read once here and reused by every later request, so the mode cannot change during the
        // screen's life.
        status = getIntent().getIntExtra("status", 0);
        // searchstatus is read from storage here as well, so the first request already uses the
        // stored keyword and the first onResume does not send it again.
        searchstatus = SPUtils.getInt("searchstatus", 0);
        firstResumeAfterInit = true;
        // Shows the stored keyword in the search box text only when the flag is set; otherwise the
        // keyword is blank and no goodsName filter is sent.
        if(searchstatus==0){
            searchname="";
        }else {
            searchname = SPUtils.getString("searchname", "");
            tvSearchGoods.setText(searchname);
        }

        // Each branch titles the screen and sends page 1 for its mode. The category branch takes
        // its title from the "categoryName" extra, which onResume reuses later.
        if (status == 101) {
            tvName.setText("新品推荐");
            isSpecial = getIntent().getStringExtra("isSpecial");
            current = 1;
            list.clear();
            searchIsSpecial(isSpecial);
        } else if (status == 102) {
            tvName.setText("今日爆款");
            isRecommend = getIntent().getStringExtra("isRecommend");
            current = 1;
            list.clear();
            searchIsRecommend(isRecommend);
        } else if (status == 100) {
            tvName.setText("全部商品");
            current = 1;
            list.clear();
            searchAll();
        } else {
            titleIdname = getIntent().getStringExtra("categoryName");
            tvName.setText(titleIdname);
            categoryId = getIntent().getStringExtra("categoryId");
            searchIdName(categoryId);
        }

        // The adapter and refresh listeners are set up after the first request is issued; results
        // always land in the shared list.
        initAdapter();
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guard skips the reload if the presenter has not been created yet, and on the first
        // resume after initView, which has already sent the request.
        if (mPresenter != null && firstResumeAfterInit) {
            firstResumeAfterInit = false;
        } else if (mPresenter != null) {
            // Re-reading the flag here lets a keyword stored while another screen was on top, for
            // example the history screen opened from rl_search, take effect on return.
            searchstatus = SPUtils.getInt("searchstatus", 0);
            // With the flag cleared, the keyword is dropped but no request is sent, so the rows
            // already shown stay until the next refresh or sort.
            if(searchstatus==0){
                searchname="";
            }else {
                // The paging is reset and the grid emptied before the reload, so the new keyword's
                // page 1 is not appended to old results.
                current = 1;
                list.clear();
                searchAdapter.notifyDataSetChanged();
                searchname = SPUtils.getString("searchname", "");
                tvSearchGoods.setText(searchname);
                if (status == 101) {
                    tvName.setText("新品推荐");
                    isSpecial = getIntent().getStringExtra("isSpecial");
                    searchIsSpecial(isSpecial);
                } else if (status == 102) {
                    tvName.setText("今日爆款");
                    isRecommend = getIntent().getStringExtra("isRecommend");
                    searchIsRecommend(isRecommend);
                } else if (status == 100) {
                    tvName.setText("全部商品");
                    searchAll();
                } else {
                    // Uses the title saved by initView instead of reading "categoryName" again.
                    tvName.setText(titleIdname);
                    categoryId = getIntent().getStringExtra("categoryId");
                    searchIdName(categoryId);
                }
            }

        }
    }

    /**
     * Builds the request for the "isSpecial" mode. The other three builders differ only in their
     * filter key: "isRecommend", none, or "categoryId".
     */
    private void searchIsSpecial(String isSpecial) {
        Map<String, String> map = new HashMap<>();
        map.put("isSpecial", isSpecial);
        // goodsName is left out entirely for a blank keyword rather than sent empty, so the server
        // sees no name filter.
        if (TextUtils.isEmpty(searchname)) {
            searchname="";
        } else {
            map.put("goodsName", searchname);
        }

        if (mDescs == null) {
            map.put("descs", "");
        } else {
            map.put("descs", mDescs);
        }

        // Pages are 1-based with six rows each; for example, current=3 asks for rows 13 to 18 of
        // the result set.
        map.put("current", current + "");
        map.put("size", "6");
        mPresenter.getSearchMap(map);
    }

    /**
     * Same request shape as searchIsSpecial, filtered by the "isRecommend" extra.
     */
    private void searchIsRecommend(String isRecommend) {
        Map<String, String> map = new HashMap<>();
        map.put("isRecommend", isRecommend);
        if (TextUtils.isEmpty(searchname)) {
            searchname="";
        } else {
            map.put("goodsName", searchname);
        }

        if (mDescs == null) {
            map.put("descs", "");
        } else {
            map.put("descs", mDescs);
        }


        map.put("current", current + "");
        map.put("size", "6");
        mPresenter.getSearchMap(map);
    }


    /**
     * Same request shape, with no mode filter, so only keyword, sort and paging apply.
     */
    private void searchAll() {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(searchname)) {
            searchname="";
        } else {
            map.put("goodsName", searchname);
        }

        if (mDescs == null) {
            map.put("descs", "");
        } else {
            map.put("descs", mDescs);
        }

        map.put("current", current + "");
        map.put("size", "6");
        mPresenter.getSearchMap(map);
    }

    /**
     * Same request shape, filtered by the category id re-read from the intent by each caller.
     */
    private void searchIdName(String categoryId) {
        Map<String, String> map = new HashMap<>();
        map.put("categoryId", categoryId);
        if (TextUtils.isEmpty(searchname)) {
            searchname="";
        } else {
            map.put("goodsName", searchname);
        }

        if (mDescs == null) {
            map.put("descs", "");
        } else {
            map.put("descs", mDescs);
        }


        map.put("current", current + "");
        map.put("size", "6");
        mPresenter.getSearchMap(map);
    }

    @Override
    public void onEmpty(Object tag) {
        // After the base handling, swaps the content area for the no-network placeholder through
        // Utils.noNetWork.
        super.onEmpty(tag);
        Utils.noNetWork(context, llLoadingData, llLoadingNoData, ivNoData, tvNoData);
    }

    private SearchAdapter searchAdapter;

    /**
     * Keeps the clear icon and the cancel button visible only while the search box holds text,
     * checking both on focus and on each text change.
     */
    private void initEditSearch() {
        etSearchGoods.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // StrKit.notBlank treats whitespace-only text as empty here, whereas
                    // onTextChanged below only checks length, so spaces show the icons while
                    // typing but hide them on refocus.
                    if (StrKit.notBlank(etSearchGoods.getText().toString())) {
                        ivClear.setVisibility(View.VISIBLE);
                        llSearchCancel.setVisibility(View.VISIBLE);
                    } else {
                        ivClear.setVisibility(View.GONE);
                        llSearchCancel.setVisibility(View.GONE);
                    }
                }
            }

        });
        etSearchGoods.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() < 1) {
                    ivClear.setVisibility(View.GONE);
                    llSearchCancel.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    llSearchCancel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged with length 0, which hides the clear icon
                // and the cancel button.
                etSearchGoods.setText("");

            }
        });

        llSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    /**
     * Ends both the refresh and load-more states, because the caller does not track which gesture
     * started the request.
     */
    private void finishRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
        refreshlayout.finishLoadMore();
        refreshlayout.finishRefresh();
    }

    private void initRefreshLayout() {

        // A pull-down restarts at page 1 with the current keyword and sort, clearing the grid
        // before the request so the answer replaces rather than appends.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                current = 1;
                list.clear();
                searchAdapter.notifyDataSetChanged();
                if (status == 101) {
                    searchIsSpecial(isSpecial);
                } else if (status == 102) {
                    searchIsRecommend(isRecommend);
                } else if (status == 100) {
                    searchAll();
                } else {
                    categoryId = getIntent().getStringExtra("categoryId");
                    searchIdName(categoryId);
                }
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {

                // The page number is advanced before the request, and the list is kept so
                // getSearchMap appends the next six rows after the existing ones.
                current = current + 1;
                if (status == 101) {
                    searchIsSpecial(isSpecial);
                } else if (status == 102) {
                    searchIsRecommend(isRecommend);
                } else if (status == 100) {
                    searchAll();
                } else {
                    categoryId = getIntent().getStringExtra("categoryId");
                    searchIdName(categoryId);
                }
            }
        });
    }

    private void initAdapter() {

        //初始化适配器
        searchAdapter = new SearchAdapter(context, list);
        // 创建一个瀑布流布局管理器
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);
        // 设置布局管理器
        rvSearch.setLayoutManager(layoutManager);
        // Applies the project's staggered-grid settings to this manager and view before the
        // adapter is attached.
        RecyclerviewUtils.setStaggeredGridLayout(layoutManager, rvSearch);
        rvSearch.setAdapter(searchAdapter);

        //item点击事件
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Reads the row from the adapter's data, which is the shared list, and passes its
            // goods form and id to startInfoActivity.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //判断item跳转
                startInfoActivity(searchAdapter.getData().get(position).getGoodsForm(),//类型
                        searchAdapter.getData().get(position).getId());//商品id
            }
        });


    }

    /**
     * @param pos 下标
     */
    private void startIntentSupply(int pos) {
        // Goods forms 7 and 8 open HomeInfoActivity and every other form opens HomeDetailActivity;
        // both receive the row's categoryId and id.
        if (searchAdapter.getData().get(pos).getGoodsForm() == 7 || searchAdapter.getData().get(pos).getGoodsForm() == 8) {
            Intent intent = new Intent(context, HomeInfoActivity.class);
            intent.putExtra("categoryId", searchAdapter.getData().get(pos).getCategoryId());
            intent.putExtra("id", searchAdapter.getData().get(pos).getId());
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, HomeDetailActivity.class);
            intent.putExtra("categoryId", searchAdapter.getData().get(pos).getCategoryId());
            intent.putExtra("id", searchAdapter.getData().get(pos).getId());
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * The three back or delete buttons close the screen, rl_search opens the search history, and
     * the three tabs change the sort key and reload.
     */
    @OnClick({R.id.ll_back, R.id.ll_search_back, R.id.tv_search_synthesize, R.id.tv_search_price, R.id.tv_search_sell, R.id.ll_delete, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_delete:
                finish();
                break;
            case R.id.ll_search_back:
                finish();
                break;
            case R.id.rl_search:
                startActivity(new Intent(this, SearchHistoryActivity.class));
                break;
            case R.id.tv_search_synthesize://综合
                        // The comprehensive tab clears the sort key and reloads page 1, then
                        // highlights itself and turns the other two tabs black.
                        current = 1;
                        list.clear();
                        searchAdapter.notifyDataSetChanged();
                        if (status == 101) {
                            mDescs = "";
                            searchIsSpecial(isSpecial);
                        } else if (status == 102) {
                            mDescs = "";
                            searchIsRecommend(isRecommend);
                        } else if (status == 100) {
                            mDescs = "";
                            searchAll();
                        } else {
                            mDescs = "";
                            categoryId = getIntent().getStringExtra("categoryId");
                            searchIdName(categoryId);
                        }
                tvSearchSynthesize.setTextColor(getResources().getColor(R.color.home_new_color));
                tvSearchPrice.setTextColor(getResources().getColor(R.color.black));
                tvSearchSell.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.tv_search_price://价格
                tvSearchSynthesize.setTextColor(getResources().getColor(R.color.black));
                tvSearchPrice.setTextColor(getResources().getColor(R.color.home_new_color));
                tvSearchSell.setTextColor(getResources().getColor(R.color.black));

                        // The price tab sends "goods_price" as descs and restarts from page 1, so
                        // earlier pages sorted another way are discarded.
                        current = 1;
                        list.clear();
                        searchAdapter.notifyDataSetChanged();
                        if (status == 101) {
                            mDescs = "goods_price";
                            searchIsSpecial(isSpecial);
                        } else if (status == 102) {
                            mDescs = "goods_price";
                            searchIsRecommend(isRecommend);
                        } else if (status == 100) {
                            mDescs = "goods_price";
                            searchAll();
                        } else {
                            mDescs = "goods_price";
                            categoryId = getIntent().getStringExtra("categoryId");
                            searchIdName(categoryId);
                        }

                break;
            case R.id.tv_search_sell://销量

                tvSearchSynthesize.setTextColor(getResources().getColor(R.color.black));
                tvSearchPrice.setTextColor(getResources().getColor(R.color.black));
                tvSearchSell.setTextColor(getResources().getColor(R.color.home_new_color));
                        // The sales tab works the same way as the price tab, with "sales_volume"
                        // as the sort key.
                        current = 1;
                        list.clear();
                        searchAdapter.notifyDataSetChanged();
                        if (status == 101) {
                            mDescs = "sales_volume";
                            searchIsSpecial(isSpecial);
                        } else if (status == 102) {
                            mDescs = "sales_volume";
                            searchIsRecommend(isRecommend);
                        } else if (status == 100) {
                            mDescs = "sales_volume";
                            searchAll();
                        } else {
                            mDescs = "sales_volume";
                            categoryId = getIntent().getStringExtra("categoryId");
                            searchIdName(categoryId);
                        }
                break;
            default:
                break;

        }
    }


    /**
     * Presenter callback for every request. It always stops the refresh or load-more indicator
     * first, then appends the returned rows to the shared list.
     */
    @Override
    public void getSearchMap(SearchBean retbody) {
        finishRefresh(smartrefreshlayout);
        // A non-empty page shows the content area, so a no-data or no-network view shown earlier
        // is replaced once rows arrive.
        if (retbody.getData().getRecords().size() > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);

            // Rows are appended, not replaced; for example, if page 3 returns 4 rows, the list
            // grows from 12 to 16.
            for (int i = 0; i < retbody.getData().getRecords().size(); i++) {
                list.add(retbody.getData().getRecords().get(i));
            }
            LogUtils.e("kim--list" + list.size());
            searchAdapter.notifyDataSetChanged();
            // Passes the server's total, the page just loaded and the page size of 6 to the base
            // class, which handles the load-more state from them.
            stopLoadMoreRefresh(smartrefreshlayout, retbody.getData().getTotal(), current, 6);
        } else {
            // An empty page switches to the no-data view only when nothing is listed yet; an empty
            // later page leaves the rows already loaded in place.
            if (list.isEmpty()) {
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    /*
 屏幕适配
* */
    @Override
    public boolean isBaseOnWidth() {
        // Returning false tells the AutoSize library to scale this screen by height instead of
        // width.
        return false;
    }

    @Override
    public float getSizeInDp() {
        // The design height in dp that AutoSize maps onto the device's screen height for this
        // activity.
        return 812;
    }
}
