/*
 * Reads and writes one boolean in the private intro_prefs store through GuideApplication's
 * context, so the application's onCreate must already have run. It reads false until set. apply()
 * writes to disk in the background, but later reads in the same process see the new value at once.
 */
package com.obteria.shoppingguide.config.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.obteria.shoppingguide.GuideApplication;

/**
 * 引导页是否已展示
 */
public class IntroPrefs {
    private static final String KEY_THINGS_INTRO_SHOWN = "things_intro_shown";

    private static SharedPreferences prefs() {
        return GuideApplication.getContext().getSharedPreferences("intro_prefs", Context.MODE_PRIVATE);
    }

    public static boolean isIntroShown() {
        return prefs().getBoolean(KEY_THINGS_INTRO_SHOWN, false);
    }

    public static void setIntroShown(boolean shown) {
        prefs().edit().putBoolean(KEY_THINGS_INTRO_SHOWN, shown).apply();
    }
}
