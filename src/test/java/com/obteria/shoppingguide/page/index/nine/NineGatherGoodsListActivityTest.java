/*
 * Covers the 9.9 collection screen, opened in two ways. openFromStart follows the user's path:
 * index activity, the 9.9 tab, then the first top-navigation entry. open builds the screen
 * directly from an intent with tag and title extras. count reads the item count of the
 * swipe_target list, or -1 before an adapter is set. The tests check paging, refresh and back; a
 * retry after a failed first load; and the error state for a tag the server does not know.
 */
package com.obteria.shoppingguide.page.index.nine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.index.aindex.IndexActivity;
import com.obteria.shoppingguide.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NineGatherGoodsListActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** 首页 → 9.9 标签 → 顶部导航入口（类型 4，NineGather）打开的集合页 */
    private static NineGatherGoodsListActivity openFromStart() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        LinearLayout tabBar = index.findViewById(R.id.linear_index_tab_bar);
        tabBar.getChildAt(1).performClick();
        // The navigation row fills from a network load. The wait is on laid-out children, not on
        // the adapter, because getChildAt on the next line needs the first entry attached as a
        // view.
        ServerRule.waitFor(() -> {
            RecyclerView navigation = index.findViewById(R.id.recycler_nine_new_top_navigation);
            return navigation != null && navigation.getChildCount() == 4;
        });
        ((RecyclerView) index.findViewById(R.id.recycler_nine_new_top_navigation)).getChildAt(0).performClick();
        // Under Robolectric the click only records the intent. The collection activity is
        // therefore built from that same intent, which keeps whatever extras the navigation entry
        // put in it.
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(NineGatherGoodsListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
    }

    private static NineGatherGoodsListActivity open(String tag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NineGatherGoodsListActivity.class)
                .putExtra("intent_tag", tag).putExtra("intent_title", tag);
        return Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent).setup().get();
    }

    private static int count(NineGatherGoodsListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void collectionLoadsPageByPageRefreshesAndGoesBack() {
        NineGatherGoodsListActivity activity = openFromStart();
        assertEquals("9.9包邮", ((TextView) activity.findViewById(R.id.tv_goods_list_title)).getText().toString());
        // The first page holds 10 items. Scrolling far down loads the next page, making 12. A
        // refresh must stop the spinner and return the list to 10.
        ServerRule.waitFor(() -> count(activity) == 10);
        ((RecyclerView) activity.findViewById(R.id.swipe_target)).scrollBy(0, 10000);
        ServerRule.waitFor(() -> count(activity) == 12);
        SwipeToLoadLayout swipe = activity.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        activity.onRefresh();
        ServerRule.waitFor(() -> !swipe.isRefreshing() && count(activity) == 10);
        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorThenRetryLoadsCollection() {
        String url = System.getProperty(ApiFactory.SERVER_SETTING);
        // Port 9 on loopback is expected to refuse connections, so the first load fails. The
        // setting is restored before the retry, and the nine_food collection then shows its 3
        // items.
        System.setProperty(ApiFactory.SERVER_SETTING, "http://127.0.0.1:9/");
        NineGatherGoodsListActivity activity = open("nine_food");
        View status = activity.findViewById(R.id.load_status_view);
        ServerRule.waitFor(() -> status.getVisibility() == View.VISIBLE && status.hasOnClickListeners());
        System.setProperty(ApiFactory.SERVER_SETTING, url);
        status.performClick();
        ServerRule.waitFor(() -> count(activity) == 3);
        assertEquals(View.GONE, status.getVisibility());
    }

    @Test
    public void unknownCollectionShowsError() {
        // The wait is on the retry listener, after which the status view must be visible. The
        // count of 0 rather than -1 shows that an adapter is attached but holds no items.
        NineGatherGoodsListActivity activity = open("none");
        View status = activity.findViewById(R.id.load_status_view);
        ServerRule.waitFor(() -> status.hasOnClickListeners());
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(0, count(activity));
    }
}
