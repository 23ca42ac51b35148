/*
 * Shows the personal-center page of the home screen and hands its views to a presenter that fills
 * them. initPresenter creates PersonalCenterPresenterImpl with this fragment as its view, and
 * initView inflates the layout and sizes the two top areas. onCreateView binds the annotated
 * fields on the view returned by the base class. initData wires the settings click, asks the
 * presenter to load and starts scroll tracking. The presenter refreshes again in onVisible and
 * onResume, and it reads the views through the PersonalCenterView getters, which return null once
 * onDestroyView has unbound them.
 */
package com.obteria.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.page.index.personal.presenter.PersonalCenterPresenter;
import com.obteria.shoppingguide.page.index.personal.presenter.PersonalCenterPresenterImpl;
import com.obteria.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.obteria.shoppingguide.util.display.DisplayUtils;
import com.obteria.shoppingguide.util.ScrollUtil;
import com.obteria.shoppingguide.widget.MyGridView;
import com.obteria.shoppingguide.widget.NotifyingScrollView;
import com.dtk.lib_base.mvp.BaseChildFragment;
import com.dtk.lib_view.imageview.SuperDraweeView;

/******
 * 首页-个人中心
 */

public class IndexPersonalCenterFragment extends BaseChildFragment implements View.OnClickListener, PersonalCenterView {

    //<editor-fold desc="View">
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;
    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;
    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;
    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month;//本月预估
    @Bind(R.id.tv_personal_module_point_info_estimate_last_month)
    TextView tv_personal_module_point_info_estimate_last_month;//上月预估
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;
    /**
     * Unlike most bound fields, this title bar has no PersonalCenterView getter; the fragment
     * itself drives it from the scroll listener.
     */
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;
    @Bind(R.id.img_personal_center_config_act)
    SuperDraweeView img_personal_center_config_act;
    @Bind(R.id.skeleton_root)
    LinearLayout skeleton_root;
    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;
    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;
    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;
    View topBase, topBaseAlt;
    //</editor-fold>

    //<editor-fold desc="变量">
    private PersonalCenterPresenter presenter;
    //</editor-fold>

    //<editor-fold desc="生命周期">
    public static IndexPersonalCenterFragment newInstanceWithTag(String tag) {
        // Stores the tag under the key tag in the arguments bundle, which Android keeps when it
        // recreates the fragment, unlike a constructor parameter.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the base class's field. attachToRoot is false, so the container only
        // supplies layout parameters and the view is not added to it here.
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);
        int use_head_area_height = DisplayUtils.getHeadAreaHeight();
        topBase = rootView.findViewById(R.id.index_personal_top_base);
        topBaseAlt = rootView.findViewById(R.id.index_personal_top_base1);

        setTopBaseHeight(use_head_area_height);
    }

    /**
     * Builds RelativeLayout params that fill the parent's width and take topbarHeight as the
     * height. The MATCH_PARENT height from the constructor is overwritten, so, for example, a
     * value of 120 gives both views a height of 120.
     */
    private void setTopBaseHeight(int topbarHeight) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = topbarHeight;
        topBase.setLayoutParams(params);
        // Both views share one params object, so a later change to the params of one also changes
        // the other.
        topBaseAlt.setLayoutParams(params);
    }

    @Override
    protected void initData() {
        // presenter is used without a null check, so initPresenter must have run before initData.
        // isPrepared is set only after the listeners and the first load, and lazyLoad waits for
        // it.
        linear_personal_to_setting.setOnClickListener(this);
        presenter.loadData();
        setScrollListener();
        isPrepared = true;
        lazyLoad();
    }

    private void setScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int l, int t,
                          int oldl, int oldt) {
                // t and oldt are the new and previous vertical scroll offsets. The same pair goes
                // to both top views, so they stay in step.
                ScrollUtil.updateViewOnScroll(getActivity(), t, oldt, topBase);
                ScrollUtil.updateViewOnScroll(getActivity(), t, oldt, linear_personal_title_base);
            }
        });
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the presenter's PersonalCenterView, which is how the presenter
        // reaches the bound views.
        presenter = new PersonalCenterPresenterImpl(this);
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The null check skips a refresh when visibility changes before initPresenter has set the
        // presenter; otherwise each time the page becomes visible its data is refreshed.
        if (presenter != null) {
            presenter.refreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume refreshes too, so when the fragment resumes while visible, both this and
        // onVisible may ask the presenter to refresh.
        if (presenter != null) {
            presenter.refreshData();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void lazyLoad() {
        // Does nothing until both flags are set; isPrepared turns true only at the end of
        // initData.
        if (isVisible && isPrepared) {
            try {
                isVisible = true;
            } catch (Exception e) {

            }

        }
    }


    /**
     * Returns false only for the back key and true for every other key code. For example,
     * KEYCODE_BACK gives false and KEYCODE_MENU gives true.
     */
    public boolean shouldInterceptKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // The base class produces the view, and binding must follow it because ButterKnife
        // searches that view for every @Bind id and throws if one is missing.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定butterKnife
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears every @Bind field, so the PersonalCenterView getters return
        // null from here on, while topBase and topBaseAlt keep their references.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        // Only the settings entry registers this listener in initData, so any other id falls
        // through to default.
        switch (view.getId()) {
            case R.id.linear_personal_to_setting:
                openSettings();
                break;
            default:
                break;
        }

    }

    //打开个人设置
    private void openSettings() {
        Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        // getActivity() is dereferenced directly, so this relies on the fragment being attached
        // when the click arrives.
        getActivity().startActivity(intent);
    }
    //</editor-fold>

    //<editor-fold desc="PersonalCenterView接口">

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public NotifyingScrollView getScrollView() {
        // These getters return the bound fields as they are, so each gives null before bind runs
        // and after onDestroyView.
        return scrollPersonal;
    }

    @Override
    public ImageView getUserLogoView() {
        return img_personal_user_logo;
    }

    @Override
    public TextView getLoginRegisterView() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getSignBaseLayout() {
        return relative_sign_base;
    }

    @Override
    public TextView getSignRemindView() {
        return tv_sign_remind;
    }

    @Override
    public LinearLayout getSignInLayout() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getNotSignRemindLayout() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindText() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getPointInfoLayout() {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getPointRulesLayout() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public TextView getPointNumView() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public LinearLayout getPointWithdrawLayout() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public LinearLayout getPointStoreLayout() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public TextView getEstimateLastMonthView() {
        return tv_personal_module_point_info_estimate_last_month;
    }

    @Override
    public TextView getEstimateThisMonthView() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public LinearLayout getGoodsStatusLayout() {
        return linear_personal_goods_status;
    }

    @Override
    public LinearLayout getMyOrderLayout() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollectLayout() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprintLayout() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getConfigActBaseLayout() {
        return linear_personal_center_config_act_base;
    }

    @Override
    public SuperDraweeView getConfigActImage() {
        return img_personal_center_config_act;
    }

    @Override
    public LinearLayout getSkeletonRootLayout() {
        return skeleton_root;
    }

    @Override
    public LinearLayout getTkToolsBaseLayout() {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public MyGridView getTkToolsGrid() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public LinearLayout getActivityBaseLayout() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getActivityGrid() {
        return grid_personal_center_activity;
    }

    @Override
    public LinearLayout getToolsBaseLayout() {
        return linear_personal_center_tools_base;
    }

    @Override
    public MyGridView getToolsGrid() {
        return grid_personal_center_tools;
    }
    //</editor-fold>
}
