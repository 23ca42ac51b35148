/*
 * Requests the share payload for a page from the server and passes it to a callback.
 * requestShareContent signs the source, type, jump type and jump value. It runs the call on an IO
 * thread and delivers the result on the main thread.
 */
package com.obteria.shoppingguide.share;

import android.content.Context;

import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_net.params.ParamSigner;
import com.obteria.shoppingguide.network.ApiFactory;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 分享内容：按页面（跳转类型与跳转值）向服务端请求图片、短链、标题与摘要
 */
public class ShareManager {

    /* 分享来源：App */
    public static final String SHARE_SOURCE = "2";
    /* 分享类型：页面 */
    public static final String SHARE_TYPE = "1";

    /**
     * Built eagerly when the class loads; the class has no instance fields, so sharing one object
     * carries no state.
     */
    private static final ShareManager INSTANCE = new ShareManager();

    public interface ShareListener {
        void shareContentMsg(ShareContentBean content);
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void requestShareContent(Context context, String source, String type, String jumpType, String jumpValue, ShareListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("source", source);
        params.put("type", type);
        params.put("jump_type", jumpType);
        params.put("jump_value", jumpValue);
        ApiFactory.create("").getShareContent(ParamSigner.sign(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The listener is called only for status 0 with data; other statuses and
                    // request errors end without a callback.
                    if (result.getStatus() == 0 && result.getData() != null) {
                        listener.shareContentMsg(result.getData());
                    }
                }, e -> {
                });
    }
}
