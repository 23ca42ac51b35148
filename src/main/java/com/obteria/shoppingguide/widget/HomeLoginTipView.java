/*
 * Linear layout used as a tappable tip bar. setOnTipClick installs the given listener on the whole
 * view and replaces any earlier one.
 */
package com.obteria.shoppingguide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 首页底部的登录提示条，点击去登录
 */
public class HomeLoginTipView extends LinearLayout {

    public HomeLoginTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTipClick(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
