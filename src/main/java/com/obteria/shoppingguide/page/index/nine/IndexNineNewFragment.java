/*
 * Hosts a tabbed page with a collapsing app bar, a pull-to-refresh wrapper, a navigation list, a
 * tab strip and a view pager, and hands those views to an IndexNinePresenter through the
 * IndexNineNewView getters so the presenter can fill them. initView must run before initData.
 * initData wires the tab strip and the scroll listener, sets isPrepared and calls lazyLoad.
 * lazyLoad requests data only when the page is both prepared and visible and the pager still has
 * no adapter. The floating-button widgets and the app-bar offset live in static fields, so every
 * instance shares them and other code can read them without a fragment reference.
 */
package com.obteria.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.obteria.shoppingguide.util.display.DisplayUtils;
import com.obteria.shoppingguide.util.stat.track.PageStatistics;
import com.obteria.shoppingguide.widget.HackyViewPager;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

public class IndexNineNewFragment extends BaseChildFragment
        implements View.OnClickListener,
        OnRefreshListener,
        IndexNineNewView {
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    /**
     * Not injected; initView finds it by id, and the offset listener switches its refresh on and
     * off.
     */
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Static, so these five widgets belong to whichever instance ran initData last; onDestroyView
     * clears them only while they still point into that fragment's view.
     */
    private static RelativeLayout floatBtnLayout;// 浮动按钮容器
    private static LinearLayout floatBtnNumLayout;// 浮动按钮 - 计数

    private static LinearLayout floatBtnToTopLayout;// 浮动按钮 - 回到顶部
    private static TextView floatBtnNumCurrent;// 当前位置
    private static TextView floatBtnNumTotal;// 列表总数
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    private CustomTabLayout tabLayout;// 导航条
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    /**
     * Last verticalOffset reported by the app bar: 0 when fully expanded, negative as it
     * collapses.
     */
    public static int appBarOffset = 0;// AppBarLayout 偏移量
    private String url = "";// 从 Intent 传入的链接
    private boolean loadPending = false;// 加载挂起
    private IndexNinePresenter presenter;
    private LinearLayout topBaseLayout;

    /**
     * Creates the fragment and stores the given tag in its arguments under the "tag" key.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These static accessors return whatever widget the latest initData stored, or null once its
     * owning view has been destroyed.
     */
    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    /**
     * Returns false for the back key and true for every other key code, so back is the only key
     * reported as not intercepted.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        boolean intercepted = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                intercepted = false;
                break;
            default:
                intercepted = true;
                break;
        }
        return intercepted;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields; the status methods below check loadStatusView for null
        // because of this.
        ButterKnife.unbind(this);
        //静态控件仍是本页的时置空，视图销毁后才能回收
        if (floatBtnLayout == getView().findViewById(R.id.relative_float_btn)) {
            floatBtnLayout = null;
            floatBtnNumLayout = null;
            floatBtnToTopLayout = null;
            floatBtnNumCurrent = null;
            floatBtnNumTotal = null;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports a page start with an empty page name each time the page becomes visible.
        PageStatistics.onPageStart(mActivity.getApplicationContext(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void release() {

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the base-class field that the rest of the fragment searches with
        // findViewById.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        topBaseLayout = rootView.findViewById(R.id.index_nine_top_base);
        int statusHeight = DisplayUtils.getStatusBarHeight();
        // Top padding equal to the status bar height keeps the top area below the status bar.
        topBaseLayout.setPadding(0, statusHeight, 0, 0);

        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);

        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void initData() {
        // Does nothing unless loadStatusView is already bound.
        setRetryListener();
        // The tab layout is inflated without attaching and then added by hand; tabLayout can only
        // be found after this step.
        indicatorBase.addView(LayoutInflater.from(getActivity()).
                inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(14, 14);
        tabLayout.setScrollOffset(5);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts disabled; the offset listener below enables it only while the app bar
        // reports an offset of 0 or more.
        swipeToLoadLayout.setRefreshEnabled(false);
        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Example: an offset of 0 (fully expanded) enables pull-to-refresh, and an offset
                // of -120 (partly collapsed) disables it.
                appBarOffset = verticalOffset;
                if (appBarOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });
        // Marks the views as ready, then loads at once if the page is already visible; if it is
        // not yet visible, this lazyLoad call does nothing.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenter(this);
    }

    @Override
    public void handleIntent(Intent intent) {
        // Both the "INTENT_FROM_TYPE" string extra and the "intentBean" serializable extra must be
        // present; if either is missing, the method returns without loading.
        String type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean dataIntentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        if (type == null || dataIntentBean == null) {
            return;
        }
        url = dataIntentBean.getUrl();
        // 挂起加载
        loadPending = true;
        // Reached right after the flag is set, so the url is loaded through the presenter and the
        // flag is cleared within the same call.
        if (loadPending) {
            presenter.loadFromUrl(url);
            loadPending = false;
        }
    }

    @Override
    protected void lazyLoad() {
        // isVisible and isPrepared come from the base class, and both must be true.
        if (isVisible && isPrepared) {
            try {
                // A pager that already has an adapter means data was loaded, so later visibility
                // changes do not reload.
                if (viewpager.getAdapter() == null) {
                    // Same request code that the retry button uses; pull-to-refresh goes through
                    // presenter.refresh() instead.
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * mActivity is the host activity kept by the base class.
     */
    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public FragmentManager getManager() {
        return getChildFragmentManager();
    }

    /**
     * The presenter reaches the views through these getters; the injected ones return null after
     * onDestroyView.
     */
    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh is handed entirely to the presenter.
        presenter.refresh();
    }

    /**
     * Each status method does nothing once loadStatusView has been cleared, so presenter callbacks
     * that arrive after the view is gone are ignored.
     */
    @Override
    public void showLoading(String message) {
        if (loadStatusView != null)
            loadStatusView.showLoading();
    }

    @Override
    public void showEmptyView() {
        if (loadStatusView != null)
            loadStatusView.showEmpty();
    }

    @Override
    public void showError(Throwable e) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void hideLoadStatus() {
        if (loadStatusView != null) {
            loadStatusView.hide();
        }
    }

    @Override
    public void setRetryListener() {
        if (loadStatusView != null) {
            // Retry requests again with 70002 and is skipped if the presenter was never created.
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (presenter != null) {
                        presenter.loadData(70002);
                    }
                }
            });
        }
    }
}
