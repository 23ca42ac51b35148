/*
 * One category page inside the 9.9 channel. It builds a GoodsListPresenterImpl over its own
 * recycler and load-status view, loads page 1 on creation, and reloads on retry or on channel
 * refresh. The swipe layout comes from the parent IndexNineNewFragment and the floating counter
 * views from that class's static getters, so every category page drives the same shared controls.
 * Requests are added to disposables, which onDestroyView clears.
 */
package com.obteria.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.obteria.shoppingguide.page.index.nine.presenter.GoodsListPresenter;
import com.obteria.shoppingguide.page.index.nine.presenter.GoodsListPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 9.9 频道的一个分类：商品集合列表，刷新与悬浮按钮用频道页的
 */
public class NineGoodsListFragment extends Fragment implements GatherGoodsListView {

    private RecyclerView recyclerGoodsList;
    private LoadStatusView loadStatusView;
    private GoodsListPresenter presenter;
    /**
     * Holds this page's requests so they stop with the view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static NineGoodsListFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag is kept in the arguments and read back by getRequestIntent.
        args.putString("intent_tag", tag);
        NineGoodsListFragment fragment = new NineGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_nine_goods_list, container, false);
        recyclerGoodsList = rootView.findViewById(R.id.swipe_target);
        loadStatusView = rootView.findViewById(R.id.load_status_view);
        // The presenter is created once the view fields are set; prepare sets up the list before
        // the first load, whose 70002 code shows the loading state.
        presenter = new GoodsListPresenterImpl(this);
        setRetryListener();
        presenter.prepare();
        presenter.loadData(70002);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        // A null presenter marks the view as gone, so refresh then only stops the spinner.
        presenter = null;
    }

    /** 频道下拉刷新 */
    public void refresh() {
        if (presenter != null) {
            presenter.loadData(70001);
        } else {
            // With no view, this still stops the shared spinner so the channel refresh ends.
            getSwipeToLoadLayout().setRefreshing(false);
        }
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public Intent getRequestIntent() {
        // A new intent is built on each call, carrying only the tag from the arguments.
        return new Intent().putExtra("intent_tag", getArguments().getString("intent_tag"));
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        // Requires the parent fragment to be an IndexNineNewFragment; the cast fails otherwise.
        return ((IndexNineNewFragment) getParentFragment()).swipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexNineNewFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexNineNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return IndexNineNewFragment.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return IndexNineNewFragment.getFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexNineNewFragment.getFloatBtnToTopLayout();
    }

    @Override
    public void showLoading(String message) {
        // The message text is not shown, only the loading state.
        loadStatusView.showLoading();
    }

    @Override
    public void showEmptyView() {
        loadStatusView.showEmpty();
    }

    @Override
    public void showError(Throwable e) {
        // The throwable is not used; the error state looks the same for every cause.
        loadStatusView.showError();
    }

    @Override
    public void hideLoadStatus() {
        loadStatusView.hide();
    }

    @Override
    public void setRetryListener() {
        // Retry reloads page 1 with the first-load code, so the loading state shows again.
        loadStatusView.setRetryClickListener(v -> presenter.loadData(70002));
    }
}
