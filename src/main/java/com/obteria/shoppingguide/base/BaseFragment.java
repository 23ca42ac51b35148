/*
 * Fragment template: the presenter is created in onCreate, subclasses fill contentView in
 * onInflateView, and initData runs once the view exists. setUserVisibleHint routes a shown state
 * to onVisible, which calls loadData, and a hidden state to onInvisible, but only once onAttach
 * has stored the activity.
 */
package com.obteria.shoppingguide.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表页Fragment基类：创建视图后初始化，对用户可见时懒加载
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    protected View contentView;
    /** 视图已创建并初始化 */
    protected boolean viewCreated;
    /** 对用户可见（未附着时只记下，附着后才回调 onVisible/onInvisible） */
    protected boolean userVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onInflateView(inflater, container, savedInstanceState);
        // onInflateView must assign contentView; if it stays null the fragment has no view and
        // onViewCreated is never called.
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Hints that arrive before onAttach stop here, so loadData never runs without an activity.
        if (activity == null) {
            return;
        }
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected void onVisible() {
        // Subclasses that override onVisible must call super to keep loading.
        loadData();
    }

    protected void onInvisible() {
    }

    /** 填充 contentView */
    protected abstract void onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initPresenter();

    /** 视图绑定后初始化 */
    protected abstract void initData();

    /** 视图已创建且可见时加载数据 */
    protected abstract void loadData();

    public abstract void onNewIntent(Intent intent);
}
