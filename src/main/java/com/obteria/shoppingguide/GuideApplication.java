/*
 * Captures the application context in onCreate so static helpers such as IntroPrefs can reach it.
 * getContext() returns null before onCreate has run.
 */
package com.obteria.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * 应用入口，保存全局 Context 供无参工具类（Toast、剪贴板）使用
 */
public class GuideApplication extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
