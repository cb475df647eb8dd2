/*
 * Binds search-result records into the rows of an item_like_recyclerview list. For each record,
 * convert fills in the stock markers, the name, the gift lines, the price and the sold count. It
 * then picks a category label through setTextFlagColors and loads the image through GlideUtils,
 * and both of these use the context kept by the constructor. Each visibility is set in both
 * branches because rows are recycled, and a row would otherwise keep the previous record's state.
 */
package com.ralmelor.android.index.search.adapter;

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
import com.ralmelor.android.index.home.bean.SearchBean;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchBean.Data.Records, BaseViewHolder> {

    /**
     * Set once in the constructor. It is read for resource lookups in setTextFlagColors and for
     * the image load at the end of convert.
     */
    Context context;

    public SearchAdapter(Context context, List<SearchBean.Data.Records> data) {
        super(R.layout.item_like_recyclerview, data);
        this.context=context;
    }

    /**
     * BaseQuickAdapter calls this for each row it binds. A null item skips all binding, so the row
     * keeps whatever its recycled views last showed.
     */
    @Override
    protected void convert(BaseViewHolder helper, SearchBean.Data.Records item) {
        if (item!=null){
            RadiusImageView iv= (RadiusImageView) helper.getView(R.id.iv_item_like);
            TextView tv_name= (TextView) helper.getView(R.id.tv_item_likename);
            TextView tv_point=helper.getView(R.id.tv_like_reddou);
            TextView tv_reddou= (TextView) helper.getView(R.id.tv_item_givepoint);
            TextView tv_Price= (TextView) helper.getView(R.id.tv_like_money);
            TextView tv_sell=helper.getView(R.id.tv_item_like_sell);
            TextView tv_VIPStartup = helper.getView(R.id.tv_item_givestartup);
            TextView tv_StartupShopP=helper.getView(R.id.tv_item_startup);
            TextView tv_flag=helper.getView(R.id.tv_item_flag);

            // A stock total of exactly 0 makes iv_sell and tv_sell_empty gone. Any other total,
            // negatives included, makes both visible again.
            if (item.getGoodsStocksTotal()==0){
                helper.setGone(R.id.iv_sell,true);
                helper.setGone(R.id.tv_sell_empty,true);
            }else {
                helper.setGone(R.id.iv_sell,false);
                helper.setGone(R.id.tv_sell_empty,false);
            }

           //商品名称
            tv_name.setText(item.getGoodsName());
            //送Hmbc
            if (item.getGiveHmbc() > 0) {
                // Only a positive HMBC gift shows this line, and zero or a negative value hides
                // it. The bean gift line below follows the same rule.
                tv_reddou.setVisibility(View.VISIBLE);
                tv_reddou.setText(String.format("赠送HMBC: " + item.getGiveHmbc()));
            } else {
                tv_reddou.setVisibility(View.GONE);
            }

            //送红豆
            if (item.getGiveBeans() > 0) {
                tv_point.setVisibility(View.VISIBLE);
                tv_point.setText(String.format("赠送红豆: " + item.getGiveBeans()));
            } else {
                tv_point.setVisibility(View.GONE);
            }

            //送创业值
            if (item.getGiveStartupFund().equals("0.0")) {
                // The startup-fund gift arrives as a string and is compared as text, so only
                // exactly "0.0" hides the line. A value such as "0" or "0.00" is shown after
                // Utils.formatZeroNumber.
                tv_VIPStartup.setVisibility(View.GONE);
            } else {
                tv_VIPStartup.setVisibility(View.VISIBLE);
                tv_VIPStartup.setText("赠送创业值: " + Utils.formatZeroNumber(item.getGiveStartupFund()));
            }


            // goodsType sets the price format and decides which view holds the sold count. Types
            // 1, 3, 4 and 6, and any unlisted type, use "¥" plus the formatted price with the sold
            // count in tv_sell. For example, sales 12 with unit "件" give "已售12件".
            switch (item.getGoodsType()) {
                case 1:
                    tv_sell.setVisibility(View.VISIBLE);
                    tv_StartupShopP.setVisibility(View.GONE);
                    tv_Price.setText("¥" + Utils.formatZeroNumber(item.getGoodsPrice()));
                    tv_sell.setText(String.format("已售" + item.getSalesVolume() + item.getUnit()));
                    break;

                case 2: //积分
                    tv_sell.setVisibility(View.VISIBLE);
                    tv_StartupShopP.setVisibility(View.GONE);
                    // Points goods carry no currency sign. The formatted price comes first and is
                    // followed by the points suffix.
                    tv_Price.setText(Utils.formatZeroNumber(item.getGoodsPrice()) + "积分");
                    tv_sell.setText(String.format("已售" + item.getSalesVolume() + item.getUnit()));
                    break;

                case 3:
                    tv_sell.setVisibility(View.VISIBLE);
                    tv_StartupShopP.setVisibility(View.GONE);
                    tv_Price.setText("¥" + Utils.formatZeroNumber(item.getGoodsPrice()));
                    tv_sell.setText(String.format("已售" + item.getSalesVolume() + item.getUnit()));
                    break;

                case 4:
                    tv_sell.setVisibility(View.VISIBLE);
                    tv_StartupShopP.setVisibility(View.GONE);
                    tv_Price.setText("¥" + Utils.formatZeroNumber(item.getGoodsPrice()));
                    tv_sell.setText(String.format("已售" + item.getSalesVolume() + item.getUnit()));
                    break;
                case 5:  //创业商品，添加价格+创业值，
                    // For startup goods whose fund is not the text "0.0", the price reads "¥" +
                    // formatted price + "+" + fund + suffix, so a fund of "5" ends in "+5创业值". The
                    // fund is appended as given, without formatZeroNumber. The sold count moves to
                    // tv_StartupShopP and tv_sell is hidden. A fund of "0.0" falls back to the
                    // ordinary layout.
                    if (!item.getStartupFund().equals("0.0")) {
                        LogUtils.e("item---" + item.getStartupFund());
                        tv_sell.setVisibility(View.GONE);
                        tv_StartupShopP.setVisibility(View.VISIBLE);
                        tv_Price.setText("¥" + Utils.formatZeroNumber(item.getGoodsPrice()) + "+"
                                + item.getStartupFund() + "创业值");

                        tv_StartupShopP.setText("已售" + item.getSalesVolume() + item.getUnit());
                    } else {
                        tv_sell.setVisibility(View.VISIBLE);
                        tv_StartupShopP.setVisibility(View.GONE);
                        tv_Price.setText("¥" + Utils.formatZeroNumber(item.getGoodsPrice()));
                        tv_sell.setText(String.format("已售" + item.getSalesVolume() + item.getUnit()));
                    }
                    break;
                case 6:
                    tv_sell.setVisibility(View.VISIBLE);
                    tv_StartupShopP.setVisibility(View.GONE);
                    tv_Price.setText("¥" + Utils.formatZeroNumber(item.getGoodsPrice()));
                    tv_sell.setText(String.format("已售" + item.getSalesVolume() + item.getUnit()));
                    break;
                default:
                    tv_sell.setVisibility(View.VISIBLE);
                    tv_StartupShopP.setVisibility(View.GONE);
                    tv_Price.setText("¥" + Utils.formatZeroNumber(item.getGoodsPrice()));
                    tv_sell.setText(String.format("已售" + item.getSalesVolume() + item.getUnit()));
                    break;
            }

            // For goodsForm 5, goodsType 6 is checked first and isPorW == 1 second, and each
            // branch has its own background with white text. Every other form shares one
            // background and goodsflag_text_color.
            if (item.getGoodsForm() == 5) {
                if (item.getGoodsType() == 6) {
                    setTextFlagColors(tv_flag, "红宝区商品", R.drawable.redbao_corner_red_shape, R.color.white);
                } else {
                    if (item.getIsPorW() == 1) {
                        setTextFlagColors(tv_flag, "批发区商品", R.drawable.redbao_corner_wholesale_shape, R.color.white);
                    } else {
                        setTextFlagColors(tv_flag, "产品区商品", R.drawable.redbao_corner_product_shape, R.color.white);
                    }
                }
            } else {
                switch (item.getGoodsForm()) {
                    case 0:
                        setTextFlagColors(tv_flag, "红豆定制商品", R.drawable.redbao_corner_goodfrom_shape, R.color.goodsflag_text_color);
                        break;
                    case 1:
                        setTextFlagColors(tv_flag, "串码定制商品", R.drawable.redbao_corner_goodfrom_shape, R.color.goodsflag_text_color);
                        break;
                    case 2:
                        setTextFlagColors(tv_flag, "金卡商品", R.drawable.redbao_corner_goodfrom_shape, R.color.goodsflag_text_color);
                        break;
                    case 3:
                        setTextFlagColors(tv_flag, "附近店铺", R.drawable.redbao_corner_goodfrom_shape, R.color.goodsflag_text_color);
                        break;
                    case 4:
                        setTextFlagColors(tv_flag, "积分商品", R.drawable.redbao_corner_goodfrom_shape, R.color.goodsflag_text_color);
                        break;
                    // Forms 7 and 8 share one label, and the default repeats the label of form 0,
                    // so an unlisted form still gets a visible flag.
                    case 7:
                    case 8:
                        setTextFlagColors(tv_flag, "供应链商品", R.drawable.redbao_corner_goodfrom_shape, R.color.goodsflag_text_color);
                        break;
                    case 6:
                        setTextFlagColors(tv_flag, "服务定制商品", R.drawable.redbao_corner_goodfrom_shape, R.color.goodsflag_text_color);
                        break;
                    default:
                        setTextFlagColors(tv_flag, "红豆定制商品", R.drawable.redbao_corner_goodfrom_shape, R.color.goodsflag_text_color);
                        break;
                }
            }

            // The image load runs after all text and visibility are set, using the stored context.
            GlideUtils.setImageView(context,item.getGoodsImg(),iv,8);


        }

    }

    /**
     * 设置商品标签样式
     *
     * @param textView     商品标签
     * @param title        想要显示的内容
     * @param drawableById 背景
     * @param colorId      文字颜色
     */
    private void setTextFlagColors(TextView textView, String title, int drawableById, int colorId) {
        // Always makes the flag visible, so every non-null record shows a label. The drawable and
        // colour ids are resolved through the stored context's Resources on each call.
        textView.setText(title);
        textView.setVisibility(View.VISIBLE);
        textView.setBackground(context.getResources().getDrawable(drawableById));
        textView.setTextColor(context.getResources().getColor(colorId));

    }
}
