/*
 * Binds one confirm-order row per seller. Each row shows the seller name, hides the seller
 * checkbox and fills a nested list with an OrderItemAdapter over that seller's cart items.
 * Quantity clicks on a nested item become ComfirmOrderActivity.cartUpdate calls that carry the
 * item's cart id and its count plus or minus one. The activity therefore changes the stored
 * quantity, not this adapter.
 */
package com.ralmelor.android.order.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmelor.android.R;
import com.ralmelor.android.order.ComfirmOrderActivity;
import com.ralmelor.android.order.bean.ComfirmOrderBean;

import java.util.List;

/**
 * Description:用来处理我确认订单页展示的信息。
 */
public class OrderAdapter extends BaseQuickAdapter<ComfirmOrderBean.Data.SellerCartList, BaseViewHolder> {
    ComfirmOrderActivity orderActivity;
    public OrderAdapter(ComfirmOrderActivity orderActivity, int view, List<ComfirmOrderBean.Data.SellerCartList> data) {
        super(view, data);
        this.orderActivity = orderActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, ComfirmOrderBean.Data.SellerCartList bean) {

        helper.setText(R.id.tv_cart_sellername,bean.getSellerName());
        ImageView iv_cart_seller  = (ImageView) helper.getView(R.id.iv_cart_seller);
        // A new child adapter is built on every bind, so it always wraps the current bean's item
        // list. The click listener below indexes that same list by the clicked position.
        OrderItemAdapter CartGoodsAdapter = new OrderItemAdapter(orderActivity, R.layout.item_comfirm_carts_bean, bean.getSellerCartItemList());
        RecyclerView rv_cart_item = ((RecyclerView) helper.getView(R.id.rv_cart_item));
        View cb_cart_seller = helper.getView(R.id.cb_cart_seller);
        cb_cart_seller.setVisibility(View.GONE);
        rv_cart_item.setLayoutManager(new LinearLayoutManager(orderActivity));
        rv_cart_item.setAdapter(CartGoodsAdapter);
        CartGoodsAdapter.notifyDataSetChanged();

        // Only the two stepper ids are handled here. The child adapter also registers other child
        // ids, and their clicks fall through the switch and do nothing.
        CartGoodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.rl_cart_add:
                        // The activity gets the new count already computed, for example 3 for an
                        // item now at 2. Adding also clears the activity's isFrist flag, which
                        // minus leaves untouched.
                        orderActivity.cartUpdate(bean.getSellerCartItemList().get(position).getCartId(),bean.getSellerCartItemList().get(position).getGoodsNum()+1);
                        orderActivity.isFrist = false ;
                        break;
                    case R.id.rl_cart_minus:
                        orderActivity.cartUpdate(bean.getSellerCartItemList().get(position).getCartId(),bean.getSellerCartItemList().get(position).getGoodsNum()-1);
                        break;
                }
            }
        });
    }
}
