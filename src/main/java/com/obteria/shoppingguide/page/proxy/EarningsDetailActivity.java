/*
 * Placeholder earnings detail page; PlainActivity renders its class name and any extras.
 */
package com.obteria.shoppingguide.page.proxy;

import android.content.Context;
import android.content.Intent;

import com.obteria.shoppingguide.page.personal.PlainActivity;

/**
 * 收益明细
 */
public class EarningsDetailActivity extends PlainActivity {

    /**
     * Explicit intent with no extras, so the page shows only its class name.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, EarningsDetailActivity.class);
    }
}
