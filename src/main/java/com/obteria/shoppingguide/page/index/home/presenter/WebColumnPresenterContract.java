package com.obteria.shoppingguide.page.index.home.presenter;

/**
 * 首页网页栏目的 presenter
 */
public interface WebColumnPresenterContract {

    /** 设置 WebView */
    void init();

    void onShow();

    /** 请求栏目地址并载入 */
    void loadPage();
}
