/*
 * Renders store goods search results as cards that show the goods' image, name, price and sales.
 * Unlike the category adapter, it registers no click targets inside the row.
 */
package com.ralmelor.android.index.storehomepage.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.GlideUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.index.home.bean.SearchBean;

import java.util.List;

public class StoreGoodsAdapter extends BaseQuickAdapter<SearchBean.Data.Records, BaseViewHolder> {
    Context mContext;

    public StoreGoodsAdapter(Context context, @Nullable List<SearchBean.Data.Records> data) {
        super(R.layout.item_store_goods, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean.Data.Records item) {
        // A null item leaves the row as its recycled holder last drew it.
        if (item == null) {
            return;
        }
        // Joins the sales volume and the unit with no space between them, so a volume of 12 with
        // the unit 件 gives 已售12件.
        holder.setText(R.id.tv_sell_number, "已售"+item.getSalesVolume()+item.getUnit());
        // The price shown is the output of Utils.formatZeroNumber after a ¥ sign.
        holder.setText(R.id.tv_price, "¥" + Utils.formatZeroNumber(item.getGoodsPrice()));
        holder.setText(R.id.tv_goods_name, item.getGoodsName());
        ImageView imageView = holder.getView(R.id.iv_item_goods);
        GlideUtils.setImageView(mContext, item.getGoodsImg(), imageView,8);

    }
}
