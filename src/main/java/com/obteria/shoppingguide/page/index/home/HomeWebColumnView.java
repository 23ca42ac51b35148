/*
 * Declares what HomeWebColumnFragment exposes to its presenter beyond BaseListView: the swipe
 * layout, web view, column name and host activity.
 */
package com.obteria.shoppingguide.page.index.home;

import android.app.Activity;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obteria.shoppingguide.page.index.home.view.ExtendedWebView;
import com.obteria.shoppingguide.page.list.base.BaseListView;

public interface HomeWebColumnView extends BaseListView {

    SwipeToLoadLayout getSwipeLayout();

    ExtendedWebView getWebView();

    String getColumnName();

    Activity getHostActivity();
}
