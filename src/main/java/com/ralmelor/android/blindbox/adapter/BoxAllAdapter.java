/*
 * Binds blind-box list records into rows of the item_allbox_blindbox layout for a BaseQuickAdapter
 * list. The library calls convert for each row with the record at that position. Each row shows
 * the box name, the one-time price after a yuan sign, and the cover image, which is loaded through
 * GlideUtils with the stored context.
 */
package com.ralmelor.android.blindbox.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.blindbox.bean.BlindBoxListBean;
import com.ralmelor.android.common.utils.GlideUtils;
import com.ralmelor.android.common.utils.Utils;

import java.util.List;

/**
 * 盲盒
 */
public class BoxAllAdapter extends BaseQuickAdapter<BlindBoxListBean.Data.Records, BaseViewHolder> {

    /**
     * Stored only so that GlideUtils can load images into the rows.
     */
    Context context;
    public BoxAllAdapter(Context context,  List<BlindBoxListBean.Data.Records> boxlistdata) {
        // The layout id and the list are handed straight to BaseQuickAdapter, which owns the list
        // from here on.
        super(R.layout.item_allbox_blindbox, boxlistdata);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BlindBoxListBean.Data.Records item) {
        // A null record binds nothing, so the row keeps the views it had before.
        if (item != null) {

            ImageView iv_image_top = helper.getView(R.id.iv_item_blind_box);
            TextView tv_price = helper.getView(R.id.tv_price);
            TextView tv_title_name = helper.getView(R.id.tv_title_name);
            tv_title_name.setText(item.getBlindBoxName());
            // The price text is the ¥ sign followed by whatever Utils.formatZeroNumber returns for
            // getOnePrice.
            tv_price.setText("¥" + Utils.formatZeroNumber(item.getOnePrice()));
            GlideUtils.setImageView(context, item.getBlindBoxCover(), iv_image_top, 8);
        }
    }
}
