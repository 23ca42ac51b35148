/*
 * Binds the half-price activity's views into its fields and wires the share icon to its share
 * method, then nulls those fields again on unbind. Each lookup is required, so a layout missing
 * any of the listed ids fails during bind, with the quoted field or method name in the message.
 */
package com.obteria.shoppingguide.page.mrbj;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class HalfFareNewActivity$$ViewBinder<T extends HalfFareNewActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is found in source by id and then cast to the field's type, and a view whose class
     * does not match fails at the cast with the same description string.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.img_title, "field 'imgTitle'");
        target.imgTitle = (ImageView) finder.castView(view, R.id.img_title, "field 'imgTitle'");
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
        target.linearLeftBack = (LinearLayout) finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
        view = finder.findRequiredView(source, R.id.linear_top_bac, "field 'linear_top_bac'");
        target.linear_top_bac = (LinearLayout) finder.castView(view, R.id.linear_top_bac, "field 'linear_top_bac'");
        view = finder.findRequiredView(source, R.id.tab, "field 'indicatorBase'");
        target.indicatorBase = (FrameLayout) finder.castView(view, R.id.tab, "field 'indicatorBase'");
        view = finder.findRequiredView(source, R.id.relative_tab_bac, "field 'relativeTabBac'");
        target.relativeTabBac = (RelativeLayout) finder.castView(view, R.id.relative_tab_bac, "field 'relativeTabBac'");
        view = finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'");
        target.loadStatusView = (LoadStatusView) finder.castView(view, R.id.load_status_view, "field 'loadStatusView'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = (HackyViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.image_share, "method 'share'");
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the
        // main thread, so a rapid double tap calls share once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.share();
            }
        });
    }

    /**
     * Clears the eight bound fields so the activity stops pointing at its views; the share click
     * listener lives only on the view and is not a field, so there is nothing of it to clear here.
     */
    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.imgTitle = null;
        target.linearLeftBack = null;
        target.linear_top_bac = null;
        target.indicatorBase = null;
        target.relativeTabBac = null;
        target.loadStatusView = null;
        target.viewpager = null;
    }
}
