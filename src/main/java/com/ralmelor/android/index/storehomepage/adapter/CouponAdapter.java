/*
 * Renders seller coupons as a single-choice list. Each row shows the coupon's name, brief and
 * amount in 元, plus a checkbox image. The checkbox is drawn as selected only for the row whose
 * adapter position equals the stored selection. Calling setThisPosition moves the selection and
 * redraws every row.
 */
package com.ralmelor.android.index.storehomepage.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.index.home.bean.CouponSellerListBean;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponSellerListBean.Data, BaseViewHolder> {
    Context mContext;

    public CouponAdapter(Context context, int layoutResId, @Nullable List<CouponSellerListBean.Data> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponSellerListBean.Data item) {
        // A null item leaves the row as its recycled holder last drew it.
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_coupon_name, item.getName());
        holder.setText(R.id.tv_coupon_brief, item.getBrief());
        holder.setText(R.id.tv_coupon_money, Utils.formatZeroNumber(item.getMoney()) + "元");
        ImageView imageView = holder.getView(R.id.cb_coupou_item);
        // Compared against the holder's current adapter position, so a recycled holder always gets
        // the checkbox state of the row it now shows.
        if (getthisPosition() == holder.getAdapterPosition()) {
            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.list_checkbox_select));
        } else {
            imageView.setBackground(mContext.getResources().getDrawable(R.drawable.list_checkbox_default));

        }

    }

    /**
     * Starts at 1001, so no row appears selected until setThisPosition is called, unless the list
     * reaches position 1001.
     */
    private int thisPosition = 1001;


    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int position) {
        this.thisPosition = position;
        // Redraws all rows because the previously selected position is not kept, so its checkbox
        // could not be reset on its own.
        notifyDataSetChanged();
    }
}
