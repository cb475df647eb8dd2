package com.ralmelor.android.common.base;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;

import com.ralmelor.android.common.utils.SPUtils;
import com.ralmelor.android.common.utils.ToastUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Sets up the shared helpers before any screen runs: Global (context and main Handler), SPUtils,
 * ToastUtils and SmartRefreshLayout's default header and footer. Constant and the network are left
 * to load on first use, so a test or the start command can write "IPch" after this and before
 * Constant is read.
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
        // SmartRefreshLayout 2.x has no built-in header and footer: without them no list refreshes
        // or loads more. These are the ones 1.x used by default.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new BezierRadarHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new BallPulseFooter(context));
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
