/*
 * Shows a store's posts in a two-column grid that pages forward with load-more, lets a logged-in
 * user like or unlike a post, and offers a bottom popup for opening a map app at the store. Every
 * onResume clears the list and requests page 1 of six posts through the presenter, and
 * getDynamicList appends each returned page to the list the adapter displays. A like click stores
 * the row position, its like count and the status sent in fields, and getStoreLike reads them back
 * to update that row. Because of that, each response is applied using whatever the most recent
 * click stored.
 */
package com.ralmelor.android.index.storehomepage.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseMvpFragment;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.utils.AppCheckInstall;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.MapUtil;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.index.home.bean.CouponSellerListBean;
import com.ralmelor.android.index.home.bean.DetailInfoBean;
import com.ralmelor.android.index.home.bean.DynamicInfoBean;
import com.ralmelor.android.index.home.bean.DynamicListBean;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.ralmelor.android.index.home.bean.StoreClassifyBean;
import com.ralmelor.android.index.home.bean.StoreLikeBean;
import com.ralmelor.android.index.storehomepage.StoreHomeActivity;
import com.ralmelor.android.index.storehomepage.adapter.StoreDynamicAdapter;
import com.ralmelor.android.index.storehomepage.mvp.contract.StoreHomeContract;
import com.ralmelor.android.index.storehomepage.mvp.presenter.StoreHomePresenter;
import com.ralmelor.android.user.bean.DictbizBean;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 店铺动态
 */
public class DynamicCenterFragment extends BaseMvpFragment<StoreHomePresenter> implements StoreHomeContract.View {
    /**
     * These five fields are assigned by DynamicCenterFragment_ViewBinding from the inflated
     * layout, and binding fails if any of the ids is missing.
     */
    @BindView(R.id.rv_center_dynamic)
    RecyclerView rvCenterDynamic;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    /**
     * Replaced with a new instance each time SharePopupView runs.
     */
    private SharePopup sharePopup;

    /**
     * The hosting activity; sellerId and address are read from it on each request and response.
     */
    private StoreHomeActivity mActivity;
    /**
     * The 1-based page number for the next request; onResume resets it to 1 and load-more
     * increments it.
     */
    private int current = 1;
    private StoreDynamicAdapter dynamicAdapter;
    /**
     * The same list is handed to the adapter, so items appended here appear after
     * notifyDataSetChanged.
     */
    List<DynamicListBean.Data.Records> list = new ArrayList<>();
    /**
     * Read once in initView and sent with every like request.
     */
    String aaccessToken;
    /**
     * The like count of the clicked post at click time; getStoreLike adds or subtracts one from
     * this value.
     */
    int likeNumber;
    /**
     * The status sent in the last like request (1 like, 0 unlike), which getStoreLike writes back
     * into the row.
     */
    int likeStatus;
    /**
     * Reset to -1 in onResume, so a like response that arrives after the list reloads fails the
     * range check in getStoreLike and changes no row.
     */
    int mCurrentPosition = 101;
    private TextView tvaddress;
    private RelativeLayout rlHeader;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    /**
     * Stores the activity directly; initView replaces it from getActivity() when the host is a
     * StoreHomeActivity, so a fragment created without this factory still gets its host.
     */
    public static DynamicCenterFragment getInstance(StoreHomeActivity activity) {
        DynamicCenterFragment fragment = new DynamicCenterFragment();
        fragment.mActivity = activity;
        return fragment;
    }

    @Override
    protected void initView() {
        if (getActivity() instanceof StoreHomeActivity) {
            mActivity = (StoreHomeActivity) getActivity();
        }
        // The presenter is created here, so initView has to run before onResume issues its first
        // request.
        mPresenter = new StoreHomePresenter();
        mPresenter.attachView(this);

        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");

        initAdapter();
        initRefreshLayout();
    }

    private void initAdapter() {

        dynamicAdapter = new StoreDynamicAdapter(context, list);

        // Two columns, scrolling vertically.
        rvCenterDynamic.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        rvCenterDynamic.setAdapter(dynamicAdapter);

        // The header's address text is filled by getDynamicList on every page response.
        View headerView = Global.inflate(R.layout.store_item_header_layout);
        tvaddress = headerView.findViewById(R.id.tv_header_address);
        rlHeader = headerView.findViewById(R.id.rl_header_address);
        dynamicAdapter.addHeaderView(headerView);
        rlHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        //动态点赞
        dynamicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the like icon is handled; clicks on other child views are ignored.
                if (view.getId() == R.id.iv_item_like) {

                    // A user who is not logged in is sent to the login screen and no request is
                    // made.
                    if (isLogin) {
                        mCurrentPosition = position;

                        String appDynamicId = dynamicAdapter.getData().get(position).getId();
                        int isLike = dynamicAdapter.getData().get(position).getIsLike();
                        likeNumber = dynamicAdapter.getData().get(position).getLikeNum();

                        JSONObject jsonObject = new JSONObject();
                        // Toggles the post's current state: isLike 1 sends status 0 and isLike 0
                        // sends status 1, while any other value sends nothing. For example, a post
                        // with isLike 0 and likeNum 5 sends status 1, and the response then sets
                        // isLike 1 and likeNum 6.
                        if (isLike == 1) {
                            try {
                                jsonObject.put("dynamicId", appDynamicId);
                                jsonObject.put("status", 0);
                                likeStatus = 0;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mPresenter.getStoreLike(aaccessToken, Utils.getRequestBody(jsonObject));
                        } else if (isLike == 0) {
                            try {
                                jsonObject.put("dynamicId", appDynamicId);
                                jsonObject.put("status", 1);
                                likeStatus = 1;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mPresenter.getStoreLike(aaccessToken, Utils.getRequestBody(jsonObject));
                        }
                    } else {
                        startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts from page 1 and clears the old items before the request, so a
        // returning user sees a fresh first page rather than duplicated rows.
        current = 1;
        list.clear();
        dynamicAdapter.notifyDataSetChanged();
        mCurrentPosition = -1;
        // Pages hold six posts, and sellerId is read from the activity at request time.
        mPresenter.getDynamicList(mActivity.sellerId, current, 6);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Stops both the load-more and pull-to-refresh animations, whichever one is running.
     */
    private void finishRefresh(RefreshLayout refreshlayout) {

        refreshlayout.finishLoadMore();                 //结束加载更多
        refreshlayout.finishRefresh();                  //结束下拉刷新动画
    }

    private void initRefreshLayout() {
        // Pull-to-refresh is off; new data comes only from load-more or from the reload in
        // onResume.
        smartrefreshlayout.setEnableRefresh(false);
        //加载更多
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number advances before the request, so going from page 1 sends 2; it is
                // not moved back when that page comes back empty.
                current = current + 1;
                mPresenter.getDynamicList(mActivity.sellerId, current, 6);
            }
        });
    }

    @Override
    public void getConponList(CouponSellerListBean bean) {

    }


    @Override
    public void getDynamicList(DynamicListBean bean) {
        // The header address is copied from the activity on each response, including empty pages.
        LogUtils.d("tvaddress" + mActivity.address);
        tvaddress.setText(mActivity.address);
        finishRefresh(smartrefreshlayout);
        // A non-empty page is appended and the list is shown. An empty page switches to the
        // no-data view only when nothing was loaded before, so an empty page 3 keeps the rows from
        // pages 1 and 2 visible.
        if (bean.getData().getRecords().size() > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                list.add(bean.getData().getRecords().get(i));
            }
            dynamicAdapter.notifyDataSetChanged();
        } else {
            if (list.isEmpty()) {
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void getStoreLike(StoreLikeBean bean) {

        // The server message is shown even when the range check below skips the update.
        ToastUtils.show(bean.getMsg());
        // This skips stale positions, such as -1 after onResume or an index past a shorter
        // reloaded list.
        if (mCurrentPosition < 0 || mCurrentPosition >= dynamicAdapter.getData().size()) {
            return;
        }
        // The new count is computed from the count captured at click time: with likeNumber 5,
        // status 1 stores 6 and status 0 stores 4.
        if (likeStatus == 1) {
            dynamicAdapter.getData().get(mCurrentPosition).setIsLike(likeStatus);
            dynamicAdapter.getData().get(mCurrentPosition).setLikeNum(likeNumber + 1);
        } else if (likeStatus == 0) {
            dynamicAdapter.getData().get(mCurrentPosition).setIsLike(likeStatus);
            dynamicAdapter.getData().get(mCurrentPosition).setLikeNum(likeNumber - 1);
        }

        dynamicAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDynamicInfo(DynamicInfoBean bean) {

    }

    /**
     * Builds a new popup and shows it as a bottom sheet with 8 as its corner radius.
     */
    public void SharePopupView(Context context) {
        this.sharePopup = new SharePopup(context);
        new XPopup.Builder(context)
                .borderRadius(8)
                .asCustom(sharePopup).show();
    }

    /**
     * A bottom sheet with three map-app options and a cancel button, each wired to a listener in
     * onCreate.
     */
    public class SharePopup extends BottomPopupView {
        public SharePopup(Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.dialog_store_map;
        }

        @Override
        protected void onCreate() {
            super.onCreate();

            TextView tvGaodeMap = findViewById(R.id.tv_gaode_map);
            TextView tvBaiduMap = findViewById(R.id.tv_baidu_map);
            TextView tvTengxuMap = findViewById(R.id.tv_tengxu_map);
            // The stored location is read once when the popup is created, and each value defaults
            // to an empty string.
            final String locationName = SPUtils.getString("POSITIONTILTE", "");
            final String latitude = SPUtils.getString("CURRENTLAT", "");
            final String longitude = SPUtils.getString("CURRENTLON", "");

            tvGaodeMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the app is missing, the popup closes before the toast appears; the
                    // other two options do the same.
                    if (AppCheckInstall.isGaodeAvilible(DynamicCenterFragment.this.getActivity())) {
                        // The first two options navigate by the store address with zero
                        // coordinates; the third uses the stored latitude, longitude and location
                        // name when they were saved.
                        MapUtil.openGaoDeNavi(DynamicCenterFragment.this.getActivity(), 0.0, 0.0, null, 0, 0, mActivity.address);
                    } else {
                        dismiss();
                        ToastUtils.show("请您安装高德地图!");
                    }
                }
            });
            tvBaiduMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppCheckInstall.isBaudiAvilible(DynamicCenterFragment.this.getActivity())) {
                        MapUtil.openBaiDuNavi(DynamicCenterFragment.this.getActivity(), 0.0, 0.0, null, 0, 0, mActivity.address);
                    } else {
                        dismiss();
                        ToastUtils.show("请您安装百度地图!");
                    }
                }
            });
            tvTengxuMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppCheckInstall.isTengxuAvilible(DynamicCenterFragment.this.getActivity())) {
                        // Stored coordinates are used only when both latitude and longitude are
                        // non-empty; otherwise the call falls back to zero coordinates and the
                        // store address.
                        if (latitude.isEmpty() || longitude.isEmpty()) {
                            MapUtil.openTencentMap(DynamicCenterFragment.this.getActivity(), 0, 0, null, 0, 0, mActivity.address);
                        } else {
                            MapUtil.openTencentMap(DynamicCenterFragment.this.getActivity(), 0, 0, null, Double.parseDouble(latitude), Double.parseDouble(longitude), locationName);
                        }
                    } else {
                        dismiss();
                        ToastUtils.show("请您安装腾讯地图!");
                    }
                }
            });
            // Cancel only closes the popup.
            findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        @Override
        protected int getPopupWidth() {
            return 0;
        }

        @Override
        protected int getPopupHeight() {
            return 0;
        }

        @Override
        protected int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        protected int getMaxHeight() {
            return super.getMaxHeight();
        }

        @Override
        protected PopupAnimator getPopupAnimator() {
            return super.getPopupAnimator();
        }
    }

    @Override
    public void getStoreClassify(StoreClassifyBean bean) {

    }

    @Override
    public void getSearch(SearchBean bean) {

    }

    @Override
    public void getReceiveCoupon(ExitLoginBean bean) {

    }

    @Override
    public void getDetailTokenInfo(DetailInfoBean bean) {

    }

    @Override
    public void getDictbizListType(DictbizBean bean) {

    }
}
