/*
 * Template for activities. onCreate stores the launching intent, then calls initTag, sets the
 * layout, binds views with ButterKnife, and runs initPresenter, initView and initData in that
 * order, so views are bound in initView and a presenter exists in initData. onDestroy calls
 * release before clearing pending Rx work.
 */
package com.obteria.shoppingguide.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 页面基类：页面标识、布局、绑定、Presenter、视图、数据依次初始化，销毁时释放请求
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /* 打开页面的 Intent */
    protected Intent intent;
    /* 页面标识 */
    protected String pageTag = "";
    /* 页面发出的请求，销毁时取消 */
    protected CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        initTag();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initPresenter();
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
        // clear() disposes current subscriptions but keeps the container usable, unlike dispose().
        disposables.clear();
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void release();

    protected abstract void initTag();

    protected abstract void initData();
}
