/*
 * Shows the user's blind-box orders as a paged list and turns taps on row buttons into order
 * actions sent through the presenter. Each page request carries the page number in `current` and a
 * page size of 6, and the getBlindBoxOrder callback appends the returned records, clearing the
 * list first for page 1. "我要发货" opens the address picker, and the chosen id comes back through
 * SPUtils key "addressId", which onResume reads to send the shipment for `mCurrentPosition`.
 * "确认收货" and "在线回收" ask for confirmation in a popup first, and their success callbacks update the
 * row's status locally and redraw the adapter. Errors roll back a failed load-more page, clear the
 * login state and ask the user to log in again.
 */
package com.ralmelor.android.blindboxorder.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ralmelor.android.blindboxorder.adapter.OrderAllBoxAdapter;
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

public class AllBoxOrderFragment extends BaseMvpFragment<BlindBoxOrderPresenter> implements BlindBoxOrderContract.View {

    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    /**
     * Backing data shared with allAdapter, which is built on this same list, so adding records and
     * calling notifyDataSetChanged updates the RecyclerView; adapter positions index into it.
     */
    List<BlindBoxOrderBean.Data.Records> list = new ArrayList<>();
    /**
     * 1-based page number sent as "current": reset to 1 on refresh, raised before each load-more,
     * and lowered again by onError when that load-more fails.
     */
    int current = 1;
    private OrderAllBoxAdapter allAdapter;
    private static BlindBoxOrderActvity activity;
    /**
     * Set only when "确认收货" is tapped; getBlindBoxOrderReceipt uses it to find the rows to mark
     * received.
     */
    private String orderNo;
    ConfirmPopupView popupView;
    /**
     * Row index of the last tapped action, read later by onResume, the recovery popup and the send
     * and recovery callbacks.
     */
    private int mCurrentPosition;
    private int mCommentPosition;

    /**
     * The activity is kept in a static field shared by every instance. onError prompts through the
     * attached host activity instead.
     */
    public static Fragment getInstance(BlindBoxOrderActvity activit) {
        activity = activit;
        return new AllBoxOrderFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * Read once in initView and sent with every presenter request.
     */
    String aaccessToken;
    /**
     * Makes the first onResume load page 1; later resumes don't reload and only re-show the empty
     * view.
     */
    boolean isfirstShow = true;
    /**
     * Copied from SPUtils on each logged-in resume; while nonzero, isCancelAndReceived adds it as
     * "addrId" to whatever request it builds.
     */
    private int addressId;
    private String allAddress;

    @Override
    protected void initView() {
        // The presenter must exist before the list and refresh listeners are set, because they
        // call mPresenter.
        mPresenter = new BlindBoxOrderPresenter();
        mPresenter.attachView(this);
        aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
        initCommentRv();
        initRefreshLayout();
    }


    @Override
    public void onResume() {
        super.onResume();
        // isLogin is set false by onError, so after an expired login the next resume goes to
        // LoginActivity instead of loading.
        if (isLogin) {
            if (isfirstShow) {
                mPresenter.getBlindBoxOrder(aaccessToken, getMapParam(false));
                isfirstShow = false;
            } else {
                if (list.isEmpty()) {
                    llLoadingData.setVisibility(View.GONE);
                    llLoadingNoData.setVisibility(View.VISIBLE);
                }
            }
            // an address chosen in AddressManagerActivity triggers the pending shipment
            addressId = SPUtils.getInt("addressId", 0);
            // The stored value is reset at once so the same address is not sent again on a later
            // resume; the field keeps it for the request below.
            SPUtils.setInt("addressId", 0);
            if (addressId != 0) {
                // mCurrentPosition is the row whose "我要发货" button opened the address picker. A
                // nonzero addressId means an address was chosen there, so the shipment request is
                // sent now for that row, only while the list still holds that position.
                if (mCurrentPosition < allAdapter.getData().size()
                        && allAdapter.getData().get(mCurrentPosition).getOrderNo() != null) {
                    LogUtils.d("addressId=" + addressId);
                    isCancelAndReceived(mCurrentPosition, "我要发货");
                }
            }
        } else {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    private void initCommentRv() {
        allAdapter = new OrderAllBoxAdapter(context, R.layout.item_order_detail, list);
        rvCoupon.setLayoutManager(new LinearLayoutManager(context));
        rvCoupon.setAdapter(allAdapter);
        allAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each button is matched by its id and then by its current text, because one
                // button shows different actions depending on the order's state.
                switch (view.getId()) {
                    case R.id.tv_order_comment:
                        mCurrentPosition = position;
                        String tv_order_comment = ((TextView) view.findViewById(R.id.tv_order_comment)).getText().toString();
                        // The picker is opened with the extra "addressId" set to true, and the
                        // address it picks is picked up by onResume through SPUtils.
                        if (tv_order_comment.equals("我要发货")) {
                            Intent intent = new Intent(context, AddressManagerActivity.class);
                            intent.putExtra("addressId", true);
                            startActivity(intent);
                        } else if (tv_order_comment.equals("确认收货")) {
                            // Saved so the receipt callback can match rows by order number rather
                            // than by position.
                            orderNo = allAdapter.getData().get(position).getOrderNo();
                            showReceivedGoods("温馨提示", "是否确认收货", "取消", "确定",
                                    position, "确认收货");
                        }
                        break;
                    case R.id.tv_order_check_wuliu:
                        mCurrentPosition = position;
                        String tv_order_check_wuliu = ((TextView) view.findViewById(R.id.tv_order_check_wuliu)).getText().toString();
                        // Recovery takes two requests: this one fetches the amount,
                        // getOnLineRecoveryInfo shows it in a popup, and confirming sends the
                        // recovery itself.
                        if (tv_order_check_wuliu.equals("在线回收")) {
                            allAdapter.getData().get(position).getRecoveryMoney();
                            JSONObject object = new JSONObject();
                            try {
                                object.put("orderNo", allAdapter.getData().get(position).getOrderNo());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            mPresenter.getOnLineRecoveryInfo(aaccessToken, Utils.getRequestBody(object));

                        } else if(tv_order_check_wuliu.equals("查看物流")) {
                            Intent intent = new Intent(context, LogisticsActivity.class);
                            intent.putExtra("orderNo", allAdapter.getData().get(position).getOrderNo());
                            startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 收货
     *
     * @param title
     * @param content
     * @param cannelMess
     * @param confirmMess
     */
    protected void showReceivedGoods(String title, String content, String cannelMess,
                                     String confirmMess, int position, String status) {
        // popupView is assigned before show() is called, so the onCreated callback can reach its
        // text views; only the confirm button runs an action.
        popupView = new XPopup.Builder(getContext())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView view) {
                        popupView.getContentTextView().setTextColor(Color.BLACK);
                        popupView.getCancelTextView().setTextColor(Color.BLUE);
                        popupView.getConfirmTextView().setTextColor(Color.BLUE);
                    }

                    @Override
                    public void onShow(BasePopupView view) {
                        Log.e("tag", "onShow");
                    }

                    @Override
                    public void onDismiss(BasePopupView view) {
                        Log.e("tag", "onDismiss");
                    }

                    @Override
                    public void beforeDismiss(BasePopupView view) {
                    }

                    @Override
                    public boolean onBackPressed(BasePopupView view) {
                        return true;
                    }
                })
                .asConfirm(title, content,
                        cannelMess, confirmMess,
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Runs the action saved with the popup, e.g. position 2 with
                                // "确认收货" sends the receipt request for row 2.
                                isCancelAndReceived(position, status);
                            }
                        }, null, false);
        popupView.show();
    }

    /**
     * Builds {"addrId", "orderNo"} from the row at position and picks the presenter call by the
     * status text; a status other than the three listed sends nothing. Example: addressId 12 and
     * "我要发货" sends {"addrId":"12","orderNo":...} to getBlindBoxOrderSend.
     */
    private void isCancelAndReceived(int position, String status) {
        mCurrentPosition = position;
        JSONObject object = new JSONObject();
        try {
            if (addressId != 0) {
                object.put("addrId", "" + addressId);
            }
            object.put("orderNo", allAdapter.getData().get(position).getOrderNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (status.equals("在线回收")) {
            mPresenter.getBlindonLineRecovery(aaccessToken, Utils.getRequestBody(object));
        } else if (status.equals("确认收货")) {
            mPresenter.getBlindBoxOrderReceipt(aaccessToken, Utils.getRequestBody(object));
        } else if (status.equals("我要发货")) {
            mPresenter.getBlindBoxOrderSend(aaccessToken, Utils.getRequestBody(object));
        }
    }

    private void finishRefresh(RefreshLayout layout) {
        // Both indicators are stopped because the callbacks don't know whether a refresh or a
        // load-more started the request.
        layout.finishLoadMore();
        layout.finishRefresh();
    }

    /**
     * 刷新
     */
    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                current = 1;
                // The list is cleared when the page 1 response arrives, so a failed refresh keeps
                // the existing rows.
                mPresenter.getBlindBoxOrder(aaccessToken, getMapParam(false));
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so getMapParam sends the next page, e.g. 2 after page
                // 1.
                current++;
                mPresenter.getBlindBoxOrder(aaccessToken, getMapParam(false));
            }
        });
    }


    /**
     * With current 3 and isChange false this returns {"current":"3","size":"6"}; every call here
     * passes false, so "orderStatus" is never sent from this class.
     */
    private Map<String, String> getMapParam(boolean isChange) {
        Map<String, String> maps = new HashMap<>();
        if (isChange)
            maps.put("orderStatus", "");
        maps.put("current", "" + current);
        maps.put("size", "" + 6);
        return maps;
    }

    @Override
    public void onError(String e) {
        // Every error reported to this view is treated as an expired login. It clears the login
        // flag and prompts through the attached activity.
        if (smartrefreshlayout.getState() == RefreshState.Loading && current > 1) {
            current--;
        }
        finishRefresh(smartrefreshlayout);
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        showEmptyView("暂无数据");
        // The cast is checked, so nothing is shown when the fragment is detached or hosted by
        // another activity.
        if (getActivity() instanceof BlindBoxOrderActvity) {
            BlindBoxOrderActvity host = (BlindBoxOrderActvity) getActivity();
            host.showXPopupView(host, "提示", "登录已过期,请重新登录", "登录");
        }
    }


    @Override
    public void getBlindBoxOrder(BlindBoxOrderBean bean) {
        finishRefresh(smartrefreshlayout);
        // Page 1 replaces the list, so a refresh doesn't duplicate rows.
        if (current == 1) {
            list.clear();
            allAdapter.notifyDataSetChanged();
        }
        int size = bean.getData().getRecords().size();
        if (size > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                    list.add(bean.getData().getRecords().get(i));
            }
            LogUtils.w("全部 list" + list.size());
            allAdapter.notifyDataSetChanged();
            // The page size 6 given here must match the "size" sent by getMapParam.
            stopLoadMoreRefresh(smartrefreshlayout,
                    bean.getData().getTotal(), current, 6);
        } else {
            // An empty later page keeps the rows already shown; the empty view only appears when
            // nothing is loaded.
            if (list.isEmpty()) {
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getBlindBoxOrderInfo(BlindBoxOrderInfo blindBoxOrderInfo) {

    }

    @Override
    public void getBlindBoxOrderReceipt(ExitLoginBean exitLoginBean) {
        // Every record with the saved order number is set to status 3, not just the tapped
        // position.
        for (BlindBoxOrderBean.Data.Records record : list) {
            if (orderNo != null && orderNo.equals(record.getOrderNo())) {
                record.setOrderStatus(3);
            }
        }
        allAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBlindonLineRecovery(ExitLoginBean exitLoginBean) {
        // Sets status 5 on the row at mCurrentPosition without checking the response.
        allAdapter.getData().get(mCurrentPosition).setOrderStatus(5);
        allAdapter.notifyDataSetChanged();
    }

    @Override
    public void getBlindBoxOrderSend(ExitLoginBean exitLoginBean) {
        // getCode() is compared with equals(200), so it must hold the number 200 for the row to be
        // marked sent (isSend 1, status 1); the stored address is cleared either way.
        if (exitLoginBean.getCode().equals(200)) {
            SPUtils.setInt("addressId", 0);
            allAdapter.getData().get(mCurrentPosition).setIsSend(1);
            allAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
            allAdapter.notifyDataSetChanged();
        } else {
            SPUtils.setInt("addressId", 0);
        }
    }

    @Override
    public void getOnLineRecoveryInfo(ShareCodeBean exitLoginBean) {
        // The amount from getData() is shown in the prompt, and confirming sends "在线回收" for the
        // row saved in mCurrentPosition.
        showReceivedGoods("温馨提示", "是否回收盲盒，回收金额" + Utils.formatZeroNumber(exitLoginBean.getData()) +"元，" +
                "回收金额将根据商品金额返还到余额",
                "暂不操作", "确定回收", mCurrentPosition, "在线回收");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared static activity and any pending address so a new fragment starts with
        // none.
        activity = null;
        SPUtils.setInt("addressId",0);
    }
}
