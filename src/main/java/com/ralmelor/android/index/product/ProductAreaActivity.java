package com.ralmelor.android.index.product;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

/**
 * 产品区: opened from the home category icon with the extras categoryId and categoryName; shows
 * the category name as its title.
 */
public class ProductAreaActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_simple;
    }

    @Override
    protected void initView() {
        setCenterText(getIntent().getStringExtra("categoryName"));
    }
}
