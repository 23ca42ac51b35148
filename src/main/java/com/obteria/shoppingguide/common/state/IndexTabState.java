/*
 * Keeps the target tab in a process-wide static field that goes back to "-1" when the process
 * restarts.
 */
package com.obteria.shoppingguide.common.state;

/**
 * 首页分类跳转目标，"-1" 表示无
 */
public class IndexTabState {

    private static String tab = "-1";

    public static void setTab(String tab) {
        IndexTabState.tab = tab;
    }
}
