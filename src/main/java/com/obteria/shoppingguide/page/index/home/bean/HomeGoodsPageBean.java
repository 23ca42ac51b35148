/*
 * One page of goods plus the total across all pages; HomeCategoryPresenterImpl compares the loaded
 * item count with total to decide whether to fetch more.
 */
package com.obteria.shoppingguide.page.index.home.bean;

import com.dtk.lib_base.entity.goods.NormGoodsBean;

import java.util.List;

/**
 * 一页商品与商品总数
 */
public class HomeGoodsPageBean {

    private int total;
    private List<NormGoodsBean> list;

    public int getTotal() {
        return total;
    }

    public List<NormGoodsBean> getList() {
        return list;
    }
}
