/*
 * Builds a share poster for one goods id: it fetches the share data, picks a poster fragment by
 * picture count, and loads a QR code for the share link into it. The show-QR checkbox sets the
 * initial state of each new poster and, when toggled, updates whichever poster type is current, so
 * poster is the state shared between the listener and showPoster. The request runs on the io
 * scheduler, and the poster is shown only if data arrived and the activity is not finishing.
 */
package com.obteria.shoppingguide.page.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app363416.R;
import com.dtk.lib_net.params.ParamSigner;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.detail.bean.GoodsShareBean;
import com.obteria.shoppingguide.page.detail.fragment.PosterFourFragment;
import com.obteria.shoppingguide.page.detail.fragment.PosterOneFragment;
import com.obteria.shoppingguide.page.detail.fragment.PosterThreeFragment;
import com.obteria.shoppingguide.util.picload.QrCodeUtil;

import java.util.ArrayList;
import java.util.Collections;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 商品分享海报：按图片数选一张、三张或四张图的海报，带分享链接的二维码
 */
public class GoodsShareActivity extends AppCompatActivity {

    private CheckBox showQr;
    /**
     * The current poster fragment; it stays null until the first response, so toggling the
     * checkbox before then does nothing.
     */
    private Fragment poster;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_share);
        showQr = findViewById(R.id.cb_share_show_qr);
        // The one- and three-image posters toggle a tip, while the four-image poster toggles its
        // QR code.
        showQr.setOnCheckedChangeListener((button, checked) -> {
            if (poster instanceof PosterOneFragment) ((PosterOneFragment) poster).setTipVisible(checked);
            if (poster instanceof PosterThreeFragment) ((PosterThreeFragment) poster).setTipVisible(checked);
            if (poster instanceof PosterFourFragment) ((PosterFourFragment) poster).setQrVisible(checked);
        });
        ApiFactory.create("").getGoodsShare(ParamSigner.sign(Collections.singletonMap("id", "" + getIntent().getStringExtra("id")), this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The isFinishing check keeps a fragment transaction from running after the
                    // user has left.
                    if (result.getData() != null && !isFinishing()) showPoster(result.getData());
                }, e -> {
                });
    }

    private void showPoster(GoodsShareBean bean) {
        // Copies the pictures into a new ArrayList for the fragment; a null list becomes an empty
        // one.
        ArrayList<String> pics = bean.getPics() == null ? new ArrayList<String>() : new ArrayList<>(bean.getPics());
        boolean show = showQr.isChecked();
        // More than three pictures selects the four-image poster, exactly three the three-image
        // poster, and zero to two the one-image poster; for example, 2 pictures gives
        // PosterOneFragment.
        if (pics.size() > 3) {
            poster = PosterFourFragment.newInstance(bean, pics, show);
        } else if (pics.size() > 2) {
            poster = PosterThreeFragment.newInstance(bean, pics, show);
        } else {
            poster = PosterOneFragment.newInstance(bean, pics, show);
        }
        // commitNow attaches the fragment synchronously, so it is in place before its QR methods
        // are called below.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_share_poster, poster).commitNow();
        String link = bean.getShare_url();
        // The QR code is generated here only as a check: an empty link, or a null result from
        // createQrCode, counts as a failure.
        boolean qrFails = TextUtils.isEmpty(link) || QrCodeUtil.createQrCode(link) == null;
        // On failure the one- and three-image posters show an error, and the four-image poster
        // shows a default QR instead.
        if (poster instanceof PosterOneFragment) {
            if (qrFails) ((PosterOneFragment) poster).showQrError();
            else ((PosterOneFragment) poster).loadQrCode(link, show);
        } else if (poster instanceof PosterThreeFragment) {
            if (qrFails) ((PosterThreeFragment) poster).showQrError();
            else ((PosterThreeFragment) poster).loadQrCode(link, show);
        } else if (qrFails) {
            ((PosterFourFragment) poster).showDefaultQr();
        } else {
            ((PosterFourFragment) poster).loadQrCode(link, show);
        }
    }
}
