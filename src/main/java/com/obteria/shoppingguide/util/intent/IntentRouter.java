/*
 * Starts the goods detail activity for a given bean.
 */
package com.obteria.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;

import com.obteria.shoppingguide.model.IntentGoodsDetailBean;
import com.obteria.shoppingguide.page.detail0715.GoodsDetailActivity;

/**
 * 页面跳转
 */
public class IntentRouter {

    public static void startGoodsDetail(Context context, IntentGoodsDetailBean bean) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        // The bean travels under the "intentBean" key, so the detail page must read the same key.
        intent.putExtra("intentBean", bean);
        context.startActivity(intent);
    }
}
