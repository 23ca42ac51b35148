/*
 * Shows one parent category of the 好物 tab as a strip of subcategory titles over a ViewPager, with
 * one ThingPickSubFragment per subcategory. newInstance packs the parent id and the child list
 * into the arguments, and initView reads them back and builds the indicator and the pager from
 * that one list. As a result, title i, page i and grid cell i all refer to childList entry i. One
 * arrow opens a four-column grid of the same children that moves the pager to the tapped one, and
 * the other arrow hides the grid. The float-button methods only forward to FloatButtonUtils with
 * this fragment's views.
 */
package com.obteria.shoppingguide.page.index.things;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.util.FloatButtonUtils;
import com.obteria.shoppingguide.widget.RoundLineIndicator;
import com.obteria.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.IntentKeys;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Description :好物 Tab 内容 fragment
 */

public class ThingPickFragment extends BaseMvpFragment {
    @Bind(R.id.sub_viewpager)
    ViewPager viewpager;
    @Bind(R.id.sub_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.pop_line)
    View pop_line;
    @Bind(R.id.img_arrrow_choise)
    AppCompatImageView img_arrow;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.img_pop_arrrow_choise)
    AppCompatImageView imgPopArrrowChoise;
    @Bind(R.id.user_pop_choice_things_category)
    LinearLayout user_pop_choice_things_category;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;


    /**
     * Shared by the indicator, the pager and the popup. It stays null when the arguments lack the
     * list; then the pager is not built and the popup only shows a toast.
     */
    private ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childList;
    /**
     * Handed unchanged to every sub page through SubPagerAdapter.
     */
    String parentId;

    /**
     * Values go through the arguments Bundle rather than fields, so they come back when the system
     * recreates the fragment; the list travels as Parcelable items.
     */
    public static ThingPickFragment newInstance(String parent,
                                                ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childs) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(IntentKeys.KEY_LIST, childs);
        args.putString("parentId", parent);
        ThingPickFragment fragment = new ThingPickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No screen-specific presenter logic; a plain BasePresenter meets the MVP base class.
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_things_pick_page;
    }

    @Override
    protected void initView(View view) {
        // Android keeps one click listener per view, so this lambda and the binder's listener for
        // img_arrow replace each other; both open the same popup.
        img_arrow.setOnClickListener(v -> showCategoryPopup());
        setupIndicatorAndPager();
    }

    /**
     * With no arguments, childList stays null and the whole block below is skipped, leaving the
     * indicator and pager without adapters.
     */
    private void setupIndicatorAndPager() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            childList = bundle.getParcelableArrayList(IntentKeys.KEY_LIST);
            parentId = bundle.getString("parentId");
        }
        if (childList != null) {
            magicIndicator.setBackgroundColor(Color.WHITE);
            CommonNavigator commonNavigator = new CommonNavigator(getActivity());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Must match SubPagerAdapter.getCount, since ViewPagerHelper maps page
                    // positions straight to title indexes.
                    return childList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {
                    // The title color blends from the normal to the selected color as the pager
                    // scrolls between pages.
                    SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                    simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_category_level1_normal));
                    simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.color_home_pick_ddq_ani_bac));
                    simplePagerTitleView.setText(childList.get(index).getName());
                    simplePagerTitleView.setTextSize(13);
                    // index is captured for each title, so a tap on title 2 moves the pager to
                    // page 2.
                    simplePagerTitleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    RoundLineIndicator indicator = new RoundLineIndicator(context);
                    indicator.setMode(1);
                    // Line height 2dp and corner radius 8dp, converted to pixels for the screen
                    // density.
                    indicator.setLineHeight(UIUtil.dip2px(context, 2d));
                    indicator.setRoundRadius(UIUtil.dip2px(context, 8d));
                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    return indicator;
                }
            });
            magicIndicator.setNavigator(commonNavigator);

            // The limit is set to the child count, so with 6 children all 6 pages stay attached
            // and swiping back does not rebuild them; ViewPager treats a limit below 1 as 1, so an
            // empty list still works.
            viewpager.setOffscreenPageLimit(childList.size());
            // The child fragment manager ties the sub pages' lifetime to this fragment rather than
            // to the activity.
            viewpager.setAdapter(new SubPagerAdapter(getChildFragmentManager(), parentId, childList));
            // Forwards the pager's scroll and selection events to the indicator, so the titles and
            // the line follow swipes.
            ViewPagerHelper.bind(magicIndicator, viewpager);
        }

    }

    /**
     * Static, so it keeps no reference to the outer fragment. FragmentPagerAdapter calls getItem
     * only for positions whose fragment is not already in the manager, so each page is built once
     * and then reused.
     */
    private static class SubPagerAdapter extends FragmentPagerAdapter {
        ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childItems;
        String parentId;

        public SubPagerAdapter(FragmentManager fm, String parentId,
                               ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> childItems) {
            super(fm);
            this.childItems = childItems;
            this.parentId = parentId;
        }

        @Override
        public Fragment getItem(int position) {
            // Every page gets the same parentId plus its own child bean.
            return ThingPickSubFragment.newInstance(parentId, childItems.get(position));
        }

        @Override
        public int getCount() {
            return childItems.size();
        }
    }


    /**
     * Click target named by the binder; it and the lambda in initView both call showCategoryPopup.
     */
    @OnClick(R.id.img_arrrow_choise)
    void showPopw() {
        showCategoryPopup();
    }

    //弹出分类选择框
    private void showCategoryPopup() {
        // A null or empty list shows the "no filter data" toast instead of an empty popup.
        if (childList != null && childList.size() != 0) {
            user_pop_choice_things_category.setVisibility(View.VISIBLE);
            // A new adapter and a four-column vertical grid are set each time the popup opens, so
            // the grid always reflects the current childList.
            GridAdapter adapter = new GridAdapter(R.layout.user_item_text_things_category, childList);
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false);
            recycleView.setLayoutManager(manager);
            recycleView.setAdapter(adapter);
            // The grid position is a childList index and so also a pager page: the popup closes
            // and the pager jumps, e.g. tapping the fifth cell shows page 4.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                user_pop_choice_things_category.setVisibility(View.GONE);
                // 切换到所选分类页
                viewpager.setCurrentItem(position);
            });
        } else {
            ToastUtil.show("暂无筛选数据");
        }

    }

    /**
     * Raw BaseQuickAdapter, so convert receives Object; the cast to ChildBean holds because the
     * only data passed in is childList.
     */
    public class GridAdapter extends BaseQuickAdapter {
        public GridAdapter(int layoutResId, ArrayList<ThingsCategoryBean.CategoriesBean.ChildBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindCategoryName(helper, (ThingsCategoryBean.CategoriesBean.ChildBean) item);
        }

        protected void bindCategoryName(BaseViewHolder helper, ThingsCategoryBean.CategoriesBean.ChildBean item) {
            // R.id.name must exist in user_item_text_things_category, the item layout passed in
            // showCategoryPopup.
            TextView textView = helper.getView(R.id.name);
            textView.setText(item.getName());
        }
    }

    @OnClick(R.id.img_pop_arrrow_choise)
    void dissmissChoise() {
        // Hides the popup and leaves the current page as it is.
        user_pop_choice_things_category.setVisibility(View.GONE);
    }

    /**
     * Forwards the caller's position together with the number and back-to-top layouts;
     * FloatButtonUtils decides what they show.
     */
    public void updateFloatButtons(int position) {
        FloatButtonUtils.setFloatButtonState(position, linearFloatBtnNum, linearFloatBtnToTop);
    }


    /**
     * The helper receives the total as text and a show count of 0. Afterwards the state is reset with position 0,
     * whatever position was passed in.
     */
    public void updateFloatBtnNumber(int position, int listTotalNum, RecyclerView recyclerView) {
        // listTotalNum + "" turns e.g. 25 into "25" for the total text; the caller's recyclerView
        // goes to the helper along with this fragment's float-button views.
        FloatButtonUtils.updateFloatButton(position, listTotalNum + "", 0, relativeFloatBtn,
                tvFloatBtnNumCurrent, tvFloatBtnNumTotal, linearFloatBtnToTop, recyclerView);
        FloatButtonUtils.setFloatButtonState(0, linearFloatBtnNum, linearFloatBtnToTop);
    }

}
