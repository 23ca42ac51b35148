/*
 * Fetches the brand column once and builds the brand page from it: the title, the top image, and
 * one tab plus one BrandCategoryListFragment per category. loadData runs the signed request on the
 * io scheduler and handles the result on the main thread. On success it hides loading and calls
 * showColumn, which fills a fragment pager adapter and binds the tab layout to the pager. A bad
 * status, null data or a non-IO exception goes to onError; an IO exception goes to onNetError.
 */
package com.obteria.shoppingguide.page.brand.presenter;

import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.dtk.lib_base.entity.BrandCategoryBean;
import com.dtk.lib_base.entity.BrandColumnBean;
import com.dtk.lib_net.params.ParamSigner;
import com.dtk.lib_view.tablayout.CategoryTab;
import com.obteria.shoppingguide.adapter.BaseFragmentAdapter1;
import com.obteria.shoppingguide.base.BaseFgActivity;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.brand.BrandCategoryListFragment;
import com.obteria.shoppingguide.page.brand.BrandView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 品牌页：请求栏目，显示标题、顶部图，每个分类一个标签页
 */
public class BrandActivityPresenterImpl implements BrandActivityPresenter {

    /**
     * The only state held; every UI change goes through this view.
     */
    private final BrandView view;

    public BrandActivityPresenterImpl(BrandView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.showLoading("");
        ApiFactory.create("").getBrandColumn(ParamSigner.sign(new HashMap<>(), view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A nonzero status or null data is turned into an error that carries the
                    // server message; hideLoading is not called on this path.
                    if (result.getStatus() != 0 || result.getData() == null) {
                        view.onError(new IllegalStateException(result.getMsg()));
                        return;
                    }
                    view.hideLoading();
                    showColumn(result.getData());
                }, e -> {
                    // IO exceptions, such as a lost connection or a timeout, get the network-error
                    // screen; any other exception gets the generic error.
                    if (e instanceof IOException) {
                        view.onNetError();
                    } else {
                        view.onError(e);
                    }
                });
    }

    private void showColumn(BrandColumnBean column) {
        BaseFgActivity activity = view.getHostActivity();
        view.getTitleView().setText(column.getTitle());
        Glide.with(activity).load(column.getImg()).into(view.getTopBarImage());
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        List<CategoryTab> tabs = new ArrayList<>();
        // Must be non-null; an empty list gives a pager with no pages and no tabs.
        List<BrandCategoryBean> categories = column.getCategories();
        // The title, tab and fragment for each category share index i, so with three categories
        // pages 0..2 follow the server's category order.
        for (int i = 0; i < categories.size(); i++) {
            BrandCategoryBean category = categories.get(i);
            titles.add(category.getName());
            CategoryTab tab = new CategoryTab();
            tab.setTitle(category.getName());
            tabs.add(tab);
            // Every fragment also receives the column title and its own index i.
            fragments.add(BrandCategoryListFragment.newInstance(category.getId(), category.getName(),
                    category.getParam1(), category.getParam2(), i, category.getImg(), column.getTitle()));
        }
        // The pages are managed by the host activity's support fragment manager.
        BaseFragmentAdapter1 adapter = new BaseFragmentAdapter1(activity.getSupportFragmentManager(), activity);
        adapter.setData(titles, fragments);
        view.getViewPager().setAdapter(adapter);
        // The tabs are passed in the same order as the adapter's fragments, so tab i selects page
        // i.
        view.getTabLayout().setViewPager(view.getViewPager(), tabs);
    }
}
