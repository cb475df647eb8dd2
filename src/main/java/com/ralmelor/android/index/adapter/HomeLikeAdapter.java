/*
 * Binds each HomeLike record into a row of item_like_recyclerview; BaseQuickAdapter calls convert
 * once per shown row and hands it a holder that may be reused from another row. convert writes the
 * name, the sold-out markers and three optional gift lines. It then picks the price and
 * sales-count layout by goodsType, mostly through setTvDatas, and finally passes the image to
 * GlideUtils. The stock and gift checks set visibility in both branches, so a recycled row never
 * keeps the previous item's markers.
 */
package com.ralmelor.android.index.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.GlideUtils;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.common.widget.RadiusImageView;
import com.ralmelor.android.index.home.bean.HomeLike;

import java.util.List;

public class HomeLikeAdapter extends BaseQuickAdapter<HomeLike.Data.Records, BaseViewHolder> {
    /**
     * Held only for the GlideUtils image call at the end of convert.
     */
    Context context;

    public HomeLikeAdapter(Context context, List<HomeLike.Data.Records> datas) {
        super(R.layout.item_like_recyclerview, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLike.Data.Records item) {
        // A null record writes nothing, so the reused row keeps whatever it last showed.
        if (item != null) {
            RadiusImageView imageView = helper.getView(R.id.iv_item_like);
            TextView tvItemLikeName = helper.getView(R.id.tv_item_likename);
            TextView tvItemLikeReddou = helper.getView(R.id.tv_like_reddou);
            TextView tvItemLikeGivePoint = helper.getView(R.id.tv_item_givepoint);
            TextView tvItemLikeMoney = helper.getView(R.id.tv_like_money);
            TextView tvItemLikeSell = helper.getView(R.id.tv_item_like_sell);
            TextView tvItemStartFund = helper.getView(R.id.tv_item_givestartup);
            TextView tvItemStartup = helper.getView(R.id.tv_item_startup);
            tvItemLikeName.setText(item.getGoodsName());
            // In this adapter library setGone(id, true) makes the view visible, so a stock total
            // of exactly 0 shows both sold-out views and any other count hides them.
            if (item.getGoodsStocksTotal() == 0) {//售完
                helper.setGone(R.id.iv_sell, true);
                helper.setGone(R.id.tv_sell_empty, true);
            } else {
                helper.setGone(R.id.iv_sell, false);
                helper.setGone(R.id.tv_sell_empty, false);
            }
            // Each numeric gift line is shown only for a positive amount; zero or a negative value
            // hides the line rather than showing 0.
            if (item.getGiveHmbc() > 0) {
                tvItemLikeGivePoint.setVisibility(View.VISIBLE);
                tvItemLikeGivePoint.setText(String.format("赠送HMBC: " + item.getGiveHmbc()));
            } else {
                tvItemLikeGivePoint.setVisibility(View.GONE);
            }
            if (item.getGiveBeans() > 0) {
                tvItemLikeReddou.setVisibility(View.VISIBLE);
                tvItemLikeReddou.setText(String.format("赠送红豆: " + item.getGiveBeans()));
            } else {
                tvItemLikeReddou.setVisibility(View.GONE);
            }
            // The startup-fund gift is compared as text, so it is hidden only when the string is
            // exactly 0.0; any other text is shown after passing through Utils.formatZeroNumber.
            if (item.getGiveStartupFund().equals("0.0")) {
                tvItemStartFund.setVisibility(View.GONE);
            } else {
                tvItemStartFund.setVisibility(View.VISIBLE);
                tvItemStartFund.setText("赠送创业值: " + Utils.formatZeroNumber(item.getGiveStartupFund()));
            }
            // Types 1, 3, 4, 6, 7 and 8 put ¥ before the price, type 2 puts 积分 after it, and type
            // 5 depends on its own startup fund. Any other type matches no case and leaves the
            // price and sold-count views as the reused row had them.
            switch (item.getGoodsType()) {
                case 1:
                    setTvDatas(item, tvItemLikeMoney, tvItemLikeSell, tvItemStartup, "¥", Utils.formatZeroNumber(item.getGoodsPrice()));
                    break;
                case 2:
                    setTvDatas(item, tvItemLikeMoney, tvItemLikeSell, tvItemStartup, Utils.formatZeroNumber(item.getGoodsPrice()), "积分");
                    break;
                case 3:
                    setTvDatas(item, tvItemLikeMoney, tvItemLikeSell, tvItemStartup, "¥", Utils.formatZeroNumber(item.getGoodsPrice()));
                    break;
                case 4:
                    setTvDatas(item, tvItemLikeMoney, tvItemLikeSell, tvItemStartup, "¥", Utils.formatZeroNumber(item.getGoodsPrice()));
                    break;
                case 5:
                    // With a startup fund other than 0.0, the sold count moves to tvItemStartup
                    // and the price line joins both amounts: a formatted price P and a fund of 5.0
                    // give ¥P+5.0创业值. The fund text is shown as received, without
                    // formatZeroNumber.
                    if (!item.getStartupFund().equals("0.0")) {
                        LogUtils.e("item---" + item.getStartupFund());
                        tvItemLikeSell.setVisibility(View.GONE);
                        tvItemStartup.setVisibility(View.VISIBLE);
                        tvItemLikeMoney.setText("¥" + Utils.formatZeroNumber(item.getGoodsPrice()) + "+" + item.getStartupFund() + "创业值");
                        tvItemStartup.setText("已售" + item.getSalesVolume() + item.getUnit());
                    } else {
                        setTvDatas(item, tvItemLikeMoney, tvItemLikeSell, tvItemStartup, "¥", Utils.formatZeroNumber(item.getGoodsPrice()));
                    }
                    break;
                case 6:
                    setTvDatas(item, tvItemLikeMoney, tvItemLikeSell, tvItemStartup, "¥", Utils.formatZeroNumber(item.getGoodsPrice()));
                    break;
                case 7:
                    setTvDatas(item, tvItemLikeMoney, tvItemLikeSell, tvItemStartup, "¥", Utils.formatZeroNumber(item.getGoodsPrice()));
                    break;
                case 8:
                    setTvDatas(item, tvItemLikeMoney, tvItemLikeSell, tvItemStartup, "¥", Utils.formatZeroNumber(item.getGoodsPrice()));
                    break;
            }

            GlideUtils.setImageView(context, item.getGoodsImg(), imageView, 8);
        }
    }

    /**
     * Applies the plain price layout. The sold count goes into tvItemLikeSell and tvItemStartup is
     * hidden, which undoes the type 5 layout on a recycled row. The price text is s followed by
     * valueOf, so the caller picks prefix or suffix by argument order: (¥, 12) gives ¥12 and (12,
     * 积分) gives 12积分.
     */
    private void setTvDatas(HomeLike.Data.Records item, TextView tvItemLikeMoney, TextView tvItemLikeSell, TextView tvItemStartup, String s, String valueOf) {
        tvItemLikeSell.setVisibility(View.VISIBLE);
        tvItemStartup.setVisibility(View.GONE);
        tvItemLikeMoney.setText(s + valueOf);
        tvItemLikeSell.setText(String.format("已售" + item.getSalesVolume() + item.getUnit()));
    }
}
