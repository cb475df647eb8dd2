/*
 * Stand-in for the XPopup library (com.lxj.xpopup), written for this project from its call sites;
 * it is not the library's code.
 */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Life-cycle callbacks of a popup; override the ones needed. */
public class SimpleCallback {

    /** Once, after the popup's onCreate (its views are there), before it is first shown. */
    public void onCreated(BasePopupView popupView) {
    }

    /** Each time the popup has been shown. */
    public void onShow(BasePopupView popupView) {
    }

    /** Just before the popup goes away. */
    public void beforeDismiss(BasePopupView popupView) {
    }

    /** After the popup has gone away (after its own onDismiss). */
    public void onDismiss(BasePopupView popupView) {
    }

    /** Back was pressed while the popup showed: true takes the press, so the popup stays. */
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
