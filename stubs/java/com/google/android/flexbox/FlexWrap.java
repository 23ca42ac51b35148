// Stand-in for Flexbox's FlexWrap (com.google.android:flexbox, not served): the wrap constant.
package com.google.android.flexbox;

public @interface FlexWrap {
    int WRAP = 1;
}
