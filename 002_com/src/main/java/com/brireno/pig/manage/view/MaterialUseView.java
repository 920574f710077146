/*
 * Draws a daily feed chart: three feed lines against a left axis in kilograms and a herd-size line
 * against a right axis, over an X axis of days, with a legend below. setData fills in the day and
 * plan day and requests layout; onMeasure creates the inner and outer rectangles at full size, and
 * onLayout shrinks the inner plot area to leave room for titles, tick labels and legend and
 * computes the axis maxima from the data. onDraw then paints the shaded area beyond the plan, the
 * axes, the four series and the legend, all sharing one Paint whose colour, style and effect each
 * step sets. Nothing is drawn until data with a daily list is set.
 */
package com.brireno.pig.manage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.brireno.pig.manage.data.modelv1.material.MaterialDailyData;
import com.brireno.pig.manage.data.modelv1.material.MaterialHistoryData;
import com.brireno.pig.manage.utils.Tools;

import java.util.List;

/**
 * 饲料使用折线图
 */

public class MaterialUseView extends View {
    private static final String TAG = "MaterialUseView";
    /**
     * Shared stroke paint; each draw method sets its own colour, so the call order in onDraw
     * decides which line lies on top.
     */
    private Paint paint;
    private TextPaint textPaint;
    /**
     * Plot area in pixels; its edges are set in onMeasure and onLayout, and every series and axis
     * is scaled to it.
     */
    private Rect inner;
    /**
     * Full view bounds, used to anchor the axis titles, the tick labels and the legend rows.
     */
    private Rect outter;
    private MaterialHistoryData data;
    private int colorLeft1 = 0xffa9dd5f;//标准用料
    private int colorLeft2 = 0xff75abeb;//累计领料
    private int colorLeft3 = 0xffc41b6c;//累计投料
    private int colorRight = 0xfff5a623;//存栏数
    private int colorGrey = 0xffcdcdb4;//分割线颜色

    private int strokeWith = 2;//折线粗细
    private int leftAxisSize = 5;//Y左轴坐标个数
    private int rightAxisSize = 5;//Y右轴坐标个数
    private int bottomAxisSize = 6;//X轴坐标个数
    private int textSize = 12;//轴坐标字体大小
    private int indicatorLength = 40;//指示线长度
    private int indicatorAxis = 4;//轴线长度
    /**
     * Axis maxima are computed in onLayout; the series methods raise a zero maximum to 1 before
     * dividing by it.
     */
    private int leftMax;
    private int leftMin;
    private int rightMax;
    private int rightMin;
    private int bottomMax;
    private int bottomMin;

    /**
     * One Path reused by every series; each draw method resets it before building its polyline.
     */
    private Path path1;
    /**
     * Height of one text line, computed in onLayout; it sizes the bands above and below the plot.
     */
    private int textHeight;

    public MaterialUseView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public MaterialUseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public MaterialUseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // Both the stroke width and the text size pass through Tools.dip2px before use.
        paint.setStrokeWidth(Tools.dip2px(getContext(), strokeWith));

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(Tools.dip2px(getContext(), textSize));
        path1 = new Path();
    }

    /**
     * Replaces the three left-axis line colours and the herd line colour; no redraw is requested
     * here, so the change shows on the next draw.
     */
    public void setColor(int color1, int color2, int color3, int value) {
        colorLeft1 = color1;
        colorLeft2 = color2;
        colorLeft3 = color3;
        colorRight = value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This check also covers draw methods that read data without their own null guard, such
        // as drawAxisBottom, which skips its day ticks itself when the daily list is empty.
        if (data == null || data.getDailyData() == null) {
            return;
        }
        // Grey shading is painted first so the axes and lines are drawn over it.
        drawOutOfPlan(canvas);
        drawAxisBottom(canvas);
        drawAxisLeft(canvas);
        drawAxisRight(canvas);
        drawMaterialTotal(canvas);
        drawMaterialUsed(canvas);
        drawMaterialRecieved(canvas);
        drawPigHerds(canvas);
        drawIndicator(canvas);
    }

    private void drawOutOfPlan(Canvas canvas) {
        Rect rect = new Rect();
        rect.right = inner.right;
        rect.bottom = inner.bottom;
        rect.top = inner.top;
        if (data.getDailyData() != null && data.getPlanDay() != 0) {
            // The left edge sits at the plan day's share of the width; a 600 px plot, plan day 30
            // and 40 entries put it 450 px right of inner.left, shading the last quarter.
            rect.left = (int) (inner.left + (inner.right - inner.left) * data.getPlanDay() / (float) data.getDailyData().size());
        } else {
            rect.left = inner.right;
        }
        // While the current day is short of the plan day, a dashed vertical line marks it, placed
        // at day divided by the entry count of the width, where the lines put that day's entry.
        if (data.getDay() < data.getPlanDay()) {
            paint.setStyle(Paint.Style.STROKE);
            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{4, 4}, 1);
            paint.setPathEffect(dashPathEffect);
            int x = (int) (inner.left + (inner.right - inner.left) * data.getDay() / (float) data.getDailyData().size());
            paint.setColor(colorGrey);
            float strokeWith = paint.getStrokeWidth();
            canvas.drawLine(x, inner.top, x, inner.bottom, paint);
            // The dash effect is cleared so later lines sharing this paint are drawn solid.
            paint.setPathEffect(null);
            paint.setStrokeWidth(strokeWith);
        }

        paint.setColor(colorGrey);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rect, paint);
        // Style goes back to stroke, which every series drawn after this expects.
        paint.setStyle(Paint.Style.STROKE);


    }

    private void drawIndicator(Canvas canvas) {
        paint.setColor(colorLeft1);
        int strokeWith = Tools.dip2px(getContext(), this.strokeWith);
        // 标准用料线
        int length = Tools.dip2px(getContext(), indicatorLength);
        // The legend has two rows under the plot, each one text line high; the line is centred on
        // its row while the label uses the same row's baseline.
        canvas.drawLine(inner.left, outter.bottom - textHeight / 2 + strokeWith / 2, inner.left + length, outter.bottom - textHeight / 2 + strokeWith / 2, paint);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("标准用料", inner.left + Tools.dip2px(getContext(), indicatorLength + 5), outter.bottom - paint.getFontMetrics().descent, textPaint);

        //累计投料线
        paint.setColor(colorLeft3);
        canvas.drawLine(inner.left, (int) (outter.bottom - textHeight * 1.5 + strokeWith / 2), inner.left + Tools.dip2px(getContext(), indicatorLength), (int) (outter.bottom - textHeight * 1.5 + strokeWith / 2), paint);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("累计投料", inner.left + Tools.dip2px(getContext(), indicatorLength + 5), (int) (outter.bottom - textHeight - paint.getFontMetrics().descent), textPaint);

        float repair = textPaint.measureText("累计领料");

        //累计领料线
        float x = inner.right - repair - Tools.dip2px(getContext(), indicatorLength + 5);
        paint.setColor(colorLeft2);
        canvas.drawLine(x, (int) (outter.bottom - textHeight * 1.5) + strokeWith / 2, x + length, (int) (outter.bottom - textHeight * 1.5) + strokeWith / 2, paint);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("累计领料", inner.right, (int) (outter.bottom - textHeight - paint.getFontMetrics().descent), textPaint);

        //存栏数
        paint.setColor(colorRight);
        canvas.drawLine(x, outter.bottom - textHeight / 2 + strokeWith / 2, x + length, outter.bottom - textHeight / 2 + strokeWith / 2, paint);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("存栏数", inner.right, (int) (outter.bottom - paint.getFontMetrics().descent), textPaint);
    }

    private void drawPigHerds(Canvas canvas) {
        if (data == null || data.getDailyData() == null || data.getDailyData().size() <= 0) {
            return;
        }
        paint.setColor(colorRight);

        List<MaterialDailyData> datas = data.getDailyData();
        // Entries are spaced evenly, so entry i sits at i times the width divided by the entry
        // count.
        float xDelt = (inner.right - inner.left) / (float) datas.size();

        if (rightMax == 0) {
            rightMax = 1;
        }
        // Example: a 300 px tall plot with rightMax 150 gives 2 px per head, so a herd of 75 is
        // drawn 150 px above the bottom.
        float yDelt = (inner.bottom - inner.top) / (float) rightMax;
        path1.reset();
        // Herd size is plotted for every entry, unlike the feed lines, which stop at a day limit.
        path1.moveTo(inner.left, inner.bottom - datas.get(0).getPigHerds() * yDelt);
        for (int i = 1; i < datas.size(); i++) {
            float x = inner.left + xDelt * i;
            float y = inner.bottom - datas.get(i).getPigHerds() * yDelt;
            path1.lineTo(x, y);
        }
        canvas.drawPath(path1, paint);
    }

    private void drawMaterialUsed(Canvas canvas) {
        if (data == null || data.getDailyData() == null || data.getDailyData().size() <= 0) {
            return;
        }
        paint.setColor(colorLeft3);

        List<MaterialDailyData> datas = data.getDailyData();
        float xDelt = (inner.right - inner.left) / (float) datas.size();

        if (leftMax == 0) {
            leftMax = 1;
        }
        float yDelt = (inner.bottom - inner.top) / (float) leftMax;
        path1.reset();
        // A missing used amount is drawn as zero.
        Float first = datas.get(0).getMaterialUser();
        path1.moveTo(inner.left, inner.bottom - (first != null ? first : 0) * yDelt);
        // Stops before the current day, so with day 12 the line covers indices 0 to 11.
        for (int i = 1; i < datas.size() && i < data.getDay(); i++) {
            float x = inner.left + xDelt * i;
            Float value = datas.get(i).getMaterialUser();
            value = value != null ? value : 0;
            float y = inner.bottom - value * yDelt;
            path1.lineTo(x, y);
        }
        canvas.drawPath(path1, paint);
    }

    private void drawMaterialRecieved(Canvas canvas) {
        if (data == null || data.getDailyData() == null || data.getDailyData().size() <= 0) {
            return;
        }
        paint.setColor(colorLeft2);

        List<MaterialDailyData> datas = data.getDailyData();
        float xDelt = (inner.right - inner.left) / (float) datas.size();

        if (leftMax == 0) {
            leftMax = 1;
        }
        float yDelt = (inner.bottom - inner.top) / (float) leftMax;
        path1.reset();
        path1.moveTo(inner.left, inner.bottom - datas.get(0).getMaterialRecieve() * yDelt);
        // Unlike the used-feed line, this one also includes the entry at the current day index.
        for (int i = 1; i < datas.size() && i <= data.getDay(); i++) {
            float x = inner.left + xDelt * i;
            float y = inner.bottom - datas.get(i).getMaterialRecieve() * yDelt;
            path1.lineTo(x, y);
        }
        canvas.drawPath(path1, paint);
    }

    private void drawMaterialTotal(Canvas canvas) {
        if (data == null || data.getDailyData() == null || data.getDailyData().size() <= 0) {
            return;
        }
        paint.setColor(colorLeft1);

        List<MaterialDailyData> datas = data.getDailyData();
        int planDay = data.getPlanDay();
        float xDelt = (inner.right - inner.left) / (float) datas.size();

        if (leftMax == 0) {
            leftMax = 1;
        }
        float yDelt = (inner.bottom - inner.top) / (float) leftMax;
        path1.reset();
        path1.moveTo(inner.left, inner.bottom - datas.get(0).getMaterialTotal() * yDelt);
        // The standard line runs only up to the plan day, ending where the shaded area begins.
        for (int i = 1; i < datas.size() && i < planDay; i++) {
            float x = inner.left + xDelt * i;
            float y = inner.bottom - datas.get(i).getMaterialTotal() * yDelt;
            path1.lineTo(x, y);
        }
        canvas.drawPath(path1, paint);
    }

    private void drawOutter(Canvas canvas) {
        paint.setColor(Color.RED);
        canvas.drawRect(outter, paint);
    }


    private void drawInner(Canvas canvas) {
        paint.setColor(Color.BLACK);
        canvas.drawRect(inner, paint);
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Line height runs from top to bottom of the font metrics.
        textHeight = (int) (textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top);
        // Three lines above the plot hold the axis titles; six below hold the day labels, the X
        // axis caption and the two legend rows.
        inner.top = textHeight * 3;
        inner.bottom = getMeasuredHeight() - textHeight * 6;
        leftMin = 0;
        leftMax = 0;

        if (data == null || data.getDailyData() == null) {
            return;
        }
        // leftMax becomes the largest used, received or standard amount over all days, truncated
        // to an int, so one left scale fits all three lines.
        for (int i = 0; i < data.getDailyData().size(); i++) {
            Float pp = data.getDailyData().get(i).getMaterialUser();
            pp = pp != null ? pp : 0;
            if (pp > leftMax) {
                leftMax = pp.intValue();
            }
            // 领取量
            if (data.getDailyData().get(i).getMaterialRecieve() > leftMax) {
                leftMax = (int) data.getDailyData().get(i).getMaterialRecieve();
            }
            //标准用量
            if (data.getDailyData().get(i).getMaterialTotal() > leftMax) {
                leftMax = (int) data.getDailyData().get(i).getMaterialTotal();
            }

        }

        int repair = (int) textPaint.measureText(String.valueOf(leftMax));
        // Left labels take the width of the largest value label plus the tick length.
        inner.left = repair + Tools.dip2px(getContext(), indicatorAxis);

        //右轴最大值取存栏数
        rightMin = 0;
        rightMax = 0;
        // The right maximum comes from getRevcieQuantity, not from the plotted herd values, and
        // stays 0 when that is null.
        if (data.getRevcieQuantity() != null) {
            rightMax = data.getRevcieQuantity();
        }
        //刻度个数不超过最大值，且至少为1
        rightAxisSize = rightMax < rightAxisSize ? Math.max(rightMax, 1) : rightAxisSize;
        repair = (int) textPaint.measureText(String.valueOf(rightMax));
        inner.right = getMeasuredWidth() - repair - Tools.dip2px(getContext(), indicatorAxis);
    }

    private void drawAxisBottom(Canvas canvas) {
        // 显示时间轴，等分点
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // The X axis caption sits on the second text line below the plot, under the day labels.
        canvas.drawText("投放天龄", inner.right, inner.bottom + textHeight * 2 - textPaint.getFontMetrics().descent, textPaint);

        textPaint.setTextAlign(Paint.Align.CENTER);
        int current = inner.bottom + textHeight;
        List<MaterialDailyData> dailyDatas = data.getDailyData();
        //X轴点距离
        int deta = (inner.right - inner.left) / bottomAxisSize;

        // 每个刻度对应的数据个数
        float deltaSize = (float) dailyDatas.size() / bottomAxisSize;

        for (int i = 0; i <= bottomAxisSize && dailyDatas.size() > 0; i++) {
            // Each tick shows the day of the entry at its share of the list; with 40 entries and 6
            // ticks the indices are 0, 6, 13, 20, 26, 33 and 40, the last clamped to 39.
            int index = (int) (deltaSize * i);
            if (index < 0) {
                index = 0;
            } else if (index >= dailyDatas.size()) {
                index = dailyDatas.size() - 1;
            }
            String text = String.valueOf(dailyDatas.get(index).getDay());
            textPaint.setColor(Color.BLACK);
            canvas.drawText(text, inner.left + deta * i, current, textPaint);
            textPaint.setColor(Color.GRAY);
            // Vertical grid lines use the text paint in grey, so their width follows that paint
            // rather than the series stroke.
            canvas.drawLine(inner.left + deta * i, inner.bottom, inner.left + deta * i, inner.top, textPaint);
        }
        //大线

        textPaint.setColor(Color.GRAY);
        canvas.drawLine(inner.left, inner.top, inner.right, inner.top, textPaint);

        textPaint.setColor(Color.GRAY);
        canvas.drawLine(inner.left, inner.bottom, inner.right, inner.bottom, textPaint);
    }

    //Y左轴坐标
    private void drawAxisLeft(Canvas canvas) {
        // 显示名称
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.BLACK);
        canvas.drawText("饲料耗用(kg)", outter.left, outter.top + textHeight, textPaint);
        //Y轴点距离
        int length = (inner.bottom - inner.top) / leftAxisSize;

        float valueRang = leftMax - leftMin;
        valueRang /= leftAxisSize;
        for (int i = 0; i <= leftAxisSize; i++) {
            // Tick values split the range evenly and truncate; with leftMax 1234 they read 0, 246,
            // 493, 740, 987 and 1234, the last pinned to leftMax.
            int value = (int) (valueRang * i);
            if (value < leftMin) {
                value = 0;
            } else if (value >= leftMax) {
                value = leftMax;
            }
            String text = String.valueOf(value);
            float size = textPaint.getFontMetrics().ascent;
            // Labels take the tick line as their baseline, so each number sits just above its
            // tick.
            canvas.drawText(text, outter.left, inner.bottom - length * i, textPaint);
            canvas.drawLine(inner.left - Tools.dip2px(getContext(), indicatorAxis), inner.bottom - length * i, inner.left, inner.bottom - length * i, textPaint);
        }
    }

    //Y右轴坐标
    private void drawAxisRight(Canvas canvas) {
        // 显示名称
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setColor(Color.BLACK);
        canvas.drawText("存栏数(头)", outter.right, outter.top + textHeight, textPaint);
        //Y轴点距离
        int length = (inner.bottom - inner.top) / rightAxisSize;

        float valueRang = rightMax - rightMin;
        valueRang /= rightAxisSize;
        for (int i = 0; i <= rightAxisSize; i++) {
            // Same scheme as the left axis; with rightMax 3 and 3 ticks the labels are 0, 1, 2 and
            // 3.
            int value = (int) (valueRang * i);
            if (value < rightMin) {
                value = rightMin;
            } else if (value >= rightMax) {
                value = rightMax;
            }
            String text = String.valueOf(value);
            canvas.drawText(text, outter.right, inner.bottom - length * i, textPaint);
            float size = textPaint.getFontMetrics().ascent;
            canvas.drawLine(inner.right, inner.bottom - length * i, inner.right + Tools.dip2px(getContext(), indicatorAxis), inner.bottom - length * i, textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // These minimums only matter because super.onMeasure reads them, so they are set before
        // that call.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            //未限定宽度时设置最小宽度
            setMinimumWidth(400);
        }
        if (heightMode == MeasureSpec.UNSPECIFIED) {
            //未限定高度时设置最小高度
            setMinimumHeight(300);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Both rectangles are rebuilt at full size on every measure; onLayout then narrows inner,
        // so layout must follow measure before drawing.
        inner = new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight());
        outter = new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public MaterialHistoryData getData() {
        return data;
    }

    public void setData(MaterialHistoryData data) {
        this.data = data;
        if(data!=null&&data.getDailyData()!=null) {
            // With no day given, day becomes the index of the first entry with no used amount, or
            // the list size if none is missing; entries 0 to 11 filled and 12 empty give day 12.
            // The passed object itself is changed.
            if(data.getDay()==0&&data.getDailyData()!=null){
                int i=0;
                for(;i<data.getDailyData().size();i++){
                    if(data.getDailyData().get(i).getMaterialUser()==null){
                        break;
                    }
                }
                data.setDay(i);
            }
            // A zero plan day becomes the list length, so nothing is shaded and the standard line
            // spans the whole list.
            if(data.getPlanDay()==0){
                data.setPlanDay(data.getDailyData().size());
            }
        }
        // Layout is requested because the axis maxima and the plot area are only recomputed in
        // onLayout; a redraw is requested too, as a layout at an unchanged size draws nothing.
        requestLayout();
        invalidate();
    }
}
