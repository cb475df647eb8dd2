/*
 * Lists refund reasons as text rows and highlights at most one of them, the one whose adapter
 * position equals thisPosition. A caller selects a row through setThisPosition, which redraws
 * every row so the old highlight gives way to the new one.
 */
package com.ralmelor.android.refundsales.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.user.bean.DictbizBean;

import java.util.List;

public class ReasonAdapter extends BaseQuickAdapter<DictbizBean.Data, BaseViewHolder> {
    private Context mcontext;
    /**
     * A starting value that matches no row in a list of up to 1001 items, so nothing is
     * highlighted until a row is chosen.
     */
    private int thisPosition = 1001;
    public ReasonAdapter(Context context, @Nullable List<DictbizBean.Data> data) {
        super(R.layout.item_reason, data);
        this.mcontext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DictbizBean.Data item) {
        if(item==null){
            return;
        }
        TextView tvPrice = helper.getView(R.id.tv_item_shop_flow_name);
        tvPrice.setText(item.getDictValue());
        // Rows are recycled, so both branches set the color and the background; otherwise a reused
        // view could keep a highlight.
        if (helper.getAdapterPosition() == getthisPosition()) { //判断选中
            tvPrice.setTextColor(mcontext.getResources().getColor(R.color.home_new_color));
            tvPrice.setBackground(mcontext.getResources().getDrawable(R.drawable.refund_reason_gray_shape_press));
        } else {
            tvPrice.setTextColor(mcontext.getResources().getColor(R.color.color_aaaaaa));
            tvPrice.setBackground(mcontext.getResources().getDrawable(R.drawable.refund_reason_gray_shape));
        }
    }
    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int position) {
        this.thisPosition = position;
        // A full refresh, because both the newly selected row and the previously selected row must
        // be redrawn.
        notifyDataSetChanged();
    }
}
