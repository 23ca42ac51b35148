/*
 * Opens LoginActivity when the login entry is tapped and shows that entry only while logged out.
 * loadData sets the click listener, then calls refreshData, which can be called again later to
 * update visibility.
 */
package com.obteria.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.view.View;

import com.obteria.shoppingguide.manager.LoginManager;
import com.obteria.shoppingguide.page.index.personal.PersonalCenterView;
import com.obteria.shoppingguide.page.personal.login.LoginActivity;

/**
 * 个人中心：按登录状态显示登录入口
 */
public class PersonalCenterPresenterImpl implements PersonalCenterPresenter {

    private final PersonalCenterView view;

    public PersonalCenterPresenterImpl(PersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Unlike refreshData, this assumes the login view is not null. The host activity is read
        // when the click happens.
        view.getLoginRegisterView().setOnClickListener(v -> {
            Activity activity = view.getHostActivity();
            activity.startActivity(LoginActivity.newIntent(activity));
        });
        refreshData();
    }

    @Override
    public void refreshData() {
        // A null login view is skipped, so refreshData can run without one.
        if (view.getLoginRegisterView() != null) {
            boolean login = LoginManager.getInstance().isLogin(view.getHostActivity());
            view.getLoginRegisterView().setVisibility(login ? View.GONE : View.VISIBLE);
        }
    }
}
