/*
 * Holds an id and its label strings for the detail page's label row; both values are stored by
 * reference without validation.
 */
package com.obteria.shoppingguide.page.detail0715.holder;

import java.util.List;

/**
 * 商品标签
 */
public class LabelInfoHolder {

    private String id;
    private List<String> label;

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getLabel() {
        return label;
    }

    public void setLabel(List<String> label) {
        this.label = label;
    }
}
