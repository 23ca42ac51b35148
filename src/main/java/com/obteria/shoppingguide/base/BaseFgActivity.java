/*
 * The same template as BaseActivity, without a page tag or Rx container. onCreate stores the
 * intent, sets the layout and binds views, then runs initPresenter, initView, initListener and
 * initData in order, so listeners attach after the views are set up and before data loads.
 * onDestroy only unbinds views.
 */
package com.obteria.shoppingguide.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 带 Fragment 的页面基类：布局、绑定、Presenter、视图、事件、数据依次初始化
 */
public abstract class BaseFgActivity extends AppCompatActivity implements View.OnClickListener {

    /* 打开页面的 Intent */
    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initPresenter();
        initView(savedInstanceState);
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract void initData();
}
