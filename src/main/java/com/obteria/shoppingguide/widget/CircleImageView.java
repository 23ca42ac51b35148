/*
 * Avatar image view that only passes its XML constructor through to AppCompatImageView and adds no
 * drawing of its own.
 */
package com.obteria.shoppingguide.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 头像控件
 */
public class CircleImageView extends AppCompatImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
