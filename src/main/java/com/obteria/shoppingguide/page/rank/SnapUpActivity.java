/*
 * Runs the limited-time snap-up screen: it asks a SnapUpPresenter for product categories, then
 * turns each category into a tab title, a CategoryTab and a SnapUpListFragment page shown through
 * a ViewPager and a CustomTabLayout. An IntentDataBean passed through newIntent can name a
 * category id, and on the first successful load the pager opens on that category. The presenter
 * moves loadStatusView between loading, content and error states, and its retry button repeats the
 * category request. The share icon fetches share content and opens a channel dialog that loads the
 * share image before handing off to a platform.
 */
package com.obteria.shoppingguide.page.rank;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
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
import com.obteria.shoppingguide.adapter.BaseFragmentAdapter1;
import com.obteria.shoppingguide.page.rank.contract.SnapUpContract;
import com.obteria.shoppingguide.page.rank.presenter.SnapUpPresenter;
import com.obteria.shoppingguide.share.ShareManager;
import com.obteria.shoppingguide.util.common.ClipboardUtil;
import com.obteria.shoppingguide.widget.HackyViewPager;
import com.obteria.shoppingguide.widget.dialog.CommonShareDialogFragment;
import com.obteria.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.ShareContentBean;
import com.dtk.lib_base.entity.SnapUpCategoryEntityPhp;
import com.dtk.lib_base.mvp.BaseMvpActivity;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_view.loadstatusview.LoadStatusView;
import com.dtk.lib_view.tablayout.CategoryTab;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.dtk.share.ShareUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面功能：限时抢购页面
 */
public class SnapUpActivity extends BaseMvpActivity
        implements SnapUpContract.SnapUpView {
    /*绑定*/
    @Bind(R.id.linear_snap_up_top)
    LinearLayout linearSnapUpTop;
    @Bind(R.id.image_left_back)
    AppCompatImageView imgLeftBack;
    @Bind(R.id.image_share)
    AppCompatImageView image_share;
    @Bind(R.id.img_snap_up_title)
    AppCompatImageView imgSnapUpTitle;
    @Bind(R.id.tab_snap_up_category)
    CustomTabLayout tabSnapUpCategory;

    @Bind(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @Bind(R.id.viewpager_snap_up_category_content)
    HackyViewPager viewpagerSnapUpCategoryContent;
    /**
     * categoryTitles, tabItems and fragments are rebuilt together by renderCategories and hold one
     * entry per category at the same index, so index i of each describes pager page i.
     */
    private List<String> categoryTitles;
    private FragmentManager fragmentManager;
    private BaseFragmentAdapter1 pagerAdapter;
    /**
     * On a non-empty load this becomes the presenter's own list object, not a copy.
     */
    private List<SnapUpCategoryEntityPhp> categories;  // 筛选的分类
    private List<CategoryTab> tabItems;
    private List<Fragment> fragments;

    private Intent intent;
    private IntentDataBean intentBean;  // 跳转类的Bean
    /**
     * Category id to open first, compared as text with each category's cid; keeps "0" unless
     * initView finds an IntentDataBean.
     */
    private String subColumn = "0";  // 二级分类指定的ID
    /**
     * Handed only to the page whose cid is -2, as that fragment's key; every other page gets an
     * empty key.
     */
    private String subColumnSecond = ""; // 二级分类指定的ID
    /**
     * 0 until renderCategories has built pages once, then 1; the jump to subColumn only happens
     * while it is 0, so any later render opens at the first page.
     */
    private int categoriesLoaded = 0;  // 筛选与搜索是否加载过数据

    /**
     * Delegates to createPresenter, so a subclass can supply another presenter by overriding that
     * one method.
     */
    @Override
    protected BasePresenter providePresenter() {
        return createPresenter();
    }

    @OnClick(R.id.image_share)
    void share() {
        // The callback this::showShareDialog receives the fetched ShareContentBean; the other
        // arguments go to ShareManager unchanged.
        ShareManager.getInstance().requestShareContent(getApplicationContext(),
                ShareManager.SHARE_SOURCE,
                ShareManager.SHARE_TYPE,
                "4",
                "SnapUpList",
                this::showShareDialog);
    }

    /**
     * 创建启动 SnapUpActivity 的 Intent
     *
     * @param context 上下文
     * @param bean    数据Bean
     * @return 启动当前界面的Intent
     */

    public static Intent newIntent(Context context, IntentDataBean bean) {
        // The bean travels under the key "intentBean", which initView reads back with
        // getSerializableExtra; a null bean leaves the default category.
        Intent intent = new Intent(context, SnapUpActivity.class);
        intent.putExtra("intent_type", 20002);
        intent.putExtra("intent_title", "");
        intent.putExtra("intent_tag", "");
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", bean);
        intent.putExtras(bundle);
        return intent;
    }

    // 退出当前界面
    @OnClick(R.id.image_left_back)
    void exitPage() {
        // The view binder calls this when the back icon is clicked.
        finish();
    }

    /*悬浮按键*/
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    /**
     * These getters return the bound floating-button views, and null once the view binder's unbind
     * has run.
     */
    public RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 沉浸式状态栏
        StatusBarUtil.setImmersiveStatusBar(this, linearSnapUpTop, true);
    }

    @Override
    protected boolean useDefaultTitleBar() {
        return false;
    }

    // 创建 Presenter
    protected SnapUpPresenter createPresenter() {
        return new SnapUpPresenter();
    }

    @Override
    protected void initView() {
        // 获取当前Activity的Intent
        intent = getIntent();
        // A missing extra gives null; subColumn then stays "0", subColumnSecond stays "", and the
        // pager later opens at the first page.
        intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        if (intentBean != null) {
            subColumn = intentBean.getSub_column();
            subColumnSecond = intentBean.getSub_column1();
        }
        // Reset so that the first successful render may still jump to the requested category.
        categoriesLoaded = 0;
        // 重试按钮监听器
        loadStatusView.setRetryClickListener(new View.OnClickListener() {
            // The retry button is reached through loadStatusView's error state set by showError,
            // and it repeats the same category request that initView makes below.
            @Override
            public void onClick(View view) {
                ((SnapUpPresenter) getPresenter()).loadCategories(getApplicationContext());
            }
        });
        // 设置 Tab 普通与选中时的字号
        tabSnapUpCategory.setTextSizes(15, 16);
        // 商品分类 ViewPager 页码滑动监听
        viewpagerSnapUpCategoryContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 改变当前选中标签的字号
                if (tabItems != null && tabItems.size() > 0) {
                    for (int index = 0; index < tabItems.size(); index++) {
                        View viewTab = tabSnapUpCategory.getTabView(index);
                        if (viewTab != null) {
                            TextView text = (TextView) viewTab.findViewById(R.id.custom_text);
                            text.setTextSize(15);
                        }
                    }
                    View viewSelect = tabSnapUpCategory.getTabView(position);
                    if (viewSelect != null) {
                        TextView text = (TextView) viewSelect.findViewById(R.id.custom_text);
                        text.setTextSize(16);
                    }
                }
            }
        });

        // 获取商品分类数据
        ((SnapUpPresenter) getPresenter()).loadCategories(getApplicationContext());

        // renderCategories passes this manager to BaseFragmentAdapter1.
        fragmentManager = getSupportFragmentManager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_snap_up;
    }

    /**
     * Only delegates to the base class; nothing is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The four lists are replaced on every call; with a null or empty list they stay empty, while
     * the adapter, tabs, current page and categoriesLoaded are left untouched.
     */
    @Override
    public void renderCategories(List<SnapUpCategoryEntityPhp> categoryList) {
        categories = new ArrayList<>();
        tabItems = new ArrayList<>();
        fragments = new ArrayList<>();
        categoryTitles = new ArrayList<>();

        if (categoryList != null && categoryList.size() > 0) {
            categories = categoryList;

            for (int index = 0; index < categories.size(); index++) {
                // 商品分类
                SnapUpCategoryEntityPhp categoryEntity = categories.get(index);
                // 标题列表
                categoryTitles.add(categoryEntity.getTitle());
                // Tab列表
                CategoryTab categoryTab = new CategoryTab();
                categoryTab.setTitle(categoryEntity.getTitle());
                tabItems.add(categoryTab);
                // Fragment列表
                String fragmentKey = "";
                // Only cid -2 receives subColumnSecond; newInstance gets the cid, the title, the
                // page index, an empty string and that key.
                if (categoryEntity.getCid() == -2) {
                    fragmentKey = subColumnSecond;
                }
                fragments.add(SnapUpListFragment.newInstance(
                        categoryEntity.getCid(),
                        categoryEntity.getTitle(),
                        index,
                        "",
                        fragmentKey));
            }
            // 适配器
            pagerAdapter = new BaseFragmentAdapter1(fragmentManager,this);
            // Titles and fragments go in side by side, so adapter page i shows fragments.get(i)
            // under categoryTitles.get(i); the offscreen limit set below keeps at most ten
            // neighbouring pages alive, e.g. 14 categories give 10 and 3 give 3.
            pagerAdapter.setData(categoryTitles, fragments);
            // ViewPager 设置适配器
            viewpagerSnapUpCategoryContent.setAdapter(pagerAdapter);
            // 设置指示 Tab
            tabSnapUpCategory.setViewPager(viewpagerSnapUpCategoryContent, tabItems);
            // 设置缓存页面个数
            viewpagerSnapUpCategoryContent.setOffscreenPageLimit(Math.min(tabItems.size(), 10));
            // 设置跳转
            int pageIndex = 0;
            // The jump needs a bean, a first render and a non-empty subColumn. The loop keeps the
            // last match: cids -2, 5, 12 with subColumn "12" give pageIndex 2, and no match leaves
            // 0. The cid is compared as text, so a subColumn of "05" does not match cid 5.
            if (intentBean != null && categoriesLoaded == 0 && categories != null && categories.size() > 0 && !TextUtils.isEmpty(subColumn)) {
                for (int index = 0; index < categories.size(); index++) {
                    SnapUpCategoryEntityPhp categoryEntity = categories.get(index);
                    if (("" + categoryEntity.getCid()).equals(subColumn)) {
                        pageIndex = index;
                    }
                }
            }
            // Runs after setAdapter, because a ViewPager without an adapter has no page to select;
            // setting categoriesLoaded afterwards stops later renders from jumping again.
            viewpagerSnapUpCategoryContent.setCurrentItem(pageIndex);
            categoriesLoaded = 1;
        }
    }

    @Override
    public void showLoading(String msg) {
        // The msg argument is not used; only the loading state of loadStatusView is shown.
        loadStatusView.showLoading();
    }

    @Override
    public void hideLoading() {
        // Ending a load switches loadStatusView to its content state, revealing the tabs and
        // pager.
        loadStatusView.showContent();
    }

    @Override
    public void showError(Throwable error) {
        // super.showError runs first; the error state then shows the retry button wired in
        // initView.
        super.showError(error);
        loadStatusView.showError();
    }

    // 分享
    private void showShareDialog(ShareContentBean shareContent) {
        // The listener is attached right after show; channelFlag values 1, 2, 3, 4 and 7 are
        // handled and any other value does nothing.
        CommonShareDialogFragment shareDialog = CommonShareDialogFragment.newInstance();
        shareDialog.show(getSupportFragmentManager(), "CommonShareDialogFragment");
        // 分享渠道
        shareDialog.setOnShareChannelListener(channelFlag -> {
            switch (channelFlag) {
                // Image channels first load shareContent.getImg() as a Bitmap with Glide and start
                // the platform share only once it is ready; if the load fails a short toast
                // reports the failed image download and nothing is shared.
                case 1:
                    // QQ
                    Glide.with(SnapUpActivity.this).load(shareContent.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // Shares a web link to QQ with the short URL, title, abstract and
                            // loaded bitmap; the UMShareListener callbacks are empty, so start,
                            // result, error and cancel have no effect here.
                            ShareUtil.getInstance().shareWeb(SnapUpActivity.this, SHARE_MEDIA.QQ,
                                    shareContent.getShortUrl(), shareContent.getTitle(), shareContent.getAbs(),
                                    resource, new UMShareListener() {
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
                // Same flow as the QQ case, with WEIXIN as the platform.
                case 2:
                    // 微信
                    Glide.with(SnapUpActivity.this).load(shareContent.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            ShareUtil.getInstance().shareWeb(SnapUpActivity.this, SHARE_MEDIA.WEIXIN,
                                    shareContent.getShortUrl(), shareContent.getTitle(), shareContent.getAbs(),
                                    resource, new UMShareListener() {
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
                // The loaded bitmap is not passed on: shareTextAndImage gets the title joined
                // directly to the short URL, e.g. "Deals" and "u" give "Dealsu", plus the image
                // URL string.
                case 3:
                    // 文字加图片分享
                    Glide.with(SnapUpActivity.this).load(shareContent.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            ShareUtil.getInstance().shareTextAndImage(SnapUpActivity.this, shareContent.getTitle() + shareContent.getShortUrl(),
                                    shareContent.getImg());
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            Toast.makeText(getApplicationContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    break;
                // Copying the link needs no image, so it runs at once without Glide.
                case 4:
                    // 复制链接
                    ClipboardUtil.copy(shareContent.getShortUrl());
                    ToastUtil.show("");
                    break;
                // Same flow as the WeChat case, with WEIXIN_CIRCLE as the platform.
                case 7:
                    // 微信朋友圈
                    Glide.with(SnapUpActivity.this).load(shareContent.getImg()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            ShareUtil.getInstance().shareWeb(SnapUpActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE,
                                    shareContent.getShortUrl(), shareContent.getTitle(), shareContent.getAbs()
                                    , resource, new UMShareListener() {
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
            }
        });
    }

}
