/*
 * Serializable review summary: a total count plus one reviewer's nick and content. The count reads
 * 0 until populated.
 */
package com.dtk.lib_base.entity;

import java.io.Serializable;

/**
 * 商品详情评价概要
 */
public class CommentIntroResponse implements Serializable {

    private int totalCount;
    private String nick;
    private String content;

    public int getTotalCount() {
        return totalCount;
    }

    public String getNick() {
        return nick;
    }

    public String getContent() {
        return content;
    }
}
