/*
 * Read-only brand data. Name, logo and intro have getters only, so they stay null unless something
 * outside this class fills them.
 */
package com.dtk.lib_base.entity;

/**
 * 品牌：名称、标志与简介
 */
public class BrandBean {

    private String name;
    private String logo;
    private String intro;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getIntro() {
        return intro;
    }
}
