/*
 * Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan.autosize), written for this project from
 * its call sites; it is not the library's code. Only the interface: nothing here rescales screens.
 */
package me.jessyan.autosize.internal;

/** A screen that states its own design size for density adaptation. */
public interface CustomAdapt {

    /** true: adapt by width; false: by height. */
    boolean isBaseOnWidth();

    /** The design size (dp) along the chosen side. */
    float getSizeInDp();
}
