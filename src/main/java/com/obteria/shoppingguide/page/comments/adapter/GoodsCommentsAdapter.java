/*
 * Lists goods comments by nick and content, with at most one header view in front. The header
 * shifts positions by one: getItemCount adds it, getItemViewType marks position 0 as the header
 * type, and onBindViewHolder subtracts the header count before delegating to BaseQuickAdapter.
 */
package com.obteria.shoppingguide.page.comments.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;

import java.util.List;

/**
 * 商品评价列表，可带一个头部（关键词）
 */
public class GoodsCommentsAdapter extends BaseQuickAdapter<GoodsDCommentsResponse.Comment, BaseViewHolder> {

    /**
     * View type used only for the header row; comment rows report 0.
     */
    private static final int TYPE_HEADER = 0x111;
    private View header;

    public GoodsCommentsAdapter(List<GoodsDCommentsResponse.Comment> data) {
        super(R.layout.item_goods_comment, data);
    }

    /**
     * Only one header is kept; a new call replaces the previous view.
     */
    public void addHeaderView(View view) {
        header = view;
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        header = null;
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return header == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // For example, 5 comments plus a header give 6 rows.
        return super.getItemCount() + getHeaderLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderLayoutCount() ? TYPE_HEADER : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header view is wrapped as given, not inflated, so it must not already have a parent.
        return viewType == TYPE_HEADER ? new BaseViewHolder(header) : super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The header row needs no binding; with a header, position 3 binds comment 2.
        if (position >= getHeaderLayoutCount()) {
            super.onBindViewHolder(holder, position - getHeaderLayoutCount());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDCommentsResponse.Comment item) {
        helper.setText(R.id.tv_comment_nick, item.getNick()).setText(R.id.tv_comment_content, item.getContent());
    }
}
