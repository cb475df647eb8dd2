/*
 * Shows one banner image per page: Glide loads each BannerBean.Data image into the single image
 * view of a shared layout, with no text and no transform.
 */
package com.ralmelor.android.supplychain.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ralmelor.android.R;
import com.ralmelor.android.common.base.Global;
import com.ralmelor.android.index.home.bean.BannerBean;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public class MyHomeBannerViewPager extends BaseBannerAdapter<BannerBean.Data> {

    @Override
    protected void bindData(BaseViewHolder<BannerBean.Data> holder, BannerBean.Data data, int position, int pageSize) {

        // The page layout must hold an ImageView with this id for the cast and the load to work.
        Glide.with(Global.mContext).load(data.getImg()).into((ImageView) holder.findViewById(R.id.iv_banner_supply));
    }

    @Override
    public int getLayoutId(int viewtype) {
        return R.layout.banner_home_supply;
    }
}
