/*
 * Carries the price block of a detail page: goods identity and origin, current and original price
 * with their captions, sales count, coupon amount and validity, rebate values and tags. It is a
 * plain mutable carrier: each field is set on its own through its setter, and nothing checks that
 * related fields agree with each other.
 */
package com.obteria.shoppingguide.page.detail0715.holder;

import java.util.List;

/**
 * 价格与券信息
 */
public class PriceInfoHolder {

    private String goodsId;
    private String origin;
    /**
     * Kept as an int rather than a boolean, so whatever value arrives passes through unchanged.
     */
    private int isTmall;
    private String platform;
    private String title;
    private String priceText;
    /**
     * Prices are kept as strings, so they are shown exactly as received and never parsed or
     * compared here; any arithmetic requires the caller to parse them first.
     */
    private String price;
    private String saleText;
    /**
     * Sales count as text, so already formatted values pass through unchanged.
     */
    private String sellNum;
    private String priceType;
    private String originalPrice;
    /**
     * Stored by reference, so later changes to the caller's list also show up here.
     */
    private List<String> goodsTags;
    /**
     * Coupon amount as text, in the same unparsed form as the prices.
     */
    private String couponPrice;
    private String couponTime;
    private String url;
    /**
     * Coupon validity uses two representations: the start is a String and the end a long, so one
     * must be converted before they can be compared.
     */
    private String startTime;
    private long endTime;
    private String couponText;
    private String redPacket;
    private String details;
    private String shareCount;
    private String rebate;
    /**
     * Int flag set alongside ultimateRebate; the class does not tie the two together, so each must
     * be set separately.
     */
    private int showUltimateRebate;
    private String ultimateRebate;
    private String specialText;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setIsTmall(int isTmall) {
        this.isTmall = isTmall;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSaleText() {
        return saleText;
    }

    public void setSaleText(String saleText) {
        this.saleText = saleText;
    }

    public String getSellNum() {
        return sellNum;
    }

    public void setSellNum(String sellNum) {
        this.sellNum = sellNum;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public List<String> getGoodsTags() {
        return goodsTags;
    }

    public void setGoodsTags(List<String> goodsTags) {
        this.goodsTags = goodsTags;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponTime() {
        return couponTime;
    }

    public void setCouponTime(String couponTime) {
        this.couponTime = couponTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setCouponText(String couponText) {
        this.couponText = couponText;
    }

    public void setRedPacket(String redPacket) {
        this.redPacket = redPacket;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public void setShowUltimateRebate(int showUltimateRebate) {
        this.showUltimateRebate = showUltimateRebate;
    }

    public void setUltimateRebate(String ultimateRebate) {
        this.ultimateRebate = ultimateRebate;
    }

    public void setSpecialText(String specialText) {
        this.specialText = specialText;
    }
}
