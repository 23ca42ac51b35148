/*
 * Shows a titled, pull-to-refresh list of goods whose loading is done by a GoodsListPresenter; the
 * activity supplies views and intent data through the GatherGoodsListView getters and shows the
 * loading, empty and error states. The title and the page tag come from intent extras. initView
 * wires the back button, the refresh listener and the status bar, and initData starts the first
 * load only while the list has no adapter. Refresh and retry call loadData with different codes,
 * 70001 and 70002.
 */
package com.obteria.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.base.BaseActivity;
import com.obteria.shoppingguide.page.index.nine.presenter.GoodsListPresenter;
import com.obteria.shoppingguide.page.index.nine.presenter.GoodsListPresenterImpl;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

import io.reactivex.disposables.CompositeDisposable;

public class NineGatherGoodsListActivity extends BaseActivity
        implements OnRefreshListener,
        GatherGoodsListView {
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    /**
     * Default that initView replaces with the "intent_title" extra, which may be null.
     */
    private String title = "Title";
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;// 浮动按钮容器

    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;// 浮动按钮 - 计数
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;// 当前位置
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;// 列表总数

    // *********************** 回到顶部 **************************
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    // *********************** 其它 **************************
    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;
    /**
     * Created in initPresenter; only the retry listener checks it for null.
     */
    private GoodsListPresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new GoodsListPresenterImpl(this);
    }

    @Override
    public void release() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTag() {
        // A missing "intent_tag" extra gives "_null", because string concatenation turns null into
        // "null".
        pageTag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    protected void initData() {
        // An adapter already on the list means data was loaded, so the load is skipped; otherwise
        // prepare runs before the first loadData.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.prepare();
            presenter.loadData(70002);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        setRetryListener();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The activity itself is the listener, and onClick finishes it when the back row is
        // tapped.
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        // Applies an immersive status bar, using the title bar view.
        StatusBarUtil.setImmersiveStatusBar(this, ll_title_bar, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    /**
     * Returns the base class's disposables so the presenter can add its subscriptions to the
     * activity's container.
     */
    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * Exposes the launching intent so the presenter can read its extras.
     */
    @Override
    public Intent getRequestIntent() {
        return intent;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh passes 70001, while the first load and retry pass 70002.
        presenter.loadData(70001);
    }

    /**
     * The status methods do nothing while loadStatusView is null.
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
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guard keeps a retry tap from throwing if the presenter has not been
                    // created.
                    if (presenter != null) {
                        presenter.loadData(70002);
                    }
                }
            });
        }
    }
}
