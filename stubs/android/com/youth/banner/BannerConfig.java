/*
 * Stand-in for the youth Banner 1.x library (com.youth.banner), written for this project from its
 * call sites; it is not the library's code.
 */
package com.youth.banner;

/** Banner styles for {@link Banner#setBannerStyle(int)}. */
public class BannerConfig {
    /** A row of dots at the bottom, the current page's dot highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
}
