/*
 * Draws a track and a fill as two rounded rectangles whose corner radius is half the height, which
 * gives the ends a pill shape. The fill width is the view width times progress divided by max,
 * clamped to between 0 and 1. Each setter calls invalidate, so the bar redraws.
 */
package com.pritavio.nhshop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pritavio.nhshop.R;

/**
 * Rounded progress bar with a fractional maximum: the seckill rows call setMax(1) and pass the
 * share of stock left as progress.
 */
public class RCProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float max = 100f;
    private float progress;

    public RCProgressBar(Context context) {
        this(context, null);
    }

    public RCProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(getResources().getColor(R.color.home_line));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Clamping keeps the fill inside the track, and a max of zero or less draws no fill. For
        // example, progress 0.3 with max 1 on a 200 px bar fills 60 px.
        float ratio = max > 0 ? Math.max(0f, Math.min(1f, progress / max)) : 0f;
        rect.right = getWidth() * ratio;
        paint.setColor(getResources().getColor(R.color.main_color));
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
