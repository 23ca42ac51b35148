/*
 * Robolectric tests for the intro screen, each run against a local server from ServerRule. The
 * first test clicks the index tab labelled with things_tab and checks that the started intent
 * targets ThingsIntroActivity. It also checks that IntroPrefs marks the intro as shown only once
 * that activity is set up, then clicks through three images until the activity finishes. The
 * second test checks that the skip view finishes the activity.
 */
package com.obteria.shoppingguide.page.index.things;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;


import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.config.prefs.IntroPrefs;
import com.obteria.shoppingguide.page.index.aindex.IndexActivity;
import com.obteria.shoppingguide.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThingsIntroActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Images are compared by the fill color of their GradientDrawable; the cast fails the test if
     * the shown drawable is of another type.
     */
    private static int shownColor(ThingsIntroActivity intro) {
        return ((GradientDrawable) intro.imgIntro.getDrawable()).getColor().getDefaultColor();
    }

    /**
     * Loads the resource again to get the expected color of one of the three images.
     */
    private static int imageColor(ThingsIntroActivity intro, int resId) {
        return ((GradientDrawable) intro.getResources().getDrawable(resId)).getColor().getDefaultColor();
    }

    @Test
    public void thingsTabOpensIntroThatShowsThreeImagesThenCloses() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        LinearLayout tabBar = activity.findViewById(R.id.linear_index_tab_bar);
        // Clicks each child whose text equals the tab label; the cast assumes every child is a
        // TextView.
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            if (activity.getString(R.string.things_tab).contentEquals(((android.widget.TextView) tabBar.getChildAt(i)).getText())) {
                tabBar.getChildAt(i).performClick();
            }
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThingsIntroActivity.class.getName(), next.getComponent().getClassName());
        // Clicking the tab alone must leave the flag unset; only setting up the intro activity
        // sets it.
        assertFalse(IntroPrefs.isIntroShown());

        ThingsIntroActivity intro = Robolectric.buildActivity(ThingsIntroActivity.class, next).setup().get();
        assertTrue(IntroPrefs.isIntroShown());
        int[] images = {R.mipmap.bg_intro_thing1, R.mipmap.bg_intro_thing2, R.mipmap.bg_intro_thing3};
        for (int i = 0; i < 3; i++) {
            assertEquals(imageColor(intro, images[i]), shownColor(intro));
            assertFalse(intro.isFinishing());
            // Runs posted main-thread work before each click, so earlier work has finished when
            // the click arrives.
            ShadowLooper.idleMainLooper();
            intro.imgIntro.performClick();
        }
        // The loop makes three clicks: the first two advance the image and the third closes the
        // screen.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void skipClosesIntro() {
        ThingsIntroActivity intro = Robolectric.buildActivity(ThingsIntroActivity.class).setup().get();
        intro.findViewById(R.id.tv_pass_intro).performClick();
        assertTrue(intro.isFinishing());
    }
}
