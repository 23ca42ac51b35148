/*
 * Checks that the manifest's launcher entry for the app's package resolves to IndexActivity, and
 * that the activity, once set up, inflates the tab bar that other tests click through.
 */
package com.obteria.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.dataoke.shoppingguide.app363416.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void launcherOpensIndexWithTabBar() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(IndexActivity.class.getName(), info.activityInfo.name);

        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.linear_index_tab_bar));
    }
}
