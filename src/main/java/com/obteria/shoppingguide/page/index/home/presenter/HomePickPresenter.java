/*
 * Loads the picked-goods list page by page into the recycler, asks for the next page when the last
 * visible item reaches the end of what is loaded, and drives the shared floating counter and
 * back-to-top button. prepareList must run first, because it creates the adapter that requestData,
 * setVisiblePosition and onLoginChanged rely on. page and total change only on successful
 * responses, and they feed both the load-more check and the counter. loading marks a request in
 * flight so scrolling does not start a second one. Responses are handled on the main thread and
 * are dropped once the view's swipe layout is gone.
 */
package com.obteria.shoppingguide.page.index.home.presenter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.dtk.lib_net.params.ParamSigner;
import com.obteria.shoppingguide.adapter.GoodsAdapter;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.index.home.HomePickView;
import com.obteria.shoppingguide.page.index.home.bean.HomeGoodsPageBean;
import com.obteria.shoppingguide.util.FloatButtonUtils;
import com.obteria.shoppingguide.util.route.jump.JumpUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页精选：分页加载精选商品到双列瀑布流，下拉刷新，悬浮计数与回到顶部
 */
public class HomePickPresenter implements HomePickPresenterContract {

    /** 推送带来的地址，下拉刷新时清空 */
    public static String url = "";

    /**
     * Items asked for per request; the server's total, not this size, decides when paging stops.
     */
    private static final int PAGE_SIZE = 10;

    private final HomePickView view;
    private GoodsAdapter adapter;
    /**
     * Last page loaded successfully; 0 until the first response.
     */
    private int page;
    /**
     * Item count the server reports for the whole list; compared with the adapter count to stop
     * paging.
     */
    private int total;
    /**
     * True while a request is in flight. Only the scroll listener checks it; requestData itself
     * does not.
     */
    private boolean loading;

    public HomePickPresenter(HomePickView view) {
        this.view = view;
    }

    @Override
    public void prepareList() {
        adapter = new GoodsAdapter(null);
        view.getRecycler().setAdapter(adapter);
        view.getRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Idle sets state 0 and any other scroll state sets 1 on the number and
                // back-to-top views.
                FloatButtonUtils.setFloatButtonState(newState == RecyclerView.SCROLL_STATE_IDLE ? 0 : 1,
                        view.getFloatBtnNumBase(), view.getFloatToTopBase());
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Takes the smallest first-visible and the largest last-visible position over all
                // the returned positions, so every column counts; the smallest one goes to the
                // counter.
                int first = Integer.MAX_VALUE;
                for (int position : view.getLayoutManager().findFirstVisibleItemPositions(null)) {
                    first = Math.min(first, position);
                }
                int last = 0;
                for (int position : view.getLayoutManager().findLastVisibleItemPositions(null)) {
                    last = Math.max(last, position);
                }
                setVisiblePosition(first);
                // Example: total 35, 30 items loaded, largest last visible 29. Since 29 >= 29 and
                // 30 < 35, page+1 is requested; once 35 are loaded the count check stops further
                // requests.
                if (!loading && last >= adapter.getItemCount() - 1 && adapter.getItemCount() < total) {
                    requestData(70003);
                }
            }
        });
    }

    @Override
    public void requestData(final int code) {
        loading = true;
        // Only 70003 moves to the next page; every other code, refresh and first load included,
        // restarts at page 1.
        final int requestPage = code == 70003 ? page + 1 : 1;
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + requestPage);
        params.put("page_size", "" + PAGE_SIZE);
        ApiFactory.create("").getHomePickGoods(ParamSigner.sign(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // loading is cleared before the null check, so a late response cannot leave
                    // paging blocked.
                    loading = false;
                    if (view.getSwipeLayout() == null) {
                        return;
                    }
                    view.getSwipeLayout().setRefreshing(false);
                    HomeGoodsPageBean data = result.getData();
                    if (result.getStatus() != 0 || data == null) {
                        view.showError(result.getMsg());
                        return;
                    }
                    // page and total change only after a valid response, so a failed next page is
                    // asked for again on the next scroll.
                    page = requestPage;
                    total = data.getTotal();
                    if (requestPage == 1) {
                        // An empty first page shows the empty state and leaves the adapter's
                        // current goods untouched.
                        if (data.getList().isEmpty()) {
                            view.showEmpty();
                            return;
                        }
                        view.hideLoadStatus();
                        // false replaces the list for page 1; true on later pages appends.
                        adapter.setGoods(data.getList(), false);
                    } else {
                        adapter.setGoods(data.getList(), true);
                    }
                }, e -> {
                    loading = false;
                    if (view.getSwipeLayout() == null) {
                        return;
                    }
                    view.getSwipeLayout().setRefreshing(false);
                    // Failures of later pages are silent; only a failed first load reaches
                    // onFailure.
                    if (requestPage == 1) {
                        view.onFailure(e);
                    }
                });
    }

    /**
     * getGlobalVisibleRect is true only when part of the recycler is on screen, so hidden pick
     * pages do not overwrite the shared button; total is passed as text.
     */
    @Override
    public void setVisiblePosition(int position) {
        // 悬浮按钮为首页各分页共用：只由看得见的列表更新，分类菜单打开时不更新
        if (adapter != null && !view.isCategoryPopOpen() && view.getRecycler().getGlobalVisibleRect(new Rect())) {
            FloatButtonUtils.updateFloatButton(position, "" + total, 4, view.getFloatBtnBase(),
                    view.getCurrentNumText(), view.getTotalNumText(), view.getFloatToTopBase(), view.getRecycler());
        }
    }

    /** 推送的地址在网页中打开 */
    @Override
    public void handleIntentUrl(String url) {
        // An empty or null url opens nothing.
        if (!TextUtils.isEmpty(url)) {
            view.getHostActivity().startActivity(JumpUtil.webIntent(view.getHostActivity(), "", url));
        }
    }

    @Override
    public void onLoginChanged() {
        // Before prepareList there is no adapter, so a login change starts no request; after it,
        // page 1 is reloaded with the refresh code.
        if (adapter != null) {
            requestData(70001);
        }
    }

    @Override
    public void pause() {
        // Stops the refresh spinner when the page pauses so it is not left spinning.
        if (view.getSwipeLayout() != null) {
            view.getSwipeLayout().setRefreshing(false);
        }
    }
}
