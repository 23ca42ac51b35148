/*
 * Looks up each view of the snap-up screen in the given source by resource id, stores it in the
 * matching field of the target activity, and wires the back and share icons so a click calls the
 * activity's exitPage or share method. bind must run before the activity touches any of these
 * fields, and unbind clears them again. The target's fields must not be private, or these direct
 * assignments from another class would not compile.
 */
package com.obteria.shoppingguide.page.rank;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

/**
 * 抢购界面
 */
@SuppressWarnings("all")
public class SnapUpActivity$$ViewBinder<T extends SnapUpActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with the description string when a view is missing, and castView
     * fails with it when the view has another type, so a layout without one of these ids breaks
     * here instead of leaving a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.linearSnapUpTop = (LinearLayout) finder.castView(finder.findRequiredView(source,
                R.id.linear_snap_up_top, "field 'linearSnapUpTop'"), R.id.linear_snap_up_top, "field 'linearSnapUpTop'");
        // The view is kept in a local because it receives both a field and a click listener, and
        // the description names both uses.
        View view1 = (View) finder.findRequiredView(source, R.id.image_left_back, "field 'imgLeftBack' and method 'exitPage'");
        target.imgLeftBack = (AppCompatImageView) finder.castView(view1, R.id.image_left_back, "field 'imgLeftBack'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive while an earlier one is
        // still being handled, so a quick double tap calls exitPage once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.exitPage();
            }
        });
        // Same pattern as the back icon, with the click routed to share() on the target.
        View view2 = (View) finder.findRequiredView(source, R.id.image_share, "field 'image_share' and method 'share'");
        target.image_share = (AppCompatImageView) finder.castView(view2, R.id.image_share, "field 'image_share'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.share();
            }
        });
        target.imgSnapUpTitle = (AppCompatImageView) finder.castView(finder.findRequiredView(source,
                R.id.img_snap_up_title, "field 'imgSnapUpTitle'"), R.id.img_snap_up_title, "field 'imgSnapUpTitle'");
        // 顶部 Tab 分类
        target.tabSnapUpCategory = (CustomTabLayout) finder.castView(finder.findRequiredView(source,
                R.id.tab_snap_up_category, "field 'tabSnapUpCategory'"), R.id.tab_snap_up_category, "field 'tabSnapUpCategory'");
        // initView sets this view's retry listener, and the loading callbacks switch its states,
        // so it must be present in the layout.
        target.loadStatusView = (LoadStatusView) finder.castView(finder.findRequiredView(source,
                R.id.load_status_view, "field 'loadStatusView'"), R.id.load_status_view, "field 'loadStatusView'");
        target.viewpagerSnapUpCategoryContent = (HackyViewPager) finder.castView(finder.findRequiredView(source,
                R.id.viewpager_snap_up_category_content, "field 'viewpagerSnapUpCategoryContent'"),
                R.id.viewpager_snap_up_category_content, "field 'viewpagerSnapUpCategoryContent'");
        // The five floating-button views bound from here on are read in the activity only through
        // its public getters.
        target.relativeFloatBtn = (RelativeLayout) finder.castView(finder.findRequiredView(source,
                R.id.relative_float_btn, "field 'relativeFloatBtn'"), R.id.relative_float_btn, "field 'relativeFloatBtn'");
        target.linearFloatBtnNum = (LinearLayout) finder.castView(finder.findRequiredView(source,
                R.id.linear_float_btn_num, "field 'linearFloatBtnNum'"), R.id.linear_float_btn_num, "field 'linearFloatBtnNum'");
        target.tvFloatBtnNumCurrent = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'"), R.id.tv_float_btn_num_current, "field 'tvFloatBtnNumCurrent'");
        target.tvFloatBtnNumTotal = (TextView) finder.castView(finder.findRequiredView(source,
                R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'"), R.id.tv_float_btn_num_total, "field 'tvFloatBtnNumTotal'");
        target.linearFloatBtnToTop = (LinearLayout) finder.castView(finder.findRequiredView(source,
                R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'"), R.id.linear_float_btn_to_top, "field 'linearFloatBtnToTop'");

    }

    /**
     * Nulls the same twelve fields that bind assigned; the click listeners set in bind stay
     * attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.linearSnapUpTop = null;
        target.imgLeftBack = null;
        target.image_share = null;
        target.imgSnapUpTitle = null;

        target.tabSnapUpCategory = null;
        target.loadStatusView = null;
        target.viewpagerSnapUpCategoryContent = null;
        target.relativeFloatBtn = null;
        target.linearFloatBtnNum = null;
        target.tvFloatBtnNumCurrent = null;
        target.tvFloatBtnNumTotal = null;
        target.linearFloatBtnToTop = null;
    }
}
