/*
 * Binds buyer comments into rows of item_detail_comment: name, time and text go to three text
 * views, and the avatar is loaded into an image view through GlideUtils. The same adapter serves
 * whatever GoodsCommentList list it is given.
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
 * 商品评价: one buyer comment per row (goods detail and CommentActivity).
 */
public class DetailCommentAdapter extends BaseQuickAdapter<DetailInfoBean.Data.GoodsCommentList, BaseViewHolder> {
    Context context;

    public DetailCommentAdapter(Context context, List<DetailInfoBean.Data.GoodsCommentList> data) {
        super(R.layout.item_detail_comment, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailInfoBean.Data.GoodsCommentList item) {
        // A null entry skips all binding, so the row keeps whatever its recycled views last held.
        if (item != null) {
            helper.setText(R.id.tv_comment_name, item.getNickName());
            helper.setText(R.id.tv_comment_time, item.getCreateTime());
            helper.setText(R.id.tv_comment_content, item.getContent());
            ImageView imageView = helper.getView(R.id.iv_comment_avatar);
            // The 8 is passed through to GlideUtils along with the avatar URL; what it controls is
            // decided there.
            GlideUtils.setImageView(context, item.getAvatar(), imageView, 8);
        }
    }
}
