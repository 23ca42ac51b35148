/*
 * Runs the home screen. It inflates the layout, keeps its views both in @Bind fields and in static
 * fields that other code reads through static getters, and hands views to IndexHomePresenter
 * through the IndexHomeView getters. initPresenter has to run before initData, because initData
 * wires the tab strip, asks the presenter to refresh, set up search, tabs and listeners, and then
 * registers click handlers. A category menu is opened and closed only through
 * setCategoryPopVisible, which keeps popState, isPopOpen, the second overlay, the floating views
 * and the grid animation in step. onVisible, onStart and onInvisible resume, start and pause the
 * presenter, and login events and push intents update the tip view or switch pages.
 */
package com.obteria.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.obteria.shoppingguide.page.personal.login.LoginActivity;
import com.obteria.shoppingguide.page.personal.msg.MessageActivity;
import com.obteria.shoppingguide.page.user0719.page.user.SignInNewActivity;
import com.obteria.shoppingguide.util.display.DisplayUtils;
import com.obteria.shoppingguide.util.stat.track.PageStatistics;
import com.obteria.shoppingguide.util.stat.tracker.event.StatEvent;
import com.obteria.shoppingguide.util.stat.track.event.StatHelper;
import com.obteria.shoppingguide.common.state.IndexTabState;
import com.obteria.shoppingguide.manager.LoginManager;
import com.obteria.shoppingguide.widget.HackyViewPager;
import com.obteria.shoppingguide.widget.HomeLoginTipView;
import com.obteria.shoppingguide.widget.MyGridView;
import com.dtk.lib_base.entity.IntentDataBean;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.log.AppLogger;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_base.user.UserUtils;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.tablayout.CustomTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：首页
 */
public class IndexHomeNewFragment extends BaseChildFragment
        implements View.OnClickListener, IndexHomeView {
    /**
     * Static, so it is shared by all instances. The shown code only resets it to false in
     * onDestroyView.
     */
    public static boolean isActive = false;
    /**
     * 搜索框
     */
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    /**
     * 签到icon
     */
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;
    /**
     * 占位view
     */
    @Bind(R.id.v_p_holder)
    View v_p_holder;
    /**
     * 消息icon
     */
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;
    /**
     * 导航图标栏
     */
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;
    /**
     * 横向导航栏
     */
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    /**
     * 精选分类栏
     * */
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    /**
     * 最上层新顶栏容器
     */
    @Bind(R.id.index_home_new_top_base)
    LinearLayout indexHomeNewTopBase;
    /**
     * 主体view pager
     * */
    @Bind(R.id.index_home_view_pager)
    HackyViewPager indexHomeViewPager;
    /**
     * 悬浮广告关闭按钮
     */
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    /**
     * 悬浮广告图片
     */
    @Bind(R.id.image_float_index_ad)
    SuperDraweeView imageFloatContent;
    @Bind(R.id.login_tip_view)
    HomeLoginTipView homeLoginTipView;
    @Bind(R.id.linear_index_home_category_pick_remind)
    LinearLayout linearIndexHomeCategoryPickRemind;
    /**
     * 主页展开按钮
     */

    @Bind(R.id.img_index_home_category_pick_pic)
    ImageView imgIndexHomeDeploy;
    /**
     * 分类菜单
     */
    @Bind(R.id.index_home_category_pop_base)
    LinearLayout linearIndexHomePopBase;

    @Bind(R.id.index_home_grid_pop_category)
    MyGridView gidViewIndexHomePop;

    @Bind(R.id.index_home_v_pop_close)
    View viewIndexHomePopClose;


    /**
     * 状态栏高度
     */
    private int statusBarHeight;
    /**
     * 主页分类菜单的弹出状态
     */
    private int popState;

    /**
     * 分类菜单动画
     */
    private Animation popAnimation;
    /**
     * 首页的presenter
     */
    private IndexHomePresenter presenter;

    /**
     * Assigned in initData after the indicator layout is inflated. getTabLayout returns null
     * before that.
     */
    private CustomTabLayout tabLayout;


    /**
     * Stores tag under the key "tag" in the argument bundle. The fragment is then set up by the
     * normal lifecycle, not by this method.
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * These statics are set only in initView, so each getter returns null until a view has been
     * inflated, and afterwards the views of the most recently inflated instance.
     */
    private static View lineSnapTop;
    private static View lineSnapBottom;

    private static LinearLayout strategyBase;
    public static View bannerBackground;
    public static View norBackground;

    public static View norBackground1;
    public static View norBackground2;
    public static LinearLayout pickFixationBase1;
    public static LinearLayout pickFixationBase2;
    public static LinearLayout pickFixationBase3;
    public static LinearLayout pickFixationBase4;

    public static View getBannerBackground() {
        return bannerBackground;
    }

    public static View getNorBackground() {
        return norBackground;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }

    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    public static View getLineSnapTop() {
        return lineSnapTop;
    }

    public static View getLineSnapBottom() {
        return lineSnapBottom;
    }

    public static View getStrategyBase() {
        return strategyBase;
    }

    /**
     * Unlike the other statics, this one is assigned in onCreateView, where its right margin is
     * also forced to 10dp.
     */
    public static LinearLayout floatBase;
    static LinearLayout dragFloatAdBase;
    private static RelativeLayout floatBtnBase;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatBtnNumBase;
    private static LinearLayout floatToTopBase;

    public static LinearLayout getDragFloatAdBase() {
        return dragFloatAdBase;
    }

    public static RelativeLayout getFloatBtnBase() {
        return floatBtnBase;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatBtnNumBase() {
        return floatBtnNumBase;
    }

    public static LinearLayout getFloatToTopBase() {
        return floatToTopBase;
    }

    /**
     * Drives the overlay pair tied to the pager: norBackground1 together with pickFixationBase3.
     * An exact 1 makes both VISIBLE and an exact 0 makes both GONE. Any other value changes only
     * alpha, so for example 0.5 keeps whatever visibility they already had. A NullPointerException
     * from views not yet inflated is caught and ignored.
     */
    private static void setFirstOverlayAlpha(float alpha) {
        try {
            if (alpha == 1) {
                norBackground1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                norBackground1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            norBackground1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {

        }
    }

    /**
     * Same rule as setFirstOverlayAlpha, but for norBackground2 and pickFixationBase4. These are
     * driven by the category menu opening and closing.
     */
    private static void setSecondOverlayAlpha(float alpha) {
        try {
            if (alpha == 1) {
                norBackground2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0) {
                norBackground2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            norBackground2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {

        }
    }

    /**
     * Mirrors the last argument given to setCategoryPopVisible, including a close request that
     * found the menu already hidden.
     */
    public static boolean isPopOpen = false;

    /**
     * 返回键时若分类菜单在显示中，则关闭菜单。
     *
     * @param keyCode 按键码
     * @param event   按键事件
     *
     * @return 返回键且菜单显示时true（已关闭菜单），其余false
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // handled starts true for the back key and is cleared when the menu is not on screen. So
        // back with the menu shown closes it and returns true, back with it hidden returns false
        // so the caller can go on, and any other key returns false. isShown also requires every
        // ancestor to be visible.
        boolean handled = keyCode == KeyEvent.KEYCODE_BACK;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //分类菜单在显示中
            if (linearIndexHomePopBase.isShown()) {
                setCategoryPopVisible(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }


    /**
     * Does nothing if initPresenter has not run yet. cancelRefresh below follows the same rule.
     */
    public void refreshContent() {
        if (presenter != null) {
            presenter.refresh();
        }
    }

    public void cancelRefresh() {
        if (presenter != null) {
            presenter.cancelRefresh();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields are bound to the view the base class returns before anything here touches them.
        // The EventBus registration is paired with the unregister in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        floatBase = (LinearLayout) view.findViewById(R.id.linear_float_base);
        // A missing LayoutParams is replaced by WRAP_CONTENT in both directions, so the margin
        // step below always has a width and height to copy.
        ViewGroup.LayoutParams params = floatBase.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ViewGroup.MarginLayoutParams marginLayoutParams;
        // Existing margin params keep their other margins and only gain a 10dp right margin. Other
        // params are wrapped, copying width and height, with left, top and bottom set to 0.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) params;
            marginLayoutParams.rightMargin = DisplayUtils.dp2px(10);
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(params);
            marginLayoutParams.setMargins(0, 0, DisplayUtils.dp2px(10), 0);
        }
        floatBase.setLayoutParams(marginLayoutParams);
        // Needs homeLoginTipView, which is why it runs after the bind above.
        updateLoginTip();
        return view;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills the rootView field and looks up the views that are shared statically.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        bannerBackground = rootView.findViewById(R.id.v_home_all_bac_banner);
        norBackground = rootView.findViewById(R.id.v_home_all_bac_nor);
        norBackground1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        norBackground2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);

        // Both overlays start GONE with alpha 0. They are shown later by page selection or by the
        // category menu.
        setFirstOverlayAlpha(0f);
        setSecondOverlayAlpha(0f);

        lineSnapTop = rootView.findViewById(R.id.index_home_line_snap_top);
        lineSnapBottom = rootView.findViewById(R.id.index_home_line_snap_bottom);
        // Uses the same id as the bound field index_home_strategy_base. getStrategyBaseLayout
        // returns this static reference.
        strategyBase = (LinearLayout) rootView.findViewById(R.id.index_home_strategy_base);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnBase = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        dragFloatAdBase = (LinearLayout) rootView.findViewById(R.id.drag_float_view_index_ad);
    }



    @Override
    public void initPresenter() {
        // initData calls the presenter without a null check, so this must have run before
        // initData.
        presenter = new IndexHomePresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // An exception from the presenter is logged with its stack trace and does not stop
        // onStart.
        try {
            presenter.resume();
            presenter.start();
        } catch (Exception e) {
            AppLogger.error(Log.getStackTraceString(e));
        }

    }

    @Override
    protected void initData() {
        //状态栏
        statusBarHeight = DisplayUtils.getStatusBarHeight();
        // Top padding equal to the status bar height pushes the top bar below the status bar.
        indexHomeNewTopBase.setPadding(0, statusBarHeight, 0, 0);
        //横向导航栏
        //tablayout
        frame_index_home_tab_base.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_indicator_tab, frame_index_home_tab_base, false));
        // Found inside the frame it was just added to. Assigning it before the presenter calls
        // means getTabLayout no longer returns null when tabs are set up.
        tabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTextSizes(14, 14);
        // A negative offset of 28dp is passed to the tab strip's scroll offset.
        int offset = -DisplayUtils.dp2px(28);
        tabLayout.setScrollOffset(offset);

        // The presenter steps run in this order: refresh, search, tabs, then listeners.
        presenter.refresh();

        presenter.initSearch();

        presenter.initTabs();

        presenter.initListeners();
        //主页搜索栏
        linear_index_home_search_base.setOnClickListener(this);
        //签到
        relative_index_home_sign_base.setOnClickListener(this);
        //消息icon
        linear_index_home_msg_base.setOnClickListener(this);
        //分类按钮和分类菜单
        /**
         * 展开分类按钮icon
         */
        imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        // popState is 0 for closed and 1 for open. Only setCategoryPopVisible changes it after
        // this.
        popState = 0;
        viewIndexHomePopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCategoryPopVisible(false);
            }
        });

        linearIndexHomePopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCategoryPopVisible(false);
            }
        });

        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When closed, each opening first reloads the categories through initCategoryPop
                // and then shows the menu. When open, the menu closes.
                if (popState == 0) {
                    initCategoryPop();

                    setCategoryPopVisible(true);
                } else if (popState == 1) {
                    setCategoryPopVisible(false);
                    // Only this close path clears the pager's focusability. The other close paths
                    // leave it as it is.
                    indexHomeViewPager.setFocusable(false);
                }
            }
        });

        indexHomeViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gets white text and hides the first overlay. Any other page, for example
                // page 2, gets 70% white text and the overlay at alpha 1 and VISIBLE.
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getContext().getResources().getColor(R.color.color_white));
                    setFirstOverlayAlpha(0f);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getContext().getResources().getColor(R.color.color_white_70));
                    setFirstOverlayAlpha(1f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the tab strip to its start and smoothly selects page 0. selectPage also
                // closes the menu.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });


        //登录状态显示 gif
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);

        // Exceptions from presenter start-up or the tip update are silently dropped here.
        try {
            presenter.resume();
            presenter.start();
            updateLoginTip();
        } catch (Exception e) {
        }


    }

    /**
     * 设置分类菜单展示状态
     *
     * @param visible 展示true，隐藏false
     */
    private void setCategoryPopVisible(boolean visible) {
        // Set before branching, so it becomes false even when the close path below finds nothing
        // to close.
        isPopOpen = visible;
        if (visible) {
            setSecondOverlayAlpha(1f);
            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_close);
            linearIndexHomePopBase.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gidViewIndexHomePop.startAnimation(popAnimation);
            linearIndexHomeCategoryPickRemind.setVisibility(View.VISIBLE);
            popState = 1;
            // Opening hides the floating button and the draggable ad. Closing brings back only the
            // ad and leaves floatBtnBase as it is.
            floatBtnBase.setVisibility(View.INVISIBLE);
            dragFloatAdBase.setVisibility(View.GONE);
        } else {
            imgIndexHomeDeploy.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            // The overlay, ad, animation and popState are touched only if the menu is on screen. A
            // close request while it is hidden only resets the icon.
            if (linearIndexHomePopBase.isShown()) {
                setSecondOverlayAlpha(0f);
                dragFloatAdBase.setVisibility(View.VISIBLE);
                popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gidViewIndexHomePop.startAnimation(popAnimation);
                // The listener is attached right after startAnimation in the same main-thread
                // pass, before the animation's first frame, so onAnimationStart still fires.
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        linearIndexHomeCategoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewIndexHomePopClose.setClickable(true);
                        // The menu stays VISIBLE for the whole dismiss animation and becomes GONE
                        // only here. A back press during the animation still sees it as shown.
                        linearIndexHomePopBase.setVisibility(View.GONE);
                    }
                });
                // popState drops to 0 at once, before the animation ends, so the toggle button
                // treats the menu as closed right away.
                popState = 0;
            }
        }
    }


    /**
     * 主页可见时记录统计并恢复presenter
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // Page statistics are recorded before the presenter is resumed.
        PageStatistics.onPageStart(activity.getApplicationContext(), "");

        try {
            presenter.resume();
            presenter.start();
            updateLoginTip();
        } catch (Exception e) {
        }

        // The listener is told true after the presenter restarts. In onInvisible, it is told false
        // before the pause.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();

        // The listener is notified first, then the presenter pause runs with any exception
        // ignored.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        try {
            presenter.pause();
        } catch (Exception e) {
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onRefreshComplete() {

    }


    @Override
    public void handleIntent(Intent intent) {
        AppLogger.debug("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        // Both the INTENT_FROM_TYPE extra and the serialized "intentBean" must be present.
        // Otherwise the intent is ignored.
        String extra = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        AppLogger.debug("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + extra);
        if (extra != null && intentDataBean != null) {
            int type = intentDataBean.getType();

            // For type 6, the menu is closed first so the URL opens over a clean screen. Types
            // other than 6 and 13 do nothing.
            if (type == 6) {
                String url = intentDataBean.getUrl();
                //收起分类菜单
                setCategoryPopVisible(false);
                presenter.openUrl(url);
            } else if (type == 13) {
                // For type 13, the pager jumps to page 0 without animation, and the same intent is
                // forwarded to the handler the presenter keeps for page 0.
                indexHomeViewPager.setCurrentItem(0, false);
                presenter.getPageHandler(0).onNewIntent(intent);
            }
        }
    }

    /**
     * Only one listener is kept. A new call replaces the previous listener, and null stops the
     * notifications.
     */
    public void setVisibilityListener(VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    private VisibilityListener visibilityListener;

    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisibility);
    }

    /**
     * Runs on the main thread, so it may touch the tip view directly after any login change is
     * posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginPoster event) {
        updateLoginTip();
    }

    private void updateLoginTip() {
        // The tip is managed only when a token exists or the login type is 1. Then it is hidden
        // when logged in and shown otherwise. In any other case its visibility is left as it is.
        if (UserUtils.hasToken(getContext()) || UserUtils.getLoginType(getContext()) == 1) {
            homeLoginTipView.setVisibility(LoginManager.getInstance().isLogin(getContext()) ? View.GONE : View.VISIBLE);
            // The click handler is replaced on each call, and opens the login screen.
            homeLoginTipView.setOnTipClick(view -> startActivity(LoginActivity.newIntent(getContext())));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every @Bind field is null, so methods that use those fields need a newly
        // created view.
        ButterKnife.unbind(this);
        //Tab分类跳转 置空
        IndexTabState.setTab("-1");
        // The guard avoids unregistering when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        isActive = false;
    }

    @Override
    protected void lazyLoad() {
    }


    /**
     * 跳转至指定分类页
     */
    private void selectPage(int position) {
        // Closes the menu before a smooth scroll to position.
        setCategoryPopVisible(false);
        indexHomeViewPager.setCurrentItem(position, true);
    }

    /**
     * 初始化分类菜单
     */
    private void initCategoryPop() {
        // Grid positions map straight to pager indexes, so tapping the third item selects page 2
        // and keeps the floating button invisible.
        presenter.loadCategories();
        gidViewIndexHomePop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                floatBtnBase.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered with this in initData arrive here. Any other id falls
        // through with no effect.
        switch (v.getId()) {
            //搜索
            case R.id.linear_index_home_search_base:
                onSearchClick();
                break;
            //签到
            case R.id.relative_index_home_sign_base:
                onSignClick();
                break;
            //消息
            case R.id.linear_index_home_msg_base:
                onMessageClick();
                break;
        }
    }

    /**
     * 执行搜索
     */
    private void onSearchClick() {
        setCategoryPopVisible(false);
        presenter.openSearch();
    }

    private void onMessageClick() {
        setCategoryPopVisible(false);
        // A click statistic is sent, then a route is built from the event's value and label.
        StatEvent statEvent = new StatEvent();

        statEvent.setAction("click");
        statEvent.setLabel("");
        statEvent.setValue("");
        statEvent.setType("normal");
        StatHelper.onEvent(getContext().getApplicationContext(), statEvent.getAction(),
                statEvent.getLabel(), statEvent.getValue(), statEvent.getType(), statEvent.getExtra());
        //route
        String route = StatHelper.buildPath(false, statEvent.getValue(),
                statEvent.getLabel());
        //消息页
        if (LoginManager.getInstance().isLogin(getContext().getApplicationContext())) {
            // When logged in, the message page receives the route inside an IntentDataBean.
            Intent intent = new Intent(getActivity(), MessageActivity.class);
            IntentDataBean bean = new IntentDataBean();
            bean.setEventRoute(route);
            Bundle bundle = new Bundle();
            // This is the same "intentBean" key that handleIntent reads.
            bundle.putSerializable("intentBean", bean);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } else {
            // When not logged in, the login screen opens instead. onSignClick makes the same
            // choice.
            activity.startActivity(LoginActivity.newIntent(activity));
        }
    }

    /**
     * 执行签到
     */
    private void onSignClick() {
        setCategoryPopVisible(false);
        StatEvent statEvent = new StatEvent();
        statEvent.setAction("click");
        statEvent.setLabel("");
        statEvent.setValue("");
        statEvent.setType("normal");
        StatHelper.onEvent(getContext().getApplicationContext(), statEvent.getAction(),
                statEvent.getLabel(), statEvent.getValue(), statEvent.getType(), statEvent.getExtra());
        StatHelper.buildPath(false, statEvent.getValue(),
                statEvent.getLabel());
        //签到页
        if (LoginManager.getInstance().isLogin(getContext().getApplicationContext())) {
            // When logged in, the sign-in page opens.
            activity.startActivity(SignInNewActivity.newIntent(activity));
        } else {
            activity.startActivity(LoginActivity.newIntent(activity));
        }
    }

    @Override
    public TextView getSearchRecommendText() {
        return tv_index_home_search_recommend;
    }

    @Override
    public RelativeLayout getSignBase() {
        return relative_index_home_sign_base;
    }

    @Override
    public LinearLayout getNotSignBase() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignBaseLinear() {
        return linear_index_home_sign_base;
    }

    @Override
    public View getHolderView() {
        return v_p_holder;
    }

    @Override
    public LinearLayout getMsgBase() {
        return linear_index_home_msg_base;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    @Override
    public LinearLayout getStrategyBaseLayout() {
        // Returns the static reference from initView, not the bound index_home_strategy_base
        // field.
        return strategyBase;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field inherited from the base class.
        return activity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }


    @Override
    public HackyViewPager getViewPager() {
        return indexHomeViewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryPopGrid() {
        return gidViewIndexHomePop;
    }

    @Override
    public LinearLayout getFloatBase() {
        // Returns the static view set in onCreateView.
        return floatBase;
    }

    @Override
    public LinearLayout getFloatCloseView() {
        return linearFloatClose;
    }

    @Override
    public SuperDraweeView getFloatContentView() {
        return imageFloatContent;
    }

    @Override
    public void resetOverlayAlpha() {
        try {
            // Going through 1 and then 0 ends with the second overlay GONE at alpha 0, as when the
            // menu is closed. popState and the menu itself are not changed.
            setSecondOverlayAlpha(1f);
            setSecondOverlayAlpha(0f);
        } catch (Exception e) {

        }

    }
}
