/*
 * Binds each HomeNewBean record into a row of item_new_recyclerview. convert sets the sold-out
 * markers from the stock total, writes the name, price and sold count, and then loads the image
 * through GlideUtils. BaseQuickAdapter reuses holders, so convert writes every one of these views
 * on each call.
 */
package com.ralmelor.android.index.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.GlideUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.index.home.bean.HomeNewBean;

import java.util.List;

public class HomeNewDataAdapter extends BaseQuickAdapter<HomeNewBean.Data.Records, BaseViewHolder> {
    Context context;

    public HomeNewDataAdapter(Context context, List<HomeNewBean.Data.Records> datas) {
        super(R.layout.item_new_recyclerview, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewBean.Data.Records item) {
        if (item != null) {
            ImageView imageView = helper.getView(R.id.iv_item_new1);
            TextView newName = helper.getView(R.id.tv_item_new1);
            TextView newMoney = helper.getView(R.id.tv_item_money1);
            TextView newSellNumber = helper.getView(R.id.tv_item_sell_number1);
            // setGone(id, true) shows the view, so only a stock total of exactly 0 reveals the two
            // sold-out markers.
            if (item.getGoodsStocksTotal() == 0) {//售完
                helper.setGone(R.id.iv_sell, true);
                helper.setGone(R.id.tv_sell_empty, true);
            } else {
                helper.setGone(R.id.iv_sell, false);
                helper.setGone(R.id.tv_sell_empty, false);
            }
            newName.setText(item.getGoodsName());
            // Only type 2 is priced in 积分, placed after the number. Type 1 and every other value
            // get a ¥ prefix, so unlike the like list, no type leaves the price text unset.
            switch (item.getGoodsType()) {
                case 1:
                    newMoney.setText("¥" + Utils.formatZeroNumber(item.getGoodsPrice()));
                    break;
                case 2:
                    newMoney.setText(Utils.formatZeroNumber(item.getGoodsPrice()) + "积分");
                    break;
                default:
                    newMoney.setText("¥" + Utils.formatZeroNumber(item.getGoodsPrice()));
                    break;
            }
            // The sold count joins 已售, the volume and the unit with no separator, so a volume of 3
            // and a unit of 件 give 已售3件.
            newSellNumber.setText(String.format("已售" + item.getSalesVolume() + item.getUnit()));
            GlideUtils.setImageView(context, item.getGoodsImg(), imageView, 8);
        }
    }
}
