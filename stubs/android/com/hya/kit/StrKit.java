/*
 * Stand-in for com.hya.kit.StrKit, written for this project from its call site; it is not the
 * library's code.
 */
package com.hya.kit;

public class StrKit {

    /** true when the string is not null and holds something other than whitespace. */
    public static boolean notBlank(String str) {
        return str != null && str.trim().length() > 0;
    }
}
