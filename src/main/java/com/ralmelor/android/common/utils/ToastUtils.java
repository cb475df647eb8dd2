package com.ralmelor.android.common.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ralmelor.android.common.base.Global;

/**
 * Short toasts on the application context. A null or empty message shows nothing; a call from a
 * background thread is posted to the main thread.
 */
public class ToastUtils {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void show(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Global.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
