/*
 * Lists what the 9.9 channel page hands its presenter: host activity, fragment manager, navigation
 * recycler, app bar, indicator container, swipe layout, tab layout and view pager. It also has
 * calls that show the loading, empty, error or no status and set the retry action.
 */
package com.obteria.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/**
 * 9.9 频道页交给 IndexNinePresenter 的视图
 */
public interface IndexNineNewView {

    Activity getHostActivity();

    FragmentManager getManager();

    RecyclerView getNavigationRecycler();

    AppBarLayout getAppBarLayout();

    FrameLayout getIndicatorBase();

    SwipeToLoadLayout getSwipeToLoadLayout();

    CustomTabLayout getTabLayout();

    ViewPager getViewPager();

    void showLoading(String message);

    void showEmptyView();

    void showError(Throwable e);

    void hideLoadStatus();

    void setRetryListener();
}
