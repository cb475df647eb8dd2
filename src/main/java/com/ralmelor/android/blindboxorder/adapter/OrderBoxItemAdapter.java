/*
 * Binds one detail line of an order in the order list: the goods name, a cover loaded with Glide,
 * the price after a yuan sign, and the quantity as x followed by the count, with the rl_cart_gift
 * row hidden. The rv_cart_goosImg view is registered for child clicks, and OrderAllBoxAdapter
 * turns those into a prize-details launch.
 */
package com.ralmelor.android.blindboxorder.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.blindbox.bean.BlindBoxOrderBean;
import com.ralmelor.android.common.utils.Utils;

import java.util.List;

public class OrderBoxItemAdapter extends BaseQuickAdapter<BlindBoxOrderBean.Data.Records.BlindBoxOrderDetail.OrderDetailList, BaseViewHolder> {

    Context mContext;

    public OrderBoxItemAdapter(Context mContext, int layoutResId, List<BlindBoxOrderBean.Data.Records.BlindBoxOrderDetail.OrderDetailList> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, final BlindBoxOrderBean.Data.Records.BlindBoxOrderDetail.OrderDetailList list) {
        // Unlike OrderBoxInfoAdapter, there is no null check here, so every entry in the detail
        // list must be non-null.
        helper.setText(R.id.tv_cart_goodsName, list.getGoodsName());
        ImageView ivCartGoodsImg = helper.getView(R.id.iv_cart_goodsImg);
        Glide.with(mContext).load(list.getGoodsCover()).into(ivCartGoodsImg);
        TextView total = helper.getView(R.id.tv_cart_goodsTotalPrice);
        total.setText("¥" + Utils.formatZeroNumber(list.getGoodsPrice()));
        helper.setText(R.id.tv_cart_goodsNum, "x" + list.getGoodsNum());
        RelativeLayout rlSum = helper.getView(R.id.rl_cart_gift);
        rlSum.setVisibility(View.GONE);
        // This id must match the one OrderAllBoxAdapter checks in its child-click listener, or
        // image taps go unhandled.
        helper.addOnClickListener(R.id.rv_cart_goosImg);
    }

}
