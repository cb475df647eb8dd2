/*
 * Holds a store's category list and updates the buy count of one goods item in it. The caller sets
 * cartId and num, then calls setCartNum, which searches the categories and their goods in order.
 */
package com.ralmelor.android.index.storehomepage.adapter;

import com.ralmelor.android.cart.CartFragment;
import com.ralmelor.android.index.home.bean.StoreClassifyBean;

import java.util.ArrayList;
import java.util.List;

public class StoreCartManager {
    private List<StoreClassifyBean.Data> dataList = new ArrayList<>();
    public String cartId;
    public int num;

    private final CartFragment fragment;

    public StoreCartManager(CartFragment fragment) {
        this.fragment = fragment;
    }
    public List<StoreClassifyBean.Data> getList() {
        return this.dataList;
    }

    /**
     * Keeps the given list itself rather than a copy, so setCartNum changes the caller's objects.
     */
    public void setList(List<StoreClassifyBean.Data> list) {
        this.dataList = list;
    }

    /**
     * cartId must be set before this is called. The search stops at the first goods whose ID
     * equals cartId, so later duplicates keep their old count. If nothing matches, no count
     * changes.
     */
    public void setCartNum() {
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getGoodsList().size(); j++) {
                if (cartId.equals(dataList.get(i).getGoodsList().get(j).getId())) {
                    dataList.get(i).getGoodsList().get(j).setBuyNum(num);
                    return;
                }
            }
        }
    }
}
