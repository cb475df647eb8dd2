/*
 * Static wrapper around one SharedPreferences file. init stores the handle in a shared static
 * field, and every getter and setter goes through that field, so init must run first. Reads return
 * the given default when the key is absent. Writes go through apply.
 */
package com.ralmelor.android.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the app's SharedPreferences file "config" (MODE_PRIVATE). BaseApplication
 * calls init before any screen or Constant reads a value.
 */
public class SPUtils {
    public static final String FILE_NAME = "config";

    /**
     * Null until init runs, so a getter or setter called before then throws NullPointerException.
     */
    private static SharedPreferences sp;

    public static void init(Context context) {
        // The application context is used so the stored handle never keeps an activity alive.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * apply updates memory at once, writes to disk in the background and returns no success
     * result.
     */
    public static void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public static void setInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
