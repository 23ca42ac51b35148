/*
 * Holds one view reference between attachView and detachView. getView returns null once detached,
 * so callers should check isViewAttached first.
 */
package com.dtk.lib_base.mvp;

/**
 * MVP 基础 presenter：持有 view
 */
public class BasePresenter<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
