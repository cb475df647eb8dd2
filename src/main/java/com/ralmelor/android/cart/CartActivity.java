package com.ralmelor.android.cart;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

/**
 * 购物车 as its own screen (from the goods detail's cart icon): hosts CartFragment.
 */
public class CartActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initView() {
        setCenterText("购物车");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_cart, CartFragment.newInstance(true))
                .commit();
    }
}
