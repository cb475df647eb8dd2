/*
 * Stand-in for the azhon AppUpdate 3.x library (com.azhon.appupdate), written for this project
 * from its call sites; it is not the library's code.
 */
package com.azhon.appupdate.utils;

import android.content.Context;

public class DensityUtil {

    /** dp to pixels with the context's screen density. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
