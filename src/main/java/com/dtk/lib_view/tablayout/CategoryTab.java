/*
 * A plain holder for the title text that CustomTabLayout shows on one tab.
 */
package com.dtk.lib_view.tablayout;

/**
 * 分类标签：标签上显示的标题
 */
public class CategoryTab {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
