/*
 * Loads the sections of a goods detail page and hands each result to the attached DetailView. Each
 * public request method builds signed parameters with params, calls one ApiService endpoint, and
 * passes request a mapping from response data to a view callback. request runs the call on the io
 * scheduler and delivers the result on the main thread. A response with status 0 yields its data,
 * any other status yields null, and a stream error goes to onError.
 */
package com.obteria.shoppingguide.page.detail0715.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.params.ParamSigner;
import com.dtk.lib_net.response.BaseResult;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.network.ApiService;
import com.obteria.shoppingguide.page.detail0715.contract.DetailContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 商品详情：店铺、详情图、评价概要、推荐、大家还买了
 */
public class DetailPresenterImpl extends BasePresenter<DetailContract.DetailView> {

    private final ApiService api = ApiFactory.create("");

    public void requestShopInfo(Context context, String goodsId) {
        // Unwraps the Shop from the response and passes null on to the view when the data itself
        // is null.
        request(api.getGoodsShop(params(context, "goods_id", goodsId)),
                data -> getView().showShopInfo(data == null ? null : data.getShop()));
    }

    public void requestDetailPics(Context context, String goodsId) {
        request(api.getGoodsPics(params(context, "goods_id", goodsId)), data -> getView().showDetailPics(data));
    }

    public void requestCommentIntro(Context context, String goodsId) {
        request(api.getGoodsCommentIntro(params(context, "goods_id", goodsId)), data -> getView().showCommentIntro(data));
    }

    public void requestRecommend(Context context, String id, String goodsId, String origin) {
        request(api.getGoodsRecommend(params(context, "goods_id", goodsId, "id", id, "origin", origin)),
                data -> getView().showRecommend(data));
    }

    public void requestOthersBuy(Context context, String id) {
        request(api.getGoodsOthersBuy(params(context, "id", id)), data -> getView().showOthersBuy(data));
    }

    /**
     * Takes alternating key and value arguments, so the count must be even; an odd count reads
     * past the end of the array and throws. Null values become empty strings before signing; for
     * example, params(ctx, "id", null) signs {id=""}.
     */
    private static Map<String, String> params(Context context, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return ParamSigner.sign(params, context);
    }

    /** 应答失败时交给界面 null；界面已解绑时不再回调 */
    private <T> void request(Observable<BaseResult<T>> call, Consumer<T> onData) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Results that arrive after the view has detached are dropped rather than
                    // queued, so they are lost.
                    if (isViewAttached()) {
                        onData.accept(result.getStatus() == 0 ? result.getData() : null);
                    }
                }, e -> {
                    if (isViewAttached()) {
                        getView().onError(e);
                    }
                });
    }
}
