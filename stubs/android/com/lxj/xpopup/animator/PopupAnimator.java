/*
 * Stand-in for the XPopup library (com.lxj.xpopup), written for this project from its call sites;
 * it is not the library's code.
 */
package com.lxj.xpopup.animator;

import android.view.View;

/**
 * Show/dismiss animation of a popup's content. Popups return null from getPopupAnimator() for
 * none (they then appear and go at once).
 */
public abstract class PopupAnimator {

    public View targetView;
    public int animationDuration;

    public abstract void animateShow();

    public abstract void animateDismiss();
}
