/*
 * Staggered grid layout manager that multiplies every scroll step by speedRatio before the real
 * scroll runs.
 */
package com.brireno.pig.manage.view;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 可调滑动速度的 StaggeredGridLayoutManager：每次滑动的距离乘以 speedRatio
 */
public class CustomSGLayoutManager extends StaggeredGridLayoutManager {

    private double speedRatio = 1;

    public CustomSGLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public void setSpeedRatio(double speedRatio) {
        this.speedRatio = speedRatio;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scaled = (int) (dx * speedRatio);
        int consumed = super.scrollHorizontallyBy(scaled, recycler, state);
        // A full scaled scroll is reported as the whole dx consumed, so RecyclerView sees no
        // leftover; at an edge, the smaller amount actually scrolled is returned. With a ratio of
        // 0.5, a dx of 1 scales to 0, and that counts as fully consumed.
        return consumed == scaled ? dx : consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scaled = (int) (dy * speedRatio);
        int consumed = super.scrollVerticallyBy(scaled, recycler, state);
        return consumed == scaled ? dy : consumed;
    }
}
