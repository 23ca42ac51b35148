package com.obteria.shoppingguide.page.brand.presenter;

/**
 * 品牌分类列表：70004 首次加载，70001 下拉刷新，70002 重试
 */
public interface BrandListPresenter {

    void init();

    void requestData(int type);
}
