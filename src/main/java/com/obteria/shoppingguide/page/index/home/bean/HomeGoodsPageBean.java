package com.obteria.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 一页商品与商品总数
 */
public class HomeGoodsPageBean {

    private int total;
    private List<HomeGoodsBean> list;

    public int getTotal() {
        return total;
    }

    public List<HomeGoodsBean> getList() {
        return list;
    }
}
