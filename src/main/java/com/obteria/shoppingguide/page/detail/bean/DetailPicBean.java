/*
 * Holds one detail image address, which can only be read through getImg.
 */
package com.obteria.shoppingguide.page.detail.bean;

import java.io.Serializable;

/**
 * 详情图片
 */
public class DetailPicBean implements Serializable {

    private String img;

    public String getImg() {
        return img;
    }
}
