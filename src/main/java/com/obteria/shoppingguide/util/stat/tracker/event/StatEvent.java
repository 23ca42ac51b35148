/*
 * Mutable holder for one click-statistics event: four string fields (action, label, value and
 * type), each with a getter and setter, plus a string-to-string extra map exposed through a
 * getter.
 */
package com.obteria.shoppingguide.util.stat.tracker.event;

import java.util.Map;

/**
 * 一次点击统计事件
 */
public class StatEvent {

    private String action;
    private String label;
    /**
     * The value is kept as text, so any numeric meaning is left to whoever reads it.
     */
    private String value;
    private String type;
    private Map<String, String> extra;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, String> getExtra() {
        return extra;
    }
}
