/*
 * A serializable data holder for a share poster. GoodsShareActivity uses pics to choose the poster
 * layout and share_url to build the QR code, and passes the whole bean to the poster fragment.
 */
package com.obteria.shoppingguide.page.detail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分享海报数据
 */
public class GoodsShareBean implements Serializable {

    private String title;
    private int is_tmall;
    private String price;
    private String original_price;
    private String quan_price;
    private String goods_price_text;
    private String goods_price_type;
    private long goods_end_time;
    /**
     * May be null; GoodsShareActivity treats null as an empty list.
     */
    private List<String> pics;
    /**
     * An empty link makes the poster show its QR fallback instead of a generated code.
     */
    private String share_url;

    public String getTitle() {
        return title;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public long getGoods_end_time() {
        return goods_end_time;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getShare_url() {
        return share_url;
    }
}
