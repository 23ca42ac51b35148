// Stand-in for Flexbox's JustifyContent (com.google.android:flexbox, not served): the start constant.
package com.google.android.flexbox;

public @interface JustifyContent {
    int FLEX_START = 0;
}
