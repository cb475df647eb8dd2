package com.ralmelor.android.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Immersive status bar: the content is laid out behind the status bar, and setPaddingSmart moves
 * a toolbar down by the status bar height so it stays clear of it.
 */
public class StatusBarUtil {

    /**
     * Transparent status bar over the content.
     */
    public static void immersive(Activity activity) {
        immersive(activity, Color.TRANSPARENT, false);
    }

    /**
     * Status bar in the given colour resource (e.g. R.color.white) over the content. A light
     * colour gets dark status bar icons.
     */
    public static void immersive(Activity activity, int colorRes) {
        int color = ContextCompat.getColor(activity, colorRes);
        immersive(activity, color, isLight(color));
    }

    private static void immersive(Activity activity, int color, boolean darkIcons) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Adds the status bar height to the view's top padding (and to its height when that is
     * fixed), so a toolbar under an immersive status bar is not covered.
     */
    public static void setPaddingSmart(Activity activity, View view) {
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += statusBarHeight;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static boolean isLight(int color) {
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.6;
    }
}
