/*
 * Top-of-page user data: two int codes, isAuthorized and identity, that default to 0, plus the
 * accountAmount, inviteCode and img strings. accountAmount is text, so it needs
 * FormatUtils.formatMoney or similar for two-decimal display.
 */
package com.dtk.lib_base.entity;

/**
 * 我的页面顶部用户信息
 */
public class ProxyMineTopUserModel {

    private int isAuthorized;
    private int identity;
    private String accountAmount;
    private String inviteCode;
    private String img;

    public int getIsAuthorized() {
        return isAuthorized;
    }

    public int getIdentity() {
        return identity;
    }

    public String getAccountAmount() {
        return accountAmount;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getImg() {
        return img;
    }
}
