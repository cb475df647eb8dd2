/*
 * Binds one cart item inside a seller row of the confirm-order page: name, spec, price, a
 * region-limit tag, quantity and a plus/minus stepper. The image is loaded with Glide, with the
 * logo as both placeholder and error image. The goods type picks the price text, and stock decides
 * whether the stepper or an out-of-stock block shows. Quantity measured against stock picks the
 * stepper states, and then a final block reading the activity's goodsform and isLimittime sets
 * them last. Several child views are registered for clicks so the parent OrderAdapter's listener
 * receives them.
 */
package com.ralmelor.android.order.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.order.ComfirmOrderActivity;
import com.ralmelor.android.order.bean.ComfirmOrderBean;

import java.util.List;

/**
 * Description:用来处理我购物车商品项展示的信息。
 */
public class OrderItemAdapter extends BaseQuickAdapter<ComfirmOrderBean.Data.SellerCartList.SellerCartItemList, BaseViewHolder> {
    ComfirmOrderActivity comfirmOrderActivity;

    public OrderItemAdapter(ComfirmOrderActivity comfirmOrderActivity, int view, List<ComfirmOrderBean.Data.SellerCartList.SellerCartItemList> data) {
        super(view, data);
        this.comfirmOrderActivity = comfirmOrderActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComfirmOrderBean.Data.SellerCartList.SellerCartItemList list) {

        helper.setText(R.id.tv_cart_goodsName,list.getGoodsName());

        ImageView iv_cart_goodsImg  = (ImageView) helper.getView(R.id.iv_cart_goodsImg);
        RequestOptions options = new RequestOptions().placeholder(R.drawable.logo).error(R.drawable.logo);
        Glide.with(comfirmOrderActivity).load(list.getGoodsImg()).apply(options).into(iv_cart_goodsImg);

        helper.getView(R.id.cb_cart_seller_item).setVisibility(View.GONE);
        helper.setText(R.id.tv_cart_ggoodsSpec, list.getGoodsSpec());

        // Type 2 shows the price followed by the points word, and types 0, 1 and 3 to 8 show it
        // after a yuan sign. Any other type sets no text, so a recycled row keeps its earlier
        // price.
        switch (list.getGoodsType()) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                helper.setText(R.id.tv_cart_goodsTotalPrice, "¥"+Utils.formatZeroNumber(list.getGoodsPrice()));
                break;
            case 2:  //积分商品
                helper.setText(R.id.tv_cart_goodsTotalPrice, Utils.formatZeroNumber(list.getGoodsPrice())+"积分");
                break;
            default:
                break;
        }
        if (list.getIsLimitRegion()==1) {
            helper.setVisible(R.id.tv_isLimitRegion,true);
        } else {
            helper.setVisible(R.id.tv_isLimitRegion,false);
        }

        //设置数量
        helper.setText(R.id.tv_cart_goodsNum,list.getGoodsNum()+"");

        // A stock of 0 swaps the stepper for the out-of-stock block.
        if (list.getGoodsTotal()==0 ) {
            helper.setVisible(R.id.ll_cart_addorminus,false);
            helper.setVisible(R.id.rl_cart_out_stock,true);
        } else {
            helper.setVisible(R.id.ll_cart_addorminus,true);
            helper.setVisible(R.id.rl_cart_out_stock,false);
        }


        // Minus is enabled only above 1, and a quantity of 1 or less gets the disabled image.
        // getGoodsNum is unboxed here, so a null quantity throws.
        if (list.getGoodsNum() > 1) {
            helper.setBackgroundRes(R.id.iv_cart_minus,R.drawable.input_minus_default);
            helper.setEnabled(R.id.rl_cart_minus, true);
        } else if (list.getGoodsNum() == 1) {
            helper.setBackgroundRes(R.id.iv_cart_minus,R.drawable.input_minus_disabled);
            helper.setEnabled(R.id.rl_cart_minus, false);
        } else {
            helper.setBackgroundRes(R.id.iv_cart_minus,R.drawable.input_minus_disabled);
            helper.setEnabled(R.id.rl_cart_minus, false);
        }
        // intValue compares the two Integer values, whereas == on the objects would compare
        // references. With 5 ordered of 5 in stock, add is disabled.
        if (list.getGoodsNum().intValue() == list.getGoodsTotal().intValue()) {
            helper.setBackgroundRes(R.id.iv_cart_add,R.drawable.input_add_disabled);
            helper.setEnabled(R.id.rl_cart_add,false);
        }  else
        {
            helper.setBackgroundRes(R.id.iv_cart_add,R.drawable.input_add_default);
            helper.setEnabled(R.id.rl_cart_add, true);
        }

        helper.setVisible(R.id.ll_cart_gift,false);
        // Registering these ids lets BaseQuickAdapter route their clicks to the listener set in
        // OrderAdapter, along with the row position.
        helper.addOnClickListener(R.id.rl_cart_minus);
        helper.addOnClickListener(R.id.rl_cart_add);
        helper.addOnClickListener(R.id.tv_cart_goodsName);
        helper.addOnClickListener(R.id.rv_cart_goosImg);
        helper.addOnClickListener(R.id.rl_check);
        helper.addOnClickListener(R.id.cb_cart_seller_item);

        LogUtils.d("类型判断=="+comfirmOrderActivity.goodsform+"限时秒杀=="+comfirmOrderActivity.isLimittime);

        // This block runs after the stock-based settings above, so the enabled states and images
        // it sets are the ones left on screen.
        if (comfirmOrderActivity.goodsform==0 && list.getGoodsType()==1 && comfirmOrderActivity.isLimittime==0) {
            helper.setEnabled(R.id.rl_cart_add,false);
            helper.setEnabled(R.id.rl_cart_minus,false);
            helper.setBackgroundRes(R.id.iv_cart_add,R.drawable.input_add_disabled);
            helper.setBackgroundRes(R.id.iv_cart_minus,R.drawable.input_minus_disabled);
            if (list.getGoodsNum()==1) {
                helper.setBackgroundRes(R.id.iv_cart_minus,R.drawable.input_minus_disabled);
                helper.setEnabled(R.id.rl_cart_minus, false);
            }
        } else {
            helper.setEnabled(R.id.rl_cart_add,false);
            helper.setEnabled(R.id.rl_cart_minus,false);
            helper.setBackgroundRes(R.id.iv_cart_add,R.drawable.input_add_disabled);
            helper.setBackgroundRes(R.id.iv_cart_minus,R.drawable.input_minus_disabled);
        }

    }

}
