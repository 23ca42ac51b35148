/*
 * Base for child tab fragments that load on show. onCreateView creates the presenter, lets the
 * subclass build rootView, binds ButterKnife to it, then runs initData. onHiddenChanged keeps
 * isVisible in step and calls lazyLoad each time the fragment is shown. onDestroy calls release so
 * subclasses can clean up.
 */
package com.dtk.lib_base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 首页子标签基础 fragment：懒加载与可见性回调
 */
public abstract class BaseChildFragment extends Fragment {

    protected View rootView;
    protected Activity activity;
    protected Activity mActivity;
    protected boolean isPrepared;
    protected boolean isVisible;

    protected abstract void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    public abstract void initPresenter();

    public abstract void handleIntent(Intent intent);

    protected abstract void lazyLoad();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context is not an Activity.
        activity = (Activity) context;
        // activity and mActivity hold the same reference.
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the subclass hooks run, so initView and initData can read the initial
        // visibility.
        isVisible = !isHidden();
        initPresenter();
        // initView must assign rootView, because ButterKnife.bind and the return value both use
        // it.
        initView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if (hidden) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    protected void onVisible() {
        // Runs on every show, not just the first. A subclass that should load only once needs its
        // own guard.
        lazyLoad();
    }

    protected void onInvisible() {
    }

    public void onRefresh() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    /** 页面销毁时释放资源 */
    public void release() {
    }
}
