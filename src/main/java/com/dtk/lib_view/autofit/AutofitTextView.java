/*
 * AppCompatTextView subclass with only the constructor that takes an AttributeSet. It can be
 * inflated from a layout but not built with a context alone.
 */
package com.dtk.lib_view.autofit;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 自适应字号文本
 */
public class AutofitTextView extends AppCompatTextView {

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
