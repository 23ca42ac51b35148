/*
 * An immutable pair of a numeric category id and its display name, both fixed by the constructor.
 */
package com.obteria.shoppingguide.model.db;

/**
 * 首页分类
 */
public class Today_Classify {

    private int cid;
    private String name;

    public Today_Classify(int cid, String name) {
        this.cid = cid;
        this.name = name;
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }
}
