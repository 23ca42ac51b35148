/*
 * Home-page goods-pick tab. When its view is created, it opens the intro screen if that has not
 * been shown, then requests the category list. It places a ThingPickFragment for the first
 * category and its children into frame_things_pick. The request's Disposable is kept so
 * onDestroyView can cancel it before showCategory runs on a destroyed view.
 */
package com.obteria.shoppingguide.page.index.things;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.ThingsCategoryBean;
import com.dtk.lib_net.params.ParamSigner;
import com.obteria.shoppingguide.config.prefs.IntroPrefs;
import com.obteria.shoppingguide.network.ApiFactory;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 首页好物标签：取好物分类，以第一个分类的子分类展示 ThingPickFragment；引导页未展示过时先打开引导页
 */
public class IndexThingsFragment extends Fragment {
    private Disposable disposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The intro opens on top, and the category request starts anyway.
        if (!IntroPrefs.isIntroShown()) {
            startActivity(ThingsIntroActivity.newIntent(getActivity()));
        }
        // Errors are swallowed, which leaves the frame empty.
        disposable = ApiFactory.create("").getThingsCategory(ParamSigner.sign(new HashMap<String, String>(), getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showCategory(result.getData()), throwable -> {
                });
        return inflater.inflate(R.layout.fragment_index_things, container, false);
    }

    private void showCategory(ThingsCategoryBean bean) {
        // No categories means no child fragment is added. Only index 0 is used; the other
        // categories are ignored.
        if (bean == null || bean.getCategories() == null || bean.getCategories().isEmpty()) {
            return;
        }
        ThingsCategoryBean.CategoriesBean category = bean.getCategories().get(0);
        // commitNow applies the replace synchronously, and a later response replaces the pick
        // fragment again.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.frame_things_pick, ThingPickFragment.newInstance(category.getId(), category.getChild()))
                .commitNow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // disposable is assigned in every onCreateView, so it is set here.
        disposable.dispose();
    }
}
