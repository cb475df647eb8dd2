/*
 * Stand-in for the XPopup library (com.lxj.xpopup), written for this project from its call sites;
 * it is not the library's code.
 */
package com.lxj.xpopup.core;

import com.lxj.xpopup.interfaces.SimpleCallback;

/** The options an XPopup.Builder gives its popup. */
public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    /** Resize the popup's window when the soft keyboard shows. */
    public boolean moveUpToKeyboard = true;
    /** Focus the first EditText and raise the keyboard when the popup shows. */
    public boolean autoFocusEditText = true;
    /** Kept for the Builder; popups here are not dragged. */
    public boolean enableDrag = true;
    /** Corner radius (px) of the built-in popups' background. */
    public float borderRadius = 15;
    /** Duration handed to the popup's PopupAnimator, if it has one. */
    public int animationDuration = 300;
    public SimpleCallback xPopupCallback;
}
