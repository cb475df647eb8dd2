/*
 * Stand-in for the XXPermissions library (com.hjq.permissions), written for this project from its
 * call sites; it is not the library's code.
 */
package com.hjq.permissions;

/** Permission names. */
public final class Permission {

    public static final String ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";

    private Permission() {
    }
}
