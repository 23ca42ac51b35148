/*
 * Routes server-sent jump descriptions to intents and starts them. jump and jumpWithName both lead
 * to startJump, which asks intentFor for an intent and starts it only when one is returned.
 * intentFor picks by numeric jump type: type 4 names an in-app page, which businessIntent resolves
 * from jump_value. Type 15 opens jump_value as a web address through webIntent. Any other type, or
 * an unknown page name, gives null, and nothing opens.
 */
package com.obteria.shoppingguide.util.route.jump;

import android.content.Context;
import android.content.Intent;

import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.JumpBean;
import com.obteria.shoppingguide.config.AppConfigHolder;
import com.obteria.shoppingguide.page.brand.BrandActivity;
import com.obteria.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.obteria.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.obteria.shoppingguide.page.rank.SnapUpActivity;
import com.obteria.shoppingguide.page.web.WebViewNativeActivity;

/**
 * 服务端下发跳转的路由：按 jump_type 打开对应页面
 */
public class JumpUtil {

    public static void jump(JumpBean jumpBean, String pageFrom, Context context) {
        startJump(context, jumpBean, pageFrom);
    }

    public static void jumpWithName(JumpBean jumpBean, String pageFrom, String name, Context context) {
        // A null or zero-length title is replaced by name. This changes the caller's bean, so the
        // fallback title stays on it afterwards.
        if (jumpBean.getJump_title() == null || jumpBean.getJump_title().isEmpty()) {
            jumpBean.setJump_title(name);
        }
        startJump(context, jumpBean, pageFrom);
    }

    public static void startJump(Context context, JumpBean jumpBean, String pageFrom) {
        Intent intent = intentFor(context, jumpBean);
        // Unknown types and page names give null, and the jump is skipped without notice.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /** 跳转类型对应的页面，未知类型返回 null */
    static Intent intentFor(Context context, JumpBean jumpBean) {
        switch (jumpBean.getJump_type()) {
            case 4:
                return businessIntent(context, jumpBean);
            case 15:
                return webIntent(context, jumpBean.getJump_title(), jumpBean.getJump_value());
            default:
                return null;
        }
    }

    /** 类型 4：指定业务页面，jump_value 为业务名 */
    private static Intent businessIntent(Context context, JumpBean jumpBean) {
        // String.valueOf turns a null value into "null", which matches no case, so the switch
        // never sees null and falls to default.
        switch (String.valueOf(jumpBean.getJump_value())) {
            case "SnapUpList":
                // The snap-up page gets the title and both sub-column values inside one
                // IntentDataBean rather than as separate extras.
                IntentDataBean snapUpBean = new IntentDataBean();
                snapUpBean.setTitle(jumpBean.getJump_title());
                snapUpBean.setSub_column(jumpBean.getJump_sub_column());
                snapUpBean.setSub_column1(jumpBean.getJump_sub_column1());
                return SnapUpActivity.newIntent(context, snapUpBean);
            case "BrandColumn":
                return new Intent(context, BrandActivity.class)
                        .putExtra("intent_title", jumpBean.getJump_title());
            case "HalfPrice":
                return new Intent(context, HalfFareNewActivity.class)
                        .putExtra("intent_title", jumpBean.getJump_title());
            case "NineGather":
                // The nine-item gather page also receives jump_sub_column as its tag extra.
                return new Intent(context, NineGatherGoodsListActivity.class)
                        .putExtra("intent_tag", jumpBean.getJump_sub_column())
                        .putExtra("intent_title", jumpBean.getJump_title());
            case "CustomerService":
                // The customer-service address comes from the app config; jump_value only selects
                // this case.
                return webIntent(context, jumpBean.getJump_title(), AppConfigHolder.getInstance().getCustomerServiceUrl());
            default:
                return null;
        }
    }

    /** 类型 15：网页，jump_value 为地址 */
    public static Intent webIntent(Context context, String title, String url) {
        // WebNavigator uses this too; the keys match what WebViewNativeActivity reads for its
        // title and address.
        return new Intent(context, WebViewNativeActivity.class)
                .putExtra("intent_title", title)
                .putExtra("intent_webview_address", url);
    }
}
