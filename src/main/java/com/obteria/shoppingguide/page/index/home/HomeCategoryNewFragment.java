/*
 * Shows one home-page category as a two-column goods grid, with pull-to-refresh, a sort bar, a
 * skeleton loading screen and error and empty states. newInstance packs the name, id, index and
 * stat source into arguments. initData unpacks them, sets up the grid and refresh listener, marks
 * the view as created and calls loadData, which asks the presenter for data only while the page is
 * both created and visible. The presenter receives this fragment as its HomeGoodsListView, reads
 * the page id and name through getUrl and getParam, and switches the loading, error and empty
 * states through the view callbacks. EventBus login events, registered from onCreateView until
 * onDestroyView, make the presenter refresh its login state.
 */
package com.obteria.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.base.BaseFragment;
import com.obteria.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;
import com.obteria.shoppingguide.page.index.home.presenter.HomeCategoryPresenterImpl;
import com.obteria.shoppingguide.util.recycler.SpaceItemDecoration;
import com.obteria.shoppingguide.util.stat.track.PageStatistics;
import com.obteria.shoppingguide.util.stat.track.event.StatHelper;
import com.obteria.shoppingguide.widget.GoodsListOrderByView;
import com.obteria.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类好货new
 */
public class HomeCategoryNewFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, HomeGoodsListView {

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;

    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    /**
     * Created in initData. loadData reads its first visible position, so it stays null until
     * initData has run.
     */
    private GridLayoutManager layoutManager;

    // 不为空需要判断
    private String pageId = "";
    /**
     * Passed to the presenter through getParam and used as the page name for
     * PageStatistics.onPageStart.
     */
    private String pageName = "";
    /**
     * Stat labels use pageIndex + 1, so an index of 2 produces a label ending in 3. A missing
     * argument falls back to 1.
     */
    private int pageIndex = 1;

    private String pageFromStat = "";
    /**
     * Created in initPresenter. loadData, onRefresh and the retry listener call it without a null
     * check, so they expect it to exist already.
     */
    private HomeCategoryPresenter presenter;

    /**
     * Keeps the current skeleton so hideLoading can remove it. Each showLoading call replaces it.
     */
    private SkeletonScreen skeletonScreen;

    // 统计用标签
    private String statKey = "";

    // 创建分类商品上新Fragment必须要传值
    public static HomeCategoryNewFragment newInstance(String page_name, int page_id, int page_index, String page_from_stat) {
        Bundle args = new Bundle();
        // Concatenation turns a null page_name into the text "null", which is non-empty, so
        // initData keeps it as the page name.
        args.putString("page_name", "" + page_name);
        // The id is stored as text, so 42 becomes "42", and initData reads it back as a string.
        args.putString("page_id", "" + page_id);
        args.putInt("page_index", page_index);
        // Stored as given and may be null; initData reads it with an empty-string default.
        args.putString("page_from_stat", page_from_stat);
        HomeCategoryNewFragment fragment = new HomeCategoryNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registration here pairs with the guarded unregister in onDestroyView, so login events
        // reach the fragment only while its view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_home_category, container, false);
    }

    @Override
    public void initPresenter() {
        presenter = new HomeCategoryPresenterImpl(this);
    }

    @Override
    protected void initData() {
        // A missing or empty id or name leaves the empty-string default in place.
        String page_id = getArguments().getString("page_id");
        if (!TextUtils.isEmpty(page_id)) {
            pageId = page_id;
        }
        String page_name = getArguments().getString("page_name");
        if (!TextUtils.isEmpty(page_name)) {
            pageName = page_name;
        }
        pageIndex = getArguments().getInt("page_index", 1);
        pageFromStat = getArguments().getString("page_from_stat", "");
        // 统计用
        statKey = StatHelper.buildPath(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));

        // 失败页面点击
        initRetryListener();

        // initRetryListener runs above this point and dereferences loadStatusView, so initData
        // must run after ButterKnife.bind.
        recyclerGoodsList.setHasFixedSize(true);
        //设置一行两Item
        layoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerGoodsList.setLayoutManager(layoutManager);
        // 设置间距
        SpaceItemDecoration decoration = new SpaceItemDecoration(getActivity().getApplicationContext(), SpaceItemDecoration.TYPE_GRID_TWO, 0);
        recyclerGoodsList.addItemDecoration(decoration);

        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Set only after the views and listeners are ready, because loadData runs only when both
        // this flag and userVisible are set.
        viewCreated = true;
        loadData();
    }

    @Override
    protected void loadData() {
        // Does nothing until both flags are set, so a call that comes before the view is created
        // or while the page is hidden is skipped.
        if (userVisible && viewCreated) {
            // The position is 1 for a first load. For a list that already has an adapter, the else
            // branch replaces it.
            presenter.setCurrentPosition(1);
            // A null adapter means nothing has been shown yet, so the paging and state are reset
            // before the first load. Otherwise the loaded data is kept.
            if (recyclerGoodsList.getAdapter() == null) {
                // 清空接口记录的当前页
                presenter.resetCurrentPage();
                presenter.resetState();
                // 首次进入, 加载loading数据框架
                presenter.loadPageData(70002);
            } else {
                // Records where the user is, for example 6 when the seventh grid cell is at the
                // top.
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        if (null == pageId) {
            pageName = getArguments().getString("page_name");
            pageId = getArguments().getString("page_id");
            pageIndex = getArguments().getInt("page_index", 1);
            pageFromStat = getArguments().getString("page_from_stat", "");
            // 统计用
            statKey = StatHelper.buildPath(false, pageFromStat, "首页顶部分类" + (pageIndex + 1));
        }
        // Runs on every visibility change, logging a click and starting page timing, with the
        // label suffix set to pageIndex + 1.
        StatHelper.onEvent(activity.getApplicationContext(), "click", "首页顶部分类" + (pageIndex + 1), pageFromStat, "normal", null);
        PageStatistics.onPageStart(activity.getApplicationContext(), pageName);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginPoster posterEvent) {
        // The presenter exists only after initPresenter, and an event that arrives earlier is
        // ignored.
        if (null == presenter) {
            return;
        }
        presenter.refreshLoginState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so later callbacks that touch loadStatusView depend on
        // their null checks.
        ButterKnife.unbind(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    //######## interface #######//

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * @see HomeCategoryNewFragment#pageId
     */
    @Override
    public String getUrl() {
        // The category id string is what the presenter receives as its URL value.
        return pageId;
    }

    @Override
    public String getParam() {
        return pageName;
    }

    /**
     * @see HomeCategoryNewFragment#statKey
     */
    @Override
    public String getStatName() {
        return statKey;
    }

    /**
     * @see {@link IndexHomeNewFragment#getLineSnapTop()}
     */
    @Override
    public View getLineSnapTop() {
        // These snap lines and floating views are not in this fragment's layout. They come from
        // IndexHomeNewFragment's static getters.
        return IndexHomeNewFragment.getLineSnapTop();
    }

    /**
     * @see {@link IndexHomeNewFragment#getLineSnapBottom()}
     */
    @Override
    public View getLineSnapBottom() {
        return IndexHomeNewFragment.getLineSnapBottom();
    }

    @Override
    public GoodsListOrderByView getOrderByView() {
        return orderView;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * @see {@link IndexHomeNewFragment#getDragFloatAdBase()}
     */
    @Override
    public LinearLayout getDragFloatAdBase() {
        return IndexHomeNewFragment.getDragFloatAdBase();
    }

    /**
     * @see {@link IndexHomeNewFragment#getFloatBtnBase()}
     */
    @Override
    public RelativeLayout getFloatBtnBase() {
        return IndexHomeNewFragment.getFloatBtnBase();
    }

    /**
     * @see {@link IndexHomeNewFragment#getFloatBtnNumBase()}
     */
    @Override
    public LinearLayout getFloatBtnNumBase() {
        return IndexHomeNewFragment.getFloatBtnNumBase();
    }

    /**
     * @see {@link IndexHomeNewFragment#getCurrentNumText()}
     */
    @Override
    public TextView getCurrentNumText() {
        return IndexHomeNewFragment.getCurrentNumText();
    }

    /**
     * @see {@link IndexHomeNewFragment#getTotalNumText()}
     */
    @Override
    public TextView getTotalNumText() {
        return IndexHomeNewFragment.getTotalNumText();
    }

    /**
     * @see {@link IndexHomeNewFragment#getFloatToTopBase()}
     */
    @Override
    public LinearLayout getFloatToTopBase() {
        return IndexHomeNewFragment.getFloatToTopBase();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes a different load code from the one used by the first load in
        // loadData and by the retry listener.
        presenter.loadPageData(70001);
    }

    @Override
    public void showLoading(String desc) {
        // Hides any earlier skeleton first, so a repeated call replaces the old shimmer screen
        // instead of leaving it showing.
        hideLoading();
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_home_category)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    @Override
    public void hideLoading() {
        // The view fields can be null after onDestroyView unbinds them, so each one is checked
        // before use.
        if (null != loadStatusView) {
            loadStatusView.showContent();
        }
        if (null != skeletonScreen) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showError(Throwable t) {
        // The skeleton is removed and the content shown first, then the state switches to error,
        // so the error view is not left under the shimmer.
        hideLoading();
        if (null != loadStatusView) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showEmpty() {
        hideLoading();
        // Same order as showError: the loading state is cleared before the empty state is shown.
        if (null != loadStatusView) {
            loadStatusView.showEmpty();
        }
    }

    @Override
    public void initRetryListener() {
        // A retry reloads with the same code as the first load. It returns early when the fragment
        // has no activity.
        loadStatusView.setRetryClickListener(view -> {
            if(null==activity){
                return;
            }
            presenter.loadPageData(70002);
        });
    }

}
