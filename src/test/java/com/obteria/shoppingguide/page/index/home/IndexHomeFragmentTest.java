/*
 * Adds the older home fragment to the index activity's content frame by hand and checks what it
 * builds from the served data. It expects three pager pages, three entries in the static category
 * list of TodayClassifyPresenter, and the served search word. It also checks that the static
 * back-key handler returns false for an unrelated key and for back, each with a null event.
 */
package com.obteria.shoppingguide.page.index.home;

import android.view.KeyEvent;

import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.page.index.aindex.IndexActivity;
import com.obteria.shoppingguide.page.index.home.presenter.TodayClassifyPresenter;
import com.obteria.shoppingguide.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The older home screen has no route: it is put into the index screen by hand. */
@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void olderHomeBuildsItsCategoryPagesAndSearchWord() {
        IndexActivity activity = HomeTestSupport.start();
        IndexHomeFragment old = IndexHomeFragment.newInstance("home");
        activity.getSupportFragmentManager().beginTransaction().add(R.id.frame_index_content, old).commitNow();

        // The adapter is set only after loading, so without this wait the next line would
        // dereference a null adapter.
        HomeTestSupport.settle(() -> old.getViewPager().getAdapter() != null);
        assertEquals(3, old.getViewPager().getAdapter().getCount());
        assertEquals(3, TodayClassifyPresenter.classifyList.size());
        assertEquals("夏季连衣裙", old.getSearchKeywordView().getText().toString());
        assertFalse(IndexHomeFragment.handleBackKey(KeyEvent.KEYCODE_VOLUME_UP, null));
        assertFalse(IndexHomeFragment.handleBackKey(KeyEvent.KEYCODE_BACK, null));
    }
}
