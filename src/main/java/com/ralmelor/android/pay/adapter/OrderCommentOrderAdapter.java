/*
 * Binds one order per list row: it writes the order number, a total whose form depends on the pay
 * type, a status label and, for some statuses, a bar of two action buttons. The order's detail
 * lines go into a nested RecyclerView, with a fresh OrderInfoItemAdapter built on every bind.
 * Tapping a detail line opens the order info screen by order number. Tapping a line's image
 * container opens the goods info screen for that line. The action buttons are registered as
 * child-click targets, so their taps go to whatever item-child click listener the owner of this
 * adapter sets.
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

/**
 * Items are order records. The layout id comes from the caller and must contain every view id
 * looked up in convert.
 */
public class OrderCommentOrderAdapter extends BaseQuickAdapter<OrderInfoBean.Data.Records, BaseViewHolder> {
    /**
     * Used by the nested adapter, by its layout manager and by the activity launches in both click
     * handlers.
     */
    private final Context context;

    public OrderCommentOrderAdapter(Context context, int layoutResId, List<OrderInfoBean.Data.Records> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderInfoBean.Data.Records item) {
        helper.setText(R.id.tv_order_no, item.getOrderNo());
        RelativeLayout rlComment = helper.getView(R.id.rl_order_comment);
        // Rows are recycled, so the bar is hidden on every bind. Only statuses 0, 2 and 3, and
        // status 1 with order type 5 and startup status 5, show it again below.
        rlComment.setVisibility(View.GONE);
        TextView order_check_wuliu = helper.getView(R.id.tv_order_check_wuliu);
        TextView order_comment = helper.getView(R.id.tv_order_comment);
        // Pay types 0 to 3, 5 (bank card) and 6 (member card) show the amount with a yuan sign,
        // and type 4 shows it as points. Any other value sets no total.
        switch (item.getPayType()) {
            case 0:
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
                helper.setText(R.id.tv_order_sum, Utils.formatZeroNumber(item.getOrderPrice())+"积分");
                break;
        }
        // Statuses -3, -2, -1 and 4 only set a label and leave the button bar hidden. A status not
        // listed here sets no label at all.
        switch (item.getOrderStatus()) {
            //-1取消支付,-2售后中',-3 已退货',
            case -3:
                helper.setText(R.id.tv_order_status, "已退款");
                break;
            case -2:
                helper.setText(R.id.tv_order_status, "售后中");
                break;
            case -1:
                helper.setText(R.id.tv_order_status, "取消交易");
                break;
            case 0:
                helper.setText(R.id.tv_order_status, "未付款");
                rlComment.setVisibility(View.VISIBLE);
                // An unpaid order shows both buttons. addOnClickListener sends their taps to the
                // item-child click listener on this adapter, not to a handler here.
                helper.setText(R.id.tv_order_check_wuliu, "取消订单").setVisible(R.id.tv_order_check_wuliu, true).addOnClickListener(R.id.tv_order_check_wuliu);
                helper.setText(R.id.tv_order_comment, "去付款").addOnClickListener(R.id.tv_order_comment);
                break;
            case 1:
                //1 已付款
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
                //创投已付款
                if (item.getOrderType() == 5 && item.getStartupStatus() == 5) {
                    rlComment.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_order_check_wuliu, "发货").setVisible(R.id.tv_order_check_wuliu, true).addOnClickListener(R.id.tv_order_check_wuliu);
                    helper.setText(R.id.tv_order_comment, "回收").addOnClickListener(R.id.tv_order_comment);
                }
                break;
            case 2:
                helper.setText(R.id.tv_order_status, "已发货");
                rlComment.setVisibility(View.VISIBLE);
                // The left button is shown only for logistics type 2 and is hidden otherwise. The
                // right button is always shown.
                if (item.getLogisticsType() == 2) {
                    helper.setText(R.id.tv_order_check_wuliu, "查看物流").setVisible(R.id.tv_order_check_wuliu, true).addOnClickListener(R.id.tv_order_check_wuliu);
                } else {
                    helper.setVisible(R.id.tv_order_check_wuliu, false);
                }
                helper.setText(R.id.tv_order_comment, "确认收货").setVisible(R.id.tv_order_comment, true).addOnClickListener(R.id.tv_order_comment);
                break;
            case 3:
                helper.setText(R.id.tv_order_status, "已完成");
                rlComment.setVisibility(View.VISIBLE);
                // Same logistics rule as status 2; only the right button's label differs.
                if (item.getLogisticsType() == 2) {
                    helper.setText(R.id.tv_order_check_wuliu, "查看物流").setVisible(R.id.tv_order_check_wuliu, true).addOnClickListener(R.id.tv_order_check_wuliu);
                } else {
                    helper.setVisible(R.id.tv_order_check_wuliu, false);
                }
                helper.setText(R.id.tv_order_comment, "评价").setVisible(R.id.tv_order_comment, true).addOnClickListener(R.id.tv_order_comment);
                break;
            case 4:
                helper.setText(R.id.tv_order_status, "已评价");
                break;
        }
        RecyclerView rvOrderListBean = helper.getView(R.id.rv_order_list);
        // A new nested adapter is built per bind from this order's detail list. The listeners
        // below therefore capture the current item, not an order shown earlier in this recycled
        // row.
        final OrderInfoItemAdapter mItemAdapter = new OrderInfoItemAdapter(context, R.layout.item_order_bean, item.getOrderDetailList());
        rvOrderListBean.setLayoutManager(new LinearLayoutManager(context));
        rvOrderListBean.setAdapter(mItemAdapter);
        mItemAdapter.notifyDataSetChanged();
        // Any detail line opens the whole order by its order number. The tapped position is not
        // used.
        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderInfoUtils.startOrderInfoActivity(context, item.getOrderNo());

            }
        });
        // rv_cart_goosImg is the child id that OrderInfoItemAdapter registers on each line. A tap
        // there passes the order form and the detail id at the tapped position to the goods info
        // screen.
        mItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rv_cart_goosImg:
                        OrderInfoUtils.startInfoActivity(context,item.getOrderForm(),mItemAdapter.getData().get(position).getOrderDetail().getId());
                        break;
                }
            }
        });


    }
}
