/*
 * Has getters only: search_word, search_url and pages stay null until filled from outside, because
 * nothing in this class sets them.
 */
package com.obteria.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 首页配置：搜索推荐词、搜索页地址和各个分页
 */
public class HomeConfigBean {

    private String search_word;
    private String search_url;
    private List<HomePageBean> pages;

    public String getSearch_word() {
        return search_word;
    }

    public String getSearch_url() {
        return search_url;
    }

    public List<HomePageBean> getPages() {
        return pages;
    }
}
