/*
 * Binds search records to rows of the shared goods list layout with image, name, "¥" price, sales
 * count and status tags. The goods form code chooses the bottom block. Form 8 shows the pre-send
 * block with the given fund from setGiveCloudFund. Form 7 shows the need-send block, where
 * setNeedCloudFund displays a deducted fund only when it is above zero. The stored position is
 * changed through setThisPosition, which rebinds the whole list.
 */
package com.ralmelor.android.supplychain.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.index.home.bean.SearchBean;

import java.util.List;

public class SupplySearchListAdapter extends BaseQuickAdapter<SearchBean.Data.Records, BaseViewHolder> {
    private Context mcontext;
    private int thisPosition = 1001;

    public SupplySearchListAdapter(Context context, List<SearchBean.Data.Records> list) {
        super(R.layout.item_supply_home_list, list);
        this.mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchBean.Data.Records item) {
        // A null record leaves the row unbound.
        if (item != null) {

            final TextView tv_title = helper.getView(R.id.tv_item_title);
            TextView tv_price = helper.getView(R.id.tv_item_price);
            TextView tv_num = helper.getView(R.id.tv_item_sell_number);
            TextView tv_miaosha = helper.getView(R.id.tv_item_miaosha);
            ImageView iv_img = helper.getView(R.id.iv_item_like);
            Glide.with(mcontext).load(item.getGoodsImg()).into(iv_img);
            tv_title.setText(item.getGoodsName());
            tv_price.setText("¥" + Utils.formatZeroNumber(item.getGoodsPrice()));
            // Count and unit are appended after "已售" with no separator; count 7 and unit "bag"
            // give "已售7bag".
            tv_num.setText(String.format("已售"+item.getSalesVolume() + item.getUnit()));
            // For this holder, a true flag to setGone means visible, so the tag image shows only
            // when isLimitTime equals 1. The tv_item_miaosha text is hidden in both cases.
            if (item.getIsLimitTime() == 1) {
                helper.setGone(R.id.iv_tag_miaosha, true);
                tv_miaosha.setVisibility(View.GONE);
            } else {
                helper.setGone(R.id.iv_tag_miaosha, false);
                tv_miaosha.setVisibility(View.GONE);
            }
            // A total stock of 0 shows the sold-out image and text; other values hide both.
            if (item.getGoodsStocksTotal() == 0) {
                helper.setGone(R.id.iv_sell, true);
                helper.setGone(R.id.tv_sell_empty, true);
            }else{
                helper.setGone(R.id.iv_sell, false);
                helper.setGone(R.id.tv_sell_empty, false);
            }

            LinearLayout pre_send = helper.getView(R.id.ll_pre_send);

            LinearLayout need_send = helper.getView(R.id.ll_before_need);

            // The check for form 7 follows on the same line but is a separate if, not an else;
            // each branch sets both blocks.
            if (item.getGoodsForm() == 8) {
                need_send.setVisibility(View.GONE);
                pre_send.setVisibility(View.VISIBLE);

                // Writes the given-fund line and leaves the market-price view hidden.
                setGiveCloudFund(helper,item);

            } if (item.getGoodsForm() == 7){
                need_send.setVisibility(View.VISIBLE);
                pre_send.setVisibility(View.GONE);
                // Form 7 always hides the description; the presale tag depends on isPresale being
                // 1.
                helper.setGone(R.id.tv_item_des,false);
                if (item.getIsPresale()==1){
                    helper.setGone(R.id.tv_item_presale,true);
                }else {
                    helper.setGone(R.id.tv_item_presale,false);
                }
                // Only a deducted fund above zero shows in the market-price view.
                if (item.getDeductCloudWarehouseFund()>0){
                    setNeedCloudFund(helper,item);
                }else {
                    helper.setGone(R.id.tv_item_price_market,false);
                }
            }
        }
    }
    private void setNeedCloudFund(BaseViewHolder helper, SearchBean.Data.Records item) {
        // setText returns the holder for the chained setGone. A deducted fund of 1 shows "+",
        // doubleTrans2's text for 1, then "云仓值".
        helper.setText(R.id.tv_item_price_market,"+"+(Utils.doubleTrans2(item.getDeductCloudWarehouseFund())+"云仓值")).setGone(R.id.tv_item_price_market,true);
    }
    private void setGiveCloudFund(BaseViewHolder holder,SearchBean.Data.Records item) {
        holder.setText(R.id.tv_item_per_send, "赠送" +Utils.doubleTrans2(item.getGiveCloudWarehouseFund())+"云仓值");
        // Sets "+" with the market price, then hides that view in the same chain.
        holder.setText(R.id.tv_item_price_market,"+" + item.getMarketPrice()).setGone(R.id.tv_item_price_market,false);
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
        // The new position is stored before notifyDataSetChanged rebinds all rows.
        notifyDataSetChanged();
    }


}
