/*
 * Asks the server for the address of one web column and loads it into the view's WebView. init
 * must run before loadPage: it turns on JavaScript and installs the client whose onPageFinished
 * stops the pull-to-refresh spinner and hides the load status. On success the spinner therefore
 * stops only when the page finishes, while the error paths stop it directly.
 */
package com.obteria.shoppingguide.page.index.home.presenter;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dtk.lib_net.params.ParamSigner;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.index.home.HomeWebColumnView;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页网页栏目：向服务端取栏目地址，在 WebView 中载入
 */
public class WebColumnPresenter implements WebColumnPresenterContract {

    private final HomeWebColumnView view;

    public WebColumnPresenter(HomeWebColumnView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getWebView().getSettings().setJavaScriptEnabled(true);
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                view.getSwipeLayout().setRefreshing(false);
                view.hideLoadStatus();
            }
        });
    }

    @Override
    public void onShow() {
        // Resumes the WebView when the column is shown.
        view.getWebView().onResume();
    }

    @Override
    public void loadPage() {
        Map<String, String> params = new HashMap<>();
        // The column name is sent as the column parameter, turned into text by string
        // concatenation.
        params.put("column", "" + view.getColumnName());
        ApiFactory.create("").getHomeWebColumn(ParamSigner.sign(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A response that arrives after the WebView is gone is dropped.
                    if (view.getWebView() == null) {
                        return;
                    }
                    // A bad status or missing data shows the server message; the spinner is
                    // stopped here because no page will finish.
                    if (result.getStatus() != 0 || result.getData() == null) {
                        view.getSwipeLayout().setRefreshing(false);
                        view.showError(result.getMsg());
                        return;
                    }
                    view.getWebView().loadUrl(result.getData().getUrl());
                }, e -> {
                    if (view.getSwipeLayout() == null) {
                        return;
                    }
                    view.getSwipeLayout().setRefreshing(false);
                    view.onFailure(e);
                });
    }
}
