/*
 * Shows the comments for one product, with a header of keyword tags above the list, loaded through
 * GoodsCommentsPresenter for the product id stored in the fragment arguments. initView reads that
 * id, points pull-to-refresh and the retry button at the same requestComments call, builds the
 * adapter and header, then makes the first request. The presenter answers with onCommentsLoaded or
 * onError, which move the LoadStatusView between content, empty and network-error states. The
 * header holds two tag lists fed by one shared adapter, and the arrow button switches between them
 * through the expanded flag. The hosting activity must be a GoodsDetailsCommentsActivity, because
 * onAttach casts to it.
 */
package com.obteria.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.page.comments.adapter.GoodsCommentsAdapter;
import com.obteria.shoppingguide.page.comments.contract.GoodsCommentsContract;
import com.obteria.shoppingguide.page.comments.presenter.GoodsCommentsPresenter;
import com.obteria.shoppingguide.page.detail.adapter.vh.CommentsTagFlexBoxAdapter;
import com.obteria.shoppingguide.util.MyFlexboxLayoutManager;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

/**
 * 商品详情评论页面
 */
public class FragmentComments extends BaseMvpFragment implements GoodsCommentsContract.IView {

    /**
     * Key under which newInstance stores the product id and readArguments reads it back.
     */
    public static String tbIdArgKey = "tbID";
    /**
     * Set in onAttach and cleared in onDetach; it is the Context for the inflater and layout
     * managers, so those calls need the fragment to be attached.
     */
    private GoodsDetailsCommentsActivity host;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    /**
     * Both live inside the header view, and each call to setupHeader replaces them with fresh
     * ones.
     */
    private RecyclerView commentsRecycler, singleLineRecycler;
    private AppCompatImageButton arrowButton;
    /**
     * One adapter serves both tag lists, so a single setNewData call fills the collapsed and the
     * expanded view together.
     */
    private CommentsTagFlexBoxAdapter tagAdapter;
    private GoodsCommentsAdapter commentsAdapter;
    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    /**
     * 淘宝商品Id
     */
    private String tbId;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Its return type is what makes the cast in requestComments hold, so an override must return
     * this presenter type or a subclass.
     */
    protected GoodsCommentsPresenter newPresenter() {
        return new GoodsCommentsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frament_goods_details_comments_list;
    }

    /**
     * 创建实例
     */
    public static FragmentComments newInstance(@NonNull String tbid) {
        // Passing the id through arguments rather than a field lets Android restore it when it
        // re-creates the fragment.
        FragmentComments fragment = new FragmentComments();

        Bundle bundle = new Bundle();
        bundle.putString(tbIdArgKey, tbid);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Either overload may be the one the framework calls; both assign the same cast host.
        super.onAttach(context);
        host = (GoodsDetailsCommentsActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        host = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    private void readArguments(@Nullable Bundle args) {
        // With no arguments tbId keeps its previous value, which is null on a fresh instance.
        if (args == null) return;
        tbId = args.getString(tbIdArgKey);
    }

    @Override
    protected void initView(View view) {
        readArguments(getArguments());
        // The loading state stays until onCommentsLoaded or onError switches it.
        load_status_view.showLoading();

        // Only pull-to-refresh is used; a single request returns the whole list.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this::requestComments);
        load_status_view.setRetryClickListener(v -> requestComments());
        commentsAdapter = new GoodsCommentsAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(host));
        // Must follow the adapter's creation, because setupHeader adds its header to
        // commentsAdapter.
        setupHeader();
        swipeTarget.setAdapter(commentsAdapter);
        requestComments();

    }

    /**
     * 构建头部
     */
    private void setupHeader() {
        // Inflated without a parent, then handed to the adapter as its header row.
        View header = LayoutInflater.from(host).inflate(R.layout.header_goods_coments, null);
        commentsAdapter.addHeaderView(header);
        commentsAdapter.setOnLoadMoreListener(() -> {
        }, swipeTarget);

        singleLineRecycler = header.findViewById(R.id.rv_single_line_comments);
        commentsRecycler = header.findViewById(R.id.rv_comments);
        arrowButton = header.findViewById(R.id.btn_arrow);
        arrowButton.setOnClickListener(v -> {
            expanded = !expanded;
            updateArrowState();
        });
        // Applies the current value of expanded, so a header rebuilt after a refresh opens in the
        // same state the user left.
        updateArrowState();
        {
            // Each list gets its own manager, because a RecyclerView LayoutManager can be attached
            // to only one RecyclerView.
            FlexboxLayoutManager flexboxLayoutManager1 = new MyFlexboxLayoutManager(host);
            flexboxLayoutManager1.setFlexDirection(FlexDirection.ROW);//这里我设置横向排列
            flexboxLayoutManager1.setFlexWrap(FlexWrap.WRAP);
            flexboxLayoutManager1.setJustifyContent(JustifyContent.FLEX_START);//内容居左


            FlexboxLayoutManager flexboxLayoutManager2 = new MyFlexboxLayoutManager(host);
            flexboxLayoutManager2.setFlexDirection(FlexDirection.ROW);//这里我设置横向排列
            flexboxLayoutManager2.setFlexWrap(FlexWrap.WRAP);//如果超过屏幕，就进行换行
            flexboxLayoutManager2.setJustifyContent(JustifyContent.FLEX_START);//内容居左

            commentsRecycler.setLayoutManager(flexboxLayoutManager2);
            singleLineRecycler.setLayoutManager(flexboxLayoutManager1);


            // A rebuilt header gets a new tag adapter, and onCommentsLoaded then fills that new
            // one.
            tagAdapter = new CommentsTagFlexBoxAdapter(null);
            commentsRecycler.setAdapter(tagAdapter);
            singleLineRecycler.setAdapter(tagAdapter);
        }
    }

    /**
     * Both refresh and retry come through here, and the result arrives in onCommentsLoaded or
     * onError.
     */
    private void requestComments() {
        ((GoodsCommentsPresenter) getPresenter()).loadComments(getActivity(), tbId);
    }

    @Override
    public void onCommentsLoaded(GoodsDCommentsResponse response) {
        // Content is shown first; the empty check below may replace it with the empty state.
        load_status_view.showContent();
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);


        // With no keywords the header is dropped. For example, a refresh that returns an empty
        // keyword list takes the header count to 0, and on a later response that has keywords the
        // count-0 check calls setupHeader to build the header again before its tags are set.
        if (response.getKeywords() == null || response.getKeywords().isEmpty()) {
            commentsAdapter.removeAllHeaderView();
        } else {
            if (commentsAdapter.getHeaderLayoutCount() == 0)
                setupHeader();
            tagAdapter.setNewData(response.getKeywords());
        }

        if (response.getComments() == null || response.getComments().isEmpty()) {
            load_status_view.showEmpty();
        } else {
            commentsAdapter.setNewData(response.getComments());
            // Every comment arrives in this one response, so the adapter is told at once that no
            // more pages follow.
            commentsAdapter.loadMoreEnd("没有更多评论了");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Refresh is stopped without the isRefreshing check used on success, and the error state
        // offers the retry button wired in initView.
        swipeToLoadLayout.setRefreshing(false);
        load_status_view.showNetError();
    }

    /**
     * False means collapsed: only the single-line tag list shows, with the down arrow.
     */
    private boolean expanded = false;

    /**
     * Exactly one of the two tag lists is visible at a time, and the arrow image shows which state
     * it is in.
     */
    private void updateArrowState() {
        if (!expanded) {
            singleLineRecycler.setVisibility(View.VISIBLE);
            commentsRecycler.setVisibility(View.GONE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_down);
        } else {
            singleLineRecycler.setVisibility(View.GONE);
            commentsRecycler.setVisibility(View.VISIBLE);
            arrowButton.setImageResource(R.drawable.view_arrow_black_up);
        }
    }


}
