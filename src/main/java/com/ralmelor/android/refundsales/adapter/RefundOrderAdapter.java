/*
 * Binds each order-detail entry of a lookup by ids into a goods item layout, using the same steps
 * as the refund-info list but over RefundbyIdsBean rows for the apply screen. Each bound row gets
 * goods name, cleaned spec, image, price, quantity and gift fields, a hidden summary row and a
 * click handler on its image.
 */
package com.ralmelor.android.refundsales.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.refundsales.ApplyAftersalesActivity;
import com.ralmelor.android.refundsales.bean.RefundbyIdsBean;

import java.util.List;

public class RefundOrderAdapter extends BaseQuickAdapter<RefundbyIdsBean.Data.OrderDetailVOList, BaseViewHolder> {
    /**
     * The apply screen activity, used as Glide's lifecycle owner for the goods images.
     */
    ApplyAftersalesActivity orderActivity;
    public RefundOrderAdapter(ApplyAftersalesActivity orderActivity ,int layoutResId,
                              List<RefundbyIdsBean.Data.OrderDetailVOList> data) {
        super(layoutResId, data);
        this.orderActivity = orderActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundbyIdsBean.Data.OrderDetailVOList item) {
        // A row without an order detail gets no bindings at all, including no image click
        // registration.
        if(item.getOrderDetail()!=null){
            helper.setText(R.id.tv_cart_goodsName, item.getOrderDetail().getGoodsName());
            // The spec view is shown only for a non-empty spec; a null spec string would throw
            // here, since isEmpty is called without a check.
            if (item.getOrderDetail().getGoodsSpec().isEmpty()) {
                helper.setVisible(R.id.tv_cart_ggoodsSpec, false);
            } else {
                helper.setVisible(R.id.tv_cart_ggoodsSpec, true);
                // Strips braces and turns quotes into spaces: {"size":"M"} becomes  size : M  on
                // screen.
                helper.setText(R.id.tv_cart_ggoodsSpec, item.getOrderDetail().getGoodsSpec().replace("{","").replace("}","").replaceAll("\"", " "));
            }
            ImageView iv_cart_goodsImg = helper.getView(R.id.iv_cart_goodsImg);
            Glide.with(orderActivity).load(item.getOrderDetail().getGoodsImg()).into(iv_cart_goodsImg);
            TextView tv_cart_goodsTotalPrice = helper.getView(R.id.tv_cart_goodsTotalPrice);
            // Formatting of the price view is left to Utils.goodsType, which gets the goods form
            // and price along with the view.
            Utils.goodsType(item.getOrderDetail().getGoodsForm(),tv_cart_goodsTotalPrice,item.getOrderDetail().getGoodsPrice());
            // Quantity 3 is shown as x3.
            helper.setText(R.id.tv_cart_goodsNum, "x" + item.getOrderDetail().getGoodsNum());
            // Gift views are written only when a gift is present, with the count fixed at X1.
            if (item.getOrderDetail().getGoodsGift() != null) {
                RelativeLayout rl_cart_gift = helper.getView(R.id.rl_cart_gift);
                rl_cart_gift.setVisibility(View.GONE);
                helper.setText(R.id.tv_cart_giftName, item.getOrderDetail().getGoodsGift().getGiftName());
                helper.setText(R.id.tv_cart_number, "X1");
            }
            RelativeLayout rl_sum = helper.getView(R.id.rl_sum);
            // The summary row is hidden on every bound row.
            rl_sum.setVisibility(View.GONE);

            // Image taps reach the adapter's item-child click listener.
            helper.addOnClickListener(R.id.iv_cart_goodsImg);
        }
    }
}
