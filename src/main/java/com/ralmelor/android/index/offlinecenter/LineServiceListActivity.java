/*
 * Shows a paged list of nearby service centers and lets the user pick one and bind it to their
 * account. initView sets up the presenter, the list and the refresh layout, then either asks for
 * location permission on the first visit or, on later visits, loads directly when permission is
 * already held. Every load goes through getMapDatas, which reads the stored coordinates, the page
 * counter and the keyword, and asks the presenter; the reply arrives in getNearbyList, which
 * appends to the shared list. A one-shot AMap fix writes the place title and coordinates into
 * SPUtils, where onResume and later loads read them back. onResume also reloads after returning
 * from the search or map screens, guided by flags kept in SPUtils, and the save button binds the
 * selected entry and closes the screen once the reply comes.
 */
package com.ralmelor.android.index.offlinecenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.widget.MyTextView;
import com.ralmelor.android.index.guadmap.GaodeMapActivity;
import com.ralmelor.android.index.home.bean.HomeLike;
import com.ralmelor.android.index.home.bean.HomePicBean;
import com.ralmelor.android.index.home.bean.HomeTodaySell;
import com.ralmelor.android.index.home.bean.LineNewBean;
import com.ralmelor.android.index.offlinecenter.adapter.LineServiceCenterAdapter;
import com.ralmelor.android.index.offlinecenter.mvp.contract.LineCenterContract;
import com.ralmelor.android.index.offlinecenter.mvp.presenter.LineCenterPresenter;
import com.ralmelor.android.index.search.SearchHistoryActivity;
import com.ralmelor.android.user.bean.ChangePwdBean;
import com.ralmelor.android.user.bean.NearbyShopBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineServiceListActivity extends BaseActionBarActivity<LineCenterPresenter> implements LineCenterContract.View {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.index_ll_search)
    LinearLayout indexLlSearch;
    @BindView(R.id.my_tv_position)
    MyTextView tvPosition;
    @BindView(R.id.index_ll_location)
    LinearLayout indexLlLocation;
    @BindView(R.id.rv_service)
    RecyclerView rvService;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.btn_address_save)
    Button btnAddressSave;

    //数据
    int current = 1;
    /**
     * Accumulates records across pages, with current as the 1-based page number sent to the
     * server; the adapter is built over this same list, so clearing or appending here followed by
     * notifyDataSetChanged is how the rows change.
     */
    List<NearbyShopBean.Data.Records> list = new ArrayList<>();
    private LineServiceCenterAdapter lineAdapter;
    /**
     * Index of the last tapped row; it starts at 0, so the save button targets the first entry
     * until a row is tapped.
     */
    private int mCurrentPosition;
    /**
     * Keyword that onResume reads from SPUtils; refresh and load-more reuse it so paging stays
     * within the same search, and getMapDatas sends no filter while it is null or empty.
     */
    private String searchname;
    int searchstatus;
    String GaodeTitle;
    /****************** 定位使用参数 ********************/
    AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_line_service_list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The presenter is created here; every getMapDatas call dereferences mPresenter, so this
        // has to come before any load.
        mPresenter = new LineCenterPresenter();
        mPresenter.attachView(this);

        setCenterText("服务中心");
        // Resets the search state so a keyword saved on an earlier visit does not filter this
        // visit's first onResume.
        SPUtils.setInt("searchstatus", 0);
        initCommentRv();
        initRefreshLayout();
        // ISLOCATION defaults to true and both permission callbacks set it false, so the
        // permission dialog is requested only once; later visits take the else branch.
        if (SPUtils.getBoolean("ISLOCATION", true)) {
            requestPermission();
        } else {
            // Refresh and load-more start disabled with the empty view shown; when permission is
            // held, getCurrentLocationLatLng re-enables both and shows the list view.
            smartrefreshlayout.setEnableLoadMore(false);
            smartrefreshlayout.setEnableRefresh(false);
            llLoadingData.setVisibility(View.GONE);
            llLoadingNoData.setVisibility(View.VISIBLE);

            LogUtils.d("dddddd进来这里~~");
            //有对应权限，定位获取数据
            if (XXPermissions.isGranted(context, Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION)) {
                getMapDatas("");
                getCurrentLocationLatLng();
            }
        }

    }


//-------------------------列表数据-------------------


    private void initCommentRv() {
        lineAdapter = new LineServiceCenterAdapter(context, R.layout.item_line_service_center, list);
        rvService.setLayoutManager(new LinearLayoutManager(context));
        rvService.setAdapter(lineAdapter);
        // 在每一个条目的点击事件
        lineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records the tap for the save button and passes it to the adapter, then redraws
                // all rows so the previously selected row is redrawn as well.
                mCurrentPosition = position;
                lineAdapter.setThisPosition(position);
                lineAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        /*****************获取地址数据 *********************/
        String positionTitle = SPUtils.getString("POSITIONTILTE", getResources().getString(R.string.location_defualt_name));
        // Falls back to the default-name string when no place title has been saved yet.
        tvPosition.setText(positionTitle);

        // Reloads only when a real place title exists and CURRENTCENTER is true; the search entry
        // sets CURRENTCENTER false before leaving, so returning from search skips this branch.
        if (!positionTitle.equals(getResources().getString(R.string.location_defualt_name))) {
            if (SPUtils.getBoolean("CURRENTCENTER", false)) {
                if (mPresenter == null) {
                    LogUtils.d("线下服务中心");
                } else {
                    LogUtils.d("线下服务中心");

                    // Restarts at page 1 with an empty list so the reload replaces the rows
                    // instead of appending to them.
                    current = 1;
                    list.clear();
                    getMapDatas(searchname);
                }
            }
        }
        /*****************获取关键字 *********************/
        if (mPresenter != null && XXPermissions.isGranted(context, Permission.ACCESS_FINE_LOCATION,
                Permission.ACCESS_COARSE_LOCATION)) {
            //搜索跳转修改
            searchstatus = SPUtils.getInt("searchstatus", 0);
            //判断搜索状态
            if (searchstatus == 0) {

                // A searchstatus of 0, the value written in initView, shows the placeholder; any
                // other value means a keyword may be saved in SPUtils.
                tvName.setText("搜索关键词");
            } else {
                searchname = SPUtils.getString("searchname", "");
                // 这里判断是字段是否为null,如果为null,然后就让搜索的字段显示为默认文字
                if (TextUtils.isEmpty(searchname)) {
                    tvName.setText("搜索关键词");
                } else {
                    tvName.setText(searchname);
                    // A non-empty keyword restarts paging and fetches filtered results; if the
                    // reload above also ran in this onResume, the list is cleared again before
                    // this fetch.
                    current = 1;
                    list.clear();
                    lineAdapter.notifyDataSetChanged();
                    getMapDatas(searchname);
                    LogUtils.d("关键词----");
                }
            }
        }
    }







    //刷新加载配置
    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh drops the loaded pages and fetches page 1 with the current
                // keyword.
                current = 1;
                list.clear();
                lineAdapter.notifyDataSetChanged();
                getMapDatas(searchname);
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more advances the page; getNearbyList appends the new records rather than
                // replacing them.
                current++;
                getMapDatas(searchname);
            }
        });
    }

    private void finishRefresh(RefreshLayout refreshLayout) {
        // Ends whichever animation is running, so one helper serves both refresh and load-more
        // replies.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    private void getMapDatas(String sellerName) {
        // Reads the coordinates saved by the location listener, or "0" when no fix has been stored
        // yet, as for the first load in onGranted. For example, page 3 with keyword "x" sends
        // sellerName=x, lat, lng, current=3 and size=6.
        String lat = SPUtils.getString("CURRENTLAT", "0");
        String lng = SPUtils.getString("CURRENTLON", "0");
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(sellerName)) {
            map.put("sellerName", sellerName);
        }
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("current", current + "");
        // The page size of 6 matches the 6 passed to stopLoadMoreRefresh in getNearbyList.
        map.put("size", "6");
        mPresenter.getNearbyList(map);
    }


    @Override
    public void getNearbyList(NearbyShopBean bean) {

        finishRefresh(smartrefreshlayout);

        // A non-empty page shows the list view and appends its records after those of earlier
        // pages.
        if (bean.getData().getRecords().size() > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                list.add(bean.getData().getRecords().get(i));

            }
            stopLoadMoreRefresh(smartrefreshlayout, bean.getData().getTotal(), current, 6);
            LogUtils.e(list.size()+"------dddddddddd");
        } else {
            // An empty page that follows earlier pages leaves the list visible; the no-data view
            // appears only when nothing has been loaded at all.
            if (list.isEmpty()) {
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }
        lineAdapter.notifyDataSetChanged();

    }



    /**
     * This screen has no work for the home-page callbacks in the shared contract, so these bodies
     * are left empty.
     */
    @Override
    public void getCenterGoodsMap(HomeLike bean) {

    }

    @Override
    public void setHomePic(HomePicBean bean) {

    }

    @Override
    public void setTodaySell(HomeTodaySell bean) {

    }

    @Override
    public void setNewData(LineNewBean bean) {

    }

    @OnClick({R.id.index_ll_search, R.id.index_ll_location,R.id.btn_address_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //地点搜索
            case R.id.index_ll_search:
                // Clearing CURRENTCENTER makes onResume skip its location-based reload after
                // returning, leaving the searchstatus and searchname keys to drive the refresh.
                SPUtils.setBoolean("CURRENTCENTER", false);
                //跳转到搜索界面
                startActivity(new Intent(this, SearchHistoryActivity.class));
                break;
            //刷新地址
            case R.id.index_ll_location:
                startActivity(new Intent(this, GaodeMapActivity.class));
                break;

            case R.id.btn_address_save:
                //列表为空或选中位置已失效时不做处理
                if (mCurrentPosition >= lineAdapter.getData().size()) {
                    break;
                }
                String id = lineAdapter.getData().get(mCurrentPosition).getId();
                // The access token is read from SPUtils and sent with the selected center's id;
                // the reply arrives in getBindUserServiceCenter.
                String token = SPUtils.getString("AaccessToken","AaccessToken");
                mPresenter.getBindUserServiceCenter(token,id);
                break;
        }
    }

    /**
     * 请求定位权限
     */
    private void requestPermission() {
        // Asks for both location permissions; each outcome sets ISLOCATION false, so this runs
        // only on the first visit.
        XXPermissions.with(this)
                .permission(Permission.ACCESS_FINE_LOCATION)
                .permission(Permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {

                        // Loads page 1 at once with the stored coordinates, which may still be
                        // "0", then starts a fix that updates them for later loads.
                        getMapDatas("");
                        SPUtils.setBoolean("ISLOCATION", false);
                        llLoadingData.setVisibility(View.VISIBLE);
                        llLoadingNoData.setVisibility(View.GONE);
                        getCurrentLocationLatLng();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                        //用户未授权
                        SPUtils.setBoolean("ISLOCATION", false);
                        // Shows the empty view in place of the list.
                        llLoadingData.setVisibility(View.GONE);
                        llLoadingNoData.setVisibility(View.VISIBLE);
                    }
                });

    }

    /******************
     * 定位获取经纬度
     ********************/

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Only error code 0 is a usable fix; any other code is logged together with its
                // error text.
                if (aMapLocation.getErrorCode() == 0) {
                    //获取定位类型
                    aMapLocation.getLocationType();
                    //获取纬度
                    double currentLat = aMapLocation.getLatitude();
                    //获取经度
                    double currentLon = aMapLocation.getLongitude();

                    // Builds the title as the city and the POI name joined by a dot, and stores it
                    // so onResume shows it on later visits.
                    GaodeTitle = aMapLocation.getCity()  + "." + aMapLocation.getPoiName();
                    SPUtils.setString("POSITIONTILTE", GaodeTitle);
                    tvPosition.setText(GaodeTitle);
                    // Coordinates are stored as strings for getMapDatas; this callback does not
                    // reload the list itself.
                    SPUtils.setString("CURRENTLAT", Double.toString(currentLat));
                    SPUtils.setString("CURRENTLON", Double.toString(currentLon));
                    LatLonPoint latLonPoint = new LatLonPoint(currentLat,currentLon);
                    LogUtils.i("currentLat : " + currentLat + " currentLon : " + currentLon + "gaode:" + GaodeTitle);
                    aMapLocation.getAccuracy();
                } else {
                    LogUtils.e("location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * 设置配置参数
     */
    private void getCurrentLocationLatLng() {
        // Turns refresh and load-more back on and shows the list view, undoing the disabled state
        // set in initView's else branch.
        smartrefreshlayout.setEnableLoadMore(true);
        smartrefreshlayout.setEnableRefresh(true);
        llLoadingData.setVisibility(View.VISIBLE);
        llLoadingNoData.setVisibility(View.GONE);

        try {
            // The served AMap SDK builds no client until told of the privacy consent given at launch.
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            // The client uses the application context rather than this activity.
            mLocationClient = new AMapLocationClient(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        mLocationOption.setOnceLocation(true);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(3500);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        // The client exists only if getCurrentLocationLatLng has run; it is stopped and destroyed
        // before the reference is cleared.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    @Override
    public void getBindUserServiceCenter(ChangePwdBean bean) {

        // Shows the server's message, then closes the screen.
        ToastUtils.show(bean.getMsg());
        finish();
    }
}
