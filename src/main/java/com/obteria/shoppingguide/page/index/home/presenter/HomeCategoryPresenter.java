package com.obteria.shoppingguide.page.index.home.presenter;

/**
 * 首页分类页的 presenter
 */
public interface HomeCategoryPresenter {

    void setCurrentPosition(int position);

    void resetCurrentPage();

    /** 建立列表、排序栏与悬浮按钮 */
    void resetState();

    /**
     * @param code 70002 首次加载或重试（显示骨架），70001 下拉刷新，70003 加载下一页
     */
    void loadPageData(int code);

    void refreshLoginState();
}
