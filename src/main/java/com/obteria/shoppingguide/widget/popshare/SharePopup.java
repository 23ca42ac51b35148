/*
 * Shows a focusable, full-width popup below the anchor containing the app name on a white
 * background. The popup is returned so the caller can dismiss it.
 */
package com.obteria.shoppingguide.widget.popshare;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dataoke.shoppingguide.app363416.R;

/**
 * 分享应用弹窗
 */
public class SharePopup {

    public static PopupWindow show(Activity activity, View anchor) {
        TextView content = new TextView(activity);
        content.setText(R.string.app_name);
        content.setBackgroundColor(Color.WHITE);
        // The padding is in raw pixels, so it looks smaller on denser screens.
        content.setPadding(40, 40, 40, 40);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Being focusable and outside-touchable lets a tap outside the popup dismiss it.
        popup.setOutsideTouchable(true);
        popup.showAsDropDown(anchor);
        return popup;
    }
}
