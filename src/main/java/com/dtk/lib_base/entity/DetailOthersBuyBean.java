package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * 详情页“大家还买了”及推荐商品
 */
public class DetailOthersBuyBean implements Serializable {

    private String id;
    private String title;
    private String pic;
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }
}
