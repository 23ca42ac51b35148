/*
 * Drives a list's floating position button. The button appears once the list scrolls past a
 * threshold, shows a 1-based position over the total, and switches between that readout and a
 * back-to-top control.
 */
package com.obteria.shoppingguide.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 列表悬浮按钮：滑过一定条数后显示当前位置/总数与回到顶部
 */
public class FloatButtonUtils {

    /**
     * @param position  列表第一个可见项
     * @param total     已加载总数
     * @param showCount 滑过多少条后显示悬浮按钮
     */
    public static void updateFloatButton(int position, String total, int showCount, RelativeLayout floatBtn,
                                         TextView tvCurrent, TextView tvTotal, LinearLayout toTop,
                                         final RecyclerView recyclerView) {
        // Position 10 with showCount 10 shows the button; position 9 hides it.
        floatBtn.setVisibility(position >= showCount ? View.VISIBLE : View.GONE);
        // The position is zero-based, so the first item, 0, reads as 1.
        tvCurrent.setText(String.valueOf(position + 1));
        tvTotal.setText(total);
        // Each call replaces the click listener; scrollToPosition jumps without animation.
        toTop.setOnClickListener(v -> recyclerView.scrollToPosition(0));
    }

    /** 0：显示回到顶部；1：显示当前位置/总数 */
    public static void setFloatButtonState(int state, LinearLayout numLayout, LinearLayout toTop) {
        // Any state other than 1 shows back-to-top, so exactly one of the two views is visible.
        numLayout.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        toTop.setVisibility(state == 1 ? View.GONE : View.VISIBLE);
    }
}
