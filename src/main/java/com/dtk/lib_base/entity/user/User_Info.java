/*
 * Logged-in user record persisted as one JSON string under a single key in private preferences.
 * save replaces whatever was stored. findUserInfo reads it back and returns null when nothing was
 * saved. AppInfoUtil and UserUtils get the token through findUserInfo.
 */
package com.dtk.lib_base.entity.user;

import android.content.Context;

import com.google.gson.Gson;

/**
 * 登录用户信息，保存在本地
 */
public class User_Info {

    /**
     * Package-private, so only this package can reach the preferences name and key.
     */
    static final String PREFS = "user_info";
    static final String KEY = "user";

    private String u_nickname;
    private String u_phone;
    private String u_token;

    public User_Info(String u_nickname, String u_phone, String u_token) {
        this.u_nickname = u_nickname;
        this.u_phone = u_phone;
        this.u_token = u_token;
    }

    public static User_Info findUserInfo(Context context) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        // Gson fills fields by their names through reflection. Renaming a field therefore leaves
        // it null when reading JSON saved under the old name.
        return json == null ? null : new Gson().fromJson(json, User_Info.class);
    }

    public void save(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY, new Gson().toJson(this)).apply();
    }

    public String getU_nickname() {
        return u_nickname;
    }

    public String getU_phone() {
        return u_phone;
    }

    public String getU_token() {
        return u_token;
    }
}
