/*
 * Reads the app's version code and the saved login token, with a fixed fallback when the package
 * lookup fails or no user is stored.
 */
package com.dtk.lib_base.app;

import android.content.Context;
import android.content.pm.PackageManager;

import com.dtk.lib_base.entity.user.User_Info;

/**
 * 应用信息
 */
public class AppInfoUtil {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 means an unknown version.
            return 0;
        }
    }

    public static String getToken(Context context) {
        User_Info userInfo = User_Info.findUserInfo(context);
        // Returns an empty string instead of null when no user is saved. A saved user's own token
        // may still be null.
        return userInfo == null ? "" : userInfo.getU_token();
    }

    public static boolean useDefaultAvatar(Context context) {
        return true;
    }
}
