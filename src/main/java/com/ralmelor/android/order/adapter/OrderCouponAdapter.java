/*
 * Binds one coupon row with its name, its brief and its amount formatted by Utils.formatZeroNumber
 * with a yuan suffix. The checkbox image is chosen from the coupon's own selected flag.
 */
package com.ralmelor.android.order.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.order.bean.ComfirmOrderBean;

import java.util.List;

/**
 * Description:用来处理优惠券列表展示的信息。
 */
public class OrderCouponAdapter extends BaseQuickAdapter<ComfirmOrderBean.Data.CouponsList, BaseViewHolder> {

    private int thisPosition = 1001;
    Context mContext;
    public OrderCouponAdapter(Context context,int view, List<ComfirmOrderBean.Data.CouponsList> data) {
        super(view, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComfirmOrderBean.Data.CouponsList list) {

        // A null entry returns at once and leaves the recycled row showing its earlier contents.
        if (list == null) {
            return;
        }

        helper.setText(R.id.tv_coupon_name,list.getName());
        helper.setText(R.id.tv_coupon_brief,list.getBrief());
        helper.setText(R.id.tv_coupon_money, Utils.formatZeroNumber(list.getMoney())+"元");

        ImageView cb_cart_seller = (ImageView)helper.getView(R.id.cb_coupou_item);

        // Only a flag of exactly 1 shows the selected drawable. Every other value, including 0,
        // shows the default one.
        if (list.getIsSelect()==1) {

            cb_cart_seller.setBackground(mContext.getResources().getDrawable(R.drawable.list_checkbox_select));
            LogUtils.d("gaodeadapter----" + list.getIsSelect());
        } else {
            cb_cart_seller.setBackground(mContext.getResources().getDrawable(R.drawable.list_checkbox_default));
            LogUtils.d("gaodeadapter----" + list.getIsSelect());
        }
    }

    public int getthisPosition() {
        return thisPosition;
    }
    /**
     * Storing a position redraws every row through notifyDataSetChanged. The checkbox images still
     * come from each coupon's flag in convert.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
        notifyDataSetChanged();
    }
}
