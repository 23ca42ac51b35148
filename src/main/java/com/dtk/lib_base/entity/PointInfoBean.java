/*
 * Points and sign-in state held as four int fields with getters only. Each reads 0 until
 * populated, and PointInfoCache writes the whole bean out as JSON.
 */
package com.dtk.lib_base.entity;

/**
 * 积分与签到信息
 */
public class PointInfoBean {

    private int displaySign;
    private int hasSign;
    private int notSignDays;
    private int shareGoodsSwitch;

    public int getDisplaySign() {
        return displaySign;
    }

    public int getHasSign() {
        return hasSign;
    }

    public int getNotSignDays() {
        return notSignDays;
    }

    public int getShareGoodsSwitch() {
        return shareGoodsSwitch;
    }
}
