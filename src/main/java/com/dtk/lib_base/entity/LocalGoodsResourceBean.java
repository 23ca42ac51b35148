/*
 * Immutable holder for a header resource url. The two-argument constructor delegates to the
 * three-argument one with a null video url.
 */
package com.dtk.lib_base.entity;

/**
 * 详情头部资源：type 1 图片，type 3 视频（url 为封面）
 */
public class LocalGoodsResourceBean {

    private final String url;

    public LocalGoodsResourceBean(int type, String url, String videoUrl) {
        this.url = url;
    }

    public LocalGoodsResourceBean(int type, String url) {
        this(type, url, null);
    }

    public String getUrl() {
        return url;
    }
}
