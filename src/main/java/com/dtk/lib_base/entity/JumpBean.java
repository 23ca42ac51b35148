/*
 * Serializable jump instruction. The type, value and title have setters, while the two sub-column
 * fields have getters only. No serialVersionUID is declared, so changing the fields changes the
 * computed one.
 */
package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * 服务端下发的跳转：类型、值、标题
 */
public class JumpBean implements Serializable {

    private int jump_type;
    private String jump_value;
    private String jump_title;
    /**
     * These two fields have no setter here, so they stay null unless written by reflection.
     */
    private String jump_sub_column;
    private String jump_sub_column1;

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }

    public String getJump_title() {
        return jump_title;
    }

    public void setJump_title(String jump_title) {
        this.jump_title = jump_title;
    }

    public String getJump_sub_column() {
        return jump_sub_column;
    }

    public String getJump_sub_column1() {
        return jump_sub_column1;
    }
}
