/*
 * Shows one subcategory's goods as a paged list. Page 1 loads when the view is created, and the
 * load-more callback asks for the next page until the item count reaches the server's total. page,
 * total and loading are shared by the load-more listener, the scroll listener and the response
 * handler. Scroll events go to the parent, which must be a ThingPickFragment, to switch and count
 * its float buttons. Requests are held in a CompositeDisposable that is cleared when the view is
 * destroyed.
 */
package com.obteria.shoppingguide.page.index.things;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_base.entity.ThingsGoodsBean;
import com.dtk.lib_net.params.ParamSigner;
import com.obteria.shoppingguide.network.ApiFactory;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 好物子分类页：分页列出该子分类的商品，滑动时交给 ThingPickFragment 更新悬浮按钮
 */
public class ThingPickSubFragment extends Fragment {
    /**
     * Sent as page_size. The end of the list is decided by total, not by a short page.
     */
    private static final int PAGE_SIZE = 10;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private BaseQuickAdapter<ThingsGoodsBean.GoodsBean, BaseViewHolder> adapter;
    /**
     * The last page added successfully; 0 until the first response with data.
     */
    private int page;
    /**
     * The server's total item count. It stays 0 until a response with data, so after a failed
     * first load the load-more callback ends the list.
     */
    private int total;
    /**
     * True while a request is in flight. Success, null data and error all reset it, so a failure
     * allows another attempt.
     */
    private boolean loading;

    /**
     * The arguments survive recreation. parentId and the Parcelable child are read again on every
     * load.
     */
    public static ThingPickSubFragment newInstance(String parentId, ThingsCategoryBean.CategoriesBean.ChildBean child) {
        Bundle args = new Bundle();
        args.putString("parentId", parentId);
        args.putParcelable("child", child);
        ThingPickSubFragment fragment = new ThingPickSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_things_pick_sub, container, false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaseQuickAdapter<ThingsGoodsBean.GoodsBean, BaseViewHolder>(R.layout.item_things_goods, null) {
            @Override
            protected void convert(BaseViewHolder helper, ThingsGoodsBean.GoodsBean item) {
                helper.setText(R.id.tv_things_goods_title, item.getTitle());
                // The price is prefixed with ¥, for example 9.9 becomes ¥9.9.
                helper.setText(R.id.tv_things_goods_price, "¥" + item.getPrice());
            }
        };
        // Ignored while a page loads. For example, with total 25 and 20 items after page 2 it
        // requests page 3, and with 25 items it calls loadMoreEnd.
        adapter.setOnLoadMoreListener(() -> {
            if (loading) {
                return;
            }
            if (adapter.getData().size() < total) {
                loadPage(page + 1);
            } else {
                adapter.loadMoreEnd("");
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        // The parent gets 0 when scrolling stops and 1 when the state changes to anything else. On
        // each scroll it also gets the first visible position and total.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                ((ThingPickFragment) getParentFragment()).updateFloatButtons(newState == RecyclerView.SCROLL_STATE_IDLE ? 0 : 1);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                ((ThingPickFragment) getParentFragment()).updateFloatBtnNumber(
                        layoutManager.findFirstVisibleItemPosition(), total, recyclerView);
            }
        });
        loadPage(1);
        return recyclerView;
    }

    /**
     * page and total change only after a response with data. A null body leaves them as they were,
     * so the next load-more asks for the same page again.
     */
    private void loadPage(final int nextPage) {
        loading = true;
        ThingsCategoryBean.CategoriesBean.ChildBean child = getArguments().getParcelable("child");
        Map<String, String> params = new HashMap<>();
        params.put("parent_id", getArguments().getString("parentId"));
        params.put("child_id", child.getId());
        params.put("page", String.valueOf(nextPage));
        params.put("page_size", String.valueOf(PAGE_SIZE));
        disposables.add(ApiFactory.create("").getThingsGoods(ParamSigner.sign(params, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;
                    ThingsGoodsBean data = result.getData();
                    if (data == null || data.getList() == null) {
                        return;
                    }
                    page = nextPage;
                    total = data.getTotal();
                    // New items are appended to the adapter's own list, then the whole list is
                    // redrawn.
                    adapter.getData().addAll(data.getList());
                    adapter.notifyDataSetChanged();
                }, throwable -> loading = false));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear cancels pending requests but keeps the container usable, so a recreated view can
        // add new ones.
        disposables.clear();
    }
}
