/*
 * Applies SpaceItemDecoration's two-column grid spacing with the given spacing in dp.
 */
package com.obteria.shoppingguide.page.index.home.util;

import android.content.Context;

import com.obteria.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 精选双列瀑布流的间距
 */
public class HomePickSpaceItemDecoration extends SpaceItemDecoration {

    public HomePickSpaceItemDecoration(Context context, int spaceDp) {
        super(context, TYPE_GRID_TWO, spaceDp);
    }
}
