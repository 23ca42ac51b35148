/*
 * Logs click events through AppLogger and builds dash-joined source paths that show how a page was
 * reached.
 */
package com.obteria.shoppingguide.util.stat.track.event;

import android.content.Context;
import android.text.TextUtils;

import com.dtk.lib_base.log.AppLogger;

import java.util.Map;

/**
 * 事件统计：记录点击事件，拼接页面来源路径
 */
public class StatHelper {

    /**
     * 拼接来源路径
     *
     * @param isRoot 为 true 时只取当前名称
     * @param from   上级路径
     * @param name   当前名称
     */
    public static String buildPath(boolean isRoot, String from, String name) {
        // buildPath(false, "home", "banner") returns "home-banner". With isRoot true, or a null or
        // zero-length from, it returns "banner".
        if (isRoot || TextUtils.isEmpty(from)) {
            return name;
        }
        return from + "-" + name;
    }

    public static void onEvent(Context context, String action, String label, String value, String type,
                               Map<String, String> extra) {
        // Fields are joined with "|"; null values and the map are written through string
        // concatenation, so a null label shows as null.
        AppLogger.log("stat " + action + "|" + label + "|" + value + "|" + type + "|" + extra);
    }
}
