// Stand-in for Flexbox's FlexWrap (com.google.android:flexbox, not served): the wrap constants.
package com.google.android.flexbox;

public @interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
