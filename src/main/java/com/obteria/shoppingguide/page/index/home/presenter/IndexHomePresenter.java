/*
 * Fetches the home configuration and turns it into the search hint, the top tabs and one fragment
 * per configured page. refresh is the only request: a valid response stores config and then calls
 * initSearch and initTabs, and every outcome ends with view.onRefreshComplete. initTabs builds
 * pages only once per presenter and fills pageNames, which loadCategories reads in tab order.
 * resume and pause flip the static active flag on IndexHomeNewFragment.
 */
package com.obteria.shoppingguide.page.index.home.presenter;

import android.view.View;
import android.widget.ArrayAdapter;

import com.dtk.lib_net.params.ParamSigner;
import com.dtk.lib_view.tablayout.CategoryTab;
import com.obteria.shoppingguide.base.BaseFragment;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.obteria.shoppingguide.page.index.home.HomePickNewFragment;
import com.obteria.shoppingguide.page.index.home.HomeWebColumnFragment;
import com.obteria.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.obteria.shoppingguide.page.index.home.IndexHomeView;
import com.obteria.shoppingguide.page.index.home.adapter.HomePageAdapter;
import com.obteria.shoppingguide.page.index.home.bean.HomeConfigBean;
import com.obteria.shoppingguide.page.index.home.bean.HomePageBean;
import com.obteria.shoppingguide.util.route.jump.JumpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页：按服务端的首页配置建立各个分页，显示搜索推荐词，打开搜索与网页
 */
public class IndexHomePresenter {

    private static final String PAGE_FROM = "首页";

    private final IndexHomeView view;
    /**
     * Last valid configuration; null until the first successful refresh, and a failed refresh
     * keeps the old one.
     */
    private HomeConfigBean config;
    private HomePageAdapter pageAdapter;
    /**
     * Names of the pages actually built, in tab order; empty until initTabs runs.
     */
    private final List<String> pageNames = new ArrayList<>();
    /**
     * Current config subscription, used to ignore refresh calls while one is still active.
     */
    private Disposable configRequest;

    public IndexHomePresenter(IndexHomeView view) {
        this.view = view;
    }

    /** 重新请求首页配置 */
    public void refresh() {
        // A second call while the previous subscription is not disposed returns at once without a
        // new request.
        if (configRequest != null && !configRequest.isDisposed()) {
            return;
        }
        configRequest = ApiFactory.create("").getHomeConfig(ParamSigner.sign(new HashMap<>(), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A non-zero status or missing data keeps the old config, but the refresh is
                    // still completed below.
                    if (result.getStatus() == 0 && result.getData() != null) {
                        config = result.getData();
                        initSearch();
                        initTabs();
                    }
                    view.onRefreshComplete();
                }, e -> view.onRefreshComplete());
    }

    /**
     * Ends the pull without touching any running request: resets the overlay alpha and reports
     * completion.
     */
    public void cancelRefresh() {
        view.resetOverlayAlpha();
        view.onRefreshComplete();
    }

    public void resume() {
        IndexHomeNewFragment.isActive = true;
    }

    /** 首页配置还没有时请求 */
    public void start() {
        // Only a start with no config yet sends a request; later starts reuse the stored one.
        if (config == null) {
            refresh();
        }
    }

    public void pause() {
        IndexHomeNewFragment.isActive = false;
    }

    public void initSearch() {
        if (config != null) {
            view.getSearchRecommendText().setText(config.getSearch_word());
        }
    }

    /** 按配置建立分页与顶部标签（只建一次） */
    public void initTabs() {
        // Returns when there is no config or no pages, or when pages were already built, so a
        // later refresh updates the search word but never rebuilds the tabs.
        if (config == null || pageAdapter != null || config.getPages() == null) {
            return;
        }
        List<BaseFragment> pages = new ArrayList<>();
        List<CategoryTab> tabs = new ArrayList<>();
        for (HomePageBean page : config.getPages()) {
            // index is the count already built, so skipped types leave no gap: pick, unknown,
            // category get 0 and 1.
            int index = pages.size();
            if (page.getType() == HomePageBean.TYPE_PICK) {
                pages.add(HomePickNewFragment.newInstance(page.getName(), "" + page.getId(), index, PAGE_FROM));
            } else if (page.getType() == HomePageBean.TYPE_CATEGORY) {
                pages.add(HomeCategoryNewFragment.newInstance(page.getName(), page.getId(), index, PAGE_FROM));
            } else if (page.getType() == HomePageBean.TYPE_WEB) {
                pages.add(HomeWebColumnFragment.newInstance(page.getName(), page.getColumn(), index));
            } else {
                // Unknown page types get no fragment, tab or name, which keeps pages, tabs and
                // pageNames the same length and order.
                continue;
            }
            CategoryTab tab = new CategoryTab();
            tab.setTitle(page.getName());
            tabs.add(tab);
            pageNames.add(page.getName());
        }
        pageAdapter = new HomePageAdapter(view.getFragment().getChildFragmentManager(), pages);
        view.getViewPager().setAdapter(pageAdapter);
        view.getTabLayout().setViewPager(view.getViewPager(), tabs);
    }

    /** 悬浮广告的关闭按钮 */
    public void initListeners() {
        view.getFloatCloseView().setOnClickListener(v -> view.getFloatBase().setVisibility(View.GONE));
    }

    /** 分类菜单：各分页名称，顺序与分页一致 */
    public void loadCategories() {
        // Uses pageNames as built by initTabs, so before that the menu is empty.
        view.getCategoryPopGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                android.R.layout.simple_list_item_1, pageNames));
    }

    public void openUrl(String url) {
        view.getHostActivity().startActivity(JumpUtil.webIntent(view.getHostActivity(), "", url));
    }

    /** 打开搜索页 */
    public void openSearch() {
        if (config != null) {
            view.getHostActivity().startActivity(JumpUtil.webIntent(view.getHostActivity(), config.getSearch_word(),
                    config.getSearch_url()));
        }
    }

    /**
     * Precondition: initTabs has built pageAdapter; position is the tab index.
     */
    public BaseFragment getPageHandler(int position) {
        return pageAdapter.getItem(position);
    }
}
