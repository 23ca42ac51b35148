/*
 * Drives the personal-center tab: user header, earnings estimates, invite code, sign-in reminder,
 * two banners and several configurable grids, with taps routed to other screens. initView builds
 * the adapters and fires the presenter's requests. The presenter answers through the MineView
 * callbacks, each filling or hiding one section. refreshUserInfo, run on resume, on each
 * LoginPoster event and from initView, either re-requests data for a logged-in user or resets the
 * page to its logged-out state. Most taps check login first and open the login screen otherwise.
 * The host must be an IndexActivity, kept in activity from onAttach to onDetach.
 */
package com.obteria.shoppingguide.page.index.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.manager.LoginManager;
import com.obteria.shoppingguide.manager.UserLevelHelper;
import com.obteria.shoppingguide.model.db.Update_Info_Bean;
import com.obteria.shoppingguide.network.ApiFactory;
import com.obteria.shoppingguide.page.detail.GoodsShareListActivity;
import com.obteria.shoppingguide.page.favorite.CollectGoodsListActivity;
import com.obteria.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.obteria.shoppingguide.page.index.aindex.IndexActivity;
import com.obteria.shoppingguide.page.index.personal.adapter.ActivityAdapter;
import com.obteria.shoppingguide.page.index.personal.adapter.MineProxyGridAdapter;
import com.obteria.shoppingguide.page.index.personal.adapter.TkServiceAdapter;
import com.obteria.shoppingguide.page.index.personal.adapter.ToolsAdapter;
import com.obteria.shoppingguide.page.index.personal.contract.MineContract;
import com.obteria.shoppingguide.page.index.personal.presenter.MinePresenter;
import com.obteria.shoppingguide.page.index.shogakuin.NewCourseActivity;
import com.obteria.shoppingguide.page.order.OrderListActivity;
import com.obteria.shoppingguide.page.order.OrderSearchActivity;
import com.obteria.shoppingguide.page.personal.fans.FansTabActivity;
import com.obteria.shoppingguide.page.personal.intro.NewUserIntroActivity;
import com.obteria.shoppingguide.page.personal.invite.InviteActivity;
import com.obteria.shoppingguide.page.personal.login.LoginActivity;
import com.obteria.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.obteria.shoppingguide.page.personal.verify.InputInviteCodeActivity;
import com.obteria.shoppingguide.page.point.PointStoreNewActivity;
import com.obteria.shoppingguide.page.proxy.EarningsDetailActivity;
import com.obteria.shoppingguide.page.proxy.EarningsWithdrawActivity;
import com.obteria.shoppingguide.page.user0719.page.personal.UserFeedbackActivity;
import com.obteria.shoppingguide.page.user0719.page.user.SignInNewActivity;
import com.obteria.shoppingguide.page.web.WebViewNativeActivity;
import com.obteria.shoppingguide.util.common.ClipboardUtil;
import com.obteria.shoppingguide.util.display.DisplayUtils;
import com.obteria.shoppingguide.util.route.TbAuthUtil;
import com.obteria.shoppingguide.util.route.jump.JumpUtil;
import com.obteria.shoppingguide.util.update.ApkChecker;
import com.obteria.shoppingguide.util.update.ApkPathUtil;
import com.obteria.shoppingguide.util.update.DownloadTask;
import com.obteria.shoppingguide.util.update.UpdateManager;
import com.obteria.shoppingguide.widget.CircleImageView;
import com.obteria.shoppingguide.widget.MyGridView;
import com.obteria.shoppingguide.widget.popshare.SharePopup;
import com.obteria.shoppingguide.widget.toast.ToastUtil;
import com.dtk.lib_base.app.AppInfoUtil;
import com.dtk.lib_base.cache.PointInfoCache;
import com.dtk.lib_base.display.ScreenUtils;
import com.dtk.lib_base.util.StatusBarUtil;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.entity.LoginPoster;
import com.dtk.lib_base.entity.PersonalTkConfigBean;
import com.dtk.lib_base.entity.PersonalToolsBean;
import com.dtk.lib_base.entity.PointInfoBean;
import com.dtk.lib_base.entity.ProxyMineEarningsModel;
import com.dtk.lib_base.entity.ProxyMineTopUserModel;
import com.dtk.lib_base.entity.ResponseSearchBanner;
import com.dtk.lib_base.entity.user.User_Info;
import com.dtk.lib_base.mvp.BaseMvpFragment;
import com.dtk.lib_base.mvp.BasePresenter;
import com.dtk.lib_base.utinity.FormatUtils;
import com.dtk.lib_net.params.ParamSigner;
import com.dtk.lib_view.autofit.AutofitTextView;
import com.dtk.lib_view.dialog.home.AppUpdateRemindDialogFragment;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.dtk.lib_view.rv.ScrollerGridLayoutManager;
import com.dtk.lib_view.rv.SpacesItemDecoration;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面
 */
public class MineFragment extends BaseMvpFragment
        implements MineContract.MineView {

    /**
     * Factory with an empty argument bundle; nothing in this class reads the arguments back.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The base class calls this to obtain its presenter; going through newPresenter lets a
     * subclass supply its own, and every cast of getPresenter() below assumes the result is a
     * MinePresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Answers false only for the back key; every other key code yields true.
     */
    public boolean shouldInterceptKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * The app bar's scroll offset drives the fade-in of mine_topbar through the listener set in
     * initView.
     */
    @Bind(R.id.app_bar)
    AppBarLayout appBarLayout;
    @Bind(R.id.mine_topbar)
    RelativeLayout mine_topbar;//顶部导航栏
    @Bind(R.id.linear_personal_to_setting1)
    LinearLayout linear_personal_to_setting1;//跳转到设置1
    @Bind(R.id.layout_content)
    LinearLayout layout_content;//整体内容布局
    @Bind(R.id.layout_personal_module_user)
    RelativeLayout layout_personal_module_user;//用户信息布局
    @Bind(R.id.layout_auth_tip)
    RelativeLayout layoutAuthTip;
    @Bind(R.id.tv_go_auth)
    AppCompatTextView tvGoAuth;
    /**
     * Grid of hot items whose entries and item count come from showHotProxyItems; scrolling is
     * switched off for it in initProxyGrid.
     */
    @Bind(R.id.rv_mine_hot_proxy_area)
    RecyclerView rv_mine_hot_proxy_area;//选品专区

    @Bind(R.id.tv_today_predict)
    AutofitTextView tv_today_predict; //今日预估
    @Bind(R.id.tv_month_predict)
    AutofitTextView tv_month_predict;//本月预估
    @Bind(R.id.tv_last_day_predict)
    AutofitTextView tv_last_day_predict;//昨日预估
    @Bind(R.id.layout_user_info)
    RelativeLayout layout_user_info;
    @Bind(R.id.tv_user_alias)
    AppCompatTextView tv_user_alias;//用户昵称
    @Bind(R.id.tv_mine_title)
    AppCompatTextView tv_mine_title;//我的页面标题
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    /**
     * The three grids below are filled by showTkServiceConfigs, showActivityConfigs and showTools;
     * each sits inside one of the base layouts further down, and that base layout is what gets
     * shown or hidden.
     */
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView gridPersonalCenterTkService;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView gridPersonalCenterActivity;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView gridPersonalCenterTools;

    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linearPersonalCenterTkServiceBase; //淘客服务布局(包含标题栏)
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linearPersonalCenterActivityBase; //我的活动布局(包含标题栏)
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linearPersonalCenterToolsBase; //我的工具布局(包含标题栏)
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;//banner 活动
    @Bind(R.id.linear_personal_center_proxy_config)
    LinearLayout linear_personal_center_proxy_config;//代理配置banner布局

    @Bind(R.id.tv_tip2)
    AppCompatTextView tv_tip2;//邀请码提示文本
    @Bind(R.id.layout_invite_copy)
    LinearLayout layout_invite_copy;//邀请码复制
    @Bind(R.id.tv_invite_code)
    AppCompatTextView tv_invite_code;//邀请码文本
    @Bind(R.id.layout_invite_input)
    LinearLayout layout_invite_input; //输入邀请码
    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act;//配置活动banner
    @Bind(R.id.img_personal_center_proxy_config)
    SuperDraweeView img_personal_center_proxy_config;//代理配置banner

    @Bind(R.id.tv_money_can_get)
    AppCompatTextView tv_money_can_get;//可提现额度
    @Bind(R.id.tv_mine_settle_date)
    AppCompatTextView tv_mine_settle_date;//下次结算日期
    @Bind(R.id.tv_user_level)
    AppCompatTextView tv_user_level;
    /**
     * Container handed to the skeleton library in initView; the placeholder stays until
     * showTopUser or onDestroyView hides it.
     */
    @Bind(R.id.skeleton_root)
    LinearLayout skeleton_root;//骨架父布局
    @Bind(R.id.img_personal_user_logo)
    CircleImageView img_personal_user_logo;//用户头像
    @Bind(R.id.ll_mine_earning)
    LinearLayout ll_mine_earning;//收益信息
    //签到
    @Bind(R.id.relative_sign_base)
    RelativeLayout relativeSignBase; //签到布局
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linearPersonalSignIn;//立即签到布局
    @Bind(R.id.tv_sign_remind)
    TextView tvSignRemind; //签到提醒
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linearNotSignRemind;//未签到布局
    @Bind(R.id.tv_not_sign_remind)
    TextView tvNotSignRemind; // 未签到天数

    // <editor-fold desc="整理数据源">
    private List<PersonalTkConfigBean> tkServiceConfigs = new ArrayList<>();//淘客服务
    /**
     * These lists are replaced, not edited, by the show callbacks; the grid click listeners read
     * the field at click time, so a clicked position indexes into whichever list was last given to
     * the adapter.
     */
    private List<PersonalTkConfigBean> activityConfigs = new ArrayList<>();//活动配置
    private List<PersonalToolsBean> toolsList = new ArrayList<>();//我的工具
    // </editor-fold>
    // <editor-fold desc="类型定义">
    public static final int JUMP_TYPE_NONE = -1;//订单搜索
    /**
     * Values of PersonalToolsBean.getJump_type() that handleToolClick acts on, with JUMP_TYPE_NONE
     * as the -1 case; any other value is ignored there.
     */
    public static final int JUMP_TYPE_0 = 0;//网页
    public static final int JUMP_TYPE_1 = 1;//在线客服
    public static final int JUMP_TYPE_2 = 2;//分享
    public static final int JUMP_TYPE_3 = 3;//意见反馈
    public static final int JUMP_TYPE_4 = 4;//跳转指定业务
    public static final int JUMP_TYPE_5 = 5;//检测更新
    public static final int JUMP_TYPE_6 = 6;//邀请好友
    public static final int JUMP_TYPE_7 = 7;//发布精选
    public static final int JUMP_TYPE_8 = 8;//新手指南
    public static final int JUMP_TYPE_9 = 9;//查看收藏的商品
    public static final int JUMP_TYPE_10 = 10;//查看浏览的商品
    public static final int JUMP_TYPE_11 = 11;//积分商城
    public static final int MAX_LIST_SIZE = 10000;
    // </editor-fold>
    // <editor-fold desc="初始化adapter">
    private MineProxyGridAdapter proxyGridAdapter;
    /**
     * Built once in initView by the init grid methods and given new data by the show callbacks,
     * which therefore assume initView has already run.
     */
    private TkServiceAdapter tkServiceAdapter;
    private ActivityAdapter activityAdapter;
    private ToolsAdapter toolsAdapter;
    // </editor-fold>

    //更新用参数
    private int versionCode;
    /**
     * versionCode and token are captured in initToolsGrid and passed to the presenter's update
     * check when a tool of type JUMP_TYPE_5 is tapped.
     */
    private String token;
    private float touchStartX, touchStartY, touchLastX, touchLastY;
    /**
     * Set from showTopUser; copyCode puts it on the clipboard, and handleProxyItemClick uses its
     * emptiness to choose between entering a code and the invite screen.
     */
    private String inviteCode;
    /**
     * Kept so showHotProxyItems can tell the layout manager how many items it now holds.
     */
    private ScrollerGridLayoutManager gridLayoutManager;
    // <editor-fold desc="骨架屏参数">
    private SkeletonScreen skeletonScreen;
    // </editor-fold>
    private IndexActivity activity;
    //新手指南请求，离开页面时取消
    private Disposable newUserIntroRequest;
    /**
     * First entry of each banner response; the click listeners set in bindConfigActBanner and
     * bindProxyBanner read these fields when tapped, so they always follow the latest response.
     */
    private ResponseSearchBanner.DataBean topBanner, proxyBanner;//首部配置活动banner和代理配置banner
    // <editor-fold desc="主要功能初始化">
    @OnClick(R.id.tv_personal_login_register)
    void toLogin() {
        // Also reached from the other handlers whenever the user is not logged in.
        activity.startActivity(LoginActivity.newIntent(activity));
    }

    @OnClick(R.id.tv_go_auth)
    void toTbAuth() {
        // Logged-in users go straight to the authorization flow, others to login; the same
        // check-then-login shape repeats in the handlers below.
        if (LoginManager.getInstance().isLogin(activity)) {
            TbAuthUtil.openAuth(activity);
        } else {
            toLogin();
        }
    }

    @OnClick(R.id.v_personal_sign_in_click)
    void toSign() {
        if (LoginManager.getInstance().isLogin(activity)) {
            activity.startActivity(SignInNewActivity.newIntent(activity));
        } else {
            toLogin();
        }
    }

    @OnClick({R.id.tv_check_settle_date, R.id.ll_mine_earning})
    void toEarningsDetail() {
        // Uses getActivity() for the login check where the other handlers use the cached activity;
        // while attached both are the same host.
        if (LoginManager.getInstance().isLogin(getActivity())) {
            activity.startActivity(EarningsDetailActivity.newIntent(activity));
        } else {
            toLogin();
        }
    }

    @OnClick(R.id.layout_with_draw_now)
    void toWithDraw() {
        if (LoginManager.getInstance().isLogin(activity)) {
            activity.startActivity(EarningsWithdrawActivity.newIntent(activity));
        } else {
            toLogin();
        }
    }

    @OnClick(R.id.layout_invite_input)
    void toInvite() {
        // Entering an invite code needs an account, so logged-out users are sent to login instead.
        if (LoginManager.getInstance().isLogin(activity)) {
            gotoInputInviteCode();
        } else {
            toLogin();
        }
    }

    @OnClick(R.id.layout_invite_copy)
    void copyCode() {
        // Copies whatever showTopUser last stored; the copy row is only visible when that code is
        // non-empty.
        ClipboardUtil.copy(inviteCode);
        ToastUtil.show("");
    }

    @OnClick({R.id.linear_personal_to_setting, R.id.linear_personal_to_setting1})
    void intentSetting() {
        // Opens settings with no login check; both settings entries in the layout share this
        // handler.
        Intent intent = new Intent(activity, UserSettingNewActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other kind of
        // host; every screen launch in this class goes through this field.
        activity = (IndexActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the new-user-guide request so its callback does not start an activity through a
        // host that is being cleared on the next line.
        if (newUserIntroRequest != null) newUserIntroRequest.dispose();
        activity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the placeholder in case no showTopUser arrived before the view was torn down.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
        // Pairs with the register call in onCreateView so each new view registers exactly once;
        // EventBus refuses to register the same subscriber twice.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Registered before the base class builds the view, so LoginPoster events reach onEvent
        // for as long as this view lives.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a login or logout that happened on another screen while this one was paused.
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginPoster refreshInfo) {
        // Delivered on the main thread, so refreshUserInfo can touch views directly.
        refreshUserInfo();
    }

    @Override
    protected int getLayoutId() {
        // Layout built by the base class; its ids must cover every @Bind in this class or binding
        // throws.
        return R.layout.fragment_index_mine_new;
    }

    protected MinePresenter newPresenter() {
        // Overridable factory used by createPresenter.
        return new MinePresenter();
    }

    // </editor-fold>
    // <editor-fold desc="初始化页面">
    @Override
    protected void initView(View view) {
        //骨架屏初始化
        skeletonScreen = Skeleton.bind(skeleton_root)
                .load(R.layout.view_layout_skeleton_person_center)
                .shimmer(true)
                .duration(1000)
                .color(R.color.skeleton_shimmer_color)
                .angle(30)
                .show();
        // From KitKat on, the header and title get top padding equal to the status bar height,
        // leaving room for the immersive status bar set just below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(activity.getApplicationContext());
            layout_personal_module_user.setPadding(0, statusBarHeight, 0, 0);
            tv_mine_title.setPadding(0, statusBarHeight, 0, 0);
        }
        // The top-bar settings entry starts hidden and only appears once the header has scrolled
        // far enough.
        linear_personal_to_setting1.setVisibility(View.GONE);
        StatusBarUtil.setImmersiveStatusBar(activity, linear_personal_to_setting1, false);
        //下拉逐渐显示效果
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBar, verticalOffset) -> {
            // Half the app bar's scroll range is the distance over which the top bar fades in.
            // Example: a range of 400 gives 200; an offset of -30 gives alpha 30/200 = 0.15,
            // exactly where the bar becomes clickable and its settings entry visible, while -20
            // (alpha 0.1) keeps both off.
            int totalScrollRange = appBar.getTotalScrollRange() / 2;//最大滑动距离的一半
            int curPosition = Math.abs(verticalOffset);
            if (curPosition <= totalScrollRange) {
                float alpha = curPosition / (float) totalScrollRange;
                mine_topbar.setClickable(alpha >= 0.15);
                linear_personal_to_setting1.setVisibility(alpha >= 0.15 ? View.VISIBLE : View.GONE);
                mine_topbar.setAlpha(alpha);
            } else {
                // Past the halfway point the bar is fully opaque, clickable and shows its settings
                // entry.
                mine_topbar.setAlpha(1);
                mine_topbar.setClickable(true);
                linear_personal_to_setting1.setVisibility(View.VISIBLE);
            }
        });
        // <editor-fold desc="初始化各种grid">
        initProxyGrid();
        // Order matters: initToolsGrid needs the presenter for the local tools, and all adapters
        // must exist before the requests below can answer into them.
        initTkServiceGrid();
        initActivityGrid();
        initToolsGrid();
        // </editor-fold>
        hideConfigActivity();//隐藏
        // Both banners start hidden and only appear once a response with a picture arrives.
        hideProxyConfig();
        // <editor-fold desc="载入数据">
        //用户信息刷新
        refreshUserInfo();
        ((MinePresenter) getPresenter()).requestTopUser(activity.getApplicationContext());
        ((MinePresenter) getPresenter()).requestEarnings(activity.getApplicationContext());
        ((MinePresenter) getPresenter()).requestProxyArea(activity.getApplicationContext(), 0);
        ((MinePresenter) getPresenter()).requestTkServiceConfig(activity.getApplicationContext());
        ((MinePresenter) getPresenter()).requestConfigBanner(activity.getApplicationContext());
        ((MinePresenter) getPresenter()).requestProxyBanner(activity.getApplicationContext());
        ((MinePresenter) getPresenter()).requestPointInfo(activity.getApplicationContext());
        // </editor-fold>
        viewsInitialized = true;
    }

    /**
     * False until initView has issued its first round of requests, so onFragmentVisible, which
     * refreshUserInfo also calls from inside initView, does not repeat them or reach the presenter
     * before the views exist.
     */
    private boolean viewsInitialized = false;

    //fragment可见
    @Override
    protected void onFragmentVisible() {
        // Re-requests the data that can change between visits. The proxy area and the top banner
        // are not repeated here; the proxy area is requested again from showTopUser instead.
        super.onFragmentVisible();
        //用户信息刷新
        if (viewsInitialized) {
            ((MinePresenter) getPresenter()).requestActivityConfig(activity.getApplicationContext());
            ((MinePresenter) getPresenter()).requestTopUser(activity.getApplicationContext());
            ((MinePresenter) getPresenter()).requestEarnings(activity.getApplicationContext());
            ((MinePresenter) getPresenter()).requestTkServiceConfig(activity.getApplicationContext());
            ((MinePresenter) getPresenter()).requestProxyBanner(activity.getApplicationContext());
            ((MinePresenter) getPresenter()).requestPointInfo(activity.getApplicationContext());
        }
    }

    //fragment不可见
    @Override
    protected void onFragmentInvisible() {
        super.onFragmentInvisible();
    }

    private void updateSignBaseVisibility(int isShow) {
        // Only the value 1 shows the sign-in block; any other value hides it.
        if (isShow == 1) {
            relativeSignBase.setVisibility(View.VISIBLE);
        } else {
            relativeSignBase.setVisibility(View.GONE);
        }
    }

    // <editor-fold desc="代理区域热销商品配置">
    private void initProxyGrid() {
        // The adapter starts with no data; showHotProxyItems supplies the items.
        proxyGridAdapter = new MineProxyGridAdapter(null);
        // Guarded so the spacing decoration is added only once, even if this runs again on the
        // same RecyclerView, which would otherwise double the gaps.
        if (rv_mine_hot_proxy_area.getItemDecorationCount() == 0) {
            rv_mine_hot_proxy_area.addItemDecoration(new SpacesItemDecoration(5, false));
        }
        // Three columns; with scrolling disabled here and nested scrolling turned off below, the
        // grid never scrolls on its own and the outer page does the scrolling.
        gridLayoutManager = new ScrollerGridLayoutManager(activity, 3, 1, false);
        gridLayoutManager.setScrollEnabled(false);
        proxyGridAdapter.setOnItemClickListener((adapter, view, position) -> {
            PersonalTkConfigBean configBean = (PersonalTkConfigBean) proxyGridAdapter.getItem(position);
            handleProxyItemClick(configBean);
        });
        rv_mine_hot_proxy_area.setNestedScrollingEnabled(false);
        rv_mine_hot_proxy_area.setLayoutManager(gridLayoutManager);
        rv_mine_hot_proxy_area.setAdapter(proxyGridAdapter);
    }

    // </editor-fold>
    // <editor-fold desc="淘客服务列表初始化">
    private void initTkServiceGrid() {
        // A fresh list goes to the adapter; showTkServiceConfigs later swaps in its own list, both
        // in the field and in the adapter.
        tkServiceConfigs = new ArrayList<>();
        tkServiceAdapter = new TkServiceAdapter(activity, tkServiceConfigs);
        gridPersonalCenterTkService.setAdapter(tkServiceAdapter);//适配数据源
        tkServiceAdapter.setOnItemClickListener((view, position) -> {
            // Reads the field at click time, so after showTkServiceConfigs the position indexes
            // into the newly delivered list.
            PersonalTkConfigBean tkServiceConfigBean = tkServiceConfigs.get(position);
            handleTkServiceClick(tkServiceConfigBean);
        });
        // A negative horizontal spacing of 8dp pulls the columns closer together.
        gridPersonalCenterTkService.setHorizontalSpacing(DisplayUtils.dp2px(-8.0));
        linearPersonalCenterTkServiceBase.setVisibility(View.GONE);
    }

    private void handleTkServiceClick(PersonalTkConfigBean tkServiceConfigBean) {
        JumpBean jumpBean = tkServiceConfigBean.getJump();
        if (jumpBean != null) {
            // Items without a jump target do nothing; items with one need login before JumpUtil
            // navigates.
            if (LoginManager.getInstance().isLogin(activity.getApplicationContext())) {
                JumpUtil.jumpWithName(jumpBean, "", tkServiceConfigBean.getName(), activity);
            } else {
                gotoLogin();
            }
        }
    }

    // </editor-fold>
    // <editor-fold desc="初始化活动列表">
    private void initActivityGrid() {
        activityConfigs = new ArrayList<>();
        activityAdapter = new ActivityAdapter(activity, activityConfigs);
        gridPersonalCenterActivity.setAdapter(activityAdapter);
        activityAdapter.setOnItemClickListener((view, position) -> {
            PersonalTkConfigBean activityConfigBean = activityConfigs.get(position);
            JumpBean jumpBean = activityConfigBean.getJump();
            // Unlike the service grid, activity items navigate without a login check.
            if (jumpBean != null) {
                JumpUtil.jumpWithName(jumpBean, "", activityConfigBean.getName(), activity);
            }
        });
        linearPersonalCenterActivityBase.setVisibility(View.GONE);
    }

    // </editor-fold>
    // <editor-fold desc="初始化工具列表">
    private void initToolsGrid() {
        // Cached here for the update check that the tools grid can trigger.
        versionCode = AppInfoUtil.getVersionCode(activity.getApplicationContext());
        token = AppInfoUtil.getToken(activity.getApplicationContext());
        toolsList = new ArrayList<>();
        // INVISIBLE keeps the section's space until showTools picks VISIBLE or GONE.
        linearPersonalCenterToolsBase.setVisibility(View.INVISIBLE);
        toolsAdapter = new ToolsAdapter(activity, toolsList);
        gridPersonalCenterTools.setAdapter(toolsAdapter);
        toolsAdapter.setOnItemClickListener((view, position) -> {
            handleToolClick(toolsList.get(position));
        });
        // Fills the tools grid at once from the presenter's local tools; a null result leaves the
        // section invisible.
        showTools(((MinePresenter) getPresenter()).getLocalTools(activity));
    }

    // </editor-fold>
    // <editor-fold desc="活动banner">
    private void hideConfigActivity() {
        linear_personal_center_config_act_base.setVisibility(View.GONE);
    }

    private void bindConfigActBanner() {
        if (topBanner != null) {
            String imgUrl = topBanner.getPic();
            if (!TextUtils.isEmpty(imgUrl)) {
                // The banner is sized to the screen width minus 10dp on each side while keeping
                // the server's aspect ratio. Example: a 750x300 banner has a ratio of 2.5; on a
                // 1080px screen with 10dp at 30px the width is 1020px, and 1020/2.5 = 408, plus
                // 0.5 rounds to 409px of height.
                double width = topBanner.getWidth() * 1.0;
                double height = topBanner.getHeight() * 1.0;
                double realWidth = width / height * 1.0;
                int realWidthPixel = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(10.0) * 2;
                int heightPx = (int) Math.round((realWidthPixel / realWidth) + 0.5);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_personal_center_config_act.getLayoutParams();
                layoutParams.width = realWidthPixel;
                layoutParams.height = heightPx;
                img_personal_center_config_act.setLayoutParams(layoutParams);
                ImageLoader.with(activity.getApplicationContext())
                        .load(imgUrl, img_personal_center_config_act, 10.0F);
                // Shown only after the layout params are sized and the load has started; a missing
                // banner or an empty picture URL hides the section instead.
                setConfigActVisible(true);
                // The listener reads topBanner when tapped, so a later banner response changes
                // where the same view leads; a banner without a jump target ignores taps.
                img_personal_center_config_act.setOnClickListener(v -> {
                    JumpBean jumpBean = topBanner.getJump();
                    if (jumpBean != null) {
                        JumpUtil.jump(jumpBean, "", activity);
                    }
                });
            } else {
                setConfigActVisible(false);
            }
        } else {
            setConfigActVisible(false);
        }

    }

    private void setConfigActVisible(boolean isShow) {
        linear_personal_center_config_act_base.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    // </editor-fold>
    // <editor-fold desc="代理配置banner">
    private void setProxyConfigVisible(boolean isShow) {
        linear_personal_center_proxy_config.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void hideProxyConfig() {
        linear_personal_center_proxy_config.setVisibility(View.GONE);
    }

    private void bindProxyBanner() {
        if (proxyBanner != null) {
            String imgUrl = proxyBanner.getPic();
            if (!TextUtils.isEmpty(imgUrl)) {
                // Same sizing as the top banner: width from the screen, height from the banner's
                // own width-to-height ratio.
                double width = proxyBanner.getWidth() * 1.0;
                double height = proxyBanner.getHeight() * 1.0;
                double realWidth = width / height * 1.0;
                int realWidthPixel = DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(10.0) * 2;
                int heightPx = (int) Math.round((realWidthPixel / realWidth) + 0.5);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_personal_center_proxy_config.getLayoutParams();
                layoutParams.width = realWidthPixel;
                layoutParams.height = heightPx;
                img_personal_center_proxy_config.setLayoutParams(layoutParams);
                ImageLoader.with(activity.getApplicationContext())
                        .load(imgUrl, img_personal_center_proxy_config, 10.0F);
                setProxyConfigVisible(true);
                img_personal_center_proxy_config.setOnClickListener(v -> {
                    JumpBean jumpBean = proxyBanner.getJump();
                    if (jumpBean != null) {
                        JumpUtil.jump(jumpBean, "", activity);
                    }
                });
            } else {
                setProxyConfigVisible(false);
            }
        } else {
            setProxyConfigVisible(false);
        }

    }

    // </editor-fold>
    // <editor-fold desc="接口请求结果返回">
    //授权提示
    public void setAuthTipVisible(boolean isAuth) {
        // The tip shows only while the account is not authorized.
        layoutAuthTip.setVisibility(isAuth ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showTopUser(ProxyMineTopUserModel topUserModel) {
        int defaultIconRes = R.mipmap.ic_default_avater;
        // The first user response, even a null one, ends the skeleton placeholder.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
        if (topUserModel != null) {
            // Only getIsAuthorized() == 1 counts as authorized.
            setAuthTipVisible(topUserModel.getIsAuthorized() == 1); // 淘宝授权状态显示
            // Persists the returned user model through LoginManager before the header is bound;
            // the proxy area is then requested with 1 for identity above 1, else 0.
            LoginManager.getInstance().saveUserInfo(activity.getApplicationContext(), topUserModel);
            ((MinePresenter) getPresenter()).requestProxyArea(activity.getApplicationContext(), topUserModel.getIdentity() > 1 ? 1 : 0);
            //头部数据绑定
            tv_money_can_get.setText(FormatUtils.formatMoney(topUserModel.getAccountAmount()));
            // Identities 2 to 4 each get their own text color and badge background, with the name
            // taken from UserLevelHelper; identity 1 hides the badge, and any other value leaves
            // the badge as it was.
            int identity = topUserModel.getIdentity();
            if (identity == 1) {   //无等级
                tv_user_level.setVisibility(View.GONE);
            } else if (identity == 2) {
                tv_user_level.setVisibility(View.VISIBLE);
                tv_user_level.setTextColor(ContextCompat.getColor(activity, R.color.color_user_level2));
                tv_user_level.setBackgroundResource(R.drawable.view_user_level_ic2);
                tv_user_level.setText(UserLevelHelper.getInstance().getLevelName("" + identity));
            } else if (identity == 3) {
                tv_user_level.setVisibility(View.VISIBLE);
                tv_user_level.setTextColor(ContextCompat.getColor(activity, R.color.color_user_level3));
                tv_user_level.setBackgroundResource(R.drawable.view_user_level_ic3);
                tv_user_level.setText(UserLevelHelper.getInstance().getLevelName("" + identity));
            } else if (identity == 4) {
                tv_user_level.setVisibility(View.VISIBLE);
                tv_user_level.setTextColor(Color.parseColor("#FFEEB5"));
                tv_user_level.setBackgroundResource(R.drawable.view_user_level_ic4);
                tv_user_level.setText(UserLevelHelper.getInstance().getLevelName("" + identity));
            }

            // The code is also saved through LoginManager; an empty code shows the input row, and
            // a non-empty one shows the code with its copy row and tip.
            inviteCode = topUserModel.getInviteCode();
            LoginManager.getInstance().saveInviteCode(activity.getApplicationContext(), inviteCode);
            if (TextUtils.isEmpty(inviteCode)) {
                layout_invite_input.setVisibility(View.VISIBLE);
                layout_invite_copy.setVisibility(View.GONE);
                tv_tip2.setVisibility(View.GONE); // 隐藏
            } else {
                tv_invite_code.setText(inviteCode);
                tv_tip2.setVisibility(View.VISIBLE);
                layout_invite_input.setVisibility(View.GONE);
                layout_invite_copy.setVisibility(View.VISIBLE);
            }

            // While the avatar loads, the placeholder is either the default avatar or the app
            // icon, as AppInfoUtil.useDefaultAvatar decides.
            Glide.with(activity).load(topUserModel.getImg())
                    .placeholder(AppInfoUtil.useDefaultAvatar(getActivity()) ? R.mipmap.ic_default_avater : R.mipmap.icon)
                    .into(img_personal_user_logo);
        } else {
            ((MinePresenter) getPresenter()).requestProxyArea(activity.getApplicationContext(), 0);
            // No user data: zero balance, no level badge, neither invite row and the fallback
            // avatar; the proxy area was requested with 0 just above.
            tv_money_can_get.setText(FormatUtils.formatMoney("0"));
            tv_user_level.setVisibility(View.GONE);
            layout_invite_input.setVisibility(View.GONE);
            layout_invite_copy.setVisibility(View.GONE);
            Glide.with(activity).load(AppInfoUtil.useDefaultAvatar(activity.getApplicationContext()) ? defaultIconRes : R.mipmap.icon)
                    .into(img_personal_user_logo);
        }
    }

    @Override
    public void showEarnings(ProxyMineEarningsModel earningsModel) {
        //绑定收益信息
        bindEarnings(earningsModel);
    }

    @Override
    public void showHotProxyItems(ArrayList<PersonalTkConfigBean> configBeans) {
        // setNewData replaces the adapter's items, and the layout manager's item count is set to
        // match.
        proxyGridAdapter.setNewData(configBeans);
        if (gridLayoutManager != null) {
            gridLayoutManager.setItemCount(configBeans.size());
        }
    }

    @Override
    public void showTkServiceConfigs(List<PersonalTkConfigBean> tkServiceConfigs) {
        if (tkServiceConfigs != null) {
            // A null list is ignored and the previous items stay; an empty list hides the whole
            // section along with its title.
            this.tkServiceConfigs = tkServiceConfigs;
            if (this.tkServiceConfigs != null && this.tkServiceConfigs.size() > 0) {
                linearPersonalCenterTkServiceBase.setVisibility(View.VISIBLE);
                tkServiceAdapter.setData(this.tkServiceConfigs);
            } else {
                linearPersonalCenterTkServiceBase.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showActivityConfigs(List<PersonalTkConfigBean> activityConfigs) {
        if (activityConfigs != null) {
            // Same rules as the service grid: null is ignored, empty hides the section, otherwise
            // the field and the adapter share the new list.
            this.activityConfigs = activityConfigs;
            if (this.activityConfigs != null && this.activityConfigs.size() > 0) {
                linearPersonalCenterActivityBase.setVisibility(View.VISIBLE);
                activityAdapter.setData(this.activityConfigs);
            } else {
                linearPersonalCenterActivityBase.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showTools(ArrayList<PersonalToolsBean> responseTools) {
        if (responseTools != null) {
            // Same pattern for tools; also reached from initToolsGrid with the local list before
            // any response arrives.
            this.toolsList = responseTools;
            if (this.toolsList != null && this.toolsList.size() > 0) {
                linearPersonalCenterToolsBase.setVisibility(View.VISIBLE);
                toolsAdapter.setData(this.toolsList);
            } else {
                linearPersonalCenterToolsBase.setVisibility(View.GONE);
            }
        }
    }

    //首部配置活动
    @Override
    public void showConfigBanner(ResponseSearchBanner searchBanner) {
        // The top banner is used only when both status and code are 0. A non-zero code or an empty
        // data list hides it, while a null response or a non-zero status leaves it as it was.
        if (searchBanner != null && searchBanner.getStatus() == 0) {
            if (searchBanner.getCode() == 0) {
                List<ResponseSearchBanner.DataBean> dataBeans = searchBanner.getData();
                if (dataBeans != null && dataBeans.size() > 0) {
                    topBanner = dataBeans.get(0);
                    bindConfigActBanner();
                } else {
                    setConfigActVisible(false);
                }
            } else {
                setConfigActVisible(false);
            }
        }
    }

    //代理配置banner
    @Override
    public void showProxyBanner(ResponseSearchBanner searchBanner) {
        // No status check here: code 0 with data binds the first entry, anything else hides the
        // section, and a null response changes nothing.
        if (searchBanner != null) {
            if (searchBanner.getCode() == 0) {
                List<ResponseSearchBanner.DataBean> dataBeans = searchBanner.getData();
                if (dataBeans != null && dataBeans.size() > 0) {
                    proxyBanner = dataBeans.get(0);
                    bindProxyBanner();
                } else {
                    setProxyConfigVisible(false);
                }
            } else {
                setProxyConfigVisible(false);
            }
        }
    }


    //刷新用户信息
    private void refreshUserInfo() {
        // Logged in: show the header from the local user record, with the masked phone number when
        // there is no nickname, then re-request data. Logged out: show the login prompt and reset
        // the earnings and header.
        if (LoginManager.getInstance().isLogin(activity.getApplicationContext())) {
            User_Info userInfo = User_Info.findUserInfo(activity.getApplicationContext());
            tv_personal_login_register.setVisibility(View.GONE);
            layout_user_info.setVisibility(View.VISIBLE);
            if (userInfo != null) {
                if (!TextUtils.isEmpty(userInfo.getU_nickname())) {
                    tv_user_alias.setText(userInfo.getU_nickname());
                } else {
                    tv_user_alias.setText(FormatUtils.maskPhone(userInfo.getU_phone()));
                }

            }
            // The requests inside are skipped until initView has finished, because of
            // viewsInitialized.
            onFragmentVisible();
        } else {
            layout_user_info.setVisibility(View.GONE);
            tv_personal_login_register.setVisibility(View.VISIBLE);
            tv_personal_login_register.setText("");
            bindEarnings(null);
            // showTopUser(null) also hides the skeleton and requests the proxy area with 0.
            showTopUser(null);
        }
    }

    //跳转登录
    private void gotoLogin() {
        activity.startActivity(LoginActivity.newIntent(activity));
    }

    //跳转输入邀请码
    private void gotoInputInviteCode() {
        activity.startActivity(InputInviteCodeActivity.newIntent(activity));
    }

    /**
     * 处理工具点击
     */
    private void handleToolClick(PersonalToolsBean toolsBean) {
        // Dispatches on the tool's jump type; jumpValue is only used by the web page, jump page
        // and invite cases.
        int jumpType = toolsBean.getJump_type();
        String jumpValue = toolsBean.getJump_value();
        switch (jumpType) {
            case JUMP_TYPE_NONE:
                openOrderSearch();
                break;
            case JUMP_TYPE_0:
                openWebPage(jumpValue);
                break;
            case JUMP_TYPE_1:
                openCustomerService();
                break;
            case JUMP_TYPE_2:
                showSharePopup();
                break;
            case JUMP_TYPE_3:
                openFeedback();
                break;
            case JUMP_TYPE_4:
                openJumpPage(jumpValue);
                break;
            case JUMP_TYPE_5:
                //提示检测版本更新
                ((MinePresenter) getPresenter()).checkUpdate(activity, this, versionCode, token);
                break;
            case JUMP_TYPE_6:
                //邀请好友
                openInviteWebPage(jumpValue);
                break;
            case JUMP_TYPE_7:
                //发布精选
                activity.startActivity(GoodsShareListActivity.newIntent(activity));
                break;
            case JUMP_TYPE_8:
                //新手指南
                openNewUserIntro();
                break;
            case JUMP_TYPE_9:
                //查看收藏的商品
                openCollectGoods();
                break;
            case JUMP_TYPE_10:
                //查看浏览的商品
                openBrowseGoods();
                break;
            case JUMP_TYPE_11:
                //积分商城
                openPointStore();
                break;
            default:
                break;
        }
    }

    /**
     * 新手指南开关
     */
    private void openNewUserIntro() {
        Map<String, String> map = new HashMap<>();
        map.put("", "integral/get-center-integral");
        // Sends a signed parameter map, runs the call on the io scheduler and delivers the result
        // on the main thread; the Disposable is kept so onDetach can cancel it.
        newUserIntroRequest = ApiFactory.create("http://mapi.app.example/").getCenterIntegral(ParamSigner.sign(map, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dtkPointInfo -> {
                    // Counts as success when either status or code is 0; the guide opens with
                    // shareGoodsSwitch == 1 as its flag, and a null data body opens nothing.
                    if ((dtkPointInfo != null && (dtkPointInfo.getStatus() == 0 || dtkPointInfo.getCode() == 0))) {
                        PointInfoBean pointInfoBean = dtkPointInfo.getData();
                        if (pointInfoBean != null) {
                            int shareGoodsSwitch = pointInfoBean.getShareGoodsSwitch();
                            activity.startActivity(NewUserIntroActivity.newIntent(
                                    activity, shareGoodsSwitch == 1));
                        }
                    }
                }, throwable -> {
                    // On failure the trace is printed and the generic network-error text is shown.
                    throwable.printStackTrace();
                    ToastUtil.show(activity.getString(R.string.load_status_net_error));
                });
    }


    /**
     * 查看浏览的商品
     */
    private void openBrowseGoods() {
        // Browsing history opens without a login check, while favorites, the point store and order
        // search below require login.
        Intent catGoodsIntent = new Intent(activity, BrowseGoodsActivity.class);
        activity.startActivity(catGoodsIntent);
    }

    /**
     * 查看收藏的商品
     */
    private void openCollectGoods() {
        if (LoginManager.getInstance().isLogin(activity.getApplicationContext())) {
            Intent catGoodsIntent = new Intent(activity, CollectGoodsListActivity.class);
            activity.startActivity(catGoodsIntent);
        } else {
            gotoLogin();
        }
    }

    /**
     * 积分商城
     */
    private void openPointStore() {
        if (LoginManager.getInstance().isLogin(activity.getApplicationContext())) {
            activity.startActivity(PointStoreNewActivity.newIntent(activity));
        } else {
            gotoLogin();
        }
    }

    //订单搜索
    private void openOrderSearch() {
        if (LoginManager.getInstance().isLogin(activity.getApplicationContext())) {
            activity.startActivity(OrderSearchActivity.newIntent(activity));
        } else {
            gotoLogin();
        }
    }

    //打开网页
    private void openWebPage(String url) {
        // Opens the in-app web view on the given URL; the extra names and the type value must
        // match what WebViewNativeActivity reads.
        Intent webIntent = new Intent(activity, WebViewNativeActivity.class);
        webIntent.putExtra("intent_title", "");
        webIntent.putExtra("intent_webview_address", url);
        webIntent.putExtra("intent_type", 30000);
        activity.startActivity(webIntent);
    }

    //打开客服
    private void openCustomerService() {
        JumpBean jumpBean = new JumpBean();
        // Customer service is reached through JumpUtil with jump type 4 and a fixed value rather
        // than through a direct intent.
        jumpBean.setJump_type(4);
        jumpBean.setJump_value("CustomerService");
        jumpBean.setJump_title("");
        JumpUtil.startJump(activity, jumpBean, "");
    }

    //分享
    private void showSharePopup() {
        // The tools grid is passed as the view for the share popup.
        SharePopup.show(activity, gridPersonalCenterTools);
    }

    //打开邀请页面

    private void openInviteWebPage(String url) {
        if (LoginManager.getInstance().isLogin(activity.getApplicationContext())) {
            Intent webIntent = new Intent(activity, WebViewNativeActivity.class);
            // Same web view as openWebPage, but with a fixed title and only for logged-in users.
            webIntent.putExtra("intent_title", "\u9080\u8bf7\u597d\u53cb\u8d60\u597d\u793c");
            webIntent.putExtra("intent_webview_address", url);
            webIntent.putExtra("intent_type", 30000);
            activity.startActivity(webIntent);
        } else {
            gotoLogin();
        }
    }

    private void openJumpPage(String url) {
        JumpBean jumpBean = new JumpBean();
        // Wraps the tool's value in a JumpBean of type 15 for JumpUtil.
        jumpBean.setJump_type(15);
        jumpBean.setJump_value(url);
        jumpBean.setJump_title("");
        JumpUtil.startJump(activity, jumpBean, "");
    }

    private void openFeedback() {
        Intent starter = UserFeedbackActivity.newIntent(activity, 0, null);
        // setFlags replaces any flags newIntent set, leaving NEW_TASK as the only one.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(starter);
    }

    @Override
    public void showUpdateDialog(Update_Info_Bean bean) {
        // Dialog text is the latest version name, a newline, then the update description.
        String content = ("" +
                bean.getLatest_version_name()) + "\n" +
                bean.getUpdate_description();
        AppUpdateRemindDialogFragment dialogFragment = AppUpdateRemindDialogFragment.newInstance();
        dialogFragment.setContent(new SpannableString(content));
        dialogFragment.setCancelable(bean.getIs_force() == 1);
        dialogFragment.setConfirmClickListener(v -> {
            dialogFragment.dismiss();
            // Confirm dismisses the dialog first, then installs a package already on disk for this
            // bean or else starts a download.
            if (ApkChecker.isDownloaded(activity.getApplicationContext(), bean)) {
                String apkPath = ApkPathUtil.getApkPath();
                UpdateManager.installApk(activity, apkPath);
            } else {
                // The download task carries the apk name with .apk appended, the URL, the MD5, the
                // version code and the force flag, and goes to UpdateManager with the child
                // fragment manager.
                DownloadTask task = new DownloadTask();
                task.setFileName(bean.getApk_name() + ".apk");
                task.setDownloadUrl(bean.getApk_download());
                task.setMd5(bean.getMd5_file());
                task.setVersionCode(bean.getLatest_version_code());
                task.setForce(bean.getIs_force() == 1);
                UpdateManager.startDownload(activity, getChildFragmentManager(), task);
            }
        });
        dialogFragment.setCancelClickListener(view -> {
            dialogFragment.dismiss();
        });
        // Shown on the child fragment manager under a fixed tag.
        dialogFragment.show(getChildFragmentManager(),
                "appUpdateRemindDialogFragment");
    }

    @Override
    public void cachePointInfo(PointInfoBean pointInfoBean) {
        // Must only be called while the fragment is attached, since the context comes from
        // getActivity().
        PointInfoCache.save(getActivity().getApplicationContext(), pointInfoBean);
    }

    @Override
    public void showSignInfo(PointInfoBean pointInfoBean) {
        //签到
        if (pointInfoBean != null) {
            // displaySign == 1 shows the sign-in block; any other value hides it.
            if (pointInfoBean.getDisplaySign() == 1) {
                relativeSignBase.setVisibility(View.VISIBLE);
            } else {
                relativeSignBase.setVisibility(View.GONE);
            }
            // hasSign == 1 hides the missed-days reminder. Otherwise a positive count shows it: 3,
            // for example, is passed as "3" to FormatUtils.formatDays and a fixed suffix is added,
            // while 0 or less hides it.
            if (pointInfoBean.getHasSign() == 1) {
                linearNotSignRemind.setVisibility(View.GONE);
                tvSignRemind.setText(""); // 已签到显示的文本
            } else {
                int day = pointInfoBean.getNotSignDays();
                if (day > 0) {
                    linearNotSignRemind.setVisibility(View.VISIBLE);
                    String signDay = FormatUtils.formatDays(day + "");
                    String text = signDay + "天没签到了～";
                    tvNotSignRemind.setText(text); // 天数
                } else {
                    linearNotSignRemind.setVisibility(View.GONE);
                }
                tvSignRemind.setText("");
            }
        }
    }

    /**
     * 绑定收益
     */
    private synchronized void bindEarnings(ProxyMineEarningsModel earnings) {
        // A null model, used when logged out, resets all three estimates and the settle date.
        if (earnings == null) {
            //今日预估
            tv_today_predict.setText(FormatUtils.formatMoney(""));
            //昨日预估
            tv_last_day_predict.setText(FormatUtils.formatMoney(""));
            //本月预估
            tv_month_predict.setText(FormatUtils.formatMoney(""));
            tv_mine_settle_date.setText("");
        } else {
            //今日预估
            tv_today_predict.setText(FormatUtils.formatMoney(earnings.getIncomeDay()));
            //昨日预估
            tv_last_day_predict.setText(FormatUtils.formatMoney(earnings.getIncomeLastDay()));
            //本月预估
            tv_month_predict.setText(FormatUtils.formatMoney(earnings.getIncomeMon()));
            // An empty withdrawable day leaves the previous settle text in place; otherwise the
            // day is formatted into the label resource.
            if (!TextUtils.isEmpty(earnings.getWithdrawableDay())) {
                String settle = getString(R.string.label_mine_settle_date, earnings.getWithdrawableDay());
                tv_mine_settle_date.setText(settle);
            }
        }
    }

    /**
     * 代理区域跳转
     */
    private void handleProxyItemClick(PersonalTkConfigBean configBean) {
        if (configBean != null) {
            String text = configBean.getText();
            if (!TextUtils.isEmpty(text)) {
                // Items are told apart by comparing their text with string resources, so the item
                // text must equal one of these strings exactly for a tap to do anything; unmatched
                // text is ignored.
                if (TextUtils.equals(getString(R.string.label_mine_proxy_order), text)) {
                    if (LoginManager.getInstance().isLogin(activity)) {
                        activity.startActivity(OrderListActivity.newIntent(activity));
                    } else {
                        activity.startActivity(LoginActivity.newIntent(activity));
                    }
                } else if (TextUtils.equals(getString(R.string.label_mine_proxy_fans), text)) {
                    if (LoginManager.getInstance().isLogin(activity)) {
                        activity.startActivity(FansTabActivity.newIntent(activity));
                    } else {
                        activity.startActivity(LoginActivity.newIntent(activity));
                    }
                } else if (TextUtils.equals(getString(R.string.label_mine_proxy_invite), text)) {
                    // The invite item goes to code entry when no invite code is known yet and to
                    // the invite screen otherwise, without a login check.
                    if (TextUtils.isEmpty(inviteCode)) {
                        activity.startActivity(InputInviteCodeActivity.newIntent(activity));
                    } else {
                        activity.startActivity(InviteActivity.newIntent(activity));
                    }
                } else if (TextUtils.equals(getString(R.string.label_mine_proxy_tutorial), text)) {
                    activity.startActivity(NewCourseActivity.newIntent(activity));
                }
            }
        }
    }

// </editor-fold>
}
