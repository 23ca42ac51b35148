/*
 * Fades a view in as content scrolls.
 */
package com.obteria.shoppingguide.util;

import android.content.Context;
import android.view.View;

/**
 * 滚动时渐显顶部栏
 */
public class ScrollUtil {

    public static void updateViewOnScroll(Context context, int t, int oldt, View view) {
        int height = view.getHeight();
        // Alpha is the scroll offset over the view height, clamped to 0..1. Height 200 and t 50
        // give 0.25; a negative t gives 0; a view with height 0 stays opaque.
        view.setAlpha(height <= 0 ? 1 : Math.min(1f, Math.max(0, t) / (float) height));
    }
}
