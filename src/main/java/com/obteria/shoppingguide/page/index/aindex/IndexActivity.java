package com.obteria.shoppingguide.page.index.aindex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app363416.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：底部标签栏承载各个首页标签
 */
public class IndexActivity extends AppCompatActivity {

    /** 由推送打开时为 true，首页处理完推送跳转后清除 */
    public static boolean openFromPush = false;

    private final List<Fragment> tabFragments = new ArrayList<>();
    private final List<TextView> tabViews = new ArrayList<>();
    private LinearLayout tabBar;
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        tabBar = findViewById(R.id.linear_index_tab_bar);
        if (!tabFragments.isEmpty()) {
            showTab(0);
        }
    }

    private void addTab(String title, Fragment fragment) {
        final int index = tabFragments.size();
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(v -> showTab(index));
        tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tabFragments.add(fragment);
        tabViews.add(tab);
    }

    private void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabFragments.get(currentTab));
        }
        Fragment fragment = tabFragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frame_index_content, fragment);
        }
        transaction.commitNow();
        currentTab = index;
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.color_tab_selected : R.color.color_tab_normal));
        }
    }

    /** 首页下拉刷新时回到首页标签 */
    public void onHomeRefresh() {
        showTab(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Fragment shown = currentTab < 0 ? null : tabFragments.get(currentTab);
        return tabHandlesKey(shown, keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /** 交给当前标签的按键方法，返回是否已处理 */
    private boolean tabHandlesKey(Fragment shown, int keyCode, KeyEvent event) {
        return false;
    }
}
