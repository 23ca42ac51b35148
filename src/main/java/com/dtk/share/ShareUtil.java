/*
 * Sends both kinds of share through the system chooser as an ACTION_SEND text intent. Only
 * shareWeb() reports progress: it calls onStart first, then onResult or onError depending on
 * whether launching the chooser throws.
 */
package com.dtk.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享工具：网页分享与图文分享都交给系统分享，网页分享按 UMShareListener 回调
 */
public class ShareUtil {

    private static final ShareUtil INSTANCE = new ShareUtil();

    public static ShareUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 网页分享：链接、标题、摘要，缩略图可为空
     */
    public void shareWeb(Activity activity, SHARE_MEDIA platform, String url, String title, String abs, Bitmap thumb, UMShareListener listener) {
        listener.onStart(platform);
        // Joins title, summary and link with newlines; for example, "A", "B" and "u" become
        // "A\nB\nu".
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + abs + "\n" + url);
        if (thumb != null) {
            send.putExtra("thumb", Bitmap.createScaledBitmap(thumb, 150, 150, true));
        }
        try {
            activity.startActivity(Intent.createChooser(send, platform.name()));
            // onResult fires as soon as the chooser starts, before the user picks a target or
            // finishes sharing.
            listener.onResult(platform);
        } catch (RuntimeException e) {
            listener.onError(platform, e);
        }
    }

    /**
     * 文字加图片分享
     */
    public void shareTextAndImage(Activity activity, String text, String imgUrl) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text)
                .putExtra(Intent.EXTRA_STREAM, Uri.parse(imgUrl));
        activity.startActivity(Intent.createChooser(send, null));
    }
}
