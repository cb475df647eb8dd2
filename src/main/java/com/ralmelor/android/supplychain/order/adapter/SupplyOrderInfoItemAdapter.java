/*
 * Adapter for the goods rows inside one order. Each row shows a goods detail's name, its spec if
 * there is one, its image, its price, its quantity and its total. It registers the rv_cart_goosImg
 * child for clicks, and the parent order adapter handles those clicks.
 */
package com.ralmelor.android.supplychain.order.adapter;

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

public class SupplyOrderInfoItemAdapter extends BaseQuickAdapter<OrderInfoBean.Data.Records.OrderDetailList, BaseViewHolder> {
    Context mContext;
    public SupplyOrderInfoItemAdapter(Context context, int layoutResId, List<OrderInfoBean.Data.Records.OrderDetailList> data) {
        super(layoutResId, data);
        this.mContext=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.Data.Records.OrderDetailList item) {
        helper.setText(R.id.tv_cart_goodsName,item.getOrderDetail().getGoodsName());
        // getGoodsSpec must return a non-null value; an empty spec hides the spec line.
        if(item.getOrderDetail().getGoodsSpec().isEmpty()) {
            helper.setVisible(R.id.tv_cart_ggoodsSpec,false);
        }else{
            helper.setVisible(R.id.tv_cart_ggoodsSpec,true);
            // Strips the braces and turns each double quote into a space, so {"color":"red"} shows
            // as  color : red .
            helper.setText(R.id.tv_cart_ggoodsSpec,"规格:"+item.getOrderDetail().getGoodsSpec().replace("{","").replace("}","").replaceAll("\""," "));
        }
        ImageView iv_cart_goosImg=helper.getView(R.id.iv_cart_goodsImg);
        Glide.with(mContext).load(item.getOrderDetail().getGoodsImg()).into(iv_cart_goosImg);
        helper.setVisible(R.id.tv_cart_goodsTotalPrice,true);
        TextView tv_cart_gooodsTotalPrice=helper.getView(R.id.tv_cart_goodsTotalPrice);
        Utils.goodsType(item.getOrderDetail().getGoodsType(),tv_cart_gooodsTotalPrice,item.getOrderDetail().getGoodsPriceTotal());
        helper.setText(R.id.tv_cart_goodsNum,"共"+item.getOrderDetail().getGoodsNum()+"件");
        // This total is the raw value, with no ¥ sign or formatting, unlike the total in the order
        // list.
        helper.setText(R.id.tv_order_sum,"合计："+item.getOrderDetail().getGoodsPriceTotal());
        RelativeLayout rl_cart_gift=helper.getView(R.id.rl_cart_gift);
        // The gift row is hidden for every item in this list.
        rl_cart_gift.setVisibility(View.GONE);
        // Registers the id so that clicks on it reach the OnItemChildClickListener that
        // SupplyAllOrderAdapter sets.
        helper.addOnClickListener(R.id.rv_cart_goosImg);
    }
}
