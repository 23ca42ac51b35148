/*
 * Inflates one TextView tab per CategoryTab into a horizontally scrolling row and keeps the
 * highlighted tab in step with a ViewPager. Tab clicks move the pager, and both the page listener
 * and the initial call go through select(), which restyles every tab and scrolls the chosen one
 * into view. Call setTextSizes() and setScrollOffset() before setViewPager(), since only select()
 * reads them.
 */
package com.dtk.lib_view.tablayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app363416.R;

import java.util.List;

/**
 * 横向可滚动的标签栏：跟随 ViewPager 选中，选中标签字号变大、变色
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    /**
     * Both sizes default to 14, so until setTextSizes() is called a selected tab differs only by
     * colour.
     */
    private float textSize = 14;
    private float selectedTextSize = 14;
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** 普通与选中时的字号（sp） */
    public void setTextSizes(float normal, float selected) {
        textSize = normal;
        selectedTextSize = selected;
    }

    /** 选中标签滚入可见区时距左边的偏移（px） */
    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    public TextView getTabView(int index) {
        // ViewGroup.getChildAt returns null when index is outside the current tab count.
        return (TextView) tabsContainer.getChildAt(index);
    }

    public void setViewPager(final ViewPager viewPager, List<CategoryTab> tabs) {
        tabsContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = (TextView) inflater.inflate(R.layout.view_custom_tab, tabsContainer, false);
            tab.setText(tabs.get(i).getTitle());
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabsContainer.addView(tab);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Styles the tabs for the pager's current page at once. With no tabs, getTabView returns
        // null and no scroll happens.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = getTabView(i);
            tab.setTextSize(i == position ? selectedTextSize : textSize);
            tab.setTextColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.color_tab_selected : R.color.color_tab_normal));
        }
        TextView selected = getTabView(position);
        if (selected != null) {
            // Puts the tab's left edge scrollOffset px from the visible start, clamped at 0. For
            // example, left 300 with offset 100 scrolls to 200, and left 50 gives 0. Before the
            // first layout every left is 0.
            smoothScrollTo(Math.max(0, selected.getLeft() - scrollOffset), 0);
        }
    }
}
