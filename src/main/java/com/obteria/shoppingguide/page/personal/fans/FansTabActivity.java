/*
 * Placeholder fans page; PlainActivity renders its class name and any extras.
 */
package com.obteria.shoppingguide.page.personal.fans;

import android.content.Context;
import android.content.Intent;

import com.obteria.shoppingguide.page.personal.PlainActivity;

/**
 * 我的粉丝
 */
public class FansTabActivity extends PlainActivity {

    /**
     * Explicit intent with no extras, so the page shows only its class name.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, FansTabActivity.class);
    }
}
