/*
 * Shows one category of a snap-up ranking as a lazily loaded list. The host screen passes category
 * id, index, stat source and an optional goods id through newInstance, and initView reads them
 * back. initView also builds stat paths and wires the recycler, adapter and listeners, then calls
 * lazyLoad, which asks the presenter for data only once the page is visible, its view is ready and
 * nothing is loaded. The presenter answers through renderData, which packs the first three goods
 * into one top item and gives each later good its own row, scrolling once to the requested goods.
 * The host must be a SnapUpActivity, since it is cast on attach and supplies the float button
 * views.
 */
package com.obteria.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.model.IntentGoodsDetailBean;
import com.obteria.shoppingguide.model.SnapUpListMultiItemPhp;
import com.obteria.shoppingguide.page.rank.contract.SnapUpListContract.SnapUpListView;
import com.obteria.shoppingguide.page.rank.adapter.SnapUpListMultiAdapter;
import com.obteria.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.obteria.shoppingguide.util.FloatButtonUtils;
import com.obteria.shoppingguide.util.intent.IntentRouter;
import com.obteria.shoppingguide.util.stat.tracker.event.StatEvent;
import com.obteria.shoppingguide.util.stat.track.event.StatHelper;
import com.obteria.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;
import com.dtk.lib_base.entity.goods.NormGoodsBean;
import com.dtk.lib_base.mvp.BaseMvpLazyFragment;
import com.dtk.lib_base.mvp.TmBasePresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 抢购榜分类列表
 */

public class SnapUpListFragment extends BaseMvpLazyFragment implements SnapUpListView {

    /**
     * Category id sent to the presenter as a string; -1 when the argument is missing.
     */
    private int pageId;

    private String pageName;

    /**
     * Zero-based position of this category; categoryTitle shows it plus one.
     */
    private int pageIndex;

    /**
     * Host screen, set on attach and nulled on detach; every fetch checks it first.
     */
    private SnapUpActivity activity;

    private SkeletonScreen skeletonScreen;

    //统计来源
    private String fromStat;

    private String statRoute;

    private String categoryTitle;

    /**
     * Goods id to scroll to after data arrives; replaced by the argument in initView, which may
     * leave it null.
     */
    private String targetGoodsId = "";

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    private SnapUpListMultiAdapter adapter;

    private LinearLayoutManager layoutManager;

    /**
     * Replaced by a fresh list on every renderData; lazyLoad fetches only while it is empty.
     */
    private List<SnapUpListMultiItemPhp> multiItems = new ArrayList<>();

    /**
     * Counts adapter items, not goods: 13 goods give one top item plus 10 rows, so 11.
     */
    private int loadedCount = 0;

    /**
     * Goes from 0 to 1 once the target scroll is posted, so later renders never scroll again.
     */
    private int scrollDone = 0;

    /**
     * Adapter position of the target row; rows start at 1 because the top item sits at 0, so goods
     * index 5 maps to 5 - 3 + 1 = 3.
     */
    private int targetPosition = 0;

    @Override
    protected TmBasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The argument keys written here must match the ones initView reads; the stat source goes in
     * as a Serializable and is read back with getString.
     */
    public static SnapUpListFragment newInstance(int pageId, String pName, int pIndex, String fromStat, String targetGoodsId) {
        Bundle args = new Bundle();
        args.putInt("page_id", pageId);
        args.putString("page_name", pName);
        args.putInt("page_index", pIndex);
        args.putSerializable("page_from_stat", fromStat);
        args.putString("PAGE_STR_PARAM1", targetGoodsId);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both attach overloads store the host, and the cast throws ClassCastException for any host
     * that is not a SnapUpActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (SnapUpActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (SnapUpActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    protected SnapUpListPresenter newPresenter() {
        return new SnapUpListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_snap_up_list;
    }

    @Override
    protected void initView(View view) {

        //通过bundle来判断该page页对应的商品拉取类型
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        // Appends a fixed label to the caller's stat path; statRoute then adds the category title,
        // so index 0 ends in "1".
        fromStat = StatHelper.buildPath(false, getArguments().getString("page_from_stat", ""), "\u75af\u62a2\u699c\u680f\u76ee\u9875");

        categoryTitle = "\u75af\u62a2\u699c\u5206\u7c7b" + (pageIndex + 1);

        statRoute = StatHelper.buildPath(false, fromStat, categoryTitle);

        targetGoodsId = getArguments().getString("PAGE_STR_PARAM1");

        // Pull-to-refresh stays off; data comes only from lazyLoad and the retry and reload
        // callbacks.
        swipeToLoadLayout.setRefreshEnabled(false);

        // Retry repeats the same request for this category.
        loadStatusView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null) {
                    ((SnapUpListPresenter) getPresenter()).fetchSnapUpList(activity.getApplicationContext(), "" + pageId);
                }
            }
        });

        // Kept in a field because the delayed scroll in renderData uses it.
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        recyclerGoodsList.setLayoutManager(layoutManager);

        adapter = new SnapUpListMultiAdapter(multiItems, pageId);

        // A row at adapter position p holds rank p + 3, since position 0 is the top item: position
        // 1 is rank 4. The three top views take goods 0, 1 and 2 from that top item.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.linear_snap_up_item_base:
                        openGoodsDetail(position + 3, ((SnapUpListMultiItemPhp) SnapUpListFragment.this.adapter.getData().get(position)).getRankListSnap());
                        break;
                    case R.id.relative_rank_1_base:
                        openGoodsDetail(1, ((SnapUpListMultiItemPhp) SnapUpListFragment.this.adapter.getData().get(position)).getRankTopSnap().getData().get(0));
                        break;
                    case R.id.relative_rank_2_base:
                        openGoodsDetail(2, ((SnapUpListMultiItemPhp) SnapUpListFragment.this.adapter.getData().get(position)).getRankTopSnap().getData().get(1));
                        break;
                    case R.id.relative_rank_3_base:
                        openGoodsDetail(3, ((SnapUpListMultiItemPhp) SnapUpListFragment.this.adapter.getData().get(position)).getRankTopSnap().getData().get(2));
                        break;
                    default:
                        break;
                }
            }
        });

        adapter.setOnReloadListener(() -> {
            if (activity != null) {
                ((SnapUpListPresenter) getPresenter()).fetchSnapUpList(activity.getApplicationContext(), "" + pageId);
            }
        });

        // The listener does nothing because each response holds the whole list; renderData ends
        // loading with the no-more-goods text.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, recyclerGoodsList);

        recyclerGoodsList.setAdapter(adapter);

        // On every scroll, the first visible position goes to the float button counter.
        recyclerGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                reportScroll(firstItem, 10);
            }
        });

        // The flag must be set before lazyLoad, which needs it, so a page that is already visible
        // fetches right away.
        isViewPrepared = true;
        lazyLoad();
    }

    /**
     * Updates the float counter only when more than showLoadCount items are loaded: with 11 items
     * and a threshold of 10 it shows the first visible position against 11. Any exception is
     * caught and dropped so scrolling goes on.
     */
    private void reportScroll(int firstItem, int showLoadCount) {
        try {
            if (loadedCount > showLoadCount) {
                FloatButtonUtils.updateFloatButton(firstItem, loadedCount + "", showLoadCount, activity.getRelativeFloatBtn(), activity.getTvFloatBtnNumCurrent(), activity.getTvFloatBtnNumTotal(), activity.getLinearFloatBtnToTop(), recyclerGoodsList);
                FloatButtonUtils.setFloatButtonState(0, activity.getLinearFloatBtnNum(), activity.getLinearFloatBtnToTop());
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    protected void lazyLoad() {
        // Skipping the fetch when items exist means returning to a loaded page does not request it
        // again.
        if (isVisibleToUser && isViewPrepared) {
            if (multiItems == null || multiItems.size() == 0) {
                if (activity != null) {
                    ((SnapUpListPresenter) getPresenter()).fetchSnapUpList(activity.getApplicationContext(), "" + pageId);
                }
            }
        }
    }

    /**
     * Copies id, image and title into the detail request, tags it with statRoute, and opens the
     * goods detail screen.
     */
    private void openGoodsDetail(int rank, NormGoodsBean entity) {
        IntentGoodsDetailBean intentGoodsDetail = new IntentGoodsDetailBean();
        intentGoodsDetail.setId(entity.getId());
        intentGoodsDetail.setImage(entity.getImage());
        intentGoodsDetail.setGoodsName(entity.getTitle());
        StatEvent cpsEvent = new StatEvent();
        cpsEvent.setAction("");
        cpsEvent.setValue(statRoute);
        intentGoodsDetail.setEventRoute(statRoute);
        IntentRouter.startGoodsDetail(getActivity(), intentGoodsDetail);
    }

    @Override
    public void renderData(SnapUpListItemEntityPhp itemEntity) {
        // Starts from an empty list each time, so a reload replaces the old items instead of
        // adding to them.
        multiItems = new ArrayList<>();
        loadedCount = 0;
        if (itemEntity != null) {
            // A new entity carries banner, deadline and server time for the top item, and its data
            // holds only the top goods.
            SnapUpListItemEntityPhp topList = new SnapUpListItemEntityPhp();
            topList.setBanner(itemEntity.getBanner());
            topList.setDeadline(itemEntity.getDeadline());
            topList.setServer_time(itemEntity.getServer_time());
            List<NormGoodsBean> allList = itemEntity.getData();
            if (allList != null && allList.size() > 0) {
                List<NormGoodsBean> rankList = new ArrayList<>();
                int size = allList.size();
                // More than three goods: one top item for goods 0–2, then one row per remaining
                // good.
                if (size > 3) {
                    SnapUpListMultiItemPhp rankTopItem = new SnapUpListMultiItemPhp(SnapUpListMultiItemPhp.TYPE_RANK_TOP);
                    for (int i = 0; i < 3; i++) {
                        // A match among the top three leaves targetPosition at 0, which the scroll
                        // check treats as no scroll; the top item is already at position 0.
                        if (!TextUtils.isEmpty(targetGoodsId)) {
                            if (targetGoodsId.equals(allList.get(i).getId()))
                                targetPosition = 0;
                        }
                        rankList.add(allList.get(i));
                    }
                    topList.setData(rankList);
                    rankTopItem.setRankTopSnap(topList);
                    multiItems.add(rankTopItem);

                    for (int i = 3; i < size; i++) {
                        if (!TextUtils.isEmpty(targetGoodsId)) {
                            if (targetGoodsId.equals(allList.get(i).getId()))
                                targetPosition = i - 3 + 1;
                        }
                        // Type 2 is the single-good row layout used for ranks 4 and below.
                        SnapUpListMultiItemPhp rankListItem = new SnapUpListMultiItemPhp(2);
                        rankListItem.setRankListSnap(allList.get(i));
                        multiItems.add(rankListItem);
                    }

                    adapter.setNewData(multiItems);

                    // The scroll is posted 100 ms later so the recycler can lay out the new data
                    // first.
                    if (targetPosition != 0 && scrollDone == 0) {
                        scrollDone = 1;
                        recyclerGoodsList.postDelayed(() -> layoutManager.scrollToPositionWithOffset(targetPosition, 0), 100);
                    }

                    // Shows the end-of-list text because no further pages are requested.
                    adapter.loadMoreEnd(activity.getResources().getString(R.string.load_end_no_more_goods));

                    loadedCount = multiItems.size();
                } else {
                    // One to three goods: everything goes into the top item, with no rows and no
                    // target scroll, so loadedCount becomes 1.
                    SnapUpListMultiItemPhp rankTopItem = new SnapUpListMultiItemPhp(SnapUpListMultiItemPhp.TYPE_RANK_TOP);

                    for (NormGoodsBean goodsEntity : allList) {
                        rankList.add(goodsEntity);
                    }
                    topList.setData(rankList);
                    rankTopItem.setRankTopSnap(topList);
                    multiItems.add(rankTopItem);
                    adapter.setNewData(multiItems);
                    adapter.loadMoreEnd(activity.getResources().getString(R.string.load_end_no_more_goods));
                    loadedCount = multiItems.size();
                }
            } else {
                // An empty goods list shows the same empty state as a null response.
                loadStatusView.showEmpty();
            }
        } else {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void showLoading(String msg) {
        // Hides any earlier skeleton before binding a new one over the status view, so two never
        // stack.
        hideLoading();
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_snap_up)
                .shimmer(false)
                .show();
    }

    @Override
    public void hideLoading() {
        // Both checks matter because this can run before the views are bound, after unbind, or
        // before any skeleton was created.
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showError(Throwable e) {
        // Clears the skeleton first, then shows the error state, whose retry click fetches again.
        super.showError(e);
        hideLoading();
        loadStatusView.showError();
    }
}
