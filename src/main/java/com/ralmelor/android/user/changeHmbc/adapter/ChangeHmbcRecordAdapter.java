/*
 * Fills each row of the account-record list from one WlletListBean record, setting the remark,
 * creation time and amount text on the row.
 */
package com.ralmelor.android.user.changeHmbc.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.user.bean.WlletListBean;

import java.util.List;

/**
 * One account record per row: what happened, when, and the signed amount.
 */
public class ChangeHmbcRecordAdapter extends BaseQuickAdapter<WlletListBean.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * layoutResId must contain the tv_record_remark, tv_record_time and tv_record_amount ids that
     * convert writes to.
     */
    public ChangeHmbcRecordAdapter(int layoutResId, List<WlletListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WlletListBean.DataBean.RecordsBean item) {
        if (item != null) {
            // The amount is set as the server's text, with no currency sign or number formatting.
            helper.setText(R.id.tv_record_remark, item.getRemark())
                    .setText(R.id.tv_record_time, item.getCreateTime())
                    .setText(R.id.tv_record_amount, item.getAmount());
        }
    }
}
