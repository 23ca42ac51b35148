package com.obteria.shoppingguide.page.mrbj.presenter;

/**
 * 商品列表：加载类型 70001 刷新、70002 重试、70003 加载更多、70004 首次加载
 */
public interface GoodsListAdapter {
    void setCurrentPosition(int position);
    void initList();
    void loadGoods(int type);
}
