/*
 * Robolectric tests for the brand sale screen, run against the server provided by ServerRule.
 * openController logs in, opens the last home tab and clicks the first entry of the
 * personal-centre service grid to reach the screen. The tests then check the title and tabs, the
 * brand list and its refresh, the failure and retry states, and the share dialog's copy-link and
 * share channels. Helpers fetch pages from the ViewPager adapter, count the brands on the first
 * page (-1 while not ready) and open the share dialog. Failure cases switch the server system
 * property to an address the tests expect to fail, then restore it.
 */
package com.obteria.shoppingguide.page.brand;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.user.User_Info;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.obteria.shoppingguide.manager.LoginManager;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.index.aindex.IndexActivity;
import com.obteria.shoppingguide.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrandActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** 登录后首页“我的”标签的淘客服务里，服务端下发的品牌特卖（类型 4，BrandColumn）所打开的页面 */
    private static BrandActivity open() {
        // Returns only the activity. Tests that also drive the lifecycle use openController.
        return openController().get();
    }

    private static ActivityController<BrandActivity> openController() {
        // The login is saved before IndexActivity is built, so the home screen starts as logged
        // in.
        LoginManager.getInstance().saveLogin(RuntimeEnvironment.getApplication(), new User_Info("", "13812345678", "token-1"));
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        LinearLayout tabBar = index.findViewById(R.id.linear_index_tab_bar);
        // The last child of the tab bar is clicked, on the assumption that the personal tab comes
        // last.
        tabBar.getChildAt(tabBar.getChildCount() - 1).performClick();
        // The grid is looked up again inside the condition because findViewById returns null until
        // the tab's layout exists. Two entries are the count the test expects.
        ServerRule.waitFor(() -> index.findViewById(R.id.grid_personal_center_tk_tools) != null
                && ((GridView) index.findViewById(R.id.grid_personal_center_tk_tools)).getCount() == 2);
        GridView grid = index.findViewById(R.id.grid_personal_center_tk_tools);
        // getView builds the first cell straight from the adapter without laying out the grid, and
        // the test expects the brand column at position 0.
        grid.getAdapter().getView(0, null, grid).performClick();
        // getNextStartedActivity consumes the recorded intent. The same intent builds
        // BrandActivity, so its extras reach the screen.
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(BrandActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BrandActivity.class, intent).setup();
    }

    private static BrandCategoryListFragment page(BrandActivity activity, int index) {
        ViewPager pager = activity.getViewPager();
        // Null while the pager has no adapter. Otherwise it returns the adapter's getItem result
        // for the index, cast to BrandCategoryListFragment.
        return pager.getAdapter() == null ? null : (BrandCategoryListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    private static int brands(BrandActivity activity) {
        BrandCategoryListFragment page = page(activity, 0);
        RecyclerView list = page == null || page.getView() == null ? null : page.getRecyclerView();
        // Returns -1 when the page, its view, the list or the list adapter is missing, so a wait
        // for 3 cannot be satisfied before the list is filled.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static DialogFragment shareDialog(BrandActivity activity) {
        // Each call taps the share image and finds the newly shown dialog by its tag. The earlier
        // dialog was dismissed by its own channel click.
        activity.findViewById(R.id.image_share).performClick();
        ServerRule.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment") != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment");
    }

    @Test
    public void columnShowsTitleAndOneTabPerCategoryAndBackCloses() {
        ActivityController<BrandActivity> controller = openController();
        BrandActivity activity = controller.get();
        // Every test waits for 3 brands on the first page before asserting, and that count marks
        // the screen as loaded.
        ServerRule.waitFor(() -> brands(activity) == 3);
        assertEquals("品牌特卖", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        CustomTabLayout tabs = (CustomTabLayout) activity.findViewById(R.id.custom_smart_text_tab);
        assertEquals("美妆", tabs.getTabView(0).getText().toString());
        assertEquals("食品", tabs.getTabView(2).getText().toString());
        // The load status view is GONE once the data has arrived.
        assertEquals(View.GONE, activity.findViewById(R.id.load_status_view).getVisibility());
        activity.findViewById(R.id.linear_left_back).performClick();
        // The back control finishes the activity. After destroy, the static viewPager and float
        // button layout must be null, so the destroyed activity's views are no longer held.
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertNull(BrandActivity.viewPager);
        assertNull(BrandActivity.getFloatBtnLayout());
    }

    @Test
    public void categoryListShowsBrandsAndRefreshes() {
        BrandActivity activity = open();
        ServerRule.waitFor(() -> brands(activity) == 3);
        BrandCategoryListFragment page = page(activity, 0);
        RecyclerView list = page.getRecyclerView();
        // Measuring and laying out at 1080 by 1920 makes the RecyclerView bind its holders, so
        // findViewHolderForAdapterPosition(1) returns the second row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView name = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_brand_name);
        assertEquals("完美日记", name.getText().toString());
        // The flag is set by hand because onRefresh is called directly instead of through a swipe.
        // The wait ends when the page clears the flag after reloading.
        page.getSwipeLayout().setRefreshing(true);
        page.onRefresh();
        ServerRule.waitFor(() -> !page.getSwipeLayout().isRefreshing());
        assertEquals(3, brands(activity));
    }

    @Test
    public void failedLoadsShowErrorAndRetryShowsSkeletonThenData() {
        // The configured server URL is saved so it can be restored after each forced failure.
        String serverUrl = System.getProperty(ApiFactory.SERVER_SETTING);
        // Requests go to an address the test expects to fail, so the first load errors.
        System.setProperty(ApiFactory.SERVER_SETTING, "http://127.0.0.1:1/");
        // Built without an intent, unlike open(), because only the load error and retry are
        // exercised here.
        BrandActivity activity = Robolectric.buildActivity(BrandActivity.class).setup().get();
        View status = activity.findViewById(R.id.load_status_view);
        // Waits for the status view to be visible while its first child is GONE, which is the
        // state this test treats as the error display.
        ServerRule.waitFor(() -> status.getVisibility() == View.VISIBLE && ((ViewGroup) status).getChildAt(0).getVisibility() == View.GONE);
        System.setProperty(ApiFactory.SERVER_SETTING, serverUrl);
        // Restoring the property before the click lets the retry reach the real server.
        status.performClick();
        ServerRule.waitFor(() -> page(activity, 0) != null && page(activity, 0).getView() != null);
        BrandCategoryListFragment page = page(activity, 0);
        View pageStatus = page.getView().findViewById(R.id.load_status_view);
        // The same failure and retry again, this time inside the first category page through
        // onRefresh.
        System.setProperty(ApiFactory.SERVER_SETTING, "http://127.0.0.1:1/");
        page.onRefresh();
        ServerRule.waitFor(() -> pageStatus.getVisibility() == View.VISIBLE && pageStatus.getParent() != null);
        System.setProperty(ApiFactory.SERVER_SETTING, serverUrl);
        pageStatus.performClick();
        // Right after the retry click, the page's status view must already be detached, before any
        // data has arrived.
        assertNull(pageStatus.getParent());
        ServerRule.waitFor(() -> brands(activity) == 3);
        // Once the brands load, the detached status view is also GONE.
        assertEquals(View.GONE, pageStatus.getVisibility());
    }

    @Test
    public void shareCopiesLinkAndSharesToMomentsAndWechatThroughShareUtil() {
        BrandActivity activity = open();
        ServerRule.waitFor(() -> brands(activity) == 3);
        DialogFragment dialog = shareDialog(activity);
        // The channel views are reached through getDialog(), because DialogFragment places its
        // content view inside the dialog.
        dialog.getDialog().findViewById(R.id.tv_share_channel_link).performClick();
        // Idles the main looper so any work posted by the click runs before the clipboard and the
        // toast count are checked.
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy-link must put the share URL into the primary clip and show exactly one toast.
        assertEquals("https://s.example.com/brand", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(1, ShadowToast.shownToastCount());

        dialog = shareDialog(activity);
        dialog.getDialog().findViewById(R.id.tv_share_channel_circle).performClick();
        // The started activity may appear later, so the test waits for it. It must be a chooser
        // wrapping a send intent whose text ends with the share URL and whose thumb extra is a
        // Bitmap.
        ServerRule.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://s.example.com/brand"));
        assertTrue(send.getParcelableExtra("thumb") instanceof Bitmap);

        dialog = shareDialog(activity);
        // For the tv_share_channel_wechat view, the wrapped send intent must carry the page title
        // as its subject and still include a thumb Bitmap.
        dialog.getDialog().findViewById(R.id.tv_share_channel_wechat).performClick();
        ServerRule.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("品牌特卖", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getParcelableExtra("thumb") instanceof Bitmap);
    }
}
