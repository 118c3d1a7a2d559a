/*
 * Puts plain text on the system clipboard under the label "text", doing nothing when the clipboard
 * service is unavailable.
 */
package com.lorrero.dascom.lib_base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * The clipboard.
 */
public class ClipboardUtils {

    public static void copyTextToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
