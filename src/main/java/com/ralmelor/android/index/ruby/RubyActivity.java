package com.ralmelor.android.index.ruby;

import com.ralmelor.android.index.search.CategoryGoodsActivity;

/**
 * 红宝区: opened from the home category icon with the extras categoryId and categoryName; lists that
 * category's goods under its name.
 */
public class RubyActivity extends CategoryGoodsActivity {
}
