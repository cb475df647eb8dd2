/*
 * Binds each order-detail row of a refund's info response into a goods item layout. For every row
 * that carries an order detail, the name, cleaned spec text, image, price, quantity and gift
 * fields are filled, the summary row is hidden and the image is registered for child clicks.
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
import com.ralmelor.android.refundsales.ApplyAfterInfoActivity;
import com.ralmelor.android.refundsales.bean.RefundInfoBean;

import java.util.List;

public class RefundMessageAdapter extends BaseQuickAdapter<RefundInfoBean.Data.OrderDetailList, BaseViewHolder> {
    /**
     * Holds the owning activity; Glide is bound to it, so image loads follow that activity's
     * lifecycle.
     */
    ApplyAfterInfoActivity orderActivity;
    public RefundMessageAdapter(ApplyAfterInfoActivity orderActivity ,int layoutResId,
                                List<RefundInfoBean.Data.OrderDetailList> data) {
        super(layoutResId, data);
        this.orderActivity = orderActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundInfoBean.Data.OrderDetailList item) {
        // A row whose order detail is null skips every binding step below, including the click
        // registration.
        if(item.getOrderDetail()!=null){
            helper.setText(R.id.tv_cart_goodsName, item.getOrderDetail().getGoodsName());
            // An empty spec hides the spec view; getGoodsSpec is dereferenced directly, so it has
            // to be a non-null string here.
            if (item.getOrderDetail().getGoodsSpec().isEmpty()) {
                helper.setVisible(R.id.tv_cart_ggoodsSpec, false);
            } else {
                helper.setVisible(R.id.tv_cart_ggoodsSpec, true);
                // The spec arrives as JSON-like text: braces are dropped and quotes become spaces,
                // so {"color":"red"} is shown as  color : red .
                helper.setText(R.id.tv_cart_ggoodsSpec, item.getOrderDetail().getGoodsSpec().replace("{","").replace("}","").replaceAll("\"", " "));
            }
            ImageView iv_cart_goodsImg = helper.getView(R.id.iv_cart_goodsImg);
            Glide.with(orderActivity).load(item.getOrderDetail().getGoodsImg()).into(iv_cart_goodsImg);
            TextView tv_cart_goodsTotalPrice = helper.getView(R.id.tv_cart_goodsTotalPrice);
            // The price view is handed to Utils.goodsType together with the goods form and price,
            // and this adapter sets no price text itself.
            Utils.goodsType(item.getOrderDetail().getGoodsForm(),tv_cart_goodsTotalPrice,item.getOrderDetail().getGoodsPrice());
            // The quantity gets an "x" prefix, so a count of 2 is shown as x2.
            helper.setText(R.id.tv_cart_goodsNum, "x" + item.getOrderDetail().getGoodsNum());
            // Gift name and a fixed X1 count are written only when a gift object exists; without
            // one, these views keep what an earlier bind left in them.
            if (item.getOrderDetail().getGoodsGift() != null) {
                RelativeLayout rl_cart_gift = helper.getView(R.id.rl_cart_gift);
                rl_cart_gift.setVisibility(View.GONE);
                helper.setText(R.id.tv_cart_giftName, item.getOrderDetail().getGoodsGift().getGiftName());
                helper.setText(R.id.tv_cart_number, "X1");
            }
            RelativeLayout rl_sum = helper.getView(R.id.rl_sum);
            // The summary row is hidden on every bound row.
            rl_sum.setVisibility(View.GONE);

            // A tap on the goods image is delivered as a child click on the adapter's item-child
            // click listener, not as an item click.
            helper.addOnClickListener(R.id.iv_cart_goodsImg);
        }
    }
}
