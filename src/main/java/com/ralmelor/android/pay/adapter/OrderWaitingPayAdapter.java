/*
 * Binds order records into rows of the awaiting-payment order list. Each bind sets the order
 * number and total, hides the footer, and then lets the order status switch choose the label and
 * which of the two fixed-id footer buttons to show and register as child clicks. The host reads
 * those child clicks and must tell actions apart by the order status, since one button id serves
 * cancel, ship and view-logistics. A nested list shows the order's detail lines, and its taps open
 * order screens directly.
 */
package com.ralmelor.android.pay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.pay.bean.OrderInfoBean;
import com.ralmelor.android.supplychain.orderInfo.OrderInfoUtils;

import java.util.List;

/**
 * 订单-待付款
 */
public class OrderWaitingPayAdapter extends BaseQuickAdapter<OrderInfoBean.Data.Records, BaseViewHolder> {
    /**
     * Needed by the nested adapter and by the listeners that start order screens.
     */
    private final Context context;

    /**
     * The base adapter inflates this layout id for each row.
     */
    public OrderWaitingPayAdapter(Context context, int layoutResId, @Nullable List<OrderInfoBean.Data.Records> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Called for each row the base adapter binds. Rows are reused, so everything that varies by
     * status is set on every call.
     */
    @Override
    protected void convert(BaseViewHolder holder, OrderInfoBean.Data.Records item) {
        //订单编号
        holder.setText(R.id.tv_order_no, item.getOrderNo());

        // Starts hidden each bind so that rows whose status offers no action show no stale
        // buttons.
        RelativeLayout rl_order_comment = holder.getView(R.id.rl_order_comment);
        rl_order_comment.setVisibility(View.GONE);
        // Not reset on bind. Status 0, the type 5 ship case and the logistics cases set it visible
        // themselves, while statuses 2 and 3 without logistics type 2 hide it through the holder.
        TextView mTv_order_wuliu = holder.getView(R.id.tv_order_check_wuliu);
        TextView mTv_order_comment = holder.getView(R.id.tv_order_comment);

        //支付方式
        switch (item.getPayType()) {
            // Pay types 0 (unpaid) to 3 show the total in yuan. Type 4 shows the same number as points.
            case 0:
            case 1:
                holder.setText(R.id.tv_order_sum, "合计：¥" + Utils.formatZeroNumber(item.getOrderPrice()));
                break;
            case 2:
                holder.setText(R.id.tv_order_sum, "合计：¥" + Utils.formatZeroNumber(item.getOrderPrice()));
                break;
            case 3:
            case 5:
            case 6:
                holder.setText(R.id.tv_order_sum, "合计：¥" + Utils.formatZeroNumber(item.getOrderPrice()));
                break;
            // Only type 4 swaps the yuan label for a points suffix after the formatted price. Pay
            // types other than 0 to 6 set no sum text.
            case 4:
                holder.setText(R.id.tv_order_sum, Utils.formatZeroNumber(item.getOrderPrice())+ "积分");
                break;
        }
        //-3已退款 -2售后(-1取消交易)0待付款1待发货2待收货3已完成4已评价
        switch (item.getOrderStatus()) {
            // Negative statuses and status 4 change only the label; the footer stays hidden.
            case -3:
                holder.setText(R.id.tv_order_status, "已退款");
                break;
            case -2:
                holder.setText(R.id.tv_order_status, "售后中");
                break;
            case -1:
                holder.setText(R.id.tv_order_status, "取消交易");
                break;
            // Awaiting payment: both buttons are made visible explicitly, cancel on the logistics
            // id and pay on the comment id.
            case 0:
                holder.setText(R.id.tv_order_status, "待付款");
                rl_order_comment.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_order_check_wuliu, "取消订单")
                        .setVisible(R.id.tv_order_check_wuliu, true)
                        .addOnClickListener(R.id.tv_order_check_wuliu);

                holder.setText(R.id.tv_order_comment, "去付款")
                        .setVisible(R.id.tv_order_comment, true)
                        .addOnClickListener(R.id.tv_order_comment);
                break;
            case 1:
                // For type 5 orders whose startup status is nonzero, 2 reads as recovering and 3
                // as recovered. Any other value, and every other order type, reads as paid.
                if (item.getOrderType()==5&&item.getStartupStatus()!=0){
                    if (item.getStartupStatus()==2){
                        holder.setText(R.id.tv_order_status, "回收中");
                    }else if (item.getStartupStatus()==3){
                        holder.setText(R.id.tv_order_status, "已回收");
                    }else {
                        holder.setText(R.id.tv_order_status, "已付款");
                    }
                }else {
                    holder.setText(R.id.tv_order_status, "已付款");
                }

                // Only type 5 orders at startup status 5 get ship and recover buttons in this
                // status; all other status 1 orders keep the footer hidden.
                if (item.getOrderType()==5&&item.getStartupStatus()==5){
                    rl_order_comment.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_order_check_wuliu, "发货")
                            .setVisible(R.id.tv_order_check_wuliu, true)
                            .addOnClickListener(R.id.tv_order_check_wuliu);

                    holder.setText(R.id.tv_order_comment, "回收")
                            .addOnClickListener(R.id.tv_order_comment);

                }
                break;
            // Shipped: confirm-receipt is always shown, view-logistics only for logistics type 2.
            case 2:
                holder.setText(R.id.tv_order_status, "已发货");
                rl_order_comment.setVisibility(View.VISIBLE);
                //物流类型
                if (item.getLogisticsType()==2){
                    holder.setText(R.id.tv_order_check_wuliu, "查看物流")
                            .setVisible(R.id.tv_order_check_wuliu, true)
                            .addOnClickListener(R.id.tv_order_check_wuliu);
                } else {
                    // Hidden through the holder when the order has another logistics type.
                    holder.setVisible(R.id.tv_order_check_wuliu, false);
                }
                holder.setText(R.id.tv_order_comment, "确认收货")
                        .setVisible(R.id.tv_order_comment, true)
                        .addOnClickListener(R.id.tv_order_comment);
                break;
            case 3:
                // Completed rows match the shipped case, with the comment button offering a
                // review.
                holder.setText(R.id.tv_order_status, "已完成");
                rl_order_comment.setVisibility(View.VISIBLE);
                if (item.getLogisticsType()==2){
                    holder.setText(R.id.tv_order_check_wuliu, "查看物流")
                            .setVisible(R.id.tv_order_check_wuliu, true)
                            .addOnClickListener(R.id.tv_order_check_wuliu);
                } else {
                    holder.setVisible(R.id.tv_order_check_wuliu, false);
                }
                holder.setText(R.id.tv_order_comment, "评价")
                        .setVisible(R.id.tv_order_comment, true)
                        .addOnClickListener(R.id.tv_order_comment);
                break;
            case 4:
                holder.setText(R.id.tv_order_status, "已评价");
                break;
        }

        // The nested adapter and layout manager are rebuilt on every bind from this order's
        // details, so the inner list always matches the bound record.
        RecyclerView mRv_order_item = holder.getView(R.id.rv_order_list);
        OrderInfoItemAdapter mItemAdapter = new OrderInfoItemAdapter(context, R.layout.item_order_bean, item.getOrderDetailList());
        mRv_order_item.setLayoutManager(new LinearLayoutManager(context));
        mRv_order_item.setAdapter(mItemAdapter);
        mItemAdapter.notifyDataSetChanged();
        // Tapping a detail line opens the info screen for this row's order number.
        mItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfoUtils.startOrderInfoActivity(context, item.getOrderNo());
            }
        });
        // Only the goods image triggers navigation, using the order form and the detail id looked
        // up by the tapped position.
        mItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.rv_cart_goosImg) {
                    OrderInfoUtils.startInfoActivity(context, item.getOrderForm(), mItemAdapter.getData().get(position).getOrderDetail().getId());
                }
            }
        });
    }
}
