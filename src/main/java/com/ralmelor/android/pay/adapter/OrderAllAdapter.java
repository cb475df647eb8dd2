/*
 * Binds each order record to a list row. The row shows the order number, a total whose form
 * depends on the pay type, and a status label. Up to two action buttons are added, and their text
 * and visibility depend on the order status, order type, activation state and logistics type.
 * These buttons are registered as child clicks, so the host reacts through this adapter's
 * child-click listener. Each row also gets a nested list of its detail lines: tapping a line opens
 * the order info screen for the order number, and tapping a goods image opens the item screen for
 * that detail's id.
 */
package com.ralmelor.android.pay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.pay.bean.OrderInfoBean;
import com.ralmelor.android.supplychain.orderInfo.OrderInfoUtils;

import java.util.List;

public class OrderAllAdapter extends BaseQuickAdapter<OrderInfoBean.Data.Records, BaseViewHolder> {
    /**
     * Used both for the nested adapter and for starting screens from nested clicks.
     */
    private final Context context;

    public OrderAllAdapter(Context context, int layoutResId, List<OrderInfoBean.Data.Records> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Overwritten on every convert, so it refers to the row bound most recently, not to any
     * particular order.
     */
    private TextView orderCommentView;

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.Data.Records item) {

        helper.setText(R.id.tv_order_no, item.getOrderNo());
        RelativeLayout rl_comment = helper.getView(R.id.rl_order_comment);
        // Rows are recycled, so the button bar is hidden first; only statuses 0 to 3 show it
        // again, and -3, -2, -1 and 4 leave it hidden.
        rl_comment.setVisibility(View.GONE);
        TextView tv_order_wuliu = helper.getView(R.id.tv_order_check_wuliu);
        orderCommentView = helper.getView(R.id.tv_order_comment);

        int payType = item.getPayType();
        // Pay types 0 to 3, 5 (bank card) and 6 (member card) show a yuan total and type 4 shows
        // points. Any other type sets no total text.
        switch (payType) {
            case 0:
                helper.setText(R.id.tv_order_sum, "合计：¥" + Utils.formatZeroNumber(item.getOrderPrice()));
                break;
            case 1:
                helper.setText(R.id.tv_order_sum, "合计：¥" + Utils.formatZeroNumber(item.getOrderPrice()));
                break;
            case 2:
                helper.setText(R.id.tv_order_sum, "合计：¥" + Utils.formatZeroNumber(item.getOrderPrice()));
                break;
            case 3:
            case 5:
            case 6:
                helper.setText(R.id.tv_order_sum, "合计：¥" + Utils.formatZeroNumber(item.getOrderPrice()));
                break;
            case 4:
                helper.setText(R.id.tv_order_sum, Utils.formatZeroNumber(item.getOrderPrice()) + "积分");
                break;
        }
        // Status codes -3 to 4 set a label; any other code sets none, so a recycled row keeps the
        // label from its earlier bind.
        switch (item.getOrderStatus()) {
            case -3:
                helper.setText(R.id.tv_order_status, "已退款");
                break;
            case -2:
                helper.setText(R.id.tv_order_status, "售后申请");
                break;
            case -1:
                helper.setText(R.id.tv_order_status, "取消交易");
                break;
            case 0:

                helper.setText(R.id.tv_order_status, "待付款");
                rl_comment.setVisibility(View.VISIBLE);
                // For an unpaid order the left button becomes cancel and the right one becomes
                // pay, and both report as child clicks.
                helper.setText(R.id.tv_order_check_wuliu, "取消订单")
                        .setVisible(R.id.tv_order_check_wuliu, true)
                        .addOnClickListener(R.id.tv_order_check_wuliu);
                helper.setText(R.id.tv_order_comment, "去付款")
                        .setVisible(R.id.tv_order_comment, true)
                        .addOnClickListener(R.id.tv_order_comment);
                break;
            case 1:

                //判断文案
                if (item.getOrderType() == 5 && item.getStartupStatus() != 0) {
                    if (item.getStartupStatus() == 2) {
                        helper.setText(R.id.tv_order_status, "回收中");
                    } else if (item.getStartupStatus() == 3) {
                        helper.setText(R.id.tv_order_status, "已回收");
                    } else {
                        helper.setText(R.id.tv_order_status, "已付款");
                    }
                } else {
                    helper.setText(R.id.tv_order_status, "已付款");
                }
                // Paid orders matching neither case keep the bar hidden, so they show no buttons.
                if (item.getOrderType() == 5 && item.getStartupStatus() == 5) {
                    rl_comment.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_order_check_wuliu, "发货")
                            .setVisible(R.id.tv_order_check_wuliu, true)
                            .addOnClickListener(R.id.tv_order_check_wuliu);
                    helper.setText(R.id.tv_order_comment, "回收")
                            .setVisible(R.id.tv_order_comment, true)
                            .addOnClickListener(R.id.tv_order_comment);
                }
                else if (item.getOrderType() == 1 &&
                        item.getOrderForm() == 1 &&
                        item.getIsActivate() == 0) {
                    rl_comment.setVisibility(View.VISIBLE);
                    helper.setVisible(R.id.tv_order_check_wuliu, false);
                    helper.setText(R.id.tv_order_comment, "激活")
                            .setVisible(R.id.tv_order_comment, true)
                            .addOnClickListener(R.id.tv_order_comment);
                }
                break;
            case 2:
                helper.setText(R.id.tv_order_status, "已发货");
                rl_comment.setVisibility(View.VISIBLE);
                //判断物流类型，开启查看物流入口
                if (item.getLogisticsType() == 2) {
                    helper.setText(R.id.tv_order_check_wuliu, "查看物流")
                            .setVisible(R.id.tv_order_check_wuliu, true)
                            .addOnClickListener(R.id.tv_order_check_wuliu);
                } else {
                    helper.setVisible(R.id.tv_order_check_wuliu, false);
                }
                helper.setText(R.id.tv_order_comment, "确认收货")
                        .setVisible(R.id.tv_order_comment, true)
                        .addOnClickListener(R.id.tv_order_comment);
                break;
            case 3:
                helper.setText(R.id.tv_order_status, "已完成");
                rl_comment.setVisibility(View.VISIBLE);
                // Same rule as shipped orders: only logisticsType 2 offers tracking, and the right
                // button becomes review.
                if (item.getLogisticsType() == 2) {
                    helper.setText(R.id.tv_order_check_wuliu, "查看物流")
                            .setVisible(R.id.tv_order_check_wuliu, true)
                            .addOnClickListener(R.id.tv_order_check_wuliu);
                } else {
                    helper.setVisible(R.id.tv_order_check_wuliu, false);
                }
                helper.setText(R.id.tv_order_comment, "评价")
                        .setVisible(R.id.tv_order_comment, true)
                        .addOnClickListener(R.id.tv_order_comment);
                break;
            case 4:
                helper.setText(R.id.tv_order_status, "已评价");
                break;
        }

        RecyclerView content = helper.getView(R.id.rv_order_list);
        // A new nested adapter is built on each bind, so its listeners capture this row's item and
        // clicks always refer to the order shown.
        OrderInfoItemAdapter mItemAdapter = new OrderInfoItemAdapter(context, R.layout.item_order_bean, item.getOrderDetailList());
        content.setLayoutManager(new LinearLayoutManager(context));
        content.setAdapter(mItemAdapter);
        mItemAdapter.notifyDataSetChanged();
        mItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfoUtils.startOrderInfoActivity(context, item.getOrderNo());

            }
        });

        mItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the goods image is handled; the entry at position is cast to a detail
                // record, and its detail id goes to the item screen together with the order's
                // form.
                if (view.getId() == R.id.rv_cart_goosImg) {
                    OrderInfoUtils.startInfoActivity(context, item.getOrderForm(), ((OrderInfoBean.Data.Records.OrderDetailList ) mItemAdapter.getData().get(position)).getOrderDetail().getId());
                }
            }
        });
    }
}
