/*
 * Lists logistics firms by name with a check icon and marks only the row whose adapter position
 * equals thisPosition. setThisPosition moves the mark and redraws every row, so the previously
 * marked row is cleared as well.
 */
package com.ralmelor.android.refundsales.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.refundsales.bean.LogisticsFirmBean;

import java.util.List;

public class RefundLogisticsAdapter extends BaseQuickAdapter<LogisticsFirmBean.Data, BaseViewHolder> {
    private Context mcontext;
    /**
     * A starting value that no row in a list of up to 1001 firms can match, so no firm appears
     * chosen at first.
     */
    private int thisPosition = 1001;
    public RefundLogisticsAdapter(Context context, @Nullable List<LogisticsFirmBean.Data> data) {
        super(R.layout.item_refund_logistics, data);
        this.mcontext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsFirmBean.Data item) {
        if(item==null){
            return;
        }
        helper.setText(R.id.tv_item_logistics_frim, item.getName());
        ImageView imageView=helper.getView(R.id.iv_logistics);
        // Both branches set the icon, because recycled rows would otherwise keep a previous mark.
        if (helper.getAdapterPosition() == getthisPosition()) { //判断选中
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.list_checkbox_select));
        } else {
            imageView.setBackground(mcontext.getResources().getDrawable(R.drawable.list_checkbox_default));
        }
    }
    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int position) {
        this.thisPosition = position;
        notifyDataSetChanged();
    }
}
