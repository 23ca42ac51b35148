/*
 * Shows a home-page column as a web page inside a pull-to-refresh layout, with a load-status view
 * for the error, failure and empty states. A WebColumnPresenter built with this fragment does the
 * loading, reading the web view, swipe layout, column name and host activity through the getters.
 * initData reads the column name and initialises the presenter. The page itself loads once, when
 * the view exists and the page is visible. Later visible calls of loadData and each resume call
 * the presenter's onShow, and a pull calls loadPage again.
 */
package com.obteria.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.base.BaseFragment;
import com.obteria.shoppingguide.page.index.home.presenter.WebColumnPresenter;
import com.obteria.shoppingguide.page.index.home.presenter.WebColumnPresenterContract;
import com.obteria.shoppingguide.page.index.home.view.ExtendedWebView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

/**
 * 首页 - 网页栏目
 */
public class HomeWebColumnFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, HomeWebColumnView {

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;//加载View

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    ExtendedWebView webviewColumn;

    /**
     * Becomes true after the first loadPage from loadData, so later visible calls do not reload;
     * onRefresh calls loadPage without checking it.
     */
    private boolean isDataLoaded = false;
    private WebColumnPresenterContract presenter;
    String columnName;

    /**
     * Concatenating with "" turns a null name into the text "null", so page_name and
     * PAGE_STR_PARAM1 are never stored as null.
     */
    public static HomeWebColumnFragment newInstance(final String page_name, final String columnName, final int page_index) {
        final Bundle args = new Bundle();
        args.putString("page_name", "" + page_name);
        args.putString("PAGE_STR_PARAM1", "" + columnName);
        args.putInt("page_index", page_index);
        HomeWebColumnFragment fragment = new HomeWebColumnFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_home_web_column, container, false);
    }

    /**
     * presenter.init runs before viewCreated is set and loadData is called, so the presenter is
     * initialised before loadData can ask it to show or load the page.
     */
    @Override
    protected void initData() {
        setRetryListener();
        // A missing arguments Bundle ends in a caught exception, which leaves columnName null.
        try {
            columnName = getArguments().getString("PAGE_STR_PARAM1");
        } catch (Exception e) {
        }
        mSwipeToLoadLayout.setOnRefreshListener(this);
        presenter.init();
        viewCreated = true;
        loadData();
    }

    /**
     * Runs only once the view exists and the page is visible. The parent's static floating ad and
     * floating button are hidden while this column shows; any exception there is ignored so the
     * page still loads.
     */
    @Override
    protected void loadData() {
        if (this.userVisible && viewCreated) {
            try {
                presenter.onShow();
                IndexHomeNewFragment.getDragFloatAdBase().setVisibility(View.GONE);
                IndexHomeNewFragment.getFloatBtnBase().setVisibility(View.GONE);
            } catch (Exception e) {
            }
            if (!isDataLoaded) {
                presenter.loadPage();
                isDataLoaded = true;
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new WebColumnPresenter(this);
    }

    /**
     * Empty, as is onItemClick below: neither new intents nor banner item clicks are handled here.
     */
    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onItemClick(int index) {

    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public ExtendedWebView getWebView() {
        return webviewColumn;
    }

    @Override
    public String getColumnName() {
        return columnName;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * onShow runs again on every resume, not only on the first visibility; the null check skips it
     * while presenter is unset.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (null != presenter) {
            presenter.onShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        presenter.loadPage();
    }

    /**
     * Unlike HomePickNewFragment, this fragment shows the error and failure states without first
     * hiding the current status.
     */
    @Override
    public void showError(String result) {
        if (null != loadStatusView) {
            loadStatusView.showError();
        }
    }

    @Override
    public void hideLoadStatus() {
        if (null != loadStatusView) {
            loadStatusView.hide();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (null != loadStatusView) {
            loadStatusView.showFailure();
        }
    }

    @Override
    public void showEmpty() {
        if (null != loadStatusView) {
            loadStatusView.showEmpty();
        }
    }

    /**
     * Retry reloads the web view directly instead of going through the presenter's loadPage.
     */
    @Override
    public void setRetryListener() {
        if (null != loadStatusView) {
            loadStatusView.setRetryClickListener(v -> {
                webviewColumn.reload();
            });
        }
    }
}
