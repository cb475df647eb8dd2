package com.ralmelor.android.common.base;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;

import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;

/**
 * Sets up the shared helpers before any screen runs: Global (context and main Handler), SPUtils
 * and ToastUtils. Constant and the network are left to load on first use, so a test or the start
 * command can write "IPch" after this and before Constant is read.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication i() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Global.init(this);
        SPUtils.init(this);
        ToastUtils.init(this);
    }

    public String getRefreshToken() {
        return SPUtils.getString("refreshToken", "");
    }

    public String getAaccessToken() {
        return SPUtils.getString("AaccessToken", "AaccessToken");
    }

    public static ClipboardManager getClipboardManager() {
        return (ClipboardManager) Global.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
