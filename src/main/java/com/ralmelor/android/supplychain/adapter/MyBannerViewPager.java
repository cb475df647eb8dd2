/*
 * Binds goods search records to banner pages. Each page loads the record's image with rounded
 * corners and shows its name and formatted price, all in one shared page layout.
 */
package com.ralmelor.android.supplychain.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.index.home.bean.SearchBean;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class MyBannerViewPager extends BaseBannerAdapter<SearchBean.Data.Records> {

    @Override
    protected void bindData(BaseViewHolder<SearchBean.Data.Records> holder, SearchBean.Data.Records data, int position, int pageSize) {

        ((RequestBuilder) Glide.with(Global.mContext).load(data.getGoodsImg()).transform(new RoundedCorners(80))).into((ImageView) holder.findViewById(R.id.iv_banner_supply));
        TextView tv_title = holder.findViewById(R.id.tv_banner_title);
        TextView tv_price = holder.findViewById(R.id.tv_banner_price);
        tv_price.setText(Utils.formatZeroNumber(data.getGoodsPrice()));
        tv_title.setText(data.getGoodsName());
    }

    @Override
    public int getLayoutId(int viewtype) {
        return R.layout.banner_supply_item;
    }
}
