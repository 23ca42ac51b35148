/*
 * Shows a short toast using the application context, so it needs no activity but must run on a
 * thread with a Looper.
 */
package com.obteria.shoppingguide.widget.toast;

import android.widget.Toast;

import com.obteria.shoppingguide.GuideApplication;

/**
 * 短提示
 */
public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(GuideApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
