package com.obteria.shoppingguide.util.intent;

import android.app.Activity;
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
        intent.putExtra("intentBean", bean);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
