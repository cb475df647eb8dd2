/*
 * Binds order-detail rows into a goods item layout for the refund reason screen. Unlike the other
 * refund adapters it writes the price text itself, always hides the gift block and labels the spec
 * with a fixed prefix.
 */
package com.ralmelor.android.refundsales.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.refundsales.bean.RefundbyIdsBean;

import java.util.List;

public class RefundReasonAdapter extends BaseQuickAdapter<RefundbyIdsBean.Data.OrderDetailVOList, BaseViewHolder> {

    /**
     * Context used only as Glide's owner for image loads.
     */
    Context mContext;

    public RefundReasonAdapter(Context context ,int layoutResId,
                               List<RefundbyIdsBean.Data.OrderDetailVOList> data) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundbyIdsBean.Data.OrderDetailVOList item) {

        // Every row is bound unconditionally, so each item must carry a non-null order detail and
        // spec.
        helper.setText(R.id.tv_cart_goodsName, item.getOrderDetail().getGoodsName());
        if (item.getOrderDetail().getGoodsSpec().isEmpty()) {
            helper.setVisible(R.id.tv_cart_ggoodsSpec, false);
        } else {
            helper.setVisible(R.id.tv_cart_ggoodsSpec, true);
            // The cleaned spec follows a fixed label; {"color":"red"} ends up as the label
            // followed by  color : red .
            helper.setText(R.id.tv_cart_ggoodsSpec, "规格:" + item.getOrderDetail().getGoodsSpec().replace("{","").replace("}","").replaceAll("\"", " "));
        }
        ImageView iv_cart_goodsImg = helper.getView(R.id.iv_cart_goodsImg);
        Glide.with(mContext).load(item.getOrderDetail().getGoodsImg()).into(iv_cart_goodsImg);

        // The price view is made visible on each bind before its text is set.
        helper.setVisible(R.id.tv_cart_goodsTotalPrice,true);
        TextView tv_cart_goodsTotalPrice = helper.getView(R.id.tv_cart_goodsTotalPrice);
        LogUtils.d(item.getOrderDetail().getGoodsPrice());
        // The price text is a yen sign followed by Utils.formatZeroNumber applied to the goods
        // price.
        tv_cart_goodsTotalPrice.setText("¥"+Utils.formatZeroNumber(item.getOrderDetail().getGoodsPrice()));
        helper.setText(R.id.tv_cart_goodsNum, "x" + item.getOrderDetail().getGoodsNum());

        RelativeLayout rl_cart_gift = helper.getView(R.id.rl_cart_gift);
        // The gift block is hidden on every row, whatever the item's gift data.
        rl_cart_gift.setVisibility(View.GONE);

        // Registers child-click handling for the view with this id; the adapter's item-child click
        // listener receives the taps.
        helper.addOnClickListener(R.id.rv_cart_goosImg);
    }
}
