/*
 * Fills one row of SettleRecordActivity's list for each settlement record, showing its remark,
 * creation time and quantity.
 */
package com.ralmelor.android.supplychain.orderInfo.record;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.supplychain.bean.SettleRecordListBean;

import java.util.List;

public class SettleRecordListAdapter extends BaseQuickAdapter<SettleRecordListBean.Data.Records, BaseViewHolder> {
    Context context;
    public SettleRecordListAdapter(Context context,int layoutResId, List<SettleRecordListBean.Data.Records> data) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SettleRecordListBean.Data.Records item) {
        helper.setText(R.id.tv_remark,item.getRemark());
        helper.setText(R.id.tv_signlist_createTime,item.getCreateTime());
        // The quantity gets a leading minus and the color_supply color. That color is looked up
        // through the resources of the stored context.
        helper.setText(R.id.tv_signlist_amount,"-"+item.getSupplyNum()).setTextColor(R.id.tv_signlist_amount,context.getResources().getColor(R.color.color_supply));
    }
}
