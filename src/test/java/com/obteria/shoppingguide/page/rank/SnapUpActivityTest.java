/*
 * Robolectric tests for SnapUpActivity, which shows category tabs over a ViewPager of
 * SnapUpListFragment pages. openFromServerEntry() reads the personal center entries directly from
 * ApiFactory and picks the one whose jump value is SnapUpList. It routes that entry through
 * JumpUtil from an IndexActivity, so the intent is the one the app builds. loadedList() finds a
 * page's fragment by its pager tag and waits for its data. The tests cover tab selection, retry
 * after an error, the share link, the top-three card and rows, detail launches, the countdown
 * reload and the floating counter.
 */
package com.obteria.shoppingguide.page.rank;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_net.params.ParamSigner;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.obteria.shoppingguide.model.IntentGoodsDetailBean;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.index.aindex.IndexActivity;
import com.obteria.shoppingguide.page.rank.adapter.SnapUpListMultiAdapter;
import com.obteria.shoppingguide.testing.ServerRule;
import com.obteria.shoppingguide.util.route.jump.JumpUtil;
import com.obteria.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SnapUpActivityTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** 个人中心活动格子里服务端下发的“疯抢榜”入口，经 JumpUtil 打开的页面 */
    private SnapUpActivity openFromServerEntry() {
        Application app = RuntimeEnvironment.getApplication();
        // blockingFirst blocks the test thread until the server answers, so this call needs no
        // looper idling.
        List<PersonalTkConfigBean> entries = ApiFactory.create("")
                .getMineActivity(ParamSigner.sign(new HashMap<>(), app)).blockingFirst().getData();
        PersonalTkConfigBean entry = null;
        // If several entries share the jump value, the last one wins; if none does, entry stays
        // null and the assert fails.
        for (PersonalTkConfigBean bean : entries) {
            if ("SnapUpList".equals(bean.getJump().getJump_value())) {
                entry = bean;
            }
        }
        assertNotNull(entry);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        JumpUtil.jumpWithName(entry.getJump(), "", entry.getName(), index);
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(SnapUpActivity.class.getName(), intent.getComponent().getClassName());
        SnapUpActivity activity = Robolectric.buildActivity(SnapUpActivity.class, intent).setup().get();
        waitForTabs(activity);
        return activity;
    }

    private static void waitForTabs(SnapUpActivity activity) {
        // The pager adapter being set is taken as the sign that the categories have loaded.
        ServerRule.waitFor(() -> activity.viewpagerSnapUpCategoryContent.getAdapter() != null);
    }

    /** 第 page 个分类页的列表，等到数据到达且跳转滚动完成 */
    private static RecyclerView loadedList(SnapUpActivity activity, int page) {
        // Relies on the android:switcher:<pager id>:<position> tag that FragmentPagerAdapter gives
        // its fragments.
        SnapUpListFragment fragment = (SnapUpListFragment) activity.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.viewpager_snap_up_category_content + ":" + page);
        RecyclerView recycler = fragment.recyclerGoodsList;
        ServerRule.waitFor(() -> recycler.getAdapter().getItemCount() > 0);
        // The extra 200 ms of virtual time lets work posted after the data run before callers read
        // positions.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return recycler;
    }

    @Test
    public void categoriesBecomeTabsAndSubColumnIsSelected() {
        SnapUpActivity activity = openFromServerEntry();
        CustomTabLayout tabs = activity.tabSnapUpCategory;
        assertEquals("全天榜", tabs.getTabView(0).getText().toString());
        assertEquals("实时榜", tabs.getTabView(1).getText().toString());
        assertEquals("美食", tabs.getTabView(2).getText().toString());
        // Page 1 starts selected rather than page 0, and the selected tab is marked by a larger
        // text size than the others.
        assertEquals(1, activity.viewpagerSnapUpCategoryContent.getCurrentItem());
        assertTrue(tabs.getTabView(1).getTextSize() > tabs.getTabView(0).getTextSize());
        // An offscreen limit of 3 keeps all three category pages alive, so loadedList can find
        // pages 0 to 2 by tag.
        assertEquals(3, activity.viewpagerSnapUpCategoryContent.getOffscreenPageLimit());

        tabs.getTabView(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.viewpagerSnapUpCategoryContent.getCurrentItem());
        assertTrue(tabs.getTabView(2).getTextSize() > tabs.getTabView(1).getTextSize());

        activity.imgLeftBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void retryLoadsCategoriesAfterError() throws Exception {
        // The bad address is set before the activity starts, so the very first category request
        // fails.
        System.setProperty(ApiFactory.SERVER_SETTING, "http://127.0.0.1:9/");
        Intent intent = SnapUpActivity.newIntent(RuntimeEnvironment.getApplication(), null);
        SnapUpActivity activity = Robolectric.buildActivity(SnapUpActivity.class, intent).setup().get();
        ServerRule.waitFor(() -> activity.loadStatusView.getVisibility() == View.VISIBLE && activity.loadStatusView.hasOnClickListeners());

        // A second server on a free port serves the retry and is stopped in finally; after the
        // property is overwritten, the rule's server is no longer used.
        StubServer stub = StubServer.start(0);
        try {
            System.setProperty(ApiFactory.SERVER_SETTING, stub.url());
            activity.loadStatusView.performClick();
            waitForTabs(activity);
            assertEquals(View.GONE, activity.loadStatusView.getVisibility());
            // newIntent with a null second argument leaves the pager on page 0, whereas the server
            // entry opens on page 1.
            assertEquals(0, activity.viewpagerSnapUpCategoryContent.getCurrentItem());
        } finally {
            stub.stop();
        }
    }

    @Test
    public void shareCopiesTheShortLink() {
        SnapUpActivity activity = openFromServerEntry();
        activity.image_share.performClick();
        ServerRule.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment") != null);
        android.support.v4.app.DialogFragment dialog = (android.support.v4.app.DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("CommonShareDialogFragment");
        dialog.getView().findViewById(R.id.tv_share_channel_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://s.example.com/snapup", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void rankingShowsTopThreeAndRowsAndScrollsToTarget() {
        SnapUpActivity activity = openFromServerEntry();
        RecyclerView recycler = loadedList(activity, 1);
        // 24 件商品：前三名一张卡片，其余 21 行
        assertEquals(22, recycler.getAdapter().getItemCount());
        LinearLayoutManager manager = (LinearLayoutManager) recycler.getLayoutManager();
        // sub_column1 指定第 12 名，列表滚到第 12 名所在行（位置 9）
        assertTrue(manager.findFirstVisibleItemPosition() > 0);
        // Position 0 holds ranks one to three, so rank n above three sits at position n - 3; rank
        // 12 gives 9, which must be within the visible range.
        assertTrue(manager.findFirstVisibleItemPosition() <= 9 && manager.findLastVisibleItemPosition() >= 9);
    }

    @Test
    public void tappingRowsAndTopThreeOpensGoodsDetail() {
        SnapUpActivity activity = openFromServerEntry();
        activity.tabSnapUpCategory.getTabView(0).performClick();
        RecyclerView recycler = loadedList(activity, 0);

        // Position 0 is the top-three card, which holds a separate clickable view for each of
        // ranks one to three.
        View top = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("蓝牙耳机", ((TextView) top.findViewById(R.id.relative_rank_1_base)
                .findViewById(R.id.tv_snap_up_goods_title)).getText().toString());
        // The rank-2 view opens sa02; position 1, the first ordinary row, is rank 4 and opens
        // sa04.
        top.findViewById(R.id.relative_rank_2_base).performClick();
        assertEquals("sa02", detailGoodsId(activity));

        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("sa04", detailGoodsId(activity));
    }

    @Test
    public void upToThreeGoodsAllGoIntoTheTopCard() {
        SnapUpActivity activity = openFromServerEntry();
        activity.tabSnapUpCategory.getTabView(2).performClick();
        RecyclerView recycler = loadedList(activity, 2);
        // This category has two goods, so both go into the card: the list has one item and the
        // card hides its rank-3 view.
        assertEquals(1, recycler.getAdapter().getItemCount());
        View top = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, top.findViewById(R.id.relative_rank_2_base).getVisibility());
        assertEquals(View.GONE, top.findViewById(R.id.relative_rank_3_base).getVisibility());
    }

    private static String detailGoodsId(SnapUpActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees only the latest
        // launch.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.obteria.shoppingguide.page.detail0715.GoodsDetailActivity", intent.getComponent().getClassName());
        return ((IntentGoodsDetailBean) intent.getSerializableExtra("intentBean")).getId();
    }

    @Test
    public void listReloadsWhenCountdownEnds() {
        SnapUpActivity activity = openFromServerEntry();
        RecyclerView recycler = loadedList(activity, 1);
        SnapUpListMultiAdapter adapter = (SnapUpListMultiAdapter) recycler.getAdapter();
        List<?> before = adapter.getData();
        // Moves the virtual clock 301 seconds, past the end of the countdown, so that the list
        // reloads.
        ShadowLooper.idleMainLooper(301, TimeUnit.SECONDS);
        // The test compares list references, because the reload installs a new list while the
        // count stays 22.
        ServerRule.waitFor(() -> adapter.getData() != before && adapter.getItemCount() == 22);
        assertNotSame(before, adapter.getData());
    }

    @Test
    public void floatCounterFollowsTheList() {
        SnapUpActivity activity = openFromServerEntry();
        RecyclerView recycler = loadedList(activity, 1);
        // Scrolling to the last row, index 21 of 22, puts the first visible row at 10 or later.
        recycler.scrollToPosition(21);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        int first = ((LinearLayoutManager) recycler.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(first >= 10);
        assertEquals(View.VISIBLE, activity.getRelativeFloatBtn().getVisibility());
        // This counter uses the first visible index plus one; for example, index 11 shows 12.
        assertEquals(String.valueOf(first + 1), activity.getTvFloatBtnNumCurrent().getText().toString());
        // The total of 22 counts the top-three card as one item.
        assertEquals("22", activity.getTvFloatBtnNumTotal().getText().toString());

        activity.getLinearFloatBtnToTop().performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, activity.getRelativeFloatBtn().getVisibility());
    }
}
