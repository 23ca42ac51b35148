/*
 * Channel page data: a list of top navigation entries and a list of category tabs. Both lists are
 * returned by reference and are null when absent. Navigation entries carry a JumpBean for their
 * target; tabs carry a tag and a url instead.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * 9.9 频道：顶部导航入口与分类标签
 */
public class NineChannelBean {

    private List<NavigationBean> navigation;
    private List<TabBean> tabs;

    public List<NavigationBean> getNavigation() {
        return navigation;
    }

    public List<TabBean> getTabs() {
        return tabs;
    }

    /** 导航入口：标题、图标、跳转 */
    public static class NavigationBean {
        private String title;
        private String image;
        /**
         * May be null, so check it before reading the jump type or value.
         */
        private JumpBean jump;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public JumpBean getJump() {
            return jump;
        }
    }

    /** 分类标签：标题、商品集合标识、链接 */
    public static class TabBean {
        private String title;
        private String tag;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }

        public String getUrl() {
            return url;
        }
    }
}
