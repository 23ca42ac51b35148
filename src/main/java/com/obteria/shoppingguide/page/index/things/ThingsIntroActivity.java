/*
 * Shows three guide images in turn, advancing on each tap of the image. It closes after the last
 * image, or at once when the pass text is tapped. initView records the guide as shown and fires
 * the first tap itself to show image one.
 */
package com.obteria.shoppingguide.page.index.things;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.config.prefs.IntroPrefs;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.mvp.BasePresenter;

/**
 * Description :好物 引导页
 */

public class ThingsIntroActivity extends BaseMvpActivity {
    @Bind(R.id.img_intross)
    AppCompatImageView imgIntro;
    @Bind(R.id.layout_intro)
    RelativeLayout layoutIntro;

    private int[] introImages = new int[]{
            R.mipmap.bg_intro_thing1,
            R.mipmap.bg_intro_thing2,
            R.mipmap.bg_intro_thing3};
    /**
     * Counts the images shown so far; 0 means none yet.
     */
    private int introIndex = 0;

    @OnClick(R.id.tv_pass_intro)
    void passIntro() {
        layoutIntro.setVisibility(View.GONE);
        finish();
    }

    @OnClick(R.id.img_intross)
    void introClick() {
        // Trace: initView's click shows image 1 and sets the index to 1, taps then show images 2
        // and 3 (index 3), and the next tap meets 3 % 3 == 0 and finishes. The index != 0 test
        // lets the very first call show an image instead of finishing.
        if (introIndex != 0 && introIndex % 3 == 0) {
            introIndex = 0;
            finish();
        } else {
            imgIntro.setImageDrawable(getResources().getDrawable(introImages[introIndex]));
            introIndex++;
        }
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, ThingsIntroActivity.class);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected void initView() {
        // Set on opening, before any image is seen, so skipping also counts as shown.
        IntroPrefs.setIntroShown(true);
        // Needs imgIntro already bound, since this tap runs through the binder's listener.
        imgIntro.performClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_things_intro;
    }

}
