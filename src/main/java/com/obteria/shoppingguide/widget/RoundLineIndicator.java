/*
 * Draws a rounded bar along the bottom edge of a magicindicator navigator and slides it between
 * tabs as the pager scrolls. The navigator supplies tab positions through onPositionDataProvide.
 * Each onPageScrolled blends the current and next tab edges by the scroll offset, using separate
 * interpolators for the left and right edges, stores the result in lineRect and invalidates.
 * onDraw then paints that rect. Mode 1 uses each tab's content edges; any other mode uses the full
 * tab edges.
 */
package com.obteria.shoppingguide.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.dataoke.shoppingguide.app363416.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * 圆角线指示器：mode 1 时线宽跟随标题文字，否则跟随整个标题
 */
public class RoundLineIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused from frame to frame. It stays all zeros until the first onPageScrolled, so only a
     * zero-size shape is drawn before then.
     */
    private final RectF lineRect = new RectF();
    private List<PositionData> positions;
    private int mode;
    private float lineHeight;
    private float roundRadius;
    /**
     * Having separate curves for the left and right edges lets the bar stretch and shrink while it
     * moves. With both left linear, the width changes evenly between the two tab widths.
     */
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();

    public RoundLineIndicator(Context context) {
        super(context);
        paint.setColor(ContextCompat.getColor(context, R.color.color_home_pick_ddq_ani_bac));
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // The list is kept by reference, so later changes to it take effect on the next scroll
        // callback.
        positions = dataList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        // Both indices are clamped to the last tab. On the final page, current and next are the
        // same tab and the bar stays put.
        PositionData current = positions.get(Math.min(position, positions.size() - 1));
        PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
        // Example: with current left 0, next left 200, offset 0.5 and a linear interpolator, left
        // is 100.
        float left = left(current) + (left(next) - left(current)) * startInterpolator.getInterpolation(positionOffset);
        float right = right(current) + (right(next) - right(current)) * endInterpolator.getInterpolation(positionOffset);
        // The bar rises lineHeight pixels from the view's bottom edge, so it depends on getHeight
        // being known at scroll time.
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        invalidate();
    }

    private int left(PositionData data) {
        return mode == 1 ? data.mContentLeft : data.mLeft;
    }

    private int right(PositionData data) {
        return mode == 1 ? data.mContentRight : data.mRight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
