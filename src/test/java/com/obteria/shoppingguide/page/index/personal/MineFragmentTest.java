/*
 * Tests the "mine" tab, the last bottom tab of the index activity, both logged out and logged in.
 * open can store a login through LoginManager before building the activity; it then taps the last
 * tab and finds MineFragment. loaded waits for the server-backed fields: the withdrawable amount
 * when logged in, and the tools section in both cases. The helpers click a view and idle the main
 * looper, take the next started intent, and click grid items or items of the proxy RecyclerView.
 * open sets the controller, activity and fragment fields that the helpers read, so it must run
 * first in each test.
 */
package com.obteria.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.entity.user.User_Info;
import com.dtk.lib_view.dialog.home.AppUpdateRemindDialogFragment;
import com.obteria.shoppingguide.manager.LoginManager;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.detail.GoodsShareListActivity;
import com.obteria.shoppingguide.page.favorite.CollectGoodsListActivity;
import com.obteria.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.obteria.shoppingguide.page.index.aindex.IndexActivity;
import com.obteria.shoppingguide.page.index.shogakuin.NewCourseActivity;
import com.obteria.shoppingguide.page.order.OrderListActivity;
import com.obteria.shoppingguide.page.order.OrderSearchActivity;
import com.obteria.shoppingguide.page.personal.fans.FansTabActivity;
import com.obteria.shoppingguide.page.personal.intro.NewUserIntroActivity;
import com.obteria.shoppingguide.page.personal.invite.InviteActivity;
import com.obteria.shoppingguide.page.personal.login.LoginActivity;
import com.obteria.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.obteria.shoppingguide.page.personal.verify.InputInviteCodeActivity;
import com.obteria.shoppingguide.page.point.PointStoreNewActivity;
import com.obteria.shoppingguide.page.proxy.EarningsDetailActivity;
import com.obteria.shoppingguide.page.proxy.EarningsWithdrawActivity;
import com.obteria.shoppingguide.page.user0719.page.personal.UserFeedbackActivity;
import com.obteria.shoppingguide.page.user0719.page.user.SignInNewActivity;
import com.obteria.shoppingguide.page.web.WebViewNativeActivity;
import com.obteria.shoppingguide.testing.ServerRule;
import com.obteria.shoppingguide.util.update.ApkPathUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Rule
    public final ServerRule server = new ServerRule();

    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;
    private MineFragment mine;

    /** 从首页打开最后一个标签“我的” */
    private void open(boolean login) {
        Context context = RuntimeEnvironment.getApplication();
        if (login) {
            // The stored user has an empty name, a phone number and a token. With the empty name,
            // the alias is later shown as the masked phone number.
            LoginManager.getInstance().saveLogin(context, new User_Info("", "13812345678", "token-1"));
        }
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        LinearLayout tabBar = activity.findViewById(R.id.linear_index_tab_bar);
        // The last child of the tab bar is taken as the mine tab, so this depends on the tab
        // order.
        tabBar.getChildAt(tabBar.getChildCount() - 1).performClick();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                mine = (MineFragment) fragment;
            }
        }
        // If no MineFragment was found, mine stays null and this line throws instead of asserting.
        assertTrue(mine.isVisible());
    }

    private void loaded(boolean login) {
        if (login) {
            // The amount view is checked for null before its text is read. The served value of
            // 12.50 is the sign that the logged-in data has arrived.
            ServerRule.waitFor(() -> view(R.id.tv_money_can_get) != null && "12.50".equals(text(R.id.tv_money_can_get)));
        }
        ServerRule.waitFor(() -> view(R.id.linear_personal_center_tools_base).getVisibility() == View.VISIBLE);
    }

    private void openMineTab(boolean login) {
        open(login);
        loaded(login);
    }

    private View view(int id) {
        return mine.getView().findViewById(id);
    }

    /** 点击后运行主线程队列（ButterKnife 的防连点在下一轮才恢复） */
    private void click(int id) {
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Each call removes the intent it returns from the queue, so a check sees only starts not yet
     * taken. It returns null when nothing was started.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void assertOpens(Class<? extends Activity> screen) {
        Intent intent = next();
        assertNotNull(screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private void clickGrid(int id, int position) {
        GridView grid = (GridView) view(id);
        // getView builds a fresh item view, and performClick runs the listener set on that view
        // itself; the grid's own item listener is not involved. The tests therefore rely on each
        // item view having a click listener.
        grid.getAdapter().getView(position, null, grid).performClick();
    }

    private void clickProxyItem(int position) {
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out the whole window at 1080 by 1920 makes the RecyclerView create
        // its item views. Without this, findViewHolderForAdapterPosition returns null and the next
        // line throws.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView recycler = (RecyclerView) view(R.id.rv_mine_hot_proxy_area);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void loggedOutShowsLoginAndZeroEarningsAndGatesEntries() {
        openMineTab(false);
        assertEquals(View.VISIBLE, view(R.id.tv_personal_login_register).getVisibility());
        assertEquals("0.00", text(R.id.tv_today_predict));
        assertEquals("0.00", text(R.id.tv_money_can_get));
        click(R.id.tv_personal_login_register);
        assertOpens(LoginActivity.class);
        // When logged out, each of these entries opens LoginActivity instead of its own screen.
        // The loop takes the intent after every click, so each entry is checked on its own.
        int[] gated = {R.id.layout_with_draw_now, R.id.ll_mine_earning, R.id.v_personal_sign_in_click, R.id.layout_invite_input};
        for (int id : gated) {
            click(id);
            assertOpens(LoginActivity.class);
        }
        clickProxyItem(0);
        assertOpens(LoginActivity.class);
        clickGrid(R.id.grid_personal_center_tk_tools, 0);
        assertOpens(LoginActivity.class);
    }

    @Test
    public void loggedInShowsUserEarningsAndSignInFromServer() {
        openMineTab(true);
        // The masked alias comes from the empty-name login. The level, the three predicted
        // earnings and the settle date come from the server's answer.
        assertEquals("138****5678", text(R.id.tv_user_alias));
        assertEquals(View.VISIBLE, view(R.id.tv_user_level).getVisibility());
        assertEquals("LV2", text(R.id.tv_user_level));
        assertEquals("1.20", text(R.id.tv_today_predict));
        assertEquals("3.45", text(R.id.tv_last_day_predict));
        assertEquals("67.80", text(R.id.tv_month_predict));
        assertTrue(text(R.id.tv_mine_settle_date).contains("2026-12-25"));
        // The sign-in reminder arrives from its own request, so it is awaited rather than read at
        // once.
        ServerRule.waitFor(() -> "3天没签到了～".equals(text(R.id.tv_not_sign_remind)));
        assertEquals(View.VISIBLE, view(R.id.relative_sign_base).getVisibility());

        LoginManager.getInstance().saveLogin(activity, new User_Info("小明", "13812345678", "token-1"));
        // After new user info is saved, a LoginPoster is posted on the default EventBus; the test
        // expects the alias to switch to the new name after that post.
        EventBus.getDefault().post(new LoginPoster());
        ServerRule.waitFor(() -> "小明".equals(text(R.id.tv_user_alias)));
        click(R.id.v_personal_sign_in_click);
        assertOpens(SignInNewActivity.class);
        click(R.id.layout_with_draw_now);
        assertOpens(EarningsWithdrawActivity.class);
        click(R.id.tv_check_settle_date);
        assertOpens(EarningsDetailActivity.class);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void gridsAndBannersOpenTheirTargets() {
        openMineTab(true);
        // The four proxy entries are mapped, by position, to the order list, fans, invite and
        // course screens.
        Class<?>[] proxy = {OrderListActivity.class, FansTabActivity.class, InviteActivity.class, NewCourseActivity.class};
        for (int i = 0; i < proxy.length; i++) {
            clickProxyItem(i);
            assertOpens((Class<? extends Activity>) proxy[i]);
        }
        clickGrid(R.id.grid_personal_center_tk_tools, 1);
        // Position 1 of the tk tools grid opens a web view at the served help address.
        assertEquals("https://help.app.example/", next().getStringExtra("intent_webview_address"));
        // The activity grid fills from a later response, so its item count is awaited before the
        // click.
        ServerRule.waitFor(() -> ((GridView) view(R.id.grid_personal_center_activity)).getCount() > 0);
        clickGrid(R.id.grid_personal_center_activity, 0);
        assertEquals("https://act.app.example/", next().getStringExtra("intent_webview_address"));
        // Both banner sections must be visible before their images are clicked. They are awaited
        // because they appear only once their configuration arrives.
        ServerRule.waitFor(() -> view(R.id.linear_personal_center_proxy_config).getVisibility() == View.VISIBLE
                && view(R.id.linear_personal_center_config_act_base).getVisibility() == View.VISIBLE);
        click(R.id.img_personal_center_config_act);
        assertEquals("https://act.app.example/banner", next().getStringExtra("intent_webview_address"));
        click(R.id.img_personal_center_proxy_config);
        assertEquals("https://proxy.app.example/", next().getStringExtra("intent_webview_address"));

        // 工具 -1 ~ 11（2 分享弹窗、5 检查更新、8 新手指南另测）
        Class<?>[] tools = {OrderSearchActivity.class, WebViewNativeActivity.class, WebViewNativeActivity.class, null,
                UserFeedbackActivity.class, WebViewNativeActivity.class, null, WebViewNativeActivity.class,
                GoodsShareListActivity.class, null, CollectGoodsListActivity.class, BrowseGoodsActivity.class,
                PointStoreNewActivity.class};
        // The array is indexed by grid position, which is the tool number in the comment above
        // plus one; for example, position 6 is tool 5. Positions with null are skipped, because
        // those tools do not start a screen directly on click.
        for (int i = 0; i < tools.length; i++) {
            if (tools[i] != null) {
                clickGrid(R.id.grid_personal_center_tools, i);
                assertOpens((Class<? extends Activity>) tools[i]);
            }
        }
        clickGrid(R.id.grid_personal_center_tools, 2);
        // Position 2, tool 1, opens customer service at an address built from the current server
        // setting plus a fixed path.
        assertEquals(System.getProperty(ApiFactory.SERVER_SETTING) + "customer-service", next().getStringExtra("intent_webview_address"));
        clickGrid(R.id.grid_personal_center_tools, 3);
        // Position 3 shows a popup window rather than starting an activity, so no intent is
        // queued.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertNull(next());
    }

    @Test
    public void inviteCodeInputAndCopy() {
        openMineTab(true);
        assertEquals("AB12CD", text(R.id.tv_invite_code));
        click(R.id.layout_invite_input);
        assertOpens(InputInviteCodeActivity.class);
        click(R.id.layout_invite_copy);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AB12CD", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNotNull(ShadowToast.getLatestToast());
    }

    private AppUpdateRemindDialogFragment checkUpdate() {
        clickGrid(R.id.grid_personal_center_tools, 6);
        // The update check answers asynchronously. Its dialog is awaited by tag in the fragment's
        // child fragment manager.
        ServerRule.waitFor(() -> mine.getChildFragmentManager().findFragmentByTag("appUpdateRemindDialogFragment") != null);
        return (AppUpdateRemindDialogFragment) mine.getChildFragmentManager().findFragmentByTag("appUpdateRemindDialogFragment");
    }

    private void confirm(AppUpdateRemindDialogFragment dialog) {
        LinearLayout buttons = (LinearLayout) dialog.getView();
        // The last child of the dialog's root layout is used as the confirm button.
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
    }

    @Test
    public void checkUpdateDownloadsFromServerAndInstalls() throws Exception {
        openMineTab(true);
        File apk = new File(ApkPathUtil.getApkPath());
        // The package must not exist yet. The download path is tested here; a file already in
        // place is the case of the next test.
        assertFalse(apk.exists());
        confirm(checkUpdate());
        // The download completes asynchronously. The test polls until a VIEW intent, the install
        // request, is started, then compares the saved file byte for byte with the served package.
        ServerRule.waitFor(() -> {
            Intent intent = next();
            return intent != null && Intent.ACTION_VIEW.equals(intent.getAction());
        });
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/shoppingguide.apk").toPath()), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void checkUpdateInstallsMatchingDownloadedPackage() throws Exception {
        openMineTab(true);
        File apk = new File(ApkPathUtil.getApkPath());
        // Placing the served bytes at the download path before the check sets up a matching,
        // already-downloaded package.
        Files.copy(new File("stubs/server/files/shoppingguide.apk").toPath(), apk.toPath());
        confirm(checkUpdate());
        Intent install = next(); // 已下载且 md5 一致：不再下载，立即安装
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent's data must point at that local file.
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
    }

    @Test
    public void newUserGuideOpensIntroWithShareSwitch() {
        openMineTab(false);
        // Position 9 is tool 8, the new-user guide. The start is awaited with peek, which leaves
        // the intent queued for next to take.
        clickGrid(R.id.grid_personal_center_tools, 9);
        ServerRule.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = next();
        assertEquals(NewUserIntroActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("share_goods_switch", false));
    }

    @Test
    public void leavingBeforeTheGuideAnswersCancelsIt() throws InterruptedException {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava cannot deliver go to this global handler. Collecting them shows
        // whether destroying the screen during the guide request causes any. The finally block
        // resets the plugins, so the handler does not leak into other tests.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            openMineTab(false);
            clickGrid(R.id.grid_personal_center_tools, 9);
            controller.pause().stop().destroy();
            // The sleep gives the pending request time to answer after destroy, and idling runs
            // anything it posted. The list must then still be empty.
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper();
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void settingsOpensUserSettingAndBackKeyIsNotIntercepted() {
        openMineTab(false);
        click(R.id.linear_personal_to_setting);
        assertOpens(UserSettingNewActivity.class);
        // The fragment does not intercept back, and the activity does not consume volume-up.
        assertFalse(mine.shouldInterceptKey(KeyEvent.KEYCODE_BACK, null));
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void serverDownDropsSkeletonAndShowsZero() {
        // Nothing is expected to listen on port 1 of loopback, so the loads fail. The withdrawable
        // amount shows 0.00 and the tools section stays gone.
        System.setProperty(ApiFactory.SERVER_SETTING, "http://127.0.0.1:1/");
        open(true);
        ServerRule.waitFor(() -> view(R.id.tv_money_can_get) != null);
        assertEquals("0.00", text(R.id.tv_money_can_get));
        assertEquals(View.GONE, view(R.id.linear_personal_center_tools_base).getVisibility());
    }
}
