/*
 * Personal-center tool entry. It stores its jump as a flat type and value pair rather than a
 * JumpBean. jump_type reads 0 when unset.
 */
package com.dtk.lib_base.entity;

/**
 * 个人中心工具项
 */
public class PersonalToolsBean {

    private String name;
    private int jump_type;
    private String jump_value;

    public String getName() {
        return name;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
