package com.obteria.shoppingguide.page.index.nine.presenter;

/**
 * 商品集合列表：准备列表，按类型加载（70001 刷新，70002 首次/重试，70003 加载更多）
 */
public interface GoodsListPresenter {

    void prepare();

    void loadData(int type);
}
