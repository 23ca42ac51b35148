/*
 * Requests all questions for one goods id with a single signed call, then reports them to the
 * attached view on the main thread.
 */
package com.obteria.shoppingguide.page.comments.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.params.ParamSigner;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.comments.contract.GoodsQuestionContract;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 商品问答
 */
public class GoodsQuestionPresenter extends BasePresenter<GoodsQuestionContract.IView> {

    public void loadQuestions(Context context, String tbId) {
        // The only request parameter is goods_id, taken from tbId.
        ApiFactory.create("").getGoodsQuestions(ParamSigner.sign(Collections.singletonMap("goods_id", String.valueOf(tbId)), context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Results that arrive after the view detaches are dropped; the error callback
                    // checks the same way.
                    if (!isViewAttached()) return;
                    // Status 0 with non-null data counts as success; otherwise the server message
                    // is wrapped in an IllegalStateException.
                    if (result.getStatus() == 0 && result.getData() != null) {
                        getView().onQuestionsLoaded(result.getData());
                    } else {
                        getView().onError(new IllegalStateException(result.getMsg()));
                    }
                }, e -> {
                    if (isViewAttached()) getView().onError(e);
                });
    }
}
