// Stand-in for MPAndroidChart 3.x (not served): only the pie-chart members this app calls.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;
import java.util.Locale;

/**
 * A pie chart drawn from its PieData: one slice per entry, sized by its value, with values inside
 * or outside the slices, entry labels, an optional hole, a description and a legend. A tap on a
 * slice selects it (pushed out by the selection shift) and tells the listener; a tap elsewhere
 * clears the selection. Dragging turns the pie when rotation is enabled.
 */
public class PieChart extends View {

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final float density;
    private final int touchSlop;

    private PieData data;
    private boolean usePercentValues;
    private String description = "";
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private boolean drawCenterText = true;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean touchEnabled = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private boolean drawEntryLabels = true;
    private OnChartValueSelectedListener listener;
    private float phaseY = 1f;
    private int highlighted = -1;

    private final RectF circle = new RectF();
    private float downX, downY, lastAngle;
    private boolean dragged;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setStyle(Paint.Style.STROKE);
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    /** Extra space around the pie, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    /** Kept for a fling after rotating; this stand-in stops turning when the finger lifts. */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** Radius of the hole, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** The centre shows the description when enabled and the hole is drawn. */
    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    /** The angle, in degrees clockwise from 3 o'clock, at which the first slice starts. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        entryLabelTextSize = sizeDp;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Selects the first given slice, or none for null. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? -1 : (int) highs[0].getX();
        invalidate();
    }

    /** Grows the slices from nothing to their full angle. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private List<PieEntry> entries() {
        return data == null || data.getDataSet() == null ? null : data.getDataSet().getEntries();
    }

    private float total() {
        float total = 0;
        for (PieEntry entry : entries()) {
            total += Math.abs(entry.getY());
        }
        return total;
    }

    private boolean valuesOutside() {
        return data.getDataSet().isDrawValuesEnabled()
                && data.getDataSet().getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<PieEntry> entries = entries();
        viewPortHandler.getContentRect().set(extraLeft * density, extraTop * density,
                getWidth() - extraRight * density, getHeight() - extraBottom * density);
        // Nothing at all is drawn for null data, while the library's chart shows its no-data text
        // in that case.
        if (entries == null || entries.isEmpty() || total() <= 0) {
            return;
        }
        PieDataSet set = data.getDataSet();
        RectF content = viewPortHandler.getContentRect();
        // A fixed 20 dp strip is kept for the legend, whereas the library measures the legend's
        // entries to work out the offset it needs.
        float legendSpace = legend.isEnabled() ? 20 * density : 0;
        float shift = set.getSelectionShift() * density;
        float radius = Math.min(content.width(), content.height() - legendSpace) / 2 - shift;
        if (valuesOutside()) {
            radius /= 1 + set.getValueLinePart1Length() + 0.2f;
        }
        if (radius <= 0) {
            return;
        }
        float cx = content.centerX();
        float cy = content.top + (content.height() - legendSpace) / 2;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float total = total();
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getY()) / total * 360f * phaseY;
            float middle = (float) Math.toRadians(angle + sweep / 2);
            float dx = i == highlighted ? (float) Math.cos(middle) * shift : 0;
            float dy = i == highlighted ? (float) Math.sin(middle) * shift : 0;
            slicePaint.setColor(set.getColor(i));
            slicePaint.setStyle(Paint.Style.FILL);
            RectF r = new RectF(circle);
            r.offset(dx, dy);
            canvas.drawArc(r, angle, sweep, true, slicePaint);
            // Slice space is imitated by stroking white over each slice edge, so the gaps show
            // white on any background. The library instead shrinks each slice's angle so the real
            // background shows through.
            if (set.getSliceSpace() > 0 && entries.size() > 1) {
                slicePaint.setColor(Color.WHITE);
                slicePaint.setStyle(Paint.Style.STROKE);
                slicePaint.setStrokeWidth(set.getSliceSpace() * density);
                canvas.drawArc(r, angle, sweep, true, slicePaint);
            }
            angle += sweep;
        }
        if (drawHole) {
            slicePaint.setStyle(Paint.Style.FILL);
            slicePaint.setColor(transparentCircleColor);
            slicePaint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, slicePaint);
            slicePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, slicePaint);
            // The description takes the place of centre text here. The library draws a separate
            // text, set through setCenterText, in the hole, and places the description at the
            // bottom right whether or not a hole is drawn.
            if (drawCenterText && !description.isEmpty()) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setColor(Color.DKGRAY);
                textPaint.setTextSize(12 * density);
                canvas.drawText(description, cx, cy, textPaint);
            }
        } else if (!description.isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextSize(9 * density);
            canvas.drawText(description, content.right, content.bottom - legendSpace, textPaint);
        }
        drawTexts(canvas, entries, total, radius, cx, cy);
        if (legend.isEnabled()) {
            drawLegend(canvas, entries, content);
        }
    }

    private void drawTexts(Canvas canvas, List<PieEntry> entries, float total, float radius, float cx, float cy) {
        PieDataSet set = data.getDataSet();
        float angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = Math.abs(entry.getY()) / total * 360f * phaseY;
            double middle = Math.toRadians(angle + sweep / 2);
            float cos = (float) Math.cos(middle);
            float sin = (float) Math.sin(middle);
            angle += sweep;
            boolean label = drawEntryLabels && entry.getLabel() != null && !entry.getLabel().isEmpty();
            String value = set.isDrawValuesEnabled() ? formatValue(set.getValueFormatter(), entry, total) : null;
            if (valuesOutside() && value != null) {
                float startR = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float bendR = radius * (1 + set.getValueLinePart1Length());
                float bendX = cx + cos * bendR;
                float bendY = cy + sin * bendR;
                float endX = bendX + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                linePaint.setColor(set.getValueLineColor());
                linePaint.setStrokeWidth(density);
                canvas.drawLine(cx + cos * startR, cy + sin * startR, bendX, bendY, linePaint);
                canvas.drawLine(bendX, bendY, endX, bendY, linePaint);
                textPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextSize(set.getValueTextSize() * density);
                canvas.drawText(value, endX + (cos >= 0 ? 2 : -2) * density, bendY + textPaint.getTextSize() / 3, textPaint);
                value = null;
            }
            float textR = drawHole ? radius * (1 + holeRadius / 100f) / 2 : radius * 0.65f;
            float x = cx + cos * textR;
            float y = cy + sin * textR;
            textPaint.setTextAlign(Paint.Align.CENTER);
            if (value != null) {
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextSize(set.getValueTextSize() * density);
                canvas.drawText(value, x, y, textPaint);
                y += textPaint.getTextSize();
            }
            if (label) {
                textPaint.setColor(entryLabelColor);
                textPaint.setTextSize(entryLabelTextSize * density);
                canvas.drawText(entry.getLabel(), x, y, textPaint);
            }
        }
    }

    private String formatValue(ValueFormatter formatter, PieEntry entry, float total) {
        float value = usePercentValues ? Math.abs(entry.getY()) / total * 100f : entry.getY();
        if (formatter != null) {
            return formatter.getFormattedValue(value, entry, 0, viewPortHandler);
        }
        return String.format(Locale.US, "%.1f", value);
    }

    private void drawLegend(Canvas canvas, List<PieEntry> entries, RectF content) {
        PieDataSet set = data.getDataSet();
        float size = 8 * density;
        float x = content.left;
        float y = content.bottom - size;
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
        for (int i = 0; i < entries.size(); i++) {
            slicePaint.setStyle(Paint.Style.FILL);
            slicePaint.setColor(set.getColor(i));
            canvas.drawRect(x, y, x + size, y + size, slicePaint);
            x += size * 1.5f;
            String label = entries.get(i).getLabel() == null ? "" : entries.get(i).getLabel();
            canvas.drawText(label, x, y + size, textPaint);
            x += textPaint.measureText(label) + size * 2;
        }
    }

    /** The index of the slice drawn under the point, or -1. */
    private int sliceAt(float x, float y) {
        List<PieEntry> entries = entries();
        if (entries == null || entries.isEmpty() || circle.isEmpty()) {
            return -1;
        }
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        float distance = (float) Math.hypot(dx, dy);
        float radius = circle.width() / 2;
        if (distance > radius || (drawHole && distance < radius * holeRadius / 100f)) {
            return -1;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        float total = total();
        float start = 0;
        for (int i = 0; i < entries.size(); i++) {
            start += Math.abs(entries.get(i).getY()) / total * 360f * phaseY;
            if (angle < start) {
                return i;
            }
        }
        return -1;
    }

    private float angleOf(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - circle.centerY(), x - circle.centerX()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastAngle = angleOf(downX, downY);
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                if (dragged && rotationEnabled) {
                    float angle = angleOf(event.getX(), event.getY());
                    rotationAngle = ((rotationAngle + angle - lastAngle) % 360f + 360f) % 360f;
                    lastAngle = angle;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged && highlightPerTapEnabled) {
                    tap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void tap(float x, float y) {
        int index = sliceAt(x, y);
        if (index < 0 || index == highlighted) {
            highlighted = -1;
            invalidate();
            if (listener != null) {
                listener.onNothingSelected();
            }
            return;
        }
        highlighted = index;
        invalidate();
        if (listener != null) {
            listener.onValueSelected(entries().get(index), new Highlight(index, 0, x, y));
        }
    }
}
