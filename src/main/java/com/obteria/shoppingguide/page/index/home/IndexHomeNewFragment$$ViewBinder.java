/*
 * Connects each view field of IndexHomeNewFragment to the view with the matching id under source,
 * and later drops those references. bind runs one lookup-then-assign pair per field.
 * findRequiredView fails with the given description if the id is absent. castView fails the same
 * way if the view is not of the field's type. A layout change that removes or retypes a view
 * therefore shows up at bind time, not at first use. unbind is meant to run once the view
 * hierarchy is gone and clears exactly the fields bind set.
 */
package com.obteria.shoppingguide.page.index.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.widget.HackyViewPager;
import com.obteria.shoppingguide.widget.HomeLoginTipView;
import com.obteria.shoppingguide.widget.MyGridView;
import com.dtk.lib_view.imageview.SuperDraweeView;

public class IndexHomeNewFragment$$ViewBinder<T extends com.obteria.shoppingguide.page.index.home.IndexHomeNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the lookups search under and target receives each view. The lookups do not
   * depend on each other. Order matters only in that the first failing lookup throws and leaves
   * every later field unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is only text for the failure message. It quotes the field name rather
    // than the id, so an error points at the Java field that could not be filled.
    view = finder.findRequiredView(source, R.id.linear_index_home_search_base, "field 'linear_index_home_search_base'");
    target.linear_index_home_search_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_search_base, "field 'linear_index_home_search_base'");
    view = finder.findRequiredView(source, R.id.tv_index_home_search_recommend, "field 'tv_index_home_search_recommend'");
    target.tv_index_home_search_recommend = (TextView) finder.castView(view, R.id.tv_index_home_search_recommend, "field 'tv_index_home_search_recommend'");
    view = finder.findRequiredView(source, R.id.relative_index_home_sign_base, "field 'relative_index_home_sign_base'");
    target.relative_index_home_sign_base = (RelativeLayout) finder.castView(view, R.id.relative_index_home_sign_base, "field 'relative_index_home_sign_base'");
    view = finder.findRequiredView(source, R.id.linear_index_home_not_sign_base, "field 'linear_index_home_not_sign_base'");
    target.linear_index_home_not_sign_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_not_sign_base, "field 'linear_index_home_not_sign_base'");
    view = finder.findRequiredView(source, R.id.img_index_home_not_sign_pic, "field 'img_index_home_not_sign_pic'");
    target.img_index_home_not_sign_pic = (ImageView) finder.castView(view, R.id.img_index_home_not_sign_pic, "field 'img_index_home_not_sign_pic'");
    view = finder.findRequiredView(source, R.id.tv_index_home_not_sign_remind, "field 'tv_index_home_not_sign_remind'");
    target.tv_index_home_not_sign_remind = (TextView) finder.castView(view, R.id.tv_index_home_not_sign_remind, "field 'tv_index_home_not_sign_remind'");
    // This is a second sign container, separate from relative_index_home_sign_base under its own
    // id. Both must exist in the layout, and the fragment hands them out through separate getters.
    view = finder.findRequiredView(source, R.id.linear_index_home_sign_base, "field 'linear_index_home_sign_base'");
    target.linear_index_home_sign_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_sign_base, "field 'linear_index_home_sign_base'");
    view = finder.findRequiredView(source, R.id.gf_index_home_sign_pic, "field 'gf_index_home_sign_pic'");
    target.gf_index_home_sign_pic = (GifView) finder.castView(view, R.id.gf_index_home_sign_pic, "field 'gf_index_home_sign_pic'");
    // v_p_holder is declared as plain View, so no castView step follows and any view type under
    // this id is accepted.
    view = finder.findRequiredView(source, R.id.v_p_holder, "field 'v_p_holder'");
    target.v_p_holder = view;
    view = finder.findRequiredView(source, R.id.linear_index_home_msg_base, "field 'linear_index_home_msg_base'");
    target.linear_index_home_msg_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_msg_base, "field 'linear_index_home_msg_base'");
    // Also a plain View field, so the found view is assigned as is.
    view = finder.findRequiredView(source, R.id.v_index_home_msg_point, "field 'v_index_home_msg_point'");
    target.v_index_home_msg_point = view;
    view = finder.findRequiredView(source, R.id.index_home_strategy_base, "field 'index_home_strategy_base'");
    target.index_home_strategy_base = (LinearLayout) finder.castView(view, R.id.index_home_strategy_base, "field 'index_home_strategy_base'");
    view = finder.findRequiredView(source, R.id.linear_index_home_strategy_btn, "field 'linear_index_home_strategy_btn'");
    target.linear_index_home_strategy_btn = (LinearLayout) finder.castView(view, R.id.linear_index_home_strategy_btn, "field 'linear_index_home_strategy_btn'");
    view = finder.findRequiredView(source, R.id.frame_index_home_tab_base, "field 'frame_index_home_tab_base'");
    target.frame_index_home_tab_base = (FrameLayout) finder.castView(view, R.id.frame_index_home_tab_base, "field 'frame_index_home_tab_base'");
    view = finder.findRequiredView(source, R.id.tv_index_home_pick_fixation1, "field 'tv_index_home_pick_fixation1'");
    target.tv_index_home_pick_fixation1 = (TextView) finder.castView(view, R.id.tv_index_home_pick_fixation1, "field 'tv_index_home_pick_fixation1'");
    view = finder.findRequiredView(source, R.id.tv_index_home_pick_fixation2, "field 'tv_index_home_pick_fixation2'");
    target.tv_index_home_pick_fixation2 = (TextView) finder.castView(view, R.id.tv_index_home_pick_fixation2, "field 'tv_index_home_pick_fixation2'");
    view = finder.findRequiredView(source, R.id.tv_index_home_pick_fixation, "field 'tv_index_home_pick_fixation'");
    target.tv_index_home_pick_fixation = (TextView) finder.castView(view, R.id.tv_index_home_pick_fixation, "field 'tv_index_home_pick_fixation'");
    view = finder.findRequiredView(source, R.id.linear_index_home_pick_fixation_base, "field 'linear_index_home_pick_fixation_base'");
    target.linear_index_home_pick_fixation_base = (LinearLayout) finder.castView(view, R.id.linear_index_home_pick_fixation_base, "field 'linear_index_home_pick_fixation_base'");
    view = finder.findRequiredView(source, R.id.linear_index_home_category_pick_open, "field 'linear_index_home_category_pick_open'");
    target.linear_index_home_category_pick_open = (LinearLayout) finder.castView(view, R.id.linear_index_home_category_pick_open, "field 'linear_index_home_category_pick_open'");
    // From here on, the descriptions quote camelCase field names that differ from their ids. For
    // example, index_home_new_top_base lands in indexHomeNewTopBase. Renaming a field means
    // editing both the assignment and this text.
    view = finder.findRequiredView(source, R.id.index_home_new_top_base, "field 'indexHomeNewTopBase'");
    target.indexHomeNewTopBase = (LinearLayout) finder.castView(view, R.id.index_home_new_top_base, "field 'indexHomeNewTopBase'");
    view = finder.findRequiredView(source, R.id.index_home_view_pager, "field 'indexHomeViewPager'");
    target.indexHomeViewPager = (HackyViewPager) finder.castView(view, R.id.index_home_view_pager, "field 'indexHomeViewPager'");
    view = finder.findRequiredView(source, R.id.linear_float_close, "field 'linearFloatClose'");
    target.linearFloatClose = (LinearLayout) finder.castView(view, R.id.linear_float_close, "field 'linearFloatClose'");
    // The id image_float_index_ad must resolve to a SuperDraweeView. Otherwise castView rejects
    // it, even though the id itself is found.
    view = finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatContent'");
    target.imageFloatContent = (SuperDraweeView) finder.castView(view, R.id.image_float_index_ad, "field 'imageFloatContent'");
    view = finder.findRequiredView(source, R.id.login_tip_view, "field 'homeLoginTipView'");
    target.homeLoginTipView = (HomeLoginTipView) finder.castView(view, R.id.login_tip_view, "field 'homeLoginTipView'");
    view = finder.findRequiredView(source, R.id.linear_index_home_category_pick_remind, "field 'linearIndexHomeCategoryPickRemind'");
    target.linearIndexHomeCategoryPickRemind = (LinearLayout) finder.castView(view, R.id.linear_index_home_category_pick_remind, "field 'linearIndexHomeCategoryPickRemind'");
    // The category pick picture id feeds imgIndexHomeDeploy, the icon the fragment swaps between
    // its open and close drawables.
    view = finder.findRequiredView(source, R.id.img_index_home_category_pick_pic, "field 'imgIndexHomeDeploy'");
    target.imgIndexHomeDeploy = (ImageView) finder.castView(view, R.id.img_index_home_category_pick_pic, "field 'imgIndexHomeDeploy'");
    view = finder.findRequiredView(source, R.id.index_home_category_pop_base, "field 'linearIndexHomePopBase'");
    target.linearIndexHomePopBase = (LinearLayout) finder.castView(view, R.id.index_home_category_pop_base, "field 'linearIndexHomePopBase'");
    view = finder.findRequiredView(source, R.id.index_home_grid_pop_category, "field 'gidViewIndexHomePop'");
    target.gidViewIndexHomePop = (MyGridView) finder.castView(view, R.id.index_home_grid_pop_category, "field 'gidViewIndexHomePop'");
    // Plain View again. The fragment only attaches a click listener to it, so no cast is needed.
    view = finder.findRequiredView(source, R.id.index_home_v_pop_close, "field 'viewIndexHomePopClose'");
    target.viewIndexHomePopClose = view;
  }

  /**
   * Nulls all 29 fields that bind set, in the same order, so the fragment stops holding views
   * after its view is destroyed. A field added to bind without a matching line here keeps pointing
   * at its old view.
   */
  @Override
  public void unbind(T target) {
    target.linear_index_home_search_base = null;
    target.tv_index_home_search_recommend = null;
    target.relative_index_home_sign_base = null;
    target.linear_index_home_not_sign_base = null;
    target.img_index_home_not_sign_pic = null;
    target.tv_index_home_not_sign_remind = null;
    target.linear_index_home_sign_base = null;
    target.gf_index_home_sign_pic = null;
    target.v_p_holder = null;
    target.linear_index_home_msg_base = null;
    target.v_index_home_msg_point = null;
    target.index_home_strategy_base = null;
    target.linear_index_home_strategy_btn = null;
    target.frame_index_home_tab_base = null;
    target.tv_index_home_pick_fixation1 = null;
    target.tv_index_home_pick_fixation2 = null;
    target.tv_index_home_pick_fixation = null;
    target.linear_index_home_pick_fixation_base = null;
    target.linear_index_home_category_pick_open = null;
    target.indexHomeNewTopBase = null;
    target.indexHomeViewPager = null;
    target.linearFloatClose = null;
    target.imageFloatContent = null;
    target.homeLoginTipView = null;
    target.linearIndexHomeCategoryPickRemind = null;
    target.imgIndexHomeDeploy = null;
    target.linearIndexHomePopBase = null;
    target.gidViewIndexHomePop = null;
    target.viewIndexHomePopClose = null;
  }
}
