/*
 * A serializable data holder for one goods detail, so it can be stored in an Intent or Bundle
 * extra. It has only getters and no setters, so the rest of the code can read it but not change
 * it. Field names keep their snake_case keys as written. GoodsDetailActivity reads url and title
 * from it for the coupon-buy page.
 */
package com.obteria.shoppingguide.page.detail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情（新）
 */
public class GoodsDetailNewBean implements Serializable {

    private String id;
    private String goods_id;
    private String title;
    /**
     * Kept as an int, not a boolean.
     */
    private int is_tmall;
    private String goods_price_type;
    private String goods_price_text;
    private String video_url;
    /**
     * This getter, like the other list getters, returns the held list itself, so callers share it.
     */
    private List<String> pic_list;
    private String allowance;
    private List<String> label;
    private String price;
    private String original_price;
    private String goods_sale_text;
    private String sell_num;
    private List<String> goods_tag;
    private String quan_price;
    private String quan_start_time;
    private String quan_time;
    /**
     * Read by GoodsDetailActivity as the address it opens for the coupon-buy event.
     */
    private String url;
    private String start_time;
    /**
     * The only time value kept as a long; quan_start_time, quan_time and start_time are text.
     */
    private long goods_end_time;
    private String goods_quan_text;
    private String red_packet;
    private String details;
    private String share_count;
    private String rebateStr;
    /**
     * An int flag, like is_tmall, read alongside ultimate_rebate.
     */
    private int show_ultimate_rebate;
    private String ultimate_rebate;
    private String special_text;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public String getGoods_price_type() {
        return goods_price_type;
    }

    public String getGoods_price_text() {
        return goods_price_text;
    }

    public String getVideo_url() {
        return video_url;
    }

    public List<String> getPic_list() {
        return pic_list;
    }

    public String getAllowance() {
        return allowance;
    }

    public List<String> getLabel() {
        return label;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public String getGoods_sale_text() {
        return goods_sale_text;
    }

    public String getSell_num() {
        return sell_num;
    }

    public List<String> getGoods_tag() {
        return goods_tag;
    }

    public String getQuan_price() {
        return quan_price;
    }

    public String getQuan_start_time() {
        return quan_start_time;
    }

    public String getQuan_time() {
        return quan_time;
    }

    public String getUrl() {
        return url;
    }

    public String getStart_time() {
        return start_time;
    }

    public long getGoods_end_time() {
        return goods_end_time;
    }

    public String getGoods_quan_text() {
        return goods_quan_text;
    }

    public String getRed_packet() {
        return red_packet;
    }

    public String getDetails() {
        return details;
    }

    public String getShare_count() {
        return share_count;
    }

    public String getRebateStr() {
        return rebateStr;
    }

    public int getShow_ultimate_rebate() {
        return show_ultimate_rebate;
    }

    public String getUltimate_rebate() {
        return ultimate_rebate;
    }

    public String getSpecial_text() {
        return special_text;
    }
}
