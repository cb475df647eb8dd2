/*
 * Stand-in for the zhpan BannerViewPager library (com.zhpan.bannerview), written for this project
 * from its call sites; it is not the library's code.
 */
package com.zhpan.bannerview.utils;

import android.content.res.Resources;

public class BannerUtils {

    /** dp to pixels with the screen density. */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
