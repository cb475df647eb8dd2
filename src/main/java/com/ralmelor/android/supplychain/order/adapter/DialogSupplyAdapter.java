/*
 * List adapter for a dialog of supply warehouses. Each row shows a warehouse name. The row whose
 * adapter position equals the stored selection gets a visible check mark and the supply color, and
 * every other row is black without a mark. setThisPosition changes the selection and redraws the
 * whole list.
 */
package com.ralmelor.android.supplychain.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.supplychain.bean.SupplyPageBean;

import java.util.List;

public class DialogSupplyAdapter extends BaseQuickAdapter<SupplyPageBean.Data.Records, BaseViewHolder> {
    private Context mContext;
    /**
     * Selected adapter position. Its starting value of 1001 marks no row unless the list has more
     * than 1001 rows.
     */
    private int thisPosition=1001;
    public DialogSupplyAdapter(Context context, int layoutResId, List<SupplyPageBean.Data.Records> data) {
        super(layoutResId,data);
        this.mContext=context;

    }

    @Override
    protected void convert(BaseViewHolder helper, SupplyPageBean.Data.Records item) {
        helper.setText(R.id.tv_title,item.getSupplyWarehouse());
        ImageView iv_check_supply = helper.getView(R.id.iv_check_supply);
        // Both branches set the visibility and the color, so a reused row never keeps another
        // row's highlight.
        if(helper.getAdapterPosition()==getthisPosition()){
            iv_check_supply.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title, item.getSupplyWarehouse()).setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.color_supply));
        }else{
            iv_check_supply.setVisibility(View.GONE);
            helper.setText(R.id.tv_title, item.getSupplyWarehouse()).setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black));
        }
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
        // A full refresh is used so that the previously selected row also loses its mark.
        notifyDataSetChanged();
    }

}
