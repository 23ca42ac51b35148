/*
 * Fetches the 9.9 channel, fills the navigation grid, and on the first successful load builds one
 * goods page and one tab title per category. Later loads keep those pages and refresh only the
 * visible one. tabs and pages are filled together, index for index, so a ViewPager position is
 * also an index into both lists. A URL passed to loadFromUrl before the tabs exist waits in
 * pendingUrl and is applied as soon as showTabs has built the pager.
 */
package com.obteria.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;

import com.dtk.lib_base.entity.NineChannelBean;
import com.dtk.lib_net.params.ParamSigner;
import com.dtk.lib_view.tablayout.CategoryTab;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.index.nine.IndexNineNewView;
import com.obteria.shoppingguide.page.index.nine.NineGoodsListFragment;
import com.obteria.shoppingguide.page.index.nine.adapter.NineNavigationAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 9.9 频道：顶部导航、分类标签与各分类的商品页；下拉刷新、按链接选中分类
 */
public class IndexNinePresenter {

    /**
     * Marks a pull-to-refresh load. loadData and failed check it so that such a load shows no
     * loading view and no error view, only the refresh spinner.
     */
    private static final int TYPE_REFRESH = 70001;
    /* 导航每行个数 */
    private static final int NAVIGATION_COLUMNS = 4;

    private final IndexNineNewView view;
    /**
     * Holds the categories from the first load. It is filled only by showTabs and never cleared,
     * so loadFromUrl uses its emptiness to tell whether the pager exists yet.
     */
    private final List<NineChannelBean.TabBean> tabs = new ArrayList<>();
    /**
     * Holds one fragment per entry of tabs, in the same order, and the pager adapter reads it by
     * position.
     */
    private final List<NineGoodsListFragment> pages = new ArrayList<>();
    /* 频道加载前收到的链接，加载后再选中 */
    private String pendingUrl;

    public IndexNinePresenter(IndexNineNewView view) {
        this.view = view;
    }

    /**
     * Any type other than TYPE_REFRESH shows the loading view first. A non-zero status or null
     * data goes to failed. An empty or null tab list stops the spinner and shows the empty view.
     * Whether the pager already has an adapter decides between building tabs (first success) and
     * refreshing the current page, so repeated loads never add duplicate tabs.
     */
    public void loadData(final int type) {
        if (type != TYPE_REFRESH) {
            view.showLoading("");
        }
        ApiFactory.create("").getNineChannel(ParamSigner.sign(new HashMap<>(), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    NineChannelBean channel = result.getData();
                    if (result.getStatus() != 0 || channel == null) {
                        failed(type, new IllegalStateException(result.getMsg()));
                        return;
                    }
                    if (channel.getTabs() == null || channel.getTabs().isEmpty()) {
                        view.getSwipeToLoadLayout().setRefreshing(false);
                        view.showEmptyView();
                        return;
                    }
                    view.hideLoadStatus();
                    showNavigation(channel.getNavigation());
                    if (view.getViewPager().getAdapter() == null) {
                        showTabs(channel.getTabs());
                    } else {
                        // The tabs returned by this load are not compared with the existing ones;
                        // only the current page is reloaded.
                        refreshCurrentPage();
                    }
                }, e -> failed(type, e));
    }

    /** 下拉刷新：导航与当前分类的商品 */
    public void refresh() {
        loadData(TYPE_REFRESH);
    }

    /** 选中链接对应的分类 */
    public void loadFromUrl(String url) {
        // Before the first load there is nothing to select, so the latest URL is remembered and
        // any earlier pending one is overwritten.
        if (tabs.isEmpty()) {
            pendingUrl = url;
            return;
        }
        // The first tab whose URL equals url is selected, after the app bar is expanded. A URL
        // that matches no tab changes nothing.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).getUrl() != null && tabs.get(i).getUrl().equals(url)) {
                view.getAppBarLayout().setExpanded(true);
                view.getViewPager().setCurrentItem(i);
                return;
            }
        }
    }

    /**
     * The refresh spinner is always stopped. The error view appears only for non-refresh loads, so
     * a failed pull-to-refresh keeps the content already shown.
     */
    private void failed(int type, Throwable e) {
        view.getSwipeToLoadLayout().setRefreshing(false);
        if (type != TYPE_REFRESH) {
            view.showError(e);
        }
    }

    /**
     * A null navigation list becomes an empty adapter in a 4-column grid. The layout manager and
     * adapter are replaced on every successful load.
     */
    private void showNavigation(List<NineChannelBean.NavigationBean> navigation) {
        view.getNavigationRecycler().setLayoutManager(new GridLayoutManager(view.getHostActivity(), NAVIGATION_COLUMNS));
        view.getNavigationRecycler().setAdapter(new NineNavigationAdapter(navigation == null
                ? new ArrayList<NineChannelBean.NavigationBean>() : navigation));
    }

    private void showTabs(List<NineChannelBean.TabBean> channelTabs) {
        // Tabs are appended, not replaced. This is reached only while the pager has no adapter.
        tabs.addAll(channelTabs);
        List<CategoryTab> titles = new ArrayList<>();
        for (NineChannelBean.TabBean tab : tabs) {
            pages.add(NineGoodsListFragment.newInstance(tab.getTag()));
            CategoryTab title = new CategoryTab();
            title.setTitle(tab.getTitle());
            titles.add(title);
        }
        ViewPager viewPager = view.getViewPager();
        viewPager.setAdapter(new FragmentPagerAdapter(view.getManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        view.getTabLayout().setViewPager(viewPager, titles);
        // pendingUrl is cleared before the call, so loadFromUrl, now seeing non-empty tabs,
        // selects the page instead of storing the URL again.
        if (pendingUrl != null) {
            String url = pendingUrl;
            pendingUrl = null;
            loadFromUrl(url);
        }
    }

    private void refreshCurrentPage() {
        // The pager's current index is valid in pages because pages is exactly the list the
        // adapter serves.
        pages.get(view.getViewPager().getCurrentItem()).refresh();
    }
}
