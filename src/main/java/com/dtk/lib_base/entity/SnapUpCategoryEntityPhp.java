/*
 * Snap-up category with an int cid, which is 0 when unset, and a title.
 */
package com.dtk.lib_base.entity;

/**
 * 抢购榜分类：分类 id 与标题
 */
public class SnapUpCategoryEntityPhp {

    private int cid;
    private String title;

    public int getCid() {
        return cid;
    }

    public String getTitle() {
        return title;
    }
}
