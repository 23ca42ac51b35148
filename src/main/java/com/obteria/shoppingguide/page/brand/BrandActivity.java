/*
 * Shows the brand page: a title bar over a header image, a tab strip, a view pager, floating
 * buttons, a load-status overlay and a share button. onCreate publishes the pager and
 * floating-button views through static fields and stretches the header under the status bar.
 * initView reads the title extra, inflates the tab strip and asks BrandActivityPresenterImpl to
 * load, and the presenter reaches the views through the BrandView getters and reports progress
 * through the loading and error callbacks. Tapping share fetches share content and opens a dialog
 * whose channel id decides whether an image is downloaded and sent to WeChat, WeChat Moments or
 * QQ, shared as text and image, or the link is copied.
 */
package com.obteria.shoppingguide.page.brand;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.base.BaseFgActivity;
import com.obteria.shoppingguide.share.ShareManager;
import com.obteria.shoppingguide.page.brand.presenter.BrandActivityPresenter;
import com.obteria.shoppingguide.page.brand.presenter.BrandActivityPresenterImpl;
import com.obteria.shoppingguide.util.common.ClipboardUtil;
import com.obteria.shoppingguide.util.display.DisplayUtils;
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

public class BrandActivity extends BaseFgActivity implements BrandView {
    /**
     * These static fields hold the views of the most recently created BrandActivity, so code
     * without an activity reference can reach the pager and floating buttons through the static
     * getters; they are null before onCreate runs and after onDestroy clears them.
     */
    private static LinearLayout floatNumLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout toTopLayout;
    private static RelativeLayout floatBtnLayout;
    public static HackyViewPager viewPager;
    /**
     * Replaced in initView by the intent_title extra, which is null when the extra is absent.
     */
    private String title = "Title";
    @Bind(R.id.ll_title_bar)
    LinearLayout llTitleBar;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_brand_top_base)
    LinearLayout linear_brand_top_base;
    /**
     * Not bound by annotation: it lives inside the layout that initView inflates into tab, so it
     * is null until initView has run.
     */
    private CustomTabLayout tabLayout;
    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.tab)
    FrameLayout tab;

    /**
     * Created in initPresenter; initView and the retry listener call it, so initPresenter must run
     * before either of them.
     */
    private BrandActivityPresenter presenter;

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_top_bar)
    ImageView img_top_bar;

    @OnClick(R.id.image_share)
    void share() {
        // requestShareContent hands a ShareContentBean to the lambda, which opens the share dialog
        // with it; no dialog appears until that callback runs.
        ShareManager.getInstance().requestShareContent(getApplicationContext(), ShareManager.SHARE_SOURCE, ShareManager.SHARE_TYPE, "4", "BrandColumn", shareContentBean -> showShareDialog(shareContentBean));
    }

    /**
     * These getters can return null when no BrandActivity is alive or its onCreate has not yet
     * run, so callers must check the result.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initPresenter() {
        // Must run before initView, which calls presenter.loadData.
        presenter = new BrandActivityPresenterImpl(this);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //静态控件仍是本页的时置空，关闭后页面才能回收
        if (viewPager == findViewById(R.id.viewpager)) {
            viewPager = null;
            currentNumText = null;
            totalNumText = null;
            floatNumLayout = null;
            toTopLayout = null;
            floatBtnLayout = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups find views only if the content view is already in place when
        // super.onCreate returns; otherwise each static is stored as null. Every new instance
        // overwrites the statics left by the previous one.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        //处理沉浸式状态栏
        StatusBarUtil.setImmersiveStatusBar(this, llTitleBar, true);
        // On API 21 and up the header block and its background image are each made taller by the
        // status-bar height so they reach up under the status bar; for example a 150 px header
        // with a 72 px status bar becomes 222 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //获取状态栏高度
            int statusBarHeight = DisplayUtils.getStatusBarHeight();
            //增加内容栏的高度
            RelativeLayout.LayoutParams linear_brand_top_base_layoutParams = (RelativeLayout.LayoutParams) linear_brand_top_base.getLayoutParams();
            //通知栏要增加的高度
            linear_brand_top_base_layoutParams.height += statusBarHeight;
            // Assigning the params back makes the view request a new layout with the changed
            // height; changing the field alone would not be applied.
            linear_brand_top_base.setLayoutParams(linear_brand_top_base_layoutParams);
            //背图图片
            RelativeLayout.LayoutParams img_top_bar_layoutParams = (RelativeLayout.LayoutParams) img_top_bar.getLayoutParams();
            img_top_bar_layoutParams.height += statusBarHeight;
            img_top_bar.setLayoutParams(img_top_bar_layoutParams);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        // The back button is routed to this activity's onClick, which closes the page.
        linear_left_back.setOnClickListener(this);
        // Registered before the first load, so a retry tap on an error from that load calls
        // loadData again.
        initRetryListener();
        // The tab layout is inflated with tab as parent only for its layout params (attachToRoot
        // false) and then added explicitly; custom_smart_text_tab is searched for inside it
        // afterwards.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_brand, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTextSizes(15.0F, 15.0F);
        // Loading starts last, after tabLayout is assigned, so getTabLayout returns the strip by
        // the time the presenter asks for it.
        presenter.loadData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page start with an empty page name.
        PageStatistics.onPageStart(getApplicationContext(), "");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is routed here; any other id is ignored.
        switch (v.getId()) {
            case R.id.linear_left_back:
                closePage();
                break;
            default:
                break;
        }
    }

    @Override
    public BaseFgActivity getHostActivity() {
        return this;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public HackyViewPager getViewPager() {
        // Returns the static pager, which is the newest BrandActivity's pager if another instance
        // was created after this one.
        return viewPager;
    }

    @Override
    public TextView getTitleView() {
        return tv_title;
    }

    @Override
    public ImageView getTopBarImage() {
        return img_top_bar;
    }

    @Override
    public void showLoading(String title) {
        // The title argument is not shown; the overlay only switches to its loading state. This
        // and the other state methods check for null because loadStatusView is null after the
        // binder's unbind.
        if (null != loadStatusView) {
            loadStatusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (null != loadStatusView) {
            loadStatusView.showContent();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (null != loadStatusView) {
            loadStatusView.showError();
        }
    }

    @Override
    public void onNetError() {
        if (null != loadStatusView) {
            loadStatusView.showNetError();
        }
    }

    @Override
    public void initRetryListener() {
        if (null != loadStatusView) {
            loadStatusView.setRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry reloads through the same presenter call that initView makes at
                    // start-up.
                    presenter.loadData();
                }
            });
        }
    }

    /**
     * 分享弹层
     */
    private void showShareDialog(ShareContentBean shareContentBean) {
        CommonShareDialogFragment commonShareDialogFragment = CommonShareDialogFragment.newInstance();
        // The listener is set right after show(); show commits the fragment transaction
        // asynchronously, so the listener is in place before any channel can be tapped.
        commonShareDialogFragment.show(getSupportFragmentManager(), "CommonShareDialogFragment");
        commonShareDialogFragment.setOnShareChannelListener(new CommonShareDialogFragment.OnShareChannelListener() {

            @Override
            public void onShareChannelClick(int id) {
                // Channel ids handled: 2 WeChat, 1 QQ and 7 WeChat Moments each send a web link
                // with title, abstract and the downloaded bitmap; 3 sends a text-and-image share;
                // 4 copies the link. Any other id does nothing.
                switch (id) {
                    case 2:
                        // Glide, tied to this activity, downloads the share image as a Bitmap; the
                        // share starts only in onResourceReady, so nothing is sent if the download
                        // fails or the activity is destroyed first.
                        Glide.with(BrandActivity.this)
                                .load(shareContentBean.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        // All four UMShareListener callbacks are empty, so start,
                                        // success, failure and cancel of the share give the user
                                        // no feedback here.
                                        ShareUtil.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.WEIXIN, shareContentBean.getShortUrl(), shareContentBean.getTitle(), shareContentBean.getAbs(), resource, new UMShareListener() {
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
                                        // A failed image download only shows a short toast saying
                                        // so; the share is not attempted without the image.
                                        super.onLoadFailed(e, errorDrawable);
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });

                        break;
                    case 1:
                        Glide.with(BrandActivity.this)
                                .load(shareContentBean.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        // Same flow as the WeChat case, with QQ as the target.
                                        ShareUtil.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.QQ, shareContentBean.getShortUrl(), shareContentBean.getTitle(), shareContentBean.getAbs(), resource, new UMShareListener() {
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
                    case 3:
                        Glide.with(BrandActivity.this)
                                .load(shareContentBean.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        // Here the bitmap only decides when the call runs: the
                                        // share receives the title and short URL joined with no
                                        // separator, plus the image URL rather than the loaded
                                        // bitmap.
                                        ShareUtil.getInstance().shareTextAndImage(BrandActivity.this, shareContentBean.getTitle() + shareContentBean.getShortUrl(), shareContentBean.getImg());
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                                    }
                                });

                        break;
                    case 4:
                        // Copying needs no image, so this case acts at once without a Glide
                        // download.
                        ClipboardUtil.copy(shareContentBean.getShortUrl());
                        ToastUtil.show("");
                        break;
                    case 7:
                        Glide.with(BrandActivity.this)
                                .load(shareContentBean.getImg())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        // Same flow as the WeChat case, with WeChat Moments as the
                                        // target.
                                        ShareUtil.getInstance().shareWeb(BrandActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, shareContentBean.getShortUrl(), shareContentBean.getTitle(), shareContentBean.getAbs(), resource, new UMShareListener() {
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
