package com.ralmelor.android.common.utils;

import android.content.res.Resources;

/**
 * dp to px with the system display density (no Context needed).
 */
public class PxUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
