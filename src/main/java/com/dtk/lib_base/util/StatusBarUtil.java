/*
 * Makes the status bar transparent and lays content under it, optionally with dark status bar
 * text. It then pushes the title bar down by the status bar height. Below Lollipop it does
 * nothing.
 */
package com.dtk.lib_base.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dtk.lib_base.display.ScreenUtils;

/**
 * 沉浸式状态栏：状态栏透明，标题栏让出状态栏的高度
 */
public class StatusBarUtil {

    /**
     * @param titleBar 顶部标题栏，可为空
     * @param darkText 状态栏文字是否用深色
     */
    public static void setImmersiveStatusBar(Activity activity, View titleBar, boolean darkText) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // The light-status-bar flag exists only from Marshmallow, so darkText is ignored on
        // Lollipop.
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (titleBar != null) {
            // Adds to the existing top padding, so calling this twice on the same view adds the
            // offset twice. For example, a 24px bar over 8px padding gives 32, and a second call
            // gives 56.
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + ScreenUtils.getStatusBarHeight(activity),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        }
    }
}
