/*
 * Finds the system status bar height in pixels. It returns 0 when getIdentifier cannot find the
 * platform dimen.
 */
package com.dtk.lib_base.display;

import android.content.Context;

/**
 * 屏幕参数
 */
public class ScreenUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
