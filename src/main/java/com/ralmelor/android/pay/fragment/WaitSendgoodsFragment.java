/*
 * Shows one status tab of the user's orders as a paged, pull-to-refresh list and lets the user act
 * on each order from buttons in its row. initView attaches an OrderPayPresenter to this fragment
 * as its view, and the presenter's results come back through the OrderPayContract.View callbacks,
 * most of which are empty here. Fetches use the shared static status, the page number current and
 * a page size of 6, and getOrderPayInfo appends each page to list, which backs the adapter. A row
 * button opens a confirm popup, the confirmed action is sent through isCancelAndReceived, and the
 * matching callback then patches the row at mCurrentPosition in place.
 */
package com.ralmelor.android.pay.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.fudou.bean.RedBaoBean;
import com.ralmelor.android.order.bean.PayOrderBean;
import com.ralmelor.android.order.bean.PayTypeBean;
import com.ralmelor.android.pay.PayInfoActivity;
import com.ralmelor.android.pay.adapter.OrderWaitSendgoodsAdapter;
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
 * Page requests go out only from the first logged-in onResume, pull-to-refresh and load-more; a
 * successful row action updates that row locally and does not reload the list.
 */
public class WaitSendgoodsFragment extends BaseMvpFragment<OrderPayPresenter> implements OrderPayContract.View {


    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    private OrderWaitSendgoodsAdapter sendgoodsAdapter;
    /**
     * Index of the row whose button was last tapped or confirmed. The activate, ship and recycle
     * callbacks update the row at this index, so the list must not be refreshed or reordered
     * between the tap and the response, or a different row would be changed.
     */
    private int mCurrentPosition;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Page number sent to the presenter, starting at 1: refresh resets it to 1 and load-more adds
     * one, so after two load-mores the next request asks for page 3 with 6 records per page.
     */
    int current = 1;
    @BindView(R.id.ll_loading_data)
    LinearLayout llLoadingData;
    @BindView(R.id.ll_loading_no_data)
    LinearLayout llLoadingNoData;
    /**
     * Handed to the adapter when it is built; fetched records are appended here and the adapter is
     * then notified, so this list and the rows on screen are expected to match.
     */
    List<OrderInfoBean.Data.Records> list = new ArrayList<>();

    /**
     * status is static, so every instance shares it: the most recent getInstance call sets it.
     * activity is the host this instance is attached to.
     */
    private PayInfoActivity activity;
/**
 * Read from SPUtils on each resume while logged in; refresh, load-more and row actions reuse
 * whatever value was read last.
 */
String aaccessToken;
    private static String status;
    private int mCommentPosition;
    private String orderNo;
/**
 * Kept as a field so the popup's onCreated callback can reach the confirm dialog's text views
 * after the builder has returned it.
 */
ConfirmPopupView popupView;
    /**
     * Only stores status in the static field. A fragment created any other way reuses whatever
     * value was set last.
     */
    public static Fragment getInstance(PayInfoActivity activity, String status) {
        WaitSendgoodsFragment.status = status;
        return new WaitSendgoodsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }
/**
 * True until the first logged-in resume has sent a page request; later resumes do not refetch and
 * only switch to the no-data view if nothing has been loaded.
 */
boolean isfirstShow=true;
    @Override
    protected void initView() {
        LogUtils.w("dddddddddddddddddd");
        activity = (PayInfoActivity) getActivity();
        mPresenter = new OrderPayPresenter();
        mPresenter.attachView(this);
        initCommentRv();
        initRefreshLayout();

    }

    @Override
    public void onResume() {
        super.onResume();
        // When not logged in, every resume launches LoginActivity instead of fetching.
        if (isLogin) {
            aaccessToken = SPUtils.getString("AaccessToken", "AaccessToken");
            if (isfirstShow) {
                mPresenter.getOrderPayInfo(aaccessToken, status, current, 6, 1);
                isfirstShow=false;
            }else {
                if (list.isEmpty()){
                    llLoadingData.setVisibility(View.GONE);
                    llLoadingNoData.setVisibility(View.VISIBLE);
                }

            }
        } else {
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }

    }

    /**
     * Row buttons are told apart by their current label text, not by order fields, so the action
     * depends on what the adapter wrote into each button: tv_order_check_wuliu may cancel, open
     * logistics or ship, and tv_order_comment may open the comment screen, confirm receipt,
     * activate or recycle.
     */
    private void initCommentRv() {
        //初始化订单数据
        sendgoodsAdapter = new OrderWaitSendgoodsAdapter(context, R.layout.item_order_detail, list);
        rvCoupon.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvCoupon.setAdapter(sendgoodsAdapter);
        sendgoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_order_check_wuliu:
                        mCurrentPosition = position;
                        TextView tvWuliu = view.findViewById(R.id.tv_order_check_wuliu);
                        String wuliuText = tvWuliu.getText().toString();

                        if (wuliuText.equals("取消订单")) {
                            showReceivedGoods("温馨提示",  "是否取消订单", "取消", "确定", position, "取消订单");
                        } else {

                            // Opening logistics needs no confirmation; it passes the row's order
                            // number under the key "orderNo".
                            if (wuliuText.equals("查看物流")) {
                                Intent intent = new Intent(getActivity(), LogisticsActivity.class);
                                intent.putExtra("orderNo", sendgoodsAdapter.getData().get(position).getOrderNo());
                                startActivity(intent);
                            } else if (wuliuText.equals("发货")) {
                                showReceivedGoods("温馨提示",  "是否商品发货", "取消", "确定", position, "发货");
                            }

                        }

                        break;


                    case R.id.tv_order_comment:
                        mCurrentPosition = position;
                        TextView tvcomment = view.findViewById(R.id.tv_order_comment);
                        String Text = tvcomment.getText().toString();
                        if (Text.equals("评价")) {
                            // The comment screen receives the whole record as a Serializable under
                            // "orderlist" and the order number under "orderno".
                            Intent intent = new Intent(getActivity(), OrderCommentActivity.class);
                            Bundle bundle = new Bundle();
                            OrderInfoBean.Data.Records data = sendgoodsAdapter.getData().get(position);
                            mCommentPosition = position;
                            bundle.putSerializable("orderlist", data);
                            intent.putExtra("orderno", sendgoodsAdapter.getData().get(position).getOrderNo());
                            intent.putExtras(bundle);
                            getActivity().startActivity(intent);
                        } else if (Text.equals("确认收货")) {
orderNo=sendgoodsAdapter.getData().get(position).getOrderNo();
                            showReceivedGoods("温馨提示",  "是否确认收货", "取消", "确定", position, "确认收货");
                        } else if (Text.equals("去付款")) {
                            // This label only records the position; no request is made for it
                            // here.
                            mCurrentPosition = position;
                        } else if (Text.equals("激活")) {
                            orderNo=sendgoodsAdapter.getData().get(position).getOrderNo();

                            showReceivedGoods("温馨提示",  "是否确认激活", "取消", "确定", position, "激活");
                        } else if (Text.equals("回收")) {
                            showReceivedGoods("温馨提示",  "确定回收此商品", "取消", "确定", position, "回收");

                        }
                        break;

                }
            }

        });
    }

    /**
     * Builds an XPopup confirm dialog in which only the confirm button acts, passing the original
     * position and the action label iscancel on to isCancelAndReceived, so position must still
     * index the same row when the user confirms.
     */
    protected void showReceivedGoods(String title, String content, String canceltext, String affirmtext, int position, String iscancel) {
        popupView = new XPopup.Builder(getContext())
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView basePopupView) {

                        // Colours are set in onCreated, reaching the dialog's text views through
                        // the stored popupView.
                        WaitSendgoodsFragment.this.popupView.getContentTextView().setTextColor(Color.BLACK);
                        WaitSendgoodsFragment.this.popupView.getCancelTextView().setTextColor(Color.BLUE);
                        WaitSendgoodsFragment.this.popupView.getConfirmTextView().setTextColor(Color.BLUE);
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


                }).asConfirm(title, content, canceltext, affirmtext, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        isCancelAndReceived(position, iscancel);
                    }
                }, null, false);
        popupView.show();
    }

    /**
     * Ends both the refresh and the load-more animation, since the same result callback answers
     * either kind of request.
     */
    private void finishRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    private void initRefreshLayout() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Refresh restarts from page 1 and empties the list first, so the next result
                // replaces the rows instead of extending them.
                current = 1;

                list.clear();
                sendgoodsAdapter.notifyDataSetChanged();
                mPresenter.getOrderPayInfo(aaccessToken, status, current, 6, 1);

            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page; getOrderPayInfo appends the result to the existing rows.
                current++;
                mPresenter.getOrderPayInfo(aaccessToken, status, current, 6, 1);
            }
        });
    }

    @Override
    public void getUserInfo(UserInfoBean bean) {

    }

    @Override
    public void getOrderPayInfo(OrderInfoBean bean) {
        finishRefresh(smartrefreshlayout);
        if (bean.getData().getRecords().size() > 0) {
            llLoadingData.setVisibility(View.VISIBLE);
            llLoadingNoData.setVisibility(View.GONE);
            for (int i = 0; i < bean.getData().getRecords().size(); i++) {
                list.add(bean.getData().getRecords().get(i));

            }
            sendgoodsAdapter.notifyDataSetChanged();
            stopLoadMoreRefresh(smartrefreshlayout, bean.getData().getTotal(), current, 6);

        } else {
            if (list.isEmpty()){
                llLoadingData.setVisibility(View.GONE);
                llLoadingNoData.setVisibility(View.VISIBLE);
            }


        }
    }

    @Override
    public void getCancelOrder(ExitLoginBean bean) {

    }

    @Override
    public void getPayType(PayTypeBean bean) {

    }

    @Override
    public void getTypeMethon(PayTypeBean bean) {

    }

    @Override
    public void getUserMoneyData(UserMoneyDataBean bean) {

    }

    @Override
    public void getpayConfirm2Step(ExitLoginBean bean) {

    }


    @Override
    public void onOrderError(String error) {

    }

    @Override
    public void getPayOrder(PayOrderBean bean) {

    }

    @Override
    public void getBankList(BankCardListBean bean) {

    }

    @Override
    public void getOrderReceived(OrderReceicedBean bean) {

    }

    @Override
    public void onError(String msg) {
        isLogin=false;
        SPUtils.setBoolean("ISLOGIN",false);
        showEmptyView("暂无数据");
        activity.showXPopupView(activity, "提示", "登录已过期,请重新登录", "登录");
    }


    /**
     * Every action uses the order number of the row at position. Cancel, receive and activate send
     * it as a JSON body with the single key orderNo, while ship and recycle pass the first order
     * detail's id, the goods count as a string, the order number and a fixed flag, "1" for ship
     * and "2" for recycle. A JSONException is only printed, and the object is sent as it stands.
     */
    private void isCancelAndReceived(int position, String iscancel) {
        mCurrentPosition = position;
        JSONObject object = new JSONObject();
        try {
            object.put("orderNo", sendgoodsAdapter.getData().get(position).getOrderNo());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (iscancel.equals("取消订单")) {

            mPresenter.getCancelOrder(aaccessToken, Utils.getRequestBody(object));
        } else if (iscancel.equals("确认收货")) {

            mPresenter.getOrderReceived(aaccessToken, Utils.getRequestBody(object));
        } else if (iscancel.equals("激活")) {
            mPresenter.getOrderActivate(aaccessToken, Utils.getRequestBody(object));
        } else if (iscancel.equals("发货")) {
           // Requires the row to have at least one order detail; only the first detail's id is
           // sent.
           String orderNo= sendgoodsAdapter.getData().get(position).getOrderNo();

            mPresenter.getSendConsignment(aaccessToken,
                    sendgoodsAdapter.getData().get(position).getOrderDetailList().get(0).getOrderDetail().getId(),
                    "" + sendgoodsAdapter.getData().get(position).getGoodsNum(), orderNo, "1");
        } else if (iscancel.equals("回收")) {
            String orderNo=sendgoodsAdapter.getData().get(position).getOrderNo();

            mPresenter.getRebackConsignment(aaccessToken,
                    sendgoodsAdapter.getData().get(position).getOrderDetailList().get(0).getOrderDetail().getId(),
                    "" + sendgoodsAdapter.getData().get(position).getGoodsNum(), orderNo, "2");
        }
    }


    @Override
    public void getOrderActivate(OrderReceicedBean bean) {
        sendgoodsAdapter.getData().get(mCurrentPosition).setIsActivate(1);
        sendgoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSendConsignment(ExitLoginBean bean) {
        sendgoodsAdapter.getData().get(mCurrentPosition).setOrderStatus(2);
        sendgoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRebackConsignment(ExitLoginBean bean) {
        sendgoodsAdapter.getData().get(mCurrentPosition).setOrderStatus(1);
        sendgoodsAdapter.getData().get(mCurrentPosition).setStartupStatus(2);
        sendgoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void getClPayment(RedBaoBean bean) {

    }

    @Override
    public void getClUserInfo(ClUserInfo info) {

    }
}
