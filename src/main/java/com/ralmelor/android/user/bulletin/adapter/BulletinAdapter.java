/*
 * Binds each bulletin summary to a row layout by setting its title and creation time.
 */
package com.ralmelor.android.user.bulletin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.user.bean.BulletinPageBean;

import java.util.List;

/**
 * One bulletin per row: its title and date.
 */
public class BulletinAdapter extends BaseQuickAdapter<BulletinPageBean.Data.Records, BaseViewHolder> {

    /**
     * layoutResId is the row layout; BulletinActivity passes item_bulletin together with its
     * shared list.
     */
    public BulletinAdapter(int layoutResId, List<BulletinPageBean.Data.Records> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BulletinPageBean.Data.Records item) {
        // A null item is skipped, so a recycled row keeps whatever text it held before.
        if (item != null) {
            helper.setText(R.id.tv_bulletin_title, item.getTitle())
                    .setText(R.id.tv_bulletin_time, item.getCreateTime());
        }
    }
}
