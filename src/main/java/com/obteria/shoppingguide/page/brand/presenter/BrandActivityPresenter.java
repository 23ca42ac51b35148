/*
 * The single entry point that the brand page calls to fetch and show its column data.
 */
package com.obteria.shoppingguide.page.brand.presenter;

/**
 * 品牌页：加载栏目与分类
 */
public interface BrandActivityPresenter {

    void loadData();
}
