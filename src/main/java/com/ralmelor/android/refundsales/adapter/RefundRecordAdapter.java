/*
 * Renders refund progress records as a vertical timeline: each entry shows its remark and creation
 * time, the first entry gets the selected dot and the rest the disabled dot, and every entry
 * except the last shows a connecting line.
 */
package com.ralmelor.android.refundsales.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.refundsales.bean.RefundRecordBean;

import java.util.List;

public class RefundRecordAdapter extends BaseQuickAdapter<RefundRecordBean.Data, BaseViewHolder> {

    /**
     * Stored from the constructor, though drawables are fetched through the base class's mContext.
     */
    Context context;



    public RefundRecordAdapter(Context context, List<RefundRecordBean.Data> data) {
        // The layout is fixed to item_refund_record, so callers pass only context and data.
        super(R.layout.item_refund_record, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundRecordBean.Data item) {
        // A null record leaves the row's views as an earlier bind left them.
        if(item!=null){
            ImageView spot = helper.getView(R.id.iv_expres_spot);
            View line = helper.getView(R.id.view_refund_line);

            helper.setText(R.id.tv_express_text,item.getRemark());
            helper.setText(R.id.tv_express_time,item.getCreateTime());

            // Both branches set the dot, so a recycled view never keeps a stale icon; with three
            // records, position 0 gets the select icon and positions 1 and 2 the disabled one.
            if(helper.getAdapterPosition()==0){
                spot.setBackground(mContext.getResources().getDrawable(R.drawable.icon_refund_select));
            }else {
                spot.setBackground(mContext.getResources().getDrawable(R.drawable.icon_refund_disable));
            }

            // only the last entry hides its connecting line; recycled views get it back
            if(getItemCount()-1==helper.getAdapterPosition()){
                line.setVisibility(View.GONE);
            }else {
                line.setVisibility(View.VISIBLE);
            }

        }
    }
}
