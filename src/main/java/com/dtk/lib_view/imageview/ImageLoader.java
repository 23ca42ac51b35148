/*
 * Wraps Glide behind a small per-context loader: with() builds a fresh instance that holds the
 * given context. Every load variant ends in load(), which hands the url to Glide, bound to that
 * context, and targets the given ImageView.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载
 */
public class ImageLoader {

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public void load(String url, ImageView imageView, float radius) {
        Glide.with(context).load(url).into(imageView);
    }

    public void loadCornerImage(String url, ImageView imageView, float topLeft, float topRight, float bottomLeft, float bottomRight) {
        load(url, imageView, topLeft);
    }

    public void loadRound(String url, ImageView imageView, float radius) {
        load(url, imageView, radius);
    }
}
