/*
 * Shows the popup's gifts as item_dialog_gift rows with name and picture, and tints the
 * ll_dialog_gift background of the one row whose adapter position equals thisPosition. Callers
 * move the choice with setThisPosition and read it back with getthisPosition.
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
 * Gift choice in the add-to-cart popup. The first gift starts selected (the popup sends its id
 * until another one is tapped). type 1 is the shop's detail screen, 2 the supply-chain one.
 */
public class DialogGiftsAdapter extends BaseQuickAdapter<DetailInfoBean.Data.GoodsGiftList, BaseViewHolder> {
    Context context;
    private int type;

    public DialogGiftsAdapter(Context context, List<DetailInfoBean.Data.GoodsGiftList> data, int type) {
        super(R.layout.item_dialog_gift, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailInfoBean.Data.GoodsGiftList item) {
        if (item != null) {
            helper.setText(R.id.tv_gift_name, item.getGoodsName());
            ImageView imageView = helper.getView(R.id.iv_gift_img);
            GlideUtils.setImageView(context, item.getGoodsImg(), imageView, 8);
            // Both branches set the background because rows are recycled; without the else a
            // reused row would keep an old highlight.
            if (getthisPosition() == helper.getAdapterPosition()) {
                helper.setBackgroundRes(R.id.ll_dialog_gift, type == 2 ? R.color.color_supply : R.color.home_new_color);
            } else {
                helper.setBackgroundRes(R.id.ll_dialog_gift, R.color.color_f6f6f6);
            }
        }
    }

    /**
     * A value outside the list matches no row, so nothing is highlighted.
     */
    private int thisPosition = 0;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int position) {
        this.thisPosition = position;
        // Rebinds every row, clearing the old highlight and drawing the new one, and reloads each
        // picture through GlideUtils.
        notifyDataSetChanged();
    }
}
