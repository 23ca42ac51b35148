/*
 * Holds the header data of a detail page: main image or video resources, title, allowance text and
 * the others-bought goods. Each setter stores its value by reference, with no copy or validation.
 */
package com.obteria.shoppingguide.page.detail0715.holder;

import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.LocalGoodsResourceBean;

import java.util.List;

/**
 * 详情头部：主图/视频、标题、津贴、大家还买了
 */
public class GoodsResourcesHolder {

    private List<LocalGoodsResourceBean> resources;
    private String title;
    private String allowance;
    /**
     * Same element type that the presenter's requestOthersBuy delivers to the view through
     * showOthersBuy.
     */
    private List<DetailOthersBuyBean> othersBuy;

    public List<LocalGoodsResourceBean> getResources() {
        return resources;
    }

    public void setResources(List<LocalGoodsResourceBean> resources) {
        this.resources = resources;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAllowance(String allowance) {
        this.allowance = allowance;
    }

    public List<DetailOthersBuyBean> getOthersBuy() {
        return othersBuy;
    }

    public void setOthersBuy(List<DetailOthersBuyBean> othersBuy) {
        this.othersBuy = othersBuy;
    }
}
