/*
 * Stand-in for the XPopup library (com.lxj.xpopup), written for this project from its call sites;
 * it is not the library's code.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * A popup in the middle of the screen, as wide as its content, at most 86% of the screen width and
 * 85% of its height unless getMaxWidth/getMaxHeight say otherwise.
 */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.CENTER;
    }

    @Override
    int contentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    int defaultMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.86f);
    }

    @Override
    int defaultMaxHeight() {
        return (int) (getResources().getDisplayMetrics().heightPixels * 0.85f);
    }
}
