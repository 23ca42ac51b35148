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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.l;
import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.base.BaseFragment;
import com.obteria.shoppingguide.page.brand.presenter.BrandListPresenter;
import com.obteria.shoppingguide.page.brand.presenter.BrandListPresenterImpl;
import com.obteria.shoppingguide.util.stat.page.param.StatHelper;
import com.obteria.shoppingguide.widget.recycler.BetterRecyclerView;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class BrandCategoryListFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.c_2, com.bigkoo.convenientbanner.listener.a_2,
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
    private com.ethanhua.skeleton.e_2 skeletonScreen;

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
        categoryListFragment.g(args);
        return categoryListFragment;
    }

    @Override
    protected void createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_brand_list, container, false);
    }

    @Override
    protected void initView() {
        initRetryListener();
        pageId = r().getInt("page_id", -1);
        pageName = r().getString("page_name");
        pageIndex = r().getInt("page_index", 1);
        param1 = r().getString("PAGE_STR_PARAM1");
        param2 = r().getString("PAGE_STR_PARAM2");
        fromStat = StatHelper.buildFromStat(false, r().getString("page_from_stat"), "" + (pageIndex + 1));
        pageUrl = r().getString("page_url");
        l.a(x()).a(pageUrl)
                .j(R.drawable.icon_brand_item_bac1).a(img_brand_bac);
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isInitialized && null == pageName) {
            pageId = r().getInt("page_id", -1);
            pageName = r().getString("page_name");
            param1 = r().getString("PAGE_STR_PARAM1");
            param2 = r().getString("PAGE_STR_PARAM2");
            pageIndex = r().getInt("page_index", 1);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isInitialized) {

        }
    }

    @Override
    protected void lazyLoad() {
        if (isFragmentVisible && isPrepared) {
            try {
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
    public void handleIntent(Intent intent) {

    }

    @Override
    public void a_(int position) {

    }

    @Override
    public void k_() {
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
        skeletonScreen = com.ethanhua.skeleton.d_2.a(loadStatusView)
                .a(R.layout.view_layout_skeleton_brand_1)
                .a(true)
                .c(1000)
                .b(R.color.skeleton_shimmer_color)
                .d(30)
                .a();
    }

    @Override
    public void hideLoading() {
        //遮罩
        if (null != loadStatusView) {
            loadStatusView.showContent();
        }
        //骨架图
        if (null != skeletonScreen) {
            skeletonScreen.b();
        }
    }

    @Override
    public void onError(Throwable e) {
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
                    presenter.requestData(70002);
                }
            });
        }
    }
}
