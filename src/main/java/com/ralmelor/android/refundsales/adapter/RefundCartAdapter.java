/*
 * Renders each order line of a refund request with its name, spec, price, image and a selection
 * checkbox. Only lines with refund status 1 can be selected: for them the checkbox is enabled and
 * its clicks are reported through BaseQuickAdapter's child-click mechanism. The refund-info label
 * is always registered for child clicks, but it is shown only when the line already has a refund
 * id.
 */
package com.ralmelor.android.refundsales.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.common.utils.Utils;
import com.ralmelor.android.refundsales.ReFundsalesAcvtivity;
import com.ralmelor.android.refundsales.bean.RefundOrderNoBean;

import java.util.List;

public class RefundCartAdapter extends BaseQuickAdapter<RefundOrderNoBean.Data, BaseViewHolder> {
    ReFundsalesAcvtivity cartFragment;


    public RefundCartAdapter(ReFundsalesAcvtivity cartFragment, int layoutResId, @Nullable List<RefundOrderNoBean.Data> list) {
        super(layoutResId, list);//将数据源传进来
        this.cartFragment = cartFragment;
    }


    /**
     * 数据绑定
     */
    @Override
    protected void convert(BaseViewHolder helper, final RefundOrderNoBean.Data item) {
        if (item == null) {
            return;
        }
        // A blank spec hides its label; otherwise braces are dropped and quotes become spaces,
        // e.g. {"size":"L"} becomes " size : L ".
        if (item.getOrderDetail().getGoodsSpec().isEmpty()) {
            helper.setVisible(R.id.tv_cart_ggoodsSpec, false);
        } else {
            helper.setVisible(R.id.tv_cart_ggoodsSpec, true);
            helper.setText(R.id.tv_cart_ggoodsSpec, item.getOrderDetail().getGoodsSpec().replace("{","").replace("}","").replaceAll("\""," "));
        }

        helper.setText(R.id.tv_cart_goodsName, item.getOrderDetail().getGoodsName());
        TextView tvRefundTip=helper.getView(R.id.tv_refund_info);
        // An empty id or "0" means the line has no refund yet, so the tip stays hidden.
        if(TextUtils.isEmpty(item.getRefundId())||item.getRefundId().equals("0")){
            tvRefundTip.setVisibility(View.GONE);
        }else{
            tvRefundTip.setVisibility(View.VISIBLE);
        }
        TextView tv_cart_goodsTotalPrice = helper.getView(R.id.tv_cart_goodsTotalPrice);
        // Price formatting depends on the goods form and is left to Utils.goodsType, which writes
        // into the view.
        Utils.goodsType(item.getOrderDetail().getGoodsForm(), tv_cart_goodsTotalPrice, item.getOrderDetail().getGoodsPrice());
        ImageView iv_cart_goodsImg = helper.getView(R.id.iv_cart_goodsImg);
        // Glide is tied to the activity, so the image load follows that activity's lifecycle.
        Glide.with(cartFragment).load(item.getOrderDetail().getGoodsImg()).into(iv_cart_goodsImg);

        final CheckBox cb_cart_seller_item = helper.getView(R.id.cb_cart_seller_item);
        RelativeLayout rlCheck = helper.getView(R.id.rl_check);
        // Status 1 marks a line as selectable; other lines keep their stored check state but hide
        // the box and cannot toggle it.
        if(item.getRefundStatus()==1){
            rlCheck.setVisibility(View.VISIBLE);
            cb_cart_seller_item.setEnabled(true);
            cb_cart_seller_item.setChecked(item.isSellerItemCheck());
            helper.addOnClickListener(R.id.cb_cart_seller_item);
        }else{
            rlCheck.setVisibility(View.INVISIBLE);
            cb_cart_seller_item.setEnabled(false);
            cb_cart_seller_item.setChecked(item.isSellerItemCheck());
        }

        helper.addOnClickListener(R.id.tv_refund_info);


    }

}
