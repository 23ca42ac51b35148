/*
 * Goods detail page: it reads an IntentGoodsDetailBean from the intent, requests the detail by
 * that bean's id, and shows GoodsDetailsTbFragment once the data arrives. LoadStatusView covers
 * the loading, error and network-failure states, and its retry reruns the request. The loaded
 * detail is kept so the coupon-buy event can open its url in a web page, and the fragment gets the
 * first chance to handle Back. Because it extends the comments host, that class's tbId handling
 * runs first in onCreate.
 */
package com.obteria.shoppingguide.page.detail0715;

import android.os.Bundle;

import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_net.params.ParamSigner;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.obteria.shoppingguide.model.IntentGoodsDetailBean;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.comments.GoodsDetailsCommentsActivity;
import com.obteria.shoppingguide.page.detail.bean.GoodsDetailNewBean;
import com.obteria.shoppingguide.util.navigation.web.WebNavigator;

import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 商品详情页：取回商品详情后显示 GoodsDetailsTbFragment
 */
public class GoodsDetailActivity extends GoodsDetailsCommentsActivity {

    /**
     * Read from the intent extra; a null bean still lets the request go out, with no id value from
     * it.
     */
    private IntentGoodsDetailBean intentBean;
    private GoodsDetailNewBean goodsDetail;
    private GoodsDetailsTbFragment detailFragment;
    private LoadStatusView loadStatusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        intentBean = (IntentGoodsDetailBean) getIntent().getSerializableExtra("intentBean");
        loadStatusView = findViewById(R.id.load_status_view);
        // Retry reruns the whole request, which shows the loading state again.
        loadStatusView.setRetryClickListener(v -> loadDetail());
        loadDetail();
    }

    private void loadDetail() {
        loadStatusView.showLoading();
        String id = intentBean == null ? "" : String.valueOf(intentBean.getId());
        ApiFactory.create("").getGoodsDetail(ParamSigner.sign(Collections.singletonMap("id", id), this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Drops the result if the activity is finishing, so no fragment is added after
                    // the user leaves.
                    if (isFinishing()) return;
                    // A nonzero status or null data shows the error state, as opposed to the
                    // network state used for exceptions.
                    if (result.getStatus() == 0 && result.getData() != null) {
                        showDetail(result.getData());
                    } else {
                        loadStatusView.showError();
                    }
                }, e -> loadStatusView.showNetError());
    }

    private void showDetail(GoodsDetailNewBean detail) {
        goodsDetail = detail;
        loadStatusView.showContent();
        detailFragment = GoodsDetailsTbFragment.newInstance(intentBean, detail);
        // replace keeps only one detail fragment in the container, even after a retry loads again.
        getSupportFragmentManager().beginTransaction().replace(R.id.goods_detail_content, detailFragment).commit();
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance at Back; true means it consumed the event.
        if (detailFragment != null && detailFragment.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /** 详情页按钮事件："btn_click_coupon_buy" 领券购买，打开商品的券链接 */
    public void handleClickEvent(String event) {
        // Ignored until the detail has loaded, because goodsDetail is null before that.
        if ("btn_click_coupon_buy".equals(event) && goodsDetail != null) {
            IntentDataBean bean = new IntentDataBean();
            bean.setUrl(goodsDetail.getUrl());
            bean.setTitle(goodsDetail.getTitle());
            WebNavigator.openWebPage(this, true, null, bean);
        }
    }
}
