/*
 * Carrier for the goods detail screen that GoodsAdapter fills with id, image, name and event
 * route. Implementing Serializable lets the whole bean travel as a single Intent extra. Fields
 * left unset stay null.
 */
package com.obteria.shoppingguide.model;

import java.io.Serializable;

/**
 * 跳转商品详情所带的数据
 */
public class IntentGoodsDetailBean implements Serializable {

    private String id;
    private String image;
    private String goodsName;
    private String eventRoute;
    private String relationId;
    private String origin;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getEventRoute() {
        return eventRoute;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }

    public String getRelationId() {
        return relationId;
    }

    public String getOrigin() {
        return origin;
    }
}
