package com.ralmelor.android.index.product;

import com.ralmelor.android.index.search.CategoryGoodsActivity;

/**
 * 产品区: opened from the home category icon with the extras categoryId and categoryName; lists that
 * category's goods under its name.
 */
public class ProductAreaActivity extends CategoryGoodsActivity {
}
