/*
 * Lists the widgets of the older home layout that a presenter reads through getters: the pager
 * with its tab strip and indicator line, the search keyword text, a grid, the error-reload area,
 * and the floating draggable banner with its close control and image, plus the host activity and
 * child fragment manager.
 */
package com.obteria.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.obteria.shoppingguide.widget.HackyViewPager;
import com.obteria.shoppingguide.widget.MyGridView;

/**
 * 旧版首页视图：TodayClassifyPresenter 通过这些方法取得控件
 */
public interface HomeViewProvider {

    View getIndicatorCutLine();

    Activity getHostActivity();

    FragmentManager getChildManager();

    HackyViewPager getViewPager();

    TextView getSearchKeywordView();

    CustomTabLayout getTabLayout();

    MyGridView getDeployGridView();

    LinearLayout getErrorReloadLayout();

    LinearLayout getDragFloatView();

    LinearLayout getFloatCloseLayout();

    ImageView getFloatImageView();
}
