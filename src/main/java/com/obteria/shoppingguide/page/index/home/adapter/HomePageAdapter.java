/*
 * Supplies the home pager with fragments from a prebuilt list, so each pager position maps
 * straight to the same list index.
 */
package com.obteria.shoppingguide.page.index.home.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obteria.shoppingguide.base.BaseFragment;

import java.util.List;

/**
 * 首页分页：精选、分类、网页栏目
 */
public class HomePageAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so getCount follows the list's current size; changing the list requires
     * notifying the adapter.
     */
    private final List<BaseFragment> pages;

    public HomePageAdapter(FragmentManager fm, List<BaseFragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public BaseFragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
