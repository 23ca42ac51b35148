/*
 * Lets the personal center load once and refresh its data later.
 */
package com.obteria.shoppingguide.page.index.personal.presenter;

/**
 * 个人中心 presenter
 */
public interface PersonalCenterPresenter {

    void loadData();

    void refreshData();
}
