/*
 * Describes one home pager page; type is compared against the three TYPE_ constants, and type, id,
 * name and column have only getters, so they are never set in this class.
 */
package com.obteria.shoppingguide.page.index.home.bean;

/**
 * 首页的一个分页：type 1 精选，2 分类，3 网页栏目
 */
public class HomePageBean {

    public static final int TYPE_PICK = 1;
    public static final int TYPE_CATEGORY = 2;
    public static final int TYPE_WEB = 3;

    private int type;
    private int id;
    private String name;
    private String column;

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColumn() {
        return column;
    }
}
