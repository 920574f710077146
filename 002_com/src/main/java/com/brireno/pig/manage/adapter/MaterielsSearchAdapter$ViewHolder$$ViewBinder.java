/*
 * Attaches the name text view and the checkbox of a MaterielsSearchAdapter.ViewHolder to their ids
 * in a search row, and nulls both in unbind. A missing id or a wrong widget type fails during
 * bind.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class MaterielsSearchAdapter$ViewHolder$$ViewBinder<T extends MaterielsSearchAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txt_feedName, "field 'txtFeedName'");
        target.txtFeedName = finder.castView(view, R.id.txt_feedName, "field 'txtFeedName'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    }

    @Override
    public void unbind(T target) {
        target.txtFeedName = null;
        target.checkbox = null;
    }
}
