/*
 * Shows a page-by-page order list for one tab of PayInfoActivity and carries out the actions its
 * row buttons offer. initView attaches the presenter and sets up the list and refresh listeners.
 * The first logged-in onResume fetches page one; refresh and load-more fetch further pages, and
 * every reply arrives in getOrderPayInfo. A tapped button's text picks an action, and the confirm
 * dialog calls isCancelAndReceived, which stores the row in mCurrentPosition and sends the
 * request. The matching success callback then edits that row.
 */
package com.ralmelor.android.pay.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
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
import com.ralmelor.android.common.base.BaseMvpFragment;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.pay.PayInfoActivity;
import com.ralmelor.android.pay.bean.OrderInfoBean;
import com.ralmelor.android.pay.bean.OrderReceicedBean;
import com.ralmelor.android.pay.bean.UserMoneyDataBean;
import com.ralmelor.android.pay.mvp.contract.OrderPayContract;
import com.ralmelor.android.pay.mvp.presenter.OrderPayPresenter;
import com.ralmelor.android.user.bean.BankCardListBean;
import com.ralmelor.android.user.bean.ClUserInfo;
import com.ralmelor.android.user.bean.ExitLoginBean;
import com.ralmelor.android.user.bean.UserInfoBean;
import com.ralmelor.android.user.login.LoginActivity;
import com.ralmelor.android.user.logistics.LogisticsActivity;
import com.ralmelor.android.user.ordercomment.OrderCommentActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order list of one tab of PayInfoActivity: the orders of one status, of the list type the
 * subclass gives, shown by the subclass's adapter.
 * Rows load six per page and are appended to list, which was handed to the adapter. A confirmed
 * action updates its row in place instead of reloading.
 */
abstract class OrderTabFragment extends BaseMvpFragment<OrderPayPresenter> implements OrderPayContract.View {

    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;

    /**
     * Built once by newAdapter over list. Each notifyDataSetChanged redraws the rows from list.
     */
    private BaseQuickAdapter<OrderInfoBean.Data.Records, BaseViewHolder> orderAdapter;
    /**
     * The row of the latest button tap or confirmed action. Every success callback edits the row
     * at this index.
     */
    private int mCurrentPosition;
    /**
     * 1-based page number. Load-more increments it and refresh resets it to 1.
     */
    int current = 1;
    /**
     * Shared with the adapter, so rows added or cleared here show after notifyDataSetChanged.
     */
    List<OrderInfoBean.Data.Records> list = new ArrayList<>();
    /**
     * Read from SPUtils on each logged-in onResume and sent with every request.
     */
    String aaccessToken;
    /**
     * The latest confirm dialog. onCreated reaches its text views through this field to recolour
     * them.
     */
    ConfirmPopupView popupView;

    /**
     * Only the first onResume fetches; later pages come from the refresh and load-more listeners.
     */
    boolean isfirstShow = true;

    /**
     * The host activity, and the status last set by the subclass's getInstance. The status is
     * static per subclass, like the sibling tabs, so each tab keeps its own.
     */
    abstract PayInfoActivity activity();

    abstract String status();

    /**
     * The list type passed to getOrderPayInfo: 1 the orders of status, 2 the recycle orders.
     */
    abstract int listType();

    /**
     * The tab's adapter over list, with row layout R.layout.item_order_detail.
     */
    abstract BaseQuickAdapter<OrderInfoBean.Data.Records, BaseViewHolder> newAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        // The presenter is attached before the list and refresh listeners exist, so any request
        // they trigger has a view to report to.
        mPresenter = new OrderPayPresenter();
        mPresenter.attachView(this);
        initCommentRv();
        initRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isLogin comes from the base class. When it is false, no request is made and the login
        // screen opens instead.
        if (isLogin) {
            aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
            if (isfirstShow) {
                // Asks for page current, which is 1 on first show, with six rows of this tab's
                // status and list type.
                mPresenter.getOrderPayInfo(aaccessToken, status(), current, 6, listType());
                isfirstShow = false;
            } else {
                // Later visits do not reload; an empty list only switches to the empty view.
                if (list.isEmpty()) {
                    llLoadingData.setVisibility(View.GONE);
                    llLoadingNoData.setVisibility(View.VISIBLE);
                }
            }
        } else {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    private void initCommentRv() {
        orderAdapter = newAdapter();
        // Lays the rows out vertically, top to bottom.
        rvCoupon.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvCoupon.setAdapter(orderAdapter);
        // The action is chosen from the button's visible text, as the adapter sets it per status.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the two action buttons are handled; taps on any other child view fall
                // through the switch.
                switch (view.getId()) {
                    case R.id.tv_order_check_wuliu:
                        mCurrentPosition = position;
                        // view is the tapped button itself, and View.findViewById returns the view
                        // itself when its id matches, so this reads the button's own text.
                        String wuliuText = ((TextView) view.findViewById(R.id.tv_order_check_wuliu)).getText().toString();
                        if (wuliuText.equals("取消订单")) {
                            showReceivedGoods("温馨提示", "是否取消订单", "取消", "确定", position, "取消订单");
                        } else if (wuliuText.equals("查看物流")) {
                            Intent intent = new Intent(getActivity(), LogisticsActivity.class);
                            // The logistics screen receives the row's order number under the
                            // "orderNo" extra.
                            intent.putExtra("orderNo", orderAdapter.getData().get(position).getOrderNo());
                            startActivity(intent);
                        } else if (wuliuText.equals("发货")) {
                            showReceivedGoods("温馨提示", "是否商品发货", "取消", "确定", position, "发货");
                        }
                        break;
                    case R.id.tv_order_comment:
                        mCurrentPosition = position;
                        String text = ((TextView) view.findViewById(R.id.tv_order_comment)).getText().toString();
                        if (text.equals("评价")) {
                            Intent intent = new Intent(getActivity(), OrderCommentActivity.class);
                            Bundle bundle = new Bundle();
                            // The whole record goes into the Bundle as a Serializable under
                            // "orderlist", and the order number also travels as the "orderno"
                            // extra.
                            bundle.putSerializable("orderlist", orderAdapter.getData().get(position));
                            intent.putExtra("orderno", orderAdapter.getData().get(position).getOrderNo());
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        } else if (text.equals("确认收货")) {
                            showReceivedGoods("温馨提示", "是否确认收货", "取消", "确定", position, "确认收货");
                        } else if (text.equals("激活")) {
                            showReceivedGoods("温馨提示", "是否确认激活", "取消", "确定", position, "激活");
                        } else if (text.equals("回收")) {
                            showReceivedGoods("温馨提示", "确定回收此商品", "取消", "确定", position, "回收");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Shows a confirm dialog; on confirm, isCancelAndReceived runs the action named by iscancel.
     */
    protected void showReceivedGoods(String title, String content, String canceltext, String affirmtext, int position, String iscancel) {
        // The cancel listener passed to asConfirm is null, so cancelling only closes the dialog.
        popupView = new XPopup.Builder(getContext())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView basePopupView) {
                        // onCreated runs once the dialog's views exist, so its text views can be
                        // reached here.
                        OrderTabFragment.this.popupView.getContentTextView().setTextColor(Color.BLACK);
                        OrderTabFragment.this.popupView.getCancelTextView().setTextColor(Color.BLUE);
                        OrderTabFragment.this.popupView.getConfirmTextView().setTextColor(Color.BLUE);
                    }

                    @Override
                    public void onShow(BasePopupView popupView) {
                        Log.e("tag", "onShow");
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        Log.e("tag", "onDismiss");
                    }
                }).asConfirm(title, content, canceltext, affirmtext, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // position and iscancel are captured when the dialog is built, so the
                        // confirm acts on the row that opened it.
                        isCancelAndReceived(position, iscancel);
                    }
                }, null, false);
        popupView.show();
    }

    private void finishRefresh(RefreshLayout refreshLayout) {
        // Both are ended because one reply can answer either a refresh or a load-more.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at page 1 and clears the old rows, so the reply replaces the list.
                current = 1;
                list.clear();
                orderAdapter.notifyDataSetChanged();
                mPresenter.getOrderPayInfo(aaccessToken, status(), current, 6, listType());
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before asking. With six rows per page, page 3 asks for rows 13
                // to 18.
                current++;
                mPresenter.getOrderPayInfo(aaccessToken, status(), current, 6, listType());
            }
        });
    }

    /**
     * Sends the request for a confirmed action; the body is {"orderNo": <row's order number>}.
     * Shipping and recycling send the first goods line of the row.
     */
    private void isCancelAndReceived(int position, String iscancel) {
        // Set again so the success callback edits the confirmed row.
        mCurrentPosition = position;
        OrderInfoBean.Data.Records record = orderAdapter.getData().get(position);
        JSONObject object = new JSONObject();
        try {
            // On Android, putting a null value removes the key, so a record without an order
            // number sends {}.
            object.put("orderNo", record.getOrderNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same labels as the button texts select the request. An unknown label sends nothing.
        if (iscancel.equals("取消订单")) {
            mPresenter.getCancelOrder(aaccessToken, Utils.getRequestBody(object));
        } else if (iscancel.equals("确认收货")) {
            mPresenter.getOrderReceived(aaccessToken, Utils.getRequestBody(object));
        } else if (iscancel.equals("激活")) {
            mPresenter.getOrderActivate(aaccessToken, Utils.getRequestBody(object));
        } else if (iscancel.equals("发货")) {
            // Sends the first goods line's id, the quantity as text, the order number and the flag
            // "1". Recycling below sends the same values with "2".
            mPresenter.getSendConsignment(aaccessToken, record.getOrderDetailList().get(0).getOrderDetail().getId(),
                    "" + record.getGoodsNum(), record.getOrderNo(), "1");
        } else if (iscancel.equals("回收")) {
            mPresenter.getRebackConsignment(aaccessToken, record.getOrderDetailList().get(0).getOrderDetail().getId(),
                    "" + record.getGoodsNum(), record.getOrderNo(), "2");
        }
    }

    @Override
    public void getOrderPayInfo(OrderInfoBean bean) {
        // Stops both refresh and load-more spinners before the reply is examined.
        finishRefresh(smartrefreshlayout);
        // A page with records is appended; an empty page shows the empty view only while nothing
        // has loaded yet.
        if (bean.getData().getRecords().size() > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            // Appending keeps the earlier pages; a refresh has already cleared list before asking
            // for page 1.
            list.addAll(bean.getData().getRecords());
            orderAdapter.notifyDataSetChanged();
            // Hands the total, the current page and page size 6 to stopLoadMoreRefresh. For
            // example, with 14 orders, page 3 holds the last 2.
            stopLoadMoreRefresh(smartrefreshlayout, bean.getData().getTotal(), current, 6);
        } else {
            if (list.isEmpty()) {
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getCancelOrder(ExitLoginBean bean) {
        // Marks the row cancelled (-1) locally; the reply's content is not read.
        orderAdapter.getData().get(mCurrentPosition).setOrderStatus(-1);
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getOrderReceived(OrderReceicedBean bean) {
        // 3 is the finished status.
        orderAdapter.getData().get(mCurrentPosition).setOrderStatus(3);
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getOrderActivate(OrderReceicedBean bean) {
        // Activation changes only isActivate and leaves orderStatus as it was.
        orderAdapter.getData().get(mCurrentPosition).setIsActivate(1);
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSendConsignment(ExitLoginBean bean) {
        // 2 is the shipped status.
        orderAdapter.getData().get(mCurrentPosition).setOrderStatus(2);
        orderAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRebackConsignment(ExitLoginBean bean) {
        // A recycle sets paid (1) and startupStatus 2 together on the same row.
        orderAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
        orderAdapter.getData().get(mCurrentPosition).setStartupStatus(2);
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * Any error here is treated as an expired login: the flag is cleared and the login prompt shown.
     */
    @Override
    public void onError(String msg) {
        // Both the in-memory flag and the stored ISLOGIN are cleared, so the next onResume opens
        // the login screen.
        isLogin = false;
        SPUtils.setBoolean("ISLOGIN", false);
        // The empty view is shown before the login prompt from the host activity appears.
        showEmptyView("暂无数据");
        activity().showXPopupView(activity(), "提示", "登录已过期,请重新登录", "登录");
    }

    // These tabs offer no payment, so the pay callbacks below have nothing to do.
    @Override
    public void getPayOrder(PayOrderBean bean) {
    }

    @Override
    public void getPayType(PayTypeBean bean) {
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {
    }

    @Override
    public void getBankList(BankCardListBean bean) {
    }

    @Override
    public void getTypeMethon(PayTypeBean bean) {
    }

    @Override
    public void getClPayment(RedBaoBean bean) {
    }

    @Override
    public void getUserMoneyData(UserMoneyDataBean bean) {
    }

    @Override
    public void getClUserInfo(ClUserInfo bean) {
    }

    @Override
    public void getpayConfirm2Step(ExitLoginBean bean) {
    }

    @Override
    public void onOrderError(String message) {
    }
}
