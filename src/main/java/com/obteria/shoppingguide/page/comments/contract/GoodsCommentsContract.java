/*
 * View callbacks through which GoodsCommentsPresenter delivers the loaded comments or any failure.
 */
package com.obteria.shoppingguide.page.comments.contract;

import com.dtk.lib_base.entity.GoodsDCommentsResponse;

/**
 * 商品评价
 */
public interface GoodsCommentsContract {

    interface IView {
        void onCommentsLoaded(GoodsDCommentsResponse response);

        void onError(Throwable throwable);
    }
}
