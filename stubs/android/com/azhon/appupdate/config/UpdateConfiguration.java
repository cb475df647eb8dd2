/*
 * Stand-in for the azhon AppUpdate 3.x library (com.azhon.appupdate), written for this project
 * from its call sites; it is not the library's code.
 */
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListener;

/** Settings of an update download. */
public class UpdateConfiguration {

    private int dialogProgressBarColor = -1;
    private OnDownloadListener onDownloadListener;

    /** Colour of the library's own progress dialog; kept, as no such dialog is shown here. */
    public UpdateConfiguration setDialogProgressBarColor(int dialogProgressBarColor) {
        this.dialogProgressBarColor = dialogProgressBarColor;
        return this;
    }

    public int getDialogProgressBarColor() {
        return dialogProgressBarColor;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        return this;
    }

    public OnDownloadListener getOnDownloadListener() {
        return onDownloadListener;
    }
}
