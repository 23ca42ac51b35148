/*
 * Read-only share payload: image, short url, title and abstract text (abs). All are strings that
 * stay null until populated.
 */
package com.dtk.lib_base.entity;

/**
 * 服务端下发的分享内容：图片、短链、标题、摘要
 */
public class ShareContentBean {

    private String img;
    private String shortUrl;
    private String title;
    private String abs;

    public String getImg() {
        return img;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getAbs() {
        return abs;
    }
}
