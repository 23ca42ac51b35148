/*
 * ViewPager whose touch interception catches IllegalArgumentException from the superclass and
 * reports no interception, so the event does not crash the app.
 */
package com.obteria.shoppingguide.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager：忽略多指缩放时 onInterceptTouchEvent 抛出的 IllegalArgumentException
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the rest of the gesture with the child views.
            return false;
        }
    }
}
