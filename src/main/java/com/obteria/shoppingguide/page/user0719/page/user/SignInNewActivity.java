/*
 * Placeholder sign-in page; PlainActivity renders its class name and any extras.
 */
package com.obteria.shoppingguide.page.user0719.page.user;

import android.content.Context;
import android.content.Intent;

import com.obteria.shoppingguide.page.personal.PlainActivity;

/**
 * 签到
 */
public class SignInNewActivity extends PlainActivity {

    /**
     * Explicit intent with no extras, so the page shows only its class name.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SignInNewActivity.class);
    }
}
