/*
 * Declares what a presenter needs from the personal-center screen: its host activity, the fragment
 * itself and the views of each section it fills. IndexPersonalCenterFragment implements each
 * getter by returning a ButterKnife-bound field, so the views are available only between bind and
 * unbind.
 */
package com.obteria.shoppingguide.page.index.personal;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obteria.shoppingguide.widget.MyGridView;
import com.obteria.shoppingguide.widget.NotifyingScrollView;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * 个人中心view
 */

public interface PersonalCenterView {
    Fragment asFragment();

    Activity getHostActivity();

    //<editor-fold desc="顶部区域">
    NotifyingScrollView getScrollView();

    /**
     * The user logo is exposed as a plain ImageView, while getConfigActImage returns a
     * SuperDraweeView; callers must use the matching type.
     */
    ImageView getUserLogoView();

    TextView getLoginRegisterView();
    //</editor-fold>

    //<editor-fold desc="签到提醒">
    RelativeLayout getSignBaseLayout();

    TextView getSignRemindView();

    LinearLayout getSignInLayout();
    //</editor-fold>

    //<editor-fold desc="未签到提醒">
    LinearLayout getNotSignRemindLayout();

    TextView getNotSignRemindText();
    //</editor-fold>

    //<editor-fold desc="积分信息">
    LinearLayout getPointInfoLayout();

    LinearLayout getPointRulesLayout();

    TextView getPointNumView();

    LinearLayout getPointWithdrawLayout();

    LinearLayout getPointStoreLayout();

    TextView getEstimateLastMonthView();

    TextView getEstimateThisMonthView();
    //</editor-fold>

    //<editor-fold desc="商品状态信息">
    LinearLayout getGoodsStatusLayout();

    LinearLayout getMyOrderLayout();

    LinearLayout getCollectLayout();

    LinearLayout getFootprintLayout();
    //</editor-fold>

    //<editor-fold desc="配置图片区域">
    LinearLayout getConfigActBaseLayout();

    SuperDraweeView getConfigActImage();
    //</editor-fold>

    //<editor-fold desc="骨架屏">
    LinearLayout getSkeletonRootLayout();
    //</editor-fold>

    LinearLayout getTkToolsBaseLayout();

    /**
     * Each of the three grid sections has two getters, a container layout and a MyGridView, bound
     * to separate ids.
     */
    MyGridView getTkToolsGrid();

    LinearLayout getActivityBaseLayout();

    MyGridView getActivityGrid();

    LinearLayout getToolsBaseLayout();

    MyGridView getToolsGrid();


}
