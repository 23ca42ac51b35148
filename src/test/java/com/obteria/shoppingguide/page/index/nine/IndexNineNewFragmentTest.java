/*
 * Exercises the 9.9 channel fragment, reached by tapping the second bottom tab of the index
 * activity. openNineTab sets up the activity through the test's controller and taps the tab, and
 * nine() finds the fragment among the activity's fragments. pageList reads a pager page's list
 * through the tag FragmentPagerAdapter gives each page. count maps a missing list or adapter to
 * -1, so a wait can poll before the page exists. The tests cover the channel contents, refresh
 * gating by the app bar, error and retry, tab selection from a new intent, the float counter and
 * back-to-top button, and leaving on back.
 */
package com.obteria.shoppingguide.page.index.nine;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.index.aindex.IndexActivity;
import com.obteria.shoppingguide.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * JUnit makes a new test instance for each test, so each test gets a fresh controller.
     * openNineTab calls setup on it, so a test may call openNineTab only once.
     */
    private final ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class);

    /** 启动首页并点第二个标签（9.9） */
    private View openNineTab() {
        IndexActivity index = controller.setup().get();
        LinearLayout tabBar = index.findViewById(R.id.linear_index_tab_bar);
        // Checking the label first makes a reordered tab bar fail here, not later as a missing
        // fragment.
        assertEquals("9.9", ((TextView) tabBar.getChildAt(1)).getText().toString());
        tabBar.getChildAt(1).performClick();
        return nine().getView();
    }

    private IndexNineNewFragment nine() {
        for (Object f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexNineNewFragment) {
                return (IndexNineNewFragment) f;
            }
        }
        throw new AssertionError("no 9.9 tab");
    }

    private RecyclerView pageList(int page) {
        // The tag has the form "android:switcher:<pager id>:<position>". The lookup is null until
        // that page's fragment exists, and the view is null until it is created; either case
        // returns null.
        Fragment f = nine().getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + page);
        return f == null || f.getView() == null ? null : (RecyclerView) f.getView().findViewById(R.id.swipe_target);
    }

    private static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private void waitForChannel() {
        // Ten items on page 0 is the sign that the channel's first load has arrived.
        ServerRule.waitFor(() -> count(pageList(0)) == 10);
    }

    @Test
    public void channelShowsNavigationTabsAndGoods() {
        View nine = openNineTab();
        waitForChannel();
        RecyclerView navigation = nine.findViewById(R.id.recycler_nine_new_top_navigation);
        assertEquals(4, count(navigation));
        CustomTabLayout tabs = nine.findViewById(R.id.custom_smart_text_tab);
        assertEquals("精选", tabs.getTabView(0).getText().toString());
        assertEquals("美食", tabs.getTabView(2).getText().toString());
        assertEquals(View.GONE, nine.findViewById(R.id.load_status_view).getVisibility());
    }

    @Test
    public void refreshOnlyWhileAppBarExpanded() {
        View nine = openNineTab();
        waitForChannel();
        SwipeToLoadLayout swipe = nine.findViewById(R.id.swipeToLoadLayout);
        assertTrue(swipe.isEnabled());
        ((AppBarLayout) nine.findViewById(R.id.app_bar_layout)).setExpanded(false, false);
        ShadowLooper.idleMainLooper();
        assertFalse(swipe.isEnabled());
        ((AppBarLayout) nine.findViewById(R.id.app_bar_layout)).setExpanded(true, false);
        ShadowLooper.idleMainLooper();
        assertTrue(swipe.isEnabled());
        // Scrolling well past the end requests the next page, growing the list from 10 to 12. The
        // refresh afterwards must clear the refreshing flag and bring the list back to the first
        // page's 10.
        pageList(0).scrollBy(0, 10000);
        ServerRule.waitFor(() -> count(pageList(0)) == 12);
        swipe.setRefreshing(true);
        nine().onRefresh();
        ServerRule.waitFor(() -> !swipe.isRefreshing() && count(pageList(0)) == 10);
    }

    @Test
    public void errorThenRetryLoadsChannel() {
        String url = System.getProperty(ApiFactory.SERVER_SETTING);
        // Port 9 on the loopback address is expected to refuse connections, so the first load
        // fails and the status view appears with a retry listener. The original setting is
        // restored before the click, so the retry reaches the served data.
        System.setProperty(ApiFactory.SERVER_SETTING, "http://127.0.0.1:9/");
        View nine = openNineTab();
        View status = nine.findViewById(R.id.load_status_view);
        ServerRule.waitFor(() -> status.getVisibility() == View.VISIBLE && status.hasOnClickListeners());
        System.setProperty(ApiFactory.SERVER_SETTING, url);
        status.performClick();
        waitForChannel();
        assertEquals(View.GONE, status.getVisibility());
    }

    @Test
    public void intentWithUrlSelectsItsTab() {
        View nine = openNineTab();
        waitForChannel();
        IntentDataBean bean = new IntentDataBean();
        bean.setUrl("nine/tab/food");
        // The url in the IntentDataBean names the food tab. newIntent delivers it to the running
        // activity, and the pager must move to page 2, the tab whose label the first test checks
        // at index 2.
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));
        assertEquals(2, ((ViewPager) nine.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void floatCounterAndBackToTopFollowTheList() {
        View nine = openNineTab();
        waitForChannel();
        RecyclerView list = pageList(0);
        // smoothScrollBy advances over main-looper frames, so three seconds of idling lets it
        // finish. A current-item number above 4 shows that the counter follows the scroll
        // position.
        list.smoothScrollBy(0, 5000);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, nine.findViewById(R.id.relative_float_btn).getVisibility());
        assertEquals(View.VISIBLE, nine.findViewById(R.id.linear_float_btn_to_top).getVisibility());
        assertTrue(Integer.parseInt(((TextView) nine.findViewById(R.id.tv_float_btn_num_current)).getText().toString()) > 4);
        // After back-to-top the float button hides, and the list can no longer scroll up.
        nine.findViewById(R.id.linear_float_btn_to_top).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, nine.findViewById(R.id.relative_float_btn).getVisibility());
        assertFalse(list.canScrollVertically(-1));
    }

    @Test
    public void backKeyOnNineTabLeavesIndex() {
        openNineTab();
        // A full down/up pair is sent, as a real back press would be. On the 9.9 tab this finishes
        // the activity, and after destroy the fragment's static float-button reference is expected
        // to be null.
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(controller.get().isFinishing());
        controller.destroy();
        assertNull(IndexNineNewFragment.getFloatBtnLayout());
    }
}
