/*
 * Exercises the category page at home pager position 1 in one long scenario against the test
 * server. The steps are: a first page of ten goods, three more loaded on scroll, a re-sort from
 * the order bar, a reload on a login event, and a failed refresh followed by a retry. Position 4
 * covers the empty state. Every wait goes through HomeTestSupport.settle, which advances the main
 * looper so that paging triggered by scrolling actually runs.
 */
package com.obteria.shoppingguide.page.index.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.LoginPoster;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.testing.ServerRule;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class HomeCategoryNewFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Reads from the laid-out view at position 0; findViewByPosition returns null until a layout
     * pass has placed it.
     */
    private static String firstTitle(RecyclerView list) {
        return ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_goods_item_name))
                .getText().toString();
    }

    @Test
    public void categoryGoodsPageBySortBarRefreshRetryAndLoginChange() {
        IndexHomeNewFragment home = HomeTestSupport.home(HomeTestSupport.start());
        HomeCategoryNewFragment category = HomeTestSupport.page(home, 1);
        RecyclerView list = category.getRecyclerView();
        HomeTestSupport.settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("女装1", firstTitle(list));

        // Scrolling to the last of ten rows loads the next page, bringing the count to 13.
        list.scrollToPosition(9);
        HomeTestSupport.settle(() -> list.getAdapter().getItemCount() == 13);

        // The second order-bar child changes the sort. The status view is expected to be detached
        // right after the click and attached again once the first page arrives in the new order.
        category.getOrderByView().getChildAt(1).performClick();
        assertNull(category.loadStatusView.getParent());
        HomeTestSupport.settle(() -> category.loadStatusView.getParent() != null
                && list.getAdapter().getItemCount() == 10 && list.getLayoutManager().findViewByPosition(0) != null);
        // Under the new sort a different item comes first.
        assertEquals("女装8", firstTitle(list));

        list.scrollToPosition(9);
        HomeTestSupport.settle(() -> list.getAdapter().getItemCount() == 13);
        // A login event resets the list to its first page of 10, which is why a scroll then has to
        // load the second page again.
        EventBus.getDefault().post(new LoginPoster());
        HomeTestSupport.settle(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        HomeTestSupport.settle(() -> list.getAdapter().getItemCount() == 13);

        String serverUrl = System.getProperty(ApiFactory.SERVER_SETTING);
        // The test relies on this port-1 address failing, so the refresh leaves the status view
        // visible.
        System.setProperty(ApiFactory.SERVER_SETTING, "http://127.0.0.1:1/");
        category.onRefresh();
        HomeTestSupport.settle(() -> category.loadStatusView.getVisibility() == View.VISIBLE);
        System.setProperty(ApiFactory.SERVER_SETTING, serverUrl);
        // The click retries with the restored address and must bring back 10 rows.
        category.loadStatusView.performClick();
        HomeTestSupport.settle(() -> category.loadStatusView.getVisibility() == View.GONE
                && list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void categoryWithoutGoodsShowsItsEmptyState() {
        HomeCategoryNewFragment category = HomeTestSupport.page(HomeTestSupport.home(HomeTestSupport.start()), 4);
        // The empty state is told apart from the error state by having no click listener, so it
        // offers no retry.
        HomeTestSupport.settle(() -> category.loadStatusView.getParent() != null
                && category.loadStatusView.getVisibility() == View.VISIBLE && !category.loadStatusView.hasOnClickListeners());
        assertEquals(0, category.getRecyclerView().getAdapter().getItemCount());
    }
}
