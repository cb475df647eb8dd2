package com.ralmelor.android.index.homedetail;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

/**
 * 红豆商城: opened from the goods-type label of the supply-chain detail (extra GOODSFORM).
 */
public class ReddouShopActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_simple;
    }

    @Override
    protected void initView() {
        setCenterText("红豆商城");
    }
}
