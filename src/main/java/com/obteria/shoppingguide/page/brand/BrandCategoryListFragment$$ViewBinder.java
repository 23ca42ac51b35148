/*
 * Connects BrandCategoryListFragment's fields to views inside its content view. bind looks up five
 * ids in source, casts each view to its field's type and stores it; unbind sets the same five
 * fields back to null. No click handlers are attached. bind must run after the layout is inflated,
 * because every lookup is required and fails with the quoted field description when an id is
 * missing or has another view type.
 */
package com.obteria.shoppingguide.page.brand;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class BrandCategoryListFragment$$ViewBinder<T extends com.obteria.shoppingguide.page.brand.BrandCategoryListFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_brand_bac, "field 'img_brand_bac'");
        target.img_brand_bac = finder.<ImageView>castView(view, R.id.img_brand_bac, "field 'img_brand_bac'");
        view = finder.findRequiredView(source, R.id.recycler_brand_bac, "field 'recycler_brand_bac'");
        target.recycler_brand_bac = finder.<RecyclerView>castView(view, R.id.recycler_brand_bac, "field 'recycler_brand_bac'");
        view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
        target.loadStatusView = finder.<LoadStatusView>castView(view, R.id.load_status_view, "field 'loadStatusView'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.<SwipeToLoadLayout>castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        // The list field is bound to swipe_target, the id SwipeToLoadLayout looks for as its
        // scrollable child.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerList'");
        target.recyclerList = finder.<BetterRecyclerView>castView(view, R.id.swipe_target, "field 'recyclerList'");
    }

    @Override
    public void unbind(T target) {
        target.img_brand_bac = null;
        target.recycler_brand_bac = null;
        target.loadStatusView = null;
        target.mSwipeToLoadLayout = null;
        target.recyclerList = null;
    }
}
