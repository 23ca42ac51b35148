/*
 * Lays a spinner and a centred message over the content beneath it and switches between loading,
 * empty, error and network-error states. Every show variant goes through show(), while
 * showContent() and hide() only set the view GONE. Set the retry listener before calling showError
 * or showNetError, because they read the field at that moment and install it as the whole view's
 * click listener.
 */
package com.dtk.lib_view.loadstatusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dataoke.shoppingguide.app363416.R;

/**
 * 加载状态视图：加载中、空数据、出错（点击重试），内容显示时隐藏自身
 */
public class LoadStatusView extends FrameLayout {

    private final ProgressBar progressBar;
    private final TextView messageView;
    private View.OnClickListener retryClickListener;

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Being clickable, the view consumes taps while visible, so they do not reach the content
        // underneath; it starts GONE until a state is shown.
        setClickable(true);
        setVisibility(GONE);
    }

    public void setRetryClickListener(View.OnClickListener listener) {
        retryClickListener = listener;
    }

    public void showLoading() {
        show(true, null, null);
    }

    public void showContent() {
        setVisibility(GONE);
    }

    public void hide() {
        showContent();
    }

    public void showEmpty() {
        show(false, getContext().getString(R.string.load_status_empty), null);
    }

    public void showError() {
        show(false, getContext().getString(R.string.load_status_error), retryClickListener);
    }

    public void showFailure() {
        showError();
    }

    public void showNetError() {
        show(false, getContext().getString(R.string.load_status_net_error), retryClickListener);
    }

    private void show(boolean loading, String message, View.OnClickListener retry) {
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        messageView.setText(message);
        // Loading and empty pass null, which removes any retry listener left by an earlier error;
        // setText(null) likewise clears an old message.
        setOnClickListener(retry);
        setVisibility(VISIBLE);
    }
}
