/*
 * Fills each row of an order's goods list from one OrderDetailList item: name, spec, image, unit
 * price, quantity, and an optional gift block. BaseQuickAdapter calls convert with recycled
 * holders, so both branches set every view they use, and no values from an earlier item are left
 * behind. Taps on the goods image are registered as child clicks for the owner's listener.
 */
package com.ralmelor.android.supplychain.orderInfo;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.orderinfo.bean.OrderDetailBean;

import java.util.List;

public class SupplyOrderInfoAdapter extends BaseQuickAdapter<OrderDetailBean.Data.OrderDetailList, BaseViewHolder> {
    /**
     * Context used for Glide image loads.
     */
    Context mContext;

    public SupplyOrderInfoAdapter(Context context, int layoutResId, List<OrderDetailBean.Data.OrderDetailList> list) {
        super(layoutResId, list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.Data.OrderDetailList items) {
        // Rows whose order detail is null have their views cleared.
        if (items.getOrderDetail() != null) {
            helper.setText(R.id.tv_cart_goodsName, items.getOrderDetail().getGoodsName());
            if (items.getOrderDetail().getGoodsSpec().isEmpty()) {
                helper.setVisible(R.id.tv_cart_ggoodsSpec, false);
            } else {
                helper.setVisible(R.id.tv_cart_ggoodsSpec, true);
                // Turns a JSON-like spec into readable text. For example, {"color":"red"} loses
                // its braces and then has each quote replaced by a space, giving  color : red .
                helper.setText(R.id.tv_cart_ggoodsSpec, items.getOrderDetail().getGoodsSpec().replace("{", "").replace("}", "").replaceAll("\"", " "));
            }
            ImageView ivCartGoodsImg = (ImageView) helper.getView(R.id.iv_cart_goodsImg);
            Glide.with(mContext).load(items.getOrderDetail().getGoodsImg()).into(ivCartGoodsImg);
            TextView tvGoodsTotalPrice = (TextView) helper.getView(R.id.tv_cart_goodsTotalPrice);
            tvGoodsTotalPrice.setText(Utils.formatZeroNumber(items.getOrderDetail().getGoodsPrice()));
            helper.setText(R.id.tv_cart_goodsNum, "x" + items.getOrderDetail().getGoodsNum());
            TextView tvNumber = (TextView) helper.getView(R.id.tv_goods_number);
            // The same x-prefixed count is written to two separate views in the row.
            tvNumber.setText("x" + items.getOrderDetail().getGoodsNum());
            if (items.getOrderDetail().getGoodsGift() != null) {
                //设置有赠品
                helper.setGone(R.id.ll_cart_gift, true);
                helper.setText(R.id.tv_cart_giftName, items.getOrderDetail().getGoodsGift().getGiftName());
                helper.setText(R.id.tv_cart_number, Utils.formatZeroNumber(items.getOrderDetail().getGoodsGift().getGiftPrice()));
            } else {
                //设置无赠品
                helper.setGone(R.id.ll_cart_gift, false);
            }
            // Registers the image as a child-click source, so the adapter's item-child click
            // listener gets taps on it.
            helper.addOnClickListener(R.id.iv_cart_goodsImg);
        } else {
            helper.setText(R.id.tv_cart_goodsName, "");
            helper.setVisible(R.id.tv_cart_ggoodsSpec, false);
            // Loading null into the recycled ImageView makes Glide clear any earlier image
            // request, so an empty row does not keep another item's picture.
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_cart_goodsImg));
            helper.setText(R.id.tv_cart_goodsTotalPrice, "");
            helper.setText(R.id.tv_cart_goodsNum, "");
            helper.setText(R.id.tv_goods_number, "");
            helper.setGone(R.id.ll_cart_gift, false);
        }
    }
}
