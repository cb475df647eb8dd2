/*
 * Binds category records into item_home_pic cells, showing each category name and loading its icon
 * with Glide into a rounded image.
 */
package com.ralmelor.android.index.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.PxUtils;
import com.ralmelor.android.index.home.bean.HomePicBean;

import java.util.List;

/**
 * 分类
 */
public class HomePicAdapter extends BaseQuickAdapter<HomePicBean.Data, BaseViewHolder> {
    private Context context;

    public HomePicAdapter(Context context, List<HomePicBean.Data> data) {
        super(R.layout.item_home_pic, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePicBean.Data item) {
        // Null records are skipped, so the reused cell keeps its previous name and image.
        if (item != null) {
            TextView tvPicName = helper.getView(R.id.tv_item_home_pic);
            ImageView imageView = helper.getView(R.id.iv_item_home_pic);
            tvPicName.setText(item.getCategoryName());
            // White shows while the image loads and again if the load fails. The corner radius is
            // 8 dp converted by PxUtils, because Glide's RoundedCorners takes its radius in
            // pixels.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.white)
                    .error(R.color.white)
                    .transform(new RoundedCorners(PxUtils.dp2px(8.0F)));
            //加载图片
            Glide.with(context).load(item.getIcon()).apply(options).into(imageView);
        }
    }
}
