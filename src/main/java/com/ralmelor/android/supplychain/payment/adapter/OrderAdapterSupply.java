/*
 * Binds one row per seller on the payment screen: the seller name, a hidden seller checkbox, and a
 * nested vertical list of that seller's cart items drawn by OrderItemAdapterSupply. Plus and minus
 * taps inside the nested list become PaymentOrderActivity.cartUpdate calls with the item's cart id
 * and its count one higher or lower.
 */
package com.ralmelor.android.supplychain.payment.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.order.bean.ComfirmOrderBean;
import com.ralmelor.android.supplychain.payment.PaymentOrderActivity;

import java.util.List;

public class OrderAdapterSupply extends BaseQuickAdapter<ComfirmOrderBean.Data.SellerCartList, BaseViewHolder> {

    PaymentOrderActivity orderActivity;

    public OrderAdapterSupply(PaymentOrderActivity fragment, int layoutResId, List<ComfirmOrderBean.Data.SellerCartList> data) {
        super(layoutResId, data);
        this.orderActivity = fragment;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ComfirmOrderBean.Data.SellerCartList bean) {
        holder.setText(R.id.tv_cart_sellername, bean.getSellerName());
        ImageView iv_cart_seller = holder.getView(R.id.iv_cart_seller);
        // A new item adapter is built on every bind over the seller's own item list, so a position
        // reported by its click listener indexes that same list.
        final OrderItemAdapterSupply itemAdapterSupply = new OrderItemAdapterSupply(orderActivity, R.layout.item_comfirm_carts_bean_supply, bean.getSellerCartItemList());
        RecyclerView rv_cart_item = holder.getView(R.id.rv_cart_item);
        holder.getView(R.id.cb_cart_seller).setVisibility(View.GONE);
        rv_cart_item.setLayoutManager(new LinearLayoutManager(orderActivity));
        rv_cart_item.setAdapter(itemAdapterSupply);
        itemAdapterSupply.notifyDataSetChanged();
        itemAdapterSupply.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_cart_minus:
                        // No floor check here; the item adapter disables the minus control at a
                        // count of 1 or less.
                        orderActivity.cartUpdate(bean.getSellerCartItemList().get(position).getCartId(), bean.getSellerCartItemList().get(position).getGoodsNum() - 1);
                        break;
                    case R.id.rl_cart_add:
                        orderActivity.cartUpdate(bean.getSellerCartItemList().get(position).getCartId(), bean.getSellerCartItemList().get(position).getGoodsNum() + 1);
                        // The activity's isFrist flag is cleared only on an increase, not on a
                        // decrease.
                        orderActivity.isFrist = false;
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
