/*
 * Connects BrandActivity's view fields to views found in a layout and wires its share button. bind
 * looks up each id in source through the finder, casts the view and stores it in the matching
 * field, then attaches a click listener to image_share that calls target.share(). unbind sets the
 * same seven fields back to null so the activity stops holding its views.
 */
package com.obteria.shoppingguide.page.brand;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class BrandActivity$$ViewBinder<T extends com.obteria.shoppingguide.page.brand.BrandActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when an id is missing, so every id
        // here must exist in the layout passed as source; castView likewise fails when the view is
        // not of the field's type.
        view = finder.findRequiredView(source, R.id.ll_title_bar, "field 'llTitleBar'");
        target.llTitleBar = finder.<LinearLayout>castView(view, R.id.ll_title_bar, "field 'llTitleBar'");
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
        target.linear_left_back = finder.<LinearLayout>castView(view, R.id.linear_left_back, "field 'linear_left_back'");
        view = finder.findRequiredView(source, R.id.linear_brand_top_base, "field 'linear_brand_top_base'");
        target.linear_brand_top_base = finder.<LinearLayout>castView(view, R.id.linear_brand_top_base, "field 'linear_brand_top_base'");
        view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
        target.loadStatusView = finder.<LoadStatusView>castView(view, R.id.load_status_view, "field 'loadStatusView'");
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.<FrameLayout>castView(view, R.id.tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.<TextView>castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.img_top_bar, "field 'img_top_bar'");
        target.img_top_bar = finder.<ImageView>castView(view, R.id.img_top_bar, "field 'img_top_bar'");
        // The share button is not stored in a field, so unbind has nothing to clear for it; only
        // its listener refers back to target. DebouncingOnClickListener drops clicks that arrive
        // in quick succession, so a fast double tap calls share once.
        view = finder.findRequiredView(source, R.id.image_share, "method 'share'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.share();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.llTitleBar = null;
        target.linear_left_back = null;
        target.linear_brand_top_base = null;
        target.loadStatusView = null;
        target.tab = null;
        target.tv_title = null;
        target.img_top_bar = null;
    }
}
