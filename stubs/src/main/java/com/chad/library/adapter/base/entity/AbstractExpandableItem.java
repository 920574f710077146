// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): only the members this app calls.
package com.chad.library.adapter.base.entity;

/** An item of a tree list, with sub items of type T; the subclass tells its level in the tree. */
public abstract class AbstractExpandableItem<T> {
    public abstract int getLevel();
}
