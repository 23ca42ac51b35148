/*
 * Read-only brand category: a numeric id, a name, param1, param2 and a background image. There are
 * no setters, so id stays 0 and the strings stay null until populated from outside.
 */
package com.dtk.lib_base.entity;

/**
 * 品牌分类：编号、名称、参数与背景图
 */
public class BrandCategoryBean {

    private int id;
    private String name;
    private String param1;
    private String param2;
    private String img;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getParam1() {
        return param1;
    }

    public String getParam2() {
        return param2;
    }

    public String getImg() {
        return img;
    }
}
