/*
 * Lists nearby service-centre records with the seller name and a checkbox drawable that is ticked
 * only for the row whose adapter position equals thisPosition. The row layout is chosen by the
 * caller but must hold tv_line_center_name and iv_line_center_check.
 */
package com.ralmelor.android.index.offlinecenter.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.user.bean.NearbyShopBean;

import java.util.List;

/**
 * Nearby service centres; the row at thisPosition shows as the chosen one.
 */
public class LineServiceCenterAdapter extends BaseQuickAdapter<NearbyShopBean.Data.Records, BaseViewHolder> {
    Context mContext;

    public LineServiceCenterAdapter(Context context, int layoutResId, @Nullable List<NearbyShopBean.Data.Records> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, NearbyShopBean.Data.Records item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_line_center_name, item.getSellerName());
        // One of the two drawables is always set, so a recycled row never keeps an old tick.
        holder.setBackgroundRes(R.id.iv_line_center_check, getthisPosition() == holder.getAdapterPosition()
                ? R.drawable.list_checkbox_select : R.drawable.list_checkbox_default);
    }

    /**
     * Starts at 0, the row the save button binds when none was tapped.
     */
    private int thisPosition = 0;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int position) {
        this.thisPosition = position;
        // Rebinds every row so the old and the new choice both redraw.
        notifyDataSetChanged();
    }
}
