/*
 * Stand-in for the youth Banner 1.x library (com.youth.banner), written for this project from its
 * call sites; it is not the library's code.
 */
package com.youth.banner.listener;

/** Told which image of the banner was clicked (0-based, in the order given to setImages). */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
