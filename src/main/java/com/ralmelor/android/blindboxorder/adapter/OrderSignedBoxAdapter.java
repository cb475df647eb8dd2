/*
 * Renders blind-box orders into list rows: order number, total priced by pay type, status text,
 * and status-dependent action buttons whose taps go to the outer adapter's child-click listener.
 * Inside each row a nested OrderBoxItemAdapter lists the order's details. A row tap there opens
 * the order info screen with the outer order id, and an image tap opens prize details with the
 * detail id.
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

public class OrderSignedBoxAdapter extends BaseQuickAdapter<BlindBoxOrderBean.Data.Records, BaseViewHolder> {

    /**
     * Used for intents and the nested layout manager. Since no new-task flag is set, it has to be
     * a context that can start activities itself.
     */
    private final Context context;
    /**
     * Overwritten on each bind, so it refers only to the last-bound row.
     */
    private TextView commentView;

    public OrderSignedBoxAdapter(Context context, int layoutId, List<BlindBoxOrderBean.Data.Records> data) {
        super(layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BlindBoxOrderBean.Data.Records item) {
        helper.setText(R.id.tv_order_no, item.getOrderNo());

        RelativeLayout commentLayout = helper.getView(R.id.rl_order_comment);
        // The action bar is hidden before the status switch so a recycled row never keeps buttons
        // from a previous order. Only status 1 with isSend 0, status 2 and status 3 make it
        // visible again.
        commentLayout.setVisibility(View.GONE);

        TextView wuLiuView = helper.getView(R.id.tv_order_check_wuliu);

        commentView = helper.getView(R.id.tv_order_comment);
        // Pay type 4 is priced in points, the others in yuan
        switch (item.getPayType()) {
            // Pay types 0–3 share the yuan format. Values outside 0–4 leave the previous total
            // text in place.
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


        // Labels alone are set for statuses -4 to 0, 4 and 5, so their action bar stays hidden.
        // Unlisted statuses leave the old label.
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
                // An isSend of 0 yields a label plus both buttons, and 1 yields another label with
                // the bar hidden. Other values leave everything unchanged.
                if (item.getIsSend() == 0) {
                    helper.setText(R.id.tv_order_status, "已付款");
                } else if (item.getIsSend() == 1) {
                    helper.setText(R.id.tv_order_status, "待发货");
                }
                if (item.getIsSend() == 0) {
                    commentLayout.setVisibility(View.VISIBLE);
                    // Both buttons reuse fixed ids across statuses, so whoever handles child
                    // clicks tells the actions apart only by also reading the record's status.
                    helper.setText(R.id.tv_order_check_wuliu, "在线回收").setVisible(R.id.tv_order_check_wuliu, true).addOnClickListener(R.id.tv_order_check_wuliu);
                    helper.setText(R.id.tv_order_comment, "我要发货").setVisible(R.id.tv_order_comment, true).addOnClickListener(R.id.tv_order_comment);
                }
                break;
            case 2:
                helper.setText(R.id.tv_order_status, "已发货");
                commentLayout.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_order_check_wuliu, "查看物流").setVisible(R.id.tv_order_check_wuliu, true).addOnClickListener(R.id.tv_order_check_wuliu);
                helper.setText(R.id.tv_order_comment, "确认收货").setVisible(R.id.tv_order_comment, true).addOnClickListener(R.id.tv_order_comment);
                break;
            case 3:
                helper.setText(R.id.tv_order_status, "已签收");
                commentLayout.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_order_check_wuliu, "查看物流").setVisible(R.id.tv_order_check_wuliu, true).addOnClickListener(R.id.tv_order_check_wuliu);
                // Here the second button is hidden even though its click is still registered.
                helper.setText(R.id.tv_order_comment, "确认收货").setVisible(R.id.tv_order_comment, false).addOnClickListener(R.id.tv_order_comment);
                break;
            case 4:
                helper.setText(R.id.tv_order_status, "已评价");
                break;
            case 5:
                helper.setText(R.id.tv_order_status, "已回收");
                break;
        }

        RecyclerView rv_order_list = helper.getView(R.id.rv_order_list);
        // Every bind creates a new nested adapter and layout manager, discarding what the reused
        // RecyclerView showed before.
        OrderBoxItemAdapter mItemAdapter = new OrderBoxItemAdapter(context, R.layout.item_box_order_layout, item.getBlindBoxOrderDetail().getOrderDetailList());
        rv_order_list.setLayoutManager(new LinearLayoutManager(context));
        rv_order_list.setAdapter(mItemAdapter);

        mItemAdapter.notifyDataSetChanged();

        // The captured outer record makes all detail rows of one order lead to the same info
        // screen under "BLINDBOXID".
        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, BlindBoxOrderInfoActivity.class);
                intent.putExtra("BLINDBOXID", item.getId());
                context.startActivity(intent);

            }
        });

        mItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the detail image id is handled. Its position refers to the nested list, so
                // the id sent as "PRIZEID" is that detail entry's.
                switch (view.getId()) {
                    case R.id.rv_cart_goosImg:
                        Intent intent = new Intent(context, PrizeDetailsActivity.class);
                        intent.putExtra("PRIZEID", mItemAdapter.getItem(position).getId());
                        context.startActivity(intent);
                        break;
                }
            }
        });
    }


}
