/*
 * Loads the half-price rounds from the server and turns them into a tabbed pager with one tab
 * title and one goods-list fragment per round, in server order. loadData runs the request on an IO
 * thread and handles the reply on the main thread, and only a successful, non-empty reply reaches
 * showRounds. showRounds binds the adapter, the page-change listener and the tab layout to the
 * same round list. It paints the tab background from the selected round's colour on first display
 * and after every page change.
 */
package com.obteria.shoppingguide.page.mrbj.presenter;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dtk.lib_net.params.ParamSigner;
import com.dtk.lib_view.tablayout.CategoryTab;
import com.obteria.shoppingguide.model.RushBuyRoundBean;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.mrbj.HalfFareNewGoodsListFragment;
import com.obteria.shoppingguide.page.mrbj.HalfFareView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 每日半价页：轮次成为标签，每个标签一页商品
 */
public class HalfFareNewPresenter implements HalfFarePresenter {

    private final HalfFareView view;

    public HalfFareNewPresenter(HalfFareView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        view.showLoading("");
        // The request has no business parameters, but an empty map is still signed with the
        // activity before sending.
        ApiFactory.create("").getHalfFareRounds(ParamSigner.sign(new HashMap<String, String>(), view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Success means status 0 and a non-empty list. This also means showRounds
                    // always gets at least one round, so rounds.get on the current item is in
                    // range.
                    if (result.getStatus() == 0 && result.getData() != null && !result.getData().isEmpty()) {
                        view.hideLoading();
                        showRounds(result.getData());
                    } else {
                        // A non-zero status, null data and an empty list all end here, with the
                        // server message as the error text.
                        view.showError(new IllegalStateException(result.getMsg()));
                    }
                }, e -> view.showNetError());
    }

    private void showRounds(final List<RushBuyRoundBean> rounds) {
        // Read from the page intent under the same key JumpUtil uses for this page's title, then
        // passed to every goods fragment.
        final String pageFrom = view.getPageIntent().getStringExtra("intent_title");
        List<CategoryTab> tabs = new ArrayList<>();
        for (RushBuyRoundBean round : rounds) {
            CategoryTab tab = new CategoryTab();
            tab.setTitle(round.getRound_show());
            tabs.add(tab);
        }
        ViewPager viewPager = view.getViewPager();
        viewPager.setAdapter(new FragmentPagerAdapter(view.getBaseActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the fragment manager has no
                // fragment for that position yet.
                return HalfFareNewGoodsListFragment.newInstance(rounds.get(position), position, pageFrom);
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showBackground(rounds.get(position));
            }
        });
        view.getTabLayout().setViewPager(viewPager, tabs);
        // onPageSelected does not fire for the page shown on first bind, so the first background
        // is set here; with a fresh adapter that is round 0.
        showBackground(rounds.get(viewPager.getCurrentItem()));
    }

    private void showBackground(RushBuyRoundBean round) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse as a colour.
        view.getTabBackground().setBackgroundColor(Color.parseColor(round.getBackground()));
    }
}
