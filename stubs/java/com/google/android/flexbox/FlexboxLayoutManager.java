// Stand-in for Flexbox's FlexboxLayoutManager (com.google.android:flexbox, not served): rows of items
// laid out by the support library's GridLayoutManager.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class FlexboxLayoutManager extends GridLayoutManager {

    private static final int ITEMS_PER_ROW = 4;

    public FlexboxLayoutManager(Context context) {
        super(context, ITEMS_PER_ROW);
    }

    public void setFlexDirection(int flexDirection) {
    }

    public void setFlexWrap(int flexWrap) {
    }

    public void setJustifyContent(int justifyContent) {
    }
}
