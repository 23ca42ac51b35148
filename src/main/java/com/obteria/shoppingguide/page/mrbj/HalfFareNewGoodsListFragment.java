/*
 * Shows the goods of one half-price round as a pull-to-refresh list inside the activity's pager.
 * newInstance packs the round, position and statistics source into arguments; onInflateView binds
 * the views and derives the round label and statistics key from them; initData sets up the
 * recycler and asks for the first load. Loading runs through HalfFareGoodsListPresenter, which
 * gets this fragment as its view and is called with 70004 for the first load, 70001 on
 * pull-to-refresh and 70002 on retry. The floating counter and back-to-top views it exposes are
 * the activity's statics, not its own.
 */
package com.obteria.shoppingguide.page.mrbj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.obteria.shoppingguide.model.RushBuyRoundBean;
import com.obteria.shoppingguide.page.mrbj.presenter.GoodsListAdapter;
import com.obteria.shoppingguide.page.mrbj.presenter.HalfFareGoodsListPresenter;
import com.obteria.shoppingguide.util.stat.track.PageStatistics;
import com.obteria.shoppingguide.util.stat.track.event.StatHelper;
import com.obteria.shoppingguide.util.recycler.SpaceItemDecoration;
import com.obteria.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

public class HalfFareNewGoodsListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, HalfFareGoodsListView {
    /* LoadStatusView */
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    /* LinearLayoutManager */
    private LinearLayoutManager layoutManager;
    /* 轮次对象 */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    /*GoodsAdapter*/
    private GoodsListAdapter presenter;
    /* SwipeToLoadLayout */
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /*列表刷新用的RecyclerView*/
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    /*商品列表页骨架图*/
    private SkeletonScreen skeletonScreen;
    /* 轮次 */
    private String roundShow;
    /* 页面序号 */
    private int pageIndex;
    /* pageFromStat */
    private String pageFromStat;
    /*统计的key值*/
    String statKey;
    /*按钮点击 - 统计*/
    String roundShowStr;

    private int itemCount = 0;

    /**
     * page_index is stored with putSerializable as a boxed Integer, which getInt still reads back;
     * page_from_stat is read with getString and falls back to an empty string when absent.
     */
    public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean obj, int position, String pageFromStat) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", obj);
        args.putSerializable("page_index", position);
        args.putSerializable("page_from_stat", pageFromStat);
        HalfFareNewGoodsListFragment f = new HalfFareNewGoodsListFragment();
        f.setArguments(args);
        return f;
    }


    @Override
    protected void onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);
        ButterKnife.bind(this, contentView);
        // Requires the arguments set by newInstance; a fragment built another way has none and
        // fails here.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
        pageFromStat = StatHelper.buildPath(false, getArguments().getString("page_from_stat", ""), "每日半价栏目页");
        // String concatenation turns a null round_show into the text "null", so the label and the
        // stat key then read null rather than failing.
        roundShowStr = "" + roundShow;
        // 统计
        statKey = StatHelper.buildPath(false, pageFromStat, roundShowStr);
    }

    @Override
    protected void initData() {
        // 网络加载失败 - 重加载机制
        initRetryListener();
        // 设置尺寸固定
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10016, 5));
        // Must be set before loadData below, which returns without loading unless viewCreated is
        // true; the refresh listener is attached only after the first load request.
        viewCreated = true;
        // 首次加载
        loadData();
        // SwipeRefresh
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * 统计
     */
    @Override
    protected void onVisible() {
        // When roundShow is still null, the argument parsing of onInflateView is repeated so the
        // event below has a label; if round_show itself is null, this repeats on every visit.
        super.onVisible();
        if (roundShow == null) {
            roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
            roundShow = roundBean.getRound_show();
            pageIndex = getArguments().getInt("page_index");
            pageFromStat = StatHelper.buildPath(false, getArguments().getString("page_from_stat", ""), "每日半价栏目页");
            roundShowStr = "" + roundShow;
            // 统计
            statKey = StatHelper.buildPath(false, pageFromStat, roundShowStr);
        }
        // Any exception from the statistics call is swallowed, so a failed event never stops the
        // page start below from being recorded.
        try {
            // 统计 - 每日半价
            StatHelper.onEvent(activity.getApplicationContext(), "click", roundShowStr, pageFromStat, "normal", null);
        } catch (Exception e) {
        }
        // 页面统计
        PageStatistics.onPageStart(activity.getApplicationContext(), roundShow + "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void loadData() {
        // Loads only when visible, created and bound. With no adapter yet, the position stays at 1
        // and the list is initialised and fetched with 70004; with an adapter already set, nothing
        // is fetched and the position becomes the last visible row, e.g. 12 when rows up to 12 are
        // on screen. Without an activity, the position is set to 1 and nothing loads.
        if (userVisible && viewCreated && recyclerGoodsList != null) {
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                if (getActivity() != null) {
                    presenter.initList();
                    presenter.loadGoods(70004);
                }
            } else {
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }
    /**
     * The presenter receives this fragment as its HalfFareGoodsListView and is held through the
     * GoodsListAdapter type.
     */
    @Override
    public void initPresenter() {
        // GoodsListAdapter
        presenter = new HalfFareGoodsListPresenter(this);
    }
    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getRoundShow() {
        return roundShow;
    }

    @Override
    public String getStatKey() {
        return statKey;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These five getters forward to HalfFareNewActivity's statics. They return null before its
        // initView and after it is destroyed, and point at the latest activity instance when more
        // than one exists.
        return HalfFareNewActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return HalfFareNewActivity.getFloatBtnNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return HalfFareNewActivity.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return HalfFareNewActivity.getTotalNumText();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return HalfFareNewActivity.getToTopLayout();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh calls the presenter directly, skipping the visibility checks of
        // loadData.
        presenter.loadGoods(70001);
    }

    /**
     * hideLoading runs first, so any skeleton still shown is hidden before skeletonScreen is
     * replaced; the skeleton is then laid over loadStatusView instead of using its own loading
     * state, and msg is ignored.
     */
    @Override
    public void showLoading(String msg) {
        // 骨架图有加载视图了，不需要再显示了
        hideLoading();
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_half_fare)
                .shimmer(false)
                .show();
    }

    @Override
    public void hideLoading() {
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
        // skeletonScreen is null until the first showLoading, so hiding before that only touches
        // the status view.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
    }

    @Override
    public void showError(Throwable e) {
        hideLoading();
        loadStatusView.showError();
    }

    @Override
    public void showNetError() {
        hideLoading();
        if (loadStatusView != null) {
            loadStatusView.showNetError();
        }
    }

    @Override
    public void initRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry goes straight to the presenter with 70002 instead of through loadData,
                    // so it runs even when the adapter already exists.
                    presenter.loadGoods(70002);
                }
            });
        }
    }
}
