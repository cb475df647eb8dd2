/*
 * Binds goods records into cells of the item_infobox_online layout for the on-shelf section of a
 * blind box's detail page. Each cell shows only the price, after a ¥ sign, and the cover image.
 * Null items are skipped.
 */
package com.ralmelor.android.blindbox.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.blindbox.bean.BlindBoxOGSDBean;
import com.ralmelor.android.common.utils.GlideUtils;
import com.ralmelor.android.common.utils.Utils;

import java.util.List;

/**
 * 盲盒详情 ---上架商品
 */
public class BoxInfoOnlineAdapter extends BaseQuickAdapter<BlindBoxOGSDBean.Data, BaseViewHolder> {

    /**
     * Stored only so that GlideUtils can load the cover images.
     */
    Context context;
    public BoxInfoOnlineAdapter(Context context, List<BlindBoxOGSDBean.Data> boxlistdata) {
        super(R.layout.item_infobox_online, boxlistdata);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BlindBoxOGSDBean.Data item) {
        if (item != null) {
            ImageView imageView = helper.getView(R.id.iv_online);
            // The price is set through the holder's setText by id rather than through a fetched
            // TextView; both routes write to the same view.
            helper.setText(R.id.tv_price, "¥" + Utils.formatZeroNumber(item.getGoodsPrice()));
            // This passes 1 to GlideUtils where the other blind-box adapters pass 8.
            GlideUtils.setImageView(context, item.getGoodsCover(), imageView, 1);
        }
    }
}
