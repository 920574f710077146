// Stand-in for the ExpandableLayout fork (com.andexert, not served): only the members this app calls.
package com.andexert.expandablelayout.library;

import android.widget.AbsListView;

/** Told of the scrolling of an ExpandableLayoutListView. */
public interface ExpandableLayoutScrollListener {
    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

    void onScrollStateChanged(AbsListView view, int scrollState);
}
