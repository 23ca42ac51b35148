/*
 * Personal-center config item. The only constructor sets text alone, so name and jump stay null
 * unless filled by reflection.
 */
package com.dtk.lib_base.entity;

/**
 * 个人中心配置项（代理专区、淘客服务、活动）
 */
public class PersonalTkConfigBean {

    private String name;
    private String text;
    private JumpBean jump;

    public PersonalTkConfigBean(String text) {
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public JumpBean getJump() {
        return jump;
    }
}
