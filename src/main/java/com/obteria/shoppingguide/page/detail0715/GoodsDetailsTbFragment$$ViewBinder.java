/*
 * Connects the fragment's view fields to views in its inflated layout, and clears them again. bind
 * looks up each view by resource id through the Finder, starting from the given source. Where a
 * field's declared type is narrower than View, it casts the view to that type. unbind sets the
 * same twenty-six fields back to null. bind must run before the fragment touches any of these
 * fields, and they must not be used after unbind until bind runs again.
 */
package com.obteria.shoppingguide.page.detail0715;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.widget.recycler.BetterRecyclerView;

/**
 * Typed to T, so the same binder serves GoodsDetailsTbFragment and any subclass; every field it
 * touches is reached through target.
 */
public class GoodsDetailsTbFragment$$ViewBinder<T extends GoodsDetailsTbFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * Performs one lookup per field, in the same order as the field declarations. findRequiredView
   * treats a missing id as an error instead of returning null, and the quoted text names the field
   * in that error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each lookup; it only carries the found view from findRequiredView to the cast or
    // assignment that follows.
    View view;
    // Fields declared as plain View are assigned straight from the lookup, with no castView step.
    view = finder.findRequiredView(source, R.id.view_title_bar_fix, "field 'view_title_bar_fix'");
    target.view_title_bar_fix = view;
    view = finder.findRequiredView(source, R.id.relative_goods_detail_top_base, "field 'relative_goods_detail_top_base'");
    // castView converts to the field's declared type, RelativeLayout here. A layout whose view
    // with this id has another type fails at bind time rather than later inside the fragment.
    target.relative_goods_detail_top_base = finder.castView(view, R.id.relative_goods_detail_top_base, "field 'relative_goods_detail_top_base'");
    view = finder.findRequiredView(source, R.id.linear_title_bac, "field 'linearTitleBac'");
    target.linearTitleBac = finder.castView(view, R.id.linear_title_bac, "field 'linearTitleBac'");
    view = finder.findRequiredView(source, R.id.view_title_cut_line, "field 'viewTitleCutLine'");
    target.viewTitleCutLine = view;
    view = finder.findRequiredView(source, R.id.linear_detail_indicator1, "field 'linear_detail_indicator1'");
    target.linear_detail_indicator1 = finder.castView(view, R.id.linear_detail_indicator1, "field 'linear_detail_indicator1'");
    view = finder.findRequiredView(source, R.id.tv_detail_indicator1, "field 'tv_detail_indicator1'");
    target.tv_detail_indicator1 = finder.castView(view, R.id.tv_detail_indicator1, "field 'tv_detail_indicator1'");
    view = finder.findRequiredView(source, R.id.view_detail_indicator1, "field 'view_detail_indicator1'");
    target.view_detail_indicator1 = view;
    view = finder.findRequiredView(source, R.id.linear_detail_indicator2, "field 'linear_detail_indicator2'");
    target.linear_detail_indicator2 = finder.castView(view, R.id.linear_detail_indicator2, "field 'linear_detail_indicator2'");
    view = finder.findRequiredView(source, R.id.tv_detail_indicator2, "field 'tv_detail_indicator2'");
    target.tv_detail_indicator2 = finder.castView(view, R.id.tv_detail_indicator2, "field 'tv_detail_indicator2'");
    view = finder.findRequiredView(source, R.id.view_detail_indicator2, "field 'view_detail_indicator2'");
    target.view_detail_indicator2 = view;
    view = finder.findRequiredView(source, R.id.linear_detail_indicator3, "field 'linear_detail_indicator3'");
    target.linear_detail_indicator3 = finder.castView(view, R.id.linear_detail_indicator3, "field 'linear_detail_indicator3'");
    view = finder.findRequiredView(source, R.id.tv_detail_indicator3, "field 'tv_detail_indicator3'");
    target.tv_detail_indicator3 = finder.castView(view, R.id.tv_detail_indicator3, "field 'tv_detail_indicator3'");
    view = finder.findRequiredView(source, R.id.view_detail_indicator3, "field 'view_detail_indicator3'");
    target.view_detail_indicator3 = view;
    view = finder.findRequiredView(source, R.id.v_detail_indicator3_cut, "field 'v_detail_indicator3_cut'");
    target.v_detail_indicator3_cut = view;
    view = finder.findRequiredView(source, R.id.linear_detail_indicator4, "field 'linear_detail_indicator4'");
    target.linear_detail_indicator4 = finder.castView(view, R.id.linear_detail_indicator4, "field 'linear_detail_indicator4'");
    view = finder.findRequiredView(source, R.id.tv_detail_indicator4, "field 'tv_detail_indicator4'");
    target.tv_detail_indicator4 = finder.castView(view, R.id.tv_detail_indicator4, "field 'tv_detail_indicator4'");
    view = finder.findRequiredView(source, R.id.view_detail_indicator4, "field 'view_detail_indicator4'");
    target.view_detail_indicator4 = view;
    view = finder.findRequiredView(source, R.id.relative_title_back, "field 'relative_title_back'");
    target.relative_title_back = finder.castView(view, R.id.relative_title_back, "field 'relative_title_back'");
    view = finder.findRequiredView(source, R.id.view_title_left_bac, "field 'viewTitleLeftBac'");
    target.viewTitleLeftBac = view;
    view = finder.findRequiredView(source, R.id.image_title_left, "field 'imageTitleLeft'");
    target.imageTitleLeft = finder.castView(view, R.id.image_title_left, "field 'imageTitleLeft'");
    view = finder.findRequiredView(source, R.id.relative_title_more, "field 'relative_title_more'");
    target.relative_title_more = finder.castView(view, R.id.relative_title_more, "field 'relative_title_more'");
    view = finder.findRequiredView(source, R.id.view_title_right_bac, "field 'viewTitleRightBac'");
    target.viewTitleRightBac = view;
    view = finder.findRequiredView(source, R.id.image_title_right, "field 'imageTitleRight'");
    target.imageTitleRight = finder.castView(view, R.id.image_title_right, "field 'imageTitleRight'");
    // The list is cast to BetterRecyclerView, so the layout must use that class for this id.
    view = finder.findRequiredView(source, R.id.recycler_goods_detail, "field 'recycler_goods_detail'");
    target.recycler_goods_detail = finder.castView(view, R.id.recycler_goods_detail, "field 'recycler_goods_detail'");
    view = finder.findRequiredView(source, R.id.linear_float_to_top, "field 'linearFloatBtnToTop'");
    target.linearFloatBtnToTop = finder.castView(view, R.id.linear_float_to_top, "field 'linearFloatBtnToTop'");
    view = finder.findRequiredView(source, R.id.detail_fg_content, "field 'detailFgContent'");
    target.detailFgContent = finder.castView(view, R.id.detail_fg_content, "field 'detailFgContent'");
  }

  /**
   * Nulls every field that bind set, dropping the fragment's references to the layout's views;
   * nothing may read these fields afterwards until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.view_title_bar_fix = null;
    target.relative_goods_detail_top_base = null;
    target.linearTitleBac = null;
    target.viewTitleCutLine = null;
    target.linear_detail_indicator1 = null;
    target.tv_detail_indicator1 = null;
    target.view_detail_indicator1 = null;
    target.linear_detail_indicator2 = null;
    target.tv_detail_indicator2 = null;
    target.view_detail_indicator2 = null;
    target.linear_detail_indicator3 = null;
    target.tv_detail_indicator3 = null;
    target.view_detail_indicator3 = null;
    target.v_detail_indicator3_cut = null;
    target.linear_detail_indicator4 = null;
    target.tv_detail_indicator4 = null;
    target.view_detail_indicator4 = null;
    target.relative_title_back = null;
    target.viewTitleLeftBac = null;
    target.imageTitleLeft = null;
    target.relative_title_more = null;
    target.viewTitleRightBac = null;
    target.imageTitleRight = null;
    target.recycler_goods_detail = null;
    target.linearFloatBtnToTop = null;
    target.detailFgContent = null;
  }
}
