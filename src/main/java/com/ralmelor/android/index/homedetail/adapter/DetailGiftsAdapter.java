/*
 * Turns each gift entry of a goods' gift list into an item_detail_gift row: the name goes into
 * tv_gift_name and the picture, loaded through GlideUtils with the stored context, into
 * iv_gift_img. Rows carry no selection state.
 */
package com.ralmelor.android.index.homedetail.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.GlideUtils;
import com.ralmelor.android.index.home.bean.DetailInfoBean;

import java.util.List;

/**
 * 赠品: the gifts that come with the goods, shown on the detail page.
 */
public class DetailGiftsAdapter extends BaseQuickAdapter<DetailInfoBean.Data.GoodsGiftList, BaseViewHolder> {
    Context context;

    public DetailGiftsAdapter(Context context, List<DetailInfoBean.Data.GoodsGiftList> data) {
        super(R.layout.item_detail_gift, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailInfoBean.Data.GoodsGiftList item) {
        // A null entry is skipped, so its recycled row keeps whatever the previous binding showed.
        if (item != null) {
            helper.setText(R.id.tv_gift_name, item.getGoodsName());
            ImageView imageView = helper.getView(R.id.iv_gift_img);
            GlideUtils.setImageView(context, item.getGoodsImg(), imageView, 8);
        }
    }
}
