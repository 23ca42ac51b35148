/*
 * Holds the detail picture list for the detail page; the list reference is stored and returned as
 * given, with no copy or null check.
 */
package com.obteria.shoppingguide.page.detail0715.holder;

import com.obteria.shoppingguide.page.detail.bean.DetailPicBean;

import java.util.List;

/**
 * 详情图片
 */
public class DetailPicListHolder {

    private List<DetailPicBean> pics;

    public List<DetailPicBean> getPics() {
        return pics;
    }

    public void setPics(List<DetailPicBean> pics) {
        this.pics = pics;
    }
}
