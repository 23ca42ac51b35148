/*
 * Holds one page address; url stays null unless filled from outside.
 */
package com.obteria.shoppingguide.page.index.home.bean;

/**
 * 网页栏目的页面地址
 */
public class HomeWebColumnBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
