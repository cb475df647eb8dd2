/*
 * Runs the blind-box home screen: a collapsing header with a banner, a three-column hot grid, a
 * category tab row and a paged two-column grid of all boxes. onCreate binds the views and wires
 * the scroll, load-more and adapter handlers. It then asks the presenter for hot boxes,
 * categories, banner images and the first page of all boxes, and the presenter answers through the
 * BlindBoxContract.View callbacks below. Three shared fields drive the all-box grid: current is
 * the page, categoryIdHome is the filter and likeList holds the rows so far. A tab selection
 * resets them and load-more advances them, while scrolling fades the toolbar in and slides the
 * header up over the first 80dp.
 */
package com.ralmelor.android.blindbox;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.azhon.appupdate.utils.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.ralmelor.android.R;
import com.ralmelor.android.blindbox.adapter.BoxAllAdapter;
import com.ralmelor.android.blindbox.adapter.BoxHotAdapter;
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
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.utils.GlideUtils;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.StatusBarUtil;
import com.ralmelor.android.index.home.bean.BannerBean;
import com.ralmelor.android.index.storehomepage.widget.JudgeNestedScrollView;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 盲盒主页
 */
public class BlindBoxActivity extends BaseFullScreenActivity<BlindBoxPresenter> implements BlindBoxContract.View {

    @BindView(R.id.banner)
    Banner banner ;
    @BindView(R.id.rv_hot_box)
    RecyclerView rvHotBox ;
    @BindView(R.id.iv_back)
    ImageView ivBack ;
    @BindView(R.id.iv_header)
    ImageView ivHeader ;
    @BindView(R.id.toolbar)
    Toolbar toolbar ;
    @BindView(R.id.ll_back)
    LinearLayout llBack ;
    @BindView(R.id.collapse)
    CollapsingToolbarLayout collapse ;
    @BindView(R.id.scrollView)
    JudgeNestedScrollView scrollView ;
    @BindView(R.id.ll_blind_box1)
    LinearLayout llBlindBox1 ;
    @BindView(R.id.rl_blind_box)
    RelativeLayout rlBlindBox ;
    @BindView(R.id.blindbox_tablayout)
    TabLayout blindboxTablayout ;
    @BindView(R.id.rv_box_all)
    RecyclerView rvBoxall ;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout ;
    @BindView(R.id.rl_store)
    RelativeLayout rlStore ;
    @BindView(R.id.fl_activity)
    FrameLayout flActivity ;
    @BindView(R.id.toolbar_username)
    TextView toolbarUsername ;
    @BindView(R.id.ll_blind_bgsearch)
    LinearLayout llBlindBgsearch ;
    @BindView(R.id.tv_blind_all)
    TextView tvBlindAll ;
    /**
     * Base offset for the header's translation. It is only read in this class, so the header moves
     * up by exactly the clamped scroll amount.
     */
    private int mOffset = 0;//Y跟随滑动
    /**
     * Scroll offset clamped to 0..h (80dp in pixels), used for both the toolbar alpha and the
     * header shift.
     */
    private int mScrollY = 0;
    /**
     * Page number sent to the server, starting at 1. Load-more adds one and every tab change
     * resets it to 1.
     */
    private int current = 1 ;//当前页码
    /**
     * The value "0" means no category filter: getBoxMap then leaves categoryId out of the request.
     */
    private String categoryIdHome = "0" ;
    private BoxAllAdapter boxAllAdapter ;
    private BoxHotAdapter boxHotAdapter ;
    /**
     * Hot boxes given to the hot adapter, filled by getIsHotBoxList with at most four records per
     * response.
     */
    List<BlindBoxListBean.Data.Records>  hotList = new ArrayList<>() ;
    /**
     * Categories in tab order, so tab position p (p ≥ 1) reads index p - 1.
     */
    List<BlindBoxCategoryBean.Data>  titleDataList =  new ArrayList<> ();
    /**
     * Rows of the all-box grid. Each getBoxList response appends to it, and a tab change clears it
     * first.
     */
    List<BlindBoxListBean.Data.Records>  likeList = new ArrayList<>() ;
    /**
     * Footer container inside the all-box grid, kept so getBoxList can show or hide it.
     */
    private RelativeLayout rlBoxFooter ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blindbox);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout and stay null until then.
        ButterKnife.bind(this);//初始化ButterKnife
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        mPresenter = new BlindBoxPresenter();
        mPresenter.attachView(this);
        // The scroll, refresh and adapter setup runs before the four requests, so the response
        // callbacks already find the adapters, the footer view and the refresh layout.
        initScroolview();
        initRefreshLayout();
        initHotAdapter();
        initAllAdapter();
        //热门盲盒
        mPresenter.getIsHotBoxList(1,3,"1");
        //盲盒分类列表
        mPresenter.getBoxCateoryList();
        //顶部轮播图
        mPresenter.getBanner(0);
        //盲盒全部列表
        mPresenter.getBoxList(getBoxMap(categoryIdHome));

    }
    /**
     * Builds the paged query for the all-box list. Example: with categoryIdHome "0" and current 2
     * the map is {current=2, size=6}; with "15" it also carries categoryId=15. The page size 6
     * must match the 6 used in getBoxList's load-more check.
     */
    private Map<String, String> getBoxMap(String categoryIdHome) {
        Map<String, String> paramsMap = new HashMap<>();
        if (!categoryIdHome.equals("0")) {
            paramsMap.put("categoryId", categoryIdHome);
        }
        paramsMap.put("current", "" + current);
        paramsMap.put("size", ""+6);
        return paramsMap;
    }
    private void initAllAdapter() {
        boxAllAdapter = new BoxAllAdapter(context,likeList);
        GridLayoutManager manager = new GridLayoutManager(context,2, RecyclerView.VERTICAL,false);
        rvBoxall.setLayoutManager(manager);
        View footerView = Global.inflate(R.layout.item_box_footer_layout);
        // Keeping a handle on the footer's inner layout lets getBoxList toggle its visibility
        // later without touching the adapter.
        rlBoxFooter = footerView.findViewById(R.id.rl_box_footer);
        boxAllAdapter.addFooterView(footerView);
        rvBoxall.setAdapter(boxAllAdapter);
        //盲盒点击事件监听
        boxAllAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, BlindBoxInfoActivity.class);
                // The position indexes the adapter's data, so the id passed as BLINDBOXID is that
                // of the tapped record.
                intent.putExtra("BLINDBOXID",boxAllAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

    }
    private void initHotAdapter() {
        boxHotAdapter = new BoxHotAdapter(context,hotList);
        GridLayoutManager manager = new GridLayoutManager(context,3, RecyclerView.VERTICAL,false);
        rvHotBox.setLayoutManager(manager);
        rvHotBox.setAdapter(boxHotAdapter);
        boxHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, BlindBoxInfoActivity.class);
                intent.putExtra("BLINDBOXID",boxHotAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void initRefreshLayout() {
        // Pull-down refresh is off and only the bottom load-more gesture is active; getBoxList
        // enables or disables it after each page.
        smartrefreshlayout.setEnableRefresh(false);
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request and the current category is kept, so
                // getBoxList appends the response to likeList as the next page.
                current += 1 ;
                mPresenter.getBoxList(getBoxMap(categoryIdHome));
            }
        });
    }

    /**
     * 停止刷新加载协
     */
    private void finishRefresh(RefreshLayout refreshLayout) {
        // Called from getBoxList after each response, so the load-more indicator stops whether or
        // not the page brought records.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }



    private void initScroolview() {
        scrollView.setOnScrollChangeListener(new androidx.core.widget.NestedScrollView.OnScrollChangeListener() {
            int lastScrollY = 0 ;//上次滚动的距离
            // Fade distance: 80dp converted to pixels, e.g. 240px on a density-3 screen.
            int h = DensityUtil.dip2px(context, 80);
            // White with its alpha byte cleared, so the computed alpha can be ORed into the top
            // byte.
            int color = ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00ffffff;
            @Override
            public void onScrollChange(NestedScrollView v, int x, int y, int oldX, int oldY) {
                // The fade and header shift update while the previous or current offset is below h.
                // Once the view has scrolled past h they stay at full opacity and full shift until
                // a smaller offset is reported.
                if(lastScrollY < h || y < h) {
                    // y is clamped to h and the clamped value is what lastScrollY stores, so
                    // lastScrollY never exceeds h.
                    y = Math.min(h, y);
                    mScrollY = y > h ? h : y;
                    // Alpha grows linearly from 0 to 255. Example: h = 240 and y = 120 gives
                    // 255*120/240 = 127, so the toolbar colour becomes 0x7FFFFFFF.
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    ivHeader.setTranslationY(mOffset - mScrollY);
                }
                // Only the exact top (y == 0) uses the first search background and the white back
                // icon; any scrolled position switches to the second pair.
                if (y == 0) {
                    llBlindBgsearch.setBackground(getResources().getDrawable(R.drawable.store_left_boom_shape_30));
                    ivBack.setBackgroundResource(R.drawable.ic_white_left_back);
                } else {
                    llBlindBgsearch.setBackground(getResources().getDrawable(R.drawable.store_left_top_shape_30));
                    ivBack.setBackgroundResource(R.drawable.ic_back_black_left);
                }
                lastScrollY = y;
            }
        });

        // The toolbar starts fully transparent, matching the alpha 0 that the listener gives at
        // scroll offset 0.
        toolbar.setBackgroundColor(0);
    }

    /**
     * 自定义在线Banner(不要变形要裁剪)
     */
    private void initBannerData(Banner banner, List<String> urls) {
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each image is loaded through GlideUtils with the extra argument 8.
                GlideUtils.setImageView(context, path, imageView, 8);
            }
        });

        //设置图片集合
        banner.setImages(urls);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播，默认为true
        banner.isAutoPlay(false);
        //设置轮播时间
        banner.setDelayTime(2500);
        //设置指示器样式
        banner.setBannerStyle(1);
        //为banner设置自定义圆角
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline covers the whole view with 3px corners; setClipToOutline below makes
                // the images clip to it.
                Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                outline.setRoundRect(rect, 3);
            }
        });
        banner.setClipToOutline(true);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

    }

    /**
     * This screen gives the order, detail, payment and goods callbacks of the shared contract
     * empty bodies, so such responses change nothing here.
     */
    @Override
    public void getBoxSubmitOder(BlindBoxSubmitOrderBean bean) {

    }

    @Override
    public void getBoxInfo(BlindBoxInfoBean bean) {

    }

    @Override
    public void getIsHotBoxList(BlindBoxListBean bean) {
        //热门盲盒列表
        for (int i = 0; i < bean.getData().getRecords().size(); i++) {
            // Only records with index below 4 are kept. They are appended without clearing
            // hotList, then the hot grid is redrawn.
            if (bean.getData().getRecords().size()>0 && i<4) {
                hotList.add(bean.getData().getRecords().get(i));
                LogUtils.d("添加数据");
            }
        }
        boxHotAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBoxCateoryList(BlindBoxCategoryBean bean) {
        //盲盒分类列表
        if (bean.getData()!=null) {
            titleDataList.clear();
            // The first tab added to an empty TabLayout is selected at once, before the listener
            // below exists, so it sends no request; the unfiltered first page comes from onCreate.
            blindboxTablayout.addTab(blindboxTablayout.newTab().setText("全部"));
            for (int i = 0; i < bean.getData().size(); i++) {
                titleDataList.add(bean.getData().get(i));
                blindboxTablayout.addTab(blindboxTablayout.newTab().setText(bean.getData().get(i).getCategoryName()));
            }
        }else {
            blindboxTablayout.addTab(blindboxTablayout.newTab().setText("全部"));
            blindboxTablayout.addTab(blindboxTablayout.newTab().setText("品牌专区"));
            blindboxTablayout.addTab(blindboxTablayout.newTab().setText("实用家电"));
            blindboxTablayout.addTab(blindboxTablayout.newTab().setText("美容美妆"));
            blindboxTablayout.addTab(blindboxTablayout.newTab().setText("9.9专区"));
            blindboxTablayout.addTab(blindboxTablayout.newTab().setText("母婴用品"));
        }

        //盲盒分类拦点击事件监听
        blindboxTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position 0 is "全部". Position p (1 or more) maps to titleDataList index p - 1,
                // because the tabs are added with "全部" first and the categories after it, in
                // server order.
                switch (tab.getPosition()) {
                    case 0://全部
                        // Each branch clears likeList, resets the page to 1 and stores the filter
                        // before requesting, so getBoxList starts the grid afresh; the grid only
                        // redraws when that response arrives.
                        likeList.clear();
                        current = 1 ;
                        categoryIdHome = "0" ;
                        mPresenter.getBoxList(getBoxMap(categoryIdHome));
                        break ;
                    case 1://品牌专区
                        // Each numbered case first checks that titleDataList has an entry at
                        // position - 1.
                        if (titleDataList != null && titleDataList.size() > 0) {
                            likeList.clear();
                            current = 1 ;
                            categoryIdHome = titleDataList.get(0).getId();
                            mPresenter.getBoxList(getBoxMap(categoryIdHome));
                        }
                        break ;
                    case 2://实用家电
                        if (titleDataList != null && titleDataList.size() > 1) {
                            likeList.clear();
                            current = 1 ;
                            categoryIdHome = titleDataList.get(1).getId();
                            mPresenter.getBoxList(getBoxMap(categoryIdHome));
                        }
                        break ;
                    case 3://美容美妆
                        if (titleDataList != null && titleDataList.size() > 2) {
                            likeList.clear();
                            current = 1 ;
                            categoryIdHome = titleDataList.get(2).getId();
                            mPresenter.getBoxList(getBoxMap(categoryIdHome));
                        }
                        break ;
                    case 4://9.9专区
                        if (titleDataList != null && titleDataList.size() > 3) {
                            likeList.clear();
                            current = 1 ;
                            categoryIdHome = titleDataList.get(3).getId();
                            mPresenter.getBoxList(getBoxMap(categoryIdHome));
                        }
                        break ;
                    case 5://母婴用品
                        if (titleDataList != null && titleDataList.size() > 4) {
                            likeList.clear();
                            current = 1 ;
                            categoryIdHome = titleDataList.get(4).getId();
                            mPresenter.getBoxList(getBoxMap(categoryIdHome));
                        }
                        break ;
                    default:
                        // For positions 6 and up, size >= position guarantees that index position
                        // - 1 exists. Example: tab 7 needs at least 7 categories and reads
                        // titleDataList.get(6).
                        if (titleDataList != null && titleDataList.size() >= tab.getPosition()) {
                            likeList.clear();
                            current = 1 ;
                            categoryIdHome = titleDataList.get(tab.getPosition() - 1).getId();
                            mPresenter.getBoxList(getBoxMap(categoryIdHome));
                        }
                        break ;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    @Override
    public void getBoxList(BlindBoxListBean bean) {
        //盲盒全部列表
        finishRefresh(smartrefreshlayout);
        // The footer is shown only when the total is 1 or 2; a total of 0 or of 3 and above hides
        // it.
        if (bean.getData().getTotal()<3 && bean.getData().getTotal()>0) {
            rlBoxFooter.setVisibility(View.VISIBLE);
        }else {
            rlBoxFooter.setVisibility(View.GONE);
        }

        // Load-more stays on while fewer than total records have been requested. Example: total 14
        // gives 6 < 14 and 12 < 14 on pages 1 and 2, then 18 >= 14 turns it off on page 3; a total
        // of 0 turns it off at once.
        if (current*6 >= bean.getData().getTotal()) {
            smartrefreshlayout.setEnableLoadMore(false);
        } else {
            smartrefreshlayout.setEnableLoadMore(true);
        }
        // Records are appended, not replaced, so successive pages accumulate in likeList until a
        // tab change clears it.
        for (int i = 0; i < bean.getData().getRecords().size(); i++) {
            likeList.add(bean.getData().getRecords().get(i));
        }
        boxAllAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPayType(PayTypeBean bean) {

    }

    @Override
    public void getPayOrder(PayOrderBean bean) {

    }

    @Override
    public void getTypeMethon(PayTypeBean bean) {

    }

    @Override
    public void getboxGoodsInfo(BoxGoodaInfoBean bean) {

    }

    @Override
    public void getBlindBoxOGSD(BlindBoxOGSDBean bean) {

    }

    @Override
    public void getBlindonLineRecovery(ExitLoginBean bean) {

    }

    @Override
    public void getBanner(BannerBean bean) {
        // Only each entry's image URL is passed on. Every banner response reconfigures and
        // restarts the banner through initBannerData.
        List<String> imgList = new ArrayList<>() ;
        for (int i = 0; i < bean.getData().size(); i++) {
            imgList.add(bean.getData().get(i).getImg());
        }
        initBannerData(banner,imgList);
    }

    @Override
    public void getSelectUserPage(BoxBarrageBean bean) {

    }

    /**
     * Back closes the screen; the search bar and the "all" label both open BoxHotActivity,
     * differing only in the BOXISHOT code.
     */
    @OnClick({R.id.ll_back, R.id.ll_blind_bgsearch, R.id.tv_blind_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_blind_bgsearch:
                boxIntent(10001);
                break;
            case R.id.tv_blind_all:
                boxIntent(10002);
                break;
        }
    }
    /**
     * The code is sent as the int extra BOXISHOT on the intent that opens BoxHotActivity.
     */
    private void boxIntent(int hottype) {
        Intent intent = new Intent(this, BoxHotActivity.class);
        intent.putExtra("BOXISHOT",hottype);
        startActivity(intent);
    }
}
