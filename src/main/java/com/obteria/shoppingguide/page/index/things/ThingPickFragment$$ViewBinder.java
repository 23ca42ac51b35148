/*
 * Connects the ThingPickFragment fields to their views and wires two click handlers. bind looks up
 * each id in source through the finder, casts the view to the field's type and stores it on
 * target. The two arrow views also get click listeners that call showPopw and dissmissChoise.
 * unbind clears the same twelve fields, so the fragment can use those fields only between bind and
 * unbind.
 */
package com.obteria.shoppingguide.page.index.things;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app363416.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ThingPickFragment$$ViewBinder<T extends ThingPickFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field if the id is not in the
        // layout, and castView reports the same description when the view has another type; both
        // calls act on one view, and the id is repeated only for that message.
        target.viewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.sub_viewpager, "field 'viewpager'"), R.id.sub_viewpager, "field 'viewpager'");
        target.magicIndicator = (MagicIndicator) finder.castView((View) finder.findRequiredView(source, R.id.sub_indicator, "field 'magicIndicator'"), R.id.sub_indicator, "field 'magicIndicator'");
        // pop_line is stored as a plain View, so no cast step is needed.
        target.pop_line = (View) finder.findRequiredView(source, R.id.pop_line, "field 'pop_line'");
        // The view is kept in a local because it is used twice: once cast into img_arrow and once
        // to attach the click listener.
        View view = (View) finder.findRequiredView(source, R.id.img_arrrow_choise, "field 'img_arrow' and method 'showPopw'");
        target.img_arrow = (AppCompatImageView) finder.castView(view, R.id.img_arrrow_choise, "field 'img_arrow'");
        // DebouncingOnClickListener ignores a click that comes right after another one. Android
        // keeps one click listener per view, so this one and the lambda set on img_arrow in
        // initView replace each other; both paths end in showCategoryPopup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPopw();
            }
        });
        target.tvFloatBtnNumCurrent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'"), R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'"), R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.linearFloatBtnNum = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_float_btn_num, "field 'linearFloatBtnNum'"), R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.linearFloatBtnToTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'"), R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");
        target.relativeFloatBtn = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_float_btn, "field 'relativeFloatBtn'"), R.id.relative_float_btn, "field 'relativeFloatBtn'");
        // Same pattern for the arrow inside the open popup, whose click hides the popup again.
        View view2 = (View) finder.findRequiredView(source, R.id.img_pop_arrrow_choise, "field 'imgPopArrrowChoise' and method 'dissmissChoise'");
        target.imgPopArrrowChoise = (AppCompatImageView) finder.castView(view2, R.id.img_pop_arrrow_choise, "field 'imgPopArrrowChoise'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dissmissChoise();
            }
        });
        target.user_pop_choice_things_category = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.user_pop_choice_things_category, "field 'user_pop_choice_things_category'"), R.id.user_pop_choice_things_category, "field 'user_pop_choice_things_category'");
        target.recycleView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'"), R.id.recycleView, "field 'recycleView'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on the views and still hold target
        // until the views themselves are released.
        target.viewpager = null;
        target.magicIndicator = null;
        target.pop_line = null;
        target.img_arrow = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnNum = null;
        target.linearFloatBtnToTop = null;
        target.relativeFloatBtn = null;
        target.imgPopArrrowChoise = null;
        target.user_pop_choice_things_category = null;
        target.recycleView = null;
    }
}
