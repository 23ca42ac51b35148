/*
 * Placeholder invite page; PlainActivity renders its class name and any extras.
 */
package com.obteria.shoppingguide.page.personal.invite;

import android.content.Context;
import android.content.Intent;

import com.obteria.shoppingguide.page.personal.PlainActivity;

/**
 * 邀请好友
 */
public class InviteActivity extends PlainActivity {

    /**
     * Explicit intent with no extras, so the page shows only its class name.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, InviteActivity.class);
    }
}
