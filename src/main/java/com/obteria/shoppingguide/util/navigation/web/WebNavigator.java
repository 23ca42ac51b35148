/*
 * Opens a web page described by an IntentDataBean.
 */
package com.obteria.shoppingguide.util.navigation.web;

import android.content.Context;

import com.dtk.lib_base.entity.IntentDataBean;
import com.obteria.shoppingguide.util.route.jump.JumpUtil;

/**
 * 打开网页
 */
public class WebNavigator {

    public static void openWebPage(Context context, boolean showTitle, String from, IntentDataBean bean) {
        // Only the bean's title and url reach the page, through JumpUtil.webIntent.
        context.startActivity(JumpUtil.webIntent(context, bean.getTitle(), bean.getUrl()));
    }
}
