/*
 * Keeps one process-wide category id in a static field, starting at "-1"; the value is lost when
 * the process ends.
 */
package com.obteria.shoppingguide.cache.category;

/**
 * 推送指定的首页分类 id，"-1" 表示无
 */
public class CategoryCache {

    private static String cid = "-1";

    public static String getCid() {
        return cid;
    }

    public static void setCid(String cid) {
        CategoryCache.cid = cid;
    }
}
