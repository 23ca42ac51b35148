/*
 * Lists goods questions, each showing its title and its number of answers.
 */
package com.obteria.shoppingguide.page.comments.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.GoodsDCommentsResponse;

import java.util.List;

/**
 * 商品问答列表
 */
public class GoodsQEListAdapter extends BaseQuickAdapter<GoodsDCommentsResponse.Question, BaseViewHolder> {

    public GoodsQEListAdapter(List<GoodsDCommentsResponse.Question> data) {
        super(R.layout.item_goods_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDCommentsResponse.Question item) {
        // The answer count gets a text suffix, so 3 becomes 3个回答. Registering the title as a child
        // click routes taps on it to the adapter's child-click listener.
        helper.setText(R.id.tv_question_title, item.getTitle())
                .setText(R.id.tv_question_answers, item.getAnswer_count() + "个回答")
                .addOnClickListener(R.id.tv_question_title);
    }
}
