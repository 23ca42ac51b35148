package com.obteria.shoppingguide.page.index.home.presenter;

/**
 * 首页精选页的 presenter
 */
public interface HomePickPresenterContract {

    /** 建立列表 */
    void prepareList();

    /**
     * @param code 70004 首次加载或重试，70001 下拉刷新，70003 加载下一页
     */
    void requestData(int code);

    void setVisiblePosition(int position);

    void handleIntentUrl(String url);

    void onLoginChanged();

    void pause();
}
