/*
 * Renders a store's dynamic posts. Each row shows a title, the publish time after a 发布于 prefix, a
 * like count, a cover image and a like icon. The icon's drawable reflects whether the item is
 * liked. The like icon is registered as a child click target, so a tap on it goes to the adapter's
 * item-child click listener rather than being handled here.
 */
package com.ralmelor.android.index.storehomepage.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.TimeUtils;
import com.ralmelor.android.common.widget.RadiusImageView;
import com.ralmelor.android.index.home.bean.DynamicListBean;

import java.util.List;

public class StoreDynamicAdapter extends BaseQuickAdapter<DynamicListBean.Data.Records, BaseViewHolder> {
    Context mContext;

    public StoreDynamicAdapter(Context context, @Nullable List<DynamicListBean.Data.Records> data) {
        super(R.layout.item_store_dynamic, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicListBean.Data.Records item) {
        // A null item leaves the row as its recycled holder last drew it.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_item_title, item.getTitle());
        holder.setText(R.id.tv_item_store_time, "发布于" + TimeUtils.transferFormat(item.getCreateTime()));
        // Appending an empty string turns the numeric count into text for setText.
        holder.setText(R.id.tv_item_store_number, item.getLikeNum() + "");

        RadiusImageView radiusImageView = holder.getView(R.id.iv_item_store);
        ImageView imageView = holder.getView(R.id.iv_item_like);
        // isLike equal to 1 picks the filled icon, and any other value, including 0, picks the
        // plain one. Both branches set the same like-count text.
        if (item.getIsLike()==1) {
            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.icon_store_like_2));
            holder.setText(R.id.tv_item_store_number, item.getLikeNum() + "");

        } else {
            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.icon_store_like));
            holder.setText(R.id.tv_item_store_number, item.getLikeNum() + "");

        }
        // The same colour shows while the cover loads and if loading fails, so an empty or broken
        // cover URL leaves a block of that colour.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.color_f6f6f6)   //加载成功之前占位图
                .error(R.color.color_f6f6f6);    //加载错误之后的错误图
        Glide.with(mContext).load(item.getCover()).apply(options).into(radiusImageView);
        holder.addOnClickListener(R.id.iv_item_like);

    }
}
