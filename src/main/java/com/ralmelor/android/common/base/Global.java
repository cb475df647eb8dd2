package com.ralmelor.android.common.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Process-wide helpers set up by BaseApplication: the application context, a main-thread Handler,
 * dp conversion and layout inflation.
 */
public class Global {
    /**
     * The application context, set in BaseApplication.onCreate.
     */
    public static Context mContext;

    private static Handler mainHandler;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static int dp2px(int dp) {
        float density = mContext.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static View inflate(int layoutRes) {
        return LayoutInflater.from(mContext).inflate(layoutRes, null);
    }
}
