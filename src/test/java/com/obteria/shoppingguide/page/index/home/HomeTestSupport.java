package com.obteria.shoppingguide.page.index.home;

import android.support.v4.app.Fragment;

import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.page.index.aindex.IndexActivity;
import com.obteria.shoppingguide.testing.ServerRule;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Starts the app at IndexActivity and finds the home tab and its pages. */
class HomeTestSupport {

    static IndexActivity start() {
        return Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    /** Like ServerRule.waitFor, but lets the main looper's clock run, so layout passes and animations happen. */
    static void settle(BooleanSupplier condition) {
        ServerRule.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    static IndexHomeNewFragment home(IndexActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexHomeNewFragment) {
                ServerRule.waitFor(() -> fragment.getView() != null
                        && ((IndexHomeNewFragment) fragment).getViewPager().getAdapter() != null);
                return (IndexHomeNewFragment) fragment;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Selects the pager page and waits until its view exists. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(IndexHomeNewFragment home, int position) {
        home.getViewPager().setCurrentItem(position, false);
        String tag = "android:switcher:" + R.id.index_home_view_pager + ":" + position;
        ServerRule.waitFor(() -> home.getChildFragmentManager().findFragmentByTag(tag) != null
                && home.getChildFragmentManager().findFragmentByTag(tag).getView() != null);
        return (T) home.getChildFragmentManager().findFragmentByTag(tag);
    }
}
