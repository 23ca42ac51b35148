/*
 * Fetches the home configuration, keeps only its category pages, and builds a category fragment
 * and a tab for each, plus the search bar text. loadClassify is the entry point: a valid response
 * stores config and calls initTitleBar and showClassify, while any other response or an error
 * shows the reload layout. The category list is published in the static classifyList, and
 * setupPopGrid reads it to fill the category menu, so the menu has names only after a successful
 * load.
 */
package com.obteria.shoppingguide.page.index.home.presenter;

import android.view.View;
import android.widget.ArrayAdapter;

import com.dtk.lib_net.params.ParamSigner;
import com.dtk.lib_view.tablayout.CategoryTab;
import com.obteria.shoppingguide.base.BaseFragment;
import com.obteria.shoppingguide.model.db.Today_Classify;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.index.home.HomeCategoryNewFragment;
import com.obteria.shoppingguide.page.index.home.HomeViewProvider;
import com.obteria.shoppingguide.page.index.home.adapter.HomePageAdapter;
import com.obteria.shoppingguide.page.index.home.bean.HomeConfigBean;
import com.obteria.shoppingguide.page.index.home.bean.HomePageBean;
import com.obteria.shoppingguide.util.route.jump.JumpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 旧版首页：从首页配置取分类，建立分类分页、分类菜单和搜索栏
 */
public class TodayClassifyPresenter {

    /**
     * Shared by every instance; replaced as a whole on each successful load and left as it was on
     * failure.
     */
    public static List<Today_Classify> classifyList = new ArrayList<>();

    private final HomeViewProvider view;
    private HomeConfigBean config;

    public TodayClassifyPresenter(HomeViewProvider view) {
        this.view = view;
    }

    public void initTitleBar() {
        if (config != null) {
            view.getSearchKeywordView().setText(config.getSearch_word());
        }
    }

    /** 请求首页配置，按其中的分类建立分页 */
    public void loadClassify() {
        ApiFactory.create("").getHomeConfig(ParamSigner.sign(new HashMap<>(), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The reload layout shows exactly when the response is unusable, and hides
                    // again on a later good response.
                    boolean ok = result.getStatus() == 0 && result.getData() != null;
                    view.getErrorReloadLayout().setVisibility(ok ? View.GONE : View.VISIBLE);
                    if (ok) {
                        config = result.getData();
                        initTitleBar();
                        showClassify();
                    }
                }, e -> view.getErrorReloadLayout().setVisibility(View.VISIBLE));
    }

    /**
     * Each call builds a new pager adapter, so a repeated load replaces the tabs instead of
     * skipping.
     */
    private void showClassify() {
        List<Today_Classify> list = new ArrayList<>();
        List<BaseFragment> pages = new ArrayList<>();
        List<CategoryTab> tabs = new ArrayList<>();
        for (HomePageBean page : config.getPages()) {
            // Only category pages are kept; pick and web pages are ignored here. pages.size()
            // gives the kept pages indexes 0, 1, 2 in order.
            if (page.getType() == HomePageBean.TYPE_CATEGORY) {
                list.add(new Today_Classify(page.getId(), page.getName()));
                pages.add(HomeCategoryNewFragment.newInstance(page.getName(), page.getId(), pages.size(), "首页"));
                CategoryTab tab = new CategoryTab();
                tab.setTitle(page.getName());
                tabs.add(tab);
            }
        }
        classifyList = list;
        view.getViewPager().setAdapter(new HomePageAdapter(view.getChildManager(), pages));
        view.getTabLayout().setViewPager(view.getViewPager(), tabs);
    }

    public void initFloatButton() {
        view.getFloatCloseLayout().setOnClickListener(v -> view.getDragFloatView().setVisibility(View.GONE));
    }

    /** 没有悬浮广告时不显示 */
    public void loadFloatAd() {
        // Always hides the ad view; nothing is loaded.
        view.getDragFloatView().setVisibility(View.GONE);
    }

    public void setupPopGrid() {
        // Names follow classifyList order, which matches the tab order.
        List<String> names = new ArrayList<>();
        for (Today_Classify classify : classifyList) {
            names.add(classify.getName());
        }
        view.getDeployGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                android.R.layout.simple_list_item_1, names));
    }

    /**
     * Does nothing until a config has loaded.
     */
    public void toSearch() {
        if (config != null) {
            view.getHostActivity().startActivity(JumpUtil.webIntent(view.getHostActivity(),
                    config.getSearch_word(), config.getSearch_url()));
        }
    }
}
