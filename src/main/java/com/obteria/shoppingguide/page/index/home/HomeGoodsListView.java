/*
 * Declares the widgets and values that a home goods-list screen exposes on top of BaseListView:
 * its recycler and grid layout manager, swipe layout, order-by bar, snap lines, floating-button
 * views, host activity, and the URL, parameter and statistics-name strings, so that code holding
 * only this interface can drive the screen.
 */
package com.obteria.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obteria.shoppingguide.page.list.base.BaseListView;
import com.obteria.shoppingguide.widget.GoodsListOrderByView;
import com.obteria.shoppingguide.widget.recycler.BetterRecyclerView;

public interface HomeGoodsListView extends BaseListView {

    /**
     * Typed as BetterRecyclerView with a GridLayoutManager, unlike HomePickView, which exposes a
     * plain RecyclerView and a staggered grid.
     */
    BetterRecyclerView getRecyclerView();

    String getUrl();

    String getParam();

    String getStatName();

    View getLineSnapTop();

    View getLineSnapBottom();

    GoodsListOrderByView getOrderByView();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    LinearLayout getDragFloatAdBase();

    RelativeLayout getFloatBtnBase();

    LinearLayout getFloatBtnNumBase();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatToTopBase();

    Activity getHostActivity();
}
