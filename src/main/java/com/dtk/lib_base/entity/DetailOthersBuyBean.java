/*
 * Serializable goods entry with a title and a price. The price is held as a string, not a number.
 */
package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * 详情页“大家还买了”及推荐商品
 */
public class DetailOthersBuyBean implements Serializable {

    private String title;
    private String price;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
