package com.ralmelor.android.index.wholesale;

import com.ralmelor.android.R;
import com.ralmelor.android.common.base.BaseActionBarActivity;

/**
 * 批发区: opened from the home category icon with the extras categoryId and categoryName; shows
 * the category name as its title.
 */
public class WholesaleActivity extends BaseActionBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index_simple;
    }

    @Override
    protected void initView() {
        setCenterText(getIntent().getStringExtra("categoryName"));
    }
}
