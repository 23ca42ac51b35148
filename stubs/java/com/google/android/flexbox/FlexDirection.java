// Stand-in for Flexbox's FlexDirection (com.google.android:flexbox, not served): the direction constant.
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
