package com.obteria.shoppingguide.page.index.home.bean;

/**
 * 列表中的一个商品
 */
public class HomeGoodsBean {

    private int id;
    private String title;
    private String price;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
