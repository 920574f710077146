// Stand-in for the ExpandableLayout fork (com.andexert, not served): only the members this app calls.
package com.andexert.expandablelayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView of ExpandableLayoutItem rows. setPosition scrolls to a row; testClick opens a row as
 * a tap on its header would (once the row is laid out). When the user starts dragging the list,
 * each visible row's listener hears itemTouchOne.
 */
public class ExpandableLayoutListView extends ListView {

    private ExpandableLayoutScrollListener scrollListener;
    private int position = -1;
    private int pendingOpen = -1;

    public ExpandableLayoutListView(Context context) {
        this(context, null);
    }

    public ExpandableLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    tellTouch();
                }
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    public void setExpandableLayoutScrollListener(ExpandableLayoutScrollListener listener) {
        scrollListener = listener;
    }

    /** Scrolls so that the row at this position shows. */
    public void setPosition(int position) {
        this.position = position;
        if (position >= 0 && position < getCount()) {
            smoothScrollToPosition(position);
        }
    }

    /** Opens the row at this position, now if it is laid out, else after the next layout. */
    public void testClick(int index) {
        pendingOpen = index;
        openPending();
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        openPending();
    }

    private void openPending() {
        if (pendingOpen < 0) {
            return;
        }
        ExpandableLayoutItem item = itemAt(pendingOpen);
        if (item != null) {
            if (!item.isContentShown()) {
                item.show(pendingOpen);
            }
            pendingOpen = -1;
        }
    }

    private ExpandableLayoutItem itemAt(int index) {
        View child = getChildAt(index - getFirstVisiblePosition());
        return child == null ? null : findItem(child);
    }

    private static ExpandableLayoutItem findItem(View view) {
        if (view instanceof ExpandableLayoutItem) {
            return (ExpandableLayoutItem) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ExpandableLayoutItem found = findItem(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tellTouch() {
        for (int i = 0; i < getChildCount(); i++) {
            ExpandableLayoutItem item = findItem(getChildAt(i));
            if (item != null && item.getItemChangeListener() != null) {
                boolean shown = item.isContentShown();
                item.getItemChangeListener().itemTouchOne(shown ? getFirstVisiblePosition() + i : -1, shown);
            }
        }
    }
}
