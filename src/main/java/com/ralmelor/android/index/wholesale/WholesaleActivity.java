package com.ralmelor.android.index.wholesale;

import com.ralmelor.android.index.search.CategoryGoodsActivity;

/**
 * 批发区: opened from the home category icon with the extras categoryId and categoryName; lists that
 * category's goods under its name.
 */
public class WholesaleActivity extends CategoryGoodsActivity {
}
