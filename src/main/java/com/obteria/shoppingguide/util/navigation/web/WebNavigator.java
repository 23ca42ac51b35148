package com.obteria.shoppingguide.util.navigation.web;

import android.content.Context;
import android.content.Intent;

import com.dtk.lib_base.entity.IntentDataBean;
import com.obteria.shoppingguide.page.web.WebViewNativeActivity;

/**
 * 打开网页
 */
public class WebNavigator {

    public static void openWebPage(Context context, boolean showTitle, String from, IntentDataBean bean) {
        Intent intent = new Intent(context, WebViewNativeActivity.class);
        intent.putExtra("intent_title", bean.getTitle());
        intent.putExtra("intent_webview_address", bean.getUrl());
        intent.putExtra("intent_type", 30000);
        context.startActivity(intent);
    }
}
