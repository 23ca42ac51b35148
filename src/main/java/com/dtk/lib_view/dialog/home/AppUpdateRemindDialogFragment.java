/*
 * Update-reminder dialog that builds its layout in code: a vertical column with the content text,
 * then a cancel button and an OK button. Setters store the content and both click listeners, and
 * onCreateView applies them. They must therefore be set before the dialog's view is created.
 */
package com.dtk.lib_view.dialog.home;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 版本更新提醒弹窗
 */
public class AppUpdateRemindDialogFragment extends DialogFragment {

    /**
     * Held only in fields, not in the argument Bundle, so values set before the system recreates
     * the fragment are not restored.
     */
    private CharSequence content;
    private View.OnClickListener confirmClickListener;
    private View.OnClickListener cancelClickListener;

    /**
     * Returns an empty dialog. Set the content and listeners on it before showing.
     */
    public static AppUpdateRemindDialogFragment newInstance() {
        return new AppUpdateRemindDialogFragment();
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        confirmClickListener = listener;
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        cancelClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(getContext());
        text.setText(content);
        root.addView(text);
        Button cancel = new Button(getContext());
        // Labels come from platform strings, so they follow the device language.
        cancel.setText(android.R.string.cancel);
        // A null listener leaves the button with no click handler.
        cancel.setOnClickListener(cancelClickListener);
        root.addView(cancel);
        Button confirm = new Button(getContext());
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(confirmClickListener);
        root.addView(confirm);
        return root;
    }
}
