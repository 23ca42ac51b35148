/*
 * Placeholder new-user guide page rendered by PlainActivity.
 */
package com.obteria.shoppingguide.page.personal.intro;

import android.content.Context;
import android.content.Intent;

import com.obteria.shoppingguide.page.personal.PlainActivity;

/**
 * 新手指南
 */
public class NewUserIntroActivity extends PlainActivity {

    public static Intent newIntent(Context context, boolean shareGoodsSwitch) {
        // Stored as a boolean extra, so PlainActivity shows it as share_goods_switch: true or
        // false.
        return new Intent(context, NewUserIntroActivity.class).putExtra("share_goods_switch", shareGoodsSwitch);
    }
}
