/*
 * View contract for one brand category list page: it exposes the widgets and page parameters that
 * BrandListPresenterImpl reads, plus the loading, error and retry callbacks that the presenter
 * drives.
 */
package com.obteria.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obteria.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * 品牌分类列表视图
 */
public interface BrandListView {

    /**
     * The presenter uses this activity both as the layout manager's context and to sign each
     * request.
     */
    Activity getAttachedActivity();

    BetterRecyclerView getRecyclerView();

    /**
     * Sent as the cid parameter of the brand list request.
     */
    int getPageId();

    String getPageName();

    String getParam1();

    String getParam2();

    String getFromStat();

    ImageView getBgImage();

    RecyclerView getRecyclerBrandBac();

    SwipeToLoadLayout getSwipeLayout();

    String getPageUrl();

    /**
     * Called before every request type except 70001; hideLoading follows only a successful
     * response.
     */
    void showLoading(String content);

    void hideLoading();

    void onError(Throwable e);

    void onNetError();

    void initRetryListener();
}
