package com.obteria.shoppingguide.page.index.home.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 首页列表的悬浮按钮：滚动时显示“当前/总数”，停下后显示回到顶部
 */
public class HomeFloatButton {

    /** 第一个可见商品的序号到这里时显示悬浮按钮 */
    private static final int SHOW_POSITION = 4;

    private final RelativeLayout base;
    private final LinearLayout numBase;
    private final TextView currentText;
    private final TextView totalText;
    private final LinearLayout toTopBase;
    private final RecyclerView list;
    private final View.OnClickListener toTop;

    /** 悬浮按钮为首页各分页共用，回到顶部作用于最近滚动的列表 */
    public HomeFloatButton(RecyclerView list, RelativeLayout base, LinearLayout numBase, TextView currentText,
                           TextView totalText, LinearLayout toTopBase) {
        this.base = base;
        this.numBase = numBase;
        this.currentText = currentText;
        this.totalText = totalText;
        this.toTopBase = toTopBase;
        this.list = list;
        toTop = v -> {
            list.scrollToPosition(0);
            base.setVisibility(View.GONE);
        };
    }

    /**
     * @param first   第一个可见商品的位置
     * @param current 已看到的商品数（最后一个可见商品的位置 + 1）
     * @param total   商品总数
     * @param blocked 分类菜单打开时不显示
     */
    public void update(int first, int current, int total, boolean blocked) {
        if (!list.getGlobalVisibleRect(new Rect())) {
            return;
        }
        toTopBase.setOnClickListener(toTop);
        currentText.setText(String.valueOf(current));
        totalText.setText(String.valueOf(total));
        base.setVisibility(first >= SHOW_POSITION && !blocked ? View.VISIBLE : View.GONE);
    }

    public void onScrollStateChanged(int newState) {
        boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
        numBase.setVisibility(idle ? View.GONE : View.VISIBLE);
        toTopBase.setVisibility(idle ? View.VISIBLE : View.GONE);
    }
}
