/*
 * Lists what a goods-collection list page gives its presenter: the host activity, a container for
 * its request disposables, the recycler, an intent carrying the collection tag, the swipe layout,
 * the floating counter and back-to-top views, and load-state calls. NineGoodsListFragment
 * implements it, and GoodsListPresenterImpl drives it.
 */
package com.obteria.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 商品集合列表（9.9 的分类页与集合页）交给 GoodsListPresenterImpl 的视图
 */
public interface GatherGoodsListView {

    Activity getHostActivity();

    CompositeDisposable getDisposables();

    RecyclerView getRecyclerView();

    /** 携带 intent_tag（商品集合标识） */
    Intent getRequestIntent();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTopLayout();

    void showLoading(String message);

    void showEmptyView();

    void showError(Throwable e);

    void hideLoadStatus();

    void setRetryListener();
}
