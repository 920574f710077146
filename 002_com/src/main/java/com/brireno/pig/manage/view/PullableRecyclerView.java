/*
 * RecyclerView that answers Pullable by checking its scroll position: a pull down is allowed only
 * at the very top, and a pull up only when the last item is fully shown. Both checks need a
 * LinearLayoutManager (or a subclass) and an adapter, and return false without them. An empty
 * adapter allows both directions.
 */
package com.brireno.pig.manage.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * @description : 自定义RecyclerView
 */

public class PullableRecyclerView extends RecyclerView implements Pullable {
    public PullableRecyclerView(Context context) {
        super(context);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean canPullDown() {
        Adapter<? extends RecyclerView.ViewHolder> adapter = getAdapter();
        LayoutManager manager = getLayoutManager();

        if (!(manager instanceof LinearLayoutManager)) {
            return false;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;

        if (adapter == null || manager == null) {
            return false;
        } else if (adapter.getItemCount() == 0) {
            return true;
        } else if (linearLayoutManager.findFirstVisibleItemPosition() == 0 && getChildAt(0) != null && getChildAt(0).getTop() >= 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean canPullUp() {
        RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter = getAdapter();
        RecyclerView.LayoutManager manager = getLayoutManager();

        if (!(manager instanceof LinearLayoutManager)) {
            return false;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;

        if (adapter == null || manager == null) {
            return false;
        } else if (adapter.getItemCount() == 0) {
            return true;
        } else if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == adapter.getItemCount() - 1) {
            return true;
        } else {
            return false;
        }
    }
}
