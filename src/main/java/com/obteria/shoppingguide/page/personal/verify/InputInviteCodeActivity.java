/*
 * Placeholder invite-code entry page; PlainActivity renders its class name and any extras.
 */
package com.obteria.shoppingguide.page.personal.verify;

import android.content.Context;
import android.content.Intent;

import com.obteria.shoppingguide.page.personal.PlainActivity;

/**
 * 填写邀请码
 */
public class InputInviteCodeActivity extends PlainActivity {

    /**
     * Explicit intent with no extras, so the page shows only its class name.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, InputInviteCodeActivity.class);
    }
}
