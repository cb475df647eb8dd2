/*
 * Renders the goods of one store category as rows with an image, name, brief, current price and a
 * struck-through market price. Depending on the goods' spec flag, a row shows either an
 * add-to-cart button or a choose-spec button. Both buttons are registered as child click targets,
 * so the adapter's item-child click listener receives the tap.
 */
package com.ralmelor.android.index.storehomepage.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.GlideUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.index.home.bean.StoreClassifyBean;

import java.util.List;

public class StoreDepartAdapter extends BaseQuickAdapter<StoreClassifyBean.Data.GoodsList, BaseViewHolder> {
    Context mContext;

    public StoreDepartAdapter(Context context, @Nullable List<StoreClassifyBean.Data.GoodsList> data) {
        super(R.layout.item_store_depart, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreClassifyBean.Data.GoodsList item) {
        // A null item leaves the row as its recycled holder last drew it.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_sell_des, item.getGoodsBrief());
        holder.setText(R.id.tv_price, "¥" + Utils.formatZeroNumber(item.getGoodsPrice()));
        TextView mtv = holder.getView(R.id.tv_market);
        mtv.setText("¥" + Utils.formatZeroNumber(item.getMarketPrice()));
        // Sets the paint flags to strike-through alone, which replaces any other flags the
        // TextView had.
        mtv.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.tv_goods_name, item.getGoodsName());
        int IsSpec = item.getIsSpec();
        // A value of 0 shows the + button and hides the spec button, and 1 does the opposite. Any
        // other value changes neither view, so the row keeps whatever visibility its recycled
        // holder last had.
        switch (IsSpec) {
            case 0:
                holder.setText(R.id.tv_add_cart, "+").setVisible(R.id.tv_add_cart, true);
                holder.setVisible(R.id.tv_check_isspec, false);
                break;
            case 1:
                holder.setText(R.id.tv_check_isspec, "选规格").setVisible(R.id.tv_check_isspec, true);
                holder.setVisible(R.id.tv_add_cart, false);
                break;
        }
        ImageView imageView = holder.getView(R.id.iv_item_goods);
        GlideUtils.setImageView(mContext, item.getGoodsImg(), imageView,8);
        // Both IDs are registered every time, including the hidden one, so the click handler must
        // check which view was tapped.
        holder.addOnClickListener(R.id.tv_add_cart);
        holder.addOnClickListener(R.id.tv_check_isspec);
    }
}
