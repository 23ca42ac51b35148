/*
 * Hosts the daily half-price screen: a title bar, a tab strip over a view pager handed to
 * HalfFareNewPresenter, a load-status view and a share button. initPresenter creates the
 * presenter, and initView, which calls loadData on it, must run after that and after ButterKnife
 * has bound the fields it uses. The floating counter and back-to-top views are kept in static
 * fields so each list fragment can reach them through the static getters, and onDestroy clears
 * them only while they still belong to the instance being destroyed. Sharing first fetches content
 * from ShareManager, then opens a channel dialog whose choice decides how the image and link are
 * sent.
 */
package com.obteria.shoppingguide.page.mrbj;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.base.BaseFgActivity;
import com.obteria.shoppingguide.share.ShareManager;
import com.obteria.shoppingguide.page.mrbj.presenter.HalfFareNewPresenter;
import com.obteria.shoppingguide.page.mrbj.presenter.HalfFarePresenter;
import com.obteria.shoppingguide.util.common.ClipboardUtil;
import com.obteria.shoppingguide.util.stat.track.PageStatistics;
import com.obteria.shoppingguide.widget.HackyViewPager;
import com.obteria.shoppingguide.widget.toast.ToastUtil;
import com.obteria.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.dtk.share.ShareUtil;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 每日半价
 */
public class HalfFareNewActivity extends BaseFgActivity implements HalfFareView {

    /* 状态栏 */
    @Bind(R.id.linear_top_bac)
    LinearLayout linear_top_bac;
    /* title */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_title)
    ImageView imgTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    /* CustomTabLayout */
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    /**
     * Handed to the presenter through getTabBackground.
     */
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    /* LoadStatusView */
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    /* ViewPage */
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    /* CustomTabLayout */
    private CustomTabLayout tabLayout;
    /* Presenter */
    private HalfFarePresenter pagePresenter;
    /* 标题 */
    private String titleText = "Title";

    /*页面按钮点击 - 分享功能展示*/
    @OnClick(R.id.image_share)
    void share() {
        // 获取分享内容
        ShareManager.getInstance().requestShareContent(getApplicationContext(), ShareManager.SHARE_SOURCE, ShareManager.SHARE_TYPE, "4", "HalfPrice", new ShareManager.ShareListener() {
            // Called with the fetched content; the dialog opens only from here, so no dialog
            // appears until ShareManager answers.
            @Override
            public void shareContentMsg(ShareContentBean content) {
                showShareDialog(content);
            }
        });
    }

    /* 悬浮按钮布局 - RelativeLayout - 类型：全局 */
    private static RelativeLayout floatBtnLayout;

    /* 悬浮按钮布局 - RelativeLayout - 类型：全局 */
    public static RelativeLayout getFloatBtnLayout() {
        // Static so list fragments can reach it without a reference to this activity; it holds the
        // view from the latest initView, and is null before the first one and after its owner is
        // destroyed.
        return floatBtnLayout;
    }

    /* 悬浮按钮上的数字布局 - LinearLayout - 类型：全局*/
    private static LinearLayout floatBtnNumLayout;

    /* 悬浮按钮上的数字布局 - LinearLayout - 类型：全局*/
    public static LinearLayout getFloatBtnNumLayout() {
        // Same lifetime as floatBtnLayout: set together in initView and cleared together in
        // onDestroy.
        return floatBtnNumLayout;
    }

    /* 悬浮按钮上的当前数字 - TextView - 类型：全局*/
    private static TextView currentNumText;

    /* 悬浮按钮上的当前数字 - TextView - 类型：全局*/
    public static TextView getCurrentNumText() {
        // Current-number text from the latest initView; null once its owning instance is
        // destroyed.
        return currentNumText;
    }

    /* 悬浮按钮上的总数 - TextView - 类型：全局*/
    private static TextView totalNumText;

    /* 悬浮按钮上的总数 - TextView - 类型：全局*/
    public static TextView getTotalNumText() {
        // Total-number text, set and cleared along with the other floating-button views.
        return totalNumText;
    }

    /* 置顶按钮 - LinearLayout - 类型：全局 */
    private static LinearLayout toTopLayout;

    /* 置顶按钮 - LinearLayout - 类型：全局 */
    public static LinearLayout getToTopLayout() {
        // Back-to-top view, shared the same way as the other static floating-button views.
        return toTopLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }
    /**
     * Left empty: all setup and the first load happen in initView.
     */
    @Override
    protected void initData() {

    }
    /**
     * Order matters here: the tab layout is configured and the retry listener attached before
     * loadData, so the first load already has its tabs and a failed first load can be retried. If
     * intent_title is missing, getStringExtra returns null and replaces the default Title, so the
     * title shows empty.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Overwrites whatever views an earlier instance stored; from here the statics point at
        // this screen's floating button until another instance replaces them or this one is
        // destroyed.
        floatBtnNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);

        // 标题
        titleText = intent.getStringExtra("intent_title");

        // CustomTabLayout
        indicatorBase.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_half_fare, indicatorBase, false));
        // The tab view is inflated without attaching and then added explicitly, so the tab layout
        // can only be looked up inside indicatorBase after that add.
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab_half_fare);
        // TabTextSize、TabTextSelectSize
        tabLayout.setTextSizes(17.0F, 20.0F);
        // TabOffset
        tabLayout.setScrollOffset(35);

        /* title */
        tvTitle.setText(titleText);
        // The activity itself is the listener; onClick maps this view's id to closePage.
        linearLeftBack.setOnClickListener(this);

        // 网络重加载事件监听
        initRetryListener();

        // Presenter
        pagePresenter.loadData();

        // 状态栏
        initStatusBar();

    }

    /* 状态栏 */
    private void initStatusBar(){
        StatusBarUtil.setImmersiveStatusBar(this, linear_top_bac,true);
    }

    /**
     * Passes this activity to the presenter as its HalfFareView, through which it can reach the
     * intent, tab layout, pager and the load-state methods below.
     */
    @Override
    public void initPresenter() {
        // Presenter
        pagePresenter = new HalfFareNewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the @Bind fields and the share click; the binder finds each view by id in this
        // activity, so the content view must already be in place.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageStatistics.onPageStart(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The identity check compares the static with this instance's own view: if a newer
        // instance has already stored its views they differ and the statics are left for it; only
        // when they are this instance's views are all five cleared, so the destroyed activity is
        // no longer held by them.
        super.onDestroy();
        //静态控件仍是本页的时置空，关闭后页面才能回收
        if (floatBtnLayout == findViewById(R.id.relative_float_btn)) {
            floatBtnNumLayout = null;
            toTopLayout = null;
            floatBtnLayout = null;
            currentNumText = null;
            totalNumText = null;
        }
    }
    @Override
    protected void initListener() {

    }
    @Override
    public void onClick(View v) {
        // Only the back area is handled; clicks from any other view that uses this listener fall
        // through.
        switch (v.getId()) {
            case R.id.linear_left_back:
                closePage();
                break;
        }
    }

    @Override
    public void closePage() {
        finish();
    }
    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }
    @Override
    public Intent getPageIntent() {
        // Returns the intent field inherited from the base activity, the same one initView reads
        // the title from.
        return intent;
    }

    @Override
    public RelativeLayout getTabBackground() {
        // These getters hand the bound tab background, the inflated tab layout and the pager to
        // the presenter; tabLayout is null until initView has run.
        return relativeTabBac;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    /**
     * msg is ignored; like the other load-state methods below, this does nothing while
     * loadStatusView is still unbound.
     */
    @Override
    public void showLoading(String msg) {
        if (loadStatusView != null) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Switching the status view to its content state is what ends the loading display.
        if (loadStatusView != null) {
            loadStatusView.showContent();
        }
    }

    @Override
    public void showError(Throwable e) {
        if (loadStatusView != null) {
            loadStatusView.showError();
        }
    }

    @Override
    public void showNetError() {
        if (loadStatusView != null) {
            loadStatusView.showNetError();
        }
    }

    /**
     * A retry repeats the same pagePresenter.loadData call that initView makes for the first load;
     * with loadStatusView unbound, no retry is possible.
     */
    @Override
    public void initRetryListener() {
        if (loadStatusView != null) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pagePresenter.loadData();
                }
            });
        }
    }

    /*分享功能展示*/
    private void showShareDialog(ShareContentBean shareBean) {
        // A new dialog is created for every share tap; show commits a fragment transaction that is
        // carried out later, so the channel listener set right after it is in place before the
        // user can pick a channel.
        CommonShareDialogFragment shareDialog = CommonShareDialogFragment.newInstance();
        shareDialog.show(getSupportFragmentManager(), "CommonShareDialogFragment");
        shareDialog.setOnShareChannelListener(new CommonShareDialogFragment.OnShareChannelListener() {
            // Channel 3, not in the list above, shares the title and link as text with the image;
            // any number outside 1, 2, 3, 4 and 7 falls to default and does nothing.
            @Override
            public void onShareChannelClick(int channel) {
                // shareChannel:分享渠道 - 1、QQ；2、微信好友；4、复制链接；7、朋友圈
                switch (channel) {
                    // The share waits for Glide to deliver the image as a bitmap, which is then
                    // sent as the thumbnail of a web share with the short link, title and
                    // abstract. If the image fails to load, nothing is shared and only a toast
                    // appears, so the share listener never runs.
                    case 1:
                        // QQ好友 - 分享后的目前代码为空
                        Glide.with(HalfFareNewActivity.this)
                                .load(shareBean.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> anim) {
                                        // All four share callbacks are empty, so success, failure
                                        // and cancel look the same to the user.
                                        ShareUtil.getInstance().shareWeb(HalfFareNewActivity.this, SHARE_MEDIA.QQ,
                                                shareBean.getShortUrl(),
                                                shareBean.getTitle(),
                                                shareBean.getAbs(),
                                                loadedImage, new UMShareListener() {
                                                    @Override
                                                    public void onStart(SHARE_MEDIA share_media) {

                                                    }

                                                    @Override
                                                    public void onResult(SHARE_MEDIA share_media) {

                                                    }

                                                    @Override
                                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                    }

                                                    @Override
                                                    public void onCancel(SHARE_MEDIA share_media) {

                                                    }

                                                });
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        // The toast is the only sign that the chosen share did not
                                        // happen.
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });

                        break;
                    // Same flow as channel 1 with WEIXIN as the platform, so a friend share here
                    // also needs the image to load first.
                    case 2:
                        // 微信好友 - 分享
                        Glide.with(HalfFareNewActivity.this)
                                .load(shareBean.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> anim) {
                                        ShareUtil.getInstance().shareWeb(HalfFareNewActivity.this, SHARE_MEDIA.WEIXIN,
                                                shareBean.getShortUrl(),
                                                shareBean.getTitle(),
                                                shareBean.getAbs(),
                                                loadedImage,
                                                new UMShareListener() {
                                                    @Override
                                                    public void onStart(SHARE_MEDIA share_media) {

                                                    }

                                                    @Override
                                                    public void onResult(SHARE_MEDIA share_media) {

                                                    }

                                                    @Override
                                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                    }

                                                    @Override
                                                    public void onCancel(SHARE_MEDIA share_media) {

                                                    }

                                                });
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;

                    // The bitmap only gates the call: shareTextAndImage gets the image URL, not
                    // loadedImage, and the text is the title and short link joined with no
                    // separator; for example, title "Deals" and link "L" give "DealsL".
                    case 3:

                        // 标题 + 链接 + 图片 - 分享
                        Glide.with(HalfFareNewActivity.this)
                                .load(shareBean.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> anim) {
                                        ShareUtil.getInstance().shareTextAndImage(HalfFareNewActivity.this,
                                                shareBean.getTitle() + shareBean.getShortUrl(),
                                                shareBean.getImg());
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });

                        break;

                    // Copies the short link at once, with no image load and no further
                    // ShareManager call.
                    case 4:
                        // 复制链接
                        ClipboardUtil.copy(shareBean.getShortUrl());
                        ToastUtil.show("");
                        break;

                    // Same flow as channels 1 and 2, with WEIXIN_CIRCLE as the platform.
                    case 7:

                        // 朋友圈 - 分享
                        Glide.with(HalfFareNewActivity.this)
                                .load(shareBean.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap loadedImage, GlideAnimation<? super Bitmap> anim) {
                                        ShareUtil.getInstance().shareWeb(HalfFareNewActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE,
                                                shareBean.getShortUrl(),
                                                shareBean.getTitle(),
                                                shareBean.getAbs(),
                                                loadedImage, new UMShareListener() {
                                                    @Override
                                                    public void onStart(SHARE_MEDIA share_media) {

                                                    }

                                                    @Override
                                                    public void onResult(SHARE_MEDIA share_media) {

                                                    }

                                                    @Override
                                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                                    }

                                                    @Override
                                                    public void onCancel(SHARE_MEDIA share_media) {

                                                    }

                                                });
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
