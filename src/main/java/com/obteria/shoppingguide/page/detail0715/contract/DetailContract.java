/*
 * Declares the callbacks the goods detail presenter uses to hand each loaded section to the screen
 * (comment summary, shop, detail pictures, recommendations, others-bought), plus onError for
 * failed requests.
 */
package com.obteria.shoppingguide.page.detail0715.contract;

import com.dtk.lib_base.entity.CommentIntroResponse;
import com.dtk.lib_base.entity.DetailOthersBuyBean;
import com.dtk.lib_base.entity.ShopInfoResponse;
import com.obteria.shoppingguide.page.detail.bean.DetailPicBean;
import com.obteria.shoppingguide.page.detail.bean.RecommendHotBean;

import java.util.List;

/**
 * 商品详情
 */
public interface DetailContract {

    /**
     * Each show method may receive null, because the presenter passes null whenever a response
     * status is not 0.
     */
    interface DetailView {
        void showCommentIntro(CommentIntroResponse intro);

        void showShopInfo(ShopInfoResponse.Shop shop);

        void showDetailPics(List<DetailPicBean> picBeans);

        void showRecommend(RecommendHotBean hotBean);

        void showOthersBuy(List<DetailOthersBuyBean> othersBuy);

        void onError(Throwable throwable);
    }
}
