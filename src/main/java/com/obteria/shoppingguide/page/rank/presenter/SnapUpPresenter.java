/*
 * Fetches the snap-up category list and hands it to the attached page view. The request runs on an
 * IO thread, the reply arrives on the main thread, and the subscription goes to addDisposable.
 */
package com.obteria.shoppingguide.page.rank.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.TmBasePresenter;
import com.dtk.lib_net.params.ParamSigner;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.rank.contract.SnapUpContract;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 抢购榜页面：加载分类
 */
public class SnapUpPresenter extends TmBasePresenter<SnapUpContract.SnapUpView> {

    public void loadCategories(Context context) {
        getView().showLoading("");
        // There are no business parameters, but the empty map is still signed.
        addDisposable(ApiFactory.create("").getSnapUpCategories(ParamSigner.sign(new HashMap<>(), context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only the status is checked; a status-0 reply is rendered as it is.
                    if (result.getStatus() == 0) {
                        getView().hideLoading();
                        getView().renderCategories(result.getData());
                    } else {
                        getView().showError(new IllegalStateException(result.getMsg()));
                    }
                }, error -> getView().showError(error)));
    }
}
