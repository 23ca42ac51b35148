/*
 * FlexboxLayoutManager subclass that only forwards the context constructor and adds no behaviour.
 */
package com.obteria.shoppingguide.util;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * 标签流式布局
 */
public class MyFlexboxLayoutManager extends FlexboxLayoutManager {

    public MyFlexboxLayoutManager(Context context) {
        super(context);
    }
}
