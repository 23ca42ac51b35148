/*
 * Placeholder order list page; PlainActivity renders its class name and any extras.
 */
package com.obteria.shoppingguide.page.order;

import android.content.Context;
import android.content.Intent;

import com.obteria.shoppingguide.page.personal.PlainActivity;

/**
 * 订单列表
 */
public class OrderListActivity extends PlainActivity {

    /**
     * Explicit intent with no extras, so the page shows only its class name.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, OrderListActivity.class);
    }
}
