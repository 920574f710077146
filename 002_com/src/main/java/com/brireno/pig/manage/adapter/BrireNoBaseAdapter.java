/*
 * Holds the context, the row list and an inflater made once from the context for subclasses; the
 * count and item getters tolerate a null list.
 */
package com.brireno.pig.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the list adapters over a list of rows; subclasses make the row views in getView.
 */
public abstract class BrireNoBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> data;
    protected LayoutInflater inflater;

    public BrireNoBaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getCount() {
        // A null list counts as 0 rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id changes when its row moves.
        return position;
    }
}
