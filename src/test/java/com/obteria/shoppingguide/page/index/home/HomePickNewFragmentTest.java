/*
 * Tests the pick page, the first home pager page, against the test server. It covers the
 * two-column staggered grid, paging, the floating counter and back-to-top button, refresh, and
 * retry after a failure. It also covers opening a goods detail from a card and a pushed intent
 * handled by the index activity. The home and page fragments come from HomeTestSupport, and the
 * detail checks reuse GoodsDetailActivityTest's helpers, so a card click can be followed through
 * to the detail's title row.
 */
package com.obteria.shoppingguide.page.index.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.obteria.shoppingguide.model.IntentGoodsDetailBean;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.detail0715.GoodsDetailActivity;
import com.obteria.shoppingguide.page.detail0715.GoodsDetailActivityTest;
import com.obteria.shoppingguide.page.index.aindex.IndexActivity;
import com.obteria.shoppingguide.page.web.WebViewNativeActivity;
import com.obteria.shoppingguide.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomePickNewFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void pickFeedFillsTheTwoColumnGridCountsItemsRefreshesAndRetries() {
        IndexActivity activity = HomeTestSupport.start();
        IndexHomeNewFragment home = HomeTestSupport.home(activity);
        HomePickNewFragment pick = HomeTestSupport.page(home, 0);
        RecyclerView list = pick.getRecycler();
        HomeTestSupport.settle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // The cast fails if the page uses a different layout manager.
        assertEquals(2, ((StaggeredGridLayoutManager) list.getLayoutManager()).getSpanCount());

        // Reaching row 9 loads the next page: 10 plus 4 gives 14.
        list.scrollToPosition(9);
        HomeTestSupport.settle(() -> list.getAdapter().getItemCount() == 14);
        View floatButton = home.getView().findViewById(R.id.relative_float_btn);
        // At position 13, the last of 14 rows, the floating button is expected to show and to
        // display the total 14.
        list.scrollToPosition(13);
        HomeTestSupport.settle(() -> floatButton.getVisibility() == View.VISIBLE);
        assertEquals("14", ((TextView) home.getView().findViewById(R.id.tv_float_btn_num_total)).getText().toString());
        // Back to top must hide the floating button again.
        home.getView().findViewById(R.id.linear_float_btn_to_top).performClick();
        HomeTestSupport.settle(() -> floatButton.getVisibility() == View.GONE);

        // Refresh drops the second page and returns to 10 rows.
        pick.onRefresh();
        HomeTestSupport.settle(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        HomeTestSupport.settle(() -> list.getAdapter().getItemCount() == 14);

        String serverUrl = System.getProperty(ApiFactory.SERVER_SETTING);
        // The test relies on this port-1 address failing, so the refresh leaves the status view
        // visible.
        System.setProperty(ApiFactory.SERVER_SETTING, "http://127.0.0.1:1/");
        pick.onRefresh();
        HomeTestSupport.settle(() -> pick.loadStatusView.getVisibility() == View.VISIBLE);
        System.setProperty(ApiFactory.SERVER_SETTING, serverUrl);
        // The click retries with the restored address and must bring back the first page.
        pick.loadStatusView.performClick();
        HomeTestSupport.settle(() -> pick.loadStatusView.getVisibility() == View.GONE
                && list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void goodsCardOpensItsDetail() {
        IndexActivity activity = HomeTestSupport.start();
        RecyclerView list = ((HomePickNewFragment) HomeTestSupport.page(HomeTestSupport.home(activity), 0)).getRecycler();
        // Position 1 is the second card; its id 102 and the detail title are checked after the
        // click.
        HomeTestSupport.settle(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("102", ((IntentGoodsDetailBean) intent.getSerializableExtra("intentBean")).getId());
        GoodsDetailActivity detail = GoodsDetailActivityTest.startedDetail(intent);
        assertEquals("精选好物2", GoodsDetailActivityTest.text(GoodsDetailActivityTest.row(
                GoodsDetailActivityTest.list(detail), 0), R.id.tv_detail_title));
    }

    @Test
    public void pushedUrlOfTypeThirteenIsHandedToThePickPage() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        IndexHomeNewFragment home = HomeTestSupport.home(controller.get());
        // Moving to page 2 first lets the assertion show that the push switches the pager back to
        // page 0.
        HomeTestSupport.page(home, 2);

        IntentDataBean bean = new IntentDataBean();
        // Type 13 with a URL, sent with INTENT_FROM_TYPE push, is expected to select the pick page
        // and open the URL in the web view activity.
        bean.setType(13);
        bean.setUrl("http://127.0.0.1:8090/web/push");
        // newIntent delivers the intent to the running activity through onNewIntent instead of
        // creating a new one.
        controller.newIntent(new Intent(controller.get(), IndexActivity.class)
                .putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean));

        assertEquals(0, home.getViewPager().getCurrentItem());
        Intent web = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WebViewNativeActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8090/web/push", web.getStringExtra("intent_webview_address"));
    }
}
