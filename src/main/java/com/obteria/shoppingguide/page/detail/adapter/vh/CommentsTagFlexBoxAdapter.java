/*
 * Renders each comment keyword string as one tag item, set unchanged as the text of the tag view
 * in item_comment_tag.
 */
package com.obteria.shoppingguide.page.detail.adapter.vh;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app363416.R;

import java.util.List;

/**
 * 评价关键词标签
 */
public class CommentsTagFlexBoxAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommentsTagFlexBoxAdapter(List<String> data) {
        super(R.layout.item_comment_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_comment_tag, item);
    }
}
