// Stand-in for SwipeToLoadLayout (com.aspsine:swipetoloadlayout, not served): hands pull-to-refresh on to the support library's SwipeRefreshLayout.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class SwipeToLoadLayout extends SwipeRefreshLayout {

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    /** 上拉加载由列表适配器完成，这里不画加载尾部 */
    public void setLoadMoreEnabled(boolean enabled) {
    }
}
