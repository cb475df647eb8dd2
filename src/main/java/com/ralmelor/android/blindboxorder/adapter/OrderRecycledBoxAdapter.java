/*
 * Renders each blind-box order record as a list row: order number, a pay-type-dependent total, a
 * status label, and two action buttons for certain statuses. Every bind creates a new inner
 * OrderBoxItemAdapter over the record's detail list and sets it on the row's nested RecyclerView.
 * Tapping an inner row opens the order info screen for the outer record, while tapping an inner
 * item's image opens that item's prize details. The action buttons are merely registered as child
 * clicks, so the child-click listener the owner attaches to this adapter decides what they do.
 */
package com.ralmelor.android.blindboxorder.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.blindbox.PrizeDetailsActivity;
import com.ralmelor.android.blindbox.bean.BlindBoxOrderBean;
import com.ralmelor.android.blindboxorder.BlindBoxOrderInfoActivity;
import com.ralmelor.android.common.utils.Utils;

import java.util.List;

public class OrderRecycledBoxAdapter extends BaseQuickAdapter<BlindBoxOrderBean.Data.Records, BaseViewHolder> {

    /**
     * Activities are started from it directly, so it ought to be an Activity context; an
     * application context would require a new-task flag on Android.
     */
    private final Context context;
    /**
     * Each bind replaces it, so it only points at the comment button of whichever row was bound
     * last.
     */
    private TextView commentView;

    public OrderRecycledBoxAdapter(Context context, int layoutResId, List<BlindBoxOrderBean.Data.Records> records) {
        super(layoutResId, records);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BlindBoxOrderBean.Data.Records item) {

        helper.setText(R.id.tv_order_no, item.getOrderNo());

        RelativeLayout comment_lay = helper.getView(R.id.rl_order_comment);
        // Hidden up front because recycled view holders keep old state: a holder first bound for a
        // shipped order would still show its buttons for an unpaid one.
        comment_lay.setVisibility(View.GONE);
        TextView trace_view = helper.getView(R.id.tv_order_check_wuliu);
        commentView = helper.getView(R.id.tv_order_comment);
        // Pay types 0 to 3 prefix the formatted price with ¥, type 4 suffixes it with 积分, and
        // other types write no sum text.
        switch (item.getPayType()) {
            case 0:
            case 1:
            case 2:
            case 3:
                helper.setText(R.id.tv_order_sum, "合计：¥" + Utils.formatZeroNumber(item.getOrderPrice()));
                break;
            case 4:
                helper.setText(R.id.tv_order_sum, Utils.formatZeroNumber(item.getOrderPrice()) + "积分");
                break;
        }
        // Labels exist only for codes -4 to 5; any other code sets none and the bar stays hidden.
        switch (item.getOrderStatus()) {
            case -4:
                helper.setText(R.id.tv_order_status, "已退货");
                break;
            case -3:
                helper.setText(R.id.tv_order_status, "退货中");
                break;
            case -2:
                helper.setText(R.id.tv_order_status, "退货申请");
                break;
            case -1:
                helper.setText(R.id.tv_order_status, "取消交易");
                break;
            case 0:
                helper.setText(R.id.tv_order_status, "未付款");
                break;
            case 1:
                // isSend chooses the status 1 label; just isSend 0 makes the bar visible with both
                // buttons relabelled, and 1 alters only the label.
                if (item.getIsSend() == 0) {
                    helper.setText(R.id.tv_order_status, "已付款");
                } else if (item.getIsSend() == 1) {
                    helper.setText(R.id.tv_order_status, "待发货");
                }

                if (item.getIsSend() == 0) {
                    comment_lay.setVisibility(View.VISIBLE);
                    // Because the same ids show different labels per status, a child-click
                    // listener needs the record's status, not just the view id.
                    helper.setText(R.id.tv_order_check_wuliu, "在线回收").setVisible(R.id.tv_order_check_wuliu, true).addOnClickListener(R.id.tv_order_check_wuliu);
                    helper.setText(R.id.tv_order_comment, "我要发货").setVisible(R.id.tv_order_comment, true).addOnClickListener(R.id.tv_order_comment);
                }
                break;
            case 2:
                helper.setText(R.id.tv_order_status, "已发货");
                comment_lay.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_order_check_wuliu, "查看物流").setVisible(R.id.tv_order_check_wuliu, true).addOnClickListener(R.id.tv_order_check_wuliu);

                helper.setText(R.id.tv_order_comment, "确认收货").setVisible(R.id.tv_order_comment, true).addOnClickListener(R.id.tv_order_comment);
                break;
            case 3:
                helper.setText(R.id.tv_order_status, "已签收");
                comment_lay.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_order_check_wuliu, "查看物流").setVisible(R.id.tv_order_check_wuliu, true).addOnClickListener(R.id.tv_order_check_wuliu);
                // For signed orders the logistics button stays and the comment button is hidden,
                // so it receives no taps even with a listener.
                helper.setText(R.id.tv_order_comment, "确认收货").setVisible(R.id.tv_order_comment, false).addOnClickListener(R.id.tv_order_comment);
                break;
            case 4:
                helper.setText(R.id.tv_order_status, "已评价");
                break;
            case 5:
                helper.setText(R.id.tv_order_status, "已回收");
                break;
            default:
                break;
        }
        // Inner adapter and layout manager are rebuilt each bind; the detail object is read
        // without a null check, so it must be present.
        RecyclerView mRv = helper.getView(R.id.rv_order_list);
        OrderBoxItemAdapter mItemAdapter = new OrderBoxItemAdapter(context, R.layout.item_box_order_layout, item.getBlindBoxOrderDetail().getOrderDetailList());
        mRv.setLayoutManager(new LinearLayoutManager(context));
        mRv.setAdapter(mItemAdapter);

        mItemAdapter.notifyDataSetChanged();
        // The record captured here is the row's, so tapping any inner item sends the outer
        // record's id under BLINDBOXID.
        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, BlindBoxOrderInfoActivity.class);
                intent.putExtra("BLINDBOXID", item.getId());
                context.startActivity(intent);
            }
        });
        mItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // Only the image reacts; position picks the inner list entry, and its id is passed
                // under PRIZEID.
                if (viewId == R.id.rv_cart_goosImg) {
                    Intent intent = new Intent(context, PrizeDetailsActivity.class);
                    intent.putExtra("PRIZEID", ((BlindBoxOrderBean.Data.Records.BlindBoxOrderDetail.OrderDetailList) adapter.getItem(position)).getId());
                    context.startActivity(intent);
                }
            }
        });

    }
}
