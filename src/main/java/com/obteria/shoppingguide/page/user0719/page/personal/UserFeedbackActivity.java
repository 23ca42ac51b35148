/*
 * Placeholder feedback page rendered by PlainActivity.
 */
package com.obteria.shoppingguide.page.user0719.page.personal;

import android.content.Context;
import android.content.Intent;

import com.obteria.shoppingguide.page.personal.PlainActivity;

/**
 * 意见反馈
 */
public class UserFeedbackActivity extends PlainActivity {

    public static Intent newIntent(Context context, int type, String goodsId) {
        // Both values become extras; a null goodsId is still added and shows as "goods_id: null".
        return new Intent(context, UserFeedbackActivity.class)
                .putExtra("type", type).putExtra("goods_id", goodsId);
    }
}
