/*
 * Fetches one category's snap-up ranking from the server and hands it to the attached list view.
 * Loading is shown before the call, the request runs on an IO thread and the reply arrives on the
 * main thread. The subscription is passed to the base presenter through addDisposable.
 */
package com.obteria.shoppingguide.page.rank.presenter;

import android.content.Context;

import com.dtk.lib_base.mvp.TmBasePresenter;
import com.dtk.lib_net.params.ParamSigner;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.rank.contract.SnapUpListContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 抢购榜分类列表：按分类加载榜单
 */
public class SnapUpListPresenter extends TmBasePresenter<SnapUpListContract.SnapUpListView> {

    public void fetchSnapUpList(Context context, String cid) {
        getView().showLoading("");
        Map<String, String> params = new HashMap<>();
        // cid is the only business parameter, and it is signed with the context before sending.
        params.put("cid", cid);
        addDisposable(ApiFactory.create("").getSnapUpList(ParamSigner.sign(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only the status is checked, so a status-0 reply reaches renderData even when
                    // its data is null.
                    if (result.getStatus() == 0) {
                        getView().hideLoading();
                        getView().renderData(result.getData());
                    } else {
                        getView().showError(new IllegalStateException(result.getMsg()));
                    }
                }, error -> getView().showError(error)));
    }
}
