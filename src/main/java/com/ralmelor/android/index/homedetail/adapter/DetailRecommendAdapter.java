/*
 * Fills each item_detail_recommend cell from a search record: the goods name, the price shown as
 * "¥" followed by Utils.formatZeroNumber of the goods price, and the goods picture through
 * GlideUtils. The type fixed at construction only chooses the price colour, so one adapter
 * instance never mixes colours.
 */
package com.ralmelor.android.index.homedetail.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.GlideUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.index.home.bean.SearchBean;

import java.util.List;

/**
 * 商品推荐: the recommendation grid under a goods detail. type 1 is the shop's detail screen, 2 the
 * supply-chain one; it only picks the price colour.
 */
public class DetailRecommendAdapter extends BaseQuickAdapter<SearchBean.Data.Records, BaseViewHolder> {
    Context context;
    private int type;

    public DetailRecommendAdapter(Context context, List<SearchBean.Data.Records> data, int type) {
        super(R.layout.item_detail_recommend, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.Data.Records item) {
        // Null records are skipped without resetting the recycled cell.
        if (item != null) {
            helper.setText(R.id.tv_recommend_name, item.getGoodsName());
            helper.setText(R.id.tv_recommend_price, "¥" + Utils.formatZeroNumber(item.getGoodsPrice()));
            // Any type other than 2, including 1, falls to home_new_color.
            helper.setTextColor(R.id.tv_recommend_price, context.getResources().getColor(type == 2 ? R.color.color_supply : R.color.home_new_color));
            ImageView imageView = helper.getView(R.id.iv_recommend_img);
            GlideUtils.setImageView(context, item.getGoodsImg(), imageView, 8);
        }
    }
}
