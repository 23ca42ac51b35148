/*
 * Drives one category goods list on the home screen. resetState creates the adapter and wires up
 * the sort bar and the scroll listener. loadPageData then fetches pages of PAGE_SIZE goods for the
 * view's cid and current sort. currentPage, total and loading are shared between the listener and
 * the request callbacks: a request sets loading, a successful result stores the page and total,
 * and the listener asks for the next page only when no request is running and fewer items than
 * total are loaded. resetState must run before any load, since adapter is created there.
 */
package com.obteria.shoppingguide.page.index.home.presenter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

import com.dtk.lib_net.params.ParamSigner;
import com.obteria.shoppingguide.adapter.GoodsAdapter;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.index.home.HomeGoodsListView;
import com.obteria.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.obteria.shoppingguide.page.index.home.bean.HomeGoodsPageBean;
import com.obteria.shoppingguide.util.FloatButtonUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页分类：按排序分页加载分类商品，下拉刷新，滚到底部加载下一页
 */
public class HomeCategoryPresenterImpl implements HomeCategoryPresenter {

    private static final int PAGE_SIZE = 10;

    private final HomeGoodsListView view;
    /**
     * Null until resetState runs; setCurrentPosition and refreshLoginState check for null before
     * using it.
     */
    private GoodsAdapter adapter;
    private int currentPage;
    private int total;
    /**
     * Prevents overlapping next-page requests from repeated scroll events; cleared in both the
     * result callback and the error callback.
     */
    private boolean loading;

    public HomeCategoryPresenterImpl(HomeGoodsListView view) {
        this.view = view;
    }

    @Override
    public void setCurrentPosition(int position) {
        // 悬浮按钮为首页各分页共用：只由看得见的列表更新，分类菜单打开时不更新
        if (adapter != null && !IndexHomeNewFragment.isPopOpen && view.getRecyclerView().getGlobalVisibleRect(new Rect())) {
            FloatButtonUtils.updateFloatButton(position, "" + total, 4, view.getFloatBtnBase(),
                    view.getCurrentNumText(), view.getTotalNumText(), view.getFloatToTopBase(), view.getRecyclerView());
        }
    }

    @Override
    public void resetCurrentPage() {
        // Leaves the adapter untouched, so existing items stay on screen until the next page-1
        // result replaces them.
        currentPage = 0;
        total = 0;
    }

    @Override
    public void resetState() {
        loading = false;
        adapter = new GoodsAdapter(view.getStatName());
        view.getRecyclerView().setAdapter(adapter);
        // Changing the sort reloads from page 1 and shows the loading view.
        view.getOrderByView().setOnOrderChangeListener(orderBy -> loadPageData(70002));
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The idle state maps to 0, and any scrolling state maps to 1.
                FloatButtonUtils.setFloatButtonState(newState == RecyclerView.SCROLL_STATE_IDLE ? 0 : 1,
                        view.getFloatBtnNumBase(), view.getFloatToTopBase());
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int last = view.getLayoutManager().findLastVisibleItemPosition();
                setCurrentPosition(view.getLayoutManager().findFirstVisibleItemPosition());
                // Requests the next page only when no request is running, the last item is
                // visible, and fewer items are loaded than total; for example, 20 loaded of a
                // total of 57 with item 19 visible requests page 3.
                if (!loading && last >= adapter.getItemCount() - 1 && adapter.getItemCount() < total) {
                    loadPageData(70003);
                }
            }
        });
    }

    @Override
    public void loadPageData(int code) {
        loading = true;
        // Codes 70001 and 70002 both start at page 1; only 70003 advances, so a currentPage of 2
        // requests page 3.
        final int page = code == 70003 ? currentPage + 1 : 1;
        // Only the first load or a retry shows the loading view; a pull refresh relies on the
        // swipe spinner instead.
        if (code == 70002) {
            view.showLoading("");
        }
        Map<String, String> params = new HashMap<>();
        params.put("cid", view.getUrl());
        params.put("sort", "" + view.getOrderByView().getOrderBy());
        params.put("page", "" + page);
        params.put("page_size", "" + PAGE_SIZE);
        // The parameters are signed with the host activity as context before the call is made.
        ApiFactory.create("").getHomeCategoryGoods(ParamSigner.sign(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;
                    // A null swipe layout means the view is gone, so the result is dropped;
                    // loading has already been cleared above.
                    if (view.getSwipeLayout() == null) {
                        return;
                    }
                    view.getSwipeLayout().setRefreshing(false);
                    HomeGoodsPageBean data = result.getData();
                    // A non-zero status or missing data shows the error view on any page, using
                    // the server's message.
                    if (result.getStatus() != 0 || data == null) {
                        view.showError(new IllegalStateException(result.getMsg()));
                        return;
                    }
                    // currentPage and total change only on success, so after a failed next-page
                    // request the next scroll asks for the same page again.
                    currentPage = page;
                    total = data.getTotal();
                    if (page == 1) {
                        // An empty first page shows the empty view and leaves any earlier adapter
                        // items in place.
                        if (data.getList().isEmpty()) {
                            view.showEmpty();
                            return;
                        }
                        view.hideLoading();
                        // Page 1 replaces the list and scrolls back to the top; later pages are
                        // appended instead.
                        adapter.setGoods(data.getList(), false);
                        view.getRecyclerView().scrollToPosition(0);
                    } else {
                        adapter.setGoods(data.getList(), true);
                    }
                }, e -> {
                    loading = false;
                    if (view.getSwipeLayout() == null) {
                        return;
                    }
                    view.getSwipeLayout().setRefreshing(false);
                    // A network error on a later page shows nothing, which keeps the items already
                    // loaded on screen.
                    if (page == 1) {
                        view.showError(e);
                    }
                });
    }

    @Override
    public void refreshLoginState() {
        // Does nothing before resetState has created the adapter; otherwise reloads from page 1
        // without showing the loading view.
        if (adapter != null) {
            loadPageData(70001);
        }
    }
}
