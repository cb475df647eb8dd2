/*
 * Stand-in for the XPopup library (com.lxj.xpopup), written for this project from its call sites;
 * it is not the library's code.
 */
package com.lxj.xpopup.interfaces;

/** Told when the cancel button of a ConfirmPopupView is clicked. */
public interface OnCancelListener {
    void onCancel();
}
