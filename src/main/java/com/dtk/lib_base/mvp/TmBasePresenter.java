/*
 * Presenter that collects RxJava disposables and disposes them when the view is detached.
 */
package com.dtk.lib_base.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 带订阅管理的 presenter：view 解除时取消进行中的请求
 */
public class TmBasePresenter<V> extends BasePresenter<V> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void detachView() {
        // clear disposes the current subscriptions but keeps the container usable, so the
        // presenter can be attached again. It runs before the view reference is dropped.
        disposables.clear();
        super.detachView();
    }
}
