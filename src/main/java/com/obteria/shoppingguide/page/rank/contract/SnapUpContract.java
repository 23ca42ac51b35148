/*
 * View side of the snap-up page: it receives the category list and shows loading and errors.
 */
package com.obteria.shoppingguide.page.rank.contract;

import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;

import java.util.List;

/**
 * 抢购榜页面：分类
 */
public interface SnapUpContract {

    interface SnapUpView {
        void renderCategories(List<SnapUpCategoryEntityPhp> categoryList);

        void showLoading(String msg);

        void hideLoading();

        void showError(Throwable error);
    }
}
