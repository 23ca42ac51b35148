package com.dtk.lib_base.entity;

/**
 * 详情头部资源：type 1 图片，type 3 视频（url 为封面）
 */
public class LocalGoodsResourceBean {

    private final int type;
    private final String url;
    private final String videoUrl;

    public LocalGoodsResourceBean(int type, String url, String videoUrl) {
        this.type = type;
        this.url = url;
        this.videoUrl = videoUrl;
    }

    public LocalGoodsResourceBean(int type, String url) {
        this(type, url, null);
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
