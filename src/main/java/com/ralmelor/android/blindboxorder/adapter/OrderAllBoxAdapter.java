/*
 * Renders one card per blind-box order: the order number, a total whose format depends on the pay
 * type, a status label, and action buttons for some statuses. Each card builds its own nested
 * OrderBoxItemAdapter over the order's detail lines. A tap on a detail line opens
 * BlindBoxOrderInfoActivity for the whole order, and a tap on a line's image opens
 * PrizeDetailsActivity for that line's prize. The card's two action buttons are registered as
 * child clicks, so they are handled by whatever listener is set on this adapter.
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

public class OrderAllBoxAdapter extends BaseQuickAdapter<BlindBoxOrderBean.Data.Records, BaseViewHolder> {

    /**
     * Used to build the nested layout manager and adapter and to start activities from the click
     * handlers.
     */
    private final Context context;
    /**
     * Reassigned on every convert call, so it holds the comment view of the most recently bound
     * row, not of any particular order.
     */
    private TextView tvOrderComment;

    public OrderAllBoxAdapter(Context context, int layoutResId, List<BlindBoxOrderBean.Data.Records> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BlindBoxOrderBean.Data.Records item) {
        helper.setText(R.id.tv_order_no, item.getOrderNo());
        final RelativeLayout rlOrderComment = helper.getView(R.id.rl_order_comment);
        // The action bar is hidden first because rows are recycled. It is shown again only for
        // status 1 with isSend 0, and for statuses 2 and 3, so other statuses never show buttons
        // left over from an earlier order.
        rlOrderComment.setVisibility(View.GONE);
        TextView tvOrderCheckWuliu = helper.getView(R.id.tv_order_check_wuliu);
        tvOrderComment = helper.getView(R.id.tv_order_comment);
        // Pay types 0 to 3 show the total after a yuan-prefixed label, and type 4 shows it
        // followed by a points suffix. No other pay type sets this text.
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

        // Each listed status code sets a fixed label. A code not listed here leaves the label
        // unset.
        switch (item.getOrderStatus()) {
            case 0:
                helper.setText(R.id.tv_order_status, "未付款");
                break;
            case 1:
                // isSend is read as a boxed number and unboxed with intValue, so a null isSend
                // would throw here. Value 0 and value 1 produce different labels, and any other
                // value sets no label.
                if (item.getIsSend().intValue() == 0) {
                    helper.setText(R.id.tv_order_status, "已付款");
                } else if (item.getIsSend().intValue() == 1) {
                    helper.setText(R.id.tv_order_status, "待发货");
                }
                // Only isSend 0 gets the two action buttons. Registering them with
                // addOnClickListener sends their taps to this adapter's OnItemChildClickListener.
                if (item.getIsSend().intValue() == 0) {
                    rlOrderComment.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_order_check_wuliu, "在线回收").
                            setVisible(R.id.tv_order_check_wuliu, true).
                            addOnClickListener(R.id.tv_order_check_wuliu);
                    helper.setText(R.id.tv_order_comment, "我要发货").
                            setVisible(R.id.tv_order_comment, true).
                            addOnClickListener(R.id.tv_order_comment);
                }
                break;
            case 2:
                helper.setText(R.id.tv_order_status, "已发货");
                rlOrderComment.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_order_check_wuliu, "查看物流").
                        setVisible(R.id.tv_order_check_wuliu, true).
                        addOnClickListener(R.id.tv_order_check_wuliu);
                helper.setText(R.id.tv_order_comment, "确认收货").
                        setVisible(R.id.tv_order_comment, true).
                        addOnClickListener(R.id.tv_order_comment);
                break;
            case 3:
                helper.setText(R.id.tv_order_status, "已签收");
                rlOrderComment.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_order_check_wuliu, "查看物流").
                        setVisible(R.id.tv_order_check_wuliu, true).
                        addOnClickListener(R.id.tv_order_check_wuliu);
                // For status 3 the second button is hidden but still registered, so in practice
                // only the first action can be tapped.
                helper.setText(R.id.tv_order_comment, "确认收货").
                        setVisible(R.id.tv_order_comment, false).
                        addOnClickListener(R.id.tv_order_comment);
                break;
            case 4:
                helper.setText(R.id.tv_order_status, "已评价");
                break;
            case -1:
                helper.setText(R.id.tv_order_status, "取消交易");
                break;
            case -2:
                helper.setText(R.id.tv_order_status, "退货申请");
                break;
            case -3:
                helper.setText(R.id.tv_order_status, "退货中");
                break;
            case -4:
                helper.setText(R.id.tv_order_status, "已退货");
                break;
            case 5:
                helper.setText(R.id.tv_order_status, "已回收");
                break;
        }
        RecyclerView rvOrderList = helper.getView(R.id.rv_order_list);
        // A new inner adapter is created on every bind, so a recycled row always lists this
        // order's own detail lines.
        final OrderBoxItemAdapter mItemAdapter = new OrderBoxItemAdapter(context, R.layout.item_box_order_layout, item.getBlindBoxOrderDetail().getOrderDetailList());
        rvOrderList.setLayoutManager(new LinearLayoutManager(context));
        rvOrderList.setAdapter(mItemAdapter);
        mItemAdapter.notifyDataSetChanged();
        // Every detail line of the card opens the order screen with the parent order's id as
        // BLINDBOXID, whichever line was tapped.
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
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // OrderBoxItemAdapter registers rv_cart_goosImg as its child-click view, so that
                // is the only id handled here. The index i refers to the inner adapter's data, so
                // getItem(i) supplies that line's id as PRIZEID.
                switch (view.getId()){
                    case R.id.rv_cart_goosImg:
                        Intent intent = new Intent(context, PrizeDetailsActivity.class);
                        intent.putExtra("PRIZEID", mItemAdapter.getItem(i).getId());
                        context.startActivity(intent);
                        break;
                }
            }
        });
    }
}
