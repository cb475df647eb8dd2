package com.ralmelor.android.common.net.exception;

import android.accounts.NetworkErrorException;

import com.ralmelor.android.common.base.BaseView;
import com.ralmelor.android.common.utils.LogUtils;
import com.ralmelor.android.common.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * Shared handling of a failed request. Network failures and timeouts are toasted here and stop;
 * every other error (e.g. an HTTP error status) goes to view.onError with its message, which may
 * be null.
 */
public class NetErrorException {

    public static void apiError(Throwable e, BaseView view) {
        if (e instanceof ConnectException || e instanceof NetworkErrorException || e instanceof UnknownHostException) {
            ToastUtils.show("请检查您的网络状态！");
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            ToastUtils.show("请求超时！");
        } else {
            view.onError(e.getMessage());
        }
        LogUtils.e("apiError:" + e.getMessage());
    }
}
