package com.obteria.shoppingguide.util.display;

import android.content.res.Resources;

import com.obteria.shoppingguide.GuideApplication;

/**
 * 尺寸换算与屏幕尺寸
 */
public class DisplayUtils {

    private static Resources resources() {
        return GuideApplication.getContext().getResources();
    }

    public static int dp2px(double dp) {
        return (int) (dp * resources().getDisplayMetrics().density + 0.5);
    }

    public static int dpToPx(double dp) {
        return dp2px(dp);
    }

    public static int getScreenWidth() {
        return resources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight() {
        int id = resources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources().getDimensionPixelSize(id) : 0;
    }

    /** 状态栏加标题栏（48dp）的高度 */
    public static int getHeadAreaHeight() {
        return getStatusBarHeight() + dp2px(48);
    }
}
