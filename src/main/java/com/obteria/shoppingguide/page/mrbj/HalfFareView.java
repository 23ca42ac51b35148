/*
 * Lists what the half-price page provides to its presenter: the host activity and intent, the tab
 * strip and its background, the pager, and loading, error and retry views.
 */
package com.obteria.shoppingguide.page.mrbj;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.obteria.shoppingguide.base.BaseFgActivity;
import com.obteria.shoppingguide.widget.HackyViewPager;

/**
 * 每日半价页：轮次标签与页面
 */
public interface HalfFareView {
    void closePage();
    BaseFgActivity getBaseActivity();
    Intent getPageIntent();
    RelativeLayout getTabBackground();
    CustomTabLayout getTabLayout();
    HackyViewPager getViewPager();
    void showLoading(String msg);
    void hideLoading();
    void showError(Throwable e);
    void showNetError();
    void initRetryListener();
}
