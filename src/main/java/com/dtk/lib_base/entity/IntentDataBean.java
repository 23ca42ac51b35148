/*
 * Mutable, Serializable carrier for page-jump data, with a setter for every field. Because no
 * serialVersionUID is declared, the runtime derives one from the class shape. Adding, removing or
 * renaming fields therefore changes it and breaks reading instances serialized under the old
 * shape.
 */
package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * 页面跳转携带的数据：类型、地址、标题、统计路径、指定的二级分类
 */
public class IntentDataBean implements Serializable {

    /**
     * Defaults to 0 when never set.
     */
    private int type;
    private String url;
    private String title;
    private String eventRoute;
    /**
     * sub_column and sub_column1 are independent strings. Neither is derived from the other, so
     * each must be set on its own.
     */
    private String sub_column;
    private String sub_column1;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEventRoute() {
        return eventRoute;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }

    public String getSub_column() {
        return sub_column;
    }

    public void setSub_column(String sub_column) {
        this.sub_column = sub_column;
    }

    public String getSub_column1() {
        return sub_column1;
    }

    public void setSub_column1(String sub_column1) {
        this.sub_column1 = sub_column1;
    }
}
