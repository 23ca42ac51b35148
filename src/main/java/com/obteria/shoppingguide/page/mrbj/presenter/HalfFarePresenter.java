/*
 * Single-method contract for starting the half-price page's round loading.
 */
package com.obteria.shoppingguide.page.mrbj.presenter;

/**
 * 每日半价页：加载轮次
 */
public interface HalfFarePresenter {
    void loadData();
}
