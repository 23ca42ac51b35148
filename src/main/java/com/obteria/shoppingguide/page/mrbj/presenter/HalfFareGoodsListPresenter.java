/*
 * Loads one half-price round's goods page by page into a GoodsAdapter and tracks how far the user
 * has scrolled. initList must run before loadGoods, because the scroll listener and the response
 * handler both use the adapter it creates. Scrolling down near the end triggers a load-more, and
 * every scroll updates the seen/total counter and float buttons through setCurrentPosition. page,
 * loading and hasMore link each response to the next load-more.
 */
package com.obteria.shoppingguide.page.mrbj.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dtk.lib_net.params.ParamSigner;
import com.obteria.shoppingguide.adapter.GoodsAdapter;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.mrbj.HalfFareGoodsListView;
import com.obteria.shoppingguide.util.FloatButtonUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 每日半价某一轮次的商品：分页加载、刷新、重试、悬浮计数与回到顶部
 */
public class HalfFareGoodsListPresenter implements GoodsListAdapter {

    private static final int TYPE_REFRESH = 70001;
    /**
     * Types other than TYPE_LOAD_MORE and TYPE_REFRESH start from page 1 and show the loading
     * view.
     */
    private static final int TYPE_LOAD_MORE = 70003;
    private static final int PAGE_SIZE = 10;
    /* 看过的商品多于这个数时显示悬浮按钮 */
    private static final int FLOAT_BTN_SHOW_COUNT = 5;

    private final HalfFareGoodsListView view;
    private GoodsAdapter adapter;
    private int page;
    private boolean loading;
    /**
     * False until a page returns, so a load-more before any data is ignored. A page with at least
     * PAGE_SIZE items sets it to true.
     */
    private boolean hasMore;

    public HalfFareGoodsListPresenter(HalfFareGoodsListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        // position is the number of items seen, and the total is the adapter's item count, or 0
        // before initList.
        view.getCurrentNumText().setText(String.valueOf(position));
        view.getTotalNumText().setText(String.valueOf(adapter == null ? 0 : adapter.getItemCount()));
        // For example, 6 seen shows the float layout and 5 hides it.
        view.getFloatBtnLayout().setVisibility(position > FLOAT_BTN_SHOW_COUNT ? View.VISIBLE : View.GONE);
        // Number mode (1) is set on every update; the idle listener switches back to 0.
        FloatButtonUtils.setFloatButtonState(1, view.getFloatBtnNumLayout(), view.getToTopLayout());
    }

    @Override
    public void initList() {
        adapter = new GoodsAdapter(view.getStatKey());
        final RecyclerView recyclerView = view.getRecyclerView();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy == 0) {
                    return;
                }
                // The last visible index plus one; for example, index 7 visible means 8 seen.
                int seen = view.getLayoutManager().findLastVisibleItemPosition() + 1;
                setCurrentPosition(seen);
                // Fires only on downward scrolls with at most 2 items left below; with 20 items,
                // seen 18 triggers it.
                if (dy > 0 && seen >= adapter.getItemCount() - 2) {
                    loadGoods(TYPE_LOAD_MORE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Each time scrolling stops, a new click listener replaces the old one. It jumps
                // to the top and resets the counter to 1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    FloatButtonUtils.setFloatButtonState(0, view.getFloatBtnNumLayout(), view.getToTopLayout());
                    view.getToTopLayout().setOnClickListener(v -> {
                        recyclerView.scrollToPosition(0);
                        setCurrentPosition(1);
                    });
                }
            }
        });
    }

    @Override
    public void loadGoods(int type) {
        // A load-more is dropped while a request runs or after a short page. Other types are never
        // dropped, even during a request.
        if (type == TYPE_LOAD_MORE && (loading || !hasMore)) {
            return;
        }
        // Refresh and first loads restart at page 1. After page 3 has loaded, a load-more asks for
        // page 4.
        final int nextPage = type == TYPE_LOAD_MORE ? page + 1 : 1;
        if (type != TYPE_LOAD_MORE && type != TYPE_REFRESH) {
            view.showLoading("");
        }
        loading = true;
        Map<String, String> params = new HashMap<>();
        params.put("round", view.getRoundBean().getRound());
        params.put("page", String.valueOf(nextPage));
        params.put("page_size", String.valueOf(PAGE_SIZE));
        ApiFactory.create("").getHalfFareGoods(ParamSigner.sign(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;
                    view.getSwipeLayout().setRefreshing(false);
                    // A bad status shows the error view for every type, refresh and load-more
                    // included, and leaves page unchanged.
                    if (result.getStatus() != 0 || result.getData() == null) {
                        view.showError(new IllegalStateException(result.getMsg()));
                        return;
                    }
                    view.hideLoading();
                    page = nextPage;
                    // A full page of 10 means more may exist, while 7 items ends paging. The flag
                    // passed to setGoods is true for every page after the first.
                    hasMore = result.getData().size() >= PAGE_SIZE;
                    adapter.setGoods(result.getData(), nextPage > 1);
                }, e -> {
                    loading = false;
                    view.getSwipeLayout().setRefreshing(false);
                    // The net-error view is shown only when page 1 fails. A failed load-more stays
                    // silent and leaves hasMore unchanged, so further scrolling can try again.
                    if (nextPage == 1) {
                        view.showNetError();
                    }
                });
    }
}
