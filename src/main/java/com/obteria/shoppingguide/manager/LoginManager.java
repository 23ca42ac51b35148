/*
 * Singleton front for login storage. saveLogin hands the user to User_Info's own save with the
 * application context, and isLogin defers to UserUtils.hasToken. The profile and invite code go
 * into the private login_manager preferences.
 */
package com.obteria.shoppingguide.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.dtk.lib_base.entity.ProxyMineTopUserModel;
import com.dtk.lib_base.entity.user.User_Info;
import com.dtk.lib_base.user.UserUtils;
import com.google.gson.Gson;

/**
 * 登录状态管理：登录用户保存在本地，有令牌即为已登录
 */
public class LoginManager {

    private static final String PREFS = "login_manager";
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** 保存登录结果 */
    public void saveLogin(Context context, User_Info userInfo) {
        userInfo.save(context.getApplicationContext());
    }

    public boolean isLogin(Context context) {
        return UserUtils.hasToken(context);
    }

    public void saveUserInfo(Context context, ProxyMineTopUserModel topUserModel) {
        // Stores the profile as Gson JSON under top_user, replacing any earlier value; apply()
        // writes in the background.
        prefs(context).edit().putString("top_user", new Gson().toJson(topUserModel)).apply();
    }

    public void saveInviteCode(Context context, String inviteCode) {
        prefs(context).edit().putString("invite_code", inviteCode).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
