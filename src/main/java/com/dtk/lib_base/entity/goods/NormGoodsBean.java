/*
 * Generic goods row with id, title, image, price and original price, all strings with getters
 * only. NumberUtil.formatPrice can turn a price such as "19.90" into "19.9" for display.
 */
package com.dtk.lib_base.entity.goods;

/**
 * 通用商品：id、标题、图片、券后价、原价
 */
public class NormGoodsBean {

    private String id;
    private String title;
    private String image;
    private String price;
    private String original_price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }
}
