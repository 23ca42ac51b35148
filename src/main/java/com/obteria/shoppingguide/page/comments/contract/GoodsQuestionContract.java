/*
 * View callbacks through which GoodsQuestionPresenter delivers the loaded questions or any
 * failure.
 */
package com.obteria.shoppingguide.page.comments.contract;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;

/**
 * 商品问答
 */
public interface GoodsQuestionContract {

    interface IView {
        void onQuestionsLoaded(GoodsDCommentsResponse response);

        void onError(Throwable throwable);
    }
}
