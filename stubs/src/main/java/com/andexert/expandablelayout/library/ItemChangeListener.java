// Stand-in for the ExpandableLayout fork (com.andexert, not served): only the members this app calls.
package com.andexert.expandablelayout.library;

/** Told when an ExpandableLayoutItem's row changes state. */
public interface ItemChangeListener {

    /**
     * The row's content was opened (true) or closed (false); offSet is the row's position in its
     * list. This stand-in reports closing only.
     */
    void itemChange(boolean offSetPosition, int offSet);

    /** The user started dragging the list; position is the open row's position, or -1. */
    void itemTouchOne(int position, boolean v);

    void itemTouchTwo(int position, boolean v);

    void itemTouchThree(int position, boolean v);
}
