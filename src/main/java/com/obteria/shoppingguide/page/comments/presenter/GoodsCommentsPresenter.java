/*
 * Requests all comments for one goods id in a single signed call on the io scheduler, and reports
 * the outcome to the attached view on the main thread.
 */
package com.obteria.shoppingguide.page.comments.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.params.ParamSigner;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.comments.contract.GoodsCommentsContract;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 商品评价：一次取回全部评价与关键词
 */
public class GoodsCommentsPresenter extends BasePresenter<GoodsCommentsContract.IView> {

    public void loadComments(Context context, String tbId) {
        // The signed parameters hold just one goods_id entry.
        ApiFactory.create("").getGoodsComments(ParamSigner.sign(Collections.singletonMap("goods_id", String.valueOf(tbId)), context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A view that detached while the request was running receives nothing in
                    // either callback.
                    if (!isViewAttached()) return;
                    // Success needs status 0 and non-null data; anything else becomes an error
                    // that carries the server message.
                    if (result.getStatus() == 0 && result.getData() != null) {
                        getView().onCommentsLoaded(result.getData());
                    } else {
                        getView().onError(new IllegalStateException(result.getMsg()));
                    }
                }, e -> {
                    if (isViewAttached()) getView().onError(e);
                });
    }
}
