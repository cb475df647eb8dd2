/*
 * Converts dp to pixels by scaling with display density and rounding: 10dp at density 2.75 gives
 * 28px.
 */
package com.ralmelor.android.common.utils;

import android.content.Context;

/**
 * Screen size conversions.
 */
public class ScreenUtils {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
