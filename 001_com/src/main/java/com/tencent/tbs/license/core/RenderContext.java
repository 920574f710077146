package com.tencent.tbs.license.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * The view a sheet is painted into. It shows one sheet at a time from its top-left corner and
 * scrolls with the finger; each draw hands the sheet a Frame: the part of the sheet in view, in
 * the sheet's units (points), and the canvas to paint it on.
 */
public class RenderContext extends View {
    private RowLookup sheet;
    private final float scale;
    private final Paint linePaint = new Paint();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;

    public RenderContext(Context context) {
        super(context);
        scale = context.getResources().getDisplayMetrics().density * 4f / 3f;
        linePaint.setColor(Color.LTGRAY);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(11f * scale);
        setBackgroundColor(Color.WHITE);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrollTo(Math.max(0, (int) (getScrollX() + dx)), Math.max(0, (int) (getScrollY() + dy)));
                return true;
            }
        }, new Handler(Looper.getMainLooper())); // the view may be made off the main thread (a converted book)
    }

    /** Shows a sheet from its top-left corner; its rich texts are made by a RichTextBuilder. */
    public void setSheet(RowLookup sheet) {
        this.sheet = sheet;
        if (sheet != null) {
            sheet.setRichTextBuilder(new RichTextBuilder());
        }
        scrollTo(0, 0);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sheet == null || sheet.getLoadState() != RowLookup.SheetState.READY) {
            return;
        }
        sheet.applyRender(new Frame(canvas, getScrollX() / scale, getScrollY() / scale,
                (getScrollX() + getWidth()) / scale, (getScrollY() + getHeight()) / scale));
    }

    /** One draw of a sheet: the span in view (left, top, right, bottom, in points) and its canvas. */
    public class Frame {
        public final Canvas canvas;
        public final float left;
        public final float top;
        public final float right;
        public final float bottom;

        Frame(Canvas canvas, float left, float top, float right, float bottom) {
            this.canvas = canvas;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public void drawLine(float x1, float y1, float x2, float y2) {
            canvas.drawLine(x1 * scale, y1 * scale, x2 * scale, y2 * scale, linePaint);
        }

        /** A cell's text in its box, cut to the box's width, numbers to the right. */
        public void drawText(CharSequence text, float cellLeft, float cellTop, float cellRight, float cellBottom,
                             boolean alignRight) {
            float pad = 2f * scale;
            float width = (cellRight - cellLeft) * scale - 2 * pad;
            if (width <= 0) {
                return;
            }
            CharSequence shown = text instanceof Spanned ? text
                    : TextUtils.ellipsize(text, textPaint, width, TextUtils.TruncateAt.END);
            float x = alignRight ? cellRight * scale - pad - textPaint.measureText(shown, 0, shown.length())
                    : cellLeft * scale + pad;
            float y = cellBottom * scale - pad - textPaint.descent();
            canvas.save();
            canvas.clipRect(cellLeft * scale, cellTop * scale, cellRight * scale, cellBottom * scale);
            if (shown instanceof Spanned) {
                drawRuns((Spanned) shown, x, y);
            } else {
                canvas.drawText(shown.toString(), x, y, textPaint);
            }
            canvas.restore();
        }

        /** Paints a rich text run by run, each with its bold, italic, underline, strike and colour. */
        private void drawRuns(Spanned text, float x, float y) {
            TextPaint runPaint = new TextPaint();
            for (int start = 0, end; start < text.length(); start = end) {
                end = text.nextSpanTransition(start, text.length(), CharacterStyle.class);
                runPaint.set(textPaint);
                for (CharacterStyle span : text.getSpans(start, end, CharacterStyle.class)) {
                    span.updateDrawState(runPaint);
                }
                String run = text.subSequence(start, end).toString();
                canvas.drawText(run, x, y, runPaint);
                x += runPaint.measureText(run);
            }
        }
    }
}
