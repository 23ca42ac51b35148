/*
 * Contract through which a presenter reaches everything a half-price goods list page works with:
 * its list widgets, the round it shows with its label and statistics key, the floating counter and
 * back-to-top views, and the host activity. In the shown fragment the floating views are not the
 * fragment's own but the activity's static ones.
 */
package com.obteria.shoppingguide.page.mrbj;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.obteria.shoppingguide.model.RushBuyRoundBean;
import com.obteria.shoppingguide.page.list.base.BaseListView;
import com.obteria.shoppingguide.widget.recycler.BetterRecyclerView;

public interface HalfFareGoodsListView  extends BaseListView {
    BetterRecyclerView getRecyclerView();
    RushBuyRoundBean getRoundBean();
    String getRoundShow();
    String getStatKey();
    SwipeToLoadLayout getSwipeLayout();
    LinearLayoutManager getLayoutManager();
    RelativeLayout getFloatBtnLayout();
    LinearLayout getFloatBtnNumLayout();
    TextView getCurrentNumText();
    TextView getTotalNumText();
    LinearLayout getToTopLayout();
    Activity getHostActivity();
}
