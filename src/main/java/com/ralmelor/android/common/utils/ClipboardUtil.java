package com.ralmelor.android.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads the system clipboard.
 */
public class ClipboardUtil {

    /**
     * The text of the clipboard's first item, or defaultText when the clipboard holds no text.
     */
    public static String getText(Context context, String defaultText) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) {
            return defaultText;
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return defaultText;
        }
        return clip.getItemAt(0).getText().toString();
    }
}
