/*
 * View contract for the brand page host: BrandActivityPresenterImpl reads the host activity,
 * title, top image, tab layout and pager from it, and reports loading, errors and network failures
 * back through it.
 */
package com.obteria.shoppingguide.page.brand;

import android.widget.ImageView;
import android.widget.TextView;

import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.obteria.shoppingguide.base.BaseFgActivity;
import com.obteria.shoppingguide.widget.HackyViewPager;

/**
 * 品牌页视图
 */
public interface BrandView {

    void closePage();

    BaseFgActivity getHostActivity();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    TextView getTitleView();

    ImageView getTopBarImage();

    void showLoading(String title);

    void hideLoading();

    void onError(Throwable e);

    void onNetError();

    void initRetryListener();
}
