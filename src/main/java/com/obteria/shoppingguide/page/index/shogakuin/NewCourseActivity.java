/*
 * Beginner tutorial screen built on PlainActivity; newIntent builds the explicit Intent that
 * starts it.
 */
package com.obteria.shoppingguide.page.index.shogakuin;

import android.content.Context;
import android.content.Intent;

import com.obteria.shoppingguide.page.personal.PlainActivity;

/**
 * 新手教程
 */
public class NewCourseActivity extends PlainActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, NewCourseActivity.class);
    }
}
