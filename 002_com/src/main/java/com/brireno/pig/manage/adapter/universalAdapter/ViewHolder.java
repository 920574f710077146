/*
 * Ties itself to a row view through the view's tag, so get returns the same holder whenever the
 * list hands that row back. Child views are cached in a SparseArray keyed by id.
 */
package com.brireno.pig.manage.adapter.universalAdapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A row view of a BaseCommAdapter with its child views looked up once by id.
 */
public class ViewHolder {

    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    private ViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    static ViewHolder get(View convertView, ViewGroup parent, int layoutId) {
        // A view with no tag, or with a tag of another kind, gets a freshly inflated layout
        // instead.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            return (ViewHolder) convertView.getTag();
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getItemView(int id) {
        View view = views.get(id);
        // An id that is not found is stored as null, so it is searched again on the next call.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }
}
