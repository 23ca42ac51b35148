/*
 * Converts dp to pixels and reads the screen width and status bar height, all through the
 * application context rather than one the caller passes.
 */
package com.obteria.shoppingguide.util.display;

import com.dtk.lib_base.density.DensityUtil;
import com.dtk.lib_base.display.ScreenUtils;
import com.obteria.shoppingguide.GuideApplication;

/**
 * 尺寸换算与屏幕尺寸
 */
public class DisplayUtils {

    public static int dp2px(double dp) {
        return DensityUtil.dip2px(GuideApplication.getContext(), (float) dp);
    }

    /**
     * Same result as dp2px under another name.
     */
    public static int dpToPx(double dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        return GuideApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight() {
        return ScreenUtils.getStatusBarHeight(GuideApplication.getContext());
    }

    /** 状态栏加标题栏（48dp）的高度 */
    public static int getHeadAreaHeight() {
        // The title bar part is a fixed 48dp, converted at the current density and added to the
        // status bar height.
        return getStatusBarHeight() + dp2px(48);
    }
}
