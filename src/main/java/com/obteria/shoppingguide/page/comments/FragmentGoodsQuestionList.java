/*
 * Lists the questions asked about one product, reusing the comments list layout and loading
 * through GoodsQuestionPresenter for the id stored in the arguments. initView reads the id, points
 * pull-to-refresh and retry at requestQuestions, and makes the first request. The presenter
 * answers with onQuestionsLoaded or onError, which set the LoadStatusView to content, empty or
 * network error. A click on a child view of any item is forwarded to the host activity without the
 * position, and the host must be a GoodsDetailsCommentsActivity because of the casts in onAttach.
 */
package com.obteria.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.page.comments.adapter.GoodsQEListAdapter;
import com.obteria.shoppingguide.page.comments.contract.GoodsQuestionContract;
import com.obteria.shoppingguide.page.comments.presenter.GoodsQuestionPresenter;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_view.loadstatusview.LoadStatusView;

public class FragmentGoodsQuestionList extends BaseMvpFragment implements GoodsQuestionContract.IView {
    public static String tbIdArgKey = "tbID";
    /**
     * Non-null only between onAttach and onDetach; it serves as the Context for requests and
     * layout and receives item clicks.
     */
    private GoodsDetailsCommentsActivity host;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.load_status_view)
    LoadStatusView load_status_view;
    /**
     * Created with null data, so the list starts empty until the first response.
     */
    private GoodsQEListAdapter questionAdapter;
    /**
     * Null when the fragment was created without arguments, and then passed to the presenter as
     * null.
     */
    private String tbId;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static FragmentGoodsQuestionList newInstance(@NonNull String tbId) {

        FragmentGoodsQuestionList fragment = new FragmentGoodsQuestionList();
        Bundle bundle = new Bundle();
        bundle.putString(tbIdArgKey, tbId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void readArguments(@Nullable Bundle bundle) {
        // A missing Bundle leaves tbId unchanged.
        if (bundle == null)
            return;
        tbId = bundle.getString(tbIdArgKey);
    }

    @Override
    public void onAttach(Context context) {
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

    /**
     * Its return type keeps the cast in requestQuestions valid for any override.
     */
    protected GoodsQuestionPresenter newPresenter() {
        return new GoodsQuestionPresenter();
    }

    @Override
    protected int getLayoutId() {
        // Same layout as FragmentComments, which is why both ViewBinders look up the same three
        // ids.
        return R.layout.frament_goods_details_comments_list;
    }

    @Override
    protected void initView(View view) {
        readArguments(getArguments());
        load_status_view.showLoading();

        // Paging is off, because one response carries the whole list.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this::requestQuestions);
        load_status_view.setRetryClickListener(v -> requestQuestions());
        questionAdapter = new GoodsQEListAdapter(null);
        swipeTarget.setLayoutManager(new LinearLayoutManager(host));
        swipeTarget.setAdapter(questionAdapter);
        // The host gets no position or item, only the fact that a click happened.
        questionAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            host.onQuestionItemClick();
        });
        requestQuestions();
    }


    /**
     * Uses host as the Context, so it must run while the fragment is attached.
     */
    private void requestQuestions() {
        ((GoodsQuestionPresenter) getPresenter()).loadQuestions(host, tbId);
    }


    @Override
    public void onQuestionsLoaded(GoodsDCommentsResponse response) {
        // Content first, then possibly replaced by the empty state just below.
        load_status_view.showContent();
        if (swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        // A null or empty list shows the empty state and leaves the adapter's current data as it
        // was.
        if (response.getQuestions() == null || response.getQuestions().isEmpty()) {
            load_status_view.showEmpty();
        } else {
            questionAdapter.setNewData(response.getQuestions());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The refresh indicator is stopped unconditionally, and the error view's retry goes back
        // through requestQuestions.
        swipeToLoadLayout.setRefreshing(false);
        load_status_view.showNetError();
    }
}
