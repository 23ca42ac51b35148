/*
 * Robolectric tests for the goods comments page shown inline in goods detail and for the question
 * list opened from the more popup. Pages are opened through helpers from GoodsDetailActivityTest
 * and GoodsShareActivityTest. Each failure test points the server system property at an address it
 * expects to fail, waits for the status view to get a click listener, restores the property and
 * taps the status view to retry. Item counts come from the swipe_target list, with -1 meaning it
 * has no adapter yet.
 */
package com.obteria.shoppingguide.page.comments;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.detail.GoodsShareActivityTest;
import com.obteria.shoppingguide.page.detail0715.GoodsDetailActivity;
import com.obteria.shoppingguide.page.detail0715.GoodsDetailActivityTest;
import com.obteria.shoppingguide.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentCommentsTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** 商品详情里点评价行，行内显示的评价页 */
    private static View openComments(String goodsId) {
        GoodsDetailActivity detail = GoodsDetailActivityTest.openDetail(goodsId);
        // Index 4 is hard-coded as the comments row, so a change in the detail list's row order
        // would open a different row.
        GoodsDetailActivityTest.row(GoodsDetailActivityTest.list(detail), 4).performClick();
        // Idles the main looper so work posted by the click runs before the content container is
        // looked up.
        ShadowLooper.idleMainLooper();
        return detail.findViewById(R.id.detail_fg_content);
    }

    private static int count(View page) {
        RecyclerView list = page.findViewById(R.id.swipe_target);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void commentsAndTagsWithArrowAndRefresh() {
        View page = openComments("d1");
        // Goods d1 is expected to give 4 comments and 6 tags.
        ServerRule.waitFor(() -> count(page) == 4);
        RecyclerView tags = page.findViewById(R.id.rv_comments);
        assertEquals(6, tags.getAdapter().getItemCount());
        // Tags start collapsed, with the single-line strip visible and the full tag list hidden.
        // The arrow button swaps the two.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rv_single_line_comments).getVisibility());
        assertEquals(View.GONE, tags.getVisibility());
        page.findViewById(R.id.btn_arrow).performClick();
        assertEquals(View.VISIBLE, tags.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rv_single_line_comments).getVisibility());
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        // SwipeRefreshLayout has no public getter for its listener, so the private mListener field
        // is read by reflection and called the way a pull would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        ServerRule.waitFor(() -> !swipe.isRefreshing());
        assertEquals(4, count(page));
    }

    @Test
    public void failedCommentsRetry() {
        String url = System.getProperty(ApiFactory.SERVER_SETTING);
        GoodsDetailActivity detail = GoodsDetailActivityTest.openDetail("d1");
        // The detail page loads from the real server first, so only the comments request goes to
        // the failing address.
        System.setProperty(ApiFactory.SERVER_SETTING, "http://127.0.0.1:9/");
        GoodsDetailActivityTest.row(GoodsDetailActivityTest.list(detail), 4).performClick();
        ShadowLooper.idleMainLooper();
        View status = detail.findViewById(R.id.detail_fg_content).findViewById(R.id.load_status_view);
        // In this test a click listener on the status view marks the error state; the empty state
        // checked in noCommentsShowsEmptyState has none.
        ServerRule.waitFor(status::hasOnClickListeners);
        System.setProperty(ApiFactory.SERVER_SETTING, url);
        status.performClick();
        ServerRule.waitFor(() -> status.getVisibility() == View.GONE);
        assertEquals(4, count(detail.findViewById(R.id.detail_fg_content)));
    }

    @Test
    public void noCommentsShowsEmptyState() {
        View page = openComments("d2");
        View status = page.findViewById(R.id.load_status_view);
        // Empty state for d2: the status view is visible with no click listener, and the list
        // stays visible with zero items.
        ServerRule.waitFor(() -> status.getVisibility() == View.VISIBLE && !status.hasOnClickListeners()
                && page.findViewById(R.id.swipe_target).getVisibility() == View.VISIBLE && count(page) == 0);
    }

    @Test
    public void questionsFromMorePopupOpenTheirDetail() {
        GoodsDetailsCommentsActivity activity = Robolectric.buildActivity(GoodsDetailsCommentsActivity.class,
                GoodsShareActivityTest.fromMorePopup("d1", 1)).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        // Waits for two questions and a bound first holder so that the title can be clicked.
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_question_title).performClick();
        ShadowLooper.idleMainLooper();
        // Tapping a title must put the question detail fragment in the content container, and
        // going back must bring the list fragment back.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof FragmentGoodsQuestionDetail);
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof FragmentGoodsQuestionList);
    }

    @Test
    public void failedQuestionsShowTheFailureAndRetry() {
        // The intent is built while the property still points at the real server. Only the
        // activity's own requests see the failing address.
        Intent intent = GoodsShareActivityTest.fromMorePopup("d1", 1);
        String url = System.getProperty(ApiFactory.SERVER_SETTING);
        System.setProperty(ApiFactory.SERVER_SETTING, "http://127.0.0.1:9/");
        GoodsDetailsCommentsActivity activity = Robolectric.buildActivity(GoodsDetailsCommentsActivity.class, intent).setup().get();
        View status = activity.findViewById(R.id.load_status_view);
        ServerRule.waitFor(status::hasOnClickListeners);
        System.setProperty(ApiFactory.SERVER_SETTING, url);
        status.performClick();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        ServerRule.waitFor(() -> status.getVisibility() == View.GONE && list.getAdapter().getItemCount() == 2);
    }
}
