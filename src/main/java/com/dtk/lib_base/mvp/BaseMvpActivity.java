/*
 * Base activity that wires a layout, ButterKnife views and an optional presenter. onCreate sets
 * the content view, binds views, gets the presenter from providePresenter and attaches this
 * activity before initView, so initView can already use getPresenter. onDestroy detaches the
 * presenter and unbinds views before the superclass teardown.
 */
package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * MVP 基础 Activity：载入布局、绑定控件、创建 presenter 后初始化界面
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity {

    private BasePresenter presenter;

    protected abstract int getLayoutId();

    protected abstract BasePresenter createPresenter();

    protected abstract void initView();

    /** 提供本页 presenter，默认由 createPresenter 创建 */
    protected BasePresenter providePresenter() {
        return createPresenter();
    }

    /** 是否使用默认标题栏（主题不带 ActionBar，默认不用） */
    protected boolean useDefaultTitleBar() {
        return false;
    }

    /**
     * Unchecked cast: returns null when there is no presenter. A presenter of the wrong type only
     * fails with ClassCastException where the caller uses it as P.
     */
    @SuppressWarnings("unchecked")
    public P getPresenter() {
        return (P) presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        presenter = providePresenter();
        // The presenter may be null, in which case attaching is skipped.
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
    }

    public void showError(Throwable error) {
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
