/*
 * Robolectric tests for HalfFareNewActivity, run against ServerRule's local server. entry() finds
 * the launch intent through the personal center activity grid, and open() starts the activity from
 * it, then waits until the first page's list holds ten items. The tests cover round tabs and their
 * background colors, copying the share link, back, error and retry for both the rounds and the
 * goods list, paging and refresh, opening goods detail, and the floating counter with back-to-top.
 * Error cases point ApiFactory.SERVER_SETTING at an unreachable loopback address and restore it
 * before retrying.
 */
package com.obteria.shoppingguide.page.mrbj;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.obteria.shoppingguide.model.IntentGoodsDetailBean;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.index.aindex.IndexActivity;
import com.obteria.shoppingguide.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HalfFareNewActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** 首页“我的”标签的活动入口里，服务端下发的每日半价（类型 4，HalfPrice）所打开的页面 */
    private static Intent entry() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        LinearLayout tabBar = index.findViewById(R.id.linear_index_tab_bar);
        // The last tab bar child is picked by position, so a change in tab order breaks this
        // lookup.
        tabBar.getChildAt(tabBar.getChildCount() - 1).performClick();
        GridView grid = index.findViewById(R.id.grid_personal_center_activity);
        // The grid is filled from a server answer that arrives on another thread, so waitFor idles
        // the looper until at least one item is present.
        ServerRule.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView builds a fresh view rather than taking the one on screen, so the click works
            // only through listeners set inside getView; if no item matches,
            // getNextStartedActivity returns null.
            if ("每日半价".equals(((PersonalTkConfigBean) grid.getAdapter().getItem(i)).getName())) {
                grid.getAdapter().getView(i, null, grid).performClick();
            }
        }
        return shadowOf(index).getNextStartedActivity();
    }

    private static HalfFareNewActivity open(Intent intent) {
        HalfFareNewActivity activity = Robolectric.buildActivity(HalfFareNewActivity.class, intent).setup().get();
        // Ten items make up the first page; the paging test expects twelve after the next page
        // loads.
        ServerRule.waitFor(() -> list(activity) != null && list(activity).getAdapter() != null
                && list(activity).getAdapter().getItemCount() == 10);
        return activity;
    }

    private static CustomTabLayout tabs(HalfFareNewActivity activity) {
        return (CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab_half_fare);
    }

    /**
     * Takes the first added fragment as the goods page and returns null before any is added, so
     * waitFor can poll it safely.
     */
    private static View page(HalfFareNewActivity activity) {
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.isEmpty() ? null : pages.get(0).getView();
    }

    private static RecyclerView list(HalfFareNewActivity activity) {
        // Null-safe for the same reason; the list is the view with id swipe_target inside the
        // page.
        return page(activity) == null ? null : (RecyclerView) page(activity).findViewById(R.id.swipe_target);
    }

    private static int tabBackground(HalfFareNewActivity activity) {
        // The cast assumes the tab strip background is a plain ColorDrawable; its ARGB value is
        // what the tests compare.
        return ((ColorDrawable) activity.findViewById(R.id.relative_tab_bac).getBackground()).getColor();
    }

    @Test
    public void roundsBecomeTabsWithBackgroundShareAndBack() {
        HalfFareNewActivity activity = open(entry());
        assertEquals("每日半价", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("10:00", tabs(activity).getTabView(0).getText().toString());
        assertEquals("20:00", tabs(activity).getTabView(2).getText().toString());
        // The background follows the selected round: it is 0xFFFF5A4C with the first tab and
        // 0xFFFF8A00 after the second tab is clicked.
        assertEquals(0xFFFF5A4C, tabBackground(activity));
        tabs(activity).getTabView(1).performClick();
        assertEquals(1, activity.getViewPager().getCurrentItem());
        assertEquals(0xFFFF8A00, tabBackground(activity));

        activity.findViewById(R.id.image_share).performClick();
        // Polls for the share dialog by its tag instead of reading it straight after the click.
        ServerRule.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment");
        // The link channel puts the link on the system clipboard, which is read back as the first
        // clip item.
        dialog.getView().findViewById(R.id.tv_share_channel_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://s.example.com/half", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void roundsNetErrorThenRetry() {
        // The intent is captured while the server is still set, so only the half-price screen's
        // own requests go to the bad address.
        Intent intent = entry();
        String url = System.getProperty(ApiFactory.SERVER_SETTING);
        System.setProperty(ApiFactory.SERVER_SETTING, "http://127.0.0.1:9/");
        HalfFareNewActivity activity = Robolectric.buildActivity(HalfFareNewActivity.class, intent).setup().get();
        View status = activity.findViewById(R.id.load_status_view);
        // The status view getting a click listener marks the error state that offers a retry.
        ServerRule.waitFor(status::hasOnClickListeners);
        // The real address is restored before the click so that the retry reaches the server.
        System.setProperty(ApiFactory.SERVER_SETTING, url);
        status.performClick();
        // A third tab existing shows that the rounds reloaded.
        ServerRule.waitFor(() -> tabs(activity).getTabView(2) != null);
        assertEquals(View.GONE, status.getVisibility());
    }

    @Test
    public void goodsPageByPageRefreshAndOpenDetail() {
        HalfFareNewActivity activity = open(entry());
        RecyclerView list = list(activity);
        // Scrolling past the end makes the list load its next page, growing it from ten items to
        // twelve.
        list.scrollBy(0, 5000);
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 12);
        ((HalfFareNewGoodsListFragment) activity.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        // A refresh replaces the list with the first page instead of appending to it, so the count
        // returns to ten.
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 10);

        list.scrollToPosition(0);
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the test
        // waits for row 0 after scrolling back.
        ServerRule.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.obteria.shoppingguide.page.detail0715.GoodsDetailActivity", detail.getComponent().getClassName());
        // The detail intent carries an IntentGoodsDetailBean under intentBean; hf1001 is the id of
        // the first row's goods.
        assertEquals("hf1001", ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getId());
    }

    @Test
    public void floatCounterThenBackToTop() {
        HalfFareNewActivity activity = open(entry());
        RecyclerView list = list(activity);
        list.smoothScrollBy(0, 700);
        // smoothScrollBy animates, so two seconds of virtual time let the scroll settle before
        // positions are read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The counter shows the last visible index plus one; for example, a last visible index of
        // 5 shows 6.
        int seen = ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() + 1;
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_float_btn).getVisibility());
        assertEquals(String.valueOf(seen), ((TextView) activity.findViewById(R.id.tv_float_btn_num_current)).getText().toString());
        // The total is the loaded item count, which is ten on the first page.
        assertEquals("10", ((TextView) activity.findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_float_btn_to_top).getVisibility());

        activity.findViewById(R.id.linear_float_btn_to_top).performClick();
        ShadowLooper.idleMainLooper();
        // After back-to-top the first visible row is 0 and the float button is hidden.
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.GONE, activity.findViewById(R.id.relative_float_btn).getVisibility());
    }

    @Test
    public void goodsNetErrorRetryShowsSkeletonThenGoods() {
        HalfFareNewActivity activity = open(entry());
        String url = System.getProperty(ApiFactory.SERVER_SETTING);
        System.setProperty(ApiFactory.SERVER_SETTING, "http://127.0.0.1:9/");
        ((HalfFareNewGoodsListFragment) activity.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        // This status view belongs to the goods page, not to the activity's status view used for
        // the rounds.
        View status = page(activity).findViewById(R.id.load_status_view);
        ServerRule.waitFor(() -> status.getVisibility() == View.VISIBLE);
        System.setProperty(ApiFactory.SERVER_SETTING, url);
        status.performClick();
        // Right after the retry click the page has no view with this id; one is back once loading
        // ends, while the reference taken earlier ends up GONE and the list holds ten items.
        assertNull(page(activity).findViewById(R.id.load_status_view));
        ServerRule.waitFor(() -> page(activity).findViewById(R.id.load_status_view) != null);
        assertEquals(View.GONE, status.getVisibility());
        assertEquals(10, list(activity).getAdapter().getItemCount());
    }
}
