/*
 * View side of one snap-up category list: it receives the ranking entity and shows loading,
 * messages and errors.
 */
package com.obteria.shoppingguide.page.rank.contract;

import com.dtk.lib_base.entity.SnapUpListItemEntityPhp;

/**
 * 抢购榜分类列表
 */
public interface SnapUpListContract {

    interface SnapUpListView {
        void renderData(SnapUpListItemEntityPhp itemEntity);

        void showLoading(String msg);

        void hideLoading();

        void showMessage(String msg);

        void showError(Throwable e);
    }
}
