/*
 * Hosts the main screen: a bottom bar of text tabs, each paired with a fragment shown in one
 * content frame. onCreate builds four tabs in a fixed order and opens the first one. showTab hides
 * the current fragment, adds the target on first use or shows it again later, and recolors the tab
 * texts. tabFragments and tabViews share indexes, and currentTab stays -1 until the first showTab.
 * New intents are routed to the home and 9.9 tabs, and key presses go to the visible tab before
 * default handling.
 */
package com.obteria.shoppingguide.page.index.aindex;

import android.content.Intent;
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
import com.obteria.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.obteria.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.obteria.shoppingguide.page.index.personal.MineFragment;
import com.obteria.shoppingguide.page.index.things.IndexThingsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：底部标签栏承载各个首页标签
 */
public class IndexActivity extends AppCompatActivity {

    /** 由推送打开时为 true，首页处理完推送跳转后清除 */
    public static boolean openFromPush = false;

    /**
     * Index i here matches index i in tabViews and the i-th view in the tab bar, because addTab
     * appends to all three together.
     */
    private final List<Fragment> tabFragments = new ArrayList<>();
    private final List<TextView> tabViews = new ArrayList<>();
    private LinearLayout tabBar;
    /**
     * -1 means no tab is shown yet; showTab then skips hiding, and onKeyDown passes no fragment
     * on.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        tabBar = findViewById(R.id.linear_index_tab_bar);
        // Order matters: the home tab must stay at index 0, because both the showTab(0) call below
        // and onHomeRefresh assume it.
        addTab(getString(R.string.home_tab), IndexHomeNewFragment.newInstance("home"));
        addTab("9.9", IndexNineNewFragment.newInstance("nine"));
        addTab(getString(R.string.things_tab), new IndexThingsFragment());
        addTab(getString(R.string.mine_tab), MineFragment.newInstance());
        showTab(0);
    }

    private void addTab(String title, Fragment fragment) {
        // The captured index is the fragment's position in tabFragments once it is appended, e.g.
        // 2 for the third tab, so each click listener selects its own tab.
        final int index = tabFragments.size();
        TextView tab = new TextView(this);
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setOnClickListener(v -> showTab(index));
        // Width 0 with weight 1 splits the bar equally among all tabs.
        tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        tabFragments.add(fragment);
        tabViews.add(tab);
    }

    private void showTab(int index) {
        // Reselecting the tab already shown does nothing, and no transaction is started.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabFragments.get(currentTab));
        }
        Fragment fragment = tabFragments.get(index);
        // Fragments are added once and afterwards only hidden and shown, so each tab keeps its
        // view and state across switches.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.frame_index_content, fragment);
        }
        // commitNow runs the transaction synchronously, so the fragment is attached before
        // currentTab changes and before onNewIntent calls into it.
        transaction.commitNow();
        currentTab = index;
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.color_tab_selected : R.color.color_tab_normal));
        }
    }

    /** 推送等新的 intent 交给首页标签处理 */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The home tab is switched to and then handed the intent; the 9.9 tab gets the intent only
        // if its view already exists, which means it has been shown before.
        for (int i = 0; i < tabFragments.size(); i++) {
            if (tabFragments.get(i) instanceof IndexHomeNewFragment) {
                showTab(i);
                ((IndexHomeNewFragment) tabFragments.get(i)).handleIntent(intent);
            }
            // 带链接的 intent：已打开的 9.9 标签选中链接对应的分类
            if (tabFragments.get(i) instanceof IndexNineNewFragment && tabFragments.get(i).getView() != null) {
                ((IndexNineNewFragment) tabFragments.get(i)).handleIntent(intent);
            }
        }
    }

    /** 首页下拉刷新时回到首页标签 */
    public void onHomeRefresh() {
        showTab(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When no tab has been shown yet, null is passed on, and tabHandlesKey returns false
        // because every instanceof check fails on null.
        Fragment shown = currentTab < 0 ? null : tabFragments.get(currentTab);
        // Default key handling runs only when the tab did not consume the key.
        return tabHandlesKey(shown, keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /** 交给当前标签的按键方法，返回是否已处理 */
    private boolean tabHandlesKey(Fragment shown, int keyCode, KeyEvent event) {
        // The home tab sees every key, while the 9.9 and mine tabs see only the back key.
        if (shown instanceof IndexHomeNewFragment) {
            return ((IndexHomeNewFragment) shown).handleKeyEvent(keyCode, event);
        }
        if (shown instanceof IndexNineNewFragment && keyCode == KeyEvent.KEYCODE_BACK) {
            return ((IndexNineNewFragment) shown).handleKeyDown(keyCode, event);
        }
        if (shown instanceof MineFragment && keyCode == KeyEvent.KEYCODE_BACK) {
            return ((MineFragment) shown).shouldInterceptKey(keyCode, event);
        }
        return false;
    }
}
