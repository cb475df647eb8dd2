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
 * A popup along the bottom of the screen, full width, at most 85% of the screen height unless
 * getMaxHeight says otherwise.
 */
public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    int contentWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    int defaultMaxWidth() {
        return 0;
    }

    @Override
    int defaultMaxHeight() {
        return (int) (getResources().getDisplayMetrics().heightPixels * 0.85f);
    }
}
