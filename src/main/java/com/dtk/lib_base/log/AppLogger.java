/*
 * Sends info, debug and error messages to the Android log, all under one fixed tag.
 */
package com.dtk.lib_base.log;

import android.util.Log;

/**
 * 日志输出
 */
public class AppLogger {

    private static final String TAG = "AppLogger";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
