/*
 * Holds the hot-selling goods list that getSales returns as held, without copying.
 */
package com.obteria.shoppingguide.page.detail.bean;

import com.dtk.lib_base.entity.DetailOthersBuyBean;

import java.io.Serializable;
import java.util.List;

/**
 * 详情页推荐（热销）
 */
public class RecommendHotBean implements Serializable {

    private List<DetailOthersBuyBean> sales;

    public List<DetailOthersBuyBean> getSales() {
        return sales;
    }
}
