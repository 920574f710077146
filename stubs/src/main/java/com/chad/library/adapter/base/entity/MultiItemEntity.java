// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): only the members this app calls.
package com.chad.library.adapter.base.entity;

/** An item that tells a multi-type adapter which row type it is. */
public interface MultiItemEntity {
    int getItemType();
}
