// Stand-in for cunoraz GifView: shows the resource as a still image (no GIF decoding).
package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifResource(int movieResourceId) {
        setImageResource(movieResourceId);
    }
}
