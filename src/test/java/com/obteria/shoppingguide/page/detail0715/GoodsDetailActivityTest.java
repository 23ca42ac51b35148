/*
 * Robolectric tests for the goods detail screen, plus helpers that the share and home tests reuse
 * to reach it. openDetail takes the path a user would, from the index activity through
 * IntentRouter. startedDetail builds the detail activity from any intent and waits until the shop,
 * review summary, others-bought and recommendation rows are bound. Rows are read through row,
 * which binds a fresh view holder for a position instead of using on-screen views, so assertions
 * work for rows not yet laid out. The tests cover server blocks and buy links, goods without
 * detail pictures, title and tab scrolling, inline comments with back handling, and retry after a
 * failed load.
 */
package com.obteria.shoppingguide.page.detail0715;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.model.IntentGoodsDetailBean;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.index.aindex.IndexActivity;
import com.obteria.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.obteria.shoppingguide.page.web.WebViewNativeActivity;
import com.obteria.shoppingguide.testing.ServerRule;
import com.obteria.shoppingguide.util.display.DisplayUtils;
import com.obteria.shoppingguide.util.intent.IntentRouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    /**
     * The rule supplies the server that returns the goods d1, d2 and d3 used below.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** 首页经 IntentRouter 打开商品 id 的详情，等到店铺与推荐到达 */
    public static GoodsDetailActivity openDetail(String id) {
        // setup takes the index through create, start and resume, so IntentRouter has a live
        // activity to start from.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(id);
        IntentRouter.startGoodsDetail(index, bean);
        // Robolectric only records the started intent and does not launch the detail, so
        // startedDetail builds the activity from it.
        return startedDetail(shadowOf(index).getNextStartedActivity());
    }

    public static GoodsDetailActivity startedDetail(Intent intent) {
        // Fails with a clear assertion if the route led to some activity other than the detail.
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // list is checked for null first because the detail's list may not exist yet, and loaded
        // reads its adapter.
        ServerRule.waitFor(() -> list(activity) != null && loaded(list(activity)));
        return activity;
    }

    /** 店铺、评价概要、推荐都已到达 */
    private static boolean loaded(RecyclerView list) {
        // last is the final adapter position; for d1's 10 rows it is 9, the recommendation row
        // asserted in detailShowsServerBlocksAndBuys.
        int last = list.getAdapter().getItemCount() - 1;
        // Each clause checks one block's own content: row 3 the shop, row 4 the review summary,
        // row 0 the others-bought strip, and the last row the multi-line recommendations. The
        // detail counts as loaded only when all four have text.
        return text(row(list, 3), R.id.tv_detail_text).length() > 0 && text(row(list, 4), R.id.tv_detail_text).startsWith("评价")
                && text(row(list, 0), R.id.tv_detail_others_buy).length() > 0
                && text(row(list, last), R.id.tv_detail_text).contains("\n");
    }

    public static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_goods_detail);
    }

    /** 列表第 position 项按适配器绑定出的视图 */
    public static View row(RecyclerView list, int position) {
        // A new holder is created and bound on each call, so repeated calls return separate views
        // detached from the list.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static String text(View view, int id) {
        // Throws ClassCastException if id is not a TextView, and NullPointerException if the view
        // has no such child.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void goodsInNineTabOpensItsDetail() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) index.findViewById(R.id.linear_index_tab_bar)).getChildAt(1).performClick();
        // A one-element array lets the lambda hand back the list it finds.
        RecyclerView[] goods = new RecyclerView[1];
        ServerRule.waitFor(() -> {
            for (Fragment f : index.getSupportFragmentManager().getFragments()) {
                // FragmentPagerAdapter tags its pages as android:switcher, then the pager view id,
                // then the position, so this looks up the nine fragment's first page.
                Fragment page = f instanceof IndexNineNewFragment ? f.getChildFragmentManager()
                        .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0") : null;
                if (page != null && page.getView() != null) goods[0] = page.getView().findViewById(R.id.swipe_target);
            }
            // Waiting for the holder at position 0 ensures the first goods card is laid out and
            // can be clicked.
            return goods[0] != null && goods[0].findViewHolderForAdapterPosition(0) != null;
        });
        goods[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        // The name is read from the intent before the detail starts, so the title row can be
        // compared with what the card sent.
        String name = ((IntentGoodsDetailBean) intent.getSerializableExtra("intentBean")).getGoodsName();
        GoodsDetailActivity detail = startedDetail(intent);
        assertEquals(name, text(row(list(detail), 0), R.id.tv_detail_title));
    }

    @Test
    public void detailShowsServerBlocksAndBuys() {
        GoodsDetailActivity activity = openDetail("d1");
        RecyclerView list = list(activity);
        // d1 is expected to fill ten rows.
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("天猫券后价 ¥19.9", text(row(list, 1), R.id.tv_detail_price));
        assertEquals("20元券  12.01-12.31", text(row(list, 1), R.id.tv_detail_coupon));
        assertEquals("包邮  运费险", text(row(list, 2), R.id.tv_detail_text));
        assertEquals("好物旗舰店  4.9", text(row(list, 3), R.id.tv_detail_text));
        assertTrue(text(row(list, 4), R.id.tv_detail_text).startsWith("评价(128)"));
        assertTrue(text(row(list, 0), R.id.tv_detail_others_buy).startsWith("大家还买了\n简约陶瓷马克杯"));
        assertEquals("为你推荐\n北欧风玻璃花瓶  ¥19.9", text(row(list, 9), R.id.tv_detail_text));
        // price keeps one bound row, so both clicks below act on the same view.
        View price = row(list, 1);
        price.findViewById(R.id.btn_detail_buy).performClick();
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewNativeActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8090/coupon", buy.getStringExtra("intent_webview_address"));
        price.findViewById(R.id.tv_detail_rights).performClick();
        Intent rights = shadowOf(activity).getNextStartedActivity();
        // The rights address is the configured server base plus privilege, so it follows whatever
        // SERVER_SETTING holds.
        assertEquals(System.getProperty(ApiFactory.SERVER_SETTING) + "privilege", rights.getStringExtra("intent_webview_address"));
    }

    @Test
    public void noDetailPicturesHidesTheDetailTab() {
        GoodsDetailActivity activity = openDetail("d2");
        // For d2 the third indicator must become GONE, and its list has 7 rows against d1's 10.
        ServerRule.waitFor(() -> activity.findViewById(R.id.linear_detail_indicator3).getVisibility() == View.GONE);
        assertEquals(7, list(activity).getAdapter().getItemCount());
        assertEquals("淘宝券后价 ¥9.9", text(row(list(activity), 1), R.id.tv_detail_price));
        // d2's price row shows no coupon text.
        assertEquals(View.GONE, row(list(activity), 1).findViewById(R.id.tv_detail_coupon).getVisibility());
    }

    @Test
    public void titleFadesInAndTabsJump() {
        GoodsDetailActivity activity = openDetail("d3");
        RecyclerView list = list(activity);
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 19);
        // A 300 px scroll is expected to leave the title background at alpha 0.5, within 0.01.
        list.scrollBy(0, 300);
        assertEquals(0.5f, activity.findViewById(R.id.linear_title_bac).getAlpha(), 0.01f);
        activity.findViewById(R.id.linear_detail_indicator3).performClick();
        // Gives the scroll started by the tab 300 ms of main looper time.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // 标题栏下方，加上行的 8dp 上边距
        int top = DisplayUtils.getStatusBarHeight() + DisplayUtils.dpToPx(48) + DisplayUtils.dpToPx(8);
        // Position 5 is expected to be the row the third tab jumps to.
        assertEquals(top, list.getLayoutManager().findViewByPosition(5).getTop());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_detail_indicator3).getVisibility());
        // A 6000 px scroll goes far enough for the floating back-to-top button to show.
        list.scrollBy(0, 6000);
        View toTop = activity.findViewById(R.id.linear_float_to_top);
        assertEquals(View.VISIBLE, toTop.getVisibility());
        toTop.performClick();
        // Gives the jump back to the top 100 ms of main looper time before the first visible
        // position is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void commentsShowInlineAndBackClosesThemFirst() {
        GoodsDetailActivity activity = openDetail("d1");
        // Clicking the bound review-summary row runs the adapter's click handling for it, which is
        // meant to open the comments inline.
        row(list(activity), 4).performClick();
        // Runs the work the click posted to the main looper before visibility is read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.detail_fg_content).getVisibility());
        RecyclerView comments = activity.findViewById(R.id.detail_fg_content).findViewById(R.id.swipe_target);
        // d1 is expected to have four comment rows.
        ServerRule.waitFor(() -> comments.getAdapter().getItemCount() == 4);
        // The first back press only hides the inline comments and leaves the activity running; the
        // second one finishes it.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.detail_fg_content).getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedDetailRetries() {
        // Saves the working address so it can be restored before the retry.
        String url = System.getProperty(ApiFactory.SERVER_SETTING);
        // The test relies on requests to this local address failing, so the status view ends up
        // with a click listener for retry.
        System.setProperty(ApiFactory.SERVER_SETTING, "http://127.0.0.1:9/");
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId("d1");
        // The activity is built directly instead of through openDetail, whose wait for loaded rows
        // would never end on a failed load.
        Intent intent = new Intent().putExtra("intentBean", bean);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        View status = activity.findViewById(R.id.load_status_view);
        ServerRule.waitFor(status::hasOnClickListeners);
        // Restored before the click, so the retry reaches the working server.
        System.setProperty(ApiFactory.SERVER_SETTING, url);
        status.performClick();
        ServerRule.waitFor(() -> list(activity) != null);
        // After a successful retry the status view is gone and the list exists.
        assertEquals(View.GONE, status.getVisibility());
    }
}
