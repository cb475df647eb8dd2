/*
 * Binds each detail line of a single blind-box order on the order screen: the goods name, the
 * cover image loaded with Glide, the price after a yuan sign, and the quantity as x followed by
 * the count. The rl_sum row is hidden, and the cover image is registered for child clicks, which
 * the owner of this adapter handles. A null entry is skipped entirely, which leaves the recycled
 * row showing whatever it last displayed.
 */
package com.ralmelor.android.blindboxorder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.blindbox.bean.BlindBoxOrderInfo;
import com.ralmelor.android.blindboxorder.BlindBoxOrderInfoActivity;
import com.ralmelor.android.common.utils.Utils;

import java.util.List;

public class OrderBoxInfoAdapter extends BaseQuickAdapter<BlindBoxOrderInfo.Data.BlindBoxOrderDetail.OrderDetailList, BaseViewHolder> {

    /**
     * Passed to Glide.with, so image loads are tied to this activity's lifecycle.
     */
    BlindBoxOrderInfoActivity orderActivity;

    public OrderBoxInfoAdapter(BlindBoxOrderInfoActivity orderActivity, int layoutResId, List<BlindBoxOrderInfo.Data.BlindBoxOrderDetail.OrderDetailList> data) {
        super(layoutResId, data);
        this.orderActivity = orderActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BlindBoxOrderInfo.Data.BlindBoxOrderDetail.OrderDetailList list) {
        if (list != null) {
            helper.setText(R.id.tv_cart_goodsName, list.getGoodsName());
            ImageView ivCartGoodsImg = helper.getView(R.id.iv_cart_goodsImg);
            Glide.with(orderActivity).load(list.getGoodsCover()).into(ivCartGoodsImg);
            TextView total = helper.getView(R.id.tv_cart_goodsTotalPrice);
            total.setText("¥" + Utils.formatZeroNumber(list.getGoodsPrice()));
            helper.setText(R.id.tv_cart_goodsNum, "x" + list.getGoodsNum());
            RelativeLayout rlSum = helper.getView(R.id.rl_sum);
            rlSum.setVisibility(View.GONE);
            helper.addOnClickListener(R.id.iv_cart_goodsImg);
        }
    }
}
