/*
 * Connects ThingsIntroActivity's two fields to their views and routes taps: taps on the image go
 * to introClick and taps on the pass text go to passIntro. bind must run before initView calls
 * performClick on imgIntro.
 */
package com.obteria.shoppingguide.page.index.things;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app363416.R;

public class ThingsIntroActivity$$ViewBinder<T extends ThingsIntroActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.img_intross, "field 'imgIntro' and method 'introClick'");
        target.imgIntro = (AppCompatImageView) finder.castView(view, R.id.img_intross, "field 'imgIntro'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.introClick();
            }
        });
        target.layoutIntro = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_intro, "field 'layoutIntro'"), R.id.layout_intro, "field 'layoutIntro'");
        // The pass text has no field, only a listener, so the same local is reused and unbind has
        // nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.tv_pass_intro, "method 'passIntro'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.passIntro();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The listeners stay on the views; only the two fields are cleared.
        target.imgIntro = null;
        target.layoutIntro = null;
    }
}
