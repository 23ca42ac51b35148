/*
 * Loads the personal page's data from HOST and pushes each result to the attached view. Top user,
 * earnings and point info are requested only when logged in; service, tool, activity and banner
 * configs and the version check are requested regardless. Every call sends a signed map that
 * includes the token. request() runs the call on the io scheduler, delivers on the main thread,
 * and sends status-and-code-zero results to onData and all else to onError. The tool list is also
 * saved as JSON in SharedPreferences so getLocalTools can return the last list received.
 */
package com.obteria.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Context;

import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.app.AppInfoUtil;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.entity.PersonalToolsBean;
import com.dtk.lib_base.entity.ResponseSearchBanner;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_net.params.ParamSigner;
import com.dtk.lib_net.response.BaseResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obteria.shoppingguide.manager.LoginManager;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.network.ApiService;
import com.obteria.shoppingguide.page.index.personal.contract.MineContract;
import com.obteria.shoppingguide.widget.toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的页面：用户、收益、配置、签到与版本检查
 */
public class MinePresenter extends BasePresenter<MineContract.MineView> {

    private static final String HOST = "http://mapi.app.example/";
    /**
     * Used both as the SharedPreferences file name and as the key inside it.
     */
    private static final String TOOLS_CACHE = "mine_tools";

    private ApiService api() {
        return ApiFactory.create(HOST);
    }

    /**
     * keyValues are read as key, value pairs, and a trailing unpaired key is ignored; for example
     * ("type", "1", "x") adds only type=1. Pairs are added after token, so a pair with the key
     * token replaces it, as checkUpdate does.
     */
    private Map<String, String> params(Context context, String... keyValues) {
        Map<String, String> map = new HashMap<>();
        map.put("token", AppInfoUtil.getToken(context));
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return ParamSigner.sign(map, context);
    }

    /** 成功的结果交给 view，失败交给 onError */
    private <T> void request(Observable<BaseResult<T>> observable, Consumer<T> onData, Consumer<Throwable> onError) {
        // Both callbacks check isViewAttached first, so neither runs after the view detaches.
        // Success needs status 0 and code 0; otherwise the server message is wrapped in an
        // IllegalStateException.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (isViewAttached()) {
                        if (result.getStatus() == 0 && result.getCode() == 0) {
                            onData.accept(result.getData());
                        } else {
                            onError.accept(new IllegalStateException(result.getMsg()));
                        }
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        onError.accept(throwable);
                    }
                });
    }

    public void requestTopUser(Context context) {
        // A logged-out user sends no request, so the view keeps what it had. A failed request
        // calls showTopUser(null).
        if (LoginManager.getInstance().isLogin(context)) {
            request(api().getMineTopUser(params(context)), data -> getView().showTopUser(data),
                    throwable -> getView().showTopUser(null));
        }
    }

    public void requestEarnings(Context context) {
        if (LoginManager.getInstance().isLogin(context)) {
            request(api().getMineEarnings(params(context)), data -> getView().showEarnings(data),
                    Throwable::printStackTrace);
        }
    }

    public void requestPointInfo(Context context) {
        if (LoginManager.getInstance().isLogin(context)) {
            // Point info is cached before it is shown.
            request(api().getMinePointInfo(params(context)), data -> {
                getView().cachePointInfo(data);
                getView().showSignInfo(data);
            }, Throwable::printStackTrace);
        }
    }

    /** 选品专区：订单、粉丝（代理身份）、邀请、教程 */
    public void requestProxyArea(Context context, int type) {
        // Built locally with no network call. Type 1 adds the fans entry, giving 4 items; any
        // other type gives 3: order, invite, tutorial.
        ArrayList<PersonalTkConfigBean> items = new ArrayList<>();
        items.add(new PersonalTkConfigBean(context.getString(R.string.label_mine_proxy_order)));
        if (type == 1) {
            items.add(new PersonalTkConfigBean(context.getString(R.string.label_mine_proxy_fans)));
        }
        items.add(new PersonalTkConfigBean(context.getString(R.string.label_mine_proxy_invite)));
        items.add(new PersonalTkConfigBean(context.getString(R.string.label_mine_proxy_tutorial)));
        // Checked here because this path does not go through request(), which otherwise guards the
        // view.
        if (isViewAttached()) {
            getView().showHotProxyItems(items);
        }
    }

    /** 淘客服务与我的工具 */
    public void requestTkServiceConfig(Context context) {
        // Two independent requests: either may finish first, and one failing does not stop the
        // other.
        request(api().getMineTkService(params(context)), data -> getView().showTkServiceConfigs(data),
                Throwable::printStackTrace);
        request(api().getMineTools(params(context)), data -> {
            // Tools are cached before the view gets them; apply writes asynchronously.
            context.getSharedPreferences(TOOLS_CACHE, Context.MODE_PRIVATE).edit()
                    .putString(TOOLS_CACHE, new Gson().toJson(data)).apply();
            getView().showTools(data);
        }, Throwable::printStackTrace);
    }

    public void requestActivityConfig(Context context) {
        request(api().getMineActivity(params(context)), data -> getView().showActivityConfigs(data),
                Throwable::printStackTrace);
    }

    public void requestConfigBanner(Context context) {
        // Banner responses are not BaseResult, so there is no status check and the view gets
        // whatever was parsed. Type 1 is the config banner; type 2 is used below for the proxy
        // banner.
        banner(context, "1").subscribe(data -> {
            if (isViewAttached()) {
                getView().showConfigBanner(data);
            }
        }, Throwable::printStackTrace);
    }

    public void requestProxyBanner(Context context) {
        banner(context, "2").subscribe(data -> {
            if (isViewAttached()) {
                getView().showProxyBanner(data);
            }
        }, Throwable::printStackTrace);
    }

    private Observable<ResponseSearchBanner> banner(Context context, String type) {
        return api().getMineBanner(params(context, "type", type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 上次服务端下发的工具（本地缓存） */
    public ArrayList<PersonalToolsBean> getLocalTools(Context context) {
        // With no cache this returns an empty list, never null. The TypeToken carries the
        // ArrayList element type that Gson needs to build PersonalToolsBean objects.
        String json = context.getSharedPreferences(TOOLS_CACHE, Context.MODE_PRIVATE).getString(TOOLS_CACHE, null);
        return json == null ? new ArrayList<>()
                : new Gson().<ArrayList<PersonalToolsBean>>fromJson(json, new TypeToken<ArrayList<PersonalToolsBean>>() {
        }.getType());
    }

    /** 服务端版本高于当前版本时弹出更新提示 */
    public void checkUpdate(Activity activity, MineContract.MineView view, int versionCode, String token) {
        // The token argument is passed as a pair and overwrites the one params reads from
        // AppInfoUtil. The dialog goes to the view argument rather than getView(), but request()
        // still needs a view attached.
        request(api().checkVersion(params(activity, "version_code", String.valueOf(versionCode), "token", token)),
                bean -> {
                    // A null bean or a server version not higher than the current one shows the
                    // up-to-date toast. For example, 12 against 13 opens the dialog, and 12
                    // against 12 toasts.
                    if (bean != null && bean.getLatest_version_code() > versionCode) {
                        view.showUpdateDialog(bean);
                    } else {
                        ToastUtil.show(activity.getString(R.string.label_mine_update_latest));
                    }
                }, Throwable::printStackTrace);
    }
}
