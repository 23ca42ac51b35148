/*
 * Exposes the home screen's widgets to its presenter through getters: search text, sign-in areas,
 * the message entry with its dot, the strategy entry, the pager with its tabs, the category pop
 * grid and the floating banner. Besides the getters, resetOverlayAlpha and onRefreshComplete let
 * the presenter call back into the screen.
 */
package com.obteria.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.obteria.shoppingguide.widget.HackyViewPager;
import com.obteria.shoppingguide.widget.MyGridView;

/**
 * 首页视图：presenter 通过这些方法取得首页的控件
 */
public interface IndexHomeView {

    TextView getSearchRecommendText();

    RelativeLayout getSignBase();

    LinearLayout getNotSignBase();

    LinearLayout getSignBaseLinear();

    View getHolderView();

    LinearLayout getMsgBase();

    View getMsgPointView();

    LinearLayout getStrategyBaseLayout();

    LinearLayout getStrategyBtn();

    Activity getHostActivity();

    Fragment getFragment();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryPopGrid();

    LinearLayout getFloatBase();

    LinearLayout getFloatCloseView();

    SuperDraweeView getFloatContentView();

    void resetOverlayAlpha();

    void onRefreshComplete();
}
