/*
 * Shows one image per string in the data list, loading each through GlideUtils into the item's
 * ImageView; null entries are skipped without binding.
 */
package com.ralmelor.android.refundsales.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.GlideUtils;
import com.ralmelor.android.common.utils.LogUtils;

import java.util.List;

public class RefundCommentPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public RefundCommentPicAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.refund_item_pic, data);//引入布局
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (item== null) {
            return;
        }
        // Logs each item as JSON, so the string appears quoted and escaped.
        LogUtils.d("列表的数据"+new Gson().toJson(item));
        ImageView pic = helper.getView(R.id.iv_pic_adapter);//名字与布局中一致
        // The string is passed to GlideUtils as the image source to load.
        GlideUtils.setImageView(context, item, pic, 8);//glide加载图片
    }
}
