/*
 * Subclasses WebView with only the two-argument constructor that layout inflation uses, so it can
 * be declared in XML.
 */
package com.obteria.shoppingguide.page.index.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 网页栏目的 WebView（下拉刷新的目标视图）
 */
public class ExtendedWebView extends WebView {

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
