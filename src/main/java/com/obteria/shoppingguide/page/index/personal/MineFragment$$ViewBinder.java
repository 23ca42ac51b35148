/*
 * Wires the personal-center fragment to its inflated layout. bind looks up each view by resource
 * id in source, casts it to the type of the matching fragment field, and stores it there. It also
 * attaches debounced click listeners that call the fragment's handler methods. unbind later clears
 * those fields. The fragment keeps these fields and handlers package-private, which is why this
 * class sits in the same package. bind must run after the layout exists and before any field is
 * read, and unbind belongs to the teardown of that view.
 */
package com.obteria.shoppingguide.page.index.personal;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app363416.R;
import com.obteria.shoppingguide.widget.CircleImageView;
import com.obteria.shoppingguide.widget.MyGridView;
import com.dtk.lib_view.autofit.AutofitTextView;
import com.dtk.lib_view.imageview.SuperDraweeView;

/**
 * Generic over subclasses of the fragment so a subclass reuses the same bindings; ButterKnife
 * finds this class by the fragment's class name plus the $$ViewBinder suffix.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the description string, when the id is absent from
        // source, and castView throws the same way when the view is not of the field's type, so a
        // removed or retyped layout entry fails here on the first bind.
        target.appBarLayout = finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBarLayout'"), R.id.app_bar, "field 'appBarLayout'");
        target.mine_topbar = finder.castView((View) finder.findRequiredView(source, R.id.mine_topbar, "field 'mine_topbar'"), R.id.mine_topbar, "field 'mine_topbar'");
        // view2 is reused for each view that needs both a field and a click handler: the view is
        // looked up, cast into its field, then given a listener on that same view.
        View view2 = (View) finder.findRequiredView(source, R.id.linear_personal_to_setting1, "field 'linear_personal_to_setting1' and method 'intentSetting'");
        target.linear_personal_to_setting1 = finder.castView(view2, R.id.linear_personal_to_setting1, "field 'linear_personal_to_setting1'");
        // DebouncingOnClickListener drops clicks that arrive while one static flag shared by all
        // such listeners is off; the flag is turned back on by a post to the view, so a fast
        // double tap starts only one settings screen.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // target is captured from the final parameter, so the listener keeps calling this
                // fragment instance even after unbind clears its fields.
                target.intentSetting();
            }
        });
        target.layout_content = finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'");
        target.layout_personal_module_user = finder.castView((View) finder.findRequiredView(source, R.id.layout_personal_module_user, "field 'layout_personal_module_user'"), R.id.layout_personal_module_user, "field 'layout_personal_module_user'");
        target.layoutAuthTip = finder.castView((View) finder.findRequiredView(source, R.id.layout_auth_tip, "field 'layoutAuthTip'"), R.id.layout_auth_tip, "field 'layoutAuthTip'");
        // The authorization prompt button gets the same field-plus-listener treatment; its click
        // calls toTbAuth, which sends logged-out users to login first.
        view2 = (View) finder.findRequiredView(source, R.id.tv_go_auth, "field 'tvGoAuth' and method 'toTbAuth'");
        target.tvGoAuth = finder.castView(view2, R.id.tv_go_auth, "field 'tvGoAuth'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.toTbAuth();
            }
        });
        target.rv_mine_hot_proxy_area = finder.castView((View) finder.findRequiredView(source, R.id.rv_mine_hot_proxy_area, "field 'rv_mine_hot_proxy_area'"), R.id.rv_mine_hot_proxy_area, "field 'rv_mine_hot_proxy_area'");
        // The three estimate views are filled by the fragment's bindEarnings from the today,
        // last-day and month figures.
        target.tv_today_predict = finder.castView((View) finder.findRequiredView(source, R.id.tv_today_predict, "field 'tv_today_predict'"), R.id.tv_today_predict, "field 'tv_today_predict'");
        target.tv_month_predict = finder.castView((View) finder.findRequiredView(source, R.id.tv_month_predict, "field 'tv_month_predict'"), R.id.tv_month_predict, "field 'tv_month_predict'");
        target.tv_last_day_predict = finder.castView((View) finder.findRequiredView(source, R.id.tv_last_day_predict, "field 'tv_last_day_predict'"), R.id.tv_last_day_predict, "field 'tv_last_day_predict'");
        target.layout_user_info = finder.castView((View) finder.findRequiredView(source, R.id.layout_user_info, "field 'layout_user_info'"), R.id.layout_user_info, "field 'layout_user_info'");
        target.tv_user_alias = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_alias, "field 'tv_user_alias'"), R.id.tv_user_alias, "field 'tv_user_alias'");
        target.tv_mine_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_mine_title, "field 'tv_mine_title'"), R.id.tv_mine_title, "field 'tv_mine_title'");
        // The login/register text is both a field, whose visibility the fragment switches by login
        // state, and the click target for toLogin.
        view2 = (View) finder.findRequiredView(source, R.id.tv_personal_login_register, "field 'tv_personal_login_register' and method 'toLogin'");
        target.tv_personal_login_register = finder.castView(view2, R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.toLogin();
            }
        });
        // Field names need not match ids: this grid's id ends in tk_tools while its field ends in
        // Service, and only the id decides which view is bound.
        target.gridPersonalCenterTkService = finder.castView((View) finder.findRequiredView(source, R.id.grid_personal_center_tk_tools, "field 'gridPersonalCenterTkService'"), R.id.grid_personal_center_tk_tools, "field 'gridPersonalCenterTkService'");
        target.gridPersonalCenterActivity = finder.castView((View) finder.findRequiredView(source, R.id.grid_personal_center_activity, "field 'gridPersonalCenterActivity'"), R.id.grid_personal_center_activity, "field 'gridPersonalCenterActivity'");
        target.gridPersonalCenterTools = finder.castView((View) finder.findRequiredView(source, R.id.grid_personal_center_tools, "field 'gridPersonalCenterTools'"), R.id.grid_personal_center_tools, "field 'gridPersonalCenterTools'");
        target.linearPersonalCenterTkServiceBase = finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_center_tk_tools_base, "field 'linearPersonalCenterTkServiceBase'"), R.id.linear_personal_center_tk_tools_base, "field 'linearPersonalCenterTkServiceBase'");
        target.linearPersonalCenterActivityBase = finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_center_activity_base, "field 'linearPersonalCenterActivityBase'"), R.id.linear_personal_center_activity_base, "field 'linearPersonalCenterActivityBase'");
        target.linearPersonalCenterToolsBase = finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_center_tools_base, "field 'linearPersonalCenterToolsBase'"), R.id.linear_personal_center_tools_base, "field 'linearPersonalCenterToolsBase'");
        target.linear_personal_center_config_act_base = finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'"), R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'");
        target.linear_personal_center_proxy_config = finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_center_proxy_config, "field 'linear_personal_center_proxy_config'"), R.id.linear_personal_center_proxy_config, "field 'linear_personal_center_proxy_config'");
        target.tv_tip2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_tip2, ""), R.id.tv_tip2, "");
        // The copy row and the input row for the invite code each get a handler; the fragment
        // shows at most one of them, depending on whether an invite code exists.
        view2 = (View) finder.findRequiredView(source, R.id.layout_invite_copy, "field 'layout_invite_copy' and method 'copyCode'");
        target.layout_invite_copy = finder.castView(view2, R.id.layout_invite_copy, "field 'layout_invite_copy'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.copyCode();
            }
        });
        target.tv_invite_code = finder.castView((View) finder.findRequiredView(source, R.id.tv_invite_code, "field 'tv_invite_code'"), R.id.tv_invite_code, "field 'tv_invite_code'");
        view2 = (View) finder.findRequiredView(source, R.id.layout_invite_input, "field 'layout_invite_input' and method 'toInvite'");
        target.layout_invite_input = finder.castView(view2, R.id.layout_invite_input, "field 'layout_invite_input'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.toInvite();
            }
        });
        target.img_personal_center_config_act = finder.castView((View) finder.findRequiredView(source, R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'"), R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'");
        target.img_personal_center_proxy_config = finder.castView((View) finder.findRequiredView(source, R.id.img_personal_center_proxy_config, "field 'img_personal_center_proxy_config'"), R.id.img_personal_center_proxy_config, "field 'img_personal_center_proxy_config'");
        target.tv_money_can_get = finder.castView((View) finder.findRequiredView(source, R.id.tv_money_can_get, "field 'tv_money_can_get'"), R.id.tv_money_can_get, "field 'tv_money_can_get'");
        target.tv_mine_settle_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_mine_settle_date, "field 'tv_mine_settle_date'"), R.id.tv_mine_settle_date, "field 'tv_mine_settle_date'");
        target.tv_user_level = finder.castView((View) finder.findRequiredView(source, R.id.tv_user_level, "field 'tv_user_level'"), R.id.tv_user_level, "field 'tv_user_level'");
        // skeleton_root is the container the fragment gives to the skeleton library, whose
        // placeholder covers the page until the first user data arrives.
        target.skeleton_root = finder.castView((View) finder.findRequiredView(source, R.id.skeleton_root, "field 'skeleton_root'"), R.id.skeleton_root, "field 'skeleton_root'");
        target.img_personal_user_logo = finder.castView((View) finder.findRequiredView(source, R.id.img_personal_user_logo, "field 'img_personal_user_logo'"), R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
        // The earnings row opens the earnings detail; the same handler is attached again to the
        // settle-date link below, so both routes share toEarningsDetail.
        view2 = (View) finder.findRequiredView(source, R.id.ll_mine_earning, "field 'll_mine_earning' and method 'toEarningsDetail'");
        target.ll_mine_earning = finder.castView(view2, R.id.ll_mine_earning, "field 'll_mine_earning'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.toEarningsDetail();
            }
        });
        target.relativeSignBase = finder.castView((View) finder.findRequiredView(source, R.id.relative_sign_base, "field 'relativeSignBase'"), R.id.relative_sign_base, "field 'relativeSignBase'");
        target.linearPersonalSignIn = finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_sign_in, "field 'linearPersonalSignIn'"), R.id.linear_personal_sign_in, "field 'linearPersonalSignIn'");
        target.tvSignRemind = finder.castView((View) finder.findRequiredView(source, R.id.tv_sign_remind, "field 'tvSignRemind'"), R.id.tv_sign_remind, "field 'tvSignRemind'");
        target.linearNotSignRemind = finder.castView((View) finder.findRequiredView(source, R.id.linear_not_sign_remind, "field 'linearNotSignRemind'"), R.id.linear_not_sign_remind, "field 'linearNotSignRemind'");
        target.tvNotSignRemind = finder.castView((View) finder.findRequiredView(source, R.id.tv_not_sign_remind, "field 'tvNotSignRemind'"), R.id.tv_not_sign_remind, "field 'tvNotSignRemind'");
        ((View) finder.findRequiredView(source, R.id.v_personal_sign_in_click, "method 'toSign'")).setOnClickListener(new DebouncingOnClickListener() {
            // Wired for the sign-in tap area, which has no field in the fragment, so only its
            // listener is set and the view itself is never stored.
            public void doClick(View p0) {
                target.toSign();
            }
        });
        ((View) finder.findRequiredView(source, R.id.layout_with_draw_now, "method 'toWithDraw'")).setOnClickListener(new DebouncingOnClickListener() {
            // The withdraw button has no field either; its click calls toWithDraw, which checks
            // login before opening the withdraw screen.
            public void doClick(View p0) {
                target.toWithDraw();
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_check_settle_date, "method 'toEarningsDetail'")).setOnClickListener(new DebouncingOnClickListener() {
            // Second route into toEarningsDetail, from the settle-date text.
            public void doClick(View p0) {
                target.toEarningsDetail();
            }
        });
        ((View) finder.findRequiredView(source, R.id.linear_personal_to_setting, "method 'intentSetting'")).setOnClickListener(new DebouncingOnClickListener() {
            // The layout holds two settings entries; the other, bound above as
            // linear_personal_to_setting1, lives in the fading top bar and is kept as a field so
            // the fragment can hide it, while this one only needs its click.
            public void doClick(View p0) {
                target.intentSetting();
            }
        });
    }

    /**
     * Clears every field that bind assigned, in the same order, so the fragment drops its
     * references to the old view tree; the click listeners stay on the views themselves and still
     * point at the fragment.
     */
    public void unbind(T target) {
        // From here on any late callback that reads these fields sees null, so fragment code that
        // can run after the view is gone must not rely on them.
        target.appBarLayout = null;
        target.mine_topbar = null;
        target.linear_personal_to_setting1 = null;
        target.layout_content = null;
        target.layout_personal_module_user = null;
        target.layoutAuthTip = null;
        target.tvGoAuth = null;
        target.rv_mine_hot_proxy_area = null;
        target.tv_today_predict = null;
        target.tv_month_predict = null;
        target.tv_last_day_predict = null;
        target.layout_user_info = null;
        target.tv_user_alias = null;
        target.tv_mine_title = null;
        target.tv_personal_login_register = null;
        target.gridPersonalCenterTkService = null;
        target.gridPersonalCenterActivity = null;
        target.gridPersonalCenterTools = null;
        target.linearPersonalCenterTkServiceBase = null;
        target.linearPersonalCenterActivityBase = null;
        target.linearPersonalCenterToolsBase = null;
        target.linear_personal_center_config_act_base = null;
        target.linear_personal_center_proxy_config = null;
        target.tv_tip2 = null;
        target.layout_invite_copy = null;
        target.tv_invite_code = null;
        target.layout_invite_input = null;
        target.img_personal_center_config_act = null;
        target.img_personal_center_proxy_config = null;
        target.tv_money_can_get = null;
        target.tv_mine_settle_date = null;
        target.tv_user_level = null;
        target.skeleton_root = null;
        target.img_personal_user_logo = null;
        target.ll_mine_earning = null;
        target.relativeSignBase = null;
        target.linearPersonalSignIn = null;
        target.tvSignRemind = null;
        target.linearNotSignRemind = null;
        target.tvNotSignRemind = null;
    }
}
