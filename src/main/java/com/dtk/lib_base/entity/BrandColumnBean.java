/*
 * Brand column grouping a title and a top image with its categories. getCategories returns the
 * stored list itself, so it may be null and changes to it are shared.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * 品牌栏目：标题、顶部图与品牌分类
 */
public class BrandColumnBean {

    private String title;
    private String img;
    private List<BrandCategoryBean> categories;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public List<BrandCategoryBean> getCategories() {
        return categories;
    }
}
