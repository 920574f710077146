/*
 * Draws the image clipped to a rounded rectangle that fills the view. The radius is turned into
 * pixels once, at construction. Each draw rebuilds the clip path for the current size, clips the
 * canvas, lets the image view draw, then restores the canvas.
 */
package com.brireno.pig.manage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆角图片
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Corner radius in dp; at density 2 it becomes 12 pixels.
     */
    private static final float RADIUS_DP = 6;

    /**
     * Reused across draws, so onDraw makes no new path or rectangle.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundImageView(Context context) {
        super(context);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        radius = RADIUS_DP * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        // Restoring to the saved count drops the clip, so later drawing on the same canvas is not
        // clipped.
        canvas.restoreToCount(save);
    }
}
