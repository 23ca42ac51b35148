/*
 * Loads the brands of one category into a RecyclerView. init must run before requestData, because
 * it creates the adapter that the success callback fills. Each request asks for page 1 of the
 * category with the view's page id, signed with the attached activity. The refresh spinner is
 * stopped on both success and failure.
 */
package com.obteria.shoppingguide.page.brand.presenter;

import android.support.v7.widget.LinearLayoutManager;

import com.dtk.lib_net.params.ParamSigner;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.brand.BrandListView;
import com.obteria.shoppingguide.page.brand.adapter.BrandListAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 品牌分类列表：请求分类下的品牌；下拉刷新时不显示骨架图
 */
public class BrandListPresenterImpl implements BrandListPresenter {

    private final BrandListView view;
    /**
     * Created in init and null until then.
     */
    private BrandListAdapter adapter;

    public BrandListPresenterImpl(BrandListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(view.getAttachedActivity()));
        adapter = new BrandListAdapter();
        view.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void requestData(int type) {
        // Only type 70001 skips the loading view; any other value, such as 70004 or 70002, shows
        // it.
        if (type != 70001) {
            view.showLoading("");
        }
        Map<String, String> params = new HashMap<>();
        params.put("cid", String.valueOf(view.getPageId()));
        // Always asks for the first page, so each response replaces the list instead of appending
        // to it.
        params.put("page", "1");
        ApiFactory.create("").getBrandList(ParamSigner.sign(params, view.getAttachedActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Stops the pull-to-refresh spinner on every outcome, whichever request type
                    // started it.
                    view.getSwipeLayout().setRefreshing(false);
                    if (result.getStatus() != 0 || result.getData() == null) {
                        view.onError(new IllegalStateException(result.getMsg()));
                        return;
                    }
                    view.hideLoading();
                    // Replaces the whole list with the returned brands.
                    adapter.setData(result.getData());
                }, e -> {
                    view.getSwipeLayout().setRefreshing(false);
                    if (e instanceof IOException) {
                        view.onNetError();
                    } else {
                        view.onError(e);
                    }
                });
    }
}
