/*
 * Wraps one shop entry for the detail page's shop section; the reference is stored as given and
 * may be null.
 */
package com.obteria.shoppingguide.page.detail0715.holder;

import com.dtk.lib_base.entity.ShopInfoResponse;

/**
 * 店铺信息
 */
public class ShopInfoHolder {

    private ShopInfoResponse.Shop shop;

    public ShopInfoResponse.Shop getShop() {
        return shop;
    }

    public void setShop(ShopInfoResponse.Shop shop) {
        this.shop = shop;
    }
}
