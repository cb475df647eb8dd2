/*
 * Shows a paged list of blind-box orders requested with orderStatus "1" and lets the user act on
 * each row: online recovery, viewing logistics, shipping to a chosen address or confirming
 * receipt. Paging works as in CommentBoxOrderFragment, through getMapParam, the counter current
 * and getBlindBoxOrder appending to the adapter's list. Row actions pass through a confirm dialog
 * or the address manager and end in isCancelAndReceived, which posts the order number to the
 * presenter. The matching response callback then edits the record at mCurrentPosition in place. An
 * "addressId" stored in SPUtils starts shipping on resume and is reset to 0 on resume, after the
 * ship response and on destroy.
 */
package com.ralmelor.android.blindboxorder.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ralmelor.android.R;
import com.ralmelor.android.blindbox.bean.BlindBoxOrderBean;
import com.ralmelor.android.blindbox.bean.BlindBoxOrderInfo;
import com.ralmelor.android.blindboxorder.BlindBoxOrderActvity;
import com.ralmelor.android.blindboxorder.adapter.OrderPayBoxAdapter;
import com.ralmelor.android.blindboxorder.mvp.contract.BlindBoxOrderContract;
import com.ralmelor.android.blindboxorder.mvp.presenter.BlindBoxOrderPresenter;
import com.ralmelor.android.common.base.BaseMvpFragment;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.user.address.AddressManagerActivity;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.ShareCodeBean;
import com.ralmelor.android.user.login.LoginActivity;
import com.ralmelor.android.user.logistics.LogisticsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayBoxOrderFragment extends BaseMvpFragment<BlindBoxOrderPresenter> implements BlindBoxOrderContract.View {
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Static, so shared by every instance; set by getInstance and cleared in onDestroy when it is
     * still this fragment's host.
     */
    private static BlindBoxOrderActvity activity;
    String aaccessToken;
    List<BlindBoxOrderBean.Data.Records> list = new ArrayList<>();
    private OrderPayBoxAdapter allAdapter;
    int current = 1;
    //是否是第一次进入
    boolean isfirstShow = true;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    /**
     * Row the last action started from; the ship, recovery and receipt callbacks update the record
     * at this index, so it must still point at that row when the response arrives.
     */
    private int mCurrentPosition;
    private int mCommentPosition;
    private String orderNo;
    ConfirmPopupView popupView;
    private String allAddress;
    /**
     * Copied from SPUtils on each resume; while nonzero it is added as addrId to every body
     * isCancelAndReceived builds, including recovery and receipt requests.
     */
    private int addressId;


    public static Fragment getInstance(BlindBoxOrderActvity activity) {
        PayBoxOrderFragment.activity = activity;
        PayBoxOrderFragment fragment = new PayBoxOrderFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        mPresenter = new BlindBoxOrderPresenter();
        mPresenter.attachView(this);
        // When no token is stored, the key string itself is returned and sent.
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        initCommentRv();
        initRefreshLayout();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (isLogin) {
            if (isfirstShow == true) {
                // Only the first resume loads data; later resumes keep the loaded rows.
                mPresenter.getBlindBoxOrder(aaccessToken, getMapParam(true));
                isfirstShow = false;
            } else {
                if (list.isEmpty()) {
                    llLoadingData.setVisibility(View.GONE);
                    llLoadingNoData.setVisibility(View.VISIBLE);
                }
            }
            // Takes the address id left in SPUtils, where 0 means none, and resets the stored
            // value at once, so one stored address starts only one ship request.
            addressId = SPUtils.getInt("addressId", 0);
            SPUtils.setInt("addressId", 0);
            // The index check guards against the list having shrunk, for example by a refresh,
            // since the ship button was clicked.
            if (addressId != 0 && mCurrentPosition < allAdapter.getData().size()) {
                if (allAdapter.getData().get(mCurrentPosition).getOrderNo() != null) {
                    // Sends the ship request directly, with no dialog, for the row saved when the
                    // button was clicked.
                    isCancelAndReceived(mCurrentPosition, "我要发货");
                }
            }
        } else {
            //未登录
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    private void initCommentRv() {
        allAdapter = new OrderPayBoxAdapter(context, R.layout.item_order_detail, list);
        rvCoupon.setLayoutManager(new LinearLayoutManager(context));
        rvCoupon.setAdapter(allAdapter);
        allAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_order_check_wuliu:
                        // This id serves two actions chosen by the button's current label: online
                        // recovery asks for confirmation and quotes the row's recovery amount,
                        // view logistics opens LogisticsActivity with the row's orderNo.
                        mCurrentPosition = position;
                        TextView textView = view.findViewById(R.id.tv_order_check_wuliu);
                        String intenerMain = textView.getText().toString();
                        if (intenerMain.equals("在线回收")) {
                            String recoveryMoney = allAdapter.getData().get(position).getRecoveryMoney();
                            showReceivedGoods("温馨提示", "是否回收盲盒，回收金额" + Utils.formatZeroNumber(recoveryMoney) + "元，回收金额将根据商品金额返还到余额", "暂不操作", "确定回收", position, "在线回收");
                        } else if (intenerMain.equals("查看物流")) {
                            Intent intent = new Intent(context, LogisticsActivity.class);
                            intent.putExtra("orderNo", allAdapter.getData().get(position).getOrderNo());
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_order_comment:
                        mCurrentPosition = position;
                        //我要发货
                        TextView textView1 = view.findViewById(R.id.tv_order_comment);
                        String text = textView1.getText().toString();
                        // The ship label only opens the address manager; the request itself is
                        // sent from onResume once an address id has been stored. The
                        // confirm-receipt label asks first through the dialog.
                        if (text.equals("我要发货")) {
                            Intent intent = new Intent(context, AddressManagerActivity.class);
                            // The extra named "addressId" carries a boolean here, not an id.
                            intent.putExtra("addressId", true);
                            startActivity(intent);
                        } else if (text.equals("确认收货")) {
                            orderNo = allAdapter.getData().get(position).getOrderNo();
                            showReceivedGoods("温馨提示", "是否确认收货", "取消", "确定", position, "确认收货");
                        }
                        break;
                }
            }
        });
    }


    /**
     * Confirming hands the row position and the action label to isCancelAndReceived; the cancel
     * listener is null and the cancel button stays shown.
     */
    protected void showReceivedGoods(String title, String content, String cancelContent, String sureYesContent, final int postion, final String status) {
        popupView = new XPopup.Builder(getContext())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        // By the time onCreated runs, popupView already holds this dialog, since
                        // asConfirm returned it before show().
                        PayBoxOrderFragment.this.popupView.getContentTextView().setTextColor(Color.BLACK);
                        PayBoxOrderFragment.this.popupView.getCancelTextView().setTextColor(Color.BLUE);
                        PayBoxOrderFragment.this.popupView.getConfirmTextView().setTextColor(Color.BLUE);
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
                                isCancelAndReceived(postion, status);
                            }
                        }, null, false);
        popupView.show();
    }

    /**
     * 回收，确认收货,保存收货地址
     *
     * @param postion 条目位置
     * @param status  操作类型
     */
    private void isCancelAndReceived(int postion, String status) {
        // Example: with addressId 12 the body is addrId "12" plus the row's orderNo; status picks
        // one of three presenter calls, and a status matching none of them sends nothing.
        JSONObject jsonObject = new JSONObject();
        try {
            if (addressId != 0) {
                jsonObject.put("addrId", addressId + "");
            }
            jsonObject.put("orderNo", allAdapter.getData().get(postion).getOrderNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (status.equals("在线回收")) {
            mPresenter.getBlindonLineRecovery(aaccessToken, Utils.getRequestBody(jsonObject));
        } else if (status.equals("确认收货")) {
            mPresenter.getBlindBoxOrderReceipt(aaccessToken, Utils.getRequestBody(jsonObject));
        } else if (status.equals("我要发货")) {
            mPresenter.getBlindBoxOrderSend(aaccessToken, Utils.getRequestBody(jsonObject));
        }
    }


    @Override
    public void onError(String msg) {
        // Read before finishRefresh below, so a failed load-more can be told from a failed
        // refresh: if page 3 was loading, current returns to 2.
        if (smartrefreshlayout.getState() == RefreshState.Loading) {
            current = current - 1;
        }
        finishRefresh(smartrefreshlayout);
        // Every error is treated as an expired session and clears the stored login flag.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showEmptyView("暂无数据");
        if (activity != null) {
            activity.showXPopupView(activity, "提示", "登录已过期,请重新登录", "登录");
        }
    }

    /**
     * 结束上拉练新和加载
     *
     * @param refreshlayout
     */
    private void finishRefresh(RefreshLayout refreshlayout) {
        // Both are ended because the caller does not know whether a refresh or a load-more was
        // running.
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
                // Old rows are cleared and the adapter notified before page 1 is requested.
                current = 1;
                list.clear();
                allAdapter.notifyDataSetChanged();
                mPresenter.getBlindBoxOrder(aaccessToken, getMapParam(true));
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before getMapParam so the request carries the new page; onError rolls
                // it back.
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
        // With current at 1 this yields orderStatus=1, current=1, size=6; every call here passes
        // true.
        Map<String, String> map = new HashMap<>();
        if (hasOrderStatus) {
            map.put("orderStatus", "1");
        }
        map.put("current", "" + current);
        map.put("size", "6");
        return map;
    }


    @Override
    public void getBlindBoxOrderSend(ExitLoginBean exitLoginBean) {
        // On code 200 the row is marked sent (isSend 1, orderStatus 1) locally rather than by
        // reloading; the stored address id is reset on either outcome.
        int code = exitLoginBean.getCode();
        if (code == 200) {
            SPUtils.setInt("addressId", 0);
            BlindBoxOrderBean.Data.Records records = allAdapter.getData().get(mCurrentPosition);
            records.setIsSend(1);
            records.setOrderStatus(1);
            allAdapter.notifyDataSetChanged();
        } else {
            SPUtils.setInt("addressId", 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity == getActivity()) {
            activity = null;
        }
        // Drops any address id still stored, so it cannot start shipping in a later instance.
        SPUtils.setInt("addressId", 0);
    }

    @Override
    public void getBlindBoxOrder(BlindBoxOrderBean blindBoxOrderBean) {
        finishRefresh(smartrefreshlayout);
        int size = blindBoxOrderBean.getData().getRecords().size();
        // Rows are appended, and the no-data view shows only when nothing at all has been loaded.
        if (size > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < blindBoxOrderBean.getData().getRecords().size(); i++) {
                list.add(blindBoxOrderBean.getData().getRecords().get(i));
            }
            LogUtils.w("全部 list" + list.size());
            allAdapter.notifyDataSetChanged();
            // Page size 6 here matches "size" in getMapParam.
            stopLoadMoreRefresh(smartrefreshlayout, blindBoxOrderBean.getData().getTotal(), current, 6);
        } else {
            if (list.isEmpty()) {
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getBlindonLineRecovery(ExitLoginBean exitLoginBean) {
        // Sets orderStatus 5 on the row whose recovery was confirmed and redraws the list.
        BlindBoxOrderBean.Data.Records records = allAdapter.getData().get(mCurrentPosition);
        records.setOrderStatus(5);
        allAdapter.notifyDataSetChanged();
    }

    @Override
    public void getOnLineRecoveryInfo(ShareCodeBean shareCodeBean) {

    }

    @Override
    public void getBlindBoxOrderReceipt(ExitLoginBean exitLoginBean) {
        // Sets orderStatus 3 on the row whose receipt was confirmed, in place.
        allAdapter.getData().get(mCurrentPosition).setOrderStatus(3);
        allAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBlindBoxOrderInfo(BlindBoxOrderInfo blindBoxOrderInfo) {

    }


}
