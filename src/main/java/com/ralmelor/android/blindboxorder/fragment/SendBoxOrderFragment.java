/*
 * Shows a paged list of blind-box orders requested with orderStatus 2 and lets the user open
 * logistics for an order or confirm its receipt. Orders load through a BlindBoxOrderPresenter into
 * a list shared with an OrderSendBoxAdapter; refresh clears the list and resets the page, load
 * more advances it, and getBlindBoxOrder appends each page. Confirming receipt stores the chosen
 * orderNo in a field and sends it through the presenter, and getBlindBoxOrderReceipt then marks
 * matching rows with status 3. onError treats any failure as an expired login and asks a
 * statically held activity to show a prompt.
 */
package com.ralmelor.android.blindboxorder.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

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
import com.ralmelor.android.blindboxorder.adapter.OrderSendBoxAdapter;
import com.ralmelor.android.blindboxorder.mvp.contract.BlindBoxOrderContract;
import com.ralmelor.android.blindboxorder.mvp.presenter.BlindBoxOrderPresenter;
import com.ralmelor.android.common.base.BaseMvpFragment;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.Utils;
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

public class SendBoxOrderFragment extends BaseMvpFragment<BlindBoxOrderPresenter> implements BlindBoxOrderContract.View {

    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;

    ConfirmPopupView popupView;
    private OrderSendBoxAdapter allAdapter;


    /**
     * Rows shown by allAdapter, which is built over this list and notified after each change; new
     * pages go to the end.
     */
    List<BlindBoxOrderBean.Data.Records> list = new ArrayList<>();
    /**
     * Page sent as 'current', from 1; refresh resets it, load more adds one, and a failed load
     * more takes one back in onError.
     */
    int current = 1;
    String aaccessToken;
    boolean isfirstShow=true;
    private int mCurrentPosition;// 操作的条目下标 如点击的条目
    private int mCommentPosition;
    /**
     * Order number of the last confirmed receipt; onConfirm sets it before sending, and
     * getBlindBoxOrderReceipt matches rows against it when the reply arrives.
     */
    private String orderNo;
    /**
     * Shared by every instance through getInstance; read in onError for the login prompt and
     * cleared in onDestroy.
     */
    private static BlindBoxOrderActvity activity;

    public static Fragment getInstance(BlindBoxOrderActvity activity) {
        SendBoxOrderFragment.activity = activity;
        return new SendBoxOrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        mPresenter = new BlindBoxOrderPresenter();
        mPresenter.attachView(this);
        // Read once and reused by every list and receipt request from this fragment.
        aaccessToken= SPUtils.getString("AaccessToken","AaccessToken");
        initCommentRv();
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After onError clears the base fragment's isLogin, every resume opens the login screen
        // instead of loading.
        if(isLogin){
            if(isfirstShow){
                ((BlindBoxOrderPresenter)mPresenter).getBlindBoxOrder(aaccessToken,getMapParam(true));
                // Set after the first request so later resumes do not fetch again; they only show
                // the empty view while no rows are loaded.
                isfirstShow=false;
            }else{
                if(list.isEmpty()){
                    llLoadingData.setVisibility(View.GONE);
                    llLoadingNoData.setVisibility(View.VISIBLE);
                }
            }
        }else{
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }


    private void initCommentRv() {
        // The adapter must exist before initRefreshLayout, whose listeners notify it.
        allAdapter = new OrderSendBoxAdapter(context, R.layout.item_order_detail,list);
        rvCoupon.setLayoutManager(new LinearLayoutManager(context));
        rvCoupon.setAdapter(allAdapter);
        allAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_order_check_wuliu:
                        mCurrentPosition=position;
                        //查看物流
                        Intent intent = new Intent(context, LogisticsActivity.class);
                        // The logistics screen receives the orderNo of the tapped row, read from
                        // the adapter's data at that position.
                        intent.putExtra("orderNo", allAdapter.getData().get(position).getOrderNo());
                        startActivity(intent);
                        break;
                    case R.id.tv_order_comment:
                        mCurrentPosition=position;
                        // The row position is passed as orderLi; its orderNo is read only when the
                        // user confirms, not when the dialog opens.
                        showReceivedGoods("温馨提示", "是否确认收货", "取消", "确定", position, "确认收货");
                        break;
                }
            }
        });

    }

    /**
     *
     * @param title 标题
     * @param strContent 显示内容
     * @param cancelStr 取消按钮文字
     * @param confirmStr 确认按钮内容
     */
    protected void showReceivedGoods(String title, String strContent, String cancelStr, String confirmStr, int orderLi, String orField) {
        popupView =   new XPopup.Builder(getContext())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView view) {
                        popupView.getContentTextView().setTextColor(Color.BLACK);
                        popupView.getCancelTextView().setTextColor(Color.BLUE);
                        popupView.getConfirmTextView().setTextColor(Color.BLUE);

                    }

                    @Override
                    public void onShow(BasePopupView popupView) {Log.e("tag", "onShow");}
                    @Override
                    public void onDismiss(BasePopupView popupView) {Log.e("tag", "onDismiss");}
                    @Override
                    public void beforeDismiss(BasePopupView popupView) {}
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {return true;}
                })

                .asConfirm(title, strContent, cancelStr, confirmStr,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                JSONObject object = new JSONObject();
                                try {
                                    // Stored in the field so getBlindBoxOrderReceipt can find the
                                    // same record when the reply comes back.
                                    orderNo = allAdapter.getData().get(orderLi).getOrderNo();
                                    object.put("orderNo", orderNo);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Utils here is the project's common.utils helper, not the
                                // ButterKnife class of the same name.
                                mPresenter.getBlindBoxOrderReceipt(aaccessToken, Utils.getRequestBody(object));
                            }
                        },
                        null,false);
        popupView.show();
    }


    /**
     * Ends both the load-more and refresh animations, whichever one started the request.
     */
    private void finishRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 with an emptied list keeps the fresh first page from landing after stale
                // rows.
                current = 1;
                list.clear();
                allAdapter.notifyDataSetChanged();
                mPresenter.getBlindBoxOrder(aaccessToken, getMapParam(true));
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request because getMapParam reads current; a failed load more
                // is rolled back in onError.
                current = current + 1;
                mPresenter.getBlindBoxOrder(aaccessToken, getMapParam(true));
            }
        });
    }

    /**
     * Every caller passes true, so orderStatus=2 is always sent; on the first load the map is
     * orderStatus=2, current=1, size=6.
     */
    private Map<String, String> getMapParam(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        if (isRefresh) {
            map.put("orderStatus",2+"");
        }
        map.put("current", current+"");
        map.put("size", 6+"");
        return map;
    }

    @Override
    public void getBlindonLineRecovery(ExitLoginBean bean) {

    }

    @Override
    public void getBlindBoxOrder(BlindBoxOrderBean bandNewsBean) {
        finishRefresh(smartrefreshlayout);
        // An empty page keeps the loaded rows; the empty view appears only when the list has
        // nothing at all.
        if (bandNewsBean.getData().getRecords().size() > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < bandNewsBean.getData().getRecords().size(); i++) {
                // Appending keeps earlier pages; refresh is the only place the list is cleared.
                list.add(bandNewsBean.getData().getRecords().get(i));
            }
            LogUtils.w("全部 list" + list.size());
            allAdapter.notifyDataSetChanged();
            // Gives the total count, current page and page size 6 to the base fragment's load-more
            // handling.
            stopLoadMoreRefresh(smartrefreshlayout, bandNewsBean.getData().getTotal(), current, 6);
        } else {
            //没有返回数据且列表为空时显示无数据
            if (list.isEmpty()) {
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void getBlindBoxOrderInfo(BlindBoxOrderInfo bean) {

    }

    @Override
    public void getOnLineRecoveryInfo(ShareCodeBean bean) {

    }

    @Override
    public void getBlindBoxOrderSend(ExitLoginBean bean) {

    }

    @Override
    public void getBlindBoxOrderReceipt(ExitLoginBean bean) {
        // Updates matching rows in place instead of reloading; confirming order A sets every
        // loaded record with orderNo A to status 3, then redraws.
        for (BlindBoxOrderBean.Data.Records record : list) {
            // orderNo is null until a receipt has been confirmed, and then no row changes.
            if (orderNo != null && orderNo.equals(record.getOrderNo())) {
                record.setOrderStatus(3);
            }
        }
        allAdapter.notifyDataSetChanged();
    }



    //错误提示
    @Override
    public void onError(String msg) {
        // The state is read before finishRefresh ends the loading: only a failed load more takes
        // the page back, so a failed page 3 returns current to 2.
        if (smartrefreshlayout.getState() == RefreshState.Loading) {
            current = current - 1;
        }
        finishRefresh(smartrefreshlayout);
        // Any error counts as an expired login, cleared both in memory and in preferences, so the
        // next resume opens the login screen.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showEmptyView("暂无数据");
        // Skipped when the static activity is null, as after onDestroy cleared it.
        if (activity != null) {
            activity.showXPopupView(activity, "提示", "登录已过期,请重新登录", "登录");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only clears the static field while it still points at this fragment's own host, keeping
        // an activity set later through getInstance.
        if (activity == getActivity()) {
            activity = null;
        }
    }
}
