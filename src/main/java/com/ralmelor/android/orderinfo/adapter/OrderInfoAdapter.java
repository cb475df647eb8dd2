/*
 * Renders each goods line of an order detail from its orderDetail entry: name, spec, image, unit
 * price, quantity, line total and an optional gift row. A row whose orderDetail is null gets
 * nothing set, so a reused row keeps its previous content.
 */
package com.ralmelor.android.orderinfo.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.MoneyUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.orderinfo.bean.OrderDetailBean;

import java.util.List;

/**
 * Binds one goods line of the order detail; taps on the goods image are reported through the
 * adapter's child-click callback, which opens the goods.
 */
public class OrderInfoAdapter extends BaseQuickAdapter<OrderDetailBean.Data.OrderDetailList, BaseViewHolder> {
    /**
     * Context passed to Glide.with to load the goods image.
     */
    Context mContext;

    public OrderInfoAdapter(Context context, int layoutResId, List<OrderDetailBean.Data.OrderDetailList> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.Data.OrderDetailList item) {
        if (item.getOrderDetail() != null) {
            helper.setText(R.id.tv_cart_goodsName, item.getOrderDetail().getGoodsName());
            // Braces are stripped and quotes become spaces, the same as on the order lists.
            if (item.getOrderDetail().getGoodsSpec().isEmpty()) {
                // Visibility is set in both branches because reused rows would otherwise keep the
                // previous line's state.
                helper.setVisible(R.id.tv_cart_ggoodsSpec, false);
            } else {
                helper.setVisible(R.id.tv_cart_ggoodsSpec, true);
                helper.setText(R.id.tv_cart_ggoodsSpec, "规格:" + item.getOrderDetail().getGoodsSpec().replace("{", "").replace("}", "").replaceAll("\"", " "));
            }
            ImageView img = helper.getView(R.id.iv_cart_goodsImg);
            Glide.with(mContext).load(item.getOrderDetail().getGoodsImg()).into(img);
            // Shows the unit price; the line total goes to tv_order_sum.
            helper.setText(R.id.tv_cart_goodsTotalPrice, "¥" + Utils.formatZeroNumber(item.getOrderDetail().getGoodsPrice()));
            helper.setText(R.id.tv_cart_goodsNum, "x" + item.getOrderDetail().getGoodsNum());
            // Line total is price times quantity at scale 2, with the quantity turned into a
            // string first; for example, price "12.5" and quantity 3 give 37.50 before
            // formatZeroNumber.
            helper.setText(R.id.tv_order_sum, "合计：¥" + Utils.formatZeroNumber(MoneyUtils.Algorithm.multiply(item.getOrderDetail().getGoodsPrice(), item.getOrderDetail().getGoodsNum() + "", 2)));
            if (item.getOrderDetail().getGoodsGift() != null) {
                // setGone with true shows the gift row, and with false removes it from the layout.
                helper.setGone(R.id.rl_cart_gift, true);
                helper.setText(R.id.tv_cart_giftName, item.getOrderDetail().getGoodsGift().getGiftName());
            } else {
                helper.setGone(R.id.rl_cart_gift, false);
            }
            // Registers this id so its taps reach the adapter's item-child-click listener.
            helper.addOnClickListener(R.id.rv_cart_goosImg);
        }
    }
}
