/*
 * Order list adapter. For each order record it fills the order number, the seller name, a rounded
 * seller icon, the total and a status line, and it shows action buttons that depend on the order
 * status. It also nests a SupplyOrderInfoItemAdapter list of the order's goods. The cancel, pay
 * and reorder buttons are registered with addOnClickListener, so their clicks go to this adapter's
 * item child click listener. Tapping a goods row opens SupplyOrderInfoActivity for the whole
 * order, tapping a goods image opens HomeInfoActivity, and tapping the shop name opens
 * StoreHomeActivity.
 */
package com.ralmelor.android.supplychain.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.PxUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.index.storehomepage.StoreHomeActivity;
import com.ralmelor.android.pay.bean.OrderInfoBean;
import com.ralmelor.android.supplychain.info.HomeInfoActivity;
import com.ralmelor.android.supplychain.orderInfo.SupplyOrderInfoActivity;

import java.util.List;

public class SupplyAllOrderAdapter extends BaseQuickAdapter<OrderInfoBean.Data.Records, BaseViewHolder> {
    private final Context context;
    /**
     * Holds the comment button of the most recently bound row; every convert call overwrites it.
     */
    private TextView textView2;

    public SupplyAllOrderAdapter(Context context, int layoutResId, List<OrderInfoBean.Data.Records> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.Data.Records item) {
        helper.setText(R.id.tv_order_no, item.getOrderNo());
        TextView tv_shop_name = helper.getView(R.id.tv_shop_name);
        tv_shop_name.setText(item.getSellerName());
        ImageView iv_shop = helper.getView(R.id.iv_shop);
        // The placeholder, the error image and the loaded image are all the seller icon, so every
        // row shows that drawable with 4dp rounded corners.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.seller_icon)
                .error(R.drawable.seller_icon);
        RequestOptions dd = requestOptions.transform(new RoundedCorners(PxUtils.dp2px(4)));

        Glide.with(context).load(R.drawable.seller_icon).apply(dd).into(iv_shop);
        RelativeLayout rlOrderComment = helper.getView(R.id.rl_order_comment);
        // The action container starts hidden on every bind, and only the status 0 branch shows it
        // again.
        rlOrderComment.setVisibility(View.GONE);
        TextView tv_order_check_wuliu = helper.getView(R.id.tv_order_check_wuliu);
        textView2 = helper.getView(R.id.tv_order_comment);
        TextView tv_order_status = helper.getView(R.id.tv_order_status);
        // Pay types 0 to 3, 5 (bank card) and 6 (member card) all show the same total text,
        // formatted by Utils.formatZeroNumber.
        switch (item.getPayType()) {
            // A pay type outside 0 to 3, 5 and 6 matches no case and leaves tv_order_sum
            // unchanged.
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

        }
        // Status codes: -1 is a cancelled trade, 0 is awaiting payment with cancel and pay
        // buttons, 1 is in progress with a label set by the supply type, 4 is supply finished with
        // a reorder button, and any other code shows the completed label.
        switch (item.getOrderStatus()) {
            case -1:
                helper.setText(R.id.tv_order_status, "取消交易").setVisible(R.id.tv_order_comment, false);
                tv_order_status.setTextColor(context.getResources().getColor(R.color.black));
                break;
            case 0://待付款
                helper.setText(R.id.tv_order_status, "待付款");
                tv_order_status.setTextColor(context.getResources().getColor(R.color.color_supply));
                rlOrderComment.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_order_check_wuliu, "取消订单").setVisible(R.id.tv_order_check_wuliu, true).addOnClickListener(R.id.tv_order_check_wuliu);
                helper.setText(R.id.tv_order_comment, "去付款").setVisible(R.id.tv_order_comment, true).addOnClickListener(R.id.tv_order_comment);
                break;
            case 1://按供货类型显示状态
                tv_order_status.setTextColor(context.getResources().getColor(R.color.color_order_supply));
                rlOrderComment.setVisibility(View.GONE);
                // A supply type other than 0, 1 or 2 sets no status text in this branch.
                if (item.getSupplyType() == 0) {
                    helper.setText(R.id.tv_order_status, "供货中");
                } else if (item.getSupplyType() == 1) {
                    helper.setText(R.id.tv_order_status, "待提货");
                } else if (item.getSupplyType() == 2) {
                    helper.setText(R.id.tv_order_status, context.getResources().getString(R.string.supply_order_status2));
                }
                helper.setText(R.id.tv_order_comment, "再来一单").setVisible(R.id.tv_order_comment, true).addOnClickListener(R.id.tv_order_comment);
                break;
            case 4:
                rlOrderComment.setVisibility(View.GONE);
                tv_order_status.setTextColor(context.getResources().getColor(R.color.black));
                helper.setText(R.id.tv_order_status, "供货完成");
                helper.setText(R.id.tv_order_comment, "再来一单").setVisible(R.id.tv_order_comment, true).addOnClickListener(R.id.tv_order_comment);
                break;
            // default sets only the label and its color; the action buttons stay hidden because
            // their container was hidden earlier in this method.
            default:
                helper.setText(R.id.tv_order_status, "已完成");
                tv_order_status.setTextColor(context.getResources().getColor(R.color.black));
        }

        RecyclerView rvOrderList = helper.getView(R.id.rv_order_list);
        // A new inner adapter is created on every bind from this order's detail list.
        SupplyOrderInfoItemAdapter mItemAdapter = new SupplyOrderInfoItemAdapter(context, R.layout.item_order_bean_supply, item.getOrderDetailList());
        rvOrderList.setLayoutManager(new LinearLayoutManager(context));
        rvOrderList.setAdapter(mItemAdapter);
        mItemAdapter.notifyDataSetChanged();
        //订单详情
        mItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on any goods row opens the details of the whole order, identified by its
                // order number.
                Intent intent = new Intent(context, SupplyOrderInfoActivity.class);
                intent.putExtra("orderinfoNo", item.getOrderNo());
                context.startActivity(intent);
            }
        });
        //商品详情
        mItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rv_cart_goosImg clicks, registered by SupplyOrderInfoItemAdapter, are
                // handled; position indexes that inner adapter's data.
                if (view.getId() == R.id.rv_cart_goosImg) {
                    Intent intent2 = new Intent(context, HomeInfoActivity.class);
                    intent2.putExtra("id", mItemAdapter.getData().get(position).getOrderDetail().getId());
                    LogUtils.e("id----" + mItemAdapter.getData().get(position).getOrderDetail().getId());
                    context.startActivity(intent2);
                }
            }
        });
        tv_shop_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent4 = new Intent(context, StoreHomeActivity.class);
                // STOREID receives the order record's id, and SELLERID receives the seller id.
                intent4.putExtra("STOREID", item.getId());
                intent4.putExtra("SELLERID", item.getSellerId());
                context.startActivity(intent4);
            }
        });
    }
}
