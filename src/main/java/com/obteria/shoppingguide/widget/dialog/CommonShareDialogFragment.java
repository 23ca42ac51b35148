/*
 * Dialog fragment pinned to the bottom of the screen that lists share channels. Tapping a channel
 * view dismisses the dialog and reports that channel's numeric code to the listener. Two parallel
 * arrays pair the view ids with the codes by index.
 */
package com.obteria.shoppingguide.widget.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.dataoke.shoppingguide.app363416.R;

/**
 * 分享弹层：渠道 1 QQ，2 微信好友，7 朋友圈，3 图文，4 复制链接
 */
public class CommonShareDialogFragment extends DialogFragment {

    private static final int[] CHANNEL_VIEWS = {R.id.tv_share_channel_qq, R.id.tv_share_channel_wechat,
            R.id.tv_share_channel_circle, R.id.tv_share_channel_text_image, R.id.tv_share_channel_link};
    /**
     * Must keep the same length and order as CHANNEL_VIEWS, because the code at index i belongs to
     * the view at index i. For example, the third view, tv_share_channel_circle, reports 7.
     */
    private static final int[] CHANNELS = {1, 2, 7, 3, 4};

    /**
     * The listener is not kept in arguments or saved state. A fragment the system recreates
     * therefore has no listener, and taps only dismiss it.
     */
    private OnShareChannelListener listener;

    public interface OnShareChannelListener {
        void onShareChannelClick(int channel);
    }

    public static CommonShareDialogFragment newInstance() {
        return new CommonShareDialogFragment();
    }

    public void setOnShareChannelListener(OnShareChannelListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_share, container, false);
        for (int i = 0; i < CHANNELS.length; i++) {
            final int channel = CHANNELS[i];
            view.findViewById(CHANNEL_VIEWS[i]).setOnClickListener(v -> {
                // The dialog is dismissed before the callback, so a handler that opens another
                // screen does so with this dialog already closing.
                dismiss();
                if (listener != null) {
                    listener.onShareChannelClick(channel);
                }
            });
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted in onStart because the dialog exists by then. Full width and
        // wrap-content height make the dialog a bottom sheet.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
