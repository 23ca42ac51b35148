/*
 * Declares what HomePickNewFragment exposes, beyond BaseListView, to the presenter it builds with
 * itself: the tab bar, background and fixation views, title lines, recycler and staggered layout
 * manager, swipe layout, floating-button views, the find and picked title widgets, the
 * category-popup state and the host activity.
 */
package com.obteria.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obteria.shoppingguide.page.list.base.BaseListView;

public interface HomePickView extends BaseListView {

    LinearLayout getTabBar();

    View getBannerBackground();

    View getNorBackground();

    View getPickFixationBase1();

    View getPickFixationBase2();

    View getPickBackground();

    /**
     * The recycler is offered twice, as a View here and as a RecyclerView in getRecycler;
     * HomePickNewFragment returns the same widget from both.
     */
    View getRecyclerView();

    View getTitleTopView();

    View getTitleBottomView();

    RecyclerView getRecycler();

    SwipeToLoadLayout getSwipeLayout();

    boolean isCategoryPopOpen();

    LinearLayout getDragFloatAdBase();

    RelativeLayout getFloatBtnBase();

    LinearLayout getFloatBtnNumBase();

    TextView getCurrentNumText();

    TextView getTotalNumText();

    LinearLayout getFloatToTopBase();

    RelativeLayout getFindTitleLayout();

    TextView getFindTitleText();

    View getFindTitleLine();

    RelativeLayout getPickedTitleLayout();

    TextView getPickedTitleText();

    View getPickedTitleLine();

    StaggeredGridLayoutManager getLayoutManager();

    Activity getHostActivity();

}
