package com.obteria.shoppingguide.util.route.jump;

import android.content.Context;
import android.content.Intent;

import com.dtk.lib_base.entity.JumpBean;

/**
 * 服务端下发跳转的路由：按 jump_type 打开对应页面
 */
public class JumpUtil {

    public static void jump(JumpBean jumpBean, String pageFrom, Context context) {
        startJump(context, jumpBean, pageFrom);
    }

    public static void jumpWithName(JumpBean jumpBean, String pageFrom, String name, Context context) {
        if (jumpBean.getJump_title() == null || jumpBean.getJump_title().isEmpty()) {
            jumpBean.setJump_title(name);
        }
        startJump(context, jumpBean, pageFrom);
    }

    public static void startJump(Context context, JumpBean jumpBean, String pageFrom) {
        Intent intent = intentFor(context, jumpBean);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /** 跳转类型对应的页面，未知类型返回 null */
    static Intent intentFor(Context context, JumpBean jumpBean) {
        switch (jumpBean.getJump_type()) {
            case 4:
                return businessIntent(context, jumpBean);
            default:
                return null;
        }
    }

    /** 类型 4：指定业务页面，jump_value 为业务名 */
    private static Intent businessIntent(Context context, JumpBean jumpBean) {
        switch (String.valueOf(jumpBean.getJump_value())) {
            default:
                return null;
        }
    }
}
