/*
 * Stand-in for the XXPermissions library (com.hjq.permissions), written for this project from its
 * call sites; it is not the library's code.
 */
package com.hjq.permissions;

import java.util.List;

/** The answer to XXPermissions.request. */
public interface OnPermissionCallback {

    /** permissions: the granted ones; all: every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: the denied ones; never: denied for good (Android will not ask again). */
    void onDenied(List<String> permissions, boolean never);
}
