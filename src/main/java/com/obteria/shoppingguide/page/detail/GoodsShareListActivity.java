/*
 * A PlainActivity subclass whose only addition is a factory for the Intent that opens it.
 */
package com.obteria.shoppingguide.page.detail;

import android.content.Context;
import android.content.Intent;

import com.obteria.shoppingguide.page.personal.PlainActivity;

/**
 * 发布精选
 */
public class GoodsShareListActivity extends PlainActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, GoodsShareListActivity.class);
    }
}
