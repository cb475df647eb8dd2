/*
 * Binds a home-screen list in which each row is one of five sections: a banner carousel, a
 * five-column icon grid, two three-column product grids, and a two-column staggered list with a
 * header. The constructor maps item types 1 to 5 to layouts. For each row, the base adapter calls
 * convert, which switches on the item type, builds a fresh nested adapter or banner from that
 * row's data, and attaches click listeners that start other screens through the stored context.
 * Product taps from the grids and the staggered list go through startInfoActivity, which picks a
 * detail screen by goods form. Sections whose data is null are either left unbound or hidden.
 */
package com.ralmelor.android.index.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.utils.GlideUtils;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.NetworkUtil;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.index.home.bean.AdapterMutilitemBean;
import com.ralmelor.android.index.home.bean.BannerBean;
import com.ralmelor.android.index.home.bean.HomeNewBean;
import com.ralmelor.android.index.home.bean.HomeTodaySell;
import com.ralmelor.android.index.homedetail.HomeDetailActivity;
import com.ralmelor.android.index.offlinecenter.LineCenterActivity;
import com.ralmelor.android.index.product.ProductAreaActivity;
import com.ralmelor.android.index.ruby.RubyActivity;
import com.ralmelor.android.index.search.SearchActivity;
import com.ralmelor.android.index.wholesale.WholesaleActivity;
import com.ralmelor.android.supplychain.SupplyMainActivity;
import com.ralmelor.android.supplychain.info.HomeInfoActivity;
import com.ralmelor.android.user.servicecenter.ServiceCenterActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter whose rows are built from AdapterMutilitemBean; the item type returned by
 * each bean decides both its layout and its branch in convert.
 */
public class IndexMultiItemAdapter extends BaseMultiItemQuickAdapter<AdapterMutilitemBean, BaseViewHolder> {
    protected final String TAG = getClass().getSimpleName();

    /**
     * Used to build the nested adapters and layout managers and to start every activity, so it
     * must be a context that can launch activities.
     */
    public Context context;
    public ArrayList<BannerBean.Data> bannerData;

    public HomeNewBean.Data homenewData;


    /**
     * Slot views for three fixed new-product cells, looked up by initNewView; each call overwrites
     * them, so they refer to whichever row was looked up last.
     */
    private LinearLayout llDetailItem1;
    private LinearLayout llDetailItem2;
    private LinearLayout llDetailItem3;
    private TextView tvItemMoney1;
    private TextView tvItemMoney2;
    private TextView tvItemMoney3;
    private TextView tvItemSellNumber1;
    private TextView tvItemSellNumber2;
    private TextView tvItemSellNumber3;
    private TextView tvItemNew1;
    private TextView tvItemNew2;
    private TextView tvItemNew3;
    private ImageView imageviewItemNew1;
    private ImageView imageviewItemNew2;
    private ImageView imageviewItemNew3;

    /**
     * These are reassigned every time a matching row is bound, so they hold the views of the most
     * recently bound row rather than one per row.
     */
    private TextView tvItemTodayall;
    private TextView tvItemNewall;
    private TextView tvItemBox;


    public IndexMultiItemAdapter(Context context, List<AdapterMutilitemBean> lists) {
        super(lists);
        this.context = context;

        // These type numbers are the ones convert switches on, so a new section needs both a
        // layout registered here and a matching case below.
        addItemType(1, R.layout.item_banner_layout);
        addItemType(2, R.layout.item_image_layout);
        addItemType(3, R.layout.item_new_layout);
        addItemType(4, R.layout.item_today_layout);
        addItemType(5, R.layout.item_like_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdapterMutilitemBean item) {
        // A type outside 1 to 5 falls through every case and leaves the row unbound.
        switch (item.getItemType()) {
            case 1:
                // The banner is built only when the row carries banner data, and the log line
                // reads the first entry's name.
                if (item.getBannerData() != null) {
                    LogUtils.v(TAG, "打印adapter banner的数据" + item.getBannerData().get(0).getName());
                    Banner banner = helper.getView(R.id.banner);
                    // A fresh list on each bind keeps image URLs from an earlier bind of a
                    // recycled row from piling up.
                    List<String> images = new ArrayList<>();
                    initBannerData(item, banner, images);
                }
                break;
            case 2:
                if (item.getHomePicdata() != null) {
                    RecyclerView rvHomePic = helper.getView(R.id.rv_home_pic);
                    // Each bind creates a new adapter and a new five-column grid and replaces
                    // whatever the recycled view held; for example, ten icons lay out as two rows
                    // of five.
                    HomePicAdapter homePicAdapter = new HomePicAdapter(context, item.getHomePicdata());
                    rvHomePic.setLayoutManager(new GridLayoutManager(context, 5, GridLayoutManager.VERTICAL, false));
                    rvHomePic.setAdapter(homePicAdapter);
                    homePicAdapter.notifyDataSetChanged();

                    // The listener captures this row's item, so the clicked position indexes the
                    // same list that the icon adapter shows.
                    homePicAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (item.getHomePicdata() != null) {
                                LogUtils.d("indexPic--", item.getHomePicdata().toString());
                                //进行跳转
                                if (item.getHomePicdata().get(position).getCategoryName().equals("产品区")) {
                                    Intent intent1 = new Intent(context, ProductAreaActivity.class);
                                    intent1.putExtra("categoryId", item.getHomePicdata().get(position).getId());
                                    intent1.putExtra("categoryName", item.getHomePicdata().get(position).getCategoryName());
                                    context.startActivity(intent1);
                                } else if (item.getHomePicdata().get(position).getCategoryName().equals("批发区")) {
                                    Intent intent2 = new Intent(context, WholesaleActivity.class);
                                    intent2.putExtra("categoryId", item.getHomePicdata().get(position).getId());
                                    intent2.putExtra("categoryName", item.getHomePicdata().get(position).getCategoryName());
                                    context.startActivity(intent2);
                                } else if (item.getHomePicdata().get(position).getCategoryName().equals("红宝区")) {
                                    Intent intent3 = new Intent(context, RubyActivity.class);
                                    intent3.putExtra("categoryId", item.getHomePicdata().get(position).getId());
                                    intent3.putExtra("categoryName", item.getHomePicdata().get(position).getCategoryName());
                                    context.startActivity(intent3);
                                } else if (item.getHomePicdata().get(position).getCategoryName().equals("服务中心")) {
                                    // The service-center and offline-service screens get only a
                                    // fixed CURRENTCENTER value of 1001, with no category id or
                                    // name.
                                    Intent intent4 = new Intent(context, ServiceCenterActivity.class);
                                    intent4.putExtra("CURRENTCENTER", 1001);
                                    context.startActivity(intent4);
                                } else if (item.getHomePicdata().get(position).getCategoryName().equals("线下服务")) {
                                    Intent intent5 = new Intent(context, LineCenterActivity.class);
                                    intent5.putExtra("CURRENTCENTER", 1001);
                                    context.startActivity(intent5);
                                } else if (item.getHomePicdata().get(position).getCategoryName().equals("橙鹿供应") || item.getHomePicdata().get(position).getId().equals("1686969819648516097")) {
                                    LogUtils.d("供应链的id =" + item.getHomePicdata().get(position).getId());
                                    Intent intent6 = new Intent(context, SupplyMainActivity.class);
                                    intent6.putExtra("categoryName", item.getHomePicdata().get(position).getCategoryName());
                                    intent6.putExtra("categoryId", item.getHomePicdata().get(position).getId());
                                    context.startActivity(intent6);
                                } else {
                                    // Any name not matched above falls back to the search screen,
                                    // filtered by the tapped category's name and id.
                                    Intent intent2 = new Intent(context, SearchActivity.class);
                                    intent2.putExtra("categoryName", item.getHomePicdata().get(position).getCategoryName());
                                    intent2.putExtra("categoryId", item.getHomePicdata().get(position).getId());
                                    context.startActivity(intent2);
                                }
                            }
                        }
                    });
                }
                break;

            case 3:
                // The container is looked up before the null check so it can be hidden. Because
                // row views are recycled, setting it back to VISIBLE when data exists undoes a
                // GONE left by an earlier bind.
                LinearLayout llnew = helper.getView(R.id.ll_index_new);
                if (item.getHomenewdataLists() != null) {
                    llnew.setVisibility(View.VISIBLE);

                    //初始化rv
                    initRvNewData(helper, item.getHomenewdataLists());

                    tvItemNewall = helper.getView(R.id.tv_item_newall);

                    // Opens search with status 101 and isSpecial "1"; the today section sends
                    // status 102 with isRecommend instead, and that difference is how the search
                    // screen can tell the two apart.
                    tvItemNewall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转界面
                            Intent intent = new Intent(context, SearchActivity.class);
                            intent.putExtra("status", 101);
                            intent.putExtra("isSpecial", "1");
                            context.startActivity(intent);
                        }
                    });

                } else {
                    LogUtils.d("newnewnewwwwwwwww");
                    llnew.setVisibility(View.GONE);
                }
                break;

            case 4:
                // Same show-or-hide handling as the new section: data present means visible and
                // bound, null means GONE.
                LinearLayout llIndexToday = helper.getView(R.id.ll_index_today);
                if (item.getHomeTodayDataLists() != null) {
                    llIndexToday.setVisibility(View.VISIBLE);
                    //初始化rv
                    initRvTodayData(helper, item.getHomeTodayDataLists());

                    //初始化view 和监听器
                    tvItemTodayall = helper.getView(R.id.tv_item_todayall);

                    tvItemTodayall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到搜索详情界面
                            Intent intent = new Intent(context, SearchActivity.class);
                            intent.putExtra("status", 102);
                            intent.putExtra("isRecommend", "1");
                            context.startActivity(intent);
                        }
                    });

                } else {
                    LogUtils.d("tttttttttt");
                    llIndexToday.setVisibility(View.GONE);
                }

                break;

            case 5:
                //加载猜你喜欢

                if (item.getHomeLikeListdata() != null) {
                    //显示猜你喜欢界面

                    RecyclerView rvLike = helper.getView(R.id.home_like_recyclerview);
                    // A new adapter is created on each bind, so the header inflated below is added
                    // only to this fresh adapter and does not stack up across rebinds.
                    HomeLikeAdapter homeLikeAdapter = new HomeLikeAdapter(context, item.getHomeLikeListdata());


                    //添加含有猜你喜欢四个字的头部
                    View view = Global.inflate(R.layout.guess_like);
                    // The inflated guess_like layout becomes the header view, drawn above the
                    // first recommendation card.
                    homeLikeAdapter.addHeaderView(view);

                    //设置适配器
                    rvLike.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                    rvLike.setAdapter(homeLikeAdapter);
                    homeLikeAdapter.notifyDataSetChanged();
                    homeLikeAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            //跳转
                            //1.先判断网络
                            if (!NetworkUtil.isNetworkEnabled(IndexMultiItemAdapter.this.context)) {
                                ToastUtils.show(IndexMultiItemAdapter.this.context.getResources().getString(R.string.network_error_no_net));
                            } else {
                                // Goods form and id are read from the nested adapter's own data
                                // list at the tapped position, then passed on to pick the detail
                                // screen.
                                startInfoActivity(homeLikeAdapter.getData().get(position).getGoodsForm(), homeLikeAdapter.getData().get(position).getId());
                            }

                        }
                    });
                }


                break;
        }
    }

    /**
     * 直接点击跳转到详情界面
     *
     * @param goodsForm
     * @param id
     */
    protected void startInfoActivity(int goodsForm, String id) {
        // Goods forms 7 and 8 open HomeInfoActivity and every other value opens
        // HomeDetailActivity; for example, form 7 opens HomeInfoActivity and form 3 opens
        // HomeDetailActivity. Both receive the id under the key "id".
        if (goodsForm == 7 || goodsForm == 8) {
            //跳转到供应链的详情
            Intent intent = new Intent(context, HomeInfoActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, HomeDetailActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        }
    }


    //初始化盲盒
    private void initRvBlindBox(BaseViewHolder helper, List<HomeTodaySell.Data.Records> homeblindboxDataLists) {
        // Same three-column grid and adapter as the today section, but the click listener body is
        // empty, so tapping a cell does nothing.
        RecyclerView rvIndex = helper.getView(R.id.rv_index_new_data);
        HomeTodayDataAdapter todayDataAdapter = new HomeTodayDataAdapter(context, homeblindboxDataLists);

        rvIndex.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        rvIndex.setAdapter(todayDataAdapter);
        todayDataAdapter.notifyDataSetChanged();

        todayDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    //初始化今日售卖
    private void initRvTodayData(BaseViewHolder helper, List<HomeTodaySell.Data.Records> todayBeanList) {
        // Binds today's items into a three-column grid; for example, five records fill one full
        // row of three and a second row of two.
        RecyclerView rvIndex = helper.getView(R.id.rv_index_new_data);
        HomeTodayDataAdapter todayDataAdapter = new HomeTodayDataAdapter(context, todayBeanList);

        rvIndex.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        rvIndex.setAdapter(todayDataAdapter);
        todayDataAdapter.notifyDataSetChanged();


        //添加条目点击事件
        todayDataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap sends the record's goods form and id to startInfoActivity, which chooses
                // the detail screen.
                startInfoActivity(todayDataAdapter.getData().get(position).getGoodsForm(), todayDataAdapter.getData().get(position).getId());
            }
        });
    }

    /**
     * Works like initRvTodayData but uses HomeNewDataAdapter and HomeNewBean records; taps route
     * through startInfoActivity in the same way.
     */
    private void initRvNewData(BaseViewHolder helper, List<HomeNewBean.Data.Records> newdataLists) {

        RecyclerView rvIndex = helper.getView(R.id.rv_index_new_data);
        HomeNewDataAdapter newdataAdapter = new HomeNewDataAdapter(context, newdataLists);
        rvIndex.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
        rvIndex.setAdapter(newdataAdapter);
        newdataAdapter.notifyDataSetChanged();


        //添加条目点击事件
        newdataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startInfoActivity(newdataAdapter.getData().get(position).getGoodsForm(), newdataAdapter.getData().get(position).getId());
            }
        });


    }


    private void initBannerData(AdapterMutilitemBean item, Banner banner, List<String> images) {
        // Image URLs are collected in list order, so the carousel shows slides in the order the
        // data arrives.
        for (BannerBean.Data banners : item.getBannerData()) {
            images.add(banners.getImg());
        }
        // The loader, images and settings are all applied before start() at the end, which is what
        // shows the configured carousel.
        banner.setImageLoader(new MyImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.ZoomOutSlide);
        banner.isAutoPlay(true);
        // Auto-play advances every 2500 ms; the banner style is passed as the raw value 1.
        banner.setDelayTime(2500);
        banner.setBannerStyle(1);
        //加上圆角
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 15);//设置你的控件圆角(根据你的所需修改圆角角度)
            }
        });
        // The outline shapes the view's drawn content only when clipping to it is enabled, so the
        // rounded corners depend on this line.
        banner.setClipToOutline(true);//开启裁剪
        banner.start();
    }

    /**
     * Looks up the three new-product slots and their price, sales-count, title and image views
     * into the shared fields, plus the see-all text view.
     */
    private void initNewView(BaseViewHolder helper) {
        //拿到每个item的布局对象
        llDetailItem1 = helper.getView(R.id.ll_detail_item1);
        llDetailItem2 = helper.getView(R.id.ll_detail_item2);
        llDetailItem3 = helper.getView(R.id.ll_detail_item3);

        tvItemMoney1 = helper.getView(R.id.tv_item_money1);
        tvItemMoney2 = helper.getView(R.id.tv_item_money2);
        tvItemMoney3 = helper.getView(R.id.tv_item_money3);

        tvItemSellNumber1 = helper.getView(R.id.tv_item_sell_number1);
        tvItemSellNumber2 = helper.getView(R.id.tv_item_sell_number2);
        tvItemSellNumber3 = helper.getView(R.id.tv_item_sell_number3);

        tvItemNew1 = helper.getView(R.id.tv_item_new1);
        tvItemNew2 = helper.getView(R.id.tv_item_new2);
        tvItemNew3 = helper.getView(R.id.tv_item_new3);

        imageviewItemNew1 = helper.getView(R.id.iv_item_new1);
        imageviewItemNew2 = helper.getView(R.id.iv_item_new2);
        imageviewItemNew3 = helper.getView(R.id.iv_item_new3);

        tvItemNewall = helper.getView(R.id.tv_item_newall);


    }


    /**
     * Holds the visibility flag set through setVisible; convert does not read it.
     */
    private boolean isVisible;


    public boolean isVisible() {
        return isVisible;
    }

    /**
     * 设置是否可见并刷新列表
     *
     * @param isVisible
     */
    public void setVisible(boolean isVisible) {
        // Storing the flag and then calling notifyDataSetChanged rebinds every row, which rebuilds
        // each nested adapter and banner.
        this.isVisible = isVisible;
        notifyDataSetChanged();
    }

    /**
     * Image loader for the banner carousel. It hands each path from setImages, here a String URL,
     * to GlideUtils together with the target view and the value 8.
     */
    public class MyImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            GlideUtils.setImageView(context, path, imageView, 8);
        }


    }

}
