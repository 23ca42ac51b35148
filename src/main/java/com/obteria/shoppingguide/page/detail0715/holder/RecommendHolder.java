/*
 * Holds the recommended goods list, reusing the others-bought bean type; the list reference is
 * stored and returned as is.
 */
package com.obteria.shoppingguide.page.detail0715.holder;

import com.dtk.lib_base.entity.DetailOthersBuyBean;

import java.util.List;

/**
 * 推荐商品
 */
public class RecommendHolder {

    private List<DetailOthersBuyBean> sales;

    public List<DetailOthersBuyBean> getSales() {
        return sales;
    }

    public void setSales(List<DetailOthersBuyBean> sales) {
        this.sales = sales;
    }
}
