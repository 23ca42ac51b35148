/*
 * Feeds a ViewPager from two parallel lists given to setData(). The page count comes from the
 * fragment list, and each title is read at the same index, so the title list must be at least as
 * long.
 */
package com.obteria.shoppingguide.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：标题与页面一一对应
 */
public class BaseFragmentAdapter1 extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public BaseFragmentAdapter1(FragmentManager fm, Context context) {
        super(fm);
    }

    public void setData(List<String> titles, List<Fragment> fragments) {
        // Both lists are kept by reference, so later edits to them change what the pager sees
        // without a notify call.
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
