/*
 * Shows the picked-goods tab of the home page as a two-column staggered grid inside a
 * pull-to-refresh layout, with a load-status view for the error, failure and empty states. A
 * HomePickPresenter built with this fragment does the requesting and list work and calls back
 * through the view getters. Many of those getters hand out views owned by IndexHomeNewFragment
 * through its static accessors. Data loads only once the view is created and the page is visible
 * to the user. A refresh also notifies the host activity and the parent fragment, and login
 * changes arrive over EventBus.
 */
package com.obteria.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.base.BaseFragment;
import com.obteria.shoppingguide.page.index.aindex.IndexActivity;
import com.obteria.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.obteria.shoppingguide.page.index.home.presenter.HomePickPresenterContract;
import com.obteria.shoppingguide.page.index.home.util.HomePickSpaceItemDecoration;
import com.obteria.shoppingguide.util.stat.track.PageStatistics;
import com.obteria.shoppingguide.util.stat.track.event.StatHelper;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.log.AppLogger;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 - 精选 - 精选
 */
public class HomePickNewFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, HomePickView {

    @Bind(R.id.v_home_pick_bac)
    View vHomePickBac;

    @Bind(R.id.tab_bar)
    LinearLayout tab_bar;

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;//加载View

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Bound to swipe_target so SwipeToLoadLayout treats this recycler as its pull-to-refresh
     * content.
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;

    @Bind(R.id.relative_home_title_find)
    RelativeLayout relative_home_title_find;
    @Bind(R.id.tv_home_title_find)
    TextView tv_home_title_find;
    @Bind(R.id.v_home_title_find)
    View v_home_title_find;

    @Bind(R.id.relative_home_title_picked)
    RelativeLayout relative_home_title_picked;
    @Bind(R.id.tv_home_title_picked)
    TextView tv_home_title_picked;
    @Bind(R.id.v_home_title_picked)
    View v_home_title_picked;

    /**
     * Created in initData as a two-span vertical grid; once the recycler has an adapter, loadData
     * reads the first visible positions from it.
     */
    private StaggeredGridLayoutManager layoutManager;
    private HomePickPresenterContract presenter;
    /**
     * Set in onCreateView only when the parent fragment is an IndexHomeNewFragment and the host is
     * an IndexActivity; otherwise these stay null and onRefresh skips the matching notification.
     */
    private IndexHomeNewFragment indexHomeFragment;
    private IndexActivity indexActivity;
    private String pageName;
    private String pageId;
    /**
     * Defaults to 1 when the argument is missing. Statistics labels use pageIndex + 1, so the
     * first tab (index 0) is reported with suffix 1 and a missing index with suffix 2.
     */
    private int pageIndex;
    /**
     * isDataLoaded is written by loadData, and isVisibleLoaded also by onVisible and onInvisible;
     * both are printed in the visibility log lines.
     */
    private boolean isDataLoaded = false;
    private boolean isVisibleLoaded = false;
    private String pageFromStat = "";
    private String statId = "";

    /**
     * Packs the page arguments into the fragment's arguments Bundle, which Android restores when
     * it re-creates the fragment. initData and onVisible read them back under the same keys, so a
     * key renamed here must change there too.
     */
    public static HomePickNewFragment newInstance(final String pageName, final String pageId, final int pageIndex, String pageFromStat) {
        final Bundle args = new Bundle();
        args.putString("page_name", pageName);
        args.putString("page_id", pageId);
        args.putInt("page_index", pageIndex);
        args.putString("page_from_stat", pageFromStat);
        HomePickNewFragment fragment = new HomePickNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view through onInflateView; ButterKnife then fills the @Bind
        // fields from it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registered once per view; onDestroyView() checks isRegistered before unregistering.
        EventBus.getDefault().register(this);
        FragmentActivity hostActivity = getActivity();
        if (hostActivity instanceof IndexActivity) {
            indexActivity = (IndexActivity) hostActivity;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof IndexHomeNewFragment) {
            indexHomeFragment = (IndexHomeNewFragment) parentFragment;
        }
        return view;
    }

    @Override
    protected void onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot false leaves adding the view to the container to the fragment system; the
        // result is kept in the inherited contentView field.
        contentView = inflater.inflate(R.layout.fragment_home_pick, container, false);
    }

    @Override
    public void initPresenter() {
        // onRefresh, onPause, loadData and the retry click all call presenter without a null
        // check, so it has to be set before any of them runs.
        presenter = new HomePickPresenter(this);
    }

    /**
     * Reads the page arguments, logs the tab-click statistic, then sets up the grid and triggers
     * the first load. viewCreated is set before loadData because loadData does nothing until it is
     * true.
     */
    @Override
    protected void initData() {
        pageName = getArguments().getString("page_name");
        pageId = getArguments().getString("page_id");
        pageIndex = getArguments().getInt("page_index", 1);
        pageFromStat = getArguments().getString("page_from_stat", "");
        // For pageIndex 0 the label is the fixed prefix followed by 1; StatHelper.buildPath joins
        // it with pageFromStat.
        statId = StatHelper.buildPath(false, pageFromStat, "\u9996\u9875\u9876\u90e8\u5206\u7c7b" + (pageIndex + 1));
        //统计首页顶部分类
        try {
            // Any exception from the statistics call, including one from a null host activity, is
            // caught and ignored so that the setup below still runs.
            StatHelper.onEvent(getHostActivity().getApplicationContext(), "click",
                    "\u9996\u9875\u9876\u90e8\u5206\u7c7b" + (pageIndex + 1),
                    pageFromStat, "normal", null);
        } catch (Exception e) {
        }
        setRetryListener();

        // setHasFixedSize lets the recycler skip a full relayout of itself when the adapter's
        // contents change.
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new HomePickSpaceItemDecoration(getActivity().getApplicationContext(), 8));
        viewCreated = true;
        loadData();
        // Until this line a pull gesture reaches no onRefresh, so a refresh cannot start before
        // the first load request.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * Lets the host activity and the parent fragment react first; the parent is also told to
     * cancel its own refresh. It then clears the static HomePickPresenter.url that onNewIntent
     * sets and requests with code 70001, not the 70004 used by the first load and by retry.
     */
    @Override
    public void onRefresh() {
        if (indexActivity != null)
            indexActivity.onHomeRefresh();
        if (indexHomeFragment != null) {
            indexHomeFragment.refreshContent();
            indexHomeFragment.cancelRefresh();
        }
        HomePickPresenter.url = "";
        presenter.requestData(70001);
    }

    /**
     * Empty, as are the next three callbacks: the fragment implements
     * ViewPager.OnPageChangeListener and AdapterView.OnItemClickListener but acts on none of their
     * events.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * A push intent is acted on only when it carries both INTENT_FROM_TYPE and an IntentDataBean
     * under intentBean. Its URL is then stored in the static HomePickPresenter.url, which
     * onRefresh clears, and passed to the presenter; otherwise the intent is only logged.
     */
    @Override
    public void onNewIntent(Intent intent) {
        AppLogger.log("HomePickNewFragment----->" + intent);
        AppLogger.log("HomePickNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        AppLogger.log("HomePickNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        //来源类型非空，数据非空
        if (null != intent_from_type && null != intentDataBean) {
            final String url = intentDataBean.getUrl();
            HomePickPresenter.url = url;
            presenter.handleIntentUrl(url);
        }
    }

    /**
     * Runs on the main thread for each LoginPoster posted while this fragment is registered; the
     * null check skips a post that arrives while presenter is still unset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginPoster poster) {
        if (presenter != null) {
            presenter.onLoginChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * The presenter is paused before the base class handles the pause.
     */
    @Override
    public void onPause() {
        presenter.pause();
        super.onPause();
    }

    /**
     * Does nothing without an attached activity. If pageId is still null, the argument fields are
     * read here first. Each time the page becomes visible, it then logs the tab-click statistic
     * and starts page tracking under pageName.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        AppLogger.log("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isVisibleLoaded + "_" + isDataLoaded);

        if (null == activity) {
            return;
        } else {
            isVisibleLoaded = true;
            if (pageId == null) {
                pageName = getArguments().getString("page_name");
                pageId = getArguments().getString("page_id");
                pageIndex = getArguments().getInt("page_index", 1);
                pageFromStat = getArguments().getString("page_from_stat", "");
                statId = StatHelper.buildPath(false, pageFromStat, "\u9996\u9875\u9876\u90e8\u5206\u7c7b" + (pageIndex + 1));
            }
            StatHelper.onEvent(activity.getApplicationContext(), "click",
                    "\u9996\u9875\u9876\u90e8\u5206\u7c7b" + (pageIndex + 1),
                    pageFromStat, "normal", null);
            PageStatistics.onPageStart(activity.getApplicationContext(), pageName);
        }
    }

    @Override
    protected void onInvisible() {
        AppLogger.log("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isVisibleLoaded + "_" + isDataLoaded);
        super.onInvisible();
        isVisibleLoaded = false;
    }

    /**
     * Runs only once the view exists and the page is visible. With no adapter yet, it prepares the
     * list and makes the first request with code 70004. With an adapter already set, it only
     * reports the current scroll position, so returning to the tab does not reload.
     */
    @Override
    protected void loadData() {
        //视图已创建且对用户可见时才加载数据
        if (userVisible && viewCreated) {
            // Reset to 1 first; the else branch below replaces it with the real position.
            presenter.setVisiblePosition(1);
            isDataLoaded = true;
            isVisibleLoaded = true;

            if (null == recyclerNewsArrival.getAdapter()) {
                presenter.prepareList();
                presenter.requestData(70004);
            } else {
                // One slot per span of the two-span grid, and index 1 is the first visible item of
                // the second column. For example, with items 0 and 1 at the top the array is {0,
                // 1} and 1 is passed on; a span with no visible item yields
                // RecyclerView.NO_POSITION (-1).
                int findFirstVisibleItemPositions[] = new int[2];
                findFirstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(findFirstVisibleItemPositions);
                presenter.setVisiblePosition(findFirstVisibleItemPositions[1]);
            }
        }
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public LinearLayout getTabBar() {
        return tab_bar;
    }

    /**
     * These views come from static accessors of IndexHomeNewFragment, so every instance of this
     * fragment returns the same views rather than its own.
     */
    @Override
    public View getBannerBackground() {
        return IndexHomeNewFragment.getBannerBackground();
    }

    @Override
    public View getNorBackground() {
        return IndexHomeNewFragment.getNorBackground();
    }

    @Override
    public View getPickFixationBase1() {
        return IndexHomeNewFragment.getPickFixationBase1();
    }

    @Override
    public View getPickFixationBase2() {
        return IndexHomeNewFragment.getPickFixationBase2();
    }

    @Override
    public View getPickBackground() {
        return vHomePickBac;
    }

    /**
     * getRecyclerView and getRecycler return the same widget, once typed as View and once as
     * RecyclerView.
     */
    @Override
    public View getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public View getTitleTopView() {
        return IndexHomeNewFragment.getLineSnapTop();
    }

    @Override
    public View getTitleBottomView() {
        return IndexHomeNewFragment.getLineSnapBottom();
    }

    @Override
    public RecyclerView getRecycler() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public boolean isCategoryPopOpen() {
        // This reads the static isPopOpen flag of IndexHomeNewFragment.
        return IndexHomeNewFragment.isPopOpen;
    }

    @Override
    public LinearLayout getDragFloatAdBase() {
        return IndexHomeNewFragment.getDragFloatAdBase();
    }

    @Override
    public RelativeLayout getFloatBtnBase() {
        return IndexHomeNewFragment.getFloatBtnBase();
    }

    @Override
    public LinearLayout getFloatBtnNumBase() {
        return IndexHomeNewFragment.getFloatBtnNumBase();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexHomeNewFragment.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexHomeNewFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getFloatToTopBase() {
        return IndexHomeNewFragment.getFloatToTopBase();
    }

    @Override
    public RelativeLayout getFindTitleLayout() {
        return relative_home_title_find;
    }

    @Override
    public TextView getFindTitleText() {
        return tv_home_title_find;
    }

    @Override
    public View getFindTitleLine() {
        return v_home_title_find;
    }

    @Override
    public RelativeLayout getPickedTitleLayout() {
        return relative_home_title_picked;
    }

    @Override
    public TextView getPickedTitleText() {
        return tv_home_title_picked;
    }

    @Override
    public View getPickedTitleLine() {
        return v_home_title_picked;
    }

    @Override
    public StaggeredGridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Hides the current status before showing the error state; onFailure does the same, but
     * showEmpty does not hide first.
     */
    @Override
    public void showError(String result) {
        hideLoadStatus();
        if (null != loadStatusView) {
            loadStatusView.showError();
        }
    }

    @Override
    public void hideLoadStatus() {
        if (null != loadStatusView) {
            loadStatusView.hide();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        hideLoadStatus();
        if (null != loadStatusView) {
            loadStatusView.showFailure();
        }
    }

    @Override
    public void showEmpty() {
        if (null != loadStatusView) {
            loadStatusView.showEmpty();
        }
    }

    /**
     * Skipped when loadStatusView is null. A retry repeats code 70004, the same request as the
     * first load.
     */
    @Override
    public void setRetryListener() {
        if (null != loadStatusView) {
            loadStatusView.setRetryClickListener(v -> {
                presenter.requestData(70004);
            });
        }
    }
}
