/*
 * Each public check names one package and hands it to isInstalled, which asks the PackageManager
 * for that package and reports true only when the lookup finds it.
 */
package com.ralmelor.android.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks whether the payment and map apps the screens hand over to are installed.
 */
public class AppCheckInstall {

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isGaodeAvilible(Context context) {
        return isInstalled(context, "com.autonavi.minimap");
    }

    public static boolean isBaudiAvilible(Context context) {
        return isInstalled(context, "com.baidu.BaiduMap");
    }

    public static boolean isTengxuAvilible(Context context) {
        return isInstalled(context, "com.tencent.map");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for basic info only; the result is dropped because only whether the
            // lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
