/*
 * Tests the things tab. setUp marks the intro as shown and builds the index activity.
 * openThingsTab taps the tab whose label equals the things_tab string, finds IndexThingsFragment,
 * and waits for its child ThingPickFragment in frame_things_pick. collectTitles walks a view tree
 * depth first and gathers SimplePagerTitleView instances in layout order. pageList waits for a
 * pager page to exist and for its list to hold items. The tests read the fragment's fields
 * directly to check titles, paging, the category popup, the float buttons and the empty-category
 * case.
 */
package com.obteria.shoppingguide.page.index.things;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.config.prefs.IntroPrefs;
import com.obteria.shoppingguide.page.index.aindex.IndexActivity;
import com.obteria.shoppingguide.testing.ServerRule;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ThingPickFragmentTest {
    @Rule
    public ServerRule server = new ServerRule();

    private IndexActivity activity;

    @Before
    public void setUp() {
        // The flag is set before the activity is created, so setup already sees it set.
        IntroPrefs.setIntroShown(true);
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    private ThingPickFragment openThingsTab() {
        LinearLayout tabBar = activity.findViewById(R.id.linear_index_tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            TextView tab = (TextView) tabBar.getChildAt(i);
            // contentEquals compares the string with the tab's CharSequence. This finds the tab by
            // its label rather than by its position in the bar.
            if (activity.getString(R.string.things_tab).contentEquals(tab.getText())) {
                tab.performClick();
            }
        }
        IndexThingsFragment host = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IndexThingsFragment) {
                host = (IndexThingsFragment) fragment;
            }
        }
        // The lambda below can capture only effectively final locals, so host is copied. If no
        // IndexThingsFragment was found it is null, and the wait throws.
        final IndexThingsFragment things = host;
        ServerRule.waitFor(() -> things.getChildFragmentManager().findFragmentById(R.id.frame_things_pick) != null);
        return (ThingPickFragment) things.getChildFragmentManager().findFragmentById(R.id.frame_things_pick);
    }

    private static void collectTitles(View view, List<SimplePagerTitleView> titles) {
        if (view instanceof SimplePagerTitleView) {
            titles.add((SimplePagerTitleView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    private static RecyclerView pageList(ThingPickFragment page, int position) {
        ServerRule.waitFor(() -> page.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.sub_viewpager + ":" + position) != null);
        // The page fragment's root view is the list itself, so it is cast directly without a
        // findViewById.
        RecyclerView list = (RecyclerView) page.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.sub_viewpager + ":" + position).getView();
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void thingsTabShowsChildTitlesPagesAndCategoryGrid() {
        ThingPickFragment page = openThingsTab();
        List<SimplePagerTitleView> titles = new ArrayList<>();
        collectTitles(page.magicIndicator, titles);
        assertEquals(3, titles.size());
        assertEquals("收纳", titles.get(0).getText().toString());
        assertEquals("清洁", titles.get(2).getText().toString());
        // Page 0 holds ten items and page 2 holds three, matching the first and third of the three
        // titles.
        assertEquals(10, pageList(page, 0).getAdapter().getItemCount());
        assertEquals(3, pageList(page, 2).getAdapter().getItemCount());

        titles.get(2).performClick();
        assertEquals(2, page.viewpager.getCurrentItem());
        page.viewpager.setCurrentItem(1);
        // After moving to page 1, the second title is drawn in the selected color resource.
        assertEquals(activity.getResources().getColor(R.color.color_home_pick_ddq_ani_bac), titles.get(1).getCurrentTextColor());

        page.img_arrow.performClick();
        assertEquals(View.VISIBLE, page.user_pop_choice_things_category.getVisibility());
        assertEquals(3, page.recycleView.getAdapter().getItemCount());
        // Measuring and laying out the popup's grid creates its item views, so child 2 exists.
        // Clicking it closes the popup and selects page 2.
        page.recycleView.measure(1080, 1920);
        page.recycleView.layout(0, 0, 1080, 1920);
        page.recycleView.getChildAt(2).performClick();
        assertEquals(View.GONE, page.user_pop_choice_things_category.getVisibility());
        assertEquals(2, page.viewpager.getCurrentItem());
    }

    @Test
    public void listLoadsNextPageAndFloatButtonsFollowIt() {
        ThingPickFragment page = openThingsTab();
        RecyclerView list = pageList(page, 0);
        // Bringing the last of ten items into view requests the next page, growing the list to 12.
        // The later scrollBy moves the list, so the float counter, with 12 as its total, and the
        // back-to-top button both show.
        list.scrollToPosition(9);
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollBy(0, 100);
        assertEquals(View.VISIBLE, page.relativeFloatBtn.getVisibility());
        assertEquals("12", page.tvFloatBtnNumTotal.getText().toString());
        assertEquals(View.VISIBLE, page.linearFloatBtnToTop.getVisibility());
    }

    @Test
    public void emptyChildListShowsToastInsteadOfGrid() {
        // The fragment is built with an empty category list and added directly. The arrow then
        // shows a toast, and the category popup stays gone.
        ThingPickFragment page = ThingPickFragment.newInstance("1", new ArrayList<>());
        activity.getSupportFragmentManager().beginTransaction().add(R.id.frame_index_content, page).commitNow();
        page.img_arrow.performClick();
        assertEquals("暂无筛选数据", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.user_pop_choice_things_category.getVisibility());
    }
}
