/*
 * Mutable snap-up list page: a banner, deadline and server_time as longs in seconds, and the
 * ranked goods. deadline minus server_time gives the time left by the server's clock. For example,
 * 1000 - 400 leaves 600 seconds.
 */
package com.dtk.lib_base.entity;

import com.dtk.lib_base.entity.goods.NormGoodsBean;

import java.util.List;

/**
 * 抢购榜分类列表：头图、截止时间与服务器时间（秒）、按名次排列的商品
 */
public class SnapUpListItemEntityPhp {

    private String banner;
    private long deadline;
    private long server_time;
    private List<NormGoodsBean> data;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public List<NormGoodsBean> getData() {
        return data;
    }

    public void setData(List<NormGoodsBean> data) {
        this.data = data;
    }
}
