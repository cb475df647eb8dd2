/*
 * Draws each cart line from the list it is given and reads the check state from the shared set of
 * selected cart ids on every bind. A caller changes the set and then calls notifyDataSetChanged to
 * refresh the boxes.
 */
package com.ralmelor.android.cart.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.cart.bean.CartListBean;
import com.ralmelor.android.common.utils.GlideUtils;
import com.ralmelor.android.common.utils.Utils;

import java.util.List;
import java.util.Set;

/**
 * Cart lines: image, name, spec, unit price, quantity with minus/plus, and a check box. The check
 * box, minus and plus are child clicks handled by CartFragment; the checked cart ids live in the
 * set passed in.
 */
public class CartAdapter extends BaseQuickAdapter<CartListBean.Data, BaseViewHolder> {

    private final Context context;
    /**
     * The same Set the fragment changes; this adapter only reads it.
     */
    private final Set<String> selectedIds;

    public CartAdapter(Context context, List<CartListBean.Data> data, Set<String> selectedIds) {
        super(R.layout.item_cart_goods, data);
        this.context = context;
        this.selectedIds = selectedIds;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartListBean.Data item) {
        // A null item leaves the row's views untouched, so a recycled row keeps whatever it last
        // showed.
        if (item != null) {
            CheckBox cbCartItem = helper.getView(R.id.cb_cart_item);
            // Set from the set on every bind, so a recycled row never keeps another line's check
            // state.
            cbCartItem.setChecked(selectedIds.contains(item.getCartId()));
            ImageView ivCartGoodsImg = helper.getView(R.id.iv_cart_goods_img);
            GlideUtils.setImageView(context, item.getGoodsImg(), ivCartGoodsImg, 8);
            helper.setText(R.id.tv_cart_goods_name, item.getGoodsName());
            // A null spec shows as blank text.
            helper.setText(R.id.tv_cart_goods_spec, item.getGoodsSpec() == null ? "" : item.getGoodsSpec());
            helper.setText(R.id.tv_cart_goods_price, "¥" + Utils.formatZeroNumber(item.getGoodsPrice()));
            helper.setText(R.id.tv_cart_num, "" + item.getGoodsNum());
            // These registrations send taps on the box, minus and plus to the fragment's
            // OnItemChildClickListener with the row position.
            helper.addOnClickListener(R.id.cb_cart_item);
            helper.addOnClickListener(R.id.tv_cart_minus);
            helper.addOnClickListener(R.id.tv_cart_add);
        }
    }
}
