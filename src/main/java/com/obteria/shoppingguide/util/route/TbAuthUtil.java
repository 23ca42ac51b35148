/*
 * Starts the in-app web page activity from the given activity, with no extras.
 */
package com.obteria.shoppingguide.util.route;

import android.app.Activity;
import android.content.Intent;

import com.obteria.shoppingguide.page.web.WebViewNativeActivity;

/**
 * 淘宝授权（授权页以网页打开）
 */
public class TbAuthUtil {

    public static void openAuth(Activity activity) {
        activity.startActivity(new Intent(activity, WebViewNativeActivity.class));
    }
}
