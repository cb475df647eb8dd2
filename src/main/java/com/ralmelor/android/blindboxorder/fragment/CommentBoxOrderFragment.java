/*
 * Shows a paged list of blind-box orders requested with orderStatus "4", through a
 * BlindBoxOrderPresenter that initView creates and attaches to this fragment. Requests go out on
 * the first onResume, on pull-to-refresh and on load-more, all built by getMapParam from the
 * shared page counter current. Results arrive in getBlindBoxOrder, which appends rows to list, the
 * same object the adapter displays. initView must run before onResume, because the resume path
 * uses the presenter, token and views set up there. Any error from the presenter is handled as an
 * expired login.
 */
package com.ralmelor.android.blindboxorder.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ralmelor.android.R;
import com.ralmelor.android.blindbox.bean.BlindBoxOrderBean;
import com.ralmelor.android.blindbox.bean.BlindBoxOrderInfo;
import com.ralmelor.android.blindboxorder.BlindBoxOrderActvity;
import com.ralmelor.android.blindboxorder.adapter.OrderCommentBoxAdapter;
import com.ralmelor.android.blindboxorder.mvp.contract.BlindBoxOrderContract;
import com.ralmelor.android.blindboxorder.mvp.presenter.BlindBoxOrderPresenter;
import com.ralmelor.android.common.base.BaseMvpFragment;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.ShareCodeBean;
import com.ralmelor.android.user.login.LoginActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentBoxOrderFragment extends BaseMvpFragment<BlindBoxOrderPresenter> implements BlindBoxOrderContract.View {
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Static, so every instance of this class shares it; getInstance overwrites it and onDestroy
     * clears it.
     */
    private static BlindBoxOrderActvity activity;
    /**
     * Read once in initView; when nothing is stored, the default is the key string itself, and
     * that is what gets sent as the token.
     */
    String aaccessToken;
    /**
     * Passed to the adapter by reference, so adding or clearing here changes what is shown once
     * notifyDataSetChanged runs.
     */
    List<BlindBoxOrderBean.Data.Records> list = new ArrayList<>();
    private OrderCommentBoxAdapter allAdapter;
    /**
     * One-based page number sent as "current"; load-more raises it before requesting, refresh
     * resets it to 1, and onError steps it back.
     */
    int current = 1;
    //是否是第一次进入
    boolean isfirstShow = true;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    private int mCurrentPosition;
    private int mCommentPosition;
    private String orderNo;
    ConfirmPopupView popupView;

    /**
     * Also stores the host activity in the static field, so the most recent call decides where
     * onError shows its login dialog.
     */
    public static Fragment getInstance(BlindBoxOrderActvity activity) {
        CommentBoxOrderFragment.activity = activity;
        CommentBoxOrderFragment fragment = new CommentBoxOrderFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        // The presenter is attached before any request, since its responses call back into this
        // view.
        mPresenter = new BlindBoxOrderPresenter();
        mPresenter.attachView(this);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        initCommentRv();
        initRefreshLayout();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isLogin) {
            // Only the first resume loads data; later resumes keep the rows already loaded and
            // just reapply the no-data view if list is empty.
            if (isfirstShow == true) {
                mPresenter.getBlindBoxOrder(aaccessToken, getMapParam(true));
                isfirstShow = false;
            } else {
                if (list.isEmpty()) {
                    llLoadingData.setVisibility(View.GONE);
                    llLoadingNoData.setVisibility(View.VISIBLE);
                }
            }
        } else {
            //未登录
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    private void initCommentRv() {
        allAdapter = new OrderCommentBoxAdapter(context, R.layout.item_order_detail, list);
        rvCoupon.setLayoutManager(new LinearLayoutManager(context));
        rvCoupon.setAdapter(allAdapter);
        allAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_order_check_wuliu:
                        // Only the clicked position is recorded for this button; no request is
                        // made.
                        mCurrentPosition = position;
                        break;
                }
            }
        });
    }

    protected void showReceivedGoods(String title, String content, String cancelContent, String sureYesContent, final int postion, final String status) {
        // popupView is assigned from asConfirm before show(), so when onCreated runs during
        // showing, the field already points at this dialog and its text views can be recolored.
        popupView = new XPopup.Builder(getContext())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        CommentBoxOrderFragment.this.popupView.getContentTextView().setTextColor(Color.BLACK);
                        CommentBoxOrderFragment.this.popupView.getCancelTextView().setTextColor(Color.BLUE);
                        CommentBoxOrderFragment.this.popupView.getConfirmTextView().setTextColor(Color.BLUE);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        Log.e("tag", "onShow");
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        Log.e("tag", "onDismiss");
                    }

                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                    }

                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return true;
                    }
                })
                .asConfirm(title, content, cancelContent, sureYesContent,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        }, null, false);
        popupView.show();
    }

    @Override
    public void onError(String msg) {
        // Every error is treated as an expired session: the login flag is cleared in memory and
        // under "ISLOGIN" in SPUtils before the user is prompted to log in.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        finishRefresh(smartrefreshlayout);
        // Undoes the page advance of a failed load-more: if page 3 fails, current goes back to 2,
        // so the next load-more asks for 3 again; a failed refresh is at 1 and stays there.
        if (current > 1) {
            current = current - 1;
        }
        showEmptyView("暂无数据");
        if (activity != null) {
            activity.showXPopupView(activity, "提示", "登录已过期,请重新登录", "登录");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared reference only if it is still this fragment's host, so a newer
        // instance's activity is kept.
        if (activity == getActivity()) {
            activity = null;
        }
    }

    /**
     * 结束上拉练新和加载
     *
     * @param refreshlayout
     */
    private void finishRefresh(RefreshLayout refreshlayout) {
        // Both are called because this runs after either a refresh or a load-more, and nothing
        // records which one started.
        refreshlayout.finishLoadMore();
        refreshlayout.finishRefresh();
    }

    /**
     * 下拉刷新，上拉加载
     */
    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears the old rows and notifies the adapter before requesting page 1, so stale
                // rows disappear while waiting.
                current = 1;
                list.clear();
                allAdapter.notifyDataSetChanged();
                mPresenter.getBlindBoxOrder(aaccessToken, getMapParam(true));
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before getMapParam so the request asks for the next page.
                current = current + 1;
                mPresenter.getBlindBoxOrder(aaccessToken, getMapParam(true));
            }
        });
    }

    /**
     * @param hasOrderStatus true：传递状态，false:空查询
     * @return
     */
    private Map<String, String> getMapParam(boolean hasOrderStatus) {
        // With current at 2 this yields orderStatus=4, current=2, size=6; every call here passes
        // true.
        Map<String, String> map = new HashMap<>();
        if (hasOrderStatus) {
            map.put("orderStatus", "4");
        }
        map.put("current", "" + current);
        // Must match the 6 passed to stopLoadMoreRefresh in getBlindBoxOrder.
        map.put("size", "6");
        return map;
    }


    @Override
    public void getBlindBoxOrderSend(ExitLoginBean exitLoginBean) {

    }

    @Override
    public void getBlindBoxOrder(BlindBoxOrderBean blindBoxOrderBean) {
        finishRefresh(smartrefreshlayout);
        int size = blindBoxOrderBean.getData().getRecords().size();
        // Rows are appended; refresh empties list first, so page 1 starts from nothing while later
        // pages add to it.
        if (size > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < blindBoxOrderBean.getData().getRecords().size(); i++) {
                list.add(blindBoxOrderBean.getData().getRecords().get(i));
            }
            LogUtils.w("全部 list" + list.size());
            allAdapter.notifyDataSetChanged();
            stopLoadMoreRefresh(smartrefreshlayout, blindBoxOrderBean.getData().getTotal(), current, 6);
        } else {
            // An empty later page leaves loaded rows visible; the no-data view appears only when
            // nothing has been loaded at all.
            if (list.isEmpty()) {
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getBlindonLineRecovery(ExitLoginBean exitLoginBean) {

    }

    @Override
    public void getOnLineRecoveryInfo(ShareCodeBean shareCodeBean) {

    }

    @Override
    public void getBlindBoxOrderReceipt(ExitLoginBean exitLoginBean) {

    }

    @Override
    public void getBlindBoxOrderInfo(BlindBoxOrderInfo blindBoxOrderInfo) {

    }



}
