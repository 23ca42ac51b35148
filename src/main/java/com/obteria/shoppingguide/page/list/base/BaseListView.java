/*
 * Load-state callbacks for list screens. Every method has an empty default, so implementers
 * override only what they need and the rest do nothing.
 */
package com.obteria.shoppingguide.page.list.base;

/**
 * 列表页视图的加载状态回调，页面只实现用到的几项
 */
public interface BaseListView {

    default void showLoading(String msg) {
    }

    default void hideLoading() {
    }

    default void hideLoadStatus() {
    }

    default void showEmpty() {
    }

    default void showError(String result) {
    }

    default void showError(Throwable t) {
    }

    default void onFailure(Throwable t) {
    }

    default void showNetError() {
    }

    default void setRetryListener() {
    }

    default void initRetryListener() {
    }
}
