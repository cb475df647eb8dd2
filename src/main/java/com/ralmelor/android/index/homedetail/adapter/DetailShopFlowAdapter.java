package com.ralmelor.android.index.homedetail.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.index.home.bean.DetailInfoBean;

import java.util.List;

/**
 * Options of the goods' first spec key in the add-to-cart popup; the chip at thisPosition is
 * shown selected. type 1 is the shop's detail screen, 2 the supply-chain one (selected colour).
 */
public class DetailShopFlowAdapter extends BaseQuickAdapter<DetailInfoBean.Data.GoodsSpecKeyList.GoodsSpecList, BaseViewHolder> {
    Context context;
    private int type;

    public DetailShopFlowAdapter(Context context, List<DetailInfoBean.Data.GoodsSpecKeyList.GoodsSpecList> data, int type) {
        super(R.layout.item_detail_flow, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailInfoBean.Data.GoodsSpecKeyList.GoodsSpecList item) {
        if (item != null) {
            helper.setText(R.id.tv_item_flow_name, item.getSpecValue());
            if (getthisPosition() == helper.getAdapterPosition()) {
                helper.setBackgroundRes(R.id.tv_item_flow_name, type == 2 ? R.color.color_supply : R.color.home_new_color);
                helper.setTextColor(R.id.tv_item_flow_name, context.getResources().getColor(R.color.white));
            } else {
                helper.setBackgroundRes(R.id.tv_item_flow_name, R.color.color_f6f6f6);
                helper.setTextColor(R.id.tv_item_flow_name, context.getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * The first option starts selected, as the popup's checkPosition does.
     */
    private int thisPosition = 0;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int position) {
        this.thisPosition = position;
        notifyDataSetChanged();
    }
}
