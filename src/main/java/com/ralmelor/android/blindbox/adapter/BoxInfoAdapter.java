/*
 * Binds the goods inside one blind box into rows of the item_blind_info layout, showing name,
 * price, win rate and cover image. The row also has a progress bar and a label that show stock as
 * a share of total stock. The static percent helper turns the two counts into a percent string in
 * the default locale. convert then strips that string back to a bare integer for the bar and shows
 * the formatted string as the label.
 */
package com.ralmelor.android.blindbox.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.blindbox.bean.BlindBoxInfoBean;
import com.ralmelor.android.common.utils.GlideUtils;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.Utils;

import java.text.NumberFormat;
import java.util.List;

/**
 * 盲盒详情
 */
public class BoxInfoAdapter extends BaseQuickAdapter<BlindBoxInfoBean.Data.BlindBoxGoods, BaseViewHolder> {

    /**
     * Stored only so that GlideUtils can load images into the rows.
     */
    Context context;
    public BoxInfoAdapter(Context context, List<BlindBoxInfoBean.Data.BlindBoxGoods> boxlistdata) {
        super(R.layout.item_blind_info, boxlistdata);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BlindBoxInfoBean.Data.BlindBoxGoods item) {
        if (item != null) {

            ImageView iv_image_top = helper.getView(R.id.iv_item_blind_box);
            TextView tv_price = helper.getView(R.id.tv_price);
            TextView tv_title_name = helper.getView(R.id.tv_title_name);
            TextView tv_blind_prcent = helper.getView(R.id.tv_blind_prcent);
            ProgressBar progress_bar = helper.getView(R.id.progress_bar);
            //设置不同的进度条

            String per = percent(item.getStock(), item.getStockTotal());
            // The percent sign and any whitespace or Unicode separator characters are removed,
            // because some locales format with a space before the sign. For example, stock 3 of 4
            // gives "75%" and then "75", which parseInt can read.
            String percent = per.replace("%", "").replaceAll("[\\s\\p{Z}]", "");
            LogUtils.d("per--" + percent);

            // "0.0" is what percent returns when the ratio is NaN, and "0" is a formatted zero
            // stock. Both show an empty bar and the label "0%".
            if (percent.equals("0") || percent.equals("0.0")) {
                progress_bar.setProgress(0);
                tv_blind_prcent.setText("0%");
            } else {
                // The bar's maximum comes from the layout and is not set here. With "75" the bar
                // is set to 75, while the label keeps the original "75%".
                progress_bar.setProgress(Integer.parseInt(percent));

                tv_blind_prcent.setText(per);

            }
            tv_title_name.setText(item.getGoodsName());

            tv_price.setText("¥" + Utils.formatZeroNumber(item.getGoodsPrice()));
            // The probability is shown raw with a % appended. It is not computed from stock, so it
            // can differ from the stock percentage above.
            helper.setText(R.id.tv_blind_winning, "中奖率：" + item.getProbability() + "%");
            GlideUtils.setImageView(context, item.getGoodsCover(), iv_image_top, 8);
        }
    }

    //两个int类相除，要得到百分比，必须转成double类型，否则无结果
    public static String percent(int p1, int p2) {
        // With p1 = 1 and p2 = 3 the ratio is 0.333…, and the formatter gives "33%" in a locale
        // that puts the sign directly after the digits.
        String percent;
      double  p3  = (double)p1 / (double)p2;

        // The percent instance multiplies by 100 and uses the device's default locale, so spacing
        // and the sign position vary by locale. That variation is why convert strips both the sign
        // and any spaces.
        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        // 0 divided by 0 gives NaN, so a goods item with no stock and no total stock returns "0.0"
        // here instead of formatted text.
        if (Double.isNaN(p3)) {
            LogUtils.d("isNan---" + p3);
            percent = Double.toString(0);
        } else {
            // A minimum of zero fraction digits lets whole percentages print without a decimal
            // point. For example, 1/4 prints as "25%".
            percentFormat.setMinimumFractionDigits(0);
            percent = percentFormat.format(p3);
        }
        return percent;
    }
}
