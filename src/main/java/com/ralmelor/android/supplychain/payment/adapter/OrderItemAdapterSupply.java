/*
 * Binds one cart item row inside a seller's nested list: image, name, spec, count, price,
 * region-limit and pickup labels, and the enabled state of the plus and minus controls. Several
 * choices read PaymentOrderActivity fields (goodsform, isLimittime), so those must be set before
 * rows are bound. Stepper state is set first from count against stock, then overridden by a final
 * rule on order form and goods type.
 */
package com.ralmelor.android.supplychain.payment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.order.bean.ComfirmOrderBean;
import com.ralmelor.android.supplychain.payment.PaymentOrderActivity;

import java.util.List;

public class OrderItemAdapterSupply extends BaseQuickAdapter<ComfirmOrderBean.Data.SellerCartList.SellerCartItemList, BaseViewHolder> {
    PaymentOrderActivity comfirmOrderActivity;

    public OrderItemAdapterSupply(PaymentOrderActivity fragment, int layoutResId, List<ComfirmOrderBean.Data.SellerCartList.SellerCartItemList> data) {
        super(layoutResId, data);
        this.comfirmOrderActivity = fragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, ComfirmOrderBean.Data.SellerCartList.SellerCartItemList item) {
        holder.setText(R.id.tv_cart_goodsName, item.getGoodsName());
        ImageView iv_cart_goodsImg = holder.getView(R.id.iv_cart_goodsImg);
        // The logo drawable shows both while the image loads and when loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo);
        Glide.with(comfirmOrderActivity).load(item.getGoodsImg()).apply(options).into(iv_cart_goodsImg);
        holder.getView(R.id.cb_cart_seller_item).setVisibility(View.GONE);
        TextView tvNumber = holder.getView(R.id.tv_goods_number);
        tvNumber.setText("X" + item.getGoodsNum());
        holder.setText(R.id.tv_cart_ggoodsSpec, item.getGoodsSpec());
        // Goods type 2 shows the price with a points suffix; types 0, 1 and 3 to 8 show the plain
        // price; any other type leaves the price text untouched.
        switch (item.getGoodsType()) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                holder.setText(R.id.tv_cart_goodsTotalPrice, Utils.formatZeroNumber(item.getGoodsPrice()));
                break;
            case 2:
                holder.setText(R.id.tv_cart_goodsTotalPrice, Utils.formatZeroNumber(item.getGoodsPrice()) + "积分");
                break;
            default:
                break;
        }
        // setGone shows the view when passed true and removes it from layout when false, so the
        // region-limit label appears only for isLimitRegion 1.
        if (item.getIsLimitRegion() == 1) {
            holder.setGone(R.id.tv_isLimitRegion, true);
        } else {
            holder.setGone(R.id.tv_isLimitRegion, false);
        }

        holder.setText(R.id.tv_cart_goodsNum, item.getGoodsNum() + "");
        // The add/minus container is made invisible in both branches; only the out-of-stock label
        // depends on stock, shown when goodsTotal is 0.
        if (item.getGoodsTotal() == 0) {
            holder.setVisible(R.id.ll_cart_addorminus, false);
            holder.setVisible(R.id.rl_cart_out_stock, true);
        } else {
            holder.setVisible(R.id.ll_cart_addorminus, false);
            holder.setVisible(R.id.rl_cart_out_stock, false);
        }
        // Minus is enabled only above 1; a count of 1, 0 or below gets the disabled icon and
        // state.
        if (item.getGoodsNum() > 1) {
            holder.setBackgroundRes(R.id.iv_cart_minus, R.drawable.input_minus_default);
            holder.setEnabled(R.id.rl_cart_minus, true);
        } else if (item.getGoodsNum() == 1) {
            holder.setBackgroundRes(R.id.iv_cart_minus, R.drawable.input_minus_disabled);
            holder.setEnabled(R.id.rl_cart_minus, false);
        } else {
            holder.setBackgroundRes(R.id.iv_cart_minus, R.drawable.input_minus_disabled);
            holder.setEnabled(R.id.rl_cart_minus, false);
        }

        // Add is disabled only when the count equals stock exactly, e.g. count 3 of stock 3; count
        // 4 of stock 3 keeps it enabled.
        if (item.getGoodsNum() == item.getGoodsTotal()) {
            holder.setBackgroundRes(R.id.iv_cart_add, R.drawable.input_add_disabled);
            holder.setEnabled(R.id.rl_cart_add, false);
        } else {
            holder.setBackgroundRes(R.id.iv_cart_add, R.drawable.input_add_default);
            holder.setEnabled(R.id.rl_cart_add, true);
        }

        // Form 7 shows the pickup row: presale items read as warehouse pickup presaleDay days
        // after purchase, others as plain warehouse pickup; any other form removes the row.
        if (comfirmOrderActivity.goodsform == 7) {
            if (item.getIsPresale() == 1) {
                holder.setVisible(R.id.ll_ispresales, true);
                LogUtils.d("itemday==" + item.getPresaleDay());
                holder.setText(R.id.tv_ispresale, "购买" + item.getPresaleDay() + "天后供应链仓自提");
                holder.setText(R.id.tv_detail_presale, "预售");
            } else {
                LogUtils.d("itemday==" + item.getPresaleDay());
                holder.setGone(R.id.ll_ispresales, true);
                holder.setText(R.id.tv_detail_presale, "自提");
                holder.setText(R.id.tv_ispresale, "到供应链仓自提");
            }
        } else {
            holder.setGone(R.id.ll_ispresales, false);
        }

        // These ids route taps to the item-child listener; the one in OrderAdapterSupply acts only
        // on the minus and add ids.
        holder.addOnClickListener(R.id.rl_cart_minus);
        holder.addOnClickListener(R.id.rl_cart_add);
        holder.addOnClickListener(R.id.tv_cart_goodsName);
        holder.addOnClickListener(R.id.rv_cart_goosImg);
        holder.addOnClickListener(R.id.rl_check);
        holder.addOnClickListener(R.id.cb_cart_seller_item);

        LogUtils.d("类型判断==" + comfirmOrderActivity.goodsform + "限时秒杀==" + comfirmOrderActivity.isLimittime);
        // Runs last and overrides the stock-based state above: with form 0, goods type 1 and
        // isLimittime 0 both controls are enabled, add even at full stock, and minus is disabled
        // again only at a count of exactly 1; otherwise both are disabled and the minus icon keeps
        // what the earlier step set.
        if (comfirmOrderActivity.goodsform == 0 && item.getGoodsType() == 1 && comfirmOrderActivity.isLimittime == 0) {
            holder.setEnabled(R.id.rl_cart_add, true);
            holder.setEnabled(R.id.rl_cart_minus, true);
            holder.setBackgroundRes(R.id.iv_cart_add, R.drawable.input_add_default);
            if (item.getGoodsNum() == 1) {
                holder.setBackgroundRes(R.id.iv_cart_minus, R.drawable.input_minus_disabled);
                holder.setEnabled(R.id.rl_cart_minus, false);
            }
        } else {
            holder.setEnabled(R.id.rl_cart_add, false);
            holder.setEnabled(R.id.rl_cart_minus, false);
            holder.setBackgroundRes(R.id.iv_cart_add, R.drawable.input_add_disabled);
        }
    }
}
