/*
 * Wraps a nested Shop holding a shop name and a score. getShop may return null, and the score is a
 * string rather than a number.
 */
package com.dtk.lib_base.entity;

/**
 * 店铺信息
 */
public class ShopInfoResponse {

    private Shop shop;

    public Shop getShop() {
        return shop;
    }

    public static class Shop {
        private String shop_name;
        private String score;

        public String getShop_name() {
            return shop_name;
        }

        public String getScore() {
            return score;
        }
    }
}
