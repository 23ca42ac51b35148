/*
 * Shows one brand category page: a background image, a brand recycler and a pull-to-refresh list,
 * covered by a load-status view. newInstance packs the page id, name, two parameters, index, image
 * URL and stat source into arguments; initData unpacks them, loads the background image and
 * triggers the first load. BrandListPresenterImpl fetches the data and reaches the views through
 * the BrandListView getters. A skeleton placeholder covers the page while loading and is hidden
 * again on content or error, and pull-to-refresh and the retry button each request data again with
 * their own request code.
 */
package com.obteria.shoppingguide.page.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.base.BaseFragment;
import com.obteria.shoppingguide.page.brand.presenter.BrandListPresenter;
import com.obteria.shoppingguide.page.brand.presenter.BrandListPresenterImpl;
import com.obteria.shoppingguide.util.stat.track.event.StatHelper;
import com.obteria.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

public class BrandCategoryListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener,
        BrandListView {
    @Bind(R.id.img_brand_bac)
    ImageView img_brand_bac;
    @Bind(R.id.recycler_brand_bac)
    RecyclerView recycler_brand_bac;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerList;

    private BrandListPresenter presenter;

    private int currentPage = 0;// 当前页数
    private int pageId;
    private String pageName;
    private String param1;
    private String param2;
    private int pageIndex;
    private String pageUrl;
    private String fromStat;

    /**
     * 骨架图
     */
    private SkeletonScreen skeletonScreen;

    /**
     * param1, param2 and fromStat go in through putSerializable but are read back with getString,
     * which works because the values are Strings.
     */
    public static BrandCategoryListFragment newInstance(int id, String name, String param1, String param2, int index, String pageUrl, String fromStat) {
        Bundle args = new Bundle();
        args.putInt("page_id", id);
        args.putString("page_name", name);
        args.putSerializable("PAGE_STR_PARAM1", param1);
        args.putSerializable("PAGE_STR_PARAM2", param2);
        args.putInt("page_index", index);
        args.putSerializable("page_from_stat", fromStat);
        args.putString("page_url", pageUrl);
        BrandCategoryListFragment categoryListFragment = new BrandCategoryListFragment();
        categoryListFragment.setArguments(args);
        return categoryListFragment;
    }

    @Override
    protected void onInflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must be bound here, before initData, which uses img_brand_bac, loadStatusView
        // and mSwipeToLoadLayout.
        contentView = inflater.inflate(R.layout.fragment_brand_list, container, false);
        ButterKnife.bind(this, contentView);
    }

    @Override
    protected void initData() {
        initRetryListener();
        // Missing arguments fall back to -1 for page_id and 1 for page_index.
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        param1 = getArguments().getString("PAGE_STR_PARAM1");
        param2 = getArguments().getString("PAGE_STR_PARAM2");
        // The stat path ends with the one-based position: index 0 gives "1", and a missing index
        // (default 1) gives "2".
        fromStat = StatHelper.buildPath(false, getArguments().getString("page_from_stat"), "" + (pageIndex + 1));
        pageUrl = getArguments().getString("page_url");
        // The placeholder drawable shows in the background until the image at pageUrl has loaded.
        Glide.with(getActivity()).load(pageUrl)
                .placeholder(R.drawable.icon_brand_item_bac1).into(img_brand_bac);
        // Set before loadData, which does nothing unless viewCreated is true.
        viewCreated = true;
        loadData();
        // The refresh listener is attached only after the first load request.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Restores the argument fields when the view exists but pageName is still null; fromStat
        // and pageUrl are not read again here.
        if (viewCreated && null == pageName) {
            pageId = getArguments().getInt("page_id", -1);
            pageName = getArguments().getString("page_name");
            param1 = getArguments().getString("PAGE_STR_PARAM1");
            param2 = getArguments().getString("PAGE_STR_PARAM2");
            pageIndex = getArguments().getInt("page_index", 1);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void loadData() {
        // Runs only when the fragment is visible to the user and its view exists, so a call while
        // the page is off-screen does nothing.
        if (userVisible && viewCreated) {
            // Any exception from the presenter is swallowed, so a failed first load leaves the
            // page unchanged and shows no error state.
            try {
                // A null adapter marks a list that has not been filled yet, so once an adapter is
                // attached, later calls skip the request. This first load uses code 70004, while
                // refresh uses 70001 and retry uses 70002.
                if (null == recyclerList.getAdapter() && null != activity) {
                    presenter.init();
                    presenter.requestData(70004);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new BrandListPresenterImpl(this);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes straight to the presenter with code 70001, bypassing the visibility
        // and adapter checks in loadData.
        presenter.requestData(70001);
    }

    @Override
    public Activity getAttachedActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerList;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public String getParam1() {
        return param1;
    }

    @Override
    public String getParam2() {
        return param2;
    }

    @Override
    public String getFromStat() {
        return fromStat;
    }

    @Override
    public ImageView getBgImage() {
        return img_brand_bac;
    }

    @Override
    public RecyclerView getRecyclerBrandBac() {
        return recycler_brand_bac;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public String getPageUrl() {
        return pageUrl;
    }

    @Override
    public void showLoading(String content) {
        //加载骨架图
        hideLoading();
        // hideLoading runs first, so an earlier skeleton is hidden before its reference is
        // replaced. The skeleton is drawn over loadStatusView with a 1000 ms shimmer at a
        // 30-degree angle, and the content argument is not used.
        skeletonScreen = Skeleton.bind(loadStatusView)
                .load(R.layout.view_layout_skeleton_brand_1)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
    }

    @Override
    public void hideLoading() {
        //遮罩
        if (null != loadStatusView) {
            loadStatusView.showContent();
        }
        //骨架图
        if (null != skeletonScreen) {
            // Null until the first showLoading, so content or an error can arrive before any
            // skeleton exists.
            skeletonScreen.hide();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The skeleton is hidden first, otherwise it would stay drawn over the error view;
        // hideLoading also switches to content, which showError then replaces.
        hideLoading();
        if (null != loadStatusView) {
            loadStatusView.showError();
        }
    }

    @Override
    public void onNetError() {
        hideLoading();
        if (null != loadStatusView) {
            loadStatusView.showNetError();
        }
    }

    @Override
    public void initRetryListener() {
        if (null != loadStatusView) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Retry goes straight to the presenter with code 70002, skipping the
                    // visibility and adapter checks in loadData.
                    presenter.requestData(70002);
                }
            });
        }
    }
}
