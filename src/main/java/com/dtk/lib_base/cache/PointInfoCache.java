/*
 * Stores a points-info bean as one JSON string in the private point_info preferences.
 */
package com.dtk.lib_base.cache;

import android.content.Context;

import com.dtk.lib_base.entity.PointInfoBean;
import com.google.gson.Gson;

/**
 * 积分信息缓存
 */
public class PointInfoCache {

    public static void save(Context context, PointInfoBean pointInfoBean) {
        // Each save overwrites the previous value. apply writes the change asynchronously.
        context.getSharedPreferences("point_info", Context.MODE_PRIVATE).edit()
                .putString("point_info", new Gson().toJson(pointInfoBean)).apply();
    }
}
