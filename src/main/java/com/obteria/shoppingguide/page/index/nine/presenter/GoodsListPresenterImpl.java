/*
 * Pages goods of one collection tag into a vertical list, loads the next page when scrolling down
 * near the end, and keeps the shared floating counter and back-to-top button in step with the
 * scroll. prepare must run before loadData, because both the scroll listener and the response
 * handler use the adapter it creates. page, loading and hasMore are written by loadData and its
 * handlers and read by the next load; failed clears loading and shows an error only for page 1.
 * Each request is added to the view's disposables.
 */
package com.obteria.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_net.params.ParamSigner;
import com.obteria.shoppingguide.adapter.GoodsAdapter;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.index.nine.GatherGoodsListView;
import com.obteria.shoppingguide.util.FloatButtonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 商品集合列表：分页加载、刷新、重试、悬浮计数与回到顶部
 */
public class GoodsListPresenterImpl implements GoodsListPresenter {

    private static final int TYPE_REFRESH = 70001;
    private static final int TYPE_LOAD_MORE = 70003;
    private static final int PAGE_SIZE = 10;
    /* 看过的商品多于这个数时显示悬浮按钮 */
    private static final int FLOAT_BTN_SHOW_COUNT = 4;

    private final GatherGoodsListView view;
    private GoodsAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Last page loaded; advanced only on a non-empty successful response.
     */
    private int page;
    private boolean loading;
    /**
     * Starts false, so load-more does nothing until a page comes back full, with at least
     * PAGE_SIZE items.
     */
    private boolean hasMore;

    public GoodsListPresenterImpl(GatherGoodsListView view) {
        this.view = view;
    }

    @Override
    public void prepare() {
        final RecyclerView recyclerView = view.getRecyclerView();
        layoutManager = new LinearLayoutManager(view.getHostActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GoodsAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // seen is a 1-based count: last visible index 7 means 8 items seen.
                int seen = layoutManager.findLastVisibleItemPosition() + 1;
                showPosition(seen);
                // Only downward scrolls trigger. With 10 items loaded, seen 8 is already within 2
                // of the end and asks for the next page.
                if (dy > 0 && seen >= adapter.getItemCount() - 2) {
                    loadData(TYPE_LOAD_MORE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 停下后计数换成回到顶部，点击回到这个列表的顶部
                    FloatButtonUtils.setFloatButtonState(0, view.getFloatBtnNumLayout(), view.getFloatBtnToTopLayout());
                    // Re-bound on every stop so the shared button scrolls whichever list stopped
                    // last; a click jumps to the top and hides the button.
                    view.getFloatBtnToTopLayout().setOnClickListener(v -> {
                        recyclerView.scrollToPosition(0);
                        view.getFloatBtnLayout().setVisibility(View.GONE);
                    });
                }
            }
        });
    }

    /* 悬浮计数：当前看到第几个 / 已加载总数 */
    private void showPosition(int seen) {
        view.getFloatBtnNumCurrent().setText(String.valueOf(seen));
        view.getFloatBtnNumTotal().setText(String.valueOf(adapter.getItemCount()));
        // Example: seen 5 shows the button, seen 4 hides it.
        view.getFloatBtnLayout().setVisibility(seen > FLOAT_BTN_SHOW_COUNT ? View.VISIBLE : View.GONE);
        // Any scroll switches the button to the counter (state 1); going idle switches it back in
        // onScrollStateChanged.
        FloatButtonUtils.setFloatButtonState(1, view.getFloatBtnNumLayout(), view.getFloatBtnToTopLayout());
    }

    @Override
    public void loadData(int type) {
        // Refresh and first load always go through; load-more is dropped while a request runs or
        // when the last page was short.
        if (type == TYPE_LOAD_MORE && (loading || !hasMore)) {
            return;
        }
        final int nextPage = type == TYPE_LOAD_MORE ? page + 1 : 1;
        // Only codes other than refresh and load-more, such as 70002, show the loading view;
        // refresh keeps the list visible under the spinner.
        if (type != TYPE_LOAD_MORE && type != TYPE_REFRESH) {
            view.showLoading("");
        }
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("tag", String.valueOf(view.getRequestIntent().getStringExtra("intent_tag")));
        params.put("page", String.valueOf(nextPage));
        params.put("page_size", String.valueOf(PAGE_SIZE));
        view.getDisposables().add(ApiFactory.create("").getNineGoods(ParamSigner.sign(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<NormGoodsBean> goods = result.getData();
                    if (result.getStatus() != 0 || goods == null) {
                        // A non-zero status or missing data is handled like a network error,
                        // carrying the server message.
                        failed(nextPage, new IllegalStateException(result.getMsg()));
                        return;
                    }
                    loading = false;
                    view.getSwipeToLoadLayout().setRefreshing(false);
                    // An empty page 1 shows the empty view and leaves page and hasMore as they
                    // were.
                    if (nextPage == 1 && goods.isEmpty()) {
                        view.showEmptyView();
                        return;
                    }
                    view.hideLoadStatus();
                    page = nextPage;
                    // Example: 10 items gives hasMore true; 7 items gives false, which ends paging
                    // until a refresh.
                    hasMore = goods.size() >= PAGE_SIZE;
                    // Page 1 replaces the list; later pages append.
                    adapter.setGoods(goods, nextPage > 1);
                }, e -> failed(nextPage, e)));
    }

    private void failed(int nextPage, Throwable e) {
        loading = false;
        view.getSwipeToLoadLayout().setRefreshing(false);
        // A later-page failure keeps the loaded list and page, so the next load-more asks for the
        // same page again.
        if (nextPage == 1) {
            view.showError(e);
        }
    }
}
