/*
 * Checks the home screen's sign-in entry, message entry and login tip. While logged out, all three
 * lead to the login screen. After a login is saved and a LoginPoster event is posted, the tip
 * hides and the entries open the sign-in and message screens. Each click's result is read with
 * getNextStartedActivity, so every assertion consumes the intent from the click just before it.
 */
package com.obteria.shoppingguide.page.index.home;

import android.content.Intent;
import android.view.View;

import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.entity.user.User_Info;
import com.obteria.shoppingguide.manager.LoginManager;
import com.obteria.shoppingguide.page.index.aindex.IndexActivity;
import com.obteria.shoppingguide.page.personal.login.LoginActivity;
import com.obteria.shoppingguide.page.personal.msg.MessageActivity;
import com.obteria.shoppingguide.page.user0719.page.user.SignInNewActivity;
import com.obteria.shoppingguide.testing.ServerRule;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeSignAndMessageTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Pops the oldest unread started intent, and fails with NullPointerException if the click
     * started nothing.
     */
    private static String opened(ShadowActivity shadow) {
        return shadow.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signAndMessageNeedLoginAndTheTipFollowsTheLoginEvent() {
        IndexActivity activity = HomeTestSupport.start();
        IndexHomeNewFragment home = HomeTestSupport.home(activity);
        View tip = home.getView().findViewById(R.id.login_tip_view);
        View sign = home.getView().findViewById(R.id.relative_index_home_sign_base);
        View message = home.getView().findViewById(R.id.linear_index_home_msg_base);
        ShadowActivity shadow = shadowOf(activity);

        assertEquals(View.VISIBLE, tip.getVisibility());
        sign.performClick();
        assertEquals(LoginActivity.class.getName(), opened(shadow));
        message.performClick();
        assertEquals(LoginActivity.class.getName(), opened(shadow));
        tip.performClick();
        assertEquals(LoginActivity.class.getName(), opened(shadow));

        // The login is saved before the event is posted, so code reacting to the event finds the
        // user stored; idling the looper then runs any work posted to the main thread.
        LoginManager.getInstance().saveLogin(activity, new User_Info("nick", "13800000000", "token"));
        EventBus.getDefault().post(new LoginPoster());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, tip.getVisibility());
        sign.performClick();
        assertEquals(SignInNewActivity.class.getName(), opened(shadow));
        message.performClick();
        Intent messages = shadow.getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
        // The message screen must receive an IntentDataBean under intentBean.
        assertTrue(messages.getSerializableExtra("intentBean") instanceof IntentDataBean);
    }
}
