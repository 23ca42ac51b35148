/*
 * Puts plain text on the system clipboard through the application context, so no activity is
 * needed.
 */
package com.obteria.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.obteria.shoppingguide.GuideApplication;

/**
 * 剪贴板
 */
public class ClipboardUtil {

    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) GuideApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has a null label and replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
