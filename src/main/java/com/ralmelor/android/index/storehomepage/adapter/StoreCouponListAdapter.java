/*
 * Shows each seller coupon as one line of text built from its minimum spend and its discount:
 * minPrice fills the 满…元 part and money fills the 减…卷 part. Each number is passed through
 * Utils.formatZeroNumber first.
 */
package com.ralmelor.android.index.storehomepage.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.index.home.bean.CouponSellerListBean;

import java.util.List;

public class StoreCouponListAdapter extends BaseQuickAdapter<CouponSellerListBean.Data, BaseViewHolder> {
    Context mContext;
    public StoreCouponListAdapter(Context context, @Nullable List<CouponSellerListBean.Data> data) {
        // The row layout is fixed to item_store_coupon_list, so callers pass only the context and
        // the data.
        super(R.layout.item_store_coupon_list, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponSellerListBean.Data item) {
        holder.setText(R.id.tv_coupon_name,"满"+Utils.formatZeroNumber(item.getMinPrice())+"元减"+Utils.formatZeroNumber(item.getMoney())+"卷");
    }
}
