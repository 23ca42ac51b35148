/*
 * Drives the newer home fragment inside the index activity, obtained through HomeTestSupport. One
 * test checks the pager built from the configuration: five pages, with pick, category and
 * web-column fragments at pages 0, 1 and 3. It also checks the search word and that tapping the
 * search bar starts WebViewNativeActivity with the search address. The other test opens the
 * category grid, picks an item, then closes the grid both by the back key and by its close view.
 * Each action whose effect is posted is followed by a second of main-looper idling, so the hiding
 * or paging has run before the asserts.
 */
package com.obteria.shoppingguide.page.index.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.page.index.aindex.IndexActivity;
import com.obteria.shoppingguide.page.web.WebViewNativeActivity;
import com.obteria.shoppingguide.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeNewFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void homeBuildsItsPagesFromTheConfigurationAndShowsTheSearchWord() {
        IndexActivity activity = HomeTestSupport.start();
        IndexHomeNewFragment home = HomeTestSupport.home(activity);

        assertEquals(5, home.getViewPager().getAdapter().getCount());
        assertTrue(HomeTestSupport.page(home, 0) instanceof HomePickNewFragment);
        assertTrue(HomeTestSupport.page(home, 1) instanceof HomeCategoryNewFragment);
        assertTrue(HomeTestSupport.page(home, 3) instanceof HomeWebColumnFragment);
        assertEquals("夏季连衣裙", home.getSearchRecommendText().getText().toString());

        home.getView().findViewById(R.id.linear_index_home_search_base).performClick();
        // getNextStartedActivity takes the next recorded started intent off Robolectric's queue;
        // it is null if the search tap started nothing.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewNativeActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8090/web/search", search.getStringExtra("intent_webview_address"));
    }

    @Test
    public void categoryButtonOpensTheGridWhoseItemsSelectPagesAndBackClosesIt() {
        IndexActivity activity = HomeTestSupport.start();
        IndexHomeNewFragment home = HomeTestSupport.home(activity);
        View pop = home.getView().findViewById(R.id.index_home_category_pop_base);

        home.getView().findViewById(R.id.linear_index_home_category_pick_open).performClick();
        assertEquals(View.VISIBLE, pop.getVisibility());
        assertEquals(5, home.getCategoryPopGrid().getAdapter().getCount());
        assertEquals("美食", ((TextView) home.getCategoryPopGrid().getAdapter()
                .getView(2, null, home.getCategoryPopGrid())).getText().toString());
        // performItemClick goes through the grid's item listener as a tap would. Position 2 is the
        // third label, so the pager is expected to land on index 2 and the grid to hide.
        home.getCategoryPopGrid().performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, home.getViewPager().getCurrentItem());
        assertEquals(View.GONE, pop.getVisibility());

        home.getView().findViewById(R.id.linear_index_home_category_pick_open).performClick();
        // With the grid open, the activity's onKeyDown returns true: the back key is consumed to
        // close the grid rather than to leave the screen. Once the grid is gone, handleKeyEvent
        // returns false, so a further back press is not taken by the fragment.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, pop.getVisibility());
        assertFalse(home.handleKeyEvent(KeyEvent.KEYCODE_BACK, null));
        // Keys other than back are not consumed while the grid is closed.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        home.getView().findViewById(R.id.linear_index_home_category_pick_open).performClick();
        home.getView().findViewById(R.id.index_home_v_pop_close).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, pop.getVisibility());
    }
}
