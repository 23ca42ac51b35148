/*
 * Checks stored login state. hasToken is true only when a saved User_Info exists and its token is
 * non-empty. getLoginType reads an int from separate login_type preferences. Both go through the
 * application context.
 */
package com.dtk.lib_base.user;

import android.content.Context;
import android.text.TextUtils;

import com.dtk.lib_base.entity.user.User_Info;

/**
 * 用户凭证：token 与登录方式
 */
public class UserUtils {

    public static boolean hasToken(Context context) {
        User_Info userInfo = User_Info.findUserInfo(context.getApplicationContext());
        return userInfo != null && !TextUtils.isEmpty(userInfo.getU_token());
    }

    /** 登录方式，未设置时为 1（手机号登录） */
    public static int getLoginType(Context context) {
        return context.getApplicationContext().getSharedPreferences("login_type", Context.MODE_PRIVATE).getInt("type", 1);
    }
}
