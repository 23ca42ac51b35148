/*
 * A GridLayoutManager whose vertical scrolling can be switched off at runtime. While the flag is
 * false, canScrollVertically() answers false. Horizontal scrolling is left entirely to the parent
 * class.
 */
package com.dtk.lib_view.rv;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 可关闭滚动的表格布局
 */
public class ScrollerGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public ScrollerGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /** 是否可滚动 */
    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    /** 条目数变化后重新布局 */
    public void setItemCount(int itemCount) {
        requestLayout();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
