/*
 * Drives the home screen: a category ViewPager, a pop-up grid for choosing a category, and
 * floating page buttons. initPresenter stores a static TodayClassifyPresenter. initView inflates
 * the layout and copies its views into static fields, and onCreateView binds the @Bind fields.
 * initData then asks the presenter to build the title bar, categories, float button and float ad,
 * and it wires the click listeners. The pop-up's open or closed state lives in the static
 * popState, which togglePopMenu keeps current. onDestroyView unbinds the views, resets the cached
 * category id and clears pushPending.
 */
package com.obteria.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.cache.category.CategoryCache;
import com.obteria.shoppingguide.model.db.Today_Classify;
import com.obteria.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.obteria.shoppingguide.page.index.aindex.IndexActivity;
import com.obteria.shoppingguide.page.index.home.presenter.TodayClassifyPresenter;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.obteria.shoppingguide.widget.HackyViewPager;
import com.obteria.shoppingguide.widget.MyGridView;
import com.dtk.lib_view.tablayout.CustomTabLayout;
import com.obteria.shoppingguide.util.stat.track.PageStatistics;
import com.obteria.shoppingguide.util.display.DisplayUtils;
import com.dtk.lib_base.log.AppLogger;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.List;

/**
 * Hosts the home page: the category pager, the category pop-up grid and the floating buttons. Many
 * views and the presenter are static so the static helpers can reach them without an instance.
 * Those helpers assume initView and initPresenter have already run.
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, HomeViewProvider {

  @Bind(R.id.linear_title_search_bac)
  LinearLayout linearTitleSearchBac;
  @Bind(R.id.tv_search_keyword)
  TextView tvTitleSearchDesc;
  @Bind(R.id.linear_title_foot)
  LinearLayout linearTitleFoot;
  @Bind(R.id.linear_today_deploy)
  LinearLayout linearTodayDeploy;
  @Bind(R.id.tab)
  FrameLayout tab;
  @Bind(R.id.linear_tab)
  LinearLayout linearTab;
  @Bind(R.id.linear_tab_pick)
  LinearLayout linear_tab_pick;
  @Bind(R.id.tv_tab_pick)
  TextView tv_tab_pick;
  @Bind(R.id.image_error_reminder)
  ImageView imageErrorReminder;
  @Bind(R.id.tv_error_reminder)
  TextView tvErrorReminder;
  @Bind(R.id.btn_error_reload)
  Button btnErrorReload;
  @Bind(R.id.linear_error_reload)
  LinearLayout linearErrorReload;
  @Bind(R.id.drag_float_view_index_ad)
  LinearLayout dragFloatViewBase;
  @Bind(R.id.linear_float_close)
  LinearLayout linearFloatClose;
  @Bind(R.id.image_float_index_ad)
  ImageView imageFloatContent;
  @Bind(R.id.view_cut_line_indicator)
  View viewCutLineIndicator;
  /**
   * Set in initData from the inflated custom tab layout, so it is null before initData runs.
   */
  private CustomTabLayout tabLayout;
  /**
   * Told about visibility when non-null: true from onVisible, false from onInvisible.
   */
  private PopStateListener popStateListener;
  /**
   * Set by applyPushNavigation and cleared in onDestroyView. It is true only while a push-driven page jump
   * is being applied.
   */
  public static boolean pushPending = false;

  /**
   * The HomeViewProvider getters hand bound views to whoever holds this provider. They return null
   * after onDestroyView has unbound the fields.
   */
  @Override
  public View getIndicatorCutLine() {
    return viewCutLineIndicator;
  }

  @Override
  public Activity getHostActivity() {
    return activity;
  }

  @Override
  public FragmentManager getChildManager() {
    return getChildFragmentManager();
  }

  @Override
  public HackyViewPager getViewPager() {
    return viewPager;
  }


  /**
   * The static getters return views from the most recently initialized instance and are null until
   * initView has run.
   */
  public static View getViewCutLine() {
    return viewCutLine;
  }

  public static RelativeLayout getRelativeFloatBtn() {
    return relativeFloatBtn;
  }

  public static LinearLayout getLinearFloatBtnNum() {
    return linearFloatBtnNum;
  }

  public static TextView getTvFloatBtnNumCurrent() {
    return tvFloatBtnNumCurrent;
  }

  public static TextView getTvFloatBtnNumTotal() {
    return tvFloatBtnNumTotal;
  }

  public static LinearLayout getLinearFloatToTop() {
    return linearFloatToTop;
  }

  /**
   * Relies on the static presenter, so initPresenter must have run first.
   */
  public static void reloadClassify() {
    presenter.loadClassify();
  }

  /**
   * Repeats the presenter calls made in initData, except loadFloatAd.
   */
  public static void refreshHome() {
    presenter.initTitleBar();
    presenter.loadClassify();
    presenter.loadClassify();
    presenter.initFloatButton();
  }

  public static HackyViewPager viewPager;
  private static LinearLayout linearFloatToTop;
  //悬浮按钮底部数字布局以及当前位置数字和总页数数字TextView
  private static RelativeLayout relativeFloatBtn;
  private static View viewCutLine;
  private static LinearLayout linearFloatBtnNum;
  private static TextView tvFloatBtnNumCurrent;
  private static TextView tvFloatBtnNumTotal;
  private static LinearLayout layoutTodayPop;
  private static ImageView imgTodayDeploy;
  private static MyGridView gridTodayDeploy;
  private static Animation rotateAnim;
  private static Animation popAnim;
  private static Animation popDismissAnim;
  private static TextView tvTodayChoseType;
  private static View viewPopClose;
  /**
   * Holds 0 while the pop-up is closed and 1 while it is open. togglePopMenu sets it, initData
   * resets it to 0, and the deploy click reads it.
   */
  private static int popState;
  private static LinearLayout linearTitleTodayNew;
  /**
   * Replaced by each initPresenter call, so the static helpers always act on the latest instance's
   * presenter.
   */
  private static TodayClassifyPresenter presenter;


  // Switches to the category page requested by a push, if one is pending.
  public static void applyPushNavigation() {
    // Nothing happens unless initView has filled layoutTodayPop and the activity flag is set. In
    // that case pushPending ends up false.
    pushPending = layoutTodayPop != null && IndexActivity.openFromPush;
    if (pushPending) {
      togglePopMenu(false);

      List<Today_Classify> todayClassifyList = TodayClassifyPresenter.classifyList;
      AppLogger.log("push-todayClassifyList-->" + todayClassifyList.size());

      int currentPage = 0;
      // Picks the page whose category id, compared as text, equals the cached cid. For example,
      // ids [5, 12, 30] with cid "12" give page 1. No match leaves page 0, and the loop keeps the
      // last match when ids repeat.
      if (todayClassifyList != null && todayClassifyList.size() > 0) {
        String cid = CategoryCache.getCid();
        for (int i = 0; i < todayClassifyList.size(); i++) {
          if (("" + todayClassifyList.get(i).getCid()).equals(cid)) {
            currentPage = i;
          }
        }
      }
      AppLogger.log("push-currentPage-->" + currentPage);
      // The flag is cleared before switching, so a later call does not apply the same push again.
      IndexActivity.openFromPush = false;
      viewPager.setCurrentItem(currentPage, true);
    }
  }

  /**
   * Closes the pop-up before moving the pager, so the chosen page is not hidden behind the grid.
   */
  private void switchToPage(final int position) {
    togglePopMenu(false);
    viewPager.setCurrentItem(position, true);
  }

  // Closes the category pop-up on back; returns whether the key was consumed.
  public static boolean handleBackKey(int keyCode, KeyEvent event) {
    // For the back key, the key counts as consumed only while the pop-up is showing and gets
    // closed. Otherwise it returns false so the host can handle it, and any other key also gives
    // false.
    boolean consumed = KeyEvent.KEYCODE_BACK == keyCode;
    if (KeyEvent.KEYCODE_BACK == keyCode) {
      if (layoutTodayPop.isShown()) {
        togglePopMenu(false);
      } else {
        consumed = false;
      }

    }
    return consumed;
  }

  /**
   * Runs each time the pop-up opens. The presenter fills the grid and the listener is set again,
   * and a grid position is used directly as a pager index, so both must list categories in the
   * same order.
   */
  private void initPopGrid() {
    presenter.setupPopGrid();
    gridTodayDeploy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        switchToPage(position);
        // Hides the floating page button after a category jump.
        relativeFloatBtn.setVisibility(View.GONE);

      }
    });
  }

  /**
   * Records the stat event, closes the pop-up, then lets the presenter open search.
   */
  private void onSearchClick() {
    StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
    togglePopMenu(false);
    presenter.toSearch();
  }

  /**
   * Like the search click, it closes the pop-up before starting the browsing-history activity.
   */
  private void onFootClick() {
    StatAgent.onEvent(activity, "linear_click_index_to_foot", "index_to_foot");
    togglePopMenu(false);
    Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
    activity.startActivity(intent);
  }

  /**
   * Stores tag in the arguments under the key "tag".
   */
  public static IndexHomeFragment newInstance(String tag) {
    Bundle args = new Bundle();
    args.putString("tag", tag);
    IndexHomeFragment fragment = new IndexHomeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Opening resets the previous rotation, which requires rotateAnim to be non-null; the deploy
   * click always sets it first. Closing runs only while the layout is shown, which can happen only
   * after an open, so rotateAnim is set by then.
   */
  private static void togglePopMenu(boolean showMenu) {
    if (showMenu) {
      rotateAnim.reset();
      rotateAnim = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_rorate_deploy_0_180);
      imgTodayDeploy.startAnimation(rotateAnim);

      layoutTodayPop.setVisibility(View.VISIBLE);
      popAnim = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_pop_rdgp_show);

      gridTodayDeploy.startAnimation(popAnim);
      tvTodayChoseType.setVisibility(View.VISIBLE);
      popState = 1;
      // The floating page button stays hidden while the grid is open.
      relativeFloatBtn.setVisibility(View.GONE);

    } else {
      if (layoutTodayPop.isShown()) {
        rotateAnim.reset();
        rotateAnim = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_rorate_deploy_180_360);
        imgTodayDeploy.startAnimation(rotateAnim);
        popAnim = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_pop_rdgp_dismiss);
        gridTodayDeploy.startAnimation(popAnim);
        popDismissAnim = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_pop_layout_dismiss);

        // The listener is attached after startAnimation, but the animation begins on the next
        // drawing pass, so its start and end callbacks still fire.
        popAnim.setAnimationListener(new Animation.AnimationListener() {
          @Override
          public void onAnimationStart(Animation animation) {
            tvTodayChoseType.setVisibility(View.GONE);

          }

          @Override
          public void onAnimationEnd(Animation animation) {
            viewPopClose.setClickable(true);
            // The layout is hidden only when the grid animation ends, so it stays visible while it
            // animates out.
            layoutTodayPop.setVisibility(View.GONE);

          }

          @Override
          public void onAnimationRepeat(Animation animation) {

          }
        });
        // popState drops to 0 at once rather than when the animation ends, so a deploy tap during
        // the dismiss opens the pop-up again.
        popState = 0;
      }
    }
  }

  @Override
  protected void lazyLoad() {

  }

  @Override
  public void handleIntent(Intent intent) {
  }

  @Override
  protected void onVisible() {
    super.onVisible();
    // Starts page tracking in both statistics tools, then notifies the listener.
    StatAgent.onPageStart(this.getClass().getSimpleName() + "_首页");
    PageStatistics.onPageStart(getContext(), "首页");

    AppLogger.log("IndexTodayNewsFragment_onVisible--START-->tab_today");
    if (this.popStateListener != null) {
      this.popStateListener.onVisibilityChanged(true);
    }
  }

  @Override
  protected void onInvisible() {
    super.onInvisible();
    if (this.popStateListener != null) {
      this.popStateListener.onVisibilityChanged(false);
    }
    // Page-end tracking is recorded only while the base class's isVisible flag is true.
    if (isVisible) {
      StatAgent.onPageEnd();
      AppLogger.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
    }

  }


  @Override
  public void onResume() {
    super.onResume();
    AppLogger.log("IndexTodayNewsFragment_onResume---->");
  }

  @Override
  public TextView getSearchKeywordView() {
    return tvTitleSearchDesc;
  }

  @Override
  public CustomTabLayout getTabLayout() {
    return tabLayout;
  }

  @Override
  public MyGridView getDeployGridView() {
    return gridTodayDeploy;
  }

  @Override
  public LinearLayout getErrorReloadLayout() {
    return linearErrorReload;
  }

  @Override
  public LinearLayout getDragFloatView() {
    return dragFloatViewBase;
  }

  @Override
  public LinearLayout getFloatCloseLayout() {
    return linearFloatClose;
  }

  @Override
  public ImageView getFloatImageView() {
    return imageFloatContent;
  }

  /**
   * Fills the static view fields from the newest root view, replacing any earlier instance's
   * views. initData and the static helpers read these fields.
   */
  @Override
  protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Each call overwrites the static view fields, so an older instance's static helpers then act
    // on these views.
    rootView = inflater.inflate(R.layout.fragment_index_home, container, false);
    viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
    layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
    imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
    gridTodayDeploy = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
    tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
    viewPopClose = rootView.findViewById(R.id.view_pop_close);
    tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
    tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
    linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
    linearFloatToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
    relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
    viewCutLine = rootView.findViewById(R.id.view_cut_line);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The @Bind fields stay null until bind runs on the view returned by super.onCreateView.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binding runs on the view from super, so the layout must contain every id the binder
    // requires, or bind fails.
    ButterKnife.bind(this, view);
    AppLogger.log("IndexTodayNewsFragment_onCreateView---->");
    return view;
  }

  @Override
  protected void initData() {
    // The custom tab strip is inflated into the tab FrameLayout and then looked up by id within
    // it.
    tab.addView(LayoutInflater.from(getContext())
        .inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
    tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

    tabLayout.setTextSizes(14.0F, 14.0F);
    // The negated dp2px(28.0) value is used as the tab strip's scroll offset.
    int offset = -DisplayUtils.dp2px(28.0);
    tabLayout.setScrollOffset(offset);
    // Requires the presenter from initPresenter and the views from initView and bind.
    presenter.initTitleBar();
    presenter.loadClassify();
    presenter.initFloatButton();
    presenter.loadFloatAd();

    linearTitleSearchBac.setOnClickListener(this);
    linearTitleFoot.setOnClickListener(this);
    // A new view starts with the pop-up treated as closed.
    popState = 0;

    viewPopClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        togglePopMenu(false);
      }
    });
    layoutTodayPop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        togglePopMenu(false);

      }
    });
    linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Assigning rotateAnim here is what lets togglePopMenu call reset() safely on the first
        // open.
        rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
        imgTodayDeploy.setAnimation(rotateAnim);

        // When closed (0), the grid is built and the pop-up opens. When open (1), it closes and
        // the pager stops taking focus.
        if (popState == 0) {
          initPopGrid();
          togglePopMenu(true);
        } else if (popState == 1) {
          togglePopMenu(false);
          viewPager.setFocusable(false);
        }
      }
    });

    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Page 0 gives the pick label one color and every other page another, which marks the pick
        // entry as current.
        if (0 == position) {
          tv_tab_pick.setTextColor(getContext().getResources().getColor(R.color.color_goods_detail_name_lab));
        } else {
          tv_tab_pick.setTextColor(getContext().getResources().getColor(R.color.color_big_title));
        }
      }
    });

    linear_tab_pick.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Scrolls the tab strip back to its start so the first tab is visible, then switches the
        // pager to page 0.
        tabLayout.scrollTo(0, 0);
        switchToPage(0);
      }
    });
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Only the @Bind fields are nulled. The static fields keep this instance's views.
    ButterKnife.unbind(this);
    // With cid "-1", push navigation finds no match and falls back to page 0 unless the cid is set
    // again.
    CategoryCache.setCid("-1");
    pushPending = false;
    AppLogger.log("IndexTodayNewsFragment_onDestroyView---->");

  }


  @Override
  public void initPresenter() {
    // Overwrites the static presenter used by every static helper.
    presenter = new TodayClassifyPresenter(this);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public void onClick(View v) {
    // Only the search bar and the history button are given this listener in initData, so the
    // switch covers both.
    switch (v.getId()) {
      case R.id.linear_title_search_bac: //头部搜索
        onSearchClick();
        break;
      case R.id.linear_title_foot: //头部足迹
        onFootClick();
        break;
    }
  }

  /**
   * Implementations receive true from onVisible and false from onInvisible.
   */
  public interface PopStateListener {
    public void onVisibilityChanged(boolean show);
  }



}
