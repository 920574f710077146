/*
 * Arranges children left to right and starts a new row when the next child does not fit in the
 * width that remains. onMeasure gives every child a fixed 70px height and its own unconstrained
 * width, and onLayout places the children from those measured sizes using fixed pixel margins.
 */
package com.brireno.pig.manage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自定义换行容器
 */
public class LineWrapLinearLayout extends ViewGroup {

	/** 每个单元格高度 */
	private final int cellHeight = 70;

	public LineWrapLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 指定每个单元块显示的位置
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// 记录容器中填入子view的个数
		int count = getChildCount();
		// 当前填入view的横坐标
		int left = 40;
		// 当前填入view的纵坐标
		int top = 20;

		int right = 0;

		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			// 大于当前行宽度 ,则另起一行
			if (left != 40 && right < childWidth) {
				left = 40;
				top = top + 90;
			}
			child.layout(left, top, left + childWidth, top + childHeight);
			// 得到剩下的宽度
			right = (r - l) - left - childWidth - 80;
			left += childWidth + 40;
		}
	}

	/**
	 * 计算容器的宽度和高度
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = 0;
		// 根据子view个数 * 行距(与onLayout一致) 设置最大高度
		int heightSize = getChildCount() * 90;

		int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.UNSPECIFIED);
		int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY);

		int count = getChildCount();
		// 重新测量子view的高度和宽度
		for (int index = 0; index < count; index++) {
			final View child = getChildAt(index);
			child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
		}
		// Because widthSize is 0, resolveSize returns the parent's width only for an exact width
		// spec and returns 0 for any other spec.
		setMeasuredDimension(resolveSize(widthSize, widthMeasureSpec), resolveSize(heightSize, heightMeasureSpec));
	}

}
