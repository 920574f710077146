/*
 * Linear layout manager that lets RecyclerView size itself to its items and refuses vertical
 * scrolling, leaving that scrolling to an outer parent.
 */
package com.brireno.pig.manage.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 列出全部项的 LinearLayoutManager：RecyclerView 按内容撑开高度（自动测量），
 * 竖直方向不自行滚动，交给外层的 ScrollView；横向仍可滑动
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
