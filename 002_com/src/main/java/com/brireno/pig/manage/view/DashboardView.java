/*
 * Draws a half-circle gauge: a thin upper arc, a ring of ten coloured blocks split at two boundary
 * values, a rotated needle bitmap for the current value, and labels for the minimum, maximum,
 * value with unit, and title. onMeasure caches the measured size, and onDraw then paints arc,
 * blocks, needle and text in that order, so each later layer sits on top. All the angle math maps
 * a value linearly from [mMinimum, mMaximum] onto 180 degrees, so mMaximum must differ from
 * mMinimum. The setters only store values and never redraw, so callers must invalidate the view
 * after changing them.
 */
package com.brireno.pig.manage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.utils.Tools;

public class DashboardView extends View {

	private String mTitle = "上市正品率";
	/**
	 * 第一个颜色分界值
	 */
	private float mCount1;
	/**
	 * 第二个颜色分界值
	 */
	private float mCount2;
	/**
	 * 最小值
	 */
	private float mMinimum = 0;
	/**
	 * 最大值
	 */
	private float mMaximum = 1;
	/**
	 * 当前值
	 */
	private float mValue;
	/**
	 * 单位
	 */
	private String mUnit = "%";

	private int mColorArc = 0xffade9de;
	/**
	 * mColor[1] paints the blocks below mCount1 and above mCount2, and mColor[0] paints the band
	 * between the two boundaries.
	 */
	private int[] mColor = new int[] { 0xff6bd8bd, 0xfff77e7e };
	private int mColorText = 0xff0dbe92;
	/**
	 * Cached by onMeasure and read by every draw step; the needle and the value text place the
	 * gauge centre at (mWidth/2, mWidth/2).
	 */
	private float mWidth;
	private float mHeight;

	/**
	 * Shared by DrawArc and DrawScale, and each of them resets colour, stroke width and style
	 * before drawing.
	 */
	private Paint mPaint = new Paint();
	private Paint mPaintText = new Paint();

	public DashboardView(Context context) {
		super(context);
	}

	public DashboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		mWidth = getMeasuredWidth();
		mHeight = getMeasuredHeight();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		DrawArc(canvas);
		DrawScale(canvas);
		DrawIndex(canvas);
		DrawCountText(canvas);
	}

	/**
	 * 指针
	 * 
	 * @param canvas
	 */
	private void DrawIndex(Canvas canvas) {

		Bitmap bitmap = BitmapFactory.decodeResource(getContext()
				.getResources(), R.drawable.dashboard_index);

		Matrix matrix = new Matrix();

		// Maps the value onto 90..270 degrees; for example min 0, max 1 and value 0.5 give 180 *
		// 0.5 + 90 = 180, and values outside the range are clamped to the ends below.
		float rotate = 180 * ((mValue - mMinimum) / (mMaximum - mMinimum)) + 90;
		if (rotate > 270) {
			rotate = 270;
		}
		if (rotate < 90) {
			rotate = 90;
		}
		// Rotates about the point (bitmap width / 2, bitmap width) of the image, then the
		// translation moves that pivot onto (mWidth/2, mWidth/2).
		matrix.postRotate(rotate, bitmap.getWidth() / 2, bitmap.getWidth());
		matrix.postTranslate(mWidth / 2 - bitmap.getWidth() / 2, mWidth / 2
				- bitmap.getWidth());

		canvas.drawBitmap(bitmap, matrix, null);
	}

	/**
	 * 绘制文字
	 * 
	 * @param canvas
	 */
	private void DrawCountText(Canvas canvas) {

		// The size is set back to 12dp here because the previous draw left it at 13dp for the
		// value and the title.
		mPaintText.setAntiAlias(true);
		mPaintText.setColor(mColorText);
		mPaintText.setTextSize(Tools.dip2px(getContext(), 12));

		mPaintText.setStyle(Paint.Style.STROKE);
		int left = Tools.dip2px(getContext(), 25);
		int top = Tools.dip2px(getContext(), 25);
		int bottom = Tools.dip2px(getContext(), 30);
		int progressLength = Tools.dip2px(getContext(), 8);

		Paint.FontMetrics fontMetrics = mPaintText.getFontMetrics();
		// Line height from top to descent plus 2px; the end labels sit this far below mid-height.
		float fontTotalHeight = (float) Math.ceil(fontMetrics.descent
				- fontMetrics.top) + 2;

		canvas.drawText(Tools.subZeroAndDot(String.valueOf(mMinimum)), Tools.dip2px(getContext(), 30),
				mHeight / 2 + fontTotalHeight, mPaintText);
		// Right-aligned: the label's measured width is subtracted so that its text ends 30dp from
		// the right edge.
		canvas.drawText(Tools.subZeroAndDot(String.valueOf(mMaximum)), mWidth
				- Tools.dip2px(getContext(), 30)
				- mPaintText.measureText(Tools.subZeroAndDot(mMaximum + "")),
				mHeight / 2 + fontTotalHeight, mPaintText);

		mPaintText.setTextSize(Tools.dip2px(getContext(), 13));
		Paint.FontMetrics valueFontMetrics = mPaintText.getFontMetrics();
		float valueFontHeight = (float) Math.ceil(valueFontMetrics.descent
				- valueFontMetrics.top) + 2;
		// The raw float is joined to the unit, so 0.85f with "%" prints as "0.85%", and the text
		// is centred by subtracting half of its measured width.
		canvas.drawText(mValue + mUnit, mWidth / 2
				- mPaintText.measureText(mValue + mUnit) / 2, mWidth / 2
				+ valueFontHeight / 2 + fontTotalHeight + Tools.dip2px(getContext(), 10), mPaintText);

		// Placed below the value line and drawn with the 13dp size that is still set from the
		// value text.
		canvas.drawText(String.valueOf(mTitle), mWidth / 2 - mPaintText.measureText(String.valueOf(mTitle))
				/ 2, mWidth / 2 + valueFontHeight * 2.0f + Tools.dip2px(getContext(), 15), mPaintText);
	}

	/**
	 * 绘制圆弧
	 * 
	 * @param canvas
	 */
	private void DrawArc(Canvas canvas) {

		mPaint.setAntiAlias(true);
		mPaint.setColor(mColorArc);
		mPaint.setStrokeWidth(Tools.dip2px(getContext(), 3));

		mPaint.setStyle(Paint.Style.STROKE);
		RectF oval = new RectF();
		oval.left = Tools.dip2px(getContext(), 15);
		oval.top = Tools.dip2px(getContext(), 15);
		oval.right = mWidth - Tools.dip2px(getContext(), 15);
		oval.bottom = mHeight - Tools.dip2px(getContext(), 15);

		// Android angles run clockwise from 3 o'clock, so a start of 180 with a sweep of 180
		// traces the upper half from 9 o'clock over the top to 3 o'clock, inset 15dp from the
		// edges.
		canvas.drawArc(oval, 180, 180, false, mPaint);

	}

	/**
	 * 绘制刻度
	 * 
	 * @param canvas
	 */
	private void DrawScale(Canvas canvas) {
		mPaint.setAntiAlias(true);
		mPaint.setColor(mColorArc);
		mPaint.setStrokeWidth(Tools.dip2px(getContext(), 10));

		mPaint.setStyle(Paint.Style.STROKE);
		RectF oval = new RectF();
		// Inset 25dp, so the ring of blocks sits inside the 15dp outline arc.
		oval.left = Tools.dip2px(getContext(), 25);
		oval.top = Tools.dip2px(getContext(), 25);
		oval.right = mWidth - Tools.dip2px(getContext(), 25);
		oval.bottom = mHeight - Tools.dip2px(getContext(), 25);

		float sweepAngle1 = 0;
		float sweepAngle2 = 0;
		float startAngel = 180;
		// 分界值在圆弧上对应的角度
		sweepAngle1 = 180 + 180 * ((mCount1 - mMinimum) / (mMaximum - mMinimum));
		// mCount2 should be at or above mCount1, because the blocks only look for the second
		// boundary after they have passed the first.
		sweepAngle2 = 180 + 180 * ((mCount2 - mMinimum) / (mMaximum - mMinimum));

		boolean passCount1 = false;
		boolean passCount2 = false;
		// Blocks start at 180, 198.33, and so on up to 344.97, giving ten 15-degree blocks; the
		// next start, 363.3, ends the loop.
		while (startAngel < 360) {
			// 每个色块占15度，色块起点间隔18.33度
			float angle = startAngel + 15;
			// A block that ends at or before the first boundary is all mColor[1], and the first
			// block that ends past it is split. Example: min 0, max 1, mCount1 0.55 give a
			// boundary of 279, so block 271.65..286.65 gets 7.35 degrees of mColor[1] and then
			// 7.65 degrees of mColor[0].
			if (sweepAngle1 < angle) {
				if (passCount1) {
					if (mCount2 == 0) {
						mPaint.setColor(mColor[0]);
						canvas.drawArc(oval, startAngel, 15, false, mPaint);
					} else if (sweepAngle2 < angle) {
						if (passCount2) {
							mPaint.setColor(mColor[1]);
							canvas.drawArc(oval, startAngel, 15, false, mPaint);
						} else {
							passCount2 = true;
							float tempCountAngle2 = Math.min(angle - sweepAngle2, 15);
							float tempCountAngle1 = 15 - tempCountAngle2;
							mPaint.setColor(mColor[0]);
							canvas.drawArc(oval, startAngel, tempCountAngle1, false, mPaint);
							mPaint.setColor(mColor[1]);
							canvas.drawArc(oval, startAngel + tempCountAngle1, tempCountAngle2, false, mPaint);
						}
					} else {
						mPaint.setColor(mColor[0]);
						canvas.drawArc(oval, startAngel, 15, false, mPaint);
					}

				} else {
					passCount1 = true;
					float tempCountAngle2 = Math.min(angle - sweepAngle1, 15);
					float tempCountAngle1 = 15 - tempCountAngle2;
					mPaint.setColor(mColor[1]);
					canvas.drawArc(oval, startAngel, tempCountAngle1, false, mPaint);
					mPaint.setColor(mColor[0]);
					canvas.drawArc(oval, startAngel + tempCountAngle1, tempCountAngle2, false, mPaint);
				}
			} else {
				mPaint.setColor(mColor[1]);
				canvas.drawArc(oval, startAngel, 15, false, mPaint);
			}
			// The step of 18.33 is a 15-degree block plus a 3.33-degree gap.
			startAngel += 18.33;
		}

	}

	public double getmCount1() {
		return mCount1;
	}

	public void setmCount1(float mCount1) {
		this.mCount1 = mCount1;
	}

	public double getmCount2() {
		return mCount2;
	}

	public void setmCount2(float mCount2) {
		this.mCount2 = mCount2;
	}

	public String getmTitle() {
		return mTitle;
	}

	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	public double getmMinimum() {
		return mMinimum;
	}

	public void setmMinimum(float mMinimum) {
		this.mMinimum = mMinimum;
	}

	public double getmMaximum() {
		return mMaximum;
	}

	public void setmMaximum(float mMaximum) {
		this.mMaximum = mMaximum;
	}

	public double getmValue() {
		return mValue;
	}

	public void setmValue(float mValue) {
		this.mValue = mValue;
	}

	public String getmUnit() {
		return mUnit;
	}

	public void setmUnit(String mUnit) {
		this.mUnit = mUnit;
	}

}
