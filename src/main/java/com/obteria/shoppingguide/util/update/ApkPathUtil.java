/*
 * Resolves where the update package lives: a folder named apk in the app's internal files
 * directory. getApkDir calls mkdirs on every call, so callers can write there directly.
 */
package com.obteria.shoppingguide.util.update;

import com.obteria.shoppingguide.GuideApplication;

import java.io.File;

/**
 * 安装包存放位置
 */
public class ApkPathUtil {

    public static File getApkDir() {
        File dir = new File(GuideApplication.getContext().getFilesDir(), "apk");
        dir.mkdirs();
        return dir;
    }

    public static String getApkPath() {
        return new File(getApkDir(), "update.apk").getAbsolutePath();
    }
}
