/*
 * Binds each browse record to a row: goods name, viewing time, and the price formatted by
 * Utils.formatZeroNumber with the yuan sign in front.
 */
package com.ralmelor.android.user.fragment.browserecord.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.user.bean.BrowseRecordBean;

import java.util.List;

/**
 * One browse record per row (the account-record row layout): the goods, when it was looked at, and its price.
 */
public class BrowseRecordAdapter extends BaseQuickAdapter<BrowseRecordBean.Data.Records, BaseViewHolder> {

    public BrowseRecordAdapter(int layoutResId, List<BrowseRecordBean.Data.Records> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrowseRecordBean.Data.Records item) {
        // A null record sets no text, so the row keeps whatever its views already showed.
        if (item != null) {
            helper.setText(R.id.tv_record_remark, item.getGoodsName())
                    .setText(R.id.tv_record_time, item.getCreateTime())
                    .setText(R.id.tv_record_amount, "¥" + Utils.formatZeroNumber(item.getGoodsPrice()));
        }
    }
}
