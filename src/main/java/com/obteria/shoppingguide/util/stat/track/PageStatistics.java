/*
 * Records a page view by writing the page name to the app log.
 */
package com.obteria.shoppingguide.util.stat.track;

import android.content.Context;

import com.dtk.lib_base.log.AppLogger;

/**
 * 页面统计：记录页面展示
 */
public class PageStatistics {

    public static void onPageStart(Context context, String pageName) {
        AppLogger.log("page " + pageName);
    }
}
