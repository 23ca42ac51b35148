/*
 * One page of goods for a subcategory. total is the overall count, while list holds only the
 * current page. Each goods row keeps its title and price as strings.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * 好物子分类的商品：一页列表及总数
 */
public class ThingsGoodsBean {
    private int total;
    private List<GoodsBean> list;

    public int getTotal() {
        return total;
    }

    public List<GoodsBean> getList() {
        return list;
    }

    public static class GoodsBean {
        private String title;
        private String price;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
