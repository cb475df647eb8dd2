/*
 * Binds one order detail line inside an order row: goods name, an optional spec, an image loaded
 * with Glide, the quantity and the line total, with the gift row always hidden. The order adapters
 * build one per bind and react to the image-container child click it registers.
 */
package com.ralmelor.android.pay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.pay.bean.OrderInfoBean;

import java.util.List;

public class OrderInfoItemAdapter extends BaseQuickAdapter<OrderInfoBean.Data.Records.OrderDetailList, BaseViewHolder> {
    /**
     * Used only as the context for Glide.
     */
    Context mContext;

    public OrderInfoItemAdapter(Context context, int layoutResId, List<OrderInfoBean.Data.Records.OrderDetailList> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.Data.Records.OrderDetailList item) {
        helper.setText(R.id.tv_cart_goodsName, item.getOrderDetail().getGoodsName());
        if (item.getOrderDetail().getGoodsSpec().isEmpty()) {
            helper.setVisible(R.id.tv_cart_ggoodsSpec, false);
        } else {
            helper.setVisible(R.id.tv_cart_ggoodsSpec, true);
            // Braces are dropped and each double quote becomes a space. For example,
            // {"color":"red"} is shown as 规格: color : red with surrounding spaces.
            helper.setText(R.id.tv_cart_ggoodsSpec, "规格:" + item.getOrderDetail().getGoodsSpec().replace("{", "").replace("}", "").replaceAll("\"", " "));
        }
        ImageView img = helper.getView(R.id.iv_cart_goodsImg);
        Glide.with(mContext).load(item.getOrderDetail().getGoodsImg()).into(img);
        // The price view is hidden before it is handed to Utils.goodsType, so it stays hidden
        // unless that call changes its visibility.
        helper.setVisible(R.id.tv_cart_goodsTotalPrice,false);
        TextView priceTv = helper.getView(R.id.tv_cart_goodsTotalPrice);
        Utils.goodsType(item.getOrderDetail().getGoodsType(), priceTv, item.getOrderDetail().getGoodsPrice());
        helper.setText(R.id.tv_cart_goodsNum, "x" + item.getOrderDetail().getGoodsNum());
        // Shows the raw line total, with no currency sign or formatting.
        helper.setText(R.id.tv_order_sum, "合计：" + item.getOrderDetail().getGoodsPriceTotal());
        final RelativeLayout rlGift = helper.getView(R.id.rl_cart_gift);
        rlGift.setVisibility(View.GONE);
        // Registers the image container as a child-click target. The order adapters match this id
        // to open the goods info screen for this line.
        helper.addOnClickListener(R.id.rv_cart_goosImg);
    }
}
