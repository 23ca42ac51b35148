package com.obteria.shoppingguide.page.personal.setting;

import com.obteria.shoppingguide.page.personal.PlainActivity;

/**
 * 个人设置
 */
public class UserSettingNewActivity extends PlainActivity {
}
